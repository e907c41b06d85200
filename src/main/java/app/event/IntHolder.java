/*
 * Wraps a single int in a public, mutable field.
 */
package app.event;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
