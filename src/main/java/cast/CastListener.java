package cast;

/**
 * 投屏监听
 */
public interface CastListener {
     void onPrepare(CastDevice device, data.CastContent content);

     void onStart(CastDevice device, data.CastContent content);

     void onPause(CastDevice device, data.CastContent content);

     void onResume(CastDevice device, data.CastContent content);

     void onComplete(CastDevice device, data.CastContent content);

     void onProgress(CastDevice device, data.CastContent content, long currentPostion, long totalDuration);

     /**
      * Seek reports progress out of max as ints. onProgress instead passes position and total
      * duration as longs.
      */
     void onSeek(CastDevice device, data.CastContent content, int progress, int max);

     void onDismiss();
 }
