/*
 * Shows the gold panel for a logged-in user. initView binds the root layout, a gold-list link and
 * a gold-for-money link. loadUserInfo, first run from onFirstVisible, hides the whole root when no
 * user is logged in. onResume shows the gold-for-money link only while TaskManager reports a
 * version change, and the base class is handed the gold and money text views.
 */
package com.cj.sg.opera.ui.fragment.gold;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import account.AppState;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.gold.GoldForMoneyActivity;
import com.cj.sg.opera.ui.activity.gold.GoldListActivity;
import com.cj.sg.opera.utils.TaskManager;

public class GoldLoginFragment extends GoldFragment {

    public SgTextView goldForMoneyView;

    @Override
    public void loadUserInfo() {
        super.loadUserInfo();
        // This check runs after super.loadUserInfo(). A logged-out user ends with the root GONE,
        // and a logged-in user keeps whatever visibility it already had.
        if (!AppState.getInstance().getUserInfo().isLoggedIn()){
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read again on every resume, so the link follows the current TaskManager
        // state each time the fragment returns.
        if (TaskManager.getInstance().isVersionChanged()){
            goldForMoneyView.setVisibility(View.VISIBLE);
        }else {
            goldForMoneyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        super.initView();
        // loadUserInfo dereferences rootView, so this assignment must come before the first call
        // to it.
        rootView = findView(R.id.layoutRoot);
        findView(R.id.txtGoldList, this::openGoldList);
        // onResume dereferences this field without a null check, so it must be bound before the
        // first resume.
        goldForMoneyView = (SgTextView) findView(R.id.txtGoldForMoney, this::openGoldForMoney);

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadUserInfo();
    }

    private void openGoldList(View view){
        Intent intent = new Intent(activity, GoldListActivity.class);
        openActivity(intent);
    }

    private void openGoldForMoney(View view){
        Intent intent = new Intent(activity, GoldForMoneyActivity.class);
        openActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_login;
    }

    @Override
    public void onGoldInfoLoaded() {

    }

    @Override
    public TextView getGoldTextView() {
        return (TextView) findView(R.id.txtGoldNum);
    }

    @Override
    public TextView getMoneyTextView() {
        return (TextView) findView(R.id.txtMoney);
    }


}
