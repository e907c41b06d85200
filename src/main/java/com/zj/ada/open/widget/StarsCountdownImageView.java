/*
 * Draws a close icon in the middle of the view and, when enabled, a white ring around it whose arc
 * follows progress. initPaints creates the paints, rects and icon bitmap once, from the
 * constructors. onDraw only resizes the rects to the current view size. The countdown time and
 * callback are stored by setters, and onDraw reads neither of them.
 */
package com.zj.ada.open.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zj.ada.ads.LogUtils2;
import com.zj.ada.deeplink.CountdownConfig;

public class StarsCountdownImageView extends View {
    public Paint ringPaint, imagePaint;
    public boolean drawOutLine = false;
    public Bitmap closeBitmap;
    public int countdownTime = 5;
    public RectF ringRect, imageRect;
    /**
     * Fraction of the ring that is drawn: 1.0 is a full circle, 0.5 a half.
     */
    public float progress = 1.0f;
    public CountdownConfig config;
    public CountdownCallback callBack;

    public StarsCountdownImageView(Context context) {
        this(context, null, 0);
    }

    public StarsCountdownImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsCountdownImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context mContext) {
        try {
            ringPaint = new Paint();
            ringPaint.setAntiAlias(true);
            ringPaint.setColor(Color.WHITE);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(5);
            ringRect = new RectF();

            // 绘制X图标
            if (closeBitmap == null) {
                // The drawable is looked up by name in the host app's package. If decoding gives
                // null, onDraw skips the icon.
                closeBitmap = BitmapFactory.decodeResource(getResources(), mContext.getResources().getIdentifier("zjadc_s_reward_close", "drawable", mContext.getPackageName()));
            }
            imageRect = new RectF();
            imagePaint = new Paint();
            imagePaint.setAntiAlias(true);
            imagePaint.setFilterBitmap(true);

        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {

            // 绘制X图标
            if (closeBitmap != null) {
                // 设置X图标的绘制区域
                int leftB = getWidth() / 4;
                // Integer division on the view size: a 100 by 100 view gives the rectangle 25,25
                // to 75,75.
                int topB = getHeight() / 4;
                int rightB = getHeight() / 4 * 3;
                int bottomB = getHeight() / 4 * 3;
                imageRect.set(leftB, topB, rightB, bottomB);
                canvas.drawBitmap(closeBitmap, null, imageRect, imagePaint);
            }

            // 绘制圆环
            if (drawOutLine) {
                float padding = 5;
                int w = getWidth();
                int h = getHeight();
                // The radius is half the shorter side, inset by padding equal to the 5px stroke
                // width. For 120 by 100 the ring rect is 15,5 to 105,95.
                int radius = Math.min(w, h) / 2;
                int centerX = w / 2;
                int centerY = h / 2;
                ringRect.set(centerX - radius + padding, centerY - radius + padding, centerX + radius - padding, centerY + radius - padding);
                // Starts at -90 degrees, the top, and sweeps clockwise by progress times 360.
                canvas.drawArc(ringRect, -90, progress * 360, false, ringPaint);
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void setCallBack(CountdownCallback callBack) {
        this.callBack = callBack;
    }

    public void setCountdownTime(int time) {
        // Stores milliseconds: 5 seconds becomes 5000.
        this.countdownTime = time * 1000;
    }

    public void setDrawOutLine(boolean drawOutLine) {
        this.drawOutLine = drawOutLine;
    }

    public interface CountdownCallback {
        void onCountdownFinished();
    }
}
