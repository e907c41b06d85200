/*
 * A recycler list of ResVo items shown through RecyclerAdapter, where tapping any item opens the
 * video screen for that item's code.
 */
package com.cj.sg.opera.ui.fragment.base;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.RecyclerAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import app.common.ActivityOpener;

public abstract class BaseVideoRecyclerViewFragment extends ResVoRecyclerViewFragment {


    public void showResDetail(ResVo resVo){

        // A new ActivityOpener is built for each click instead of reusing dialogManager; the
        // screen gets type "res", the item code, 0 and null.
        new ActivityOpener(this.getActivity()).openVideoActivity("res",
                resVo.getCode(),
                0, null);
    }

    @Override
    public void initAdapter() {
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter(dataList);
        adapter = recyclerAdapter;
        recyclerAdapter.setListener(this::onResVoClicked);
    }

    private void onResVoClicked(ResVo resVo,int position){
        showResDetail(resVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }
}
