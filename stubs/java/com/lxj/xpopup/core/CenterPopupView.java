// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (not served by Maven Central): a popup in the
// middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int contentGravity() {
        return Gravity.CENTER;
    }
}
