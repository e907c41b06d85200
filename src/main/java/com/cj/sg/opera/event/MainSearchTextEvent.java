/*
 * Holds a list of ResVo that setDataList can replace. getDataList returns that same reference
 * rather than a copy, so changes made through it are shared.
 */
package com.cj.sg.opera.event;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

public class MainSearchTextEvent {

    private List<ResVo> mDataList;

    public MainSearchTextEvent(List<ResVo> dataList) {
        mDataList = dataList;
    }

    public List<ResVo>
    getDataList() {
        return mDataList;
    }

    public void setDataList(List<ResVo> dataList) {
        mDataList = dataList;
    }
}
