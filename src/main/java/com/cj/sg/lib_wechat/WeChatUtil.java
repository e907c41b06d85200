/*
 * Wraps the WeChat open SDK in a lazily created singleton. init builds and registers the shared
 * IWXAPI, and doWeChatLogin and openWx rely on it, so init must run first. The other request
 * methods each build their own API object from appId. Each sending method first checks that the
 * client is installed, or recent enough, and shows a toast instead of sending when it is not. The
 * login request sets the public style field to 0 and the wider-scope auth request sets it to 1.
 */
package com.cj.sg.lib_wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.cj.commlib.app.BaseCjActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatUtil {
    public String appId = "YOUR_WECHAT_APP_ID";
    public int style = 0;
    private static WeChatUtil instance;
    private IWXAPI mWxApi;
    /**
     * Comma-separated scopes requested by doWeChatRedPackage; doWeChatLogin asks only for
     * snsapi_userinfo.
     */
    private String mScope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
    private Context mContext;

    private WeChatUtil() {
    }

    public void init(Context context) {
        mContext = context;
        mWxApi = WXAPIFactory.createWXAPI(context, appId, true);
        mWxApi.registerApp(appId);
    }

    public void doWeChatRedPackage(Context context) {
        style = 1;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = mScope;
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }

    }

    public void doContactWechatService(Context context) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId);
        // Opening a customer service chat needs a client whose supported API level is at least
        // this value; lower levels fall to the else branch.
        if (wxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            wxApi.sendReq(req);
        } else {
            // A toast is shown only when the context is a BaseCjActivity; with any other context
            // nothing is sent or shown.
            if (context instanceof BaseCjActivity) {
                ((BaseCjActivity) context).showToast("请更新微信到最新版本");
                return;
            }
        }
    }

    public void doWeChatLogin(Context context) {
        style = 0;
        // mWxApi is set only in init, so init must have been called before this.
        if (!mWxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
        }
    }


    public void openWx() {
        mWxApi.openWXApp();
    }


    /**
     * @param scene  1 为朋友 2 为朋友圈
     * @param title  标题
     * @param weburl 网址
     */
    public void share(Context context, String title, String weburl, int scene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the URL as plain text, not as a webpage object as shareWeb does: the URL is both
        // the text object's content and the message description.
        WXTextObject textObj = new WXTextObject();
        textObj.text = weburl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.mediaObject = textObj;
        msg.description = weburl;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Defaults to a chat session, so scene values other than 1 or 2 still go to a chat; for
        // example, scene 0 sends to WXSceneSession.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    private byte[] mBytes;
    /**
     * 分享网页
     *
     * @param context activity context
     * @param weburl  网页url
     * @param title   标题
     * @param desc    描述
     * @param bmp     位图
     * @param scene   1 朋友 2 朋友圈
     */
    public void shareWeb(Context context, String weburl, String title, String desc,
                         Bitmap bmp, int scene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = weburl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (mBytes == null) {
            mBytes = bmpToByteArray(bmp, true);
            bmp.recycle();
        }
        if (mBytes != null) {
            msg.thumbData = mBytes;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Unlike share, this method sets no default scene, so only 1 (chat) or 2 (timeline) picks
        // a target.
        if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);

    }

    /**
     * 将bitmap转换成byte[]
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compresses before recycling, because a recycled bitmap can no longer be compressed; PNG
        // is lossless, so the quality value of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        final byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static WeChatUtil getInstance() {
        // Created on the first call and reused afterwards; the instance has no IWXAPI until init
        // is called.
        if (null == instance) {
            instance = new WeChatUtil();
        }
        return instance;
    }
}
