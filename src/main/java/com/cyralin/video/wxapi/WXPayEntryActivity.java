/*
 * Receives WeChat payment results, republishes them on the default EventBus as LoginPayStatues
 * events, and then closes. onCreate builds and registers the IWXAPI with the app id from
 * WeChatManager and hands it the launching intent. onNewIntent does the same for a reused
 * instance, and onDestroy unregisters the API. onResp logs the response as JSON and maps its
 * errCode through postPayResult. A user cancel becomes "cancelPay" and ERR_OK becomes a successful
 * "pay"; every other code becomes a failed "pay", and -3 also shows a toast.
 */
package com.cyralin.video.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import account.ToastHelper;

import wechat.WeChatManager;

import com.blankj.utilcode.util.JsonUtils;
import com.cj.sg.lib_wechat.R;
import com.event.LoginPayStatues;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = WXPayEntryActivity.class.getSimpleName();

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument asks the SDK to check the signature of the calling app.
        api = WXAPIFactory.createWXAPI(this, WeChatManager.getInstance().appId, true);
        api.registerApp(WeChatManager.getInstance().appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (api != null) {
            api.unregisterApp();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reuses the api built in onCreate; the new intent was stored first, so getIntent() stays
        // current.
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored here; only payment responses matter.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String hashMap = new Gson().toJson(baseResp);
        int type = baseResp.getType();
        int errCode = baseResp.errCode;
        Log.i(TAG, "type= " + type + "  onResp: " + hashMap);
        JsonUtils.getInt(hashMap, "businessType", -1);
        postPayResult(errCode);
        finish();
    }

    public final boolean isSuccess(int errCode) {
        return errCode == BaseResp.ErrCode.ERR_OK;
    }

    public final boolean isCancelled(int errCode) {
        return errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
    }

    /**
     * Cancel is checked before success, and both flags of each posted event are fixed here, so
     * subscribers tell outcomes apart by the event name and the boolean.
     */
    public final void postPayResult(int errCode) {
        if (isCancelled(errCode)) {
            EventBus.getDefault().post(new LoginPayStatues("cancelPay", true));
        } else if (isSuccess(errCode)) {
            EventBus.getDefault().post(new LoginPayStatues("pay", true));
        } else if (errCode == -3) {
            ToastHelper.showToast(getString(R.string.do_not_open));
            EventBus.getDefault().post(new LoginPayStatues("pay", false));
        } else {
            EventBus.getDefault().post(new LoginPayStatues("pay", false));
        }
        finish();
    }
}
