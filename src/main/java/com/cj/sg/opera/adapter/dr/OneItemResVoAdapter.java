/*
 * Keeps the parent's count when it is zero; otherwise it returns the full size of items, one row
 * per entry.
 */
package com.cj.sg.opera.adapter.dr;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import callback.ClickCallback;

public class OneItemResVoAdapter extends ItemResVoAdapter {
    public OneItemResVoAdapter(int layoutId, int spanSize, ClickCallback<ResVo> listener) {
        super(layoutId, spanSize, listener);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        if (itemCount != 0) {
            itemCount = this.items.size();
        }
        return itemCount;
    }
}
