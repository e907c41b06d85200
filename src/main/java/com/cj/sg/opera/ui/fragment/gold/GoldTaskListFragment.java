/*
 * Lists gold tasks and acts on taps. loadData requests the sign-in list for logged-in users, and
 * that response then triggers the task-list request; logged-out users get the task list directly.
 * Lottery config is loaded alongside. Responses arrive in handleGoldResponse and are stored on the
 * TaskManager singleton, and refreshTaskList rebuilds dataList from TaskManager.buildTaskList.
 * EventBus events reload data after login or a finished task, and pause or restart audio around
 * reward ads. onDestroyView and onDestroy detach the two presenters.
 */
package com.cj.sg.opera.ui.fragment.gold;

import com.cj.sg.opera.mvp.iview.IGoldLotteryConfigView;
import com.cj.sg.opera.mvp.iview.IGoldLotteryView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import presenter.GoldLotteryConfigPresenter;
import presenter.SimpleRequestPresenter;

import account.AppState;

import wechat.WeChatManager;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.GoldTaskAdapter;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldLotteryConfigResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldLotteryResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldSigninListResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldSigninSignResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskListResponse;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.ui.activity.gold.GoldBoxActivity;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.TaskManager;
import com.dr.iptv.msg.res.base.Response;
import com.event.LoginPayStatues;
import com.google.gson.Gson;

import app.common.DialogShower;

import java.util.EventObject;

import app.ads.AppAdManager;

import app.state.FlagHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import datasource.GeneralDataSource;

import app.event.IntValueHolder;
import com.cj.sg.opera.event.TaskFinishEvent;

import app.audio2.AudioPlayerManager;

import com.cj.sg.lib_ad.callback.AdListener;

public class GoldTaskListFragment extends BaseRecyclerViewFragment<GoldTaskListResponse.DataBean.ListBean> {

