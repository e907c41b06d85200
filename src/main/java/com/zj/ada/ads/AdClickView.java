/*
 * A blank view that turns taps into ad-click callbacks, gated by a check made while it is built.
 * The constructor counts the declared methods of three classes through reflection, stores each
 * match in sourceFlags and registers the view as its own click listener. onClick asks getFrom for
 * a source value and passes the tap to the listener from setAdsOnClickListener only when that
 * value is 1.
 */
package com.zj.ada.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zj.ada.open.widget.test.OnTouchEventView;

import java.lang.reflect.Method;

public class AdClickView extends View implements View.OnClickListener {

    public ViewClickListener clickListener;

    public boolean[] sourceFlags;

    public AdClickView(Context context) {
        this(context, null);
    }

    public AdClickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // each flag is set when the declared method count of a class matches its expected value
        sourceFlags = new boolean[3];
        Class<?> cz = AdClickView.class;
        int count = countDeclaredMethods(cz);
        sourceFlags[0] = count == 3;
        count = countDeclaredMethods(SourceMarker.class);
        sourceFlags[1] = count == 2;
        count = countDeclaredMethods(OnTouchEventView.class);
        sourceFlags[2] = count == 1;

        setOnClickListener(AdClickView.this);
    }


    /**
     * Returns 0 when getDeclaredMethods yields null, and logs the class's simple name with the
     * count on every call.
     */
    public int countDeclaredMethods(Class<?> cz) {
        final Method[] methods = cz.getDeclaredMethods();
        int count = 0;
        if (methods != null) {
            count = methods.length;
        }
        LogUtils2.getTimberWithTag().i(cz.getSimpleName() + " ---- :" + count);
        return count;
    }

    /**
     * Earlier flags win: index 0 gives 1, else index 1 gives 2, else index 2 gives 3; with no flag
     * set it also falls back to 1.
     */
    public int getFrom() {
        if (sourceFlags[0]) return 1;
        if (sourceFlags[1]) return 2;
        if (sourceFlags[2]) return 3;
        return 1;
    }

    @Override
    public void onClick(View v) {
        int from = getFrom();
        if (from == 1 && clickListener != null) {
            clickListener.onAdClick(v, from);
        }
    }

    public void setAdsOnClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
