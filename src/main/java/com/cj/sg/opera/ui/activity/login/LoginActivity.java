/*
 * Logs a user in by phone and SMS code or by WeChat, and stores the member data the server
 * returns. initViews registers for EventBus, reads the optional LoginParamsBean and wires the
 * views. The phone flow sends the code through sendPostWithParams and the login through
 * requestGold. The WeChat flow starts in WeChatManager and resumes when a LoginPayStatues event
 * with isWeChatLogin carries the code. handleGoldResponse saves the member data and ends in
 * onLoginSuccess, which stores the login flags and posts a success event that onLoginEvent here
 * also receives to decide whether to open the order screen.
 */
package com.cj.sg.opera.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import account.AppState;
import account.UserBean;

import app.common.ActivityOpener;

import wechat.WeChatManager;

import com.cj.commlib.ui.widget.SmsBtnView;
import com.cj.commlib.ui.widget.sg.SgButton;
import com.cj.commlib.ui.widget.sg.SgEditView;
import com.cj.commlib.utils.SgUIStatusBarHelper;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.bean.LoginParamsBean;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldLoginRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldLoginResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatLoginRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatLoginResponse;
import com.cj.sg.opera.protocal.bean.login.PhoneCodeRequest;
import com.cj.sg.opera.protocal.bean.login.PhoneCodeResponse;
import com.dr.iptv.msg.vo.MemberVo;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.activity.setting.PolicyActivity;
import com.cj.sg.opera.ui.activity.setting.PrivacyActivity;
import com.dr.iptv.msg.res.base.Response;
import com.event.LoginPayStatues;
import com.google.gson.Gson;

import push.PushManager;

import login.LoginDayManager;

import net.jalvovia.ApiRequestHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

/**
 * This is the phone-code and WeChat login screen. Server replies arrive through the base-class
 * callbacks handleGoldResponse and onRequestSuccess; login results come back as LoginPayStatues events.
 */
public class LoginActivity extends BaseSGActivity {
    public static final String TAG = "LoginActivity";
    /**
     * The two hrefs are not URLs: AgreementSpan.onClick matches them to open PolicyActivity or
     * PrivacyActivity, so changing one here means changing that match too.
     */
    public String agreementText = "同意<a href='12345'>《用户协议》</a> 和 <a href='54321'>《隐私政策》</a>";

    public SgButton loginButton;
    public SmsBtnView smsButton;
    public SgEditView phoneInput;
    public SgEditView codeInput;
    public CheckBox checkboxAgree;

    public RelativeLayout layoutWeChatLogin;
    public ImageView imageChangeWeChat, imageChangePhone;
    public LinearLayout layoutLoginPhone, layoutChangeWeChat;
    public RelativeLayout layoutLoginWeChat;

    public LinearLayout layoutExtra;
    /**
     * This is null when the activity starts without the "extra" parcelable; only its isPay flag is
     * read, after a successful login.
     */
    public LoginParamsBean loginParams;

