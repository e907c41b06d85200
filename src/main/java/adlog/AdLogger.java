/*
 * Lazily created singleton for the main screen's ad logging session.
 */
package adlog;

/**
 * The main screen's ad log session: created on first use, dropped by release() when the main
 * screen goes away, so the next main screen starts a new one.
 */
public class AdLogger {

    private static AdLogger instance;

    public static synchronized AdLogger getInstance() {
        if (instance == null) {
            instance = new AdLogger();
        }
        return instance;
    }

    public void release() {
        synchronized (AdLogger.class) {
            // The identity check stops an old session's release from dropping a newer instance
            // created after it.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
