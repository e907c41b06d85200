/*
 * Sends requests through the WeChat Open SDK for login, payment, business-webview orders,
 * customer-service chat and webpage sharing. init creates the IWXAPI for appId, registers it and
 * keeps the context. handleWxAction checks that WeChat is installed, then routes the pay type to
 * handleOrderJson, the login type to sendAuthRequest, and any other type to opening the WeChat
 * app. handleOrderJson parses the order with Gson and sends a business-webview request when the
 * order has a pre-entrust web id, or a pay request when it does not. shareWebpage uses its own
 * IWXAPI, not api.
 */
package wechat;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import app.activity.AppContext;

import account.ToastHelper;

import com.dr.iptv.msg.res.OrderResponse;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * The singleton is created lazily without locking. Methods that use api need init first;
 * handleWxAction and openCustomerService call it themselves.
 */
public class WeChatManager {

    /**
     * Shown as a toast when an order cannot be sent: a parse or send exception, or a missing sign.
     */
    public String errorMessage = "下单失败,请退出后重试";
    public static final int BUSINESS_WEBVIEW_TYPE = 12;
    public String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Login, pay and open-business take the values 1, 2 and 4. isAuthType and isPayType test with
     * ==, so a combined value such as 3 matches neither, and handleWxAction opens the WeChat app
     * for it.
     */
    public static final int TYPE_LOGIN = 0x1;
    public static final int TYPE_PAY = 0x1 << 1;
    public static final int TYPE_OPEN_BUSINESS = 0x1 << 2;
    public static final int TYPE_CUSTOMER_SERVICE = 5;
    public static final int TYPE_SHARE = 6;
    public IWXAPI api;
    public Context context;
    public int pendingType = 0;
    public String authScope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";

    /**
     * Cached after the first share, so every later share reuses the first thumbnail.
     */
    public byte[] thumbnail;

    public static WeChatManager instance;

    public static WeChatManager getInstance() {
        if (instance == null) {
            instance = new WeChatManager();
        }
        return instance;
    }

    public byte[] bitmapToBytes(Bitmap bitmap, boolean recycleBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycleBitmap) {
            // Recycling here is fine because the pixels are already compressed into baos.
            bitmap.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void openBusinessWebview(OrderResponse orderResponse) {
        try {
            WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
            req.businessType = BUSINESS_WEBVIEW_TYPE;
            HashMap<String, String> queryInfo = new HashMap<>();
            // Any exception while building or sending the request shows errorMessage instead.
            queryInfo.put("pre_entrustweb_id", orderResponse.getPreEntrustwebId());
            req.queryInfo = queryInfo;
            api.sendReq(req);
        } catch (Exception e) {
            ToastHelper.showToast(errorMessage);
        }

    }


    public void init(Context context) {
        this.context = context;
        // The api created and registered here is the one that sendAuthRequest, sendPayRequest,
        // openBusinessWebview and openCustomerService send through.
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    public final boolean isBusinessOrder(OrderResponse orderResponse) {

        return !TextUtils.isEmpty(orderResponse.getPreEntrustwebId());

    }

    public final boolean isAuthType(int type) {
        boolean isAuth = type == TYPE_LOGIN;
        return isAuth;
    }

    public final boolean isPayType(int type) {
        return type == TYPE_PAY;
    }

    public final void sendAuthRequest() {

        pendingType = 0;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = authScope;
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }


    public final void sendPayRequest(OrderResponse order) {

        PayReq req = new PayReq();

        req.appId = appId;
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.packageValue = order.getPackageStr();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.sign = order.getSign();

        // An order without a sign shows errorMessage and sends nothing; the other fields are not
        // checked.
        if (TextUtils.isEmpty(req.sign)) {
            ToastHelper.showToast(errorMessage);
            return;
        }

        api.sendReq(req);
    }

    /**
     * 打开客服聊天界面
     *
     * @return boolean 是否成功打开客服
     */
    public boolean openCustomerService() {
        if (null == api) {
            init(AppContext.getInstance().getApplication());
        }

        int wxSdkVersion = api.getWXAppSupportAPI();
        // If WeChat supports a lower API level than this, nothing is sent and false is returned.
        if (wxSdkVersion < 671090490) {
            return false;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

        api.sendReq(req);
        // True means the request was sent, not that the chat opened.
        return true;
    }


    public void handleWxAction(int type, String str) {
        Application application = AppContext.getInstance().getApplication();
        if (null == api) {
            init(application);
        }

        // If WeChat is not installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(application, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isPayType(type)) {
            handleOrderJson(str);
            return;
        }
        if (isAuthType(type)) {
            sendAuthRequest();
            return;
        } else {
            api.openWXApp();
        }
    }

    public final void handleOrderJson(String str) {
        try {
            Gson gson = new Gson();

            // A null string makes Gson return null, so isBusinessOrder throws a
            // NullPointerException, which the catch turns into the errorMessage toast.
            OrderResponse order = gson.fromJson(str, OrderResponse.class);

            if (isBusinessOrder(order)) {
                this.openBusinessWebview(order);
            } else {
                this.sendPayRequest(order);
            }

        } catch (Exception e) {
            ToastHelper.showToast(errorMessage);
        }
    }

    public void shareWebpage(
            Context context, String url, String title, String desc, Bitmap thumbBitmap, int type) {

        // A new IWXAPI from the given context is used here, so this works without init and leaves
        // api untouched.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appId);

        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();

        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;

        // Only the first call compresses and recycles thumbBitmap; on later calls the passed
        // bitmap is neither used nor recycled.
        if (null == thumbnail) {
            thumbnail = bitmapToBytes(thumbBitmap, true);
            thumbBitmap.recycle();
        }

        if (thumbnail != null) {
            msg.thumbData = thumbnail;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Type 1 sends to a chat and type 2 to the timeline; any other value leaves scene unset.
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        msgApi.sendReq(req);
    }

}
