/*
 * Declares the backend operations the ad SDK relies on: fetching SDK config, requesting ads by
 * token or by slot, resolving a domain, and building a slot request payload. Every result type is
 * nullable, so callers must handle a missing answer.
 */
package com.zj.ada.ys.data.datasource

import androidx.annotation.Keep

import com.zj.ada.ys.data.http.resp.AdSdkConfigInfoResp
import com.zj.ada.ys.data.http.resp.AdvertisementInfoResp

@Keep
interface AdSdkDataSource {
    /**
     * 获取SDK配置
     */
    fun getAdSdkConfig(appReqId: String): AdSdkConfigInfoResp?

    /**
     * 获取广告信息
     */
    fun getAdInfo(token: String, buyerId: String): AdvertisementInfoResp?

    /**
     * 获取广告信息
     */
    fun getAdInfo(slotId: String, bid: String, width: Int, height: Int, biddingExtInfo: String?): AdvertisementInfoResp?

    /**
     * 获取广告
     */
    fun getAdvertisement(slotId: String, bid: String, width: Int, height: Int, biddingExtInfo: String?): AdvertisementInfoResp?

    /**
     * 查询域名
     */
    fun queryDomain(appReqId: String): String?

    fun createRequestData(slotId: String, bid: String, width: Int, height: Int, biddingExtInfo: String?): Map<String, String>?
}
