/*
 * Shows at most one express ad as a single vlayout block. setAdData stores the ad config and its
 * ad object, then refreshes; getItemCount returns 1 only while both are set. Binding swaps the
 * ad's view into the inflated root and renders it. Closing the ad through its listener clears both
 * fields, so the count drops to 0 and the block disappears.
 */
package com.cj.sg.opera.adapter.dr;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cj.sg.lib_ad.csj.AdExpressObject;
import com.cj.sg.lib_ad.csj.config.MsgExpressAd;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;

public class MsgExpressAdAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    private static final String TAG = "MsgExpressAdAdapter";

    private MsgExpressAd mMsgAd;
    private AdExpressObject mTtNativeExpressAd;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public DRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_root, parent, false);
        return new DRViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DRViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder: ");
        ViewGroup adRoot = (ViewGroup) holder.getView(R.id.cl_root);
        if (adRoot == null) {
            return;
        }
        if (mTtNativeExpressAd != null) {
            View expressView = mTtNativeExpressAd.getExpressAdView();
            // Clears the root first so that a rebind does not stack a second copy of the express
            // view.
            adRoot.removeAllViews();
            adRoot.addView(expressView);
            mTtNativeExpressAd.render();
            mMsgAd.setDislikeCallbackDefault(mTtNativeExpressAd);
            // Registered on every bind; on close both fields become null, so getItemCount returns
            // 0 after the refresh.
            mMsgAd.setOnAdCloseListener(() -> {
                mMsgAd = null;
                mTtNativeExpressAd = null;
                notifyDataSetChanged();
            });

        }

    }


    @Override
    public int getItemCount() {
        return mMsgAd != null && mTtNativeExpressAd != null ? 1 : 0;
    }


    public void setAdData(MsgExpressAd mMsgAd, AdExpressObject mTtNativeExpressAd) {
        Log.i(TAG, "setAdData: ");
        this.mMsgAd = mMsgAd;
        this.mTtNativeExpressAd = mTtNativeExpressAd;
        notifyDataSetChanged();
    }


}
