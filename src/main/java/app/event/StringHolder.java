package app.event;

/**
 * Single-string carrier; the public field and getter return the same value.
 */
public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
