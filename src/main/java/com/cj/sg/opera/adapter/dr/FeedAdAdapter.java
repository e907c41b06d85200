/*
 * Shows at most one ad card in a vlayout list, from an ad data object and the renderer that draws
 * it. setAdData stores both and refreshes; the item count is 1 only while both are non-null. On
 * bind the renderer draws into the card root, and its close callback clears both fields so the row
 * disappears.
 */
package com.cj.sg.opera.adapter.dr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;

import com.cj.sg.lib_ad.callback.AdActionCallback;

import ad.AdBaseObject;

import app.ads2.DrFeedAd;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import log.Logger;

/**
 * 信息流适配器
 */
public class FeedAdAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    public static final String TAG = "FeedAdAdapter";

    /**
     * Only checked for null in getItemCount; the drawing is done by adRender.
     */
    public DrFeedAd adData;
    public AdBaseObject adRender;

    @Override
    public void onBindViewHolder(@NonNull DRViewHolder holder, int position) {
        Logger.d(TAG, "onBindViewHolder: ");
        ViewGroup cardRoot  = (ViewGroup) holder.getView(R.id.cl_root);
        if (cardRoot != null && adRender != null) {
            // Rendering is skipped when cl_root is missing or the renderer has been cleared by a
            // close.
            adRender.render(cardRoot, new AdActionCallback() {
                @Override
                public void onClose() {
                    // Clearing both fields drops getItemCount to 0, so the refresh removes the
                    // card.
                    adData = null;
                    adRender = null;
                    FeedAdAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onShow() {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both must be present; a lone data object or renderer shows nothing.
        return adData != null && adRender != null ? 1 : 0;
    }

    @NonNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_root, parent, false);
        return new DRViewHolder(convertView);
    }

    /**
     * Either argument may be null, which hides the card on the next refresh.
     */
    public void setAdData(DrFeedAd adData, AdBaseObject adRender) {
        this.adData = adData;
        this.adRender = adRender;
        Logger.d(TAG, "setAdData: ");
        this.notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }
}
