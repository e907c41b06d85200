/*
 * Collects device, app and network details for the ad SDK and configures the DcLog statistics
 * logger. initLog sets up DcLog once, guarded by the initialized flag. initialize fills
 * AppIdentity on the caller's thread and calls AppInitializer.init. It then hands AdLogger a
 * background task that classifies the mobile network, reads the public IP from a web page, and
 * settles an ISP value. That task saves net_ip and isp_type through LocalInfoProvider's editor.
 * networkType, ispType and netIp are written only inside that task, so readers see their defaults
 * until it has run.
 */
package com.zj.ada.ys.util

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.zj.ada.ads.AppIdentity
import com.zj.ada.ads.AppInitializer
import com.zj.ada.ads.EmptyHolder
import com.zj.ada.ads.GlobalFlags
import com.zj.ada.ads.JsonResponseCallback
import com.zj.ada.ads.LocalInfoProvider
import com.zj.ada.ads.Logger2
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.dclog.DcLog
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.http.core.client.EzvizHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.regex.Pattern
import kotlin.jvm.JvmOverloads

/**
 * 广告SDK管理类
 */
object AdSdkManager {
    private const val TAG = "AdSdkManager"
    
    /**
     * Network class code as numbered in initialize: 10 is 2G, 11 is 3G, 12 is 4G, 13 is unknown or
     * Wi-Fi, and 14 is 5G.
     */
    var networkType: Int = 13
        private set
    /**
     * Stays -1 until the background task finds an IP, then takes the cached value or 0.
     */
    var ispType: Int = -1
        private set
    /**
     * Public IP found by the background task, or empty when no page yielded one.
     */
    var netIp: String = ""
        private set
    
    /**
     * Maps an IP string to an ISP code and is checked before any remote lookup.
     */
    private val ipIspCache = HashMap<String, Int>()
    private var initialized = false
    
    /**
     * 初始化日志
     */
    @JvmOverloads
    fun initLog(application: Application, streamId: Long = 0L) {
        if (initialized) {
            return
        }
        
        Logger2.log(TAG, "initLog")
        try {
            val instance = LocalInfoProvider.instance
            DcLog.enable(true)
            DcLog.log(GlobalFlags.debugEnabled)
            
            // The endpoint is the string from getServerUrl(false) with ad/statistics appended
            // directly, so the base must end with a separator.
            val logServer = EzvizAdVariable.getServerUrl(false) + "ad/statistics"
            DcLog.setLogServer(logServer)
            
            val hardwareCode = instance.hardwareCode
            val builder = DcLog.optionsBuilder()
                .detailConfig(HashMap())
                .clientType(3)
            
            // The upload timer is 3000 ms when GlobalFlags.count is non-zero and 60000 ms when it
            // is 0.
            val timerInterval = if (GlobalFlags.count != 0) 3000L else 60000L
            
            // The device model is brand and model joined by one space, for example brand A and
            // model B give "A B". The streamId default of 0 becomes the launch time.
            val optionsBuilder = builder
                .deviceModel(EzvizAdDataInstance.getApplicationInfo().brand + " " + EzvizAdDataInstance.getApplicationInfo().model)
                .timerInterval(timerInterval)
                .launchTime(streamId)
                .whitelist("app_ad_info_tob")
                .whitelist("app_ad_crashed_tob")
                .build()
            
            // Options are applied through onCreate with the hardware code before login attaches
            // the account id and key from LocalInfoProvider.
            DcLog.onCreate(application, hardwareCode, optionsBuilder)
            DcLog.login(instance.loginId, instance.loginKey)
            
            AdLogger.runAsync { }
        } catch (e: Exception) {
            // Any exception skips the remaining setup steps and is only printed.
            e.printStackTrace()
        }
        
        // Set even when setup threw, so a failed setup is never retried by later calls.
        initialized = true
    }
    
