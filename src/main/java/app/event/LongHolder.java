/*
 * Wraps a long timestamp, readable directly or through getTimestamp.
 */
package app.event;

public class LongHolder {
    public long timestamp;

    public LongHolder(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
