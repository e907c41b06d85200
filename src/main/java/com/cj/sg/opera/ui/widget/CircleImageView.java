/*
 * Image view that clips its drawing to the largest circle centred in the padded content area.
 * onDraw rebuilds one reused Path on every draw and clips the canvas to it around the normal image
 * drawing.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle that fits its content area (the user's head image).
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused across draws so onDraw allocates nothing; it is reset before each use.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        // The radius is half the shorter side. For a 200x120 content area with 10px left and top
        // padding, the centre is (110, 70) and the radius is 60.
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // save and restore bracket the clip, so it does not affect anything drawn on this canvas
        // after the image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
