/*
 * Daily recommendation list section. It adds nothing to ListResVoAdapter and passes the layouts
 * and callback straight through.
 */
package com.cj.sg.opera.adapter.dr;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import callback.ClickCallback;

/**
 * 每日推荐-列表适配器
 */
public class DayListResVoAdapter extends ListResVoAdapter{

    public DayListResVoAdapter(int layoutRes, int itemLayoutRes, ClickCallback<ResVo> clickListener) {
        super(layoutRes, itemLayoutRes, clickListener);
    }
}
