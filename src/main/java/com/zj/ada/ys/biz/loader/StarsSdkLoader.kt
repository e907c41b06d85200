/*
 * Factory that builds a loader for each ad format (banner, splash, feed, native feed, full-screen
 * video) and returns it as EzvizAdLoader, or null. Every method first requires
 * SdkClientManager.instance.isAvailable() and an Activity. Banner and splash choose between a
 * directly constructed RTB loader and a non-bidding loader. The non-bidding loader is built by
 * reflection through the application class loader, and any failure on that path produces null
 * instead of an exception. The feed, native-feed and screen methods construct one fixed loader
 * class each and pass loadOnly and isRTB on to it.
 */
package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zj.ada.ads.AdViewHolder
import com.zj.ada.ads.SdkInitState
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig
import com.zj.ada.ys.biz.loader.sdk.native_.FeedNativeExpressStarsAdLoader
import com.zj.ada.ys.biz.loader.sdk.native_.FeedNativeStarsAdLoader
import com.zj.ada.ys.biz.loader.sdk.screen.FullScreenVideoStarsAdLoader
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rtb.banner.RtbBannerStarsAdLoader
import com.zj.ada.ys.rtb.splash.RtbSplashStarsAdLoader
import java.lang.reflect.Constructor

@Keep
class StarsSdkLoader : AdViewHolder() {

    override fun getSdkBannerLoader(
        activity: Context,
        adInfo: AdvertisementInfo,
        container: ViewGroup?,
        param: EzvizAdParam,
        loadListener: AdLoaderListener,
        biddingListener: RTBBiddingAdListener?,
        loadOnly: Boolean,
        isRTB: Boolean
    ): EzvizAdLoader? {
        // Stays null unless a loader is built. Callers therefore get null when the SDK is
        // unavailable, when no Activity can be found, or when the reflective path fails at any
        // step.
        var result: EzvizAdLoader? = null
        // The container's context takes priority over the activity parameter. For example, if the
        // container belongs to Activity A and the activity parameter is the application context, A
        // is the host. The parameter is used only when the container is null or not attached to an
        // Activity.
        var hostActivity: Activity? = when (val containerContext = container?.context) {
            is Activity -> containerContext
            else -> null
        }
        if (hostActivity == null) {
            hostActivity = activity as? Activity
        }
        if (SdkClientManager.instance.isAvailable() && hostActivity != null) {
            // The RTB loader is chosen if any of the four conditions holds. For example, with
            // isRTB=false, loadOnly=false, a non-null container and adBiddingType 2, the RTB
            // loader is still used. The RTB loader also accepts a null container, which the
            // reflective constructor call is never given.
            if (isRTB || loadOnly || container == null || adInfo.adBiddingType == 2) {
                result = RtbBannerStarsAdLoader(
                    hostActivity,
                    adInfo,
                    container,
                    param.bannerSize,
                    param.adCount,
                    loadListener,
                    biddingListener
                )
            } else {
                val bannerSize = param.bannerSize
                val adCount = param.adCount
                // The non-bidding loader is created reflectively by class name
                try {
                    val application = EzvizAdDataInstance.application
                    // This one-way flag is only ever set to true here, and only when an
                    // application instance exists.
                    if (application != null && !SdkInitState.initialized) {
                        SdkInitState.initialized = true
                    }
                    // If application is null, clz is null, and the constructor and instance
                    // lookups below also yield null without throwing. A missing class likewise
                    // becomes null through getOrNull.
                    val clz = runCatching { application?.classLoader?.loadClass("com.zj.ada.ys.biz.loader.sdk.banner.BannerStarsAdLoader") }
                        .onFailure { it.stackTraceToString() }.getOrNull()
                    val constructor = runCatching {
                        // The lookup needs an exact signature. Int::class.javaPrimitiveType
                        // selects primitive int, so a constructor declared with Integer, or with
                        // parameters in another order, is not found and yields null. The bidding
                        // listener is not part of this signature.
                        clz?.getConstructor(
                            Activity::class.java,
                            AdvertisementInfo::class.java,
                            ViewGroup::class.java,
                            BannerSize::class.java,
                            Int::class.javaPrimitiveType,
                            AdLoaderListener::class.java
                        )
                    }
                        .onFailure { it.stackTraceToString() }.getOrNull()
                    val s = runCatching {
                        // adCount is boxed for the varargs call, and reflection unboxes it into
                        // the int parameter.
                        constructor?.newInstance(
                            hostActivity,
                            adInfo,
                            container,
                            bannerSize,
                            adCount,
                            loadListener
                        )
                    }
                        .onFailure { it.stackTraceToString() }.getOrNull()
                    // The type check rejects both a null result and an object that does not
                    // implement EzvizAdLoader. In either case result stays null.
                    if (s is EzvizAdLoader) {
                        result = s
                    }
                } catch (t: Throwable) {
                    // Catches anything thrown outside the runCatching blocks, such as reading
                    // EzvizAdDataInstance.application, so the method returns null instead of
                    // propagating the error.
                    t.stackTraceToString()
                }
            }
        }
        return result
    }

