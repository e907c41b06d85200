/*
 * Collects a feedback reason for a shown ad and sends it in the background. show2 keeps the ad in
 * a static field and starts this activity with the same ad as a parcelable extra. initViews reads
 * that extra and wires eight preset reason buttons and a free-text panel. Picking a reason or
 * submitting text builds a BidRequest, runs a FeedbackTask on the shared executor and finishes.
 */
package com.zj.ada.open.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zj.ada.ads.AdUtils2;
import com.zj.ada.ads.BaseLayoutActivity;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.ScreenUtils;
import com.zj.ada.core.util.SAExecutorUtils;
import com.zj.ada.task.FeedbackTask;
import com.zj.ada.model.AdResponse;
import com.zj.ada.model.BidRequest;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends BaseLayoutActivity implements View.OnClickListener, TextWatcher {


    /**
     * Index i holds the view named zjadc_s_ad_btn_reason_ followed by i+1.
     */
    public final List<View> reasonViews = new ArrayList<>();
    public ViewGroup rootLayout, normalReasonLayout, otherReasonLayout;
    public ScrollView scrollView;
    public View otherReasonButton, backButton;
    public EditText otherReasonEdit;
    public AdResponse.Ad adInfo;
    public TextView submitButton;
    /**
     * Set by show2 before each launch and handed to every FeedbackTask. A later show2 call
     * replaces it for any dialog still open.
     */
    public static AdResponse.Ad currentFeedbackInfo;


    @Override
    public void onClick(View v) {
        try {
            if (v == rootLayout) {
                // Outside taps close the dialog only while the preset list shows, not while the
                // free-text panel is open.
                if (otherReasonLayout.getVisibility() == View.GONE) finish();
            } else if (v == otherReasonButton) {
                switchReasonMode(true);
            } else if (v == backButton) {
                switchReasonMode(false);
            } else {
                if (v == submitButton) {
                    String remark = otherReasonEdit.getText().toString();
                    // Free-text feedback always uses "5" as the request's first argument, together
                    // with the typed remark.
                    BidRequest request = new BidRequest("5", adInfo, remark);
                    SAExecutorUtils.ExecutorHolder.executor.getExecutor().execute(new FeedbackTask(request, currentFeedbackInfo));
                } else {
                    // Only the preset reason buttons reach here, since they are the remaining
                    // views registered with this listener. Each button's tag becomes the request's
                    // first argument.
                    BidRequest request = new BidRequest(v.getTag().toString(), adInfo, null);
                    SAExecutorUtils.ExecutorHolder.executor.getExecutor().execute(new FeedbackTask(request, currentFeedbackInfo));
                }
                // The task runs on the executor, so finishing doesn't wait for the send.
                finish();
            }

        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public static void show2(Activity activity, AdResponse.Ad info) {

        // Null input is ignored. Launch failures are logged, never thrown to the caller.
        if (activity == null || info == null) {
            return;
        }

        try {
            // An ad already marked reported gets a short toast saying so instead of the screen.
            if (info.reported) {
                Toast.makeText(activity, "该条广告已经反馈过", Toast.LENGTH_SHORT).show();
                return;
            }
            currentFeedbackInfo = info;
            Intent intent = new Intent(activity, FeedbackDialog.class);
            intent.putExtra("data", info);
            activity.startActivity(intent);
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    @Override
    public String getLayoutName() {
        return "zjadc_s_ad_feedback_dialog";
    }


    /**
     * Toggles between the preset list and the free-text panel. The text field is enabled only
     * while its panel shows, and the soft keyboard is hidden on each switch if a view has focus.
     */
    public final void switchReasonMode(boolean isOther) {
        Window window = getWindow();
        if (null != window) {
            // The navigation bar is opaque white for the free-text panel and transparent for the
            // list.
            window.setNavigationBarColor(isOther ? 0xFFFFFFFF : 0x00000000);
        }
        normalReasonLayout.setVisibility(isOther ? View.GONE : View.VISIBLE);
        otherReasonLayout.setVisibility(isOther ? View.VISIBLE : View.GONE);
        otherReasonEdit.setEnabled(isOther);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit follows the text: enabled with black text when non-empty, disabled with grey when
        // cleared.
        boolean isEnable = s.length() > 0;
        submitButton.setEnabled(isEnable);
        submitButton.setTextColor(isEnable ? 0xFF000000 : 0xFF888888);
    }

    @Override
    public void initViews() {
        try {
            adInfo = getIntent().getParcelableExtra("data");
            rootLayout = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_feedback_root"));
            scrollView = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_feedback_scrollview"));
            // In landscape the scroll view is narrowed to 300dp, converted to pixels for the
            // screen density.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                lp.width = ScreenUtils.dpToPx(300.0F);
                scrollView.setLayoutParams(lp);
            }
            rootLayout.setOnClickListener(this);
            // Resolves the buttons by name suffix 1 to 8. If a button is missing, the resulting
            // exception is logged by the catch below and the rest of the wiring is skipped.
            for (int i = 0; i < 8; i++) {
                reasonViews.add(findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_btn_reason_" + (i + 1))));
                reasonViews.get(i).setOnClickListener(this);
            }
            otherReasonButton = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_btn_reason_other"));
            otherReasonButton.setOnClickListener(this);
            normalReasonLayout = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_ll_normal_reason"));
            otherReasonLayout = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_fl_other_reason"));
            backButton = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_btn_back_to_normal_layout"));
            backButton.setOnClickListener(this);
            otherReasonEdit = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_et_other_reason"));
            submitButton = findViewById(AdUtils2.getResourceId(context, "zjadc_s_ad_btn_submit_other_reason"));
            submitButton.setOnClickListener(this);
            otherReasonEdit.addTextChangedListener(this);
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }
}
