/*
 * Shows the "my audiobooks" home tab: counters for favourites, recent plays and downloads, plus
 * entries to the message, favourites, download, search and gold pages. The favourite and
 * play-history counters are each built by two chained requests. A resType 2 query adds its page
 * totalCount to a ConfigManager counter, then a resType 1 query adds its own total, and the sum is
 * displayed. The storeLoadMore and playHisLoadMore flags tell onResponse which stage a reply
 * belongs to. onResume resets the counters and flags before starting each chain. The download
 * count is read locally from ResVoDao.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import account.AppState;

import app.common.ConfigManager;
import app.common.ResVoDao;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListResponse;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.cj.sg.opera.ui.activity.download.MyDownloadActivity;
import com.cj.sg.opera.ui.activity.main.MsgListActivity;
import com.cj.sg.opera.ui.activity.main.UserStoreActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.dr.iptv.msg.res.base.Response;

/**
 * 首页-我的听书
 */
public class MainAudioFragment extends BaseSGFragment {

    /**
     * Counter labels looked up in initView. Every later write checks them for null first.
     */
    public SgTextView loveText, recentText, downloadText;
    /**
     * Created on first use and then reused. cur 1 with pageSize 1 keeps each reply to a single
     * item, because only pb.totalCount is read.
     */
    public UserPlayHisResListRequest playHisRequest;
    /**
     * False while the first-stage (resType 2) play-history reply is pending, and true once the
     * resType 1 follow-up has been sent. storeLoadMore plays the same role for favourites.
     */
    public boolean playHisLoadMore = false;
    public UserStoreResListRequest storeRequest;
    public boolean storeLoadMore = false;

