package app.touch;

/**
 * A drag of a list item began.
 */
public class DragStartEvent {
}
