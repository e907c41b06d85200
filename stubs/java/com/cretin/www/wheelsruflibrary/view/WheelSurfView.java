// Stand-in for WheelSurfView's com.cretin.www.wheelsruflibrary.view.WheelSurfView (not served by Maven
// Central): a lucky wheel. startRotate(position) turns the wheel (a rotating disc view with a start
// image in the middle) a few rounds and stops on slot `position` (1-based, of 8 slots), reporting
// rotating(animator) on every frame and rotateEnd(position, "") at the end; a tap on the start image
// reports rotateBefore(image).
// Test hook: idle the main Looper past the animation (4 s) to reach rotateEnd.
package com.cretin.www.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

public class WheelSurfView extends FrameLayout {
    private static final int SLOTS = 8;
    private static final int ROUNDS = 4;
    private static final long DURATION_MS = 4000;
    private final View wheel;
    private final ImageView startImage;
    private RotateListener rotateListener;
    private boolean rotating;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                // Always draws eight plain alternating slots; the real view draws the prizes
                // configured for it.
                float size = Math.min(getWidth(), getHeight());
                for (int i = 0; i < SLOTS; i++) {
                    paint.setColor(i % 2 == 0 ? Color.rgb(255, 213, 79) : Color.rgb(255, 112, 67));
                    canvas.drawArc((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2,
                            (getHeight() + size) / 2, i * 360f / SLOTS - 90, 360f / SLOTS, true, paint);
                }
            }
        };
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startImage = new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        addView(startImage, new LayoutParams(size, size, Gravity.CENTER));
        startImage.setOnClickListener(v -> {
            if (rotateListener != null && !rotating) rotateListener.rotateBefore(startImage);
        });
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void startRotate(int position) {
        if (rotating) return;
        rotating = true;
        float from = wheel.getRotation() % 360;
        float to = ROUNDS * 360 + (SLOTS - (position - 1) % SLOTS) % SLOTS * 360f / SLOTS;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            wheel.setRotation((float) a.getAnimatedValue());
            if (rotateListener != null) rotateListener.rotating(a);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                // The description is always empty in this stub, whereas the real view reports the
                // prize text of the slot it stops on.
                if (rotateListener != null) rotateListener.rotateEnd(position, "");
            }
        });
        animator.start();
    }
}
