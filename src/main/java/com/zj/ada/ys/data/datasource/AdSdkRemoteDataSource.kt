/*
 * Fetches ad SDK configuration and ad responses from the server, one blocking OkHttp call per
 * method. The config request is a GET that carries device and app fields as query parameters,
 * while the ad requests POST JSON. For the slot-based ad requests, createRequestData first gathers
 * device, app, location and user fields from LocalInfoProvider and EzvizAdDataInstance into a
 * nested map and serializes it. It then encrypts that JSON with a fresh AES key, encrypts the key
 * with RSA, and the two-field envelope becomes the POST body. Every request shares one
 * OkHttpClient and follows the same parse, handle and catch sequence, returning null when anything
 * fails.
 */
package com.zj.ada.ys.data.datasource

import android.util.Base64

import com.zj.ada.ads.GsonHolder
import com.zj.ada.ads.JsonResponseCallback
import com.zj.ada.ads.LocalInfoProvider
import com.zj.ada.ads.Md5Utils
import com.zj.ada.ads.SignatureUtil
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.app.EzvizAdSdk
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.http.resp.AdSdkConfigInfoResp
import com.zj.ada.ys.data.http.resp.AdvertisementInfoResp
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.http.core.client.EzvizHttpClient
import com.zj.ada.ys.util.AdSdkManager

import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Has no constructor state apart from the client, so every method reads its inputs fresh from the
 * global singletons on each call.
 */
class AdSdkRemoteDataSource : AdSdkDataSource {

    /**
     * The public key text is Base64 and is read below as an X.509 SubjectPublicKeyInfo through
     * X509EncodedKeySpec; PEM markers and line breaks are stripped first if present.
     */
    companion object {
        // RSA 公钥，用于加密 AES 密钥
        private const val PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAna9C7iIDK4KYoARHCd0EPa8CAOs1w3XIZ+rkMvrrTi9RZAuzBDBlastXeg2eFcHysoztzp23dzjMyljgmok/lCmfGWgPYpYpwGTcYkvFn7eyvrNLOvEafMwveXcSi+jhn/CiXldtNI6cGkfsWdNRLdRljN4jHWJCjkjD7IJNgkmBpHuSsMBsghqJS2k+qCZA28OrLvbVu8gkUy96p9d/uIFcBg0/1cdR9G14BDSkZWtQU2Jrjgad7OGU7DNkRp/XdQ0vVhDywODEO8isggTCaCOteBYBOJ6w8t3+ahvgQq56A4hiQSoRjYxyiX2Yb0rgJ1eA02DuTuK2SIQQRkBZ5QIDAQAB"
    }

    @JvmField
    val httpClient: OkHttpClient = EzvizHttpClient.create(16).build()

