/*
 * A button that creates two anti-aliased paints when constructed, one greyish for the background
 * and one red for progress. setProgress requests a redraw through invalidate.
 */
package com.zj.ada.open.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zj.ada.ads.AdUtils2;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.ScreenUtils;

public class StarsProgressButton extends AppCompatButton {

    public Paint backgroundPaint, progressPaint;

    public StarsProgressButton(Context context) {
        this(context, null);
    }

    public StarsProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A failure while creating the paints is reported through AdUtils2 instead of failing view
        // construction, which can leave the paints null.
        try {
            initPaints();
        } catch (Exception e) {
            AdUtils2.reportError(e);
        }
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        // A six-digit hex is parsed as fully opaque. The progress colour gives its alpha
        // explicitly as FF.
        backgroundPaint.setColor(Color.parseColor("#E6EBE9"));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FFF97C7C")); //红
        ScreenUtils.dpToPx(5.0F);

        new Path();
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= 100 || progress < 0 || progress > 100) {
            // Exceptions from invalidate are logged rather than passed to the caller.
            try {
                invalidate();
            } catch (Exception e) {
                LogUtils2.logErrorToAll(e);
            }
        }
    }

}
