/*
 * Shows one feed ad row that can come from three sources: a ready-made ad view, a ZJNativeAd bound
 * to this layout's own views, or a SelfRenderImageAd paired with a NativeUnifiedADData. Each
 * setter stores its own source, clears the others and refreshes, so only one source is active at a
 * time. onBindViewHolder picks the source in a fixed order, and the close buttons or release()
 * destroy the SDK objects and empty the row. The item_layout_ad_345_187 layout holds both a
 * ylh_card_root area for the self-drawn card and a zj_ad_container for the ready-made view.
 */
package com.cj.sg.opera.adapter.dr;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.zj.zjsdk.api.v2.nativead.ZJNativeAd;
import com.zj.zjsdk.api.v2.nativead.ZJNativeAdContainer;
import com.zj.zjsdk.api.v2.nativead.ZJNativeAdInteractionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.common.GlideUtils;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import log.Logger;

import ad.SelfRenderImageAd;

/**
 * 信息流适配器
 */
public class FeedAdYLHAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    public static final String TAG = "FeedAdAdapter";

    /**
     * Only affects getItemCount, which needs it together with ylhAd; binding reads only ylhAd.
     */
    public SelfRenderImageAd adData;
    public NativeUnifiedADData ylhAd;
    /**
     * A ready-made ad view, set by setZJAdView; it has the highest priority on bind.
     */
    public View adView;

    public ZJNativeAd zjAd;

    @Override
    public void onBindViewHolder(@NonNull DRViewHolder holder, int position) {
        Logger.d(TAG, "onBindViewHolder: ");
        // Priority order: adView, then zjAd, then ylhAd. The setters keep just one of them set, so
        // the order matters only if the public fields are written directly.
        if (adView != null) {
            bindAdView(holder);
            return;
        }
        if (zjAd != null) {
            bindZjAd(holder);
            return;
        }
        bindYlhAd(holder);
    }

    @Override
    public int getItemCount() {
        // The row shows when adView or zjAd is set, or when both adData and ylhAd are set. For
        // example, adData set with ylhAd null gives 0.
        return adView == null && zjAd == null && (adData == null || ylhAd == null) ? 0: 1;
    }

    @NonNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_ad_345_187, parent, false);
        return new DRViewHolder(convertView);
    }

    /**
     * Stores the pair and clears adView and zjAd. The SDK objects previously held are not
     * destroyed here.
     */
    public void setAdData(SelfRenderImageAd adData, NativeUnifiedADData ylhAd) {
        this.adData = adData;
        this.ylhAd = ylhAd;
        this.adView = null;
        this.zjAd = null;
        Logger.d(TAG, "setAdData: ");
        this.notifyDataSetChanged();
    }

    /**
     * The view is only stored; it is attached on the next bind.
     */
    public void setZJAdView(View adView) {
        this.adView = adView;
        this.adData = null;
        this.ylhAd = null;
        this.zjAd = null;
        Logger.d(TAG, "setZJAdView: ");
        this.notifyDataSetChanged();
    }

    public void setZJNativeAd(ZJNativeAd zjAd) {
        this.zjAd = zjAd;
        this.adView = null;
        this.adData = null;
        this.ylhAd = null;
        Logger.d(TAG, "setZJNativeAd: ");
        this.notifyDataSetChanged();
    }

    /**
     * Shows the self-drawn card area and empties and hides the container, so views from an earlier
     * ready-made ad do not linger in a recycled holder.
     */
    public final void bindYlhAd(DRViewHolder holder) {
        if (ylhAd == null) return;
        View ylh = holder.getView(R.id.ylh_card_root);
        if (ylh != null) {
            ylh.setVisibility(View.VISIBLE);
        }
        ViewGroup cardRoot = (ViewGroup) holder.getView(R.id.zj_ad_container);
        if (cardRoot != null) {
            cardRoot.setVisibility(View.GONE);
            cardRoot.removeAllViews();
        }
        // 优量汇信息流，需要自己主动绑定，并展示自定义视图
        bindYlhImageOrVideo(holder);
    }

    /**
     * Hides the self-drawn card and puts adView into zj_ad_container at full width and content
     * height.
     */
    public final void bindAdView(DRViewHolder holder) {
        View ylh = holder.getView(R.id.ylh_card_root);

        if (ylh != null) {
            ylh.setVisibility(View.GONE);
        }

        ViewGroup cardRoot = (ViewGroup) holder.getView(R.id.zj_ad_container);
        // A view that already has a parent is left where it is, since Android does not allow a
        // view to have two parents. If it is still attached to another holder, this row's
        // container keeps its old content.
        if (adView.getParent() == null) {
            if (cardRoot != null) {
                cardRoot.removeAllViews();
                cardRoot.setVisibility(View.VISIBLE);
                cardRoot.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }
        }
    }

    /**
     * Fills the same self-drawn card as the ylhAd path from zjAd's image, icon, title and
     * description, then registers views with the SDK for clicks and impressions.
     */
    public final void bindZjAd(DRViewHolder holder) {
        View ylh = holder.getView(R.id.ylh_card_root);
        if (ylh != null) {
            ylh.setVisibility(View.VISIBLE);
        }
        ViewGroup cardRoot = (ViewGroup) holder.getView(R.id.zj_ad_container);
        if (cardRoot != null) {
            cardRoot.setVisibility(View.GONE);
            cardRoot.removeAllViews();
        }
        // image and icon are used without a null check once their URLs are non-empty, while title
        // and desc are checked.
        ImageView image = (ImageView) holder.getView(R.id.image_view);
        ImageView icon = (ImageView) holder.getView(R.id.image_view_small);
        TextView title = (TextView) holder.getView(R.id.text_view_name);
        TextView desc = (TextView) holder.getView(R.id.text_view_name_artist);

        String zimageUrl = zjAd.getImageUrl();
        if (!TextUtils.isEmpty(zimageUrl)) {
            GlideUtils.loadUrl(zimageUrl, image);
        }
        String ziconUrl = zjAd.getIconUrl();
        if (!TextUtils.isEmpty(ziconUrl)) {
            // The icon is only made visible here and never hidden, so a recycled holder can keep
            // an icon shown by an earlier ad.
            icon.setVisibility(View.VISIBLE);
            GlideUtils.loadUrl(ziconUrl, icon);
        }
        String zTitle = zjAd.getTitle();
        if (!TextUtils.isEmpty(zTitle) && title != null) {
            title.setText(zTitle);
        }
        String zDesc = zjAd.getDesc();
        if (!TextUtils.isEmpty(zDesc) && desc != null) {
            desc.setText(zDesc);
        }

        // A fresh container is created on each bind and passed to the SDK; it is not added to the
        // holder's view tree here.
        ZJNativeAdContainer container = new ZJNativeAdContainer(holder.itemView.getContext());
        // The image, title and description take clicks; only the image counts as a creative view.
        List<View> clickableViews = new ArrayList<>();
        if (image != null) {
            clickableViews.add(image);
        }
        if (title != null) {
            clickableViews.add(title);
        }
        if (desc != null) {
            clickableViews.add(desc);
        }
        List<View> creativeViews = new ArrayList<>();
        if (image != null) {
            creativeViews.add(image);
        }

        // The cast assumes the row's context is an Activity; any other context throws
        // ClassCastException.
        Activity activity = (Activity) holder.itemView.getContext();
        zjAd.registerViewForInteraction(activity, container, clickableViews, creativeViews);
        zjAd.setInteractionListener(new ZJNativeAdInteractionListener() {
            @Override
            public void onNativeAdClick() {
                Logger.log(TAG, "ZJNative onNativeAdClick");
            }

            @Override
            public void onNativeAdShow() {
                Logger.log(TAG, "ZJNative onNativeAdShow");
            }

            @Override
            public void onNativeAdRenderFailed(int errorCode, String errorMsg) {
                Logger.log(TAG, "ZJNative onNativeAdRenderFailed: " +errorCode + " " + errorMsg);
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
        // text_view_collection serves as the close button for the ad.
        View close = holder.getView(R.id.text_view_collection);
        if (close != null) {
            close.setOnClickListener(this::onZjAdClose);
        }
    }

    /**
     * Destroys the ZJ ad and clears it. If no other source is set, getItemCount drops to 0 and the
     * row disappears.
     */
    private void onZjAdClose(View view) {
        if (zjAd != null) {
            zjAd.onDestroy();
        }
        zjAd = null;
        this.notifyDataSetChanged();
    }

    /**
     * Loads the image, icon and texts for ylhAd and binds clicks to all_ad_free_ylh, which is cast
     * to NativeAdContainer. The views list stays empty, and the third argument of bindAdToView is
     * passed as null.
     */
    private void bindYlhImageOrVideo(DRViewHolder holder) {
        List<View> views = new ArrayList<>();
        List<View> clickableViews = new ArrayList<>();
        List<ImageView> imageViews = new ArrayList<>();
        String imgUrl = ylhAd.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtils.loadUrl(imgUrl, (ImageView) holder.getView(R.id.image_view));
            // Only images that have a URL are handed to bindImageViews; titles and descriptions
            // become clickable only when they are non-empty.
            imageViews.add((ImageView) holder.getView(R.id.image_view));
        }

        String iconUrl = ylhAd.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideUtils.loadUrl(iconUrl, (ImageView) holder.getView(R.id.image_view_small));
            imageViews.add((ImageView) holder.getView(R.id.image_view_small));
        }
        String title = ylhAd.getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = (TextView) holder.getView(R.id.text_view_name);
            if (titleView != null) {
                titleView.setText(title);
                clickableViews.add(titleView);
            }
        }
        String desc = ylhAd.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            TextView descView = (TextView) holder.getView(R.id.text_view_name_artist);
            if (descView != null) {
                descView.setText(desc);
                clickableViews.add(descView);
            }
        }
        // The whole all_ad_free_ylh container is always clickable, even when every text field is
        // empty.
        clickableViews.add(holder.getView(R.id.all_ad_free_ylh));
        ylhAd.bindAdToView(holder.getView(R.id.image_view).getContext(),
                (NativeAdContainer) holder.getView(R.id.all_ad_free_ylh), null, clickableViews, views);
        // bindImageViews is called only when there is at least one image.
        if (!imageViews.isEmpty()) {
            ylhAd.bindImageViews(imageViews, 0);
        }
        ylhAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADStatusChanged() {
                Logger.log(TAG, "onADStatusChanged: ");
            }

            @Override
            public void onADExposed() {
                Logger.log(TAG, "onADExposed: ");
            }

            @Override
            public void onADError(AdError adError) {
                Logger.log(TAG, "onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
            }

            @Override
            public void onADClicked() {
                Logger.log(TAG, "onADClicked: ");
            }
        });

        View close = holder.getView(R.id.text_view_collection);
        // Unlike the ZJ close handler, this one calls ylhAd.destroy() without a null check. A
        // second click after the first has cleared ylhAd would throw.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ylhAd.destroy();
                adData = null;
                ylhAd = null;
                FeedAdYLHAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * Destroys both SDK ads and clears every source, but does not refresh the list.
     */
    public void release() {
        if (zjAd != null) {
            zjAd.onDestroy();
        }
        zjAd = null;
        if (ylhAd != null) {
            ylhAd.destroy();
        }
        ylhAd = null;
        adData = null;
        adView = null;
    }

    /**
     * Returns one of six color resources chosen at random; nextInt(6) gives an index from 0 to 5.
     */
    public final int randomColorRes() {
        Random random = new Random();
        int index = random.nextInt(6);
        int[] colorRes = new int[]{R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6};
        return colorRes[index];
    }
}
