/*
 * Receives swipe and drag start and stop events plus scroll state changes; each event argument may
 * be null.
 */
package app.touch;

import androidx.annotation.Nullable;

public interface SwipeListener {

    void onStartSwipe(@Nullable SwipeStartEvent event);

    void onStopSwipe(@Nullable SwipeStopEvent stop);

    void onStartDrag(@Nullable DragStartEvent event);

    void onStopDrag(@Nullable DragStopEvent event);

    void onScrollStateChanged(@Nullable ScrollStateEvent event);
}
