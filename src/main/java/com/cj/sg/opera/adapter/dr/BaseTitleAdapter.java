/*
 * Shows a section heading as a single vlayout row with an optional "more" icon, and shows no row
 * while the title is empty. Every constructor goes through init, which sets the layout, the
 * margins and the click callback. setTitle then supplies the text and refreshes the row. Tapping
 * the icon packs the title and subtitle into a ResTypeBean for the ClickCallback, with double
 * clicks filtered out.
 */
package com.cj.sg.opera.adapter.dr;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.bean.ResTypeBean;

import callback.ClickCallback;

import app.common.CommonUtils;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class BaseTitleAdapter extends DelegateAdapter.Adapter<DRViewHolder> implements View.OnClickListener {
    public static final String TAG = "BaseTitleAdapter";
    public int layoutRes = R.layout.layout_main_item_tag_title;
    public ClickCallback clickListener;
    public String title;
    /**
     * Never displayed. It is only passed as the ResTypeBean value on click.
     */
    public String subtitle;
    /**
     * Both margins hold pixels after conversion in init.
     */
    public int marginTop;
    public int marginBottom;
    public boolean hideMore;

    /**
     * Uses the default title layout with no margins.
     */
    public BaseTitleAdapter(ClickCallback clickListener) {
        init(R.layout.layout_main_item_tag_title, 0, 0, clickListener);
    }

    public BaseTitleAdapter(int layoutRes, ClickCallback clickListener) {
        init(layoutRes, 0, 0, clickListener);
    }

    public BaseTitleAdapter(int layoutRes, int marginTop, ClickCallback clickListener) {
        init(layoutRes, marginTop, 0, clickListener);
    }

    /**
     * @param marginTop    顶部间距，为dp
     * @param marginBottom 底部间距，为dp
     */
    public BaseTitleAdapter(int layoutRes, int marginTop, int marginBottom, ClickCallback clickListener) {
        init(layoutRes, marginTop, marginBottom, clickListener);
    }

    /**
     * Margins are given in dp and converted with ConvertUtils.dp2px. A value of 0 or below leaves
     * that margin at 0.
     */
    public final void init(int layoutRes, int marginTop, int marginBottom, ClickCallback clickListener) {
        this.layoutRes = layoutRes;
        if (marginTop > 0) {
            this.marginTop = ConvertUtils.dp2px(marginTop);
        }
        if (marginBottom > 0) {
            this.marginBottom = ConvertUtils.dp2px(marginBottom);
        }
        this.clickListener = clickListener;
    }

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
        // Margins are applied only when cl_root exists and its layout params are RelativeLayout
        // params. Any other parent keeps the margins defined in the layout.
        View root = holder.getView(R.id.cl_root);
        if (root != null) {
            ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
            if (rootLayoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) rootLayoutParams).setMargins(0, marginTop, 0, marginBottom);
                root.setLayoutParams(rootLayoutParams);
            }
        }

        TextView titleView = (TextView) holder.getView(R.id.text_view_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View moreView = holder.getView(R.id.image_view_more);
        if (moreView != null) {
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            moreView.setVisibility(hideMore ? View.INVISIBLE : View.VISIBLE);
            moreView.setOnClickListener(this::onClick);
        }
    }

    @Override
    public int getItemCount() {
        // One row when the title is non-empty, otherwise none.
        return TextUtils.isEmpty(title) ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        if (clickListener != null) {
            ResTypeBean typeBean = new ResTypeBean();
            typeBean.setName(title);
            typeBean.setValue(subtitle);
            // The position is always 0, because this section has a single row.
            clickListener.onItemClick(v, typeBean, 0);
        }
    }

    public void setTitle(String title) {
        // Clears any earlier subtitle to null.
        setTitle(title, null);
    }

    public void setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        // The item count follows the title (0 or 1), so the whole adapter is refreshed.
        notifyDataSetChanged();
    }

    /**
     * There is no notify here, so the change shows on the next bind, for example after setTitle.
     */
    public void setHideMore(boolean hideMore) {
        this.hideMore = hideMore;
    }
}
