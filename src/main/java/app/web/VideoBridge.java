/*
 * Contract for native video playback that a web page calls by name: loading a path, playback and
 * seeking, position queries, layout, volume and the ban flag.
 */
package app.web;

/**
 * The page's video controls, registered as "AndroidVideo".
 */
public interface VideoBridge {

    boolean setVideoPath(String path);

    boolean start();

    boolean pause();

    boolean resume();

    boolean stop();

    boolean seekTo(int value);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void initVideoView();

    void initParams(int left, int top, int right, int bottom);

    void setVisibility(String visibility);

    void setVolume(float leftVolume, float rightVolume);

    void setProcessVolume(float leftVolume, float rightVolume);

    int isBanFlag();

    void changeBanFlag(boolean flag);

    boolean isTrackAudio();
}