    /**
     * Dispatches each reply by its type. A first-stage reply adds its total and starts the second
     * stage. A second-stage reply adds its total and only then shows the sum. Example: a
     * favourites resType 2 total of 3 followed by a resType 1 total of 5 moves storeCount 0→3→8,
     * and loveText shows "8".
     */
    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);
        if (response == null) {
            return;
        }
        if (response instanceof UserStoreResListResponse) {
            if (!storeLoadMore) {
                // A reply without pb adds nothing but still starts the second query, so the label
                // is refreshed anyway.
                if (((UserStoreResListResponse) response).pb != null)
                    ConfigManager.getInstance().storeCount += ((UserStoreResListResponse) response).pb.totalCount;
                loadStoreCountMore();
            } else {
                if (((UserStoreResListResponse) response).pb != null)
                    ConfigManager.getInstance().storeCount += ((UserStoreResListResponse) response).pb.totalCount;
                if (loveText != null)
                    loveText.setText(ConfigManager.getInstance().storeCount + "");
            }

        } else if (response instanceof UserPlayHisResListResponse) {

            UserPlayHisResListResponse playHisResponse = (UserPlayHisResListResponse) response;
            if (!playHisLoadMore) {
                if (playHisResponse.pb != null)
                    ConfigManager.getInstance().playHisCount += playHisResponse.pb.totalCount;
                loadPlayHisCountMore();
            } else {
                if (playHisResponse.pb != null)
                    ConfigManager.getInstance().playHisCount += playHisResponse.pb.totalCount;
                if (recentText != null)
                    recentText.setText(ConfigManager.getInstance().playHisCount + "");
            }
        }

    }

    /**
     * Shows the cached favourites and download counts straight away, then refreshes them.
     * Favourites are queried only for a logged-in user; otherwise the label is forced to "0". Play
     * history is queried in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();
        //收藏/最近
        if (loveText != null) {
            loveText.setText(ConfigManager.getInstance().storeCount + "");
        }

        if (downloadText != null) {
            downloadText.setText(ResVoDao.getInstance().countSaved() + "");
        }

        if (AppState.getInstance().getUserInfo().isLogin()) {
            // Both stage replies are added onto this shared counter. Without this reset, every
            // resume would stack the totals on top of the previous ones.
            ConfigManager.getInstance().storeCount = 0;
            storeLoadMore = false;
            loadStoreCount();
        } else {
            if (loveText != null)
                loveText.setText("0");
        }

        // Same reset for play history, so the two-stage sum starts from zero.
        ConfigManager.getInstance().playHisCount = 0;
        playHisLoadMore = false;
        loadPlayHisCount();
    }

    @Override
    public void setPageName(String name) {
        pageName = "AudioFragment";
    }

    @Override
    public void initView() {
        // Each findView call here with a method reference attaches that method as the view's click
        // handler.
        findView(R.id.imageMsg, this::onMsgClick);
        //收藏、下载、最近
        findView(R.id.layoutMyDownload, this::onDownloadClick);//我的下载
        findView(R.id.layoutMyLike, this::onStoreClick);//收藏tab
        findView(R.id.layoutRecentPlay, this::onRecentClick);//最近tab
        findView(R.id.adContainer, this::onAdClick);
        findView(R.id.image_ad_top, this::onTopAdClick);
        findView(R.id.layoutSearch, this::onSearchClick);

        this.downloadText = (SgTextView) findView(R.id.txt_download);
        this.loveText = (SgTextView) findView(R.id.txt_my_love);
        this.recentText = (SgTextView) findView(R.id.txt_recent);
        if (this.downloadText != null) {
            this.downloadText.setText("" + ResVoDao.getInstance().countSaved());
        }
    }

    private void onMsgClick(View v) {
        // The message list opens only when ensureLoggedIn passes. Favourites on the next handler
        // follow the same rule.
        if (ensureLoggedIn()) {//是否登录
            Intent intent = new Intent(activity, MsgListActivity.class);
            openActivity(intent);
        }
    }

    private void onStoreClick(View v) {
        if (ensureLoggedIn()) {//是否登录
            Intent intent = new Intent(activity, UserStoreActivity.class);
            openActivity(intent);
        }
    }

    /**
     * 查询收藏数量
     */
    public final void loadStoreCount() {
        if (this.storeRequest == null) {
            this.storeRequest = new UserStoreResListRequest();
            this.storeRequest.cur = 1;
            this.storeRequest.pageSize = 1;
        }
        this.storeRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        // resType is rewritten on every call because the shared request object is left at 1 by the
        // second stage.
        this.storeRequest.resType = 2;
        postRequest("user/store/get/reslist", this.storeRequest, UserStoreResListResponse.class);
    }

    /**
     * Second stage. It switches the shared request to resType 1 and raises storeLoadMore before
     * posting, so the reply is treated as final and displayed.
     */
    public final void loadStoreCountMore() {
        if (this.storeRequest == null) {
            this.storeRequest = new UserStoreResListRequest();
            this.storeRequest.cur = 1;
            this.storeRequest.pageSize = 1;
        }
        this.storeRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        this.storeRequest.resType = 1;
        storeLoadMore = true;
        postRequest("user/store/get/reslist", this.storeRequest, UserStoreResListResponse.class);
    }

    /**
     * 查询播放记录数量
     */
    public final void loadPlayHisCount() {
        if (this.playHisRequest == null) {
            this.playHisRequest = new UserPlayHisResListRequest();
            this.playHisRequest.cur = 1;
            this.playHisRequest.pageSize = 1;
        }
        // userId is refreshed on every first-stage call, so the query follows the currently
        // logged-in user.
        this.playHisRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        this.playHisRequest.resType = 2;
        postRequest("user/play/get/reslist", this.playHisRequest, UserPlayHisResListResponse.class);
    }

    /**
     * Second stage for play history. Unlike the favourites version, userId is written only when
     * the request is created here. Otherwise it keeps the value loadPlayHisCount set just before.
     */
    public final void loadPlayHisCountMore() {
        if (this.playHisRequest == null) {
            this.playHisRequest = new UserPlayHisResListRequest();
            this.playHisRequest.userId = AppState.getInstance().getUserInfo().getUserId();
            this.playHisRequest.cur = 1;
            this.playHisRequest.pageSize = 1;
        }
        this.playHisRequest.resType = 1;
        playHisLoadMore = true;
        postRequest("user/play/get/reslist", this.playHisRequest, UserPlayHisResListResponse.class);
    }

    /**
     * 我的下载
     */
    private void onDownloadClick(View v) {
        openActivity(new Intent(activity, MyDownloadActivity.class));
    }

    private void onRecentClick(View v) {
        dialogManager.openRecentPlay(2);
    }

    /**
     * The ad container and the top ad image both lead to GoldActivity.
     */
    private void onAdClick(View view) {
        Intent intent = new Intent(activity, GoldActivity.class);
        openActivity(intent);
    }

    private void onTopAdClick(View view) {
        Intent intent = new Intent(activity, GoldActivity.class);
        openActivity(intent);
    }

    /**
     * 进入搜索页
     */
    private void onSearchClick(View v) {
        openActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public String getPageName() {
        return "";
    }


    @Override
    public String getPage() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio;
    }

    @Override
    public void initData() {
        LogUtils2.log("AudioFragment initData");
    }

    @Override
    public boolean isPageTrackingEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
