/*
 * Loads an API-served reward video ad, shows it in a dialog, counts down a forced viewing time and
 * reports load, play, expose, click, skip, close, reward and bidding events to the optional
 * listeners. loadAd builds a RewardVideoAdView, fills its texts and icon, and hands it the video
 * URL with a PlayerListener. onPlayerReady marks the ad ready and, unless preloading, shows it at
 * once; otherwise showAd later plays it, opens the RewardDialog and starts the per-second
 * countdown. Pausing the host, the skip prompt and closing stop that countdown; resuming restarts
 * it from the saved remainder. Boolean flags keep load success or failure, play completion and the
 * reward from being reported twice.
 */
package com.zj.ada.ys.biz.loader.api

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.bumptech.glide.Glide
import com.zj.ada.ads.AdInfoProvider
import com.zj.ada.ads.Disposable
import com.zj.ada.ads.LogAppender
import com.zj.ada.ads.PlayerListener
import com.zj.ada.ads.PreInitListener
import com.zj.ada.ads.RewardDialog
import com.zj.ada.ads.VideoPlayerController
import com.zj.ada.ads.toJson
import com.zj.ada.ys.R
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.loader.view.template.reward.RewardVideoAdView
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as the loader, as its own bidding listener (forwarding to rtbBiddingListener) and as a
 * preload result holder exposed through slotType, title and count.
 */
