// Stand-in for M3U8Downloader's jaygoo.library.m3u8downloader.OnDeleteTaskListener (not served by Maven
// Central): the outcome of cancelAndDelete, reported on the main Looper.
package jaygoo.library.m3u8downloader;

public interface OnDeleteTaskListener {
    void onStart();

    void onError(Throwable throwable);

    void onFail();

    void onSuccess();
}
