/*
 * Holds one page of a list result together with its position counters. hasNext and isFirst derive
 * navigation from cur and totalPage, and addBean grows dataList lazily. The three lists are
 * independent fields, and only dataList is read or written by the methods here.
 */
package com.dr.iptv.util;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer: the items in dataList (artList/resList in some answers) and the page
 * position (cur of totalPage, totalCount items in all). Pages count from 1.
 */
public class PageBean<T> {
    public List<T> artList;
    public List<T> dataList;
    public int first;
    public int last;
    public int next;
    public int totalCount;
    public int totalPage;
    public int cur;
    public int pre;
    public int pageSize;

    public List<T> resList;

    public PageBean() {
    }

    /**
     * Sets only cur, totalCount and totalPage; first, last, next, pre and pageSize stay 0 and
     * every list stays null.
     */
    public PageBean(int cur, int totalCount, int totalPage) {
        this.cur = cur;
        this.totalCount = totalCount;
        this.totalPage = totalPage;
    }

    /**
     * True while cur is below totalPage. For example, cur 3 of totalPage 3 returns false, and cur
     * 2 of 3 returns true.
     */
    public boolean hasNext(){
        return cur<totalPage;
    }

    public boolean hasMore() {
        return hasNext();
    }

    /**
     * The first page, or a page built locally without a position (cur 0).
     */
    public boolean isFirst() {
        return cur <= 1;
    }

    public int getCur() {
        return cur;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Null until setDataList or addBean fills it.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void addBean(T bean) {
        // Creates the list on the first add, so a bean from either constructor takes items without
        // setup; a list given to setDataList is added to in place.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.add(bean);
    }
}
