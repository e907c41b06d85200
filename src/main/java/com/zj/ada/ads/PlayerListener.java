/*
 * Player callbacks for readiness, start and end, and for coded playback or loading errors.
 */
package com.zj.ada.ads;

import org.jetbrains.annotations.Nullable;

public interface PlayerListener {
    void onPlayerError(int code, @Nullable String message);

    void onLoadError(int code, @Nullable String message);

    void onPlayerEnded();

    void onPlayerReady();

    void onPlayerStart();


}
