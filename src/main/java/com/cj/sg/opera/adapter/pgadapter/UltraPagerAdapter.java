/*
 * Supplies ViewPager pages from a list of AdVo entries, each page object being the inflated view
 * itself. Plain entries show their ElementVo image, or a built-in logo when the image address is
 * empty, and open the element on tap. For ad entries, a root layout is inflated and handed to the
 * entry's AdBaseObject to render. When an ad reports closing, the entry is dropped from the list,
 * the pager is notified and the linked MainTopAdapter, if one is set, is asked to remove the same
 * entry.
 */
package com.cj.sg.opera.adapter.pgadapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.dr.MainTopAdapter;
import com.cj.sg.opera.bean.AdVo;
import com.dr.iptv.msg.vo.ElementVo;

import app.common.GlideUtils;
import app.common.ActivityOpener;

import app.ads2.DrFeedAd;

import ad.AdBaseObject;

import java.util.List;

import com.cj.sg.lib_ad.callback.AdActionCallback;

public class UltraPagerAdapter extends PagerAdapter {
    public static final String TAG = "UltraPagerAdapter";
    /**
     * Holds the reference it was given: setAds replaces it, and an ad's close callback removes
     * entries from it.
     */
    public List<AdVo<ElementVo>> ads;
    public MainTopAdapter mainAdapter;
    public FragmentActivity context;
    public DrFeedAd callback;

    public UltraPagerAdapter(List<AdVo<ElementVo>> ads, FragmentActivity context) {
        this.ads = ads;
        this.context = context;
    }

    public void setAds(List<AdVo<ElementVo>> ads) {
        this.ads = ads;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ads != null ? ads.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are their own keys, since instantiateItem returns the inflated view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Expects position below getCount.
        AdVo<ElementVo> adVo = ads.get(position);
        View view;
        if (!adVo.isAd()) {
            // Inflated without a parent; the container.addView call at the end attaches it.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_main_top, null);
            ElementVo element = adVo.getT();
            ImageView image = view.findViewById(R.id.image_view);
            String imageVA = element.getImageVA();
            if (TextUtils.isEmpty(imageVA)) {
                image.setImageResource(R.drawable.sg_image_login_opera_logo);
            } else {
                GlideUtils.loadUrl(imageVA, image);
            }

            view.setOnClickListener(v -> onItemClick(element, v));
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_ad_root, null);
            AdBaseObject adObject = adVo.getAdObject();
            // With no ad object, the empty ad root is still added as a page.
            if (adObject != null && view != null) {
                ViewGroup container1 = view.findViewById(R.id.cl_root);
                adObject.setActivity(context);
                // The activity is set before showAd, so the ad object already has it while
                // rendering into the inflated root.
                adObject.showAd((ViewGroup) view, new AdActionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClose() {
                        // List.remove(Object) removes this AdVo by equality rather than by
                        // position; mainAdapter, if set, drops it from its own data as well.
                        container1.removeAllViews();
                        ads.remove(adVo);
                        notifyDataSetChanged();
                        if (mainAdapter != null) {
                            mainAdapter.removeItem(adVo);
                        }
                    }
                });
            }
        }
        container.addView(view);
        return view;
    }

    public static void onItemClick(ElementVo data, View view) {
        // The element opens only when the activity returned by ActivityUtils.getTopActivity() is a MainActivity.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof MainActivity) {
            new ActivityOpener(activity).openElement(data);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Reverses the addView from instantiateItem for this page's view.
        container.removeView((View) object);
    }

    public void setMainAdapter(MainTopAdapter mainAdapter) {
        this.mainAdapter = mainAdapter;
    }

    public void setCallback(DrFeedAd callback) {
        this.callback = callback;
    }
}
