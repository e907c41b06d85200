/*
 * Shows an activity built from a named layout, with a message taken from the launching intent and
 * two buttons. Skip finishes with RESULT_OK. Continue finishes without setting a result, so the
 * caller gets the default RESULT_CANCELED. Views are found by resource name at runtime.
 */
package com.zj.ada.open.widget;

import android.view.View;
import android.widget.TextView;

import com.zj.ada.ads.AdUtils2;
import com.zj.ada.ads.BaseLayoutActivity;
import com.zj.ada.ads.LogUtils2;

public class DetainmentDialog extends BaseLayoutActivity {
    public TextView messageView;

    @Override
    public String getLayoutName() {
        return "zjadc_s_detainment_dialog";
    }


    @Override
    public void initViews() {
        try {
            messageView = findViewById(AdUtils2.getResourceId(context, "zjadc_s_detainment_msg"));
            TextView btnSkip = findViewById(AdUtils2.getResourceId(context, "zjadc_s_detainment_skip"));
            TextView btnContinue = findViewById(AdUtils2.getResourceId(context, "zjadc_s_detainment_continue"));
            // A missing message extra shows as empty text rather than the layout's own default.
            String msg = getIntent().getStringExtra("message") != null ? getIntent().getStringExtra("message") : "";
            messageView.setText(msg);

            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            // A lookup or setup failure is only logged, which leaves the activity open with
            // whatever views were wired before it.
            LogUtils2.logErrorToAll(e);
        }
    }


}
