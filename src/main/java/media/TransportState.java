/*
 * Carries a device transport state string with its URI and metadata; CastManager reads the state
 * and compares it with the four name constants to choose a CastState.
 */
package media;

public class TransportState {

    public static String TRANSITIONING = "TRANSITIONING";
    public static String PLAYING = "PLAYING";
    public static String PAUSED_PLAYBACK = "PAUSED_PLAYBACK";
    public static String STOPPED = "STOPPED";
    /**
     * A null or empty value leaves CastManager's state unchanged.
     */
    public String state;
    public String uri;
    public String metadata;

    public String getState() {
        return state;
    }

    public String getUri() {
        return uri;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public void setState(String value) {
        this.state = value;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
}
