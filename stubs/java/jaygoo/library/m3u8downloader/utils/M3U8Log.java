// Stand-in for M3U8Downloader's jaygoo.library.m3u8downloader.utils.M3U8Log (not served by Maven Central):
// logs (android.util.Log, tag "M3U8Log") when the config's debug mode is on.
package jaygoo.library.m3u8downloader.utils;

import android.util.Log;

import jaygoo.library.m3u8downloader.M3U8DownloaderConfig;

public class M3U8Log {
    public static void d(String msg) {
        if (M3U8DownloaderConfig.isDebugMode()) Log.d("M3U8Log", msg);
    }
}
