/*
 * Callbacks for a cast session through prepare, start, pause, resume, completion, progress and
 * seek, each naming the target device and media item, plus a bare dismissal callback.
 */
package cast;

/**
 * 投屏监听
 */
public interface CastListener {
     void onPrepare(media.DeviceHolder device, media.MediaItem content);

     void onStart(media.DeviceHolder device, media.MediaItem content);

     void onPause(media.DeviceHolder device, media.MediaItem content);

     void onResume(media.DeviceHolder device, media.MediaItem content);

     void onComplete(media.DeviceHolder device, media.MediaItem content);

     void onProgress(media.DeviceHolder device, media.MediaItem content, long currentPostion, long totalDuration);

     void onSeek(media.DeviceHolder device, media.MediaItem content, int progress, int max);

     void onDismiss();
 }
