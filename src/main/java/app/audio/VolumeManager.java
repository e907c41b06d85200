/*
 * Switches a MediaPlayer between original-vocal and accompaniment playback and applies a volume
 * ratio for each. setYuanOrBan records the mode and calls switchVocalTract. When at least two
 * audio tracks exist, switchVocalTract selects one of them. Otherwise, on listed devices in mode
 * 0, it asks AudioChannelSelector for a channel, and as a last resort it mutes one stereo side
 * through applyVolume. setVolumeProcess and applyVolume read the same shared fields (multiTrack,
 * originalVocal, leftVolume, rightVolume, banLeft). setMediaPlayer must be called first, or no
 * volume or track change reaches the player.
 */
package app.audio;

import android.media.MediaPlayer;
import android.os.Build;

import java.util.ArrayList;

import log.Logger;
import app.player.VolumeController;

public class VolumeManager implements VolumeController {
    public String TAG = "VolumeManager";
    public int mode;
    /**
     * Compared case-insensitively against Build.DEVICE in isDeviceSupported; the constructor seeds
     * it with one model.
     */
    public ArrayList<String> deviceModels;
    public boolean originalVocal;//是否原唱
    public float rightVolume = 1.0f;//右声道 原唱 音量比例  0-1
    public float leftVolume = 1.0f;//左声道 伴唱 音量比例 0-1
    public boolean banLeft = true;//banLeft=true时伴唱关闭右声道，否则关闭左声道
    /**
     * Set to true only by selectAudioTrack and reset to false at the start of every
     * switchVocalTract call.
     */
    public boolean multiTrack;//原唱伴唱，是否前后的音轨
    public MediaPlayer mediaPlayer;

    public VolumeManager() {
        deviceModels = new ArrayList<>();
        deviceModels.add("hi3798mv300");
    }

    /**
     * 设置左右声道音量比例 左右声道都0-100
     */
    @Override
    public void setVolumeProcess(float finalValue, float volumeI) {
        Logger.d(TAG, "setVolumeProcess:leftOrRight= " + finalValue + " ,volumeI=" + volumeI);
        // Values above 1 are taken as percentages, so 80 becomes 0.8; exactly 1 stays 1.0 and
        // values from 0 to 1 pass unchanged.
        if (volumeI > 1) volumeI = volumeI / 100;
        // finalValue 1 updates the accompaniment ratio and 2 the original ratio. The new ratio is
        // applied at once only if it matches the current mode; otherwise it is stored for the next
        // switch. Other values change nothing.
        if (multiTrack) {
            if (finalValue == 1) {
                leftVolume = volumeI;
                if (!originalVocal) {
                    applyVolume(false);
                }
            } else if (finalValue == 2) {
                rightVolume = volumeI;
                if (originalVocal) {
                    applyVolume(true);
                }
            }
        } else {
            if (finalValue == 1) {
                leftVolume = volumeI;
                if (!originalVocal) {
                    // When channel switching is available, both sides get leftVolume instead of
                    // applyVolume muting one side.
                    if (canSwitchTrack()) {
                        setVolume(leftVolume, leftVolume);
                    } else {
                        applyVolume(false);
                    }
                }
            } else if (finalValue == 2) {
                rightVolume = volumeI;
                if (originalVocal) {
                    applyVolume(true);
                }
            }
        }
    }

    /**
     * true原唱，false伴唱
     *
     * @param yuan
     */
    @Override
    public void setYuanOrBan(boolean yuan) {
        Logger.d(TAG, "setYuanOrBan:yuan " + yuan);
        originalVocal = yuan;
        switchVocalTract(yuan);
    }

    public void switchVocalTract(boolean yuan) {
        // Any exception during the switch is swallowed, so callers see no failure; originalVocal
        // has already been updated by setYuanOrBan.
        try {
            // Cleared first, so an earlier multi-track result does not remain when the player is
            // missing or now has fewer than two audio tracks.
            multiTrack = false;
            if (mediaPlayer == null) {
                Logger.d(TAG, "changeVocalTract: 切换原伴唱 视频未准备好");
                return;
            }
            int[] audioIndex = findAudioTracks();
            if (hasEnoughAudioTracks(audioIndex)) {
                selectAudioTrack(yuan, audioIndex);
                applyVolume(yuan);
            } else {
                // If channel selection is unavailable or selectChannel returns false, the mode is
                // instead emulated by muting one stereo side in applyVolume.
                if (canSwitchTrack()) {
                    Logger.d(TAG, "changeVocalTract:isTrackInfo=true ");
                    AudioChannelSelector channelSelector = new AudioChannelSelector();
                    if (yuan) {
                        boolean s = channelSelector.selectChannel(mediaPlayer, AudioChannelSelector.RIGHT_CHANNEL);
                        if (!s) {
                            applyVolume(yuan);//切换音轨失败，调用设置音量兜底
                        }
                    } else {
                        boolean s = channelSelector.selectChannel(mediaPlayer, AudioChannelSelector.LEFT_CHANNEL);
                        if (!s) {
                            applyVolume(yuan);//切换音轨失败，调用设置音量兜底
                        }
                    }
                } else {
                    applyVolume(yuan);//设置音量
                }

            }
            Logger.d(TAG, "  changeVocalTract: 设置左右声道音量:" + (yuan ? "原唱" : "伴唱"));
        } catch (Exception e) {
        }
    }

