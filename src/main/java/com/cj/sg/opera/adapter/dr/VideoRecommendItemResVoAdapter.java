/*
 * Shows recommendations four at a time from a stored full list. Each showNextPage call moves
 * forward one page and wraps back to page 0.
 */
package com.cj.sg.opera.adapter.dr;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import callback.ClickCallback;

import java.util.List;

public class VideoRecommendItemResVoAdapter extends ItemResVoAdapter {

    public VideoRecommendItemResVoAdapter(int layoutId, int spanSize, ClickCallback<ResVo> listener) {
        super(layoutId, spanSize, listener);
    }

    public List<ResVo> resList;
    public int pageIndex;

    @Override
    public void setData(List<ResVo> datas) {
        this.resList = datas;
        // An empty list is still stored, but nothing is pushed to the grid.
        if (!isEmptyList(datas)) {
            showNextPage();
        }
    }

    public void showNextPage() {
        if (this.resList == null) {
            return;
        }
        int pageSize = 4;
        int totalSize = this.resList.size();
        // Wraps when pageIndex reaches the number of full pages. For example, 10 items give 10/4 =
        // 2, so pages start at 0 and 4 and then wrap to 0; with fewer than 4 items it always
        // resets to 0.
        if(this.pageIndex >= (totalSize / pageSize)){
            this.pageIndex = 0;
        }
        int start = this.pageIndex * pageSize;
        if (start < 0) {
            start = 0;
        }
        int end = start + pageSize;
        if (end > totalSize) {
            end = totalSize;
        }
        // subList is a view backed by resList, not a copy.
        List<ResVo> subData = this.resList.subList(start, end);
        setLimitedData(subData, pageSize,true);
        this.pageIndex ++;
    }
}
