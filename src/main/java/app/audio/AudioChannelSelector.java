/*
 * Sends channel-selection and underrun-query commands to a MediaPlayer by filling a Parcel and
 * calling the player's invoke method through reflection. Each request carries the IMediaPlayer
 * interface token, a command code and one int argument. The first int of the reply is read as a
 * status, where zero means success. selectChannel records the requested channel before sending it,
 * so getCurrentChannel reports the last request even when it failed.
 */
package app.audio;

import android.media.MediaPlayer;
import android.os.Parcel;

import java.lang.reflect.Method;

import log.Logger;

public class AudioChannelSelector {public String TAG = "MediaPlayTrackInfo";
    /**
     * Stores the raw argument before clamping, so a request for 9 is remembered as 9 even though 0
     * is sent.
     */
    public int currentChannel;
    public static final int RIGHT_CHANNEL = 1;
    public static final int LEFT_CHANNEL = 2;

    public AudioChannelSelector() {
    }

    /**
     * Returns false for a null player, a nonzero reply status or any exception from reflection or
     * the call itself; returns true only when the reply status is 0.
     */
    public boolean selectChannel(MediaPlayer mediaPlayer, int channel) {
        if (mediaPlayer == null) {
            return false;
        } else {
            this.currentChannel = channel;
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Together with the next check, any value outside 1 to 6 is sent as 0; for example 9
            // and -3 both become 0.
            if (channel > 6) {
                channel = 0;
            }

            if (channel <= 0) {
                channel = 0;
            }

            try {
                request.writeInterfaceToken("android.media.IMediaPlayer");
                request.writeInt(5006);
                request.writeInt(channel);
                Class<?> clazz = Class.forName("android.media.MediaPlayer");
                // getMethod finds only public methods; if the lookup fails, the exception is
                // caught and false is returned.
                Method start = clazz.getMethod("invoke", Parcel.class, Parcel.class);
                start.invoke(mediaPlayer, request, reply);
                // Rewinds the reply so the status int is read from the start of what the call
                // wrote.
                reply.setDataPosition(0);
                if (reply.readInt() != 0) {
                    Logger.d(this.TAG, "get audio channel failed");
                    return false;
                } else {
                    Logger.d(this.TAG, "get audio channel sucessful");
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Uses the same request layout as selectChannel, but the outcome is only logged; a null player
     * does nothing, and exceptions, including a failed class lookup, are printed and swallowed.
     */
    public void queryUnderrun(MediaPlayer mediaPlayer, int channel) {
        if (mediaPlayer == null) {
        } else {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                request.writeInterfaceToken("android.media.IMediaPlayer");
                request.writeInt(5316);
                request.writeInt(channel);
                Class<?> clazz = Class.forName("android.media.MediaServicePlayer");
                Method start = clazz.getMethod("invoke", Parcel.class, Parcel.class);
                start.invoke(mediaPlayer, request, reply);
                reply.setDataPosition(0);
                if (reply.readInt() != 0) {
                    Logger.d(this.TAG, "get player underrun failed");
                    return;
                }

                Logger.d(this.TAG, "get audio channel sucessful");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public int getCurrentChannel() {
        return this.currentChannel;
    }
}
