/*
 * Shows a centered consent popup with a confirm button, an exit button, an HTML intro line holding
 * two links, and the plain-text data collection notice. onCreate wires the buttons, renders
 * policyText as HTML and passes the result to linkifyUrls. linkifyUrls replaces each HTML link
 * with a PolicyLinkSpan keyed by its href. Tapping a link opens PolicyActivity or PrivacyActivity;
 * confirming dismisses the popup and, for a SplashActivity host, reports agreement; exiting
 * finishes the host activity.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.setting.PolicyActivity;
import com.cj.sg.opera.ui.activity.setting.PrivacyActivity;
import com.cj.sg.opera.ui.activity.splash.SplashActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPolicyDialog extends CenterPopupView {

    public Context context;
    /**
     * Each href is not a web address but a key that PolicyLinkSpan.onClick compares against to
     * pick the activity to open, so the two must be changed together.
     */
    public String policyText = "&emsp 欢迎使用戏曲梨园！\n请您仔细阅读并同意<a href='12345'>《用户协议》</a>和<a href='54321'>《隐私政策》</a>我们将严格遵循最小必要原则收集、使用您的个人信息，保障您的隐私安全。";
    /**
     * Set as plain text rather than HTML, so its newline characters become line breaks in the
     * TextView.
     */
    public String privacyNotice = "为保障APP正常运行及服务体验，我们仅会基于服务需要，经您授权后收集以下信息：\n" +
            "1. 存储权限：用于浏览、缓存图片、视频及文章内容，优化使用体验。\n" +
            "2. 设备与日志信息：为保障使用安全、开展风险风控，收集必要的设备信息（包括MAC地址，用于设备识别与网络通信）、网络信息及操作日志。\n" +
            "3. 账号信息：为提供注册、搜索等核心服务，获取您的手机号、微信昵称及头像信息。\n" +
            "4. 位置信息：授权后用于推送本地相关资讯、视频内容，您可随时在系统设置关闭该权限。\n" +
            "5. 广告服务：本APP集成多家第三方广告SDK（包括穿山甲、众简、优量汇、百度、快手、游可赢、Mintegral、Sigmob、简心、聚盈、贝兹、Wind等）及腾讯TBS X5内核、阿里云播放器、OAID等SDK，用于广告投放、内容分发与数据统计。上述SDK会收集以下信息：\n" +
            "  - 设备标识（IMEI、AndroidID、OAID、MAC地址）：用于设备识别、广告归因与反作弊；\n" +
            "  - 设备信息（型号、品牌、系统版本等）：用于广告适配与投放；\n" +
            "  - 已安装应用列表：读取设备上已安装的应用包名列表，用于广告反作弊检测及个性化推荐；\n" +
            "  - 传感器数据（加速度传感器、陀螺仪）：读取设备运动传感器数据，用于广告交互体验、防作弊检测及广告效果监测；\n" +
            "  - 网络信息（IP地址、SSID）、位置信息：用于广告精准投放与频控。\n" +
            "详情可查阅隐私政策内第三方SDK说明。\n" +
            "温馨提示：点击同意即表示您已阅读并认可相关协议内容，拒绝将无法使用本APP。";

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_policy_privacy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //确认
        findViewById(R.id.btnConfirm).setOnClickListener(this::onConfirmClicked);
        //退出应用
        findViewById(R.id.exitApp).setOnClickListener(this::onExitClicked);
        //隐私政策
        TextView txtPolicy = findViewById(R.id.txtPolicy);
        txtPolicy.setText(Html.fromHtml(policyText));
        // Must run after setText, because linkifyUrls reads the spans from the TextView's current
        // text.
        linkifyUrls(context, txtPolicy);
        //内容
        ((TextView) findViewById(R.id.txtPrivacy)).setText(privacyNotice);
    }

    /**
     * dismiss() runs for any host, but only a SplashActivity host receives the agreement callback.
     */
    private void onConfirmClicked(View view) {
        dismiss();
        if (context instanceof SplashActivity) {
            ((SplashActivity) context).onPrivacyAgreed();
        }
    }
    private void onExitClicked(View view) {
        // A host that is not an Activity gets no effect, and the dialog itself is not dismissed
        // here.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 加载并设置隐私链接，链接点击对应事件
     */
    public final void linkifyUrls(Context context, TextView text_view) {
        text_view.setHighlightColor(Color.TRANSPARENT);// 设置点击后的颜色为透明
        // Without LinkMovementMethod, touches on the text never reach ClickableSpan.onClick, so
        // the links would not respond.
        text_view.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = text_view.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text_view.getText();
            // Span positions are read from the original text and stay valid for the builder
            // because it holds the same characters.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Removes every copied span, including the URLSpans, so a tap reaches only the
            // PolicyLinkSpan and not the default URLSpan handling of the href.
            style.clearSpans();
            for (URLSpan url :urls) {
                PolicyLinkSpan myURLSpan = new PolicyLinkSpan(context, url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // When the text is not Spannable this branch is skipped and the text keeps its
            // original spans.
            text_view.setText(style);
        }
    }

    /**
     * Link span that opens an in-app screen chosen by its href key instead of opening a URL.
     */
    public class PolicyLinkSpan extends ClickableSpan {

        public Context context;
        public String mUrl;

        public PolicyLinkSpan(Context context, String url) {
            this.mUrl = url;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            LogUtils2.debug("mUrl = " + mUrl);
            // Keys other than the two in policyText are logged and otherwise ignored.
            if (mUrl.equals("12345")) {//点击要跳转到的界面
                Intent i = new Intent(context, PolicyActivity.class);
                context.startActivity(i);
            } else if(mUrl.equals("54321")) {
                Intent i = new Intent(context, PrivacyActivity.class);
                context.startActivity(i);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies the paint's link color and underline first, and the lines
            // after it override both.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#BB1E23"));// 设置链接文字颜色
            ds.setUnderlineText(false);// 去掉下划线
            ds.setFakeBoldText(false);
        }
    }
}