    /**
     * 初始化广告SDK
     */
    fun initialize(application: Application, runningProcessName: String) {
        // 获取系统版本号
        AppIdentity.appName = Build.VERSION.RELEASE
        
        // 获取应用版本名
        val packageManager = application.packageManager
        // A package lookup failure only leaves the field blank; initialization continues.
        val packageInfo = try {
            packageManager.getPackageInfo(application.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        AppIdentity.packageName = if (packageInfo != null) packageInfo.versionName else ""
        
        // 设置App ID
        AppIdentity.appId = "3"
        
        // 获取网络类型名称
        var versionName = "UNKNOWN"
        // Wi-Fi stores the type name and mobile stores the subtype name. Any other network type,
        // no active network, or an exception leaves UNKNOWN.
        try {
            val connectivityManager = application.getSystemService("connectivity") as ConnectivityManager?
            if (connectivityManager != null) {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        versionName = networkInfo.typeName
                    } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        versionName = networkInfo.subtypeName
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppIdentity.versionName = versionName
        
        // 设备型号
        AppIdentity.channel = Build.MODEL
        
        AppInitializer.init(application)
        
        // 获取网络类型、IP及运营商信息
        AdLogger.runInBackground {
            // The task has no guard of its own, so each initialize call schedules another full
            // detection.
            var type = 13 // NETWORK_UNKNOWN
            try {
                val context = LocalInfoProvider.instance.app
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                
                // Wi-Fi, disconnected and non-mobile networks skip classification and keep 13.
                if (networkInfo != null && networkInfo.isConnected && networkInfo.type != ConnectivityManager.TYPE_WIFI) {
                    if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        val subtypeName = networkInfo.subtypeName
                        // Each subtype code maps to a generation, for example NETWORK_TYPE_HSPA
                        // gives 11 and NETWORK_TYPE_NR gives 14.
                        type = when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_EDGE,
                            TelephonyManager.NETWORK_TYPE_IDEN,
                            TelephonyManager.NETWORK_TYPE_GSM -> 10 // NETWORK_2G
                            
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 11 // NETWORK_3G
                            
                            TelephonyManager.NETWORK_TYPE_LTE,
                            TelephonyManager.NETWORK_TYPE_IWLAN,
                            19 -> 12 // NETWORK_4G (19: LTE_CA)
                            
                            TelephonyManager.NETWORK_TYPE_NR -> 14 // NETWORK_5G
                            
                            else -> {
                                // Unlisted subtypes fall back to their name, compared ignoring
                                // case: "wcdma" gives 11, and any other name, including an empty
                                // one, gives 12.
                                if (subtypeName.equals("TD-SCDMA", ignoreCase = true) ||
                                    subtypeName.equals("WCDMA", ignoreCase = true) ||
                                    subtypeName.equals("CDMA2000", ignoreCase = true)) {
                                    11 // NETWORK_3G
                                } else {
                                    12 // NETWORK_4G
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure here, such as a null ConnectivityManager failing the non-null cast,
                // leaves type at 13.
                e.printStackTrace()
            }
            networkType = type
            
            // 网络请求获取IP信息
            var ip = ""
            // Declared outside the try so the finally block can release whatever this attempt
            // opened.
            var connection: java.net.HttpURLConnection? = null
            var inputStream: InputStream? = null
            
            // URLs are tried in order until one yields a non-empty IP; the array holds one page.
            for (url in arrayOf("http://www.net.cn/static/customercare/yourip.asp")) {
                try {
                    val u = URL(url)
                    connection = u.openConnection() as java.net.HttpURLConnection
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000
                    
                    val responseCode = connection.responseCode
                    if (responseCode == 200) {
                        inputStream = connection.inputStream
                        // The body is decoded as GBK and gathered line by line into one string.
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream, "gbk"))
                        var line: String?
                        val stringBuilder = StringBuilder()
                        
                        while (bufferedReader.readLine().also { line = it } != null) {
                            stringBuilder.append(line + "\n")
                        }
                        
                        val matcher = Pattern
                            .compile("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}")
                            .matcher(stringBuilder.toString())
                        
                        if (matcher.find()) {
                            ip = matcher.group()
                        } else {
                            // Without a dotted quad, the text after the first [ up to the first ]
                            // is used. When ] is missing or comes before [, substring throws and
                            // ip stays empty.
                            ip = stringBuilder.substring(
                                stringBuilder.indexOf("[") + 1,
                                stringBuilder.indexOf("]")
                            )
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    // Runs after success or failure, so the stream and connection of this attempt
                    // are released before the loop checks ip.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    connection?.disconnect()
                }
                
                if (!TextUtils.isEmpty(ip)) {
                    break
                }
            }
            
            netIp = ip
            
            // 如果IP不为空，获取ISP信息
            if (!TextUtils.isEmpty(netIp)) {
                Logger2.log(TAG, "getNetworkISPInfo netIp=$netIp")
                
                // A cached IP skips the network request entirely.
                if (ipIspCache.containsKey(netIp)) {
                    ispType = ipIspCache[netIp]!!
                } else {
                    // The call is synchronous on this background thread. Failures of the call go
                    // to handleThrowable, and failures while building the URL are printed.
                    val httpClient = EzvizHttpClient.create(16).okHttpClient
                    try {
                        val baseUrl = "http://opendata.baidu.com/api.php".toHttpUrl()
                        val urlBuilder = baseUrl.newBuilder()
                            .addQueryParameter("query", netIp)
                            .addQueryParameter("resource_id", "6006")
                            .addQueryParameter("format", "json")
                        
                        val request = Request.Builder()
                            .url(urlBuilder.build())
                            .get()
                            .build()
                        
                        val callback = JsonResponseCallback(EmptyHolder::class.java, null, null)
                        try {
                            val response = httpClient.newCall(request).execute()
                            val result = callback.parseBody(response.body)
                            callback.handleResponse(response, result)
                        } catch (e: Throwable) {
                            callback.handleThrowable(e)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    
                    val ispTypeStr: String? = null
                    val ispLocationStr: String? = null
                    Logger2.log(TAG, "getNetworkISPInfo ispType=$ispTypeStr, ispLocation=$ispLocationStr")
                    // A cache miss always leaves ispType at 0.
                    ispType = 0
                }
            }
            
            // 保存IP信息到LocalInfoProvider
            val instance = LocalInfoProvider.instance
            // net_ip is saved even when empty. Each commit is synchronous, and saving is skipped
            // when prefsEditor is null.
            val editor = instance.prefsEditor
            if (editor != null) {
                editor.putString("net_ip", netIp)
                editor.commit()
            }
            instance.ispType = ispType
            
            // The value written to isp_type is whatever LocalInfoProvider.ispType returns after
            // the assignment above.
            val ispTypeValue = instance.ispType
            val editor2 = instance.prefsEditor
            if (editor2 != null) {
                editor2.putInt("isp_type", ispTypeValue)
                editor2.commit()
            }
        }
        
        // Logged before the background task finishes, so it marks only the synchronous part as
        // done.
        Logger2.log(TAG, "initialize done")
    }
}
