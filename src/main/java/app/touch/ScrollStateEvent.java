package app.touch;

/**
 * The list's scroll state changed.
 */
public class ScrollStateEvent {
}
