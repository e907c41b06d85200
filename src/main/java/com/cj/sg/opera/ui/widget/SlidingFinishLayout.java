/*
 * Layout whose content follows a rightward drag, then either slides off to the right or snaps back
 * on release. onInterceptTouchEvent takes the gesture away from children once the drag is
 * horizontal and past the touch slop. onTouchEvent then moves the content with scrollTo and, on
 * release, starts a Scroller animation. computeScroll plays that animation frame by frame and,
 * when a slide-out ends, calls the listener once. The three methods share downX/downY, sliding and
 * finishing.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Layout the user swipes to the right to close the page: the content follows the finger; let go
 * past a third of the width and it slides out and the listener is told, else it slides back.
 */
public class SlidingFinishLayout extends RelativeLayout {

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Optional; when it is null, the slide-out still runs but no one is told when it ends.
     */
    private OnSlidingFinishListener onSlidingFinishListener;
    private float downX;
    private float downY;
    /**
     * True once the current gesture counts as a rightward drag; cleared on each new down in
     * onInterceptTouchEvent and on release.
     */
    private boolean sliding;
    /**
     * True from a release past the threshold until the slide-out animation ends; while it is set,
     * onTouchEvent swallows every event.
     */
    private boolean finishing;

    public SlidingFinishLayout(Context context) {
        this(context, null);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        onSlidingFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // The drag must go right by more than the slop and by more than its vertical
                // movement. With a slop of 8, dx 20 and dy 5 intercepts, while dx 20 and dy 30
                // leaves the event to the children. Once set, sliding stays true until the next
                // down.
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    sliding = true;
                }
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the children.
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finishing) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Claiming the down is what lets later moves arrive here when no child handled it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Repeats the intercept test for gestures that reach this method directly because
                // no child consumed the down.
                if (!sliding && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    sliding = true;
                }
                if (sliding) {
                    // A negative scroll moves the content right; leftward drags are clamped at 0,
                    // so the content never moves left of its starting place.
                    scrollTo(-(int) Math.max(0, dx), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    // The threshold uses integer division: at width 900, a drag of 300 or more
                    // finishes. Finishing scrolls on to -width, fully off the right edge;
                    // otherwise the scroll goes back to 0.
                    if (-getScrollX() >= getWidth() / 3) {
                        finishing = true;
                        scroller.startScroll(getScrollX(), 0, -getWidth() - getScrollX(), 0);
                    } else {
                        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
                    }
                    // Asks for a frame so computeScroll starts running the Scroller.
                    postInvalidateOnAnimation();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller is running, each frame applies its current offset and asks for the
        // next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (finishing) {
            finishing = false;
            if (onSlidingFinishListener != null) {
                onSlidingFinishListener.onSlidingFinish();
            }
        }
    }
}
