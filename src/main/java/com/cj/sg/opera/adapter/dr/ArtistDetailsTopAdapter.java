/*
 * Shows an artist header as a single-row vlayout section: image, name, role, region, a collapsible
 * description and an optional feed ad. The section has no rows until setArtist provides an artist.
 * onBindViewHolder stores the row's views in fields and then calls bindArtistInfo to fill them.
 * setArtist also calls bindArtistInfo, which returns early while the views are still unbound, so
 * either call order ends with filled views. The description toggle passes through onMoreClick,
 * scheduleMoreUpdate and updateMoreState, which share the expanded flag. The state is read 100 ms
 * after each change, so the TextView's line count reflects the new layout. Each bind requests one
 * feed ad and shows the first result.
 */
package com.cj.sg.opera.adapter.dr;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.dr.iptv.msg.vo.ArtistVo;

import app.common.CommonUtils;

import java.util.List;

import app.ads.AppAdManager;

import com.cj.sg.lib_ad.callback.AdActionCallback;
import com.cj.sg.lib_ad.callback.AdLoadCallback;

import ad.AdBaseObject;

import org.jetbrains.annotations.NotNull;

import app.ads2.DrFeedAd;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class ArtistDetailsTopAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    public int layoutRes = R.layout.layout_artist_details_top;
    public ArtistVo artist;
    /**
     * These view fields stay null until the first bind. Each bind overwrites them, so they point
     * at the most recently bound holder.
     */
    public ImageView imageView;
    public TextView nameView;
    public TextView occupationView;
    public TextView countryView;
    public TextView desView;

    public View moreLayout;
    /**
     * Set only by updateMoreState. True means the text is currently cut off, so the next click
     * allows 20 lines. False means the full text, longer than 6 lines, is shown, so the next click
     * cuts it back to 6 lines.
     */
    public boolean expanded;
    public ImageView moreImageView;
    public TextView moreDesView;
    /**
     * Created on the first bind and reused by later binds.
     */
    public DrFeedAd adLoader;

    @NonNull
    @NotNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return new DRViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DRViewHolder holder, int position) {
        nameView = (TextView) holder.getView(R.id.text_view_name);
        occupationView = (TextView) holder.getView(R.id.text_view_occup);
        countryView = (TextView) holder.getView(R.id.text_view_country);
        desView = (TextView) holder.getView(R.id.text_view_des);
        moreDesView = (TextView) holder.getView(R.id.text_view_more_des);
        imageView = (ImageView) holder.getView(R.id.image_view);
        moreImageView = (ImageView) holder.getView(R.id.image_view_more);

        //更多
        moreLayout = holder.getView(R.id.cl_more);
        // A new click listener is attached on each bind, so it acts on the current holder's views.
        moreLayout.setOnClickListener(v -> {
            onMoreClick(v);
        });

        bindArtistInfo();

        // 创建/复用广告加载器
        if (adLoader == null) {
            adLoader = AppAdManager.getInstance().createAdHost(ActivityUtils.getTopActivity());
        }

        // Asks for 1 ad with DrFeedAd.feedCodeId on every bind. An error is handled the same way
        // as an empty result.
        adLoader.requestFeedAd(DrFeedAd.feedCodeId, 1, new AdLoadCallback<AdBaseObject>() {
            @Override
            public void onError(String msg) {
                showAd(null);
            }

            @Override
            public void onSuccess(List<AdBaseObject> result) {
                showAd(result);
            }

            // A null or empty result leaves the ad frame unchanged. Otherwise the frame is made
            // visible, the first ad is shown in it, and the frame is set to GONE again when that
            // ad closes.
            private void showAd(List<AdBaseObject> result) {
                if (result == null || result.isEmpty())
                    return;
                AdBaseObject baseObject = result.get(0);
                holder.getView(R.id.ad_frame_layout).setVisibility(View.VISIBLE);
                baseObject.show((ViewGroup) holder.getView(R.id.ad_frame_layout),
                        new AdActionCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onClose() {
                                holder.getView(R.id.ad_frame_layout).setVisibility(View.GONE);
                            }
                        }
                );
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 until an artist is set, then 1.
        return artist == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Fills the views at once if they are already bound. The notify then rebinds the row, which
     * also runs bindArtistInfo.
     */
    public void setArtist(ArtistVo artist) {
        this.artist = artist;
        bindArtistInfo();
        notifyDataSetChanged();
    }

    public final void bindArtistInfo() {
        // Returns early unless both an artist and bound views exist. Checking imageView alone is
        // enough, because all the view fields are assigned together in onBindViewHolder.
        if (artist == null || imageView == null) {
            return;
        }
        CommonUtils.loadImage(artist.getImage(), imageView, null, 11);
        String des = artist.getDes();
        desView.setText(des);

        // The variable named country first holds the occupation and is then reused for the region.
        String country = artist.getOccup();
        if (TextUtils.isEmpty(country)) {
            country = "无";
        }
        occupationView.setText("行当：" + country);
        // Region falls back from area to country, and then to "无". For example, an empty area and
        // a country of "X" gives "地区：X".
        country = artist.getArea();
        if (TextUtils.isEmpty(country)) {
            country = artist.getCountry();
        }
        if (TextUtils.isEmpty(country)) {
            country = "无";
        }
        countryView.setText("地区：" + country);
        nameView.setText(this.artist.getName());

        // 更新"更多"按钮状态
        scheduleMoreUpdate();
    }

    private void onMoreClick(View view) {
        // Applies the limit that the current flag calls for: 20 lines when cut off, 6 when fully
        // shown.
        desView.setMaxLines(expanded ? 20 : 6);
        desView.invalidate();
        // 延迟更新"更多"按钮状态，确保布局已更新
        scheduleMoreUpdate();
    }

    /**
     * 安排"更多"按钮状态更新
     */
    public final void scheduleMoreUpdate() {
        // Uses moreImageView to post the update, so this must not run before the first bind.
        moreImageView.postDelayed(() -> this.updateMoreState(), 100);
    }

    /**
     * 根据文本行数更新"更多"按钮状态
     */
    private void updateMoreState() {
        // There are three outcomes. Fully shown and longer than 6 lines gives the collapse label.
        // Fully shown and at most 6 lines hides the toggle, and INVISIBLE keeps its space. Cut off
        // gives the expand label.
        if (CommonUtils.isTextFullyShown(desView)) { // 文本完整显示
            if (isTextOverflowing()) {
                expanded = false;
                moreDesView.setText("收起");
                moreImageView.setImageResource(R.drawable.ic_vector_up_more);

            } else { // 文本长度不足
                moreLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            expanded = true;
            moreImageView.setImageResource(R.drawable.ic_vector_next_more);
            moreDesView.setText("更多");
        }
    }

    /**
     * The threshold of 6 lines matches the collapsed max-lines value used in onMoreClick. This
     * returns false while the views are unbound.
     */
    public final boolean isTextOverflowing() {
        return desView != null
                && desView.getLineCount() > 6;
    }
}
