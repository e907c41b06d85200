/*
 * Holds a loaded ad's raw SDK object together with the activity, container and callback it is
 * shown with, and passes show and close events to that callback. render stores the container and
 * callback before dismiss runs, so dismiss empties that same container and reports the close to
 * that same callback. Subclasses override render to draw a real view. destroy only drops
 * references and leaves the container and the SDK object as they are.
 */
package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cj.sg.lib_ad.callback.AdActionCallback;

/**
 * One loaded feed ad and the container it is shown in. DrFeedAd wraps a raw CSJ feed ad in it;
 * ZjFeedAd extends it and renders the ZJ express ad. render, show and showAd are one operation.
 */
public class AdBaseObject {
    /**
     * The raw ad as the SDK returned it; this class never reads it.
     */
    public Object sdkAd;
    public Activity activity;
    public ViewGroup viewGroup;
    public AdActionCallback actionCallback;

    public AdBaseObject(Object sdkAd) {
        this.sdkAd = sdkAd;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActionCallback(AdActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * The base has no view of its own to render (the CSJ feed ad is not rendered by the app), so
     * the container is emptied and the ad reported closed.
     */
    public void render(ViewGroup viewGroup, AdActionCallback callback) {
        this.viewGroup = viewGroup;
        setActionCallback(callback);
        dismiss();
    }

    public void show(ViewGroup viewGroup, AdActionCallback callback) {
        render(viewGroup, callback);
    }

    public void showAd(ViewGroup viewGroup, AdActionCallback callback) {
        render(viewGroup, callback);
    }

    public void onShow() {
        if (actionCallback != null) {
            actionCallback.onShow();
        }
    }

    /**
     * Empties and hides the container, then reports the close.
     */
    public void dismiss() {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.GONE);
        }
        if (actionCallback != null) {
            actionCallback.onClose();
        }
    }

    /**
     * Drops the container, the callback and the activity.
     */
    public void destroy() {
        // dismiss is not called here, so views already in the container stay there and no close is
        // reported.
        viewGroup = null;
        actionCallback = null;
        activity = null;
    }

    public void reset() {
        destroy();
    }
}
