/*
 * Receives the callbacks that the WeChat OpenSDK delivers to the app, turns them into in-app
 * actions, and then closes itself. onCreate and onNewIntent both hand the current intent to the
 * IWXAPI. The IWXAPI calls back onReq for requests coming from WeChat, or onResp for the results
 * of the app's own share or login calls. A show-message request that carries extInfo relaunches
 * the app's launcher activity with that string. A successful share or login is posted on the
 * default EventBus, and the login event carries the authorization code. Every callback path ends
 * with finish().
 */
package com.cyralin.video.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import wechat.WeChatManager;

import com.cj.commlib.utils.LogUtils2;
import com.event.LoginPayStatues;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.EventObject;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Created in onCreate, and onNewIntent relies on it already existing.
     */
    public IWXAPI api;
    public static final int TYPE_LOGIN = 1;//登录
    public static final int TYPE_SHARE = 2;//分享
    public static final int TYPE_OTHER_3 = 3;
    public static final int TYPE_OTHER_12 = 12;

    /**
     * Starts this package's launch activity with the given string under the "extInfo" extra, so
     * that activity can read what WeChat passed in.
     */
    public final void relaunchWithExtInfo(String extInfo) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.putExtra("extInfo", extInfo);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from the shared WeChatManager instance each time the activity is
        // created.
        api = WXAPIFactory.createWXAPI(this, WeChatManager.getInstance().appId);
        // Dispatches the intent's payload synchronously to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return the newest WeChat
        // intent instead of the one that first created this reused activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //微信发送请求到第三方应用时
        Log.i(TAG, "onReq: " + baseReq + new Gson().toJson(baseReq));
        // Only show-message requests whose media object is a WXAppExtendObject relaunch the app;
        // any other request falls straight through to finish().
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            WXMediaMessage.IMediaObject iMediaObject = ((ShowMessageFromWX.Req) baseReq).message.mediaObject;
            if (iMediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject wxAppExtendObject = (WXAppExtendObject) iMediaObject;
                relaunchWithExtInfo(wxAppExtendObject.extInfo);
            }
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils2.log("WXEntryActivity onResp:" + baseResp);
        // For share results only ERR_OK has an effect, posting an EventObject whose source is
        // "shareSuccess"; denied, cancelled and unsupported codes only log, and any other code is
        // ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            LogUtils2.log("微信分享操作回调.....");
            //发送消息至微信
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    LogUtils2.log("微信分享成功.....");
                    EventBus.getDefault().post(new EventObject("shareSuccess"));
                    //分享成功
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    LogUtils2.log("微信分享被拒绝.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogUtils2.log("微信分享取消.....");
                    //发送取消
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    LogUtils2.log("不支持错误.....");
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            LogUtils2.log("微信登录操作.....");
            // Auth responses arrive as SendAuth.Resp, which holds the authorization code read in
            // the success case.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            //发送登录至微信
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The code is stored on the event before posting, so subscribers receive it
                    // together with the "weChatlogin" success flag.
                    LoginPayStatues loginEvent = new LoginPayStatues("weChatlogin", true);
                    loginEvent.code = resp.code;
                    EventBus.getDefault().post(loginEvent);
                    LogUtils2.log("微信登录成功..... " + " ");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    LogUtils2.log("微信登录被拒绝.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogUtils2.log("微信登录取消.....");
                    //发送取消
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    LogUtils2.log("不支持错误.....");
                    break;
            }
        }
        // Runs for every response type, including types neither branch handles, so the activity
        // never stays open after a callback.
        finish();
    }
}
