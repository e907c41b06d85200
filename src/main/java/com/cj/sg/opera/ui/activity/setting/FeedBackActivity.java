/*
 * Collects feedback text and contact text, rejects either one when empty with a toast, serializes
 * a GoldFeedBackRequest with Gson and posts it to "user/feedback" through requestGold. The reply
 * comes back through handleGoldResponse, which closes the screen on success and shows the server
 * message.
 */
package com.cj.sg.opera.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldFeedBackRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldFeedBackResponse;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.google.gson.Gson;

//意见反馈
public class FeedBackActivity extends BaseSGActivity {
    public EditText contentEdit;
    public EditText contactEdit;
    public Button submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
        setTitleText("意见反馈");
        initView();
    }

    public final void initView() {
        contactEdit = (EditText) findView(R.id.editContact);
        contentEdit = (EditText) findView(R.id.editContent);
        // Binds the submit button and attaches its click listener in one call.
        findView(R.id.btnFeedBack, this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        submitFeedback();
    }

    public final void submitFeedback() {
        String content = contentEdit.getText().toString();
        // Content is checked before contact. Both must be non-empty before any request is built.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的意见");
            return;
        }
        String contactString = contactEdit.getText().toString();
        if (TextUtils.isEmpty(contactString)) {
            showToast("请输入您的意见");
            return;
        }
        GoldFeedBackRequest request = new GoldFeedBackRequest();
        request.advice = content;
        request.contact = contactString;

        Gson gson = new Gson();
        String json = gson.toJson(request);
        requestGold("user/feedback", json, true, GoldFeedBackResponse.class);
    }

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);
        // The base class handles the response first. A null response then stops here with no
        // toast.
        if (response == null) {
            return;
        }
        if (response instanceof GoldFeedBackResponse) {
            GoldFeedBackResponse handleResponse = (GoldFeedBackResponse) response;
            // Code 0 closes the screen. The server message is toasted in every case, success or
            // not.
            if (handleResponse.code == 0) {
                finish();
            }
            showToast(handleResponse.msg);
        }
    }
}