    override fun getSdkSplashLoader(
        activity: Context,
        adInfo: AdvertisementInfo,
        container: ViewGroup?,
        param: EzvizAdParam,
        loadListener: AdLoaderListener,
        detectorListener: AdDetectorListener?,
        biddingListener: RTBBiddingAdListener?,
        loadOnly: Boolean,
        isRTB: Boolean
    ): EzvizAdLoader? {
        var result: EzvizAdLoader? = null
        var hostActivity: Activity? = when (val containerContext = container?.context) {
            is Activity -> containerContext
            else -> null
        }
        if (hostActivity == null) {
            hostActivity = activity as? Activity
        }
        if (SdkClientManager.instance.isAvailable() && hostActivity != null) {
            // Uses the same selection rule as the banner factory. The RTB splash loader also
            // receives biddingListener, while the reflective loader receives only the detector
            // listener.
            if (isRTB || loadOnly || container == null || adInfo.adBiddingType == 2) {
                result = RtbSplashStarsAdLoader(
                    hostActivity,
                    adInfo,
                    container,
                    param.splashAdConfig,
                    param.width,
                    param.height,
                    loadListener,
                    detectorListener,
                    biddingListener
                )
            } else {
                val splashAdConfig = param.splashAdConfig
                val width = param.width
                val height = param.height
                // The non-bidding loader is created reflectively by class name
                try {
                    val application = EzvizAdDataInstance.application
                    if (application != null && !SdkInitState.initialized) {
                        SdkInitState.initialized = true
                    }
                    val clz = runCatching { application?.classLoader?.loadClass("com.zj.ada.ys.biz.loader.sdk.splash.SplashStarsAdLoader") }
                        .onFailure { it.stackTraceToString() }.getOrNull()
                    // The first constructor parameter is looked up as Context, not Activity.
                    // hostActivity still matches when passed to newInstance because an Activity is
                    // a Context.
                    val constructor = runCatching<Constructor<*>?> {
                        clz?.getConstructor(
                            Context::class.java,
                            AdvertisementInfo::class.java,
                            ViewGroup::class.java,
                            SplashAdLoadConfig::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            AdLoaderListener::class.java,
                            AdDetectorListener::class.java
                        )
                    }
                        .onFailure { it.stackTraceToString() }.getOrNull()
                    // detectorListener may be null. Reflection passes null to an object parameter
                    // without error, so the loader must handle the case where there is no
                    // detector.
                    val s = runCatching<Any?> {
                        constructor?.newInstance(
                            hostActivity,
                            adInfo,
                            container,
                            splashAdConfig,
                            width,
                            height,
                            loadListener,
                            detectorListener
                        )
                    }
                        .onFailure { it.stackTraceToString() }.getOrNull()
                    if (s is EzvizAdLoader) {
                        result = s
                    }
                } catch (t: Throwable) {
                    t.stackTraceToString()
                }
            }
        }
        return result
    }

    override fun getSdkFeedLoader(
        activity: Context,
        adInfo: AdvertisementInfo,
        nativeAdType: NativeAdType,
        container: ViewGroup?,
        param: EzvizAdParam,
        bid: String,
        loadListener: AdLoaderListener,
        biddingListener: RTBBiddingAdListener?,
        loadOnly: Boolean,
        isRTB: Boolean
    ): EzvizAdLoader? {
        // Unlike banner and splash, there is no fallback to a container's context: if the context
        // passed in is not an Activity, the result is null. loadOnly and isRTB are handed to the
        // loader instead of choosing a different class.
        return if (SdkClientManager.instance.isAvailable() && activity is Activity) {
            FeedNativeExpressStarsAdLoader(
                activity,
                adInfo,
                container,
                loadListener,
                param.width,
                param.height,
                param.adCount,
                biddingListener,
                loadOnly,
                isRTB
            )
        } else {
            null
        }
    }

    override fun getSdkFeedNativeLoader(
        activity: Context,
        adInfo: AdvertisementInfo,
        nativeAdType: NativeAdType,
        container: ViewGroup?,
        param: EzvizAdParam,
        bid: String,
        loadListener: AdLoaderListener,
        biddingListener: RTBBiddingAdListener?,
        loadOnly: Boolean,
        isRTB: Boolean
    ): EzvizAdLoader? {
        return if (SdkClientManager.instance.isAvailable() && activity is Activity) {
            // This native variant takes no container but does receive param.nativeAdLoadCallback
            // and bid, so rendering is left to the caller through that callback.
            FeedNativeStarsAdLoader(
                activity,
                adInfo,
                loadListener,
                param.nativeAdLoadCallback,
                bid,
                param.width,
                param.height,
                param.adCount,
                biddingListener,
                loadOnly,
                isRTB
            )
        } else {
            null
        }
    }

    override fun getSdkScreenLoader(
        activity: Context,
        adInfo: AdvertisementInfo,
        param: EzvizAdParam,
        loadListener: AdLoaderListener?,
        biddingListener: RTBBiddingAdListener?,
        loadOnly: Boolean,
        isRTB: Boolean
    ): EzvizAdLoader? {
        // loadListener is nullable only in this factory, and the full-screen loader receives no
        // width, height or count from param.
        return if (SdkClientManager.instance.isAvailable() && activity is Activity) {
            FullScreenVideoStarsAdLoader(
                activity,
                adInfo,
                loadListener,
                biddingListener,
                loadOnly,
                isRTB
            )
        } else {
            null
        }
    }

}
