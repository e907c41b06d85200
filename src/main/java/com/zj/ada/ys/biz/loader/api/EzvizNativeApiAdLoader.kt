/*
 * Loads and shows one native ad described by an AdvertisementInfo, and reports each stage to an
 * AdLoaderListener, using the RTB callbacks or the plain SDK callbacks depending on the rtb flag.
 * loadAd reports success at once for a non-video ad, or asks EzvizAdResourceLoader to load the
 * video into a TextureView, and the video callbacks on this object then finish the load. showAd
 * builds a NativeAdView through AdViewUtils. registerViews wires the click and close listeners and
 * starts a polling exposure detector, which the host lifecycle methods stop and restart along with
 * playback. Boolean flags make each listener outcome fire at most once, and clear ends the
 * sequence by dropping the listener.
 */
package com.zj.ada.ys.biz.loader.api

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.zj.ada.ads.ActivityVisibility
import com.zj.ada.ads.AdClickListener
import com.zj.ada.ads.AdResourceDisplayParam
import com.zj.ada.ads.GsonHolder
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.view.NativeAdView
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.nativead.ApiEzvizNativeAdInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceDisplay
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.AdVideoLoadListener
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import com.zj.ada.ys.util.AdViewUtils
import java.util.concurrent.TimeUnit

/**
 * The activity Context is used both for the TextureView and for building the ad view. autoPlay is
 * passed in negated form inside the display parameters of the video load.
 */
