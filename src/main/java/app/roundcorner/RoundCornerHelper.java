/*
 * Holds the shape state and drawing steps for a view with rounded corners or a circular outline,
 * plus an optional stroke. init reads the styled attributes and allocates the path, region, bounds
 * and paint, so it must run before onSizeChanged, updatePath or draw. onSizeChanged stores the
 * view size and rebuilds the path and its region inside the padding. draw then uses that path to
 * paint the stroke and erase everything outside the shape. updateStateColor picks a stroke color
 * from the color state list for the view's current states and applies it through
 * RoundCornerView.setStrokeColor.
 */
package app.roundcorner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.prisazo.platform.rclayout.R;

import java.util.ArrayList;

public class RoundCornerHelper {

    public ColorStateList strokeColorStateList;
    public Region region;
    public StateChangeListener listener;
    /**
     * Eight values, x then y radius for top-left, top-right, bottom-right and bottom-left, the
     * order Path.addRoundRect expects.
     */
    public float[] cornerRadii = new float[8];
    public Paint paint;
    public Path path;
    /**
     * Full view size from onSizeChanged, with its origin at 0,0; padding is applied only in
     * updatePath.
     */
    public RectF bounds;
    public int strokeColor;
    public int strokeWidth;
    public boolean roundAsCircle = false;
    public boolean clipBackground;
    public boolean dirty;
    /**
     * Returned when no entry in the color state list matches; white if no stroke_color attribute
     * was set.
     */
    public int defaultStrokeColor;

    public void updateStateColor(View v) {
        // Views that do not implement RoundCornerView are ignored, since the result is applied
        // through its setStrokeColor.
        if (v instanceof RoundCornerView) {
            ArrayList<Integer> listStateInts = new ArrayList<>();
            if (v instanceof Checkable) {
                listStateInts.add(android.R.attr.state_checkable);
                if (((Checkable) v).isChecked()) {
                    listStateInts.add(android.R.attr.state_checked);
                }
            }
            if (v.isEnabled()) {
                listStateInts.add(android.R.attr.state_enabled);
            }
            if (v.isFocused()) {
                listStateInts.add(android.R.attr.state_focused);
            }
            if (v.isPressed()) {
                listStateInts.add(android.R.attr.state_pressed);
            }
            if (v.isHovered()) {
                listStateInts.add(android.R.attr.state_hovered);
            }
            if (v.isSelected()) {
                listStateInts.add(android.R.attr.state_selected);
            }
            if (v.isActivated()) {
                listStateInts.add(android.R.attr.state_activated);
            }
            if (v.hasWindowFocus()) {
                listStateInts.add(android.R.attr.state_window_focused);
            }

            // A list with no state-specific colors is skipped, which leaves strokeColor at its
            // default.
            if (strokeColorStateList != null && strokeColorStateList.isStateful()) {
                int[] listState = new int[listStateInts.size()];
                for (int i = 0; i < listStateInts.size(); i++) {
                    listState[i] = listStateInts.get(i);
                }
                // Returns the color of the first entry whose states all appear in listState, or
                // defaultStrokeColor if no entry does.
                int strokeColorNew = strokeColorStateList.getColorForState(listState, defaultStrokeColor);
                RoundCornerView roundCornerView = (RoundCornerView) v;
                roundCornerView.setStrokeColor(strokeColorNew);
            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = typedArray.getBoolean(R.styleable.RCAttrs_round_as_circle, false);

        strokeColorStateList = typedArray.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getDefaultColor();
            defaultStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }

        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipBackground = typedArray.getBoolean(R.styleable.RCAttrs_clip_background, false);

        int radius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // Each corner falls back to round_corner; with round_corner 8px and only top_left 16px,
        // cornerRadii becomes 16,16,8,8,8,8,8,8.
        int radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, radius);
        int radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, radius);
        int radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, radius);
        int radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, radius);
        // Recycled after all reads; the array must not be used past this point.
        typedArray.recycle();
        // Equal x and y radii give circular rather than elliptical corners.
        cornerRadii[1] = cornerRadii[0] = radiusTopLeft;
        cornerRadii[3] = cornerRadii[2] = radiusTopRight;
        cornerRadii[5] = cornerRadii[4] = radiusBottomRight;
        cornerRadii[7] = cornerRadii[6] = radiusBottomLeft;

        bounds = new RectF();
        path = new Path();
        region = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        // Width is doubled because the stroke is centered on the path and the mask below erases
        // the outer half; strokeWidth 3 draws 6px and leaves 3px inside the shape. The DST_OUT
        // pass clears that band first, so a translucent stroke color does not blend with the
        // content under it.
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // Mask step: both branches keep only the pixels inside the path. Up to API 27 this is
        // DST_IN with the path itself; later it is DST_OUT with the view rectangle minus the path.
        // Like the stroke, it changes what is already on the canvas.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path inverseClipPath = new Path();
            inverseClipPath.addRect(0f, 0f, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            inverseClipPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(inverseClipPath, paint);
        }
    }

    /**
     * Takes the new view size; the path depends on size and padding, so it is rebuilt here.
     */
    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0f, 0f, w, h);
        updatePath(view);
    }

    public void updatePath(View view) {
        int w = (int) bounds.width();
        int h = (int) bounds.height();
        // This local rectangle shadows the field and holds the padded area, while the field keeps
        // the full size.
        RectF bounds = new RectF();
        bounds.left = view.getPaddingLeft();
        bounds.top = view.getPaddingTop();
        bounds.right = w - view.getPaddingRight();
        bounds.bottom = h - view.getPaddingBottom();

        path.reset();
        if (roundAsCircle) {
            // The radius is half the shorter side of the padded area; a 100x60 view with no
            // padding gives radius 30 centered at 50,30. The center comes from the full size by
            // integer halving, so unequal padding moves the circle off the padded area's center.
            float mRadius = bounds.width() >= bounds.height() ? bounds.height() / 2 : bounds.width() / 2;
            PointF mCircleCenterPointF = new PointF(w / 2, h / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(mCircleCenterPointF.x, mCircleCenterPointF.y, mRadius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(w, h);
            } else {
                path.moveTo(bounds.left, mCircleCenterPointF.y - mRadius);
                path.addCircle(mCircleCenterPointF.x, mCircleCenterPointF.y - mRadius + mRadius, mRadius, Path.Direction.CW);
            }
        } else {
            // The rounded rectangle fills the padded area with per-corner radii from cornerRadii.
            path.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        }

        // The region becomes the path clipped to the padded rectangle.
        Region mRgn = new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        region.setPath(path, mRgn);
    }

    /**
     * Callback taking a view and a flag that says whether its state changed.
     */
    public interface StateChangeListener {
        void onStateChanged(View v, boolean stateChanged);
    }
}