    /**
     * 获取音轨 index
     */
    public int[] findAudioTracks() {
        // The leading slots receive audio track indices in order, and slot 4 holds their count,
        // which also serves as the next write position. For example, tracks [video, audio, audio]
        // give {1, 2, 0, 0, 2}. A null player returns all zeros, so the count is 0.
        int[] audioIndex = new int[5];
        if (mediaPlayer == null) {
            return audioIndex;
        }
        MediaPlayer.TrackInfo[] mTrackInfo = mediaPlayer.getTrackInfo();
        Logger.d(TAG, "         mTrackInfo size =  " + mTrackInfo.length);
        for (int i = 0; i < mTrackInfo.length; i++) {
            if (mTrackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                audioIndex[audioIndex[4]] = i;
                audioIndex[4] += 1;
                Logger.d(TAG, " MEDIA_TRACK_TYPE_AUDIO : " + i);
            } else if (mTrackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                Logger.d(TAG, " MEDIA_TRACK_TYPE_VIDEO : " + i);
            }
        }
        return audioIndex;
    }

    public boolean isDeviceSupported() {
        String model = Build.DEVICE;
        for (int i = 0; i < deviceModels.size(); i++) {
            if (deviceModels.get(i).equalsIgnoreCase(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switch to the original or the accompaniment audio track
     */
    public void selectAudioTrack(boolean yuan, int[] audioIndex) {
        // The first audio track found is treated as the original vocal and the second as the
        // accompaniment.
        if (mediaPlayer == null) return;
        multiTrack = true;
        Logger.d(TAG, "changeVocalTract: 切换音轨, " + (yuan ? "原唱" : "伴唱"));
        if (yuan) {
            Logger.d(TAG, "changeVocalTract: audioIndex[0]=" + audioIndex[0]);
            mediaPlayer.selectTrack(audioIndex[0]);
        } else {
            Logger.d(TAG, "changeVocalTract: audioIndex[1]=" + audioIndex[1]);
            mediaPlayer.selectTrack(audioIndex[1]);
        }
    }

    /**
     * 设置左右声道音量比例
     */
    @Override
    public void setVolume(float left, float right) {
        Logger.d(TAG, "setVolume:left= " + left + " ,righy=" + right);
        if (getMediaPlayer() != null) {
            getMediaPlayer().setVolume(left, right);
        }
    }

    /**
     * 按原唱/伴唱设置左右声道音量
     */
    public void applyVolume(boolean yuan) {
        Logger.d(TAG, "setVolume: yuan=" + yuan + ",,multiTrackFlag=" + multiTrack + ",,isBanFlagLeft=" + banLeft);
        if (getMediaPlayer() == null) return;
        if (multiTrack) {
            if (yuan) {
                setVolume(rightVolume, rightVolume);
            } else {
                setVolume(leftVolume, leftVolume);
            }
        } else {
            if (yuan) {
                setVolume(leftVolume, rightVolume);
            } else {
                if (banLeft) {//关闭右声道
                    setVolume(leftVolume, 0);
                } else {//关闭左声道
                    setVolume(0, leftVolume);
                }
            }
        }
    }

    @Override
    public double getMode() {
        return mode;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public boolean isOriginalVocal() {
        return originalVocal;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public ArrayList<String> getDeviceModels() {
        return deviceModels;
    }

    @Override
    public boolean isTrackAudio() {
        return multiTrack;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public float getRightVolume() {
        return rightVolume;
    }

    public boolean isBanLeft() {
        return banLeft;
    }

    public boolean isMultiTrack() {
        return multiTrack;
    }

    /**
     * Channel switching is used only when Build.DEVICE is listed in deviceModels and mode is 0.
     */
    public boolean canSwitchTrack() {
        return isDeviceSupported() && mode == 0;
    }

    /**
     * Requires the count slot at index 4 and at least two audio tracks recorded in it.
     */
    public boolean hasEnoughAudioTracks(int[] audioIndex) {
        return audioIndex != null && audioIndex.length >= 5 && audioIndex[4] >= 2;
    }
    public void setBanLeft(boolean banLeft) {
        this.banLeft = banLeft;
    }

    public void setDeviceModels(ArrayList<String> deviceModels) {
        this.deviceModels = deviceModels;
    }

    public void setMultiTrack(boolean multiTrack) {
        this.multiTrack = multiTrack;
    }

    public void setLeftVolume(float leftVolume) {
        this.leftVolume = leftVolume;
    }

    public void setRightVolume(float rightVolume) {
        this.rightVolume = rightVolume;
    }

    public void setOriginalVocal(boolean originalVocal) {
        this.originalVocal = originalVocal;
    }
}
