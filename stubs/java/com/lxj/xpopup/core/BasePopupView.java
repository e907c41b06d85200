// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (not served by Maven Central): a popup shown in
// its own Dialog window over a dimmed background. The first show() inflates getImplLayoutId() and calls
// onCreate(); a tap on the dim area dismisses unless dismissOnTouchOutside(false), the back key unless
// dismissOnBackPressed(false); dismiss() closes it and calls onDismiss() then onDestroy().
// getPopupWidth/Height (when > 0) fix the content size, else it takes the size its layout's root asks for
// (e.g. match_parent: the window's width); getMaxWidth/Height (when > 0) cap it.
// Test hook: ShadowDialog.getLatestDialog() is the popup's window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean destroyOnDismiss;
    private FrameLayout contentHolder;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    /** Gravity of the content in the window. */
    protected abstract int contentGravity();

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Nothing here ever calls this, so a returned animator has no effect, unlike XPopup, which
     * uses it to animate the content on show and dismiss.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        if (contentHolder == null) {
            contentHolder = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(cap(widthSpec, getMaxWidth()), cap(heightSpec, getMaxHeight()));
                }
            };
            contentHolder.setClickable(true);
            View content = getImplLayoutId() == 0 ? null
                    : LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentHolder, false);
            ViewGroup.LayoutParams asked = content != null ? content.getLayoutParams()
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int width = getPopupWidth() > 0 ? getPopupWidth() : asked.width;
            int height = getPopupHeight() > 0 ? getPopupHeight() : asked.height;
            addView(contentHolder, new LayoutParams(width, height, contentGravity()));
            if (content != null) contentHolder.addView(content);
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setOnDismissListener(d -> onDialogClosed());
        dialog.show();
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void onDialogClosed() {
        onDismiss();
        // onDestroy() runs on every close, whatever destroyOnDismiss holds, unlike XPopup, which
        // destroys a dismissed popup only when isDestroyOnDismiss(true) was set.
        onDestroy();
    }

    private static int cap(int spec, int max) {
        if (max <= 0 || MeasureSpec.getSize(spec) <= max) return spec;
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY
                ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }
}
