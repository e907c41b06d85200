package com.zj.ada.ys.rtb

import androidx.annotation.Keep
import com.zj.ada.ys.data.model.AdvertisementInfo

/**
 * Every method has an empty default body, so an implementer overrides only the bidding callbacks
 * it needs. The overloads with extra are separate and do not call the shorter forms.
 */
@Keep
interface RTBBiddingAdListener {

    /**
     * 广告竞价失败
     * @param winPrice 竞胜方的出价
     * @param winAdInfo 竞胜方的广告信息
     */
    fun onBiddingAdLoss(
        reason: Int,
        winPrice: Double = 0.0,
        winAdInfo: AdvertisementInfo? = null
    ) {
    }

    /**
     * 广告竞价成功
     * @param lossAdInfo 败者的广告信息
     */
    fun onBiddingAdWin(lossPrice: Double,lossAdInfo:AdvertisementInfo? = null){

    }

    /**
     * 报告竞胜结果
     * @param adInfo 广告信息
     */
    fun reportBiddingSuccess(adInfo: AdvertisementInfo){

    }

    /**
     * 报告竞败结果
     * @param adInfo 广告信息
     */
    fun reportBiddingFailed(adInfo: AdvertisementInfo){

    }

    /**
     * 报告竞败结果
     * @param adInfo 广告信息
     * @param extra 附加信息
     */
    fun reportBiddingFailed(adInfo: AdvertisementInfo,extra:String?){

    }

    /**
     * 报告竞胜结果
     * @param adInfo 广告信息
     * @param extra 附加信息
     */
    fun reportBiddingSuccess(adInfo: AdvertisementInfo,extra:String?){

    }

}
