/*
 * Supplies one banner row that hosts an UltraViewPager. Its pages are the combined list of extra
 * ad objects and element items. setData and setAds each mark their source as ready and call
 * rebuildItems, which rebuilds only when both flags are set; adsLoaded starts true, so setData
 * alone is enough. Binding passes the shared items list to initViewPager, which creates the pager
 * adapter once and reuses it until removeItem clears it.
 */
package com.cj.sg.opera.adapter.dr;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.pgadapter.UltraPagerAdapter;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.bean.AdVo;
import com.dr.iptv.msg.vo.ElementVo;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import ad.AdBaseObject;

import app.ads2.DrFeedAd;

import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;

/**
 * 多类型recyclerView 顶部使用 UltraPager
 */
public class MainTopAdapter extends DelegateAdapter.Adapter<DRViewHolder> {

    public static final String TAG = "MainTopAdapter";

    /**
     * rebuildItems clears and refills this list object in place, and onBindViewHolder hands the
     * same object to the pager.
     */
    public List<AdVo<ElementVo>> items = new ArrayList<>();
    public UltraPagerAdapter pagerAdapter;
    public FragmentActivity activity;
    public DrFeedAd callback;
    /**
     * Set by setData even when the data is empty, which opens the rebuild gate.
     */
    public boolean dataLoaded;
    /**
     * Starts true, so rebuilding does not wait for setAds.
     */
    public boolean adsLoaded = true;

    /**
     * Holds the last non-empty list from setData; an empty or null reply keeps the previous one.
     */
    public List<AdVo<ElementVo>> adData;
    public List<AdBaseObject> extraAds;

    public final void initViewPager(UltraViewPager ultraViewPager, List<AdVo<ElementVo>> items) {
        Log.i(TAG, "initViewPager: mAdapter= " + pagerAdapter);
        if (ultraViewPager == null) {
            return;
        }
        Context context = ultraViewPager.getContext();
        // 设置滚动模式
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Created only once and reused on later binds. removeItem sets it back to null, so the
        // next bind builds a fresh one over the current items.
        if (pagerAdapter == null) {
            pagerAdapter = new UltraPagerAdapter(items, activity);
        }
        // The main adapter and callback are reassigned on every bind, so a callback passed later
        // through setAds reaches a reused pager adapter at the next bind.
        pagerAdapter.setMainAdapter(this);
        pagerAdapter.setCallback(callback);
        ultraViewPager.setAdapter(pagerAdapter);
        ultraViewPager.initIndicator();
        IUltraIndicatorBuilder ultraIndicatorBuilder = ultraViewPager.getIndicator();
        if (ultraIndicatorBuilder != null) {
            ultraIndicatorBuilder.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(ContextCompat.getColor(context, R.color.color_4))
                    .setNormalColor(ContextCompat.getColor(context, R.color.color_7))
                    .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, ultraViewPager.getResources().getDisplayMetrics()))
                    .build();
        }
        //设置无限循环
        ultraViewPager.setInfiniteLoop(true);
        //设置自动滚动
        ultraViewPager.setAutoScroll(4000);
        // Refreshes the pages so a reused pager adapter shows the contents of the refilled items
        // list.
        pagerAdapter.notifyDataSetChanged();
    }

    public MainTopAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty ads list simply adds no ad pages at the next rebuild.
     */
    public void setAds(DrFeedAd callback, List<AdBaseObject> ads) {
        this.callback = callback;
        adsLoaded = true;
        this.extraAds = ads;
        rebuildItems();
    }

    public final void rebuildItems() {
        // Both sources must be ready. Until setData has been called at least once, nothing is
        // built and the row count stays 0.
        if (!dataLoaded || !adsLoaded) {
            return;
        }
        // Clearing first keeps repeated calls from duplicating entries. For example, 2 ads and 3
        // data items give 5 pages, with the ads at positions 0 and 1.
        items.clear();
        if (this.extraAds != null && !this.extraAds.isEmpty()) {
            for (AdBaseObject object : this.extraAds) {
                AdVo<ElementVo> item = new AdVo<>();
                item.setAdObject(object);
                // voType 1 marks the wrapped ad entries; data entries keep whatever type they
                // already carry.
                item.setVoType(1);
                items.add(item);
            }
        }
        if (this.adData != null && !this.adData.isEmpty()) {
            items.addAll(this.adData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_top, parent, false);
        return new DRViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DRViewHolder holder, int position) {
        initViewPager(holder.getView(R.id.ultra_viewpager), this.items);
    }

    @Override
    public int getItemCount() {
        // The whole pager counts as one row, shown only when there is at least one page.
        return (this.items != null && this.items.size() > 0) ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    /**
     * Removes the first entry equal to the given item, then drops the pager adapter so the next
     * bind rebuilds it.
     */
    public void removeItem(AdVo<ElementVo> item) {
        if (this.items != null) {
            this.items.remove(item);
        }
        this.pagerAdapter = null;
        this.notifyDataSetChanged();
    }

    public void setData(List<AdVo<ElementVo>> data) {
        Log.i(TAG, "setData: ");
        this.dataLoaded = true;
        // Null or empty data leaves the previous adData in place but still triggers a rebuild.
        if (data != null && !data.isEmpty()) {
            this.adData = data;
        }
        rebuildItems();
    }
}
