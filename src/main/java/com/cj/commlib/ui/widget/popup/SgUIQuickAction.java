/*
 * A concrete popup that stores a size for each action, for the code that builds its content. Both
 * setters return this, so they chain with view() and show().
 */
package com.cj.commlib.ui.widget.popup;

import android.content.Context;

/**
 * A popup for a row of quick actions; each action is actionWidth × actionHeight pixels.
 */
public class SgUIQuickAction extends SgUINormalPopup<SgUIQuickAction> {
    public int actionWidth;
    public int actionHeight;

    public SgUIQuickAction(Context context, int widthSpec, int heightSpec) {
        super(context, widthSpec, heightSpec);
    }

    public SgUIQuickAction actionWidth(int actionWidth) {
        this.actionWidth = actionWidth;
        return this;
    }

    public SgUIQuickAction actionHeight(int actionHeight) {
        this.actionHeight = actionHeight;
        return this;
    }
}
