// Stand-in for RCLayout's com.gcssloop.widget.RCRelativeLayout (not served by Maven Central): a
// RelativeLayout whose children are clipped to its rounded outline. The corner radius is the layout's
// app:round_corner when given as a dimension (e.g. "8dp"), else none.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    private float radius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        String value = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "round_corner");
        // Only a literal dp value is read, so a dimension resource or another unit gives no
        // rounding, unlike the real layout, which resolves any dimension.
        if (value != null && value.matches("[0-9.]+(dp|dip)")) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    Float.parseFloat(value.replaceAll("[a-z]", "")), context.getResources().getDisplayMetrics());
        }
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
    }
}
