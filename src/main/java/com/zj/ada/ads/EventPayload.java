/*
 * Mutable statistics payload filled through chained setters that each return the same instance, so
 * calls can be strung together before the payload is reported. Setters differ in how they treat
 * message: some clear it, some set it from an argument, and setSubtitleTime, setRatioTime and
 * setTimeTitle leave it unchanged.
 */
package com.zj.ada.ads;

public class EventPayload {
    /**
     * Stays -1 unless setEventType assigns a type.
     */
    public int type = -1;
    public long time;
    public long eventId;

    public String eventName;
    public String source;
    public String extra;
    public String title;
    public String subtitle;
    public String message;
    /**
     * Left at 0.0f unless a ratio setter runs.
     */
    public float ratio;

    public EventPayload() {
    }

    // The first argument is not stored.
    public EventPayload(long timestamp, long eventId, String eventName) {
        this.eventId = eventId;
        this.eventName = eventName;
    }

    /**
     * Later setters overwrite fields that earlier ones set, so in a chain the last writer wins;
     * for example, setTime(5).setEventMessage(1, "x", "m") ends with message "m".
     */
    public EventPayload setTime(long time) {
        this.time = time;
        this.message = "";
        return this;
    }

    public EventPayload setEvent(long eventId, String eventName) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.message = "";
        return this;
    }

    public EventPayload setEventTime(long eventId, String eventName, long time) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.time = time;
        this.message = "";
        return this;
    }

    public EventPayload setEventTitle(long time, String title, String subtitle) {
        this.subtitle = subtitle;
        this.title = title;
        this.time = time;
        this.message = "";
        return this;
    }

    public EventPayload setEventRatio(long eventId, String eventName, String message, float ratio) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.ratio = ratio;
        this.message = message;
        return this;
    }

    public EventPayload setEventRatioTitle(long eventId, String eventName, String message, float ratio, String title) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.ratio = ratio;
        this.title = title;
        this.message = message;
        return this;
    }

    public EventPayload setEventType(long eventId, String eventName, String message, int type) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.type = type;
        this.message = message;
        return this;
    }

    /**
     * Assigns the same three fields as setMessageEvent.
     */
    public EventPayload setEventMessage(long eventId, String eventName, String message) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.message = message;
        return this;
    }

    public EventPayload setSubtitleTime(long time, String title, String subtitle) {
        this.subtitle = subtitle;
        this.title = title;
        this.time = time;
        return this;
    }

    public EventPayload setMessageEvent(long eventId, String eventName, String message) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.message = message;
        return this;
    }

    /**
     * The int ratio is widened to float, so 3 is stored as 3.0f.
     */
    public EventPayload setRatioTime(int ratio, long time) {
        this.ratio = (float) ratio;
        this.time = time;
        return this;
    }

    public EventPayload setTimeTitle(long time, String title, String subtitle) {
        this.subtitle = subtitle;
        this.title = title;
        this.time = time;
        return this;
    }
}
