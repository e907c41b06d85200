/*
 * Builds ad-request JSON and runs blocking HttpURLConnection calls on the calling thread,
 * reporting each outcome through an HttpResponseHandler. A synchronized, insertion-ordered header
 * map is filled by setUserAgent, addDefaultHeaders and addSignatureHeaders, then copied onto every
 * connection that openConnection3 opens. Headers must therefore be added before a request for that
 * request to carry them. sendRequest and sendJsonRequest open the connection, write a body only
 * for method code 2, hand the connection to processResponse, and post the finish callback on every
 * path. The public connection field holds the in-flight connection and is reset to null when each
 * call ends.
 */
package com.zj.ada.ads;

import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.device.info.AppInfoCollector;
import com.zj.ada.device.info.DeviceInfo;
import com.zj.ada.stu.info.GeoInfo;
import com.zj.ada.stu.log.LogFacade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdHttpClient implements HttpConnector {


    /**
     * Set by sendRequest and sendJsonRequest for the length of a call and reset to null in their
     * finally blocks, so openConnection2 returns null between calls.
     */
    public HttpURLConnection connection;
    /**
     * Entries are applied to connections in the order keys were first added; putting an existing
     * key again replaces its value without moving it.
     */
    public final Map<String, String> headers;

    /**
     * Returns null when listSlotConfig is null, when no config matches slot.slotId, or when any
     * step throws (for example a match with a null adSlotMsg). Otherwise it returns mid, a
     * one-element imp array, device, app, geo, v and ts.
     */
    public JSONObject buildRequest(AdSlot slot, List<ConfigBean.SlotConfigBean> listSlotConfig,
                                   List<ConfigBean.SlotConfigBean> adSlotMsg) {
        long mid = slot.mid;
        long slotId = slot.slotId;
        String impid = slot.impId;

        JSONObject req = new JSONObject();

        try {
            req.put("mid", mid);
            JSONObject imp;
            JSONArray impArray = new JSONArray();
            imp = new JSONObject();
            String slotMessage = "slotId:" + slotId;
            Object[] slotArgs = new Object[0];
            // The slot id is logged verbosely to every registered tree before matching.
            LogFacade.LogTree[] trees = TimberImpl.Holder.INSTANCE.trees;
            for (LogFacade.LogTree tree : trees) {
                tree.v(slotMessage, slotArgs);
            }
            if (listSlotConfig != null) {
                // Every matching config overwrites the same imp object and is appended to
                // adSlotMsg. With two configs for slot 42, adSlotMsg gains two entries while imp
                // keeps the second one's bid_floor and secure.
                for (ConfigBean.SlotConfigBean config : listSlotConfig) {
                    if (slotId == config.getSlotId()) {
                        String listMessage = "ListSlotId:" + config.getSlotId();
                        Object[] listArgs = new Object[0];
                        LogFacade.LogTree[] listTrees = TimberImpl.Holder.INSTANCE.trees;
                        for (LogFacade.LogTree tree : listTrees) {
                            tree.v(listMessage, listArgs);
                        }
                        imp.put("id", impid);
                        imp.put("slot", slotId);
                        imp.put("bid_floor", config.getBidFloor());
                        imp.put("secure", config.getSecure());
                        adSlotMsg.add(config);
                    }
                }
            }
            // org.json's put removes a key given a null value, so a null impId also ends in null
            // here even after a match.
            if (!imp.isNull("id")) {
                impArray.put(imp);
            } else {
                return null;
            }
            req.put("imp", impArray);
            List<String> deviceKeys = DeviceInfo.keys;
            req.put("device", DeviceInfo.Holder.INSTANCE.getDeviceInfo(true));
            Map<String, String> appInfo = AppInfoCollector.infoMap;
            req.put("app", AppInfoCollector.Holder.INSTANCE.getAppInfo());
            req.put("geo", GeoInfo.Holder.INSTANCE.getGeo());
            req.put("v", StarsCoreSdk.Holder.INSTANCE.getVersion());// sdk版本
            // Unix time in whole seconds; for example, 12345 ms becomes 12.
            req.put("ts", System.currentTimeMillis() / 1000);
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            return null;
        }
        return req;
    }

    public AdHttpClient() {
        this.headers = Collections.synchronizedMap(new LinkedHashMap<>());
        // Seeds User-Agent so every connection carries it unless setUserAgent replaces it later.
        this.setUserAgent(DeviceInfo.getInstance().getUserAgent());
    }

    @Override
    public HttpURLConnection openConnection2() {
        return connection;
    }

    /**
     * Configures but does not connect: 5 s connect and read timeouts, no caching, redirects
     * followed. Content-Type is set before the header map is copied, so a Content-Type entry in
     * headers overrides the JSON default.
     */
    public final HttpURLConnection openConnection3(String url, int httpMethod) throws IOException {
        URL conn = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) conn.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);

        connection.setRequestMethod(HttpMethods.nameOf(httpMethod));
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return connection;
    }


    public void setUserAgent(String userAgent) {
        headers.put("User-Agent", userAgent);
    }

    /**
     * If openConnection3 throws, onStart is never posted but onFailure and onFinish are. Otherwise
     * processResponse posts success or failure before the finally block posts finish, so onFinish
     * runs last on the main thread.
     */
    public void sendRequest(String url, int httpMethod, String json, boolean encrypt, HttpResponseHandler responseHandler) {
        connection = null;
        try {
            connection = openConnection3(url, httpMethod);
            responseHandler.sendStartMessage();
            // Only code 2 writes a body; other codes send headers alone, which is why request can
            // pass an empty string.
            if (httpMethod == 2) {
                byte[] data;
                // encrypt selects gzip compression of the UTF-8 JSON. Closing the GZIPOutputStream
                // before toByteArray writes the gzip trailer, without which the body would be cut
                // short.
                if (encrypt) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    GZIPOutputStream gzos = new GZIPOutputStream(bos);
                    gzos.write(json.getBytes(StandardCharsets.UTF_8));
                    gzos.close();
                    data = bos.toByteArray();
                } else {
                    data = json.getBytes(StandardCharsets.UTF_8);
                }
                final long contentLength = data.length;
                // Content-Length and fixed-length streaming both use the final byte count, so with
                // gzip they give the compressed size, not the JSON length.
                connection.setRequestProperty("Content-Length", Long.toString(contentLength));

                connection.setFixedLengthStreamingMode((int) (data.length));
                OutputStream os = connection.getOutputStream();
                os.write(data);
                os.flush();
                os.close();
            }
            responseHandler.processResponse(connection);
        } catch (Throwable e) {
            responseHandler.sendFailureMessage(e);
        } finally {
            if (connection != null) {
                connection = null;
                responseHandler.sendFinishMessage();
            } else {
                responseHandler.sendFinishMessage();
            }
        }
    }

    /**
     * Same flow as sendRequest, but the body is the map serialized by org.json and is never
     * compressed.
     */
    public void sendJsonRequest(String url, int httpMethod, Map map, HttpResponseHandler responseHandler) {
        connection = null;
        try {
            connection = openConnection3(url, httpMethod);
            responseHandler.sendStartMessage();
            if (httpMethod == 2) {
                JSONObject jb = new JSONObject(map);
                byte[] data = jb.toString().getBytes(StandardCharsets.UTF_8);
                final long contentLength = data.length;
                connection.setRequestProperty("Content-Length", Long.toString(contentLength));

                connection.setFixedLengthStreamingMode((int) (data.length));
                OutputStream os = connection.getOutputStream();
                os.write(data);
                os.flush();
                os.close();
            }
            responseHandler.processResponse(connection);
        } catch (Throwable e) {
            responseHandler.sendFailureMessage(e);
        } finally {
            if (connection != null) {
                connection = null;
                responseHandler.sendFinishMessage();
            } else {
                responseHandler.sendFinishMessage();
            }
        }
    }


    @Override
    public void request(String url, HttpResponseHandler responseHandler) {
        // Method code 1 with no body written.
        this.sendRequest(url, 1, "", false, responseHandler);
    }

    /**
     * Method code 2 with an uncompressed UTF-8 body.
     */
    public void post(String url, String json, HttpResponseHandler responseHandler) {
        this.sendRequest(url, 2, json, false, responseHandler);
    }


    /**
     * Signs the Unix-seconds timestamp concatenated with a random UUID nonce, using HMAC-SHA256
     * keyed by AdConstants.signKey. The values stay in the header map, so later requests reuse
     * this signature until the method runs again.
     */
    public final void addSignatureHeaders() {
        String timestamp;
        String nonce;
        String secretKey;

        timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        nonce = UUID.randomUUID().toString();
        this.headers.put("X-ADS-TIME", timestamp);
        String dataToSign = timestamp + nonce;
        secretKey = AdConstants.signKey;
        // HMAC-SHA256 sign (timestamp + nonce)
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            mac.init(secretKeySpec);
            byte[] rawHmac = mac.doFinal(dataToSign.getBytes(StandardCharsets.UTF_8));

            StringBuilder hexString = new StringBuilder();
            for (byte b : rawHmac) {
                // %02x keeps two digits per byte, so 0x0a gives "0a" and -1 gives "ff"; 32 digest
                // bytes always yield 64 characters.
                hexString.append(String.format("%02x", b));
            }
            signature = hexString.toString();
        } catch (Exception e) {
            // Any crypto failure reaches the caller as an unchecked exception instead of being
            // logged, and no signature headers are added.
            throw new RuntimeException("Error while generating HMAC-SHA256", e);
        }

        this.headers.put("X-ADS-SIGN", signature);
        this.headers.put("X-ADS-NONCE", nonce);
        this.headers.put("X-ADS-ALGO", "v1-h256");
    }

    /**
     * These headers persist in the map for every later connection, and each call also refreshes
     * the signature.
     */
    public void addDefaultHeaders() {
        this.headers.put("Content-Encoding", "gzip");
        this.headers.put("Connection", "Keep-Alive");
        this.headers.put("Accept-Encoding", "gzip");
        addSignatureHeaders();
    }

}
