/*
 * Wraps a mutable int, readable directly or through getValue.
 */
package app.event;

public class IntValueHolder {
    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
