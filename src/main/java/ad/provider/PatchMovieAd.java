/*
 * Plays a ZJ movie ad inside a MediaView, or inside a sibling container tagged zj_patch_container,
 * and runs its own 30-second countdown and skip rule around it. loadAd binds the views and
 * callback, then loads and shows the ad. When the SDK reports the show, a CountDownTimer refreshes
 * the VIP text and the skip countdown each second. At the same time a 100 ms loop hides every
 * TextView inside the container. The shown, completed2 and skippable flags decide whether the
 * AdCallback receives onShow or onClose. release2 stops timers and the loop, destroys the SDK ad
 * and empties the container.
 */
package ad.provider;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.qq.e.ads.nativ.MediaView;
import com.zj.zjsdk.api.v2.movie.ZJMovieAd;
import com.zj.zjsdk.api.v2.movie.ZJMovieAdLoadListener;
import com.zj.zjsdk.api.v2.movie.ZJMovieInteractionListener;

import java.util.Locale;

import ad.SelfRenderVideoAd;
import com.cj.sg.lib_ad.callback.AdCallback;

public class PatchMovieAd extends SelfRenderVideoAd {

    public static final int SKIP_SECONDS = 5;
    public static final String TAG = "AD_TRACE";
    /**
     * Skip point in milliseconds, derived from SKIP_SECONDS: 5 * 1000 = 5000.
     */
    public static final long SKIP_READY_MS = SKIP_SECONDS * 1000L;
    /**
     * Length of this class's own countdown; the timer runs on this value, not on the video's
     * length.
     */
    public static final long DURATION_MS = 30000L;
    public static final int  HIGHLIGHT_COLOR = Color.parseColor("#F59A22");

    /**
     * Main-looper handler that runs the hiding loop; release2 and finishShow remove all of its
     * messages.
     */
    public Handler handler2 = new Handler(Looper.getMainLooper());
    public AdCallback<?> callback;
    public CountDownTimer countdownTimer;
    public Runnable pendingRunnable;
    /**
     * Set once loadAd passes its checks; nothing here resets it, so a second loadAd on this
     * instance fails.
     */
    public boolean started = false;
    /**
     * True from a valid onAdLoaded until release2 or a load failure; it gates closeAd, release and
     * the hiding loop's reposting.
     */
    public boolean active = false;
    /**
     * Set by SDK completion or by the timer finishing; it makes closeAd report onShow and makes
     * onMovieAdClose skip its own close handling.
     */
    public boolean completed2 = false;
    /**
     * Makes finishShow deliver onShow at most once per loaded ad; onAdLoaded resets it.
     */
    public boolean shown = false;
    /**
     * Becomes true once 5 s of the countdown have elapsed; an early closeAd after that still
     * counts as a finished show.
     */
    public boolean skippable = false;
    public SelfRenderVideoAd.CloseDialog listener2;
    public TextView countdownView2;
    public ViewGroup container;
    public TextView vipTextView;
    public ZJMovieAd movieAd;

    public PatchMovieAd() {
    }

    /**
     * Nulls the timer after cancelling, so repeated calls do nothing.
     */
    public final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void closeAd() {
        // Ignored until an ad has loaded, and again after teardown.
        if (!active || movieAd == null) {
            return;
        }

        AdTrace.logWithPosId("Patch|ZJ", "user_close", AdConfig.patchPosId, null,
                "completed=" + completed2 + " passSeconds=" + skippable);
        hideCountViews();
        // After completion or after the skip point, closing reports onShow via finishShow; before
        // that it reports onClose. Either way release2 then tears everything down.
        if (completed2 || skippable) {
            finishShow();
        } else if (callback != null) {
            callback.onClose();
        }
        release2();
    }

