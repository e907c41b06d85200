package event;

/**
 * Posted when the player's fast button is tapped.
 */
public class FastClickEvent {
}
