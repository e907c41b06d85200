/*
 * Holds one express ad, exposes its view and its render call behind null checks, and inherits the
 * dislike and close handling of BaseDislikeCallback.
 */
package app.ads2;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressAdWrapper extends BaseDislikeCallback {

    public TTNativeExpressAd ad;

    public View getExpressView() {
        return ad != null ? ad.getExpressAdView() : null;
    }

    public void renderAd() {
        if (ad != null) {
            ad.render();
        }
    }

    public NativeExpressAdWrapper(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }
}
