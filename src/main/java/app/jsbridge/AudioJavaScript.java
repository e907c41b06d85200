/*
 * Plays raw audio resources for WebView JavaScript by resolving names through R.raw reflection. It
 * then adjusts the parent's MediaPlayer after each play or looping change.
 */
package app.jsbridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.cj.sg.opera.R;

import java.lang.reflect.Field;

import com.prisazo.libweb.delegate.AudioJavaScriptDelegate;

import log.Logger;

public class AudioJavaScript extends AudioJavaScriptDelegate {
    public static final String TAG = "AppAudioJavaScript";

    public AudioJavaScript(Activity activity,VideoView videoView) {
        super(activity,videoView);
        setFirstCanSoundPool(false);

    }

    @Override
    public int getRawId(String audioNmae) {
        Logger.d(TAG, "getRawId: "+audioNmae);
        try {
            // Looks up the static R.raw field named by audioNmae; an unknown name throws and
            // yields -1.
            Field field = R.raw.class.getField(audioNmae);
            // The field is static, so the argument passed to getInt is ignored.
            int anInt = field.getInt(field.getName());
            Logger.d(TAG, "getRawId: anInt= "+anInt);
            return anInt;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @JavascriptInterface
    @Override
    public void playRaw(String audioName) {
        super.playRaw(audioName);
        if (mMediaPlayer!=null){
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call its completion listener.
                    return true;
                }
            });
        }
    }

    @JavascriptInterface
    @Override
    public void setLooping(boolean looping) {
        super.setLooping(looping);
        if (mMediaPlayer!=null){
            // Also applied to the current player, so a sound that is already playing picks up the
            // new setting.
            mMediaPlayer.setLooping(looping);
        }
    }
}
