/*
 * Receives WeChat SDK callbacks. onCreate builds the API object with the app id from WeChatUtil
 * and passes it the launching intent. onNewIntent does the same for a reused instance and relies
 * on onCreate having created the API object first. Responses arrive in onResp: share results are
 * logged by error code, and a login response is cast to SendAuth.Resp.
 */
package com.symetor.companybank.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_wechat.WeChatUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxapi;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one rather than the one
        // that created the activity.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, WeChatUtil.getInstance().appId);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        SgUILog.d("WXEntryActivity onResp:" + resp);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            SgUILog.d("微信分享操作回调.....");
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    SgUILog.d("微信分享成功.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    SgUILog.d("微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    SgUILog.d("微信分享被拒绝.....");
                    SgUILog.d("不支持错误.....");
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    SgUILog.d("不支持错误.....");
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SgUILog.d("微信登录操作.....");
            SendAuth.Resp authResp = ((SendAuth.Resp) resp);
        }

        // Closes the activity after any response, whatever its type or result.
        finish();
    }

}
