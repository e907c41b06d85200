/*
 * Wraps Android audio focus for music playback and turns system focus changes into calls on a
 * FocusChangeListener. requestAudioFocus asks for full gain: before Android O it registers this
 * object with the music stream, and from O on it uses a cached AudioFocusRequest.
 * abandonAudioFocus gives focus back through the same object. The hasFocus flag is shared by all
 * three methods: a request is skipped while it is set, a grant sets it, and a loss or a granted
 * abandon clears it.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    public static final String TAG = "AudioFocusManager";

    /**
     * 焦点改变回调
     */
    public interface FocusChangeListener {
        void onFocusGain(); // 重新获得焦点

        void onFocusLoss(); // 失去焦点（无法获得）

        void onTransientFocusLoss(); // 暂时失去焦点（可以重新获得）

        void onFocusLossDuck(); // 暂时失去焦点（需降低音量）
    }

    public AudioManager audioManager;
    public FocusChangeListener listener;
    /**
     * Tracks whether focus is believed held. requestAudioFocus uses it to avoid asking twice.
     */
    public boolean hasFocus;
    /**
     * Built on the first request on Android O and later, then reused so that
     * abandonAudioFocusRequest releases the same request. While it is null, abandoning on O and
     * later does nothing.
     */
    public AudioFocusRequest focusRequest;

    /**
     * 构造方法
     *
     * @param context  Context
     * @param listener 焦点变化监听
     */
    public AudioFocusManager(Context context, FocusChangeListener listener) {
        // Uses the application context, so the manager keeps no reference to the shorter-lived
        // context it was given.
        this.audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);

        this.listener = listener;
    }


    public void  abandonAudioFocus(){
        Log.i(TAG, "abandonAudioFocus:isFocus= " + hasFocus);
        // If nothing is abandoned, this stays 0, which is not the granted code, so hasFocus is
        // left unchanged.
        int focusResult = 0;
        if (audioManager != null){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                focusResult = audioManager.abandonAudioFocus(this);
            } else if(focusRequest != null){
                focusResult = audioManager.abandonAudioFocusRequest(focusRequest);
            }
        }
        if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
            hasFocus = false;
        }
        Log.i(TAG, "abandonAudioFocus: focusResult= " + focusResult);
    }
    /**
     * 申请音频焦点
     */
    public void requestAudioFocus() {
        Log.i(TAG, "requestAudioFocus: isFocus= " + hasFocus);
        // Avoids a duplicate request while focus is already held.
        if (hasFocus) {
            return;
        }

        int focusResult = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 使用同一个监听对象，abandonAudioFocus(this) 才能释放该焦点
            focusResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } else {
            if (focusRequest == null) {
                // Delayed gain is refused, so the result is immediately either granted or not.
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        .setAcceptsDelayedFocusGain(false)
                        .setOnAudioFocusChangeListener(this::onAudioFocusChange)
                        .build();
            }
            focusResult = audioManager.requestAudioFocus(focusRequest);
        }

        Log.i(TAG, "requestAudioFocus:focusResult= " + focusResult);
        // Any result other than granted, such as a failed request, leaves hasFocus false.
        hasFocus = focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }


    /**
     * 焦点改变监听
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.i(TAG, "onAudioFocusChange: " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: // 获得焦点
                hasFocus = true;
                if (listener != null) {
                    listener.onFocusGain();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS://永久丢失焦点
                hasFocus = false;
                if (listener != null) {
                    listener.onFocusLoss();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 暂时丢失焦点
                hasFocus = false;
                if (listener != null) {
                    listener.onTransientFocusLoss();
                }
                break;
            // Ducking leaves hasFocus unchanged; only the listener is told to lower the volume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // 暂时丢失焦点，但是会发生duck（音量降低）
                if (listener != null) {
                    listener.onFocusLossDuck();
                }
                break;
            default:
                break;
        }
    }


}
