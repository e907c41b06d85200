/*
 * Process-wide download-confirmation settings for GDT ads, kept in static fields that any code can
 * read or set.
 */
package adhelper;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Whether GDT app-download ads ask the user before downloading, and the listener that asks. Off
 * until the app sets both.
 */
public class DownloadConfig {
    public static boolean downloadConfirmEnabled = false;
    public static DownloadConfirmListener downloadConfirmListener;
}