    public final void finishShow() {
        if (shown) {
            return;
        }

        shown = true;
        // Runs before the callback so the hiding loop and any queued work stop first.
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        cancelCountdown();
        hideCountViews();
        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * Searches the MediaView parent's subtree for the tagged view. Returns null when the MediaView
     * is detached, when its parent is not a ViewGroup, or when the tagged view is not a ViewGroup;
     * loadAd then falls back to the MediaView itself.
     */
    public final ViewGroup findContainer(MediaView mediaView) {
        if (mediaView == null) {
            return null;
        }
        ViewParent parent = mediaView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        View view = ((ViewGroup) parent).findViewWithTag("zj_patch_container");
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    public final void hideCountViews() {
        if (vipTextView != null) {
            vipTextView.setVisibility(View.GONE);
        }
        if (countdownView2 != null) {
            countdownView2.setVisibility(View.GONE);
        }
    }

    /**
     * Depth-first walk that hides every TextView under the given view. SurfaceView and TextureView
     * are returned from untouched. The visibility check avoids setting GONE again on each 100 ms
     * pass.
     */
    public final void hideTextViews(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof SurfaceView || view instanceof TextureView) {
            return;
        }
        if (view instanceof TextView) {
            try {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e(TAG, "hideZJSkipViews error: " + e.getMessage());
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                hideTextViews(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Takes the callback as an argument because on loadAd's early rejection path the callback
     * field has not been stored yet.
     */
    public final void onLoadFailed(Activity activity, AdCallback adCallback) {
        active = false;
        release2();
        if (adCallback != null) {
            adCallback.onError();
        }
    }

    @Override
    public void release() {
        // Does nothing before an ad has loaded or after teardown, because only a valid load sets
        // active.
        if (active) {
            release2();
        }
    }

    /**
     * Teardown order: drop handler messages and the hiding loop, cancel the timer, destroy the SDK
     * ad, then empty the container. Exceptions are logged or swallowed so active still ends false.
     * started is left as it is.
     */
    public final void release2() {
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        pendingRunnable = null;
        cancelCountdown();
        if (movieAd != null) {
            try {
                movieAd.onDestroy();
            } catch (Exception e) {
                Log.e(TAG, "Patch|ZJ|cleanup_error: " + e.getMessage());
            }
            movieAd = null;
        }
        if (container != null) {
            try {
                container.removeAllViews();
            } catch (Exception ignored) {
            }
        }
        active = false;
    }

    @Override
    public void loadAd(MediaView mediaView, TextView vipTextView1, TextView countdownView, Activity activity, AdCallback adCallback) {
        // Rejects the call when a load was already attempted, the manager is not ready, the
        // position id is empty or there is no MediaView.
        if (started || !ZjAdManager.getInstance().isReady() || TextUtils.isEmpty(AdConfig.patchPosId) || mediaView == null) {
            AdTrace.logWithPosId("Patch|ZJ", "fail", AdConfig.patchPosId, activity, "reason=ZJ_unavailable_or_tried");
            active = false;
            onLoadFailed(activity, adCallback);
            return;
        }

        started = true;
        ViewGroup zjContainer = findContainer(mediaView);
        final ViewGroup finalContainer = zjContainer != null ? zjContainer : mediaView;
        container = finalContainer;
        callback = adCallback;
        vipTextView = vipTextView1;
        countdownView2 = countdownView;
        // A tagged container replaces the MediaView as the ad's host: the container is shown and
        // the MediaView hidden.
        if (zjContainer != null) {
            zjContainer.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
        }

        AdTrace.logWithPosId("Patch|ZJ", "try", AdConfig.patchPosId, activity,
                zjContainer != null ? "container=zj" : "container=mediaView");
        ZJMovieAd.loadAd(activity, AdConfig.patchPosId, false, new ZJMovieAdLoadListener() {
            @Override
            public void onAdLoaded(ZJMovieAd ad) {
                if (ad == null || !ad.isValid()) {
                    AdTrace.logWithPosId("Patch|ZJ", "fail", AdConfig.patchPosId, activity, "reason=ad_invalid");
                    onLoadFailed(activity, adCallback);
                    return;
                }

                AdTrace.logWithPosId("Patch|ZJ", "loaded", AdConfig.patchPosId, activity, null);
                // Per-ad state is reset here, not in loadAd, so it only applies to an ad that
                // arrived valid.
                active = true;
                movieAd = ad;
                completed2 = false;
                shown = false;
                skippable = false;

                ad.setInteractionListener(new ZJMovieInteractionListener() {
                    @Override
                    public void onMovieAdShow() {
                        AdTrace.logWithPosId("Patch|ZJ", "show", AdConfig.patchPosId, activity, null);
                        if (callback != null) {
                            callback.onAdRender();
                        }
                        // The countdown and the hiding loop start only when the SDK reports the
                        // show, not when the ad loads.
                        startCountdown();
                        startHidingLoop();
                    }

                    @Override
                    public void onMovieAdClick() {
                        AdTrace.logWithPosId("Patch|ZJ", "click", AdConfig.patchPosId, activity, null);
                    }

                    @Override
                    public void onMovieAdClose() {
                        AdTrace.logWithPosId("Patch|ZJ", "close", AdConfig.patchPosId, activity, null);
                        // Once completed2 is set, this close sends no onClose and calls no
                        // release2; the result comes from closeAd or from the timer's onFinish.
                        if (completed2) {
                            return;
                        }
                        if (callback != null) {
                            callback.onClose();
                        }
                        release2();
                    }

                    @Override
                    public void onMovieAdCompleted() {
                        AdTrace.logWithPosId("Patch|ZJ", "completed", AdConfig.patchPosId, activity, null);
                        completed2 = true;
                    }

                    @Override
                    public void onMovieAdRenderFailed(int errorCode, String errorInfo) {
                        AdTrace.logWithPosId("Patch|ZJ", "render_fail", AdConfig.patchPosId, activity,
                                "code=" + errorCode + " msg=" + errorInfo);
                        onLoadFailed(activity, adCallback);
                    }

                    @Override
                    public int getSkipTime(int defaultTime) {
                        AdTrace.logWithPosId("Patch|ZJ", "getSkipTime", AdConfig.patchPosId, activity,
                                "default=" + defaultTime + " return=" + SKIP_SECONDS);
                        // Overrides the SDK's default skip time with SKIP_SECONDS, so the SDK and
                        // this class's countdown agree on 5 s.
                        return SKIP_SECONDS;
                    }
                });
                ad.show(activity, finalContainer);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                AdTrace.logWithPosId("Patch|ZJ", "fail", AdConfig.patchPosId, activity,
                        "code=" + errorCode + " msg=" + errorInfo);
                onLoadFailed(activity, adCallback);
            }
        });
    }

    /**
     * Restarts from zero each time: it cancels any old timer, clears skippable and shows 30 s on
     * the VIP text and 5 on the skip countdown before the first tick.
     */
    public final void startCountdown() {
        cancelCountdown();
        skippable = false;
        updateVipText((int) (DURATION_MS / 1000));
        if (countdownView2 != null) {
            countdownView2.setVisibility(View.VISIBLE);
            countdownView2.setText(String.format(Locale.getDefault(), "%d 秒可关闭", SKIP_SECONDS));
        }

        countdownTimer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long elapsed = DURATION_MS - millisUntilFinished;
                // Once skippable is true it stays true, so every later tick hides the countdown
                // and calls the close dialog's show again.
                if (elapsed >= SKIP_READY_MS || skippable) {
                    skippable = true;
                    if (countdownView2 != null) {
                        countdownView2.setVisibility(View.GONE);
                    }
                    if (listener2 != null) {
                        listener2.show();
                    }
                } else if (countdownView2 != null) {
                    countdownView2.setVisibility(View.VISIBLE);
                    // Example: millisUntilFinished 28800 gives elapsed 1200, and (1200 - 5000) /
                    // 1000 truncates to -3, so abs shows 3.
                    int skipRemain = (int) Math.abs((elapsed - SKIP_READY_MS) / 1000);
                    countdownView2.setText(String.format(Locale.getDefault(), "%d 秒可关闭", skipRemain));
                }

                // Truncates, so 12400 ms left shows 12.
                int remainSeconds = (int) (millisUntilFinished / 1000);
                updateVipText(remainSeconds);
            }

            @Override
            public void onFinish() {
                // Reaching 30 s counts as completion: onShow is reported, then everything is torn
                // down.
                updateVipText(0);
                completed2 = true;
                finishShow();
                release2();
            }
        };
        countdownTimer.start();
    }

    /**
     * Reposts itself every 100 ms while active; the chain stops on its own once active is false,
     * and release2 also removes it.
     */
    public final void startHidingLoop() {
        stopHidingLoop();
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                hideTextViews(container);
                if (active && handler2 != null) {
                    handler2.postDelayed(this, 100L);
                }
            }
        };
        handler2.post(pendingRunnable);
    }

    public final void stopHidingLoop() {
        if (pendingRunnable != null && handler2 != null) {
            handler2.removeCallbacks(pendingRunnable);
        }
        pendingRunnable = null;
    }

    @Override
    public void setCloseDialog(SelfRenderVideoAd.CloseDialog closeDialog) {
        super.setCloseDialog(closeDialog);
        listener2 = closeDialog;
    }

    /**
     * For seconds 30 the text reads "30 秒    开通VIP免广告". The span colors from 开通 to the end of 广告
     * (indexOf plus 2 characters) in HIGHLIGHT_COLOR. The view is hidden at 0 or below.
     */
    public final void updateVipText(int seconds) {
        if (vipTextView == null) {
            return;
        }
        vipTextView.setVisibility(View.VISIBLE);
        String text = String.format(Locale.getDefault(), "%d 秒    开通VIP免广告", seconds);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf("开通");
        int end = text.indexOf("广告") + 2;
        if (start >= 0 && end > start) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vipTextView.setText(spannable);
        if (seconds <= 0) {
            vipTextView.setVisibility(View.GONE);
        }
    }
}
