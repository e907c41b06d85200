package app.touch;

/**
 * A swipe of a list item ended.
 */
public class SwipeStopEvent {
}