class RewardApiAdLoader(
    val context: Context,
    val advertisementInfo: AdvertisementInfo,
    private val bid: String,
    var adLoaderListener: AdLoaderListener?,
    var rewardAdListener: RewardAdListener?,
    val rtbBiddingListener: RTBBiddingAdListener?,
    var preload: Boolean,
    val isRtb: Boolean
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener, AdInfoProvider, PreInitListener {

    private var rewardVideoAdView: VideoPlayerController? = null    // 视频广告 View

    var loadStarted = false                                     // 受控开关: 是否已发起本轮广告请求
    var loadFinished = false                                    // 受控开关: 是否完成本轮放广告响应
    /**
     * Forced seconds still to watch before the reward; decremented once per countdown tick and
     * kept across pauses, so a restarted countdown continues where it stopped.
     */
    private var rewardRemainder = advertisementInfo.forceDuration// 奖励本轮剩余时长
    private var countdownDisposable: Disposable? = null         // 倒计时计时器
    private var pausedByHost = false                            // 受控开关: 渲染广告 View 时组件是否暂停计时
    private var isSkipped = false                               // 受控开关: 渲染广告 View 的过程中是否触发跳过
    private var playEnded = false                               // 受控开关: 本轮播放是否已完成
    var isReady = false                                         // 受控开关: 本轮广告是否完成渲染、可被展示
    var isShown = false                                         // 受控开关: 本轮广告是否已被展示
    private var rewardGiven = false                             // 受控开关: 是否给过奖励

    private var rewardDialog: Dialog? = null                    // 奖励弹窗

    /**
     * Zero means no loss has been reported yet; onBiddingAdLoss reports only while it is zero, and
     * onBiddingAdWin resets it.
     */
    private var biddingLossReason = 0
    private var biddingWinPrice = 0.0                           // 竞胜价格, 非 0 表示已处理过竞胜
    private var winBidderType = 0
    private var preInitListener: PreInitListener? = null
    /**
     * 1 before any preload result, 2 after onPreLoadFail, 3 after onPreLoadSuccess; read back
     * through count.
     */
    private var preLoadState = 1
    private var preLoadErrorCode = DEFAULT_CODE
    private var preLoadErrorMsg: String? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Returns the last preload error code, DEFAULT_CODE until onPreLoadFail runs.
     */
    override val slotType: Int
        get() = preLoadErrorCode

    /**
     * Stores the failure before forwarding, so it stays readable through count, title and slotType
     * even if no preInitListener is set yet.
     */
    override fun onPreLoadFail(code: Int, errorMsg: String) {
        preLoadState = 2
        preLoadErrorCode = code
        preLoadErrorMsg = errorMsg
        preInitListener?.onPreLoadFail(code, errorMsg)
    }

    override fun onPreLoadSuccess(adView: View?) {
        preLoadState = 3
        preInitListener?.onPreLoadSuccess(adView)
    }

    /**
     * Null until a preload failure stores its message.
     */
    override val title: String?
        get() = preLoadErrorMsg

    override val count: Int
        get() = preLoadState

    /**
     * Acts only on the first call while valid; loadStarted is set before any failure return, so a
     * failed load is never retried on this instance.
     */
    override fun loadAd() {
        AdLogger.log("RewardApiAdLoader, loadAd, loadIn: $loadStarted, loadOut: $loadFinished, valid: $valid")
        if (!loadStarted && valid) {
            loadStarted = true
            if (isRtb) {
                adLoaderListener?.onRtbAdLoadStart(advertisementInfo)
            } else {
                adLoaderListener?.onAdLoadStart()
            }
            // The view is built on the application context; the Activity is only used later for
            // the dialogs.
            val appContext = context.applicationContext
            val adView = RewardVideoAdView(appContext, preload)
            val url = advertisementInfo.adVideoUrl
            // A missing URL is reported as bidding loss reason 5 and load failure code 12;
            // notifyLoadFail sets loadFinished, so clear() will not report it again.
            if (url.isNullOrEmpty()) {
                AdLogger.log("RewardApiAdLoader, url is empty")
                onBiddingAdLoss(5)
                notifyLoadFail(12, "url is empty")
                return
            }

            val adTitle = advertisementInfo.adTitle                 // 广告标题
            val adContent = advertisementInfo.adContent             // 广告副标题
            val adLabel = advertisementInfo.adTip                   // 广告标签描述
            val shopName = advertisementInfo.iconCopywriting        // 跳转标签文案
            val iconUrl = advertisementInfo.icon                    // 跳转标签图标
            LogAppender.appendAndLog(StringBuilder().append("RewardVideoAdView, updateRemark title:").append(
                adTitle).append(", context:").append(adContent).append(", tip:").append(adLabel).append(", iconCopywriting:").append(
                shopName
            ).append(", iconUrl:"), iconUrl)
            // Text and icon failures are only printed, so playback still goes ahead without them.
            try {
                adView.titleTv.text = adTitle            // 广告标题
                adView.contentTv.text = adContent        // 广告副标题
                if (!adLabel.isNullOrEmpty()) {
                    adView.adLabelTv.text = adLabel     // 广告标签描述
                }
                if (!shopName.isNullOrEmpty()) {
                    adView.shopTv.text = shopName        // 广告跳转标签
                }
                if (!iconUrl.isNullOrEmpty()) {
                    adView.iconView.visibility = View.VISIBLE
                    Glide.with(adView.context).load(iconUrl).into(adView.iconView)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Hands the view the remaining forced time; the countdown calls seekTo again with each
            // new remainder.
            adView.seekTo(rewardRemainder)

            AdLogger.log("RewardApiAdLoader, onAdLoaded")
            val playerListener = object : PlayerListener {
                override fun onPlayerReady() {
                    AdLogger.log("RewardApiAdLoader, onPlayerReady, isReady: $isReady")
                    // Guarded by isReady, so repeated ready callbacks report load success once;
                    // playEnded is reset so completion can be reported for this play.
                    if (!isReady) {
                        isReady = true
                        playEnded = false
                        loadFinished = true
                        // The RTB path also records preload success (state 3) for anyone reading
                        // count.
                        if (isRtb) {
                            adLoaderListener?.onRtbAdLoadSuccess(null, advertisementInfo)
                            onPreLoadSuccess(null)
                        } else {
                            adLoaderListener?.onAdLoadSuccess(null)
                        }
                        rewardAdListener?.onADLoad()
                        // Auto-show when not preloading and the constructor context is an
                        // Activity, taking the same steps as showAd; isShown blocks a second show.
                        if (!preload && !isShown && context is Activity) {
                            isShown = true
                            rewardVideoAdView?.play()
                            showRewardDialog(context, adView)
                            startCountDown()
                            notifyExpose()
                        }
                    }
                }

                override fun onPlayerStart() {
                    AdLogger.log("RewardApiAdLoader, onPlayerStart")
                    // Start is reported only once the ad is shown, so playback during preloading
                    // stays silent.
                    if (isShown) {
                        adLoaderListener?.onAdSdkPlayStart()
                        rewardAdListener?.onVideoStart()
                    }
                }

                override fun onPlayerEnded() {
                    AdLogger.log("RewardApiAdLoader, onPlayerEnded, hasPlayEnd: $playEnded")
                    if (!playEnded) {
                        playEnded = true
                        adLoaderListener?.onAdSdkPlayComplete()
                        rewardAdListener?.onVideoComplete()
                    }
                }

                // Load errors count as bidding loss reason 5, fall back to a default message and
                // release the view.
                override fun onLoadError(code: Int, msg: String?) {
                    AdLogger.log("RewardApiAdLoader, onLoadError, code: $code, msg: $msg")
                    onBiddingAdLoss(5)
                    notifyLoadFail(code, msg ?: "广告加载失败")
                    adView.release()
                }

                // Player errors are reported as render failures rather than load failures, so
                // loadFinished is left unchanged.
                override fun onPlayerError(code: Int, msg: String?) {
                    AdLogger.log("RewardApiAdLoader, onPlayerError, code: $code, msg: $msg")
                    onBiddingAdLoss(5)
                    val errorMsg = msg ?: "广告播放异常"
                    AdLogger.log("RewardApiAdLoader onVideoFailed $code $errorMsg")
                    adLoaderListener?.onAdRenderFail(advertisementInfo, code, errorMsg)
                    rewardAdListener?.onVideoFailed(code, errorMsg)
                    adView.release()
                }
            }
            adView.onAdLoaded(url, playerListener)
            rewardVideoAdView = adView
        }
    }

    /**
     * A null Activity is reported as render failure code 7 to both listeners.
     */
    override fun showAd(activity: Activity?) {
        if (activity == null) {
            AdLogger.log("RewardApiAdLoader, showAd return, activity is null")
            AdLogger.log("RewardApiAdLoader onShowError msg:activity is null")
            adLoaderListener?.onAdRenderFail(advertisementInfo, 7, "api广告渲染失败:activity is null")
            rewardAdListener?.onVideoFailed(7, "api广告渲染失败:activity is null")
            return
        }
        val adView = rewardVideoAdView
        AdLogger.log("RewardApiAdLoader, showAd valid: $valid, isReady: $isReady, isShow: $isShown")
        // Calls made before the ad is ready, after it was shown, or after invalidation do nothing.
        if (valid && isReady && !isShown && adView != null) {
            // Clearing preload makes hostPause and hostResume manage the countdown and stops
            // onBiddingAdLoss from reporting.
            preload = false
            isShown = true
            rewardVideoAdView?.play()
            showRewardDialog(activity, adView)
            startCountDown()
            notifyExpose()
        }
    }

    /**
     * This and the following plain overrides forward to the EzvizAdLoader defaults.
     */
    override val adView: View?
        get() = super<EzvizAdLoader>.adView

    override val nativeAdInfo: EzvizNativeAdInfo?
        get() = super<EzvizAdLoader>.nativeAdInfo

    /**
     * Called directly by both show paths; RTB reports the player view with the ad info, otherwise
     * a plain expose.
     */
    private fun notifyExpose() {
        AdLogger.log("RewardApiAdLoader, exposeTimer timeout")
        if (isRtb) {
            adLoaderListener?.onRtbLoadDetectExposed(rewardVideoAdView?.playerView, advertisementInfo)
        } else {
            adLoaderListener?.onAdSdkExpose()
        }
        rewardAdListener?.onADExpose()
    }

    /**
     * Wires the controller's sub-views first, then shows the RewardDialog around playerView; it is
     * non-cancelable, so the back key cannot dismiss it.
     */
    private fun showRewardDialog(activity: Activity, rewardAdView: VideoPlayerController) {
        AdLogger.log("RewardApiAdLoader, showRewardDialog")
        // The player and cover views both report an ad click.
        rewardAdView.playerView.setOnClickListener { view ->
            AdLogger.log("RewardApiAdLoader, onAdSdkClick")
            if (isRtb) {
                adLoaderListener?.onRtbAdClick(advertisementInfo)
            } else {
                adLoaderListener?.onAdSdkClick()
            }
        }
        rewardAdView.loadingView.setOnClickListener { view ->
            AdLogger.log("RewardApiAdLoader, switchVoice")
            rewardAdView.showControls()
        }
        rewardAdView.coverView.setOnClickListener { view ->
            AdLogger.log("RewardApiAdLoader, onAdShop")
            if (isRtb) {
                adLoaderListener?.onRtbAdClick(advertisementInfo)
            } else {
                adLoaderListener?.onAdSdkClick()
            }
        }
        // Skip pauses the countdown, then asks for confirmation; the skip handler is bound to the
        // negative button and the resume handler to the positive one.
        rewardAdView.controlView.setOnClickListener { view ->
            AdLogger.log("RewardApiAdLoader, onAdSkip showCloseDialog")
            stopCountDown()
            val yesListener = DialogInterface.OnClickListener { dialog, which ->
                AdLogger.log("RewardApiAdLoader, onAdSkip")
                // Skipping releases the view without restarting the countdown, so no reward is
                // given if time remained.
                isSkipped = false
                rewardAdListener?.onVideoSkip()
                adLoaderListener?.onAdSkip()
                rewardAdView.release()
            }
            // Resuming restarts the countdown; stopCountDown nulled the timer, so startCountDown
            // can create a new one.
            val noListener = DialogInterface.OnClickListener { dialog, which ->
                AdLogger.log("RewardApiAdLoader, onAdDismiss")
                isSkipped = false
                dialog?.dismiss()
                rewardVideoAdView?.hideControls()
                startCountDown()
            }
            AdLogger.log("AdViewUtils, showCloseDialog")
            try {
                val wrapper = ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                AlertDialog.Builder(wrapper).setMessage(R.string.zjadc_ad_reward_close_msg)
                    .setNegativeButton(R.string.zjadc_ad_reward_close_cancel, yesListener)
                    .setPositiveButton(R.string.zjadc_ad_reward_close_confirm, noListener)
                    .setCancelable(false).show()
            } catch (exception: Exception) {
                exception.printStackTrace()
                // 弹窗无法展示时直接按跳过处理
                yesListener.onClick(null, 0)
            }
            // While true, hostResume leaves the countdown stopped.
            isSkipped = true
        }
        // The error view acts as close: reports onADClose with the bid and releases the view.
        rewardAdView.errorView.setOnClickListener { view ->
            AdLogger.log("RewardApiAdLoader, onAdClose")
            rewardAdListener?.onADClose(bid)
            adLoaderListener?.onAdClose(rewardAdView.errorView)
            rewardAdView.release()
        }
        rewardDialog = RewardDialog(activity, rewardAdView.playerView)
        rewardDialog?.setCancelable(false)
        rewardDialog?.show()
    }

    override fun registerViews(
        activity: Activity?,
        adContainer: ViewGroup?,
        viewList: List<View>?,
        ignoreViewList: List<View>?,
        rtbClickListener: View?
    ) {
        super<EzvizAdLoader>.registerViews(activity, adContainer, viewList, ignoreViewList, rtbClickListener)
    }

    override fun registerViews(
        activity: Activity?,
        adContainer: ViewGroup?,
        viewList: List<View>?,
        ignoreViewList: List<View>?,
        videoViewList: List<View>?,
        rtbClickListener: View?
    ) {
        super<EzvizAdLoader>.registerViews(activity, adContainer, viewList, ignoreViewList, videoViewList, rtbClickListener)
    }

    override fun onTotalTimeout() {
        super<EzvizAdLoader>.onTotalTimeout()
    }

    /**
     * An RTB level timeout is reported as loss reason 2.
     */
    override fun onRtbLevelTimeout() {
        AdLogger.log("RewardApiAdLoader, onRtbLevelTimeout")
        onBiddingAdLoss(2)
    }

    override fun isAdReady(): Boolean {
        return super<EzvizAdLoader>.isAdReady()
    }

    override fun onRtbAdShow(targetActivity: Activity?) {
        super<EzvizAdLoader>.onRtbAdShow(targetActivity)
    }

    override fun showAd(activity: Activity?, rootView: ViewGroup) {
        super<EzvizAdLoader>.showAd(activity, rootView)
    }

    override fun showRtbAd(activity: Activity?, preloadContainer: ViewGroup) {
        super<EzvizAdLoader>.showRtbAd(activity, preloadContainer)
    }

    /**
     * Reports only while preloading, after loading began, and only the first reason: loss(5) then
     * loss(2) sends reason 5 alone.
     */
    override fun onBiddingAdLoss(reason: Int, winPrice: Double, adInfo: AdvertisementInfo?) {
        if (!preload || !loadStarted || biddingLossReason != 0) {
            return
        }
        AdLogger.log("RewardApiAdLoader, onBiddingAdLoss reason:$reason")
        biddingLossReason = reason
        // The winner's ad type, or 0 when no winning ad info is given.
        winBidderType = adInfo?.adType ?: 0
        // Keys go in insertion order: WIN_PRICE, LOSS_REASON, WIN_BIDDER.
        val gmParam = LinkedHashMap<String, Any>()
        gmParam["WIN_PRICE"] = winPrice
        gmParam["LOSS_REASON"] = reason
        gmParam["WIN_BIDDER"] = winBidderType
        reportBiddingFailed(advertisementInfo, gmParam.toJson())
    }

    /**
     * The first nonzero price is kept; a 0.0 price does not block later calls.
     */
    override fun onBiddingAdWin(price: Double, adInfo: AdvertisementInfo?) {
        if (biddingWinPrice != 0.0) {
            return
        }
        AdLogger.log("RewardApiAdLoader, onBiddingAdWin")
        biddingLossReason = 0
        biddingWinPrice = price
        val gmParam = LinkedHashMap<String, Any>()
        // Prices are sent as truncated ints, e.g. a win price of 12.9 is sent as 12.
        gmParam["COST_PRICE"] = advertisementInfo.salePrice.toInt()
        gmParam["HIGHEST_LOSS_PRICE"] = biddingWinPrice.toInt()
        reportBiddingSuccess(advertisementInfo, gmParam.toJson())
    }

    /**
     * Restarts only for a non-preloaded ad paused by the host and not waiting on the skip prompt.
     */
    override fun hostResume() {
        AdLogger.log("RewardApiAdLoader, hostResume, preload: $preload, isSkip:$isSkipped, isPause: $pausedByHost")
        if (preload || isSkipped || !pausedByHost) {
            return
        }
        pausedByHost = false
        rewardVideoAdView?.hideControls()
        startCountDown()
    }

    /**
     * Ignored while preloading; otherwise marks the pause so hostResume knows to restart.
     */
    override fun hostPause() {
        AdLogger.log("RewardApiAdLoader, hostPause preload:$preload")
        if (!preload) {
            pausedByHost = true
            stopCountDown()
        }
    }

    override fun hostStart() {
        super<EzvizAdLoader>.hostStart()
    }

    override fun hostStop() {
        super<EzvizAdLoader>.hostStop()
    }

    override fun hostDestroy() {
        super<EzvizAdLoader>.hostDestroy()
    }

    override fun reportBiddingSuccess(advertisementInfo: AdvertisementInfo) {
        super<RTBBiddingAdListener>.reportBiddingSuccess(advertisementInfo)
    }

    /**
     * Records loss reason 0 on this loader's advertisementInfo before forwarding.
     */
    override fun reportBiddingSuccess(adInfo: AdvertisementInfo, extendParam: String?) {
        AdLogger.log("RewardApiAdLoader, reportBiddingSuccess")
        advertisementInfo.biddingLossReason = 0
        rtbBiddingListener?.reportBiddingSuccess(adInfo, extendParam)
    }

    override fun reportBiddingFailed(advertisementInfo: AdvertisementInfo) {
        super<RTBBiddingAdListener>.reportBiddingFailed(advertisementInfo)
    }

    /**
     * Copies the current loss reason onto this loader's advertisementInfo, not the passed adInfo,
     * before forwarding.
     */
    override fun reportBiddingFailed(adInfo: AdvertisementInfo, extendParam: String?) {
        AdLogger.log("RewardApiAdLoader, reportBiddingFailed reason:$biddingLossReason")
        advertisementInfo.biddingLossReason = biddingLossReason
        rtbBiddingListener?.reportBiddingFailed(adInfo, extendParam)
    }

    /**
     * Reports at most once and only while valid; the RTB path also stores the failure as preload
     * state 2.
     */
    private fun notifyLoadFail(code: Int, msg: String) {
        if (valid && !loadFinished) {
            loadFinished = true
            if (isRtb) {
                adLoaderListener?.onRtbAdLoadFail(code, msg, advertisementInfo)
                onPreLoadFail(code, msg)
            } else {
                adLoaderListener?.onAdLoadFail(code, msg)
            }
            rewardAdListener?.onError(code, msg)
        }
    }

    /**
     * Stops the countdown, which also pauses the video, and dismisses the dialog; the view itself
     * is released only by clear() or the skip and close handlers.
     */
    override fun closeAd() {
        AdLogger.log("RewardApiAdLoader, closeAd")
        stopCountDown()
        isSkipped = false
        rewardDialog?.dismiss()
        rewardDialog = null
    }

    /**
     * A load still in flight is reported as failure code 2 before the listeners are dropped; that
     * order lets the failure reach them.
     */
    override fun clear() {
        AdLogger.log("RewardApiAdLoader, clear, loadIn: $loadStarted, loadOut: $loadFinished, valid: $valid")
        closeAd()
        if (loadStarted && !loadFinished) {
            notifyLoadFail(2, "广告异常销毁")
        }
        rewardVideoAdView?.release()
        rewardAdListener = null
        adLoaderListener = null
        release()
    }

    private fun startCountDown() {
        // Zero when there is no view, which suppresses the countdown.
        val videoRemainder = rewardVideoAdView?.bufferedPosition ?: 0L  // 视频本轮剩余时长
        AdLogger.log("RewardApiAdLoader, startCountdown videoRemainder:$videoRemainder, rewardRemainder:$rewardRemainder")
        // The null check keeps a second timer from starting while one runs.
        if (videoRemainder > 0L && countdownDisposable == null) {
            countdownDisposable?.dispose()
            // Emits videoRemainder + 1 ticks one second apart: with bufferedPosition 5 and
            // rewardRemainder 3, there are 6 ticks and the remainder reaches 0 on the third.
            countdownDisposable = AdObservable.interval(0L, 1L, TimeUnit.SECONDS).take(videoRemainder + 1).subscribe({
                if (rewardRemainder > 0L) {
                    --rewardRemainder
                    rewardVideoAdView?.seekTo(rewardRemainder)
                    // rewardGiven keeps a restarted countdown from rewarding twice.
                    if (rewardRemainder == 0L && !rewardGiven) {
                        AdLogger.log("RewardApiAdLoader, onAdReward")
                        adLoaderListener?.onAdSdkReward()
                        rewardAdListener?.onReward(bid)
                        rewardGiven = true
                    }
                }
                val duration = rewardVideoAdView?.videoDuration ?: 0L
                val position = rewardVideoAdView?.videoCurrentPosition ?: 0L
                // Progress is reported only once both duration and position are positive.
                if (duration > 0L && position > 0L) {
                    adLoaderListener?.onAdSdkPlayProgress(duration, position)
                    rewardAdListener?.onVideoProgress(duration, position)
                }
            })
        }
    }

    /**
     * Also pauses the video; rewardRemainder is kept, so the next startCountDown continues from
     * it.
     */
    override fun stopCountDown() {
        AdLogger.log("RewardApiAdLoader, stopCountDown")
        rewardVideoAdView?.pause()
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    /**
     * Results that arrived earlier are not replayed; they stay readable through count, title and
     * slotType.
     */
    override fun setPreInitListener(preInitListener: PreInitListener?) {
        this.preInitListener = preInitListener
    }
}
