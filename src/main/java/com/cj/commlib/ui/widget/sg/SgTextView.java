/*
 * Uses the same size rule as SgButton, scaling from a normal size fixed at construction, and adds
 * a forced-focus flag for marquee text. Marquee scrolls only on a focused or selected view, so
 * setFocus sets the selected state and isFocused reports the flag as focus.
 */
package com.cj.commlib.ui.widget.sg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.cj.commlib.utils.SgSkinTool;
import com.cj.commlib.utils.TextStyleManager;

/**
 * Text of the app that follows its text-size setting: the size from the layout is the normal size,
 * the large size is LARGE_SCALE times it.
 */
public class SgTextView extends AppCompatTextView {
    public static final float LARGE_SCALE = 1.2f;

    private final float normalTextSize;
    private boolean focus;

    public SgTextView(Context context) {
        this(context, null);
    }

    public SgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pixel base is fixed here, so a later outside setTextSize does not become the new
        // base size.
        normalTextSize = getTextSize();
    }

    public SgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalTextSize = getTextSize();
    }

    /** Applies SgSkinTool's text size (normal or large). */
    public void onTextSizeChange() {
        applyLarge(!SgSkinTool.getInstance().isTxtSizeNormal());
    }

    /** Applies TextStyleManager's style: the normal size while it is enabled, else the large one. */
    public void refreshStyle() {
        applyLarge(!TextStyleManager.getInstance().isEnabled());
    }

    private void applyLarge(boolean large) {
        // For example, a 16 px base becomes 19.2 px in the large size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, large ? normalTextSize * LARGE_SCALE : normalTextSize);
    }

    /** With focus the text scrolls (marquee) as if it had the focus. */
    public void setFocus(boolean focus) {
        this.focus = focus;
        // Turning focus off keeps single line and marquee in place; only the flag and the
        // selection are cleared.
        if (focus) {
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the marquee without end.
            setMarqueeRepeatLimit(-1);
        }
        setSelected(focus);
    }

    @Override
    public boolean isFocused() {
        // Reports focus while the flag is set, which TextView checks before it starts the marquee.
        return focus || super.isFocused();
    }
}
