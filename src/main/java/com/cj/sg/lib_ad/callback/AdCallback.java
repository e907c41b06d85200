/*
 * Generic over the ad type T, so one interface serves each SDK's ad class. An implementer hears
 * the loaded list, the moment of rendering, and one of the ending events.
 */
package com.cj.sg.lib_ad.callback;

import java.util.List;

/**
 * Callbacks of the self-rendered GDT/ZJ ads (the video patch before a programme, the native image
 * and unified ads).
 */
public interface AdCallback<T> {
    /**
     * The ads loaded; the caller binds the first one to its views.
     */
    void onLoad(List<T> list);

    /**
     * The ad is ready and on screen, so the caller shows its countdown and close views.
     */
    void onAdRender();

    /**
     * The ad ran its course (completed, or closed after the close point).
     */
    void onShow();

    /**
     * A failed load or display. No details are passed.
     */
    void onError();

    /**
     * The ad closed before it counted as shown, or there was none to show.
     */
    void onClose();
}
