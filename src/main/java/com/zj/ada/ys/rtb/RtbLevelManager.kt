/*
 * Runs tiered real-time bidding for one ad slot. Each level's candidates load in parallel through
 * per-channel loaders, and their prices are compared against a highest bid kept across all levels.
 * Loaders call back into this class, and the defaultAdv value on each ad info sends the callback
 * down the fallback, clientBidding or level path. A separate clientBidding round started by
 * loadAds(type, size) feeds the same highest-bid record, and a level that ends first waits for it
 * through isRtbFinish and isReady. Level timers, a fixed clientBidding timer and an external
 * total-timeout flag cut rounds short, and clear disposes the timers and loaders.
 */
package com.zj.ada.ys.rtb

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import com.zj.ada.ads.AdClickListener
import com.zj.ada.ads.AdDisplayController
import com.zj.ada.ads.AdInfoProvider
import com.zj.ada.ads.PreInitListener
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.biz.manager.AdLoaderManager
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkBiddingManager
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.AdVideoDownloadListener
import com.zj.ada.ys.rx.AdObservable
import com.zj.ada.ys.util.AdUtils

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Passes itself to every loader it creates, as both the load listener and the bidding listener,
 * and serves the caller as the display controller for the winner or the fallback ad. activity is
 * only a Context and is cast to Activity just before showing. The container, loadOnly and the
 * listeners are handed through to loaders or used in showAdInternal.
 */
