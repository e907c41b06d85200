/*
 * Generic page of results with three list slots and paging counters.
 */
package com.cj.sg.opera.protocal.bean.model;

import java.util.List;

public class PageVo<T> {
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
    public boolean hasNext(){
        // For example, cur 2 with totalPage 3 gives true, while cur 3 gives false.
        return cur<totalPage;
    }
}