    /**
     * Synchronous GET of the SDK config; appReqId is not used in building the request.
     */
    override fun getAdSdkConfig(appReqId: String): AdSdkConfigInfoResp? {
        val applicationInfo = EzvizAdDataInstance.applicationInfo
        // clientType "3" here matches the numeric clientType 3 sent in deviceInfo by
        // createRequestData.
        val url = (EzvizAdVariable.baseUrl(false) + "query/sdkConfig")
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("adMediaId", EzvizAdVariable.adMediaId.get(null))
            .addQueryParameter("clientType", "3")
            .addQueryParameter("appVersion", applicationInfo.appVersion)
            .addQueryParameter("sdkVer", EzvizAdSdk.getSdkVersion())
            .addQueryParameter("model", applicationInfo.model)
            .addQueryParameter("oaid", applicationInfo.oaid)
            .addQueryParameter("androidId", applicationInfo.androidId)
            .addQueryParameter("userId", LocalInfoProvider.instance.userId)
            .build()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        // execute() below blocks the calling thread until a response arrives or the call fails.
        val call = httpClient.newCall(request)
        var adSdkConfigInfo: AdSdkConfigInfoResp? = null

        // The same pattern repeats in every request method: the body is parsed before
        // handleResponse sees the response, and any throw from execute, parsing or handling goes
        // to handleThrowable, leaving the result null.
        val callback = JsonResponseCallback(AdSdkConfigInfoResp::class.java, null, null)
        try {
            val response = call.execute()
            val body = callback.parseBody(response.body)
            callback.handleResponse(response, body)
            adSdkConfigInfo = body
        } catch (throwable: Throwable) {
            callback.handleThrowable(throwable)
        }

        try {
            // If the request failed, the !! throws and the catch below absorbs it, so null is
            // returned unchanged; if body is not a JSON object, the config is returned without the
            // two strings being set.
            val json = JSONObject(adSdkConfigInfo!!.body)
            // optString gives an empty string for a missing key, so both fields are set whenever
            // body parses as JSON.
            adSdkConfigInfo.replaceInfosStr = json.optString("replaceInfos")
            adSdkConfigInfo.dpReplaceInfosStr = json.optString("dpReplaceInfos")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return adSdkConfigInfo
    }

    /**
     * Unlike the slot-based requests, this one sends plain unencrypted JSON of the form {"token":
     * ..., "buyerId": ...} and always calls baseUrl(false).
     */
    override fun getAdInfo(token: String, buyerId: String): AdvertisementInfoResp? {
        val params: MutableMap<String, String> = HashMap()
        params["token"] = token
        params["buyerId"] = buyerId
        val json = GsonHolder.toJson2(params)

        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val requestBuilder =
            Request.Builder().url(EzvizAdVariable.baseUrl(false) + "reqAd/info").post(body)
        val request: Request = requestBuilder.build()
        val call = httpClient.newCall(request)
        var adSdkConfigInfo: AdvertisementInfoResp? = null

        val callback = JsonResponseCallback(AdvertisementInfoResp::class.java, null, null)
        try {
            val response = call.execute()
            val body = callback.parseBody(response.body)
            callback.handleResponse(response, body)
            adSdkConfigInfo = body
        } catch (throwable: Throwable) {
            callback.handleThrowable(throwable)
        }
        return adSdkConfigInfo

    }

    /**
     * Sends the encrypted envelope from createRequestData to reqAd/getAds; it differs from
     * getAdvertisement only in the path.
     */
    override fun getAdInfo(
        slotId: String,
        bid: String,
        width: Int,
        height: Int,
        biddingExtInfo: String?
    ): AdvertisementInfoResp? {
        // Only a stored value of exactly 1 makes baseUrl receive true; the default 0 or any other
        // value gives false.
        val useHttp = EzvizAdConfigManager.getAdIntConfig(
            "useHttp", 0
        ) == 1
        // createRequestData returns null when encryption fails, and that null is passed to toJson2
        // as it is.
        val data = createRequestData(slotId, bid, width, height, biddingExtInfo)
        val json = GsonHolder.toJson2(data)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val requestBuilder =
            Request.Builder().url(EzvizAdVariable.baseUrl(useHttp) + "reqAd/getAds").post(body)
        val request: Request = requestBuilder.build()
        val call = httpClient.newCall(request)
        var adSdkConfigInfo: AdvertisementInfoResp? = null

        val callback = JsonResponseCallback(AdvertisementInfoResp::class.java, null, null)
        try {
            val response = call.execute()
            val body = callback.parseBody(response.body)
            callback.handleResponse(response, body)
            adSdkConfigInfo = body
        } catch (throwable: Throwable) {
            callback.handleThrowable(throwable)
        }

        return adSdkConfigInfo
    }

    /**
     * Builds the same encrypted body as the slot-based getAdInfo but posts it to the bare reqAd
     * path.
     */
    override fun getAdvertisement(
        slotId: String,
        bid: String,
        width: Int,
        height: Int,
        biddingExtInfo: String?
    ): AdvertisementInfoResp? {

        val useHttp = EzvizAdConfigManager.getAdIntConfig(
            "useHttp", 0
        ) == 1

        val data = createRequestData(slotId, bid, width, height, biddingExtInfo)
        val json = GsonHolder.toJson2(data)

        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val requestBuilder =
            Request.Builder().url(EzvizAdVariable.baseUrl(useHttp) + "reqAd").post(body)
        val request: Request = requestBuilder.build()
        val call = httpClient.newCall(request)

        var adSdkConfigInfo: AdvertisementInfoResp? = null

        val callback = JsonResponseCallback(AdvertisementInfoResp::class.java, null, null)
        try {
            val response = call.execute()
            val body = callback.parseBody(response.body)
            callback.handleResponse(response, body)
            adSdkConfigInfo = body
        } catch (throwable: Throwable) {
            callback.handleThrowable(throwable)
        }

        return adSdkConfigInfo
    }

    /**
     * Always returns null, whatever appReqId is.
     */
    override fun queryDomain(appReqId: String): String? {

        return null
    }

    /**
     * Builds the ad request, serializes it to JSON and returns it hybrid-encrypted as a map with
     * "data" and "key" entries, or null if any stage fails.
     */
    override fun createRequestData(
        slotId: String,
        bid: String,
        width: Int,
        height: Int,
        biddingExtInfo: String?
    ): Map<String, String>? {

        val localInfoProvider = LocalInfoProvider.instance
        val currentLatitude = localInfoProvider.latitude
        val currentLongitude = localInfoProvider.longitude
        val currentRegionCode = localInfoProvider.areaId
        val currentIsp = localInfoProvider.ispType
        val userId = localInfoProvider.userId
        val screenWidth = localInfoProvider.screenWidth
        val screenHeight = localInfoProvider.screenHeight
        val featureCode = localInfoProvider.hardwareCode

        val dataInstance = EzvizAdDataInstance
        val appInfo = dataInstance.applicationInfo

        AdLogger.log("AdSdkRemoteDataSource, brand:" + appInfo.brand + " model:" + appInfo.model)

        // Final shape before encryption is {"adYsRequest": {appReqId, signature, sdkVer, impInfo,
        // appInfo, locationInfo?, deviceInfo, userInfo}, "biddingExtInfo": ...}.
        val fullMap: MutableMap<String?, Any?> = HashMap()

        val adYsRequest: MutableMap<String, Any?> = HashMap()
        // The bid argument is sent as appReqId, and the signature is computed over that same
        // value, so the two must stay paired.
        adYsRequest["appReqId"] = bid
        adYsRequest["signature"] = SignatureUtil.sign(bid)
        adYsRequest["sdkVer"] = EzvizAdSdk.getSdkVersion()

        val impInfo: MutableMap<String, Any?> = HashMap()
        impInfo["adPosId"] = slotId
        impInfo["adMediaId"] = EzvizAdVariable.adMediaId.get(null)
        impInfo["width"] = width
        impInfo["height"] = height

        adYsRequest["impInfo"] = impInfo

        val appInfoJson: MutableMap<String, Any?> = HashMap()
        appInfoJson["appVersion"] = appInfo.appVersion
        appInfoJson["appName"] = appInfo.appName
        appInfoJson["packageName"] = appInfo.packageName
        adYsRequest["appInfo"] = appInfoJson

        // locationInfo is added only when areaId is non-null and non-empty, but lat and lon still
        // go into deviceInfo either way.
        if (currentRegionCode.isNullOrEmpty().not()) {
            val locationInfo: MutableMap<String, Any?> = HashMap()
            locationInfo["areaId"] = currentRegionCode
            adYsRequest["locationInfo"] = locationInfo
        }

        val deviceInfoJson: MutableMap<String, Any?> = HashMap()
        deviceInfoJson["deviceType"] = 1
        deviceInfoJson["imei"] = appInfo.imei
        deviceInfoJson["oaid"] = appInfo.oaid
        deviceInfoJson["gaid"] = appInfo.gaid
        deviceInfoJson["androidId"] = appInfo.androidId
        deviceInfoJson["mac"] = appInfo.macAddress
        deviceInfoJson["model"] = appInfo.model
        deviceInfoJson["brand"] = appInfo.brand
        deviceInfoJson["screenWidth"] = screenWidth
        deviceInfoJson["screenHeight"] = screenHeight
        // 将本地网络类型转换为接口的连接类型
        val connectionType =
            when (AdSdkManager.networkType) {
                10 -> 1
                11 -> 2
                12 -> 3
                13 -> 0
                14 -> 6
                else -> 5
            }

        deviceInfoJson["connectionType"] = connectionType
        deviceInfoJson["carrier"] = currentIsp
        deviceInfoJson["lat"] = currentLatitude
        deviceInfoJson["lon"] = currentLongitude

        deviceInfoJson["screenDensity"] = appInfo.screenDensity
        deviceInfoJson["bootMark"] = appInfo.bootMark
        deviceInfoJson["updateMark"] = appInfo.updateMark
        deviceInfoJson["ipv6"] = appInfo.ipv6
        deviceInfoJson["verCodeOfHms"] = appInfo.verCodeOfHms
        deviceInfoJson["clientTime"] = appInfo.clientTime
        deviceInfoJson["verCodeOfAG"] = appInfo.verCodeOfAG
        deviceInfoJson["hwModel"] = appInfo.hwModel
        // hwName is the only field passed through Md5Utils.md5 instead of being sent as read.
        deviceInfoJson["hwName"] = Md5Utils.md5(appInfo.hwName)
        deviceInfoJson["hwMachine"] = appInfo.hwMachine
        deviceInfoJson["hwv"] = appInfo.hwv
        deviceInfoJson["osUpdateTime"] = appInfo.osUpdateTime
        deviceInfoJson["ppi"] = appInfo.ppi
        deviceInfoJson["sysMemory"] = appInfo.sysMemory
        deviceInfoJson["sysDiskSize"] = appInfo.sysDiskSize
        deviceInfoJson["jailBreak"] = appInfo.jailBreak
        deviceInfoJson["language"] = appInfo.language
        deviceInfoJson["osVersion"] = appInfo.osVersion
        deviceInfoJson["clientType"] = 3
        deviceInfoJson["osLevel"] = appInfo.osLevel
        deviceInfoJson["cpuNum"] = appInfo.cpuNum
        deviceInfoJson["featureCode"] = featureCode

        adYsRequest["deviceInfo"] = deviceInfoJson

        val userInfo: MutableMap<String, Any?> = HashMap()
        userInfo["appList"] = EzvizAdConfigManager.applist
        userInfo["userAgent"] = appInfo.userAgent
        userInfo["userId"] = userId
        // The privacy flag maps to 1 when personal ads are allowed and to 0 otherwise.
        userInfo["personalAdsType"] = if (dataInstance.privacyConfig.isAllowPersonalAds) 1 else 0
        adYsRequest["userInfo"] = userInfo

        fullMap["adYsRequest"] = adYsRequest
        // A null biddingExtInfo is sent as an empty string, so the key is always present.
        fullMap["biddingExtInfo"] = biddingExtInfo ?: ""

        // The plaintext JSON is logged in full before it is encrypted.
        val dataStr = GsonHolder.toJson2(fullMap)
        AdLogger.log("AdSdkRemoteDataSource, createRequestData:$dataStr")
        // Each failure branch assigns this exactly once; the success path returns early, so
        // reaching the log below means encryption did not finish.
        val errorMessage: String
        // Encryption runs only when the JSON is non-empty and the key constant is non-blank;
        // otherwise the request data is null.
        if (dataStr.isNullOrEmpty().not() && PUBLIC_KEY.isBlank().not()) {
            // 混合加密数据：AES 加密请求数据，RSA 公钥加密 AES 密钥
            val dataBytesResult = runCatching { dataStr.toByteArray(Charsets.UTF_8) }
            val dataBytesError = dataBytesResult.exceptionOrNull()
            if (dataBytesError == null) {
                val dataBytes = dataBytesResult.getOrThrow()
                // A new 16-byte AES key comes from SecureRandom on every call, and only its
                // RSA-encrypted form leaves the device.
                val aesKeyBytes = ByteArray(16)
                SecureRandom().nextBytes(aesKeyBytes)
                val aesKey = SecretKeySpec(aesKeyBytes, "AES")
                val encryptedDataResult = runCatching {
                    // PKCS5 padding always rounds up to whole 16-byte blocks; for example, a
                    // 100-byte JSON becomes 112 bytes of ciphertext and 152 Base64 characters.
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, aesKey)
                    Base64.encodeToString(cipher.doFinal(dataBytes), Base64.NO_WRAP)
                }
                val encryptDataError = encryptedDataResult.exceptionOrNull()
                // Each failure branch stores its own message with the caught exception appended,
                // and the method then falls through to log it and return null.
                if (encryptDataError != null) {
                    errorMessage = "HybridEncrypt, hybridEncrypt: AES\u52a0\u5bc6\u5931\u8d25 $encryptDataError"
                } else {
                    val encryptedData = encryptedDataResult.getOrThrow()
                    val publicKeyResult = runCatching {
                        // Stripping the PEM header, footer and line breaks lets the same parsing
                        // accept either PEM text or bare Base64.
                        val keyBytes = Base64.decode(
                            PUBLIC_KEY.replace("-----BEGIN PUBLIC KEY-----", "")
                                .replace("-----END PUBLIC KEY-----", "")
                                .replace("\n", "")
                                .replace("\r", "")
                                .trim(),
                            Base64.DEFAULT
                        )
                        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
                    }
                    val publicKeyError = publicKeyResult.exceptionOrNull()
                    if (publicKeyError != null) {
                        errorMessage = "HybridEncrypt, hybridEncrypt: \u52a0\u8f7dRSA\u516c\u94a5\u5931\u8d25 $publicKeyError"
                    } else {
                        val publicKey = publicKeyResult.getOrThrow()
                        val encryptedKeyResult = runCatching {
                            // The RSA step encrypts only the 16 raw AES key bytes, not the request
                            // data.
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                            Base64.encodeToString(cipher.doFinal(aesKeyBytes), Base64.NO_WRAP)
                        }
                        val encryptKeyError = encryptedKeyResult.exceptionOrNull()
                        if (encryptKeyError == null) {
                            // Both values use Base64.NO_WRAP, so neither contains line breaks when
                            // it is embedded in the outgoing JSON.
                            val map: Map<String, String> = mapOf(
                                "data" to encryptedData,
                                "key" to encryptedKeyResult.getOrThrow(),
                            )
                            return map
                        }
                        errorMessage = "HybridEncrypt, hybridEncrypt: RSA\u52a0\u5bc6AES\u5bc6\u94a5\u5931\u8d25 $encryptKeyError"
                    }
                }
            } else {
                errorMessage = "HybridEncrypt, hybridEncrypt: JSON\u5e8f\u5217\u5316\u5931\u8d25 $dataBytesError"
            }
        } else {
            errorMessage = "HybridEncrypt, hybridEncrypt: \u6570\u636e\u4e3a\u7a7a"
        }
        // Failures are only logged, and the caller receives null as the request data.
        AdLogger.log(errorMessage)
        return null
    }
}
