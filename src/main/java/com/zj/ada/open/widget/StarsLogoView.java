/*
 * Inflates a named logo layout into itself and exposes setters for its icon and text. The layout
 * and both child views are resolved by name in the host app's package when the view is
 * constructed.
 */
package com.zj.ada.open.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zj.ada.ads.LogUtils2;

public class StarsLogoView extends LinearLayout {

    public ImageView iconView;
    public TextView textView;

    public StarsLogoView(Context context) {
        this(context, null);
    }

    public StarsLogoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsLogoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            int id = context.getResources().getIdentifier("zjadc_s_logo_layout", "layout", context.getPackageName());
            // Attaches the inflated views as children of this LinearLayout. If the layout name
            // doesn't resolve, getLayout throws, the catch logs it, and both child views stay
            // null.
            inflater.inflate(context.getResources().getLayout(id), this, true);
            iconView = findViewById(context.getResources().getIdentifier("zjadc_s_logo_icon", "id", context.getPackageName()));
            textView = findViewById(context.getResources().getIdentifier("zjadc_s_logo_text", "id", context.getPackageName()));
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * Does nothing when the icon view wasn't found, so calling it after a failed inflate has no
     * effect.
     */
    public void setIcon(Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    /**
     * Same null guard as setIcon, for the text view.
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
