package app.touch;

/**
 * A drag of a list item ended.
 */
public class DragStopEvent {
}
