/*
 * Draws its text with a grey-white-grey gradient that slides sideways to make a shimmer.
 * onSizeChanged builds the gradient once from the first measured width and puts it on the text
 * paint. onDraw then shifts the gradient with a translation matrix and schedules another redraw
 * every 100 ms, so the animation keeps running while the view is drawn.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HintTextView extends AppCompatTextView {

    public Paint paint;

    public int offset;

    public Matrix matrix;

    public LinearGradient shader;

    public int width;

    public HintTextView(Context context) {
        this(context, null);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = getPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the gradient across the text to animate a shimmer
        if (matrix != null) {
            // The gradient moves an eighth of the width per frame and wraps after passing twice
            // the width. For width 400 the offset climbs by 50 from -400 to 850, then restarts at
            // -400.
            offset += width / 8;
            if (offset > width * 2) {
                offset = -width;
            }
            matrix.setTranslate(offset, 0);
            shader.setLocalMatrix(matrix);
        }
        postInvalidateDelayed(100);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built only on the first size change; later size changes keep the first
        // width.
        if (width == 0) {
            width = getMeasuredWidth();
            shader = new LinearGradient(0, 0, width, 0,
                    new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                    new float[]{0.3f, 0.5f, 1f},
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            matrix = new Matrix();
        }
    }

}
