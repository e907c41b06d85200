/*
 * Holds one mutable boolean, set by the constructor and readable or writable directly.
 */
package app.state;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
