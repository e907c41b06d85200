/*
 * Shows the user's gold, money and today's gold earnings on a card that opens GoldActivity when
 * tapped. On every resume, requestGoldDetails starts a fresh GoldDetailsPresenter that loads the
 * first page of gold details. Its callback passes the list to sumTodayAmount, which totals today's
 * credits into todayMoney and calls updateTodayMoney to write the figure to the binding.
 * updateTodayMoney also runs after loadUserInfo and onGoldInfoLoaded, and it zeroes every figure
 * when no user is logged in. The binding only exists once createView has run, so every member that
 * reads it depends on that call coming first.
 */
package com.cj.sg.opera.ui.fragment.welf;

import view.GoldDetailCallback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import account.AppState;

import presenter.GoldDetailsPresenter;

import com.cj.commlib.utils.DateUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.FragmentMineWelfareBinding;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListResponse;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.cj.sg.opera.ui.fragment.gold.GoldFragment;
import com.cj.sg.opera.utils.TaskManager;

import gold.GoldPresenter;

import java.util.Date;
import java.util.List;

public class MineWelfareFragment extends GoldFragment {

    public FragmentMineWelfareBinding binding;

    public GoldDetailsPresenter detailRequest;
    /**
     * Total of today's credited amounts. It is reset to 0 at the start of every sumTodayAmount
     * call and whenever no user is logged in.
     */
    public int todayMoney;

    @Override
    public void loadUserInfo() {
        super.loadUserInfo();
        updateTodayMoney();
    }

    public final void requestGoldDetails() {
        // Each call builds a new presenter and overwrites this field, so onDestroy detaches only
        // the presenter the field holds at that moment.
        detailRequest = new GoldDetailsPresenter(GoldPresenter.create());
        detailRequest.attachView(new GoldDetailCallback() {
            @Override
            public void onSuccess(GoldDetailListResponse response) {
                // A response that is unsuccessful or has no data leaves todayMoney and the label
                // unchanged; only onFailed forces the total back to 0.
                if (response.isSuccess() && response.data != null) {
                    List<GoldDetailListResponse.DataBean.ListBean> details = response.data.list;
                    sumTodayAmount(details);
                }
            }

            @Override
            public void onFailed(String error) {
                sumTodayAmount(null);
            }
        });
        detailRequest.loadFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailRequest != null) {
            detailRequest.detachView();
            detailRequest = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TaskManager.getInstance().isVersionChanged()) {
            binding.textViewGo.setText("做任务");
        }
        // The fetch runs on every resume, so today's total is recomputed each time the fragment
        // comes back.
        requestGoldDetails();
        binding.getRoot().setVisibility(View.GONE);
    }

    public final void sumTodayAmount(List<GoldDetailListResponse.DataBean.ListBean> detailList) {
        todayMoney = 0;
        if (detailList != null && detailList.size() > 0) {
            for (GoldDetailListResponse.DataBean.ListBean bean : detailList) {
                Date date = DateUtils.parse(bean.create_time, "yyyy-MM-dd HH:mm");
                // Counts only entries created today whose incr_type_desc equals the literal shown.
                // For example, today +10 of that type, today +5 of another type and yesterday +20
                // of that type give 10. Only the first page loaded by the presenter is summed.
                if (DateUtils.isToday(date.getTime()) && "增加".equals(bean.incr_type_desc)) {
                    todayMoney += bean.amount;
                }
            }
        }
        updateTodayMoney();
    }

    public final void updateTodayMoney() {
        boolean yes = AppState.getInstance()
                .getUserInfo().isLoggedIn();
        Log.i(TAG, "setTodayMoney: " + yes);
        // The logged-out state overrides whatever was summed, so all three labels show 0.
        if (!yes) {
            todayMoney = 0;
            getGoldTextView().setText("0");
            getMoneyTextView().setText("0");
        }
        binding.textViewTodayGold.setText("" + todayMoney);
    }

    @Override
    public void initView() {
        super.initView();
        binding.getRoot().setOnClickListener(view -> openGoldActivity(view));
    }

    private void openGoldActivity(View view) {
        openActivity(new Intent(activity, GoldActivity.class));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineWelfareBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_welfare;
    }

    @Override
    public TextView getGoldTextView() {
        return binding.textViewGold;
    }

    @Override
    public TextView getMoneyTextView() {
        return binding.textViewMoney;
    }

    @Override
    public void onGoldInfoLoaded() {
        updateTodayMoney();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadUserInfo();
    }
}
