// Stand-in for XPopup's com.lxj.xpopup.XPopup (not served by Maven Central): the builder that sets a
// popup's dismiss options and hands it back to be shown.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private Boolean dismissOnTouchOutside;
        private Boolean dismissOnBackPressed;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            if (dismissOnTouchOutside != null) popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            if (dismissOnBackPressed != null) popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.destroyOnDismiss = destroyOnDismiss;
            return popupView;
        }
    }
}
