/*
 * Opens the permission details page when tapped. It starts LandingWebActivity with a localized
 * title and the given url, using the reward activity's log tag for tracing.
 */
package com.zj.ada.ads;

import android.content.Intent;
import android.view.View;

import com.zj.ada.open.activity.LandingWebActivity;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class PermissionPageClickListener implements View.OnClickListener {

    public final RewardActivity activity;
    public final String url;

    public PermissionPageClickListener(RewardActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        AdUtils.log(activity.logTag, "go to permission page");
        Intent intent = new Intent(activity, LandingWebActivity.class);
        intent.putExtra("title", activity.getString(AdUtils.getStringId(activity, "zjadc_s_elements_permission")));
        intent.putExtra("url", url);
        // Starts the page in a new task, so the launch does not depend on the reward activity's
        // task stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
