/*
 * Routes a page of ResVo results into two child sections looked up by class through findAdapter.
 * The OneItemResVoAdapter receives the list, and the MoreDataAdapter is told whether another page
 * can load.
 */
package com.cj.sg.opera.adapter.delegate;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.adapter.dr.OneItemResVoAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

public class ResListAdapter extends BaseDelegateAdapter {
    public static final String TAG = "ResListAdapter";

    public ResListAdapter(VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    /**
     * When clear is true the list replaces the shown items; when false it is appended. A missing
     * child section skips only its own step.
     */
    public void updateListData(boolean clear, List<ResVo> list, boolean enableLoadMore){
        OneItemResVoAdapter searchAdapter = findAdapter(OneItemResVoAdapter.class, 0);
        if (searchAdapter != null){
            if (clear){
                searchAdapter.setData(list);
            }else{
                searchAdapter.appendData(list);
            }
        }
        MoreDataAdapter moreDataAdapter = findAdapter(MoreDataAdapter.class, 0);
        if (moreDataAdapter != null) {
            moreDataAdapter.setHasMore(enableLoadMore);
        }
    }
}
