/*
 * Routes the ad SDK's dislike flow for native and express ads into one outcome: empty and hide the
 * shared container, then call the listener's onClose. bindDislikeCallback picks, per ad, either a
 * custom DislikeDialog built from the ad's filter words (when dislikeDialogMode is true) or the
 * SDK's own dislike callback. Both paths end in clearContainer followed by notifyClose. Subclasses
 * set container and listener, and they reuse notifyShow and notifyClose for their own events.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import com.cj.sg.lib_ad.callback.AdActionCallback;
import dialog.DislikeDialog;

public class BaseDislikeCallback {
    public static final String TAG = "BaseDislikeCallback";

    /**
     * Read at bind time only, so it must be set before bindDislikeCallback; changing it later does
     * not rebind ads that are already bound.
     */
    public boolean dislikeDialogMode = false;
    public AdActionCallback listener;
    /**
     * View group the ad renders into; clearContainer and the subclasses' rendering share it.
     */
    public ViewGroup container;

    /**
     * The word that was picked is ignored; any selection closes the ad.
     */
    private void onFilterWordSelected(FilterWord filterWord) {
        clearContainer();
        notifyClose();
    }

    public final DislikeDialog createDislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        Log.i(TAG, "bindDislikeDialog: ");
        // Returns null when the info or its filter-word list is null or empty, so in dialog mode
        // the ad is given a null dialog.
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
            DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
            dislikeDialog.setOnWordSelectedListener(this::onFilterWordSelected);
            return dislikeDialog;
        }
        return null;
    }

    /**
     * Subclasses override this to add their own teardown; the base version only forwards to the
     * listener, if one is set.
     */
    public void notifyClose() {
        if (listener != null)
            listener.onClose();
    }

    public void notifyShow() {
        if (listener != null)
            listener.onShow();
    }

    public final void clearContainer() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 使用默认模式
     *
     */
    public void bindDislikeCallback(Activity activity, Object ad) {
        Log.i(TAG, "setDislikeCallbackDefault: ");
        // A null ad binds nothing, and objects that are neither TTNativeAd nor TTNativeExpressAd
        // are ignored; the two handled types are treated the same way.
        if (ad == null) return;
        DislikeInfo dislikeInfo;
        if (ad instanceof TTNativeAd) {
            TTNativeAd nativeAd = (TTNativeAd) ad;
            dislikeInfo = nativeAd.getDislikeInfo();
            if (dislikeDialogMode) {
                nativeAd.setDislikeDialog(createDislikeDialog(activity, dislikeInfo));
            } else {
                nativeAd.setDislikeCallback(activity, createDislikeCallback());
            }
        } else if (ad instanceof TTNativeExpressAd) {
            TTNativeExpressAd nativeAd = (TTNativeExpressAd) ad;
            dislikeInfo = nativeAd.getDislikeInfo();
            if (dislikeDialogMode) {
                nativeAd.setDislikeDialog(createDislikeDialog(activity, dislikeInfo));
            } else {
                nativeAd.setDislikeCallback(activity, createDislikeCallback());
            }
        }
    }

    public final TTAdDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {

            // Any reason closes the ad, whether enforce is true or false.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.i(TAG, "onSelected: " + value + " enforce= " + enforce);
                clearContainer();
                notifyClose();
            }

            // Cancelling and showing the dislike UI leave the ad as it is.
            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }

    public void setDislikeDialogMode(boolean dislikeDialogMode) {
        this.dislikeDialogMode = dislikeDialogMode;
    }

    public void setListener(AdActionCallback listener) {
        this.listener = listener;
    }
}