    /**
     * The same data source instance is handed to both presenters created below.
     */
    public GeneralDataSource dataSource = GeneralDataSource.getInstance();

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);
        if (response == null) { return; }
        if (response instanceof GoldSigninSignResponse) {
            TaskManager.getInstance().doSignIn(activity);
            refreshTaskList();
            // This fragment also subscribes to TaskFinishEvent, so the post leads to a fresh
            // task-list request after the local rebuild.
            EventBus.getDefault().post(new TaskFinishEvent());
        } else if (response instanceof GoldSigninListResponse) {
            TaskManager.getInstance().signinList = (GoldSigninListResponse) response;
            // Chaining here means the task list is requested only after the sign-in list has been
            // stored on TaskManager.
            requestTaskList();
        } else if (response instanceof GoldTaskListResponse) {
            GoldTaskListResponse taskListResponse = (GoldTaskListResponse) response;
            TaskManager.getInstance().taskList = taskListResponse;
            refreshTaskList();
        } else if (response instanceof GoldLotteryResponse) {

        }
    }

    @Override
    public void initAdapter() {
        // The adapter is built on dataList itself, so the in-place clearing and re-adding in
        // refreshTaskList shows after notifyDataSetChanged.
        adapter = new GoldTaskAdapter(dataList);
        ((GoldTaskAdapter) adapter).setListener((data, position) -> onTaskItemClick(data, position));
    }

    // The flag is false while a reward ad is showing and true once it has closed
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerChange(FlagHolder holder){
        if (holder.enabled){
            // Restart only audio that this fragment paused. The flag is cleared first, so a second
            // close event does nothing.
            if (audioPausedByAd) {
                audioPausedByAd = false;
                AudioPlayerManager.getInstance(activity).start();
            }
        }else {
            // Audio is kept paused during the ad. Only in player state 3 is it marked for
            // restart, so closing the ad restarts only audio that was playing.
            if (AudioPlayerManager.getInstance(activity).playerState == 3){
                audioPausedByAd = true;
            }
            AudioPlayerManager.getInstance(activity).pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView may already have detached and nulled this presenter. The null check keeps
        // detachView from running twice.
        if (stayTunedRequest != null){
            stayTunedRequest.detachView();
            stayTunedRequest = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lotteryConfigRequest != null){
            lotteryConfigRequest.detachView();
            lotteryConfigRequest = null;
        }
        if (stayTunedRequest != null){
            stayTunedRequest.detachView();
            stayTunedRequest = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn on every return. The null check covers a resume before initAdapter has
        // run.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        // Back from the follow guide: report the follow a second later
        if (pendingFollowCheck){
            // The flag is cleared only when there is a view to post on. Otherwise it stays set and
            // is tried again on the next resume.
            if (recyclerView != null) {
                pendingFollowCheck = false;
                recyclerView.postDelayed(GoldTaskListFragment::postFollowSuccess, 1000);
            }
        }
    }

    @Override
    public void loadData() {
        // Both paths end in requestTaskList, because the sign-in list response chains into it.
        if (AppState.getInstance().getUserInfo().isLoggedIn()) {
            requestSignInList();
        } else {
            requestTaskList();
        }
        // The lottery config is requested whatever the login state.
        loadLotteryConfig();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Registration enables the login, task-finish and ad-flag subscribers in this class.
        registerEventBus();
        // Pull-to-refresh and load-more are turned off because the whole list is rebuilt from
        // TaskManager instead.
        disableRefreshAndLoad();
        loadData();
    }

    private void onTaskItemClick(GoldTaskListResponse.DataBean.ListBean data, int position) {
        // Login is checked first, so a logged-out user is sent to login whatever the task type or
        // finished state.
        if (!AppState.getInstance().getUserInfo().isLoggedIn()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            openActivity(intent);
        } else if (data.isFinish()) {
            showToast("请明日再来");
        } else if (data.isSing()) {
            trySignIn();
        } else if (data.isIdleVideo()) {
            playRewardAd();
        } else if (data.isVideo()) {
            // Video and goods tasks act the same way: they close this screen and post
            // IntValueHolder(0) to the bus.
            activity.finish();
            EventBus.getDefault().post(new IntValueHolder(0));
        } else if (data.isAudio()) {
            Intent intent = new Intent(activity, AudioPlayActivity.class);
            openActivity(intent);
        }else if (data.isGood()){
            activity.finish();
            EventBus.getDefault().post(new IntValueHolder(0));
        } else if (data.isCouJ()) {
            openTaskPage();
        } else if (data.isAttention()) {
            showFollowGuide();
        } else if (data.isShare()) {
            DialogShower.showShareDialog(getActivity(), null);
        } else if (data.isKBX()){
            openGoldBox();
        } else {
            showToast("请明日再来");
        }
    }

    public final void showFollowGuide() {
        DialogShower.showMsgDialog(getContext(), "在微信搜索并关注示例剧场公众号获取新品上线、福利活动等最新产品动态~", this::onFollowClick);
    }

    private void onFollowClick(View view) {
        copyLabelToClipboard();
        WeChatManager.getInstance().handleWxAction(6, null);
        // Set after the WeChat action, so returning to this fragment triggers the delayed
        // followSuccess post in onResume.
        pendingFollowCheck = true;
    }

    public final void copyLabelToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) OperaApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData labelClip = ClipData.newPlainText("lable", "example_account");
        // The clipboard now holds the fixed account name that the follow-guide dialog asks the
        // user to search for.
        clipboard.setPrimaryClip(labelClip);
    }

    public final void openGoldBox() {
        dialogManager.openActivity(GoldBoxActivity.class);
    }

    public final void trySignIn() {
        // A true result ends the call here, so no sign-in request is sent.
        if (TaskManager.getInstance().showSignedTipIfSigned(activity)) {
            return;
        }
        requestSignIn();
    }

    public final void openTaskPage() {
        DialogShower.showGoldLotteryDialog(getContext(), 10);
    }

    public final void playRewardAd() {
        AppAdManager.getInstance().showPanel(getActivity(), new AdListener() {
            @Override
            public void onAdShow(@NotNull String adType) {
                // onAudioPlayerChange in this fragment receives this flag and pauses audio. The
                // SgPlayerManager player is paused as well.
                EventBus.getDefault().post(new FlagHolder(false));
                SgPlayerManager.getInstance().pause();
            }

            @Override
            public void onAdClose(@NotNull String adType) {
                EventBus.getDefault().post(new FlagHolder(true));
            }

            @Override
            public void onAdRewardVerify(@NotNull String adType, boolean success, int type, String reward) {
                // The task is reported only when the reward is verified. Closing the ad alone
                // records nothing.
                if (success){
                    TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.StimulateAd.getType(), "0");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginPayStatues event) {
        // A login or pay status change reruns the whole load, so the sign-in list is fetched once
        // the user is logged in.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFinishEvent(TaskFinishEvent event) {
        requestTaskList();
    }

    public final void loadLotteryConfig() {
        Log.i(TAG, "getGoldLotteryConfig: ");
        // The presenter is created once and reused. onDestroyView nulls it, so a later call builds
        // and attaches a new one.
        if (lotteryConfigRequest == null) {
            lotteryConfigRequest = new GoldLotteryConfigPresenter(dataSource);
            lotteryConfigRequest.attachView(new IGoldLotteryConfigView() {
                @Override
                public void onSuccess(GoldLotteryConfigResponse goldLotteryConfigResponse) {
                    TaskManager.getInstance().setLotteryConfig(goldLotteryConfigResponse.getData());
                    // The config is stored before the rebuild, so the rebuilt rows can read it
                    // from TaskManager.
                    GoldTaskListFragment.notifyRefresh(GoldTaskListFragment.this);
                }

                @Override
                public void onFailed(String message) {

                }
            });
        }
        lotteryConfigRequest.loadLotteryConfig();
    }

    public final void requestTaskList() {
        GoldTaskListRequest request = new GoldTaskListRequest();
        // The body is the Gson JSON of a fresh GoldTaskListRequest. Each request here passes the
        // response class that handleGoldResponse tests with instanceof.
        loadDataWithCache("gold/task-list", new Gson().toJson(request), false, GoldTaskListResponse.class);
    }

    public final void requestSignIn() {
        // The sign-in and sign-in-list requests send an empty body.
        loadDataWithCache("signin/sign", "", false, GoldSigninSignResponse.class);
    }

    public final void requestSignInList() {
        loadDataWithCache("signin/list", "", false, GoldSigninListResponse.class);
    }


    public final void refreshTaskList() {
        // Clearing first makes dataList mirror buildTaskList. For example, [sign, idleVideo,
        // share] with isLoadNewInterstitial true becomes [sign, share].
        dataList.clear();
        for (GoldTaskListResponse.DataBean.ListBean data : TaskManager.getInstance().buildTaskList()) {
            if (data.isIdleVideo() && AppAdManager.getInstance().isLoadNewInterstitial()) {
                continue;
            }
            dataList.add(data);
        }
        adapter.notifyDataSetChanged();
    }

    public final void disableRefreshAndLoad() {
        // refreshLayout may be null, and then nothing is changed.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_task_list;
    }

    public static void postFollowSuccess(){
        // The event carries the string "followSuccess" as its source for subscribers to match on.
        EventBus.getDefault().post(new EventObject("followSuccess"));
    }

    /**
     * Static entry point used by the anonymous lottery-config view to rebuild the list of the
     * fragment that created it.
     */
    public static void notifyRefresh(GoldTaskListFragment fragment) {
        fragment.refreshTaskList();
    }

    public SimpleRequestPresenter stayTunedRequest;
    /**
     * Shows the toast, then sends a base-config request through a lazily created presenter. Its
     * success and failure callbacks do nothing.
     */
    public final void showComingSoon() {
        showToast("敬请期待");
        if (stayTunedRequest == null){
            stayTunedRequest = new SimpleRequestPresenter(dataSource);
            stayTunedRequest.attachView(new IGoldLotteryView() {
                @Override
                public void onSuccess(Response response) {

                }

                @Override
                public void onFailed(String message) {

                }
            });
        }
        stayTunedRequest.loadBaseConfig();
    }

    public GoldLotteryConfigPresenter lotteryConfigRequest;
    /**
     * Set in onFollowClick and cleared in onResume once the follow event has been scheduled.
     */
    public boolean pendingFollowCheck;
    /**
     * True only while audio this fragment paused for an ad waits to be restarted.
     */
    public boolean audioPausedByAd = false;
}
