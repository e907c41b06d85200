/*
 * Holds one ad for the video screen in a single vlayout block. setData stores the ad and marks a
 * pending refresh, and getItemCount reports 1 while an ad is held. Binding calls showAd only when
 * that refresh flag is set and then clears it, so later rebinds leave the shown ad alone. The ad's
 * close callback destroys the ad and sets it to null, which removes the block.
 */
package com.cj.sg.opera.adapter.dr;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cj.sg.lib_ad.csj.config.MsgExpressAd;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.ui.activity.video.VideoActivity;

public class VideoADAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    private static final String TAG = "VideoADAdapter";
    private MsgExpressAd mMsgAd;
    private VideoActivity mActivity;
    private boolean isRefresh;


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public DRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_ad, parent, false);
        return new DRViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DRViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder:isRefresh= " + isRefresh);
        if (mMsgAd == null) {
            return;
        }
        // Skips rebinds after the first showAd for the same setData call; for example, a rebind
        // caused by scrolling finds isRefresh false and returns.
        if (!isRefresh) {
            return;
        }
        ViewGroup adView = (ViewGroup) holder.getView(R.id.cl_layout_ad);
        if (mMsgAd != null && adView != null) {
            Log.i(TAG, "onBindViewHolder: showAd");
            mMsgAd.showAd(adView, () -> {
                if (mMsgAd != null) {
                    mMsgAd.destroyAd();
                    mMsgAd = null;
                    notifyDataSetChanged();
                }

            });
            isRefresh = false;
        }

    }


    @Override
    public int getItemCount() {
        return mMsgAd != null ? 1 : 0;
    }


    public void setData(VideoActivity activity, MsgExpressAd materialBean) {
        mMsgAd = materialBean;
        Log.i(TAG, "setData: " + materialBean);
        mActivity = activity;
        // A null ad leaves isRefresh false, so nothing is shown and the count is 0.
        isRefresh = mMsgAd != null;
        notifyDataSetChanged();
    }
}
