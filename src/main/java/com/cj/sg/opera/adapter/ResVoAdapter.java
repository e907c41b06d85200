/*
 * Shows a list of plain strings as tag rows, writing each string into tabTxt of the
 * item_recycler_more_tag layout. The OnItemClick listener can be stored through setmOnItemClick,
 * but convert only sets the text.
 */
package com.cj.sg.opera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;

import java.util.List;

public class ResVoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface OnItemClick {
        void onItemClick(String playType, int position);
    }

    private OnItemClick mOnItemClick;

    public void setmOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public ResVoAdapter(List<String> data) {
        super(R.layout.item_recycler_more_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tabTxt, item);
    }
}