class EzvizNativeApiAdLoader(
    private val activity: Context,
    private val advertisementInfo: AdvertisementInfo,
    private var listener: AdLoaderListener?,
    reportLevel: Int,
    loadParam: Int,
    renderTimeoutS: Int, private val rtbListener: RTBBiddingAdListener?,
    private var autoPlay: Boolean,
    private val rtb: Boolean
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener, AdVideoLoadListener, AdResourceLoadListener {

    /**
     * loadIn is set when loadAd starts. loadOut is set once a load outcome has been reported, and
     * from then on notifyLoadFailed does nothing.
     */
    private var loadIn = false
    private var loadOut = false
    private var nativeAdInfo: EzvizNativeAdInfo? = null
    private var adResourceDisplay: AdResourceDisplay? = null
    private var detectorSubscription: AdClickListener? = null
    /**
     * This flag is set only by the exposure detector, never by handleAdClick. It keeps the expose
     * callback to one call and stops hostResume from restarting the detector.
     */
    private var adClicked = false
    private var adRenderFail = false
    private var renderSuccessCalled = false
    private var adClosed = false
    private var isPause = false
    /**
     * Zero means no loss has been recorded yet. Only the first loss is kept, and onBiddingAdWin
     * resets it to zero.
     */
    private var lossReason = 0
    /**
     * Stays 0.0 until a win is reported, and this guards onBiddingAdWin against repeats.
     */
    private var highestLossPrice = 0.0
    private var winBidder = 0
    /**
     * Set by the first showAd call. It also stops onBiddingAdLoss from reporting once showing has
     * begun.
     */
    private var isStartShow = false
    private var viewRegistered = false
    private var adContainerView: ViewGroup? = null
    private var resultView: NativeAdView? = null
    /**
     * Built in registerViews, so that hostResume can restart the detector without registering the
     * views again.
     */
    private var startDetector: (() -> Unit)? = null
    private var detectorStopped = false

    override fun showAd(activity: Activity?, container: ViewGroup) {
        AdLogger.log(
            "EzvizNativeApiAdLoader, showAd, loadIn: " + loadIn + ", loadOut: " + loadOut + ", isStartShow:"
                    + isStartShow + ", valid: " + valid
        )
        // Any later call does nothing, even if the first attempt failed to render.
        if (isStartShow) {
            return
        }
        isStartShow = true
        // The same lazy creation happens in getNativeAdInfo, and whichever runs first decides
        // which adResourceDisplay the info object receives.
        if (nativeAdInfo == null) {
            nativeAdInfo = ApiEzvizNativeAdInfo(this, advertisementInfo, adResourceDisplay, listener)
        }
        val realAdInfo = nativeAdInfo
        // The local copy allows a smart cast. Code 7 is the error code this class uses for all of
        // its own render failures.
        if (realAdInfo == null) {
            notifyRenderFailed(7, "ad is null")
            return
        }
        try {
            val createdView = AdViewUtils.instance.createNativeAdView(
                this.activity,
                activity,
                this,
                advertisementInfo.adTemplateType,
                realAdInfo,
                this
            )
            val rootView = createdView.rootView
            // The container is emptied so that the new ad view is its only child.
            container.removeAllViews()
            container.addView(rootView)
            // Kept so that onResourceLoadSuccess can pass its root view to the listener and clear
            // can release it.
            resultView = createdView
        } catch (t: Exception) {
            AdLogger.log("EzvizNativeApiAdLoader, showAd, e:" + t.message)
            notifyRenderFailed(
                7,
                t.message
            )
        }
    }

    /**
     * Every click is forwarded, with no once-only guard, unlike exposure and close.
     */
    private fun handleAdClick(v: View) {
        AdLogger.log("EzvizNativeApiAdLoader, onAdClicked " + advertisementInfo.adTitle)
        if (rtb) {
            listener?.onRtbAdClick(advertisementInfo)
        } else {
            listener?.onAdSdkClick()
        }
    }

    private fun handleDislikeClick(closeView: View, containerView: View) {
        AdLogger.log("EzvizNativeApiAdLoader, 广告" + advertisementInfo.adTitle + "不喜欢点击")
        // Only the first dislike click reaches onAdClose, and clear also sets adClosed so that no
        // close is reported after it.
        if (!adClosed) {
            adClosed = true
            listener?.onAdClose(closeView)
        }
    }

    fun notifyLoadFailed(errorCode: Int, errorMsg: String?) {

        // A failure is dropped if a load outcome was already reported, so at most one load failure
        // ever reaches the listener.
        if (!valid || loadOut) {
            return
        }
        loadOut = true
        if (rtb) {
            listener?.onRtbAdLoadFail(
                errorCode,
                errorMsg, advertisementInfo
            )
        } else {
            listener?.onAdLoadFail(errorCode, errorMsg)
        }
    }

    fun notifyRenderFailed(errorCode: Int, errorMsg: String?) {
        AdLogger.log("EzvizNativeApiAdLoader onShowError, isAdRenderFail:$adRenderFail, msg:$errorMsg")
        // Only the first render failure is forwarded, whether it comes from showAd, registerViews
        // or onResourceLoadFail.
        if (adRenderFail) {
            return
        }
        adRenderFail = true
        listener?.onAdRenderFail(advertisementInfo, errorCode, "api广告渲染失败:$errorMsg")
    }

    override fun clear() {
        // This must run before loadOut is set and the listener is nulled below. Otherwise a load
        // still in progress would end without any failure callback.
        if (loadIn && !loadOut) {
            notifyLoadFailed(2, "广告异常销毁")
        }
        loadOut = true
        adClosed = true
        detectorSubscription?.cancel()
        adResourceDisplay?.release()
        adResourceDisplay = null
        // Dropping the listener silences every later callback from video or bidding events.
        listener = null
        resultView?.release()
        super.release()
    }

    /**
     * Only the detector and the container's children are removed, and no state flags are reset.
     */
    override fun closeAd() {
        AdLogger.log("EzvizNativeApiAdLoader, closeAd")
        detectorSubscription?.cancel()
        adContainerView?.removeAllViews()
    }

    override fun getNativeAdInfo(): EzvizNativeAdInfo? {
        if (nativeAdInfo == null) {
            nativeAdInfo = ApiEzvizNativeAdInfo(this, advertisementInfo, adResourceDisplay, listener)
        }
        return nativeAdInfo
    }

    override fun hostPause() {
        AdLogger.log("EzvizNativeApiAdLoader, hostPause")
        isPause = true
        adResourceDisplay?.pause()
    }

    override fun hostResume() {
        AdLogger.log("EzvizNativeApiAdLoader, hostResume isPause:$isPause")
        // Playback resumes only if hostPause paused it first.
        if (isPause) {
            isPause = false
            adResourceDisplay?.play()
        }
        // The detector is restarted only if hostStop stopped it and no exposure has been reported
        // yet.
        if (detectorStopped) {
            detectorStopped = false
            if (!adClicked && valid) {
                startDetector?.invoke()
            }
        }
    }

    override fun hostStop() {
        AdLogger.log("EzvizNativeApiAdLoader, hostStop")
        // The detector is stopped here and started again by hostResume, because registerViews
        // returns early once views are registered.
        detectorSubscription?.cancel()
        detectorStopped = true
    }

    override fun loadAd() {
        AdLogger.log("EzvizNativeApiAdLoader, loadAd loadIn:$loadIn, valid:$valid, isRTB:$rtb")
        // The load starts only once. A repeated call, or a call when valid is false, does nothing.
        if (!loadIn && valid) {
            loadIn = true
            if (rtb) {
                listener?.onRtbAdLoadStart(advertisementInfo)
            } else {
                listener?.onAdLoadStart()
            }
            // An ad counts as video if either field matches, so hasVideo 0 with adTemplateType 3
            // still loads a video.
            val hasVideo = advertisementInfo.hasVideo == 1 || advertisementInfo.adTemplateType == 3
            if (!hasVideo) {
                // A non-video ad is finished right away, with a null payload and nothing loaded.
                loadOut = true
                if (rtb) {
                    listener?.onRtbAdLoadSuccess(null, advertisementInfo)
                } else {
                    listener?.onAdLoadSuccess(null)
                }
            } else {
                val textureView = TextureView(activity)
                textureView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Completion arrives through onVideoLoadSuccess or onVideoLoadFail on this object,
                // and those callbacks set loadOut or report the failure.
                EzvizAdResourceLoader.instance.loadVideo(
                    textureView, advertisementInfo.adVideoUrl, this,
                    AdResourceDisplayParam(
                        false,
                        true,
                        true,
                        !autoPlay,
                        false, 17
                    )
                )
            }
        }
    }

    override fun onAdVideoPlayEnd(player: AdResourceDisplay) {
        AdLogger.log("EzvizNativeApiAdLoader, onAdVideoPlayEnd")
    }

    /**
     * This goes through notifyLoadFailed, so after a load outcome has already been reported a play
     * failure is silently ignored.
     */
    override fun onAdVideoPlayFail(errorCode: Int, errorMsg: String) {
        AdLogger.log("EzvizNativeApiAdLoader, onAdVideoPlayFail, errorCode: $errorCode, errorMsg: $errorMsg")
        notifyLoadFailed(errorCode, errorMsg)
    }

    override fun onAdVideoPlayStart(player: AdResourceDisplay) {
        AdLogger.log("EzvizNativeApiAdLoader, onAdVideoPlayStart")
    }

    override fun onBiddingAdLoss(reason: Int, highestLossPrice: Double, winBidInfo: AdvertisementInfo?) {
        // A loss counts only for an RTB ad whose load has started and which has not yet begun
        // showing.
        if (rtb && loadIn && !isStartShow) {
            // Only the first loss is reported. For example, after reason 2 from onRtbLevelTimeout,
            // a later reason-4 loss is ignored until a win resets lossReason.
            if (lossReason == 0) {
                AdLogger.log("EzvizNativeApiAdLoader, onBiddingAdLoss reason:$reason")
                lossReason = reason
                winBidder = winBidInfo?.adType ?: 0
                // A LinkedHashMap keeps the keys in insertion order in the JSON, as WIN_PRICE,
                // LOSS_REASON, WIN_BIDDER.
                val param = LinkedHashMap<String, Any>()
                param["WIN_PRICE"] = highestLossPrice
                param["LOSS_REASON"] = reason
                param["WIN_BIDDER"] = winBidder
                reportBiddingFailed(advertisementInfo, GsonHolder.toJson(param))
            }
        }
    }

    override fun onBiddingAdWin(highestLossPrice: Double, winBidInfo: AdvertisementInfo?) {
        // The win is reported once, while no earlier win price has been stored.
        if (rtb && this.highestLossPrice == 0.0) {
            AdLogger.log("EzvizNativeApiAdLoader, onBiddingAdWin")
            lossReason = 0
            this.highestLossPrice = highestLossPrice
            val param = LinkedHashMap<String, Any>()
            // toInt truncates the prices, so a salePrice of 12.9 is reported as 12.
            param["COST_PRICE"] = advertisementInfo.salePrice.toInt()
            param["HIGHEST_LOSS_PRICE"] = this.highestLossPrice.toInt()
            reportBiddingSuccess(advertisementInfo, GsonHolder.toJson(param))
        }
    }

    override fun onResourceLoadFail(errorCode: Int, errorMsg: String, adInfo: AdvertisementInfo?) {
        AdLogger.log("EzvizNativeApiAdLoader, onResourceLoadFail, code: $errorCode, msg: $errorMsg")
        onBiddingAdLoss(4)
        // Before any load outcome the error counts as a load failure. After one, it is reported as
        // a render failure instead.
        if (!loadOut) {
            notifyLoadFailed(errorCode, errorMsg)
        } else {
            notifyRenderFailed(errorCode, errorMsg)
        }
    }

    override fun onResourceLoadSuccess(width: Int, height: Int, adInfo: AdvertisementInfo?) {
        AdLogger.log("EzvizNativeApiAdLoader, onResourceLoadSuccess, width: $width, height: $height")
        // This is null if showAd has not built a view yet, and the listener receives it as it is.
        val realView = resultView?.rootView
        // Render success is reported once, even if resources load again.
        if (!renderSuccessCalled) {
            renderSuccessCalled = true
            listener?.onAdRenderSuccess(advertisementInfo, realView, width, height)
        }
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("EzvizNativeApiAdLoader, onRtbLevelTimeout")
        onBiddingAdLoss(2)
    }

    override fun onVideoLoadFail(errorCode: Int, errorMsg: String) {
        AdLogger.log("EzvizNativeApiAdLoader, onVideoLoadFail, errorCode: $errorCode, errorMsg: $errorMsg")
        notifyLoadFailed(errorCode, errorMsg)
    }

    override fun onVideoLoadSuccess(player: AdResourceDisplay, width: Int, height: Int) {
        AdLogger.log("EzvizNativeApiAdLoader, onVideoLoadSuccess, width: $width, height: $height")
        // Any earlier display is released before the new player is kept, so hostPause, hostResume
        // and clear act on the latest one.
        this.adResourceDisplay?.release()
        this.adResourceDisplay = player
        loadOut = true
        if (rtb) {
            listener?.onRtbAdLoadSuccess(null, advertisementInfo)
        } else {
            listener?.onAdLoadSuccess(null)
        }
    }

    override fun registerViews(
        activity: Activity?,
        adContainerView: ViewGroup?,
        imageViews: List<View>?,
        clickViews: List<View>?,
        creativeViews: List<View>?,
        closeView: View?
    ) {
        // Registration happens only once per loader.
        if (viewRegistered) {
            return
        }
        // This is set before the null check, so a failed registration can't be retried.
        viewRegistered = true
        // Only the container and the click views are required. The image views and the close view
        // are optional.
        if (adContainerView == null || clickViews == null) {
            notifyRenderFailed(7, "view is null")
            return
        }
        listener?.onRegisterViews(activity, adContainerView)
        this.adContainerView = adContainerView
        AdLogger.log("EzvizNativeApiAdLoader, registerViews image size:" + imageViews?.size + " click size:" + clickViews.size)
        clickViews.forEach { it.setOnClickListener { v -> handleAdClick(v) } }
        AdLogger.log("EzvizNativeApiAdLoader, registerViews isActivityVisible:" + if (activity != null) ActivityVisibility.isVisible(activity) else true)
        // The closure captures this call's container and image views, so later restarts poll the
        // same views.
        startDetector = {
        detectorSubscription?.cancel()
        // Poll every 500 ms until the container and the first image view are actually visible on screen
        detectorSubscription = subscribeAsync(
            AdObservable.interval(500, TimeUnit.MILLISECONDS).flatMap {
                val rect = Rect()
                val containerVisibility =
                    adContainerView.visibility == View.VISIBLE && adContainerView.isShown && adContainerView.getGlobalVisibleRect(
                        rect
                    )
                val childCount = adContainerView.childCount

                var imageVisibility = true
                if (!imageViews.isNullOrEmpty()) {
                    // With no image views, only the container decides visibility.
                    imageVisibility = imageViews[0].visibility == View.VISIBLE && imageViews[0].isShown
                }
                AdLogger.log(
                    "EzvizNativeApiAdLoader, onDetector childCount:" + childCount +
                            ", containerVisibility:" + containerVisibility + ", imageVisibility:" + imageVisibility
                )
                // All four checks must pass. For example, a shown container with one child whose
                // visible rect is 0×100 has area 0, so polling continues.
                if (imageVisibility && containerVisibility && childCount > 0 && rect.width() * rect.height() > 0) {
                    return@flatMap AdObservable.just(true)
                }
                // An empty result emits nothing, so the tick is skipped and polling goes on.
                AdObservable.empty<Boolean>()
            }
        ) {
            // Cancelling on the first match stops polling, so each detector run reports at most
            // one exposure.
            detectorSubscription?.cancel()
            AdLogger.log("EzvizNativeApiAdLoader, onAdShow isAdExpose:$adClicked, isAdRenderFail:$adRenderFail")
            if (!adClicked) {
                adClicked = true
                if (rtb) {
                    listener?.onRtbLoadDetectExposed(null, advertisementInfo)
                } else {
                    listener?.onAdSdkExpose()
                }
            }
        }
        }
        // Detection starts at once. hostStop and hostResume stop and restart it later.
        startDetector?.invoke()
        // The close view is the first argument to handleDislikeClick, and the clicked view is the
        // second.
        closeView?.setOnClickListener { v -> handleDislikeClick(closeView, v) }
    }

    override fun reportBiddingFailed(adInfo: AdvertisementInfo, callJson: String?) {
        AdLogger.log("EzvizNativeApiAdLoader, reportBiddingFailed reason:$lossReason")
        // The stored lossReason is written onto the ad info before it is forwarded to rtbListener.
        adInfo.biddingLossReason = lossReason
        rtbListener?.reportBiddingFailed(adInfo, callJson)
    }

    override fun reportBiddingSuccess(adInfo: AdvertisementInfo, callJson: String?) {
        AdLogger.log("EzvizNativeApiAdLoader, reportBiddingSuccess")
        // A win clears any loss reason left on the ad info before it is forwarded.
        adInfo.biddingLossReason = 0
        rtbListener?.reportBiddingSuccess(adInfo, callJson)
    }

    companion object

}