class RtbLevelManager(
    private val activity: Context,
    private val container: ViewGroup?,
    private val loadOnly: Boolean,
    private val nativeAdType: NativeAdType,
    private val param: EzvizAdParam,
    private val adListener: AdLoaderListener?,
    private val rewardAdListener: RewardAdListener?,
    private var resourceLoadListener: AdResourceLoadListener?,
    private var detectorListener: AdDetectorListener?,
    private var preInitListener: PreInitListener?,
    private val logger: EzvizAdLogger?,
    private val mainHandler: Handler,
    private val adVideoDownloadListener: AdVideoDownloadListener
) : BaseTaskManager(), AdLoaderListener, RTBBiddingAdListener, AdDisplayController {

    // rtb竞价loader
    private val rtbLoaders = mutableMapOf<String, EzvizAdLoader>()

    // 是否Rtb竞价层完成
    private var rtbFinished: Boolean = false

    // 当前竞价类型与层级
    private var rtbType: EzvizAdType? = null
    /**
     * Set from the argument of onAdsLoaded; in this class it only appears in log text.
     */
    private var levelIndex: Int = 0

    // 当前层是否超时
    private var levelTimeout = false

    // 当前层级超时定时器
    private var levelTimeoutTimer: AdClickListener? = null
    // 当前层级广告索引
    private var adIndex: Int = 0

    // 当前层级参与竞价的广告
    private val levelAdInfos = mutableListOf<AdvertisementInfo>()
    // 当前层级竞价成功的广告
    private val rtbWonAdInfos = mutableListOf<AdvertisementInfo>()
    // 当前最高单价广告
    private var maxPriceAdInfo: AdvertisementInfo? = null
    // 当前最高价加载器
    private var maxPriceLoader: EzvizAdLoader? = null

    // 兜底广告加载器
    private var defaultLoader: EzvizAdLoader? = null
    // 兜底广告信息
    private var defaultAdInfo: AdvertisementInfo? = null

    // 当前已展示的广告
    private var showingAdInfo: AdvertisementInfo? = null
    // 次高价单
    private var secondPriceAdInfo: AdvertisementInfo? = null

    // 是否全局超时
    private var totalTimeout = false
    // 是否Rtb并行层完成
    private var isRtbFinish = false

    // clientBidding是否已超时
    private var clientBiddingTimeOut = false
    // clientBidding竞价层超时定时器
    private var clientBiddingTimer: AdClickListener? = null
    // clientBidding广告索引
    private var clientBiddingIndex: Int = 0
    // clientBidding参与广告
    private val clientBiddingInfos = mutableListOf<AdvertisementInfo>()
    // clientBidding加载器
    private val clientBiddingLoaders = mutableMapOf<String, EzvizAdLoader>()

    /**
     * 更新全局最高价
     *
     * @param adInfo 广告信息
     * @param loader 加载器
     */
    private fun updateMaxPrice(adInfo: AdvertisementInfo, loader: EzvizAdLoader?) {
        // Keeps the highest bid across levels and the clientBidding round. Branches are tried in
        // order, so the first match wins. Example: leader A at 5.0 with an order. B at 8.0 with an
        // order takes the third branch: A's loader gets a loss at 8.0 and A becomes the second
        // price. C at 6.0 then takes the loss branch at price 8.0 and replaces A as second price,
        // since 6.0 > 5.0.
        val maxSalePrice = maxPriceAdInfo?.salePrice ?: 0.0
        val curSalePrice = adInfo.salePrice
        // The first bid with a positive price becomes the leader. A zero or negative first bid
        // instead falls through to the loss branch, with price 0.0 and a null winner.
        if ( maxPriceAdInfo == null && curSalePrice > 0) {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, 所有层级竞价最高广告位空，默认赋值为当前层级竞价成功广告")
            maxPriceAdInfo = adInfo
            maxPriceLoader = loader
        } else if(maxPriceAdInfo?.adOrderId.isNullOrEmpty() && !adInfo.adOrderId.isNullOrEmpty() && curSalePrice > 0) {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, clientBidding竞价最高广告位无订单，默认赋值为当前层级竞价成功广告")
            maxPriceLoader?.clear()
            maxPriceAdInfo = adInfo
            maxPriceLoader = loader
        } else if (!adInfo.adOrderId.isNullOrEmpty() && curSalePrice > maxSalePrice) {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, 当前层级竞价成功广告:当前价>最高价, 重新赋值")
            if (maxPriceLoader is RTBBiddingAdListener) {
                (maxPriceLoader as RTBBiddingAdListener).onBiddingAdLoss(1, curSalePrice, adInfo)
            }
            secondPriceAdInfo = maxPriceAdInfo
            maxPriceLoader?.clear()
            maxPriceAdInfo = adInfo
            maxPriceLoader = loader
        } else if (maxPriceAdInfo?.adOrderId.isNullOrEmpty() && curSalePrice > maxSalePrice) {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, 当前层级竞价成功广告:当前价>最高价, 重新赋值")
            if (maxPriceLoader is RTBBiddingAdListener) {
                (maxPriceLoader as RTBBiddingAdListener).onBiddingAdLoss(1, curSalePrice, adInfo)
            }
            secondPriceAdInfo = maxPriceAdInfo
            maxPriceLoader?.clear()
            maxPriceAdInfo = adInfo
            maxPriceLoader = loader
        } else if (adInfo.adOrderId.isNullOrEmpty() && !maxPriceAdInfo?.adOrderId.isNullOrEmpty()) {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, 当前层级竞价无参与广告, defaultAdv:${adInfo.defaultAdv}, curOrderId:${adInfo.adOrderId}, maxOrderId:${maxPriceAdInfo?.adOrderId}")
        } else if (curSalePrice <= maxSalePrice) {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, 当前层级竞价失败广告:当前价<=最高价")
            val maxLoser = maxPriceAdInfo
            if (loader is RTBBiddingAdListener) {
                loader.onBiddingAdLoss(1, maxSalePrice, maxLoser)
            }

            if (curSalePrice > secondPriceAdInfo?.salePrice ?: 0.0) {
                secondPriceAdInfo = adInfo
            }
        } else {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, 当前层级竞价无参与广告, defaultAdv:${adInfo.defaultAdv}, curOrderId:${adInfo.adOrderId}, maxOrderId:${maxPriceAdInfo?.adOrderId}")
        }

        AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价, 最高价广告：${maxPriceAdInfo?.adInfo()}, 当前层级竞价成功广告：${adInfo.adInfo()}")
    }

    /**
     * Tears down in this order: base release, the level loaders and level timer, the clientBidding
     * timer and loaders, then the fallback loader. The winning loader is skipped in both loops and
     * cleared later on mainHandler. Nothing is done once valid is false.
     */
    override fun clear() {
        if (!valid) return
        release()

        clearRtbLevel()

        AdLogger.log("RtbLevelManager, clearClientBidding clientBiddingTimeOut:$clientBiddingTimeOut totalTimeout:$totalTimeout")
        clientBiddingTimer?.dispose()
        clientBiddingTimer = null
        clientBiddingLoaders.forEach {
            if (it.value != maxPriceLoader) {
                // A losing clientBidding loader hears of the timeout before it is cleared, but
                // only if a timer actually fired or the total timeout was set.
                if (clientBiddingTimeOut || totalTimeout) {
                    it.value.onRtbLevelTimeout()
                }
                it.value.clear()
            }
        }
        clientBiddingLoaders.clear()
        showingAdInfo = null
        secondPriceAdInfo = null
        defaultLoader?.clear()
        defaultLoader = null
        // The winning loader stays alive 10 seconds after clear for an SDK ad and 5 seconds
        // otherwise. The runnable reads maxPriceLoader when it runs, not at the moment of this
        // call.
        mainHandler.postDelayed(Runnable {
            maxPriceLoader?.clear()
            maxPriceLoader = null
        }, if (maxPriceAdInfo?.isSdkAd() == true) 10 * 1000L else 5 * 1000L)
        SdkBiddingManager.destroyBiddingAd()
    }

    /**
     * Routes by defaultAdv: 1 is logged as the fallback preload, 2 as a clientBidding load, and
     * any other value as a level bidder. Failures are always forwarded to adListener. Only
     * failures that arrive before the relevant timeout advance the counters.
     */
    override fun onRtbAdLoadFail(code: Int, errorMsg: String, adInfo: AdvertisementInfo) {
        if (adInfo.defaultAdv == 1) {
            AdLogger.log("RtbLevelManager, 兜底广告预加载失败, code: $code, msg: $errorMsg, adInfo: ${adInfo.adInfo()}")
            // Drops any cached fallback entry for this slot after a failed preload.
            EzvizAdVariable.defaultAdSlotCache.set(param.slotId, null)
            adListener?.onRtbAdLoadFail(code, errorMsg, adInfo)
        } else if (adInfo.defaultAdv == 2) {
            AdLogger.log("RtbLevelManager, clientBidding广告预加载失败, code: $code, msg: $errorMsg, adInfo: ${adInfo.adInfo()}")
            // Late results after either timeout are forwarded but not counted, so they cannot end
            // the round again.
            if (clientBiddingTimeOut || totalTimeout) {
                AdLogger.log("RtbLevelManager, clientBidding竞价加载失败,触发超时机制. clientBiddingTimeOut:$clientBiddingTimeOut, totalTimeout:$totalTimeout")
                adListener?.onRtbAdLoadFail(code, errorMsg, adInfo)
                return
            } else {
                adListener?.onRtbAdLoadFail(code, errorMsg, adInfo)
            }
            clientBiddingIndex ++
            AdLogger.log("RtbLevelManager, 当前clientBidding, adClientBiddingIndex:$clientBiddingIndex adSize:${clientBiddingInfos.size} isRtbFinish:${isRtbFinish}")
            // If a level ended while clientBidding was still running, it set isRtbFinish. The
            // result that makes isReady true then ends the round through onAdRtbFinish instead of
            // showing directly.
            if (isRtbFinish && isReady()) {
                rtbFinished = true
                adListener?.onAdRtbFinish()
            }
        } else {
            AdLogger.log("RtbLevelManager, RTB竞价加载失败, code: $code, msg: $errorMsg, adInfo: ${adInfo.adInfo()}")
            if (levelTimeout || totalTimeout) {
                AdLogger.log("RtbLevelManager, RTB竞价加载失败,触发超时机制. levelTimeout:$levelTimeout, totalTimeout:$totalTimeout")
                adListener?.onRtbAdLoadFail(code, errorMsg, adInfo)
                return
            } else {
                adListener?.onRtbAdLoadFail(code, errorMsg, adInfo)
            }
            // A failed bidder still counts as answered, so the level can finish once every bidder
            // has replied.
            onLevelAdResult(adInfo, false)
        }
    }

    /**
     * Mirrors onRtbAdLoadFail. A success that arrives after a timeout is reported to adListener as
     * failure code 18 with a bidding-timeout message, and its price is never compared.
     */
    override fun onRtbAdLoadSuccess(view: View?, adInfo: AdvertisementInfo) {
        if (adInfo.defaultAdv == 1) {
            AdLogger.log("RtbLevelManager, 兜底广告预加载成功, adInfo: ${adInfo.adInfo()}")
            adListener?.onRtbAdLoadSuccess(view, adInfo)
        } else if (adInfo.defaultAdv == 2) {
            AdLogger.log("RtbLevelManager, clientBidding广告预加载成功, adInfo: ${adInfo.adInfo()}")
            if (clientBiddingTimeOut || totalTimeout) {
                AdLogger.log("RtbLevelManager, clientBidding广告预加载成功但触发超时机制, clientBiddingTimeOut:$clientBiddingTimeOut, totalTimeout:$totalTimeout")
                adListener?.onRtbAdLoadFail(18, "广告竞价超时", adInfo)
                return
            } else {
                adListener?.onRtbAdLoadSuccess(view, adInfo)
            }
            AdLogger.log("RtbLevelManager, 当前clientBidding, ${adInfo.adInfo()} 获取价格结束, 加载状态成功")
            // Loaders are looked up by the adType-adId key used when they were stored. A missing
            // key passes a null loader to updateMaxPrice, so that bid can lead without a loader to
            // show it.
            val key = "${adInfo.adType}-${adInfo.adId}"
            updateMaxPrice(adInfo, clientBiddingLoaders[key])
            clientBiddingIndex ++
            AdLogger.log("RtbLevelManager, 当前clientBidding, adClientBiddingIndex:$clientBiddingIndex adSize:${clientBiddingInfos.size} isRtbFinish:${isRtbFinish}")
            if (isRtbFinish && isReady()) {
                rtbFinished = true
                adListener?.onAdRtbFinish()
            }
        } else {
            AdLogger.log("RtbLevelManager, RTB竞价加载成功, adInfo: ${adInfo.adInfo()}")
            if (levelTimeout || totalTimeout) {
                AdLogger.log("RtbLevelManager, RTB竞价成功但触发超时机制, levelTimeout:$levelTimeout, totalTimeout:$totalTimeout")
                adListener?.onRtbAdLoadFail(18, "广告竞价超时", adInfo)
                return
            } else {
                adListener?.onRtbAdLoadSuccess(view, adInfo)
            }
            onLevelAdResult(adInfo, true)
        }
    }

    /**
     * 加载clientBidding竞价
     *
     * @param effectiveLoadSize clientBidding需要加载的广告
     */
    override fun loadAds(type: EzvizAdType, effectiveLoadSize: Int) {
        // Starts the clientBidding round for the ads the config manager picks for
        // effectiveLoadSize, each through an SDK loader. The counter restarts at 0, but the new
        // infos are appended to clientBiddingInfos, and levelAdInfos is emptied here. With an
        // empty list, isReady is true at once and no timer starts.
        val clientBiddingInfoList =
            EzvizAdConfigManager.getAdClientBiddingInfos(type, param, effectiveLoadSize)
        clientBiddingIndex = 0
        levelAdInfos.clear()
        clientBiddingInfos.addAll(clientBiddingInfoList)
        clientBiddingInfoList.forEach { info ->
            AdLogger.log("RtbLevelManager, 加载clientBidding广告, clientBiddingType:$type, info: ${info.adInfo()}")
            // The when has no else branch, so it must cover every value of the type, and a new ad
            // type will not compile until it is handled here.
            val loader: EzvizAdLoader? = when (type) {
                EzvizAdType.AD_TYPE_SPLASH -> {
                    AdLoaderManager.createSdkSplashLoader(
                        activity,
                        info,
                        container,
                        param,
                        bid,
                        this,
                        detectorListener,
                        this
                    )
                }
                EzvizAdType.AD_TYPE_BANNER -> {
                    AdLoaderManager.createSdkBannerLoader(
                        activity,
                        info,
                        container,
                        param,
                        bid,
                        this,
                        this
                    )
                }
                EzvizAdType.AD_TYPE_REWARD -> {
                    AdLoaderManager.createSdkRewardLoader(
                        activity,
                        info,
                        param,
                        bid,
                        this,
                        rewardAdListener,
                        this
                    )
                }
                EzvizAdType.AD_TYPE_NATIVE -> {
                    AdLoaderManager.createSdkNativeLoader(
                        activity,
                        info,
                        nativeAdType,
                        container,
                        param,
                        bid,
                        this,
                        this
                    )
                }
                EzvizAdType.AD_TYPE_SCREEN -> {
                    AdLoaderManager.createSdkScreenLoader(
                        activity,
                        info,
                        param,
                        bid,
                        this,
                        this
                    )
                }
            }

            if (loader != null) {
                AdLogger.log("RtbLevelManager, clientBidding竞价加载渠道:${loader::class.java.simpleName}")
                // A loader already stored under the same adType-adId key is cleared before it is
                // replaced, so the map keeps one loader per key.
                val key = "${info.adType}-${info.adId}"
                val loaderValue = clientBiddingLoaders[key]
                loaderValue?.clear()
                clientBiddingLoaders[key] = loader
                // 加载clientBidding竞价价格
                loader.loadAd()
            } else {
                // No loader could be made, so the ad counts as answered right away.
                clientBiddingIndex ++
            }
        }

        // 开启超时后设置超时定时器
        if (clientBiddingInfoList.isNotEmpty()) {
            clientBiddingTimeOut = false
            // clientBidding竞价超时时间设置
            val timeout = 3000L
            AdLogger.log("RtbLevelManager, clientBidding竞价超时设置: $timeout 毫秒")
            clientBiddingTimer = AdObservable.timer(
                timeout,
                TimeUnit.MILLISECONDS
            ).subscribeAsync {
                // Acts only if clientBidding is still pending. Setting clientBiddingTimeOut makes
                // isReady true, and if a level had already finished and was waiting, the round
                // ends now.
                if (!isReady()) {
                    // 防止全局超时后又触发了本次超时机制
                    if (totalTimeout) {
                        AdLogger.log("RtbLevelManager, 已触发全局超时，不再进行后续比价操作.")
                        return@subscribeAsync
                    }
                    // 竞价超时标识
                    clientBiddingTimeOut = true

                    AdLogger.log("RtbLevelManager, clientBidding竞价超时, isRtbFinish:${isRtbFinish}")
                    if (isRtbFinish) {
                        rtbFinished = true
                        adListener?.onAdRtbFinish()
                    }
                }
            }
        }
    }

    /**
     * 层级单个广告竞价结束
     *
     * @param adInfo 广告信息
     * @param allSuccess 该广告是否加载成功
     */
    private fun onLevelAdResult(adInfo: AdvertisementInfo, allSuccess: Boolean) {
        // A successful bid goes into rtbWonAdInfos, which getLevelAdInfo reads, and into the price
        // comparison. Every result, success or failure, advances adIndex, and the result that
        // reaches the level size finishes the level.
        if (allSuccess) {
            rtbWonAdInfos.add(adInfo)
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层, ${adInfo.adInfo()} 获取价格结束, 加载状态成功, 共计:${rtbWonAdInfos.size}")
            val key = "${adInfo.adType}-${adInfo.adId}"
            updateMaxPrice(adInfo, rtbLoaders[key])
        } else {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层, ${adInfo.adInfo()} 获取价格结束, 加载状态失败")
        }
        adIndex ++
        AdLogger.log("RtbLevelManager, 当前第${levelIndex}层, adIndex:$adIndex adSize:${levelAdInfos.size}")
        if (adIndex >= levelAdInfos.size) {
            onLevelFinish()
        }
    }

    /**
     * 竞价结束
     */
    fun onLevelFinish() {
        // Judges the highest bid across all levels and clientBidding so far, not only this level.
        // rtbFinished is set first so a pending level timer does nothing. The next level is asked
        // for when that bid has no order, a base price of zero or less, or a sale price under its
        // base: base 3.0 with sale 2.5 moves on, base 3.0 with sale 3.5 is shown.
        rtbFinished = true
        val currentMaxInfo = maxPriceAdInfo
        if (currentMaxInfo?.adOrderId.isNullOrEmpty() || (currentMaxInfo?.basePrice ?: 0.0) <= 0 || (currentMaxInfo?.salePrice ?: 0.0) < (currentMaxInfo?.basePrice ?: 0.0)) {
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价失败或者最高价低于底价，进行下一层级比价")
            adListener?.onRtbNextLevel()
        } else {
            if (!isReady()) {
                // clientBidding未结束，等待其完成后再展示
                isRtbFinish = true
                return
            }
            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层比价成功且最高竞价高于底价，展示: ${currentMaxInfo?.adType}")
            // When activity is not an Activity, null is passed and showAdInternal can only use the
            // container.
            detachActivity(activity as? Activity)
        }
    }

    /**
     * Starts one level. It clears the previous level's loaders except the leader's and resets the
     * level counters. It starts a level timer unless loadType is 2, then either reuses a matching
     * clientBidding entry for each ad or creates a loader that reports back through
     * onRtbAdLoadSuccess or onRtbAdLoadFail.
     */
    override fun onAdsLoaded(type: EzvizAdType?, levelIndex: Int, list: MutableList<AdvertisementInfo>?, loadType: Int) {
        rtbType = type
        this.levelIndex = levelIndex
        list?.let {
            // With no leader yet every ad is kept. Otherwise an ad with the same adType as the
            // leader is dropped, unless the leader came from clientBidding.
            val adInfoList = it.filter { adInfo ->
                maxPriceAdInfo == null || (maxPriceAdInfo?.defaultAdv == 2) || (adInfo.adType != maxPriceAdInfo?.adType)
            }

            clearRtbLevel()

            adIndex = 0
            rtbFinished = false
            // A new level starts untimed, also when it sets no timer of its own (loadType 2).
            levelTimeout = false
            rtbWonAdInfos.clear()
            levelAdInfos.clear()
            levelAdInfos.addAll(adInfoList)
            adInfoList.forEachIndexed { index, adInfo ->
                AdLogger.log("RtbLevelManager, RTB竞价开始，当前第${levelIndex}层，第${index}个参与竞价的广告信息:${adInfo.adInfo()}")
            }

            // 设置当前层级超时定时器
            if (loadType != 2) {
                // A parallelTimeout under 1000 ms is replaced by the adLevelTimeOut config in
                // seconds, default 3. So 500 becomes 3000 ms, while 2500 stays 2500 ms.
                val timeout = param.parallelTimeout.let {
                    if (it < 1000) EzvizAdConfigManager.getAdIntConfig("adLevelTimeOut", 3) * 1000L else it
                }
                AdLogger.log("RtbLevelManager, RTB竞价超时设置: $timeout 毫秒")
                levelTimeoutTimer = AdObservable.timer(timeout, TimeUnit.MILLISECONDS).subscribeAsync {
                    // Acts only if the level has not finished and the total timeout was not set.
                    // It sets levelTimeout, so later bidder results are no longer priced, and
                    // finishes the level with the bids already in.
                    if (!rtbFinished) {
                        // 防止全局超时后又触发了本次超时机制
                        if (totalTimeout) {
                            AdLogger.log("RtbLevelManager, 已触发全局超时，不再进行后续比价操作.")
                            return@subscribeAsync
                        }
                        levelTimeout = true

                        AdLogger.log("RtbLevelManager, RTB竞价超时，当前第${this@RtbLevelManager.levelIndex}层")
                        onLevelFinish()
                    }
                }
            }

            AdLogger.log("RtbLevelManager, RTB竞价开始加载，rtbType:${rtbType}，当前第${levelIndex}层，共${levelAdInfos.size}家参与竞价")

            levelAdInfos.forEach { info ->
                val clientBiddingRtbInfo = clientBiddingInfos.find { it.appId == info.appId && it.adId == info.adId }
                if (clientBiddingRtbInfo != null) {
                    AdLogger.log("RtbLevelManager, RTB竞价加载渠道订单:${info.adOrderId}，clientBidding已加载")
                    clientBiddingRtbInfo.copy(info)
                    adIndex ++
                } else {
                    var loader: EzvizAdLoader? = null
                    // RTB竞价优化阶段加载广告流程
                    when (rtbType) {
                        EzvizAdType.AD_TYPE_SPLASH -> {
                            if (!info.isSdkAd()) {
                                // Setting defaultAdv to 0 sends this loader's callbacks down the
                                // level branch of onRtbAdLoadSuccess and onRtbAdLoadFail. SDK ads
                                // keep their own value.
                                info.defaultAdv = 0
                                loader = AdLoaderManager.createSplashLoader(
                                    activity,
                                    info,
                                    container,
                                    param,
                                    bid,
                                    this,
                                    detectorListener,
                                    adVideoDownloadListener,
                                    this,
                                    true
                                )
                            } else {
                                loader = AdLoaderManager.createSdkSplashLoader(
                                    activity,
                                    info,
                                    container,
                                    param,
                                    bid,
                                    this,
                                    detectorListener,
                                    this
                                )
                            }
                        }
                        EzvizAdType.AD_TYPE_BANNER -> {
                            if (!info.isSdkAd()) {
                                info.defaultAdv = 0
                                loader = AdLoaderManager.createBannerLoader(
                                    activity,
                                    info,
                                    container,
                                    param,
                                    bid,
                                    this,
                                    resourceLoadListener,
                                    this
                                )
                            } else {
                                loader = AdLoaderManager.createSdkBannerLoader(
                                    activity,
                                    info,
                                    container,
                                    param,
                                    bid,
                                    this,
                                    this
                                )
                            }
                        }
                        EzvizAdType.AD_TYPE_REWARD -> {
                            if (!info.isSdkAd()) {
                                info.defaultAdv = 0
                                loader = AdLoaderManager.createRewardLoader(
                                    activity,
                                    info,
                                    param,
                                    bid,
                                    this,
                                    rewardAdListener,
                                    this,
                                    true,
                                    true
                                )
                            } else {
                                loader = AdLoaderManager.createSdkRewardLoader(
                                    activity,
                                    info,
                                    param,
                                    bid,
                                    this,
                                    rewardAdListener,
                                    this
                                )
                            }
                        }
                        EzvizAdType.AD_TYPE_NATIVE -> {
                            if (!info.isSdkAd()) {
                                loader = AdLoaderManager.createNativeLoader(
                                    activity,
                                    info,
                                    nativeAdType,
                                    container,
                                    param,
                                    bid,
                                    this,
                                    this
                                )
                            } else {
                                loader = AdLoaderManager.createSdkNativeLoader(
                                    activity,
                                    info,
                                    nativeAdType,
                                    container,
                                    param,
                                    bid,
                                    this,
                                    this
                                )
                            }
                        }
                        EzvizAdType.AD_TYPE_SCREEN -> {
                            if (!info.isSdkAd()) {
                                loader = AdLoaderManager.createScreenLoader(
                                    activity,
                                    info,
                                    param,
                                    bid,
                                    this,
                                    detectorListener,
                                    this,
                                    true,
                                    true
                                )
                            } else {
                                loader = AdLoaderManager.createSdkScreenLoader(
                                    activity,
                                    info,
                                    param,
                                    bid,
                                    this,
                                    this
                                )
                            }
                        }

                        else -> AdLogger.log("RtbLevelManager, RTB竞价加载类型不支持")
                    }

                    if (loader != null) {
                        AdLogger.log("RtbLevelManager, RTB竞价加载渠道:${loader::class.java.simpleName}")
                        // Same keying as the clientBidding map. An older loader under this key is
                        // cleared, and its later callbacks would still land in the level branch.
                        val key = "${info.adType}-${info.adId}"
                        val loaderValue = rtbLoaders[key]
                        loaderValue?.clear()
                        rtbLoaders[key] = loader
                        // 加载当前竞价广告
                        loader.loadAd()
                    } else {
                        // An unsupported type or a failed creation counts as an answered bidder,
                        // so the level is not left waiting for it.
                        adIndex ++
                    }
                }
            }

            AdLogger.log("RtbLevelManager, 当前第${levelIndex}层, adIndex:$adIndex adSize:${levelAdInfos.size}")
            // Finishes at once when nothing is loading, for an empty list or when every ad was
            // already counted. Otherwise the last callback or the level timer finishes it.
            if (adIndex >= levelAdInfos.size) {
                onLevelFinish()
            }
        }
    }

    /**
     * Shows the preloaded fallback ad after onRtbLevelTimeout stops both timers. minusCount 3 is
     * logged as preload success and shows now; 2 is logged as failure and reported to
     * preInitListener. Any other value installs a listener that shows the ad when preloading later
     * succeeds.
     */
    override fun attachActivity(activity: Activity?) {
        val preLoader = defaultLoader
        if (defaultAdInfo != null && preLoader is AdInfoProvider) {
            onRtbLevelTimeout()

            when (preLoader.minusCount) {
                3 -> {
                    AdLogger.log("RtbLevelManager, 兜底广告预加载已成功")
                    showAdInternal(activity, preLoader, defaultAdInfo)
                }
                2 -> {
                    AdLogger.log("RtbLevelManager, 兜底广告预加载失败：${preLoader.slotType} ${preLoader.errorMsg}")
                    preInitListener?.onPreLoadFail(preLoader.slotType, "预加载失败: ${preLoader.errorMsg}")
                }
                else -> {
                    AdLogger.log("RtbLevelManager, 兜底广告预加载未完成")
                    preLoader.setPreInitListener(object : PreInitListener {
                        override fun onPreLoadSuccess(view: View?) {
                            AdLogger.log("RtbLevelManager, onPreLoadSuccess")
                            preInitListener?.onPreLoadSuccess(view)
                            showAdInternal(activity, preLoader, defaultAdInfo)
                        }

                        override fun onPreLoadFail(code: Int, errorMsg: String) {
                            AdLogger.log("RtbLevelManager, onPreLoadFail：$code $errorMsg")
                            preInitListener?.onPreLoadFail(code, errorMsg)
                        }

                    })
                }
            }
        } else {
            AdLogger.log("RtbLevelManager, 兜底广告为空")
        }
    }

    /**
     * Shows the highest bid. A winner whose loader supports bidding is told its win price: the
     * second price if positive, otherwise its own price minus 0.01, so a lone 8.0 bid wins at
     * 7.99. The saved bidding price is the sale price truncated to an Int, so 8.5 is saved as 8.
     * Losing loaders then get the timeout notice before the ad is shown.
     */
    override fun detachActivity(activity: Activity?) {
        val maxPriceAdInfo = maxPriceAdInfo
        if (maxPriceAdInfo != null && maxPriceLoader != null) {
            if (maxPriceLoader is RTBBiddingAdListener) {
                // 以次高价作为竞胜价格，无次高价时取最高价减0.01
                val winPrice = secondPriceAdInfo?.salePrice ?: 0.0
                (maxPriceLoader as RTBBiddingAdListener).onBiddingAdWin(if (winPrice > 0.0) winPrice else (maxPriceAdInfo.salePrice - 0.01), secondPriceAdInfo)

                // 记录竞价信息
                EzvizAdVariable.saveBiddingPrice(maxPriceAdInfo.adType, maxPriceAdInfo.salePrice.toInt())
            }
            // 停止超时定时器并通知其他加载器超时
            onRtbLevelTimeout()
            showAdInternal(activity, maxPriceLoader, maxPriceAdInfo)
        } else {
            AdLogger.log("RtbLevelManager, RTB比价展示最高价为空")
        }
    }

    /**
     * The same ad is never shown twice. Once a non-fallback ad is showing nothing replaces it, but
     * a showing fallback can still be replaced by the winner. In loadOnly mode the ad is still
     * recorded as showing and adListener is told, but the loader is not asked to show and no show
     * time or show log is written.
     */
    private fun showAdInternal(activity: Activity?, loader: EzvizAdLoader?, adInfo: AdvertisementInfo?) {
        if (showingAdInfo != null && showingAdInfo == adInfo) {
            AdLogger.log("RtbLevelManager, RTB当前广告已展示:${showingAdInfo?.adInfo()}")
            return
        } else if (showingAdInfo != null && showingAdInfo != defaultAdInfo) {
            AdLogger.log("RtbLevelManager, RTB竞胜广告已展示:${showingAdInfo?.adInfo()}")
            return
        }

        AdLogger.log("RtbLevelManager, RTB展示广告:${adInfo?.adInfo()}, loadOnly:${loadOnly}")
        showingAdInfo = adInfo

        if (!loadOnly) {
            adInfo?.showTime = System.currentTimeMillis()
        }
        adListener?.onRtbAdShow(loader, adInfo)
        // With both an activity and a container, the loader gets onRtbAdShow and then shows into
        // the container. With only a container, the activity passed is null.
        if (!loadOnly && container != null && activity != null) {
            loader?.onRtbAdShow(activity)
            loader?.showAd(activity, container)
        } else if (!loadOnly && activity != null) {
            loader?.showAd(activity)
        } else if (!loadOnly && container != null) {
            loader?.showAd(activity, container)
        } else {
            AdLogger.log("RtbLevelManager, RTB未展示广告, loadOnly:${loadOnly}, activity:${activity}, container:${container}")
        }
        if (!loadOnly) logger?.adShow(adInfo)
    }

    /**
     * Preloads the fallback ad with a non-SDK loader for coverType. A null ad returns before
     * anything, so an earlier fallback loader is kept. isRtb reaches only the splash loader. For
     * an unsupported type the info is still stored but the loader is null, so attachActivity and
     * isExpired treat the fallback as missing.
     */
    override fun loadAds(
        coverType: EzvizAdType?,
        defaultAdInfo: AdvertisementInfo?,
        isRtb: Boolean
    ) {
        if (defaultAdInfo == null) {
            AdLogger.log("RtbLevelManager, 没有兜底广告预加载")
            return
        }

        // Clears the previous fallback loader so that only one fallback preload stays active.
        defaultLoader?.clear()
        AdLogger.log("RtbLevelManager, 加载兜底广告, coverType:$coverType, isRTB:$isRtb, info: ${defaultAdInfo.adInfo()}")
        this.defaultAdInfo = defaultAdInfo

        val loader: EzvizAdLoader? = when (coverType) {
            EzvizAdType.AD_TYPE_BANNER -> {
                AdLoaderManager.createBannerLoader(
                    activity,
                    defaultAdInfo,
                    container,
                    param,
                    bid,
                    this,
                    resourceLoadListener,
                    this
                )
            }
            EzvizAdType.AD_TYPE_SPLASH -> {
                AdLoaderManager.createSplashLoader(
                    activity,
                    defaultAdInfo,
                    container,
                    param,
                    bid,
                    this,
                    detectorListener,
                    adVideoDownloadListener,
                    this,
                    isRtb
                )
            }
            EzvizAdType.AD_TYPE_SCREEN -> {
                AdLoaderManager.createScreenLoader(
                    activity,
                    defaultAdInfo,
                    param,
                    bid,
                    this,
                    detectorListener,
                    this,
                    true,
                    true
                )
            }
            EzvizAdType.AD_TYPE_NATIVE -> {
                AdLoaderManager.createNativeLoader(
                    activity,
                    defaultAdInfo,
                    nativeAdType,
                    container,
                    param,
                    bid,
                    this,
                    this
                )
            }
            EzvizAdType.AD_TYPE_REWARD -> {
                AdLoaderManager.createRewardLoader(
                    activity,
                    defaultAdInfo,
                    param,
                    bid,
                    this,
                    rewardAdListener,
                    this,
                    true,
                    true
                )
            }
            else -> {
                AdLogger.log("RtbLevelManager, 兜底广告预加载类型不支持")
                null
            }
        }
        this.defaultLoader = loader
        loader?.loadAd()
    }

    /**
     * 优先返回最后一个竞价成功的广告，其次为当前层级第一个参与竞价的广告
     */
    override fun getLevelAdInfo(info: AdvertisementInfo?): AdvertisementInfo? {
        // If no bid has won and the level list is empty, the given info comes back unchanged.
        // loadAds for clientBidding also empties that list.
        if (rtbWonAdInfos.isNotEmpty()) {
            return rtbWonAdInfos[rtbWonAdInfos.size - 1]
        }
        if (levelAdInfos.isEmpty()) {
            return info
        }
        return levelAdInfos[0]
    }

    /**
     * Returns the fallback ad; getNextAd returns the current highest bid.
     */
    override fun getCurrentAd(): AdvertisementInfo? {
        return defaultAdInfo
    }

    override fun getNextAd(): AdvertisementInfo? {
        return maxPriceAdInfo
    }

    /**
     * True while a fallback with an info-providing loader exists, and either its preload succeeded
     * (minusCount 3) or the total timeout has not been set.
     */
    override fun isExpired(): Boolean {
        val defaultPreloader = defaultLoader
        return defaultAdInfo != null && defaultPreloader is AdInfoProvider
                && (defaultPreloader.minusCount == 3 || !totalTimeout)
    }

    /**
     * True once the highest bid carries an order and has a loader.
     */
    override fun isLoading(): Boolean {
        return maxPriceAdInfo != null && maxPriceLoader != null && !maxPriceAdInfo?.adOrderId.isNullOrEmpty()
    }

    /**
     * Each loader is closed once: the leader is closed first and skipped in the two loops, where
     * it may also appear.
     */
    override fun closeAd() {
        AdLogger.log("RtbLevelManager closeAd")

        maxPriceLoader?.closeAd()
        defaultLoader?.closeAd()
        rtbLoaders.forEach {
            if (it.value != maxPriceLoader) it.value.closeAd()
        }
        clientBiddingLoaders.forEach {
            if (it.value != maxPriceLoader) it.value.closeAd()
        }
    }

    /**
     * Only sets isRtbFinish, so the next clientBidding result or timer that finds isReady true
     * reports onAdRtbFinish.
     */
    override fun pauseAd() {
        isRtbFinish = true
    }

    /**
     * Reports whether the current level timed out.
     */
    override fun isShowing(): Boolean {
        return levelTimeout
    }

    /**
     * True when the count of answered clientBidding ads reaches the list size or the clientBidding
     * timer fired; an empty list makes it true at once.
     */
    override fun isReady(): Boolean {
        return clientBiddingIndex >= clientBiddingInfos.size || clientBiddingTimeOut
    }

    /**
     * Without a logger each read yields a new random UUID, so loaders created from separate reads
     * get different values.
     */
    val bid : String
        get() = logger?.bid ?: UUID.randomUUID().toString()

    /**
     * The callbacks from here on mostly pass loader events straight to adListener, some with a log
     * line.
     */
    override fun onAdClose(view: View?) {
        adListener?.onAdClose(view)
    }

    override fun onAdCountDownFinish() {
        adListener?.onAdCountDownFinish()
    }

    override fun onAdItemChecked(position: Int) {
        adListener?.onAdItemChecked(position)
    }

    override fun onAdLoadFail(code: Int, errorMsg: String) {
        adListener?.onAdLoadFail(code, errorMsg)
    }

    override fun onAdLoadStart() {
        adListener?.onAdLoadStart()
    }

    override fun onAdLoadSuccess(view: View?) {
        adListener?.onAdLoadSuccess(view)
    }

    override fun onAdRenderFail(info: AdvertisementInfo?, code: Int, errorMsg: String) {
        AdLogger.log("RtbLevelManager, onAdRenderFail, code: $code, msg: $errorMsg")
        // Forgetting the shown ad lets showAdInternal accept another ad after a render failure.
        showingAdInfo = null
        adListener?.onAdRenderFail(info, code, errorMsg)
    }

    override fun onAdRenderSuccess(info: AdvertisementInfo?, view: View?, width: Float, height: Float) {
        AdLogger.log("RtbLevelManager, onAdRenderSuccess width: $width, height: $height")
        adListener?.onAdRenderSuccess(info, view, width, height)
    }

    override fun onAdSdkClick() {
        AdLogger.log("RtbLevelManager, onAdSdkClick")
        adListener?.onAdSdkClick()
    }

    override fun onAdSdkExpose() {
        AdLogger.log("RtbLevelManager, onAdSdkExpose")
        adListener?.onAdSdkExpose()
    }

    override fun onAdSdkLoaded(adInfo: AdvertisementInfo) {
        adListener?.onAdSdkLoaded(adInfo)
    }

    override fun onAdSdkPlayComplete() {
        adListener?.onAdSdkPlayComplete()
    }

    override fun onAdSdkPlayProgress(position: Long, duration: Long) {
        adListener?.onAdSdkPlayProgress(position, duration)
    }

    override fun onAdSdkPlayStart() {
        adListener?.onAdSdkPlayStart()
    }

    override fun onAdSdkReward() {
        adListener?.onAdSdkReward()
    }

    override fun onAdSkip() {
        adListener?.onAdSkip()
    }

    override fun onBiddingResult(
        adInfo: AdvertisementInfo,
        success: Boolean,
        result: Boolean,
        message: String,
        reason: String?
    ) {
        AdLogger.log("RtbLevelManager, onBiddingResult, success:$success result: $result, msg: $message")
        adListener?.onBiddingResult(adInfo, success, result, message, reason)
    }

    override fun onRegisterViews(activity: Activity?, group: ViewGroup?) {
        AdLogger.log("RtbLevelManager, onRegisterViews")
        adListener?.onRegisterViews(activity, group)
    }

    override fun onRtbAdClick(adInfo: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, onRtbAdClick")
        adListener?.onRtbAdClick(adInfo)

        // Non-SDK ads of the reward, native and screen types open their deeplink here and report
        // the result to adListener. In other cases the click is only forwarded.
        if (!adInfo.isSdkAd() && (rtbType == EzvizAdType.AD_TYPE_REWARD || rtbType == EzvizAdType.AD_TYPE_NATIVE || rtbType == EzvizAdType.AD_TYPE_SCREEN)) {
            val deeplink = AdUtils.openDeeplink(logger, adInfo)
            adListener?.onDeeplinkCallback(deeplink)
        }
    }

    override fun onRtbAdCountDownFinish(adInfo: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, onRtbAdCountDownFinish")
        adListener?.onRtbAdCountDownFinish(adInfo)
    }

    override fun onRtbAdLoadStart(adInfo: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, RTB竞价层加载开始, adInfo: ${adInfo.adInfo()}")
        adListener?.onRtbAdLoadStart(adInfo)
    }

    override fun onRtbAdSkip(adInfo: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, onRtbAdSkip")
        adListener?.onRtbAdSkip(adInfo)
    }

    override fun onRtbLoadDetectExposed(view: View?, adInfo: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, RTB竞价层曝光检测回调, adInfo: ${adInfo.adInfo()}")
        EzvizAdVariable.exposeDetectState.set(null, 1)
        adListener?.onRtbLoadDetectExposed(view, adInfo)
    }

    /**
     * Stops both timers. For each round whose timeout fired, or after the total timeout, it
     * notifies every loader except the leader. Unlike clearRtbLevel it keeps all loaders, so
     * closeAd and clear can still reach them.
     */
    fun onRtbLevelTimeout() {
        AdLogger.log("RtbLevelManager, onRtbLevelTimeout levelTimeout:$levelTimeout totalTimeout:$totalTimeout")
        levelTimeoutTimer?.dispose()
        levelTimeoutTimer = null
        if (levelTimeout || totalTimeout) {
            rtbLoaders.forEach {
                if (it.value != maxPriceLoader) it.value.onRtbLevelTimeout()
            }
        }
        clientBiddingTimer?.dispose()
        clientBiddingTimer = null
        if (clientBiddingTimeOut || totalTimeout) {
            clientBiddingLoaders.forEach {
                if (it.value != maxPriceLoader) it.value.onRtbLevelTimeout()
            }
        }
    }

    override fun onSplashAdClose(isClosed: Boolean) {
        adListener?.onSplashAdClose(isClosed)
    }

    /**
     * Only sets the flag. The timers and load callbacks check it, so afterwards pending timers do
     * nothing and late results are not counted.
     */
    override fun onTotalTimeout() {
        totalTimeout = true
    }

    /**
     * 清除RTB竞价加载超时设置
     */
    fun clearRtbLevel() {
        // Unlike onRtbLevelTimeout, this also clears the level loaders and empties the map. The
        // leader's loader is not cleared even though its map entry is dropped, because
        // maxPriceLoader still holds it.
        AdLogger.log("RtbLevelManager, clearRtbLevel levelTimeout:$levelTimeout totalTimeout:$totalTimeout")
        levelTimeoutTimer?.dispose()
        levelTimeoutTimer = null
        rtbLoaders.forEach {
            if (it.value != maxPriceLoader) {
                if (levelTimeout || totalTimeout) {
                    it.value.onRtbLevelTimeout()
                }
                it.value.clear()
            }
        }
        rtbLoaders.clear()
    }

    /**
     * 上报竞价失败
     */
    override fun reportBiddingFailed(adInfo: AdvertisementInfo) {
        reportBiddingFailed(adInfo, null)
    }

    /**
     * 上报竞价失败
     */
    override fun reportBiddingFailed(adInfo: AdvertisementInfo, msg: String?) {
        // A failure is logged only when the leader's loader supports bidding and the ad's loss
        // reason is 1; otherwise nothing is reported.
        AdLogger.log("RtbLevelManager, reportBiddingFailed")
        if (maxPriceLoader is RTBBiddingAdListener) {
            val lossReason = adInfo.biddingLossReason
            if (lossReason == 1) logger?.adBiddingFailed(adInfo, msg)
        }
    }

    /**
     * 上报竞价成功
     */
    override fun reportBiddingSuccess(adInfo: AdvertisementInfo) {
        reportBiddingSuccess(adInfo, null)
    }

    /**
     * 上报竞价成功
     */
    override fun reportBiddingSuccess(adInfo: AdvertisementInfo, msg: String?) {
        // Unlike the failure report, success is logged without any check on the leader or a loss
        // reason.
        AdLogger.log("RtbLevelManager, reportBiddingSuccess")
        // 上报竞价信息
        logger?.adBiddingSuccess(adInfo, msg)
    }

    override fun sendDisplayNotification(adInfo: Map<String, Any>?) {
        AdLogger.log("RtbLevelManager, sendDisplayNotification")
        adListener?.sendDisplayNotification(adInfo)
    }

    override fun sendLossNotification(adInfo: Map<String, Any>?) {
        AdLogger.log("RtbLevelManager, sendLossNotification")
        adListener?.sendLossNotification(adInfo)
    }

    override fun sendWinNotification(adInfo: Map<String, Any>?) {
        AdLogger.log("RtbLevelManager, sendWinNotification")
        adListener?.sendWinNotification(adInfo)
    }
}
