/*
 * Wraps a PopupWindow in a chaining API. The self-type T lets view() and show() return the
 * subclass, so its own setters can chain in any order. view() must set the content before show()
 * is called.
 */
package com.cj.commlib.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window shown under an anchor view. widthSpec and heightSpec are pixel sizes or
 * WRAP_CONTENT / MATCH_PARENT; the content is set by view(). Closes on a touch outside.
 */
public class SgUINormalPopup<T extends SgUINormalPopup<T>> {
    public final Context context;
    public final PopupWindow window;

    public SgUINormalPopup(Context context, int widthSpec, int heightSpec) {
        this.context = context;
        window = new PopupWindow(widthSpec, heightSpec);
        // Focusable plus a non-null background lets a touch outside or the back key close the
        // popup.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressWarnings("unchecked")
    public T view(View contentView) {
        window.setContentView(contentView);
        // An unchecked cast that holds when T is the concrete subclass itself, as with
        // SgUIQuickAction.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T show(View anchor) {
        window.showAsDropDown(anchor);
        return (T) this;
    }

}
