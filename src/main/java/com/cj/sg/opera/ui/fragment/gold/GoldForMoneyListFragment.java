/*
 * Loads the withdrawal options from user/withdraw-config into a three-column grid. The currently
 * selected option is reported to the host GoldForMoneyActivity after each load and on each
 * selection. Refresh and load-more indicators are stopped on every response, and UserInfoEvent on
 * the main thread only redraws the grid.
 */
package com.cj.sg.opera.ui.fragment.gold;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.GoldForMoneyAdapter;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldForMoneyResponse;
import com.cj.sg.opera.ui.activity.gold.GoldForMoneyActivity;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.cj.sg.opera.event.UserInfoEvent;

/**
 * 提现规则列表
 */
public class GoldForMoneyListFragment extends BaseRecyclerViewFragment<GoldForMoneyResponse.ListBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_for_money_list;
    }

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);

        stopRefresh();
        stopLoadMore();

        if (response == null) {
            return;
        }

        if (response instanceof GoldForMoneyResponse) {
            GoldForMoneyResponse resultTmp = (GoldForMoneyResponse) response;

            // The host activity must be GoldForMoneyActivity. The item at the adapter's
            // selectedPosition is passed to it after appending, only when the list reaches
            // that position.
            if (resultTmp.list != null) {
                // A page shorter than pageSize, say 4 items with a pageSize of 10, is treated as
                // the last one and the end of the list is shown.
                if (resultTmp.list.size() < pageSize) {
                    showNoMoreData();
                    toggleNoMoreData(false);
                }

                for (GoldForMoneyResponse.ListBean bean : resultTmp.list) {
                    dataList.add(bean);
                }
            }

            int selected = ((GoldForMoneyAdapter) adapter).selectedPosition;
            if (selected < dataList.size()) {
                ((GoldForMoneyActivity) getActivity()).setSelectedItem(dataList.get(selected));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initAdapter() {
        adapter = new GoldForMoneyAdapter(dataList);
        ((GoldForMoneyAdapter) adapter).setListener((b, position) -> onItemSelected(b, position));
    }

    @Override
    public void initData() {
        super.initData();
        registerEventBus();
        loadData();
    }

    private void onItemSelected(GoldForMoneyResponse.ListBean b, int position) {
        ((GoldForMoneyActivity) getActivity()).setSelectedItem(dataList.get(((GoldForMoneyAdapter) adapter).selectedPosition));
    }

    @Override
    public void initLayoutManager() {
        // Three options per row.
        layoutManager = new GridLayoutManager(activity, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserInfoEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // No page arguments are sent, and each response is appended to dataList.
        loadDataWithCache("user/withdraw-config", "", false, GoldForMoneyResponse.class);
    }
}
