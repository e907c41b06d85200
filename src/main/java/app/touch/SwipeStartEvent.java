package app.touch;

/**
 * A swipe of a list item began.
 */
public class SwipeStartEvent {
}