    @Override
    public void initViews() {
        // Registration must come before any login, so that the WeChat code event and the success
        // event posted by onLoginSuccess reach this activity.
        registerEventBus();
        loginParams = getIntent().getParcelableExtra("extra");
        SgUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        setTitleText("登录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    public final void initView() {
        findView(R.id.layoutBack, LoginActivity.this::onBackClick);

        phoneInput = findView(R.id.editPhone);
        codeInput = findView(R.id.editCode);
        smsButton = findView(R.id.btnGetCode);
        checkboxAgree = findView(R.id.checkboxPhone);
        // The checkbox starts from the stored agreement flag, not from any earlier tick on this
        // screen.
        syncAgreementCheck();

        smsButton.setClick(LoginActivity.this::onSendCodeClick);

        loginButton = findView(R.id.btnLogin, LoginActivity.this::onLoginClick);

        layoutLoginPhone = findView(R.id.layoutLoginPhone);
        layoutChangeWeChat = findView(R.id.layoutChangeWeChat);
        layoutLoginWeChat = findView(R.id.layoutLoginWeChat);
        layoutWeChatLogin = findView(R.id.layoutWechatLogin, LoginActivity.this::onWeChatLoginClick);
        imageChangeWeChat = findView(R.id.imageChangeWeChat, LoginActivity.this::onSwitchToWeChatClick);
        imageChangePhone = findView(R.id.imageChangePhone, LoginActivity.this::onSwitchToPhoneClick);

        TextView txtPolicy = findViewById(R.id.txtPolicy);
        txtPolicy.setText(Html.fromHtml(agreementText));
        // This must run after setText, because it rebuilds the spans of whatever text the view
        // holds at that moment.
        setClickableAgreements(context, txtPolicy);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginPayStatues event) {
        // Both subscribers receive every LoginPayStatues. This one acts on isSuccess, which
        // includes the event this activity posts itself in onLoginSuccess, and opens the order
        // screen only when the caller asked for payment.
        if (event.isSuccess()) {
            // 登录成功之后处理
            if (loginParams != null && loginParams.isPay()) {
                // 跳转支付
                ActivityOpener opener = new ActivityOpener(this);
                opener.openOrder(null);
            }
        } else {
            //登录失败
            event.getMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(LoginPayStatues event) {
        // Only WeChat events are handled; the code carried by the event is passed on as the
        // openId.
        if (event.isWeChatLogin()) {
            loginByWeChat(event.code);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSendCodeClick(View v) {
        final String phoneNumber = phoneInput.getText().toString();
        sendPhoneCode(phoneNumber);
    }

    private void onSwitchToPhoneClick(View v) {
        layoutLoginPhone.setVisibility(View.VISIBLE);
        layoutChangeWeChat.setVisibility(View.VISIBLE);
        imageChangePhone.setVisibility(View.GONE);

        layoutLoginWeChat.setVisibility(View.GONE);
        // Each switch reapplies the stored agreement flag, so a tick the user made before
        // switching is overwritten.
        syncAgreementCheck();
    }

    private void onSwitchToWeChatClick(View v) {
        layoutLoginPhone.setVisibility(View.GONE);
        layoutChangeWeChat.setVisibility(View.GONE);
        imageChangePhone.setVisibility(View.VISIBLE);

        layoutLoginWeChat.setVisibility(View.VISIBLE);
        // As in the phone switch, the checkbox is reset from the stored flag.
        syncAgreementCheck();
    }

    private void onLoginClick(View v) {
        final String phoneNumber = phoneInput.getText().toString();
        final String phoneCode = codeInput.getText().toString();
        loginByPhone(phoneNumber, phoneCode);
    }

    private void onWeChatLoginClick(View v) {
        if (!checkboxAgree.isChecked()) {
            // 没有勾选用户协议和隐私政策
            showToast("请同意协议");
            return;
        }
        // The click only starts the WeChat flow. The server login happens later in loginByWeChat,
        // which is reached through onWeChatLoginEvent.
        WeChatManager.getInstance().handleWxAction(1, null);
    }

    // 手机登录
    public final void loginByPhone(String phoneNumber, String phoneCode) {
        // The checks test only for empty input and run in order: phone, code, agreement. The first
        // one that fails shows a toast and returns, so a filled phone with a blank code shows the
        // code toast even when the box is unchecked.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            showToast("请输入正确的验证码");
            return;
        }
        if (!checkboxAgree.isChecked()) {
            // 没有勾选用户协议和隐私政策
            showToast("请同意协议");
            return;
        }

        final GoldLoginRequest goldLoginRequest = new GoldLoginRequest();
        goldLoginRequest.code = phoneCode;
        goldLoginRequest.phone = phoneNumber;

        requestGold("open/login",
                new Gson().toJson(goldLoginRequest),
                true,
                GoldLoginResponse.class);
    }

    // 微信登录
    public final void loginByWeChat(String openId) {
        Logger.debug(TAG, "doWeChatLogin");
        // An empty openId is dropped without a toast, so the user sees no reaction.
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        final GoldWeChatLoginRequest goldWeChatLoginRequest = new GoldWeChatLoginRequest();
        goldWeChatLoginRequest.code = openId;

        requestGold("open/wechat-login",
                new Gson().toJson(goldWeChatLoginRequest),
                true,
                GoldWeChatLoginResponse.class);
    }

    public final void sendPhoneCode(String phoneNumber) {
        // Unlike the login paths, requesting a code does not require the agreement checkbox.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入正确的手机号码");
            return;
        }
        PhoneCodeRequest request = new PhoneCodeRequest();
        request.phoneNumber = phoneNumber;
        sendPostWithParams("send/login/code", request, PhoneCodeResponse.class);
    }

    public final void setClickableAgreements(Context context, TextView tx) {
        tx.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，否则会一直出现高亮
        tx.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tx.getText();
        // The link spans are replaced only when the text is Spannable; otherwise only the
        // highlight color and the movement method are applied.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tx.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                AgreementSpan mySpan = new AgreementSpan(context, url.getURL());
                // Each AgreementSpan covers exactly the range of the link it replaces, so the tap
                // targets stay on the two bracketed titles.
                style.setSpan(mySpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tx.setText(style);
        }
    }

    public class AgreementSpan extends ClickableSpan {

        public String mUrl;
        public Context context;

        public AgreementSpan(Context context, String url) {
            mUrl = url;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            LogUtils2.log("mUrl = " + mUrl);
            // Any other link value only logs and opens nothing.
            if (mUrl.equals("12345")) {
                context.startActivity(new Intent(context, PolicyActivity.class));
            } else if (mUrl.equals("54321")) {
                context.startActivity(new Intent(context, PrivacyActivity.class));

            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links are drawn in a fixed color, without underline or bold, whatever the TextView's
            // own style is.
            ds.setColor(Color.parseColor("#2a95df"));
            ds.setUnderlineText(false);
            ds.setFakeBoldText(false);
        }
    }

    public final void onLoginSuccess() {
        // The flags and auth are set before the event is posted, so they are already in place when
        // subscribers run.
        MmkvStore.putBool("wasLogined", true);
        MmkvStore.putBool("isLogin", true);
        OperaApplication.getInstance().initAuth(1);
        EventBus.getDefault().post(new LoginPayStatues("login", true));
        ApiRequestHelper.getInstance().syncLoginDayFromRedis();

        // The push binding runs last, after the caller has saved the member data.
        String uuid = AppState.getInstance().getUserInfo().getBestMemberId();
        PushManager.getInstance().bindUser(uuid);
    }

    /**
     * Only non-empty fields overwrite stored values; empty ones keep the previous data. memberVo
     * is dereferenced, so it must be non-null. The province, ip and cityCode handling mirrors the
     * WeChat branch in handleGoldResponse.
     */
    public final void saveMemberInfo(MemberVo memberVo) {
        UserBean userBean = AppState.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(memberVo.memberId)) {
            userBean.setMemberId(memberVo.memberId);
        }
        if (!TextUtils.isEmpty(memberVo.province)) {
            userBean.setLevelCode(memberVo.province);
            AppState.getInstance().getDeviceInfo().setProvince(memberVo.province);
        }

        if (!TextUtils.isEmpty(memberVo.ip)) {
            userBean.setTicket(memberVo.ip);
        }

        if (!TextUtils.isEmpty(memberVo.cityCode)) {
            AppState.getInstance().getDeviceInfo().setCityCode(memberVo.cityCode);
            AppState.getInstance().getDeviceInfo().setAreaCode(memberVo.cityCode);
        }

        if (!TextUtils.isEmpty(memberVo.itemCode)) {
            MmkvStore.putString("itemCode", memberVo.itemCode);
        }

        if (!TextUtils.isEmpty(memberVo.name)) {
            MmkvStore.putString("name", memberVo.name);
        }

        if (!TextUtils.isEmpty(memberVo.mobile)) {
            userBean.setPhoneNumber(memberVo.mobile);
            MmkvStore.putString("mobile", memberVo.mobile);
        }

        // Every successful phone login ends here, even if every field was empty and nothing was
        // stored.
        onLoginSuccess();

    }

    public final void saveWeChatUserInfo(String memberId, String nickName, String headImg) {
        if (!TextUtils.isEmpty(memberId)) {
            // The WeChat fields go only to MmkvStore, not into UserBean as in saveMemberInfo.
            MmkvStore.putString("memberId", memberId);
        }
        if (!TextUtils.isEmpty(nickName)) {
            MmkvStore.putString("nickName", nickName);
        }

        if (!TextUtils.isEmpty(headImg)) {
            MmkvStore.putString("headImg", headImg);
        }

        onLoginSuccess();
    }

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        // The base handling runs first, even for a null response.
        super.handleGoldResponse(response);
        if (response == null) {
            return;
        }

        if (response instanceof GoldLoginResponse) {
            final MemberVo memberVo = ((GoldLoginResponse) response).data;
            // A phone login without data returns before finish, so the screen stays open for
            // another try.
            if (memberVo == null) {
                return;
            }
            saveMemberInfo(memberVo);
            finish();
        } else if (response instanceof GoldWeChatLoginResponse) {
            GoldWeChatLoginResponse goldWeChatLoginResponse = (GoldWeChatLoginResponse) response;
            GoldWeChatLoginResponse.DataBean memberInfo = goldWeChatLoginResponse.data;
            if (memberInfo != null) {
                if (!TextUtils.isEmpty(memberInfo.province)) {
                    AppState.getInstance().getUserInfo().setLevelCode(memberInfo.province);
                    AppState.getInstance().getDeviceInfo().setProvince(memberInfo.province);
                }
                if (!TextUtils.isEmpty(memberInfo.ip)) {
                    AppState.getInstance().getUserInfo().setTicket(memberInfo.ip);
                }
                if (!TextUtils.isEmpty(memberInfo.cityCode)) {
                    AppState.getInstance().getDeviceInfo().setCityCode(memberInfo.cityCode);
                    AppState.getInstance().getDeviceInfo().setAreaCode(memberInfo.cityCode);
                }
                saveWeChatUserInfo(memberInfo.memberId, memberInfo.nickName, memberInfo.headImg);
            }
            // Unlike the phone branch, the WeChat branch finishes even when data is null, and in
            // that case onLoginSuccess is not called.
            finish();
        }
    }

    @Override
    public <T extends Response> void onRequestSuccess(T response) {
        super.onRequestSuccess(response);
        if (response == null) {
            return;
        }

        // The SMS countdown starts only when a PhoneCodeResponse arrives here, not on the tap, so
        // the button stays usable until the server has answered.
        if (response instanceof PhoneCodeResponse) {
            if (smsButton != null) {
                smsButton.startCountDown();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void syncAgreementCheck() {
        // The stored flag is the only source for the checkbox state.
        boolean isAgree = LoginDayManager.getInstance().isAgreed();
        checkboxAgree.setChecked(isAgree);
    }
}
