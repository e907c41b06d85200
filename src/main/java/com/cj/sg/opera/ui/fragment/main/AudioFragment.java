/*
 * Shows the listening home page: counts of favourites, recent plays and downloads, plus links to
 * the message, download, favourite, recent-play and search screens. Each onResume resets the
 * shared counters in TagManager and starts two request chains. In each chain an audio request
 * (resType 2) is answered in onResponse, which then sends the matching video request (resType 1).
 * Each answer adds its pb.totalCount to the counter, and the hasLoad flags tell onResponse which
 * leg answered. The download count is read locally through LitePalUtil rather than requested.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.view.View;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_ad.csj.CsjAdManager;
import com.cj.sg.opera.R;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListResponse;
import com.cj.sg.opera.ui.activity.download.MyDownloadActivity;
import com.cj.sg.opera.ui.activity.main.MsgListActivity;
import com.cj.sg.opera.ui.activity.main.RecentPlayActivity;
import com.cj.sg.opera.ui.activity.main.UserStoreActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.utils.LitePalUtil;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.TagManager;
import com.dr.iptv.msg.res.base.Response;

public class AudioFragment extends BaseSGFragment {

    private SgTextView txtMyLove;
    private SgTextView txtRecent;
    private SgTextView txtDownloadCount;
    /**
     * One request object per endpoint is reused by both legs and across resumes; only the fields
     * assigned in each call change.
     */
    UserPlayHisResListRequest hisResListRequest;
    UserStoreResListRequest userStoreResListRequest;
    /**
     * False while the recent-history audio request is the one in flight; set true when the video
     * request is sent, so the next history response is treated as the last.
     */
    boolean hasLoadRecentVideo = false;
    /**
     * Same role as hasLoadRecentVideo, but for the favourites chain.
     */
    boolean hasLoadVideo = false;

    @Override
    protected void initData() {
        SgUILog.d("AudioFragment initData");
        // Logs a page visit using the visitType inherited from the base fragment, with an empty
        // extra value.
        uploadLog(visitType, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio;
    }

    @Override
    public void setTAG(String tag) {
        // The argument is ignored, so the tag is always this fixed name.
        TAG = "AudioFragment";
    }

    @Override
    protected void findViews() {
        findView(R.id.imageMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Messages and favourites are gated by ensureLoggedIn; downloads, recent play and
                // search open without a login check.
                if (ensureLoggedIn())
                    openActivity(new Intent(activity, MsgListActivity.class));
            }
        });

        findView(R.id.layoutMyDownload, view -> {
            openActivity(new Intent(activity, MyDownloadActivity.class));
        });

        findView(R.id.layoutMyLike, view -> {
            if (ensureLoggedIn())
                openActivity(new Intent(activity, UserStoreActivity.class));
        });

        findView(R.id.layoutRecentPlay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(new Intent(activity, RecentPlayActivity.class));
            }
        });

        findView(R.id.layoutSearch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(new Intent(activity, SearchActivity.class));
            }
        });

        txtDownloadCount = (SgTextView) findView(R.id.txt_download);
        txtMyLove = (SgTextView) findView(R.id.txt_my_love);
        txtRecent = (SgTextView) findView(R.id.txt_recent);

        // findView can return null, so each label is guarded before use here and in onResume and
        // onResponse.
        if (txtDownloadCount != null) {
            txtDownloadCount.setText(LitePalUtil.getInstance().getDownloadCount() + "");
        }

        // Pauses the player before requesting the interstitial ad; this runs each time the views
        // are found.
        showNewInterAd();
    }

    private void requestRecentAudio() {
        if (hisResListRequest == null) {
            hisResListRequest = new UserPlayHisResListRequest();
            hisResListRequest.cur = 1;//当前页
            hisResListRequest.pageSize = 1;
        }
        // userId is refreshed on every call because the login state can change between resumes;
        // onResponse reads only pb.totalCount, so the page holds a single item.
        hisResListRequest.userId = LoginConstants.getInstance().getUserId();
        hisResListRequest.resType = 2;
        postRequest("user/play/get/reslist", hisResListRequest, UserPlayHisResListResponse.class);
    }

    private void showNewInterAd() {
        SgPlayerManager.getInstance().pause();
        CsjAdManager.getInstance().requestNewInterAdMain(getActivity());
    }

    private void requestRecentVideo() {
        if (hisResListRequest == null) {
            hisResListRequest = new UserPlayHisResListRequest();
            // userId is set here only if this method creates the object; normally
            // requestRecentAudio has already created it and set userId, and that value is kept.
            hisResListRequest.userId = LoginConstants.getInstance().getUserId();
            hisResListRequest.cur = 1;//当前页
            hisResListRequest.pageSize = 1;
        }
        hisResListRequest.resType = 1;
        // Set before posting so that the response is routed to the final branch of onResponse.
        hasLoadRecentVideo = true;
        postRequest("user/play/get/reslist", hisResListRequest, UserPlayHisResListResponse.class);
    }

    private void requestMyLoveAudio() {
        if (userStoreResListRequest == null) {
            userStoreResListRequest = new UserStoreResListRequest();
            userStoreResListRequest.cur = 1;//当前页
            userStoreResListRequest.pageSize = 1;
        }
        userStoreResListRequest.userId = LoginConstants.getInstance().getUserId();
        userStoreResListRequest.resType = 2;
        postRequest("user/store/get/reslist", userStoreResListRequest, UserStoreResListResponse.class);
    }

    private void requestMyLoveVideo() {
        if (userStoreResListRequest == null) {
            userStoreResListRequest = new UserStoreResListRequest();
            userStoreResListRequest.cur = 1;//当前页
            userStoreResListRequest.pageSize = 1;
        }
        userStoreResListRequest.userId = LoginConstants.getInstance().getUserId();
        userStoreResListRequest.resType = 1;
        hasLoadVideo = true;
        postRequest("user/store/get/reslist", userStoreResListRequest, UserStoreResListResponse.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (txtMyLove != null) {
            // Shows the total kept from the last load until the new requests finish.
            txtMyLove.setText(TagManager.getInstance().StoreCount + "");
        }

        if (txtDownloadCount != null) {
            txtDownloadCount.setText(LitePalUtil.getInstance().getDownloadCount() + "");
        }

        if (LoginConstants.getInstance().isLogin()) {
            // Zeroes the counter before the chain, so the two totals are summed fresh; for
            // example, an audio total of 3 and a video total of 5 display "8".
            TagManager.getInstance().StoreCount = 0;
            hasLoadVideo = false;
            requestMyLoveAudio();
        } else {
            // When logged out, no favourites request is sent and the label shows 0.
            if (txtMyLove != null) {
                txtMyLove.setText("0");
            }
        }

        // Recent play is requested whether or not the user is logged in.
        TagManager.getInstance().RecentCount = 0;
        hasLoadRecentVideo = false;
        requestRecentAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public <T extends Response> void onResponse(T _response) {
        super.onResponse(_response);
        // A null response is ignored, and the label keeps its current text.
        if (_response == null) return;
        if (_response instanceof UserStoreResListResponse) {
            // First leg (audio): add its total and chain the video request; the label is not
            // updated until the second leg answers.
            if (!hasLoadVideo) {
                if (((UserStoreResListResponse) _response).pb != null)
                    TagManager.getInstance().StoreCount +=
                            ((UserStoreResListResponse) _response).pb.totalCount;
                requestMyLoveVideo();
            } else {
                // Second leg (video): add its total and show the sum. A leg whose pb is null adds
                // nothing but still moves the chain on.
                if (((UserStoreResListResponse) _response).pb != null)
                    TagManager.getInstance().StoreCount +=
                            ((UserStoreResListResponse) _response).pb.totalCount;
                if (txtMyLove != null) {
                    txtMyLove.setText(TagManager.getInstance().StoreCount + "");
                }
            }
        } else if (_response instanceof UserPlayHisResListResponse) {
            UserPlayHisResListResponse response = (UserPlayHisResListResponse) _response;
            // Same two-step logic as the favourites branch, applied to RecentCount and txtRecent.
            if (!hasLoadRecentVideo) {
                if (response.pb != null) {
                    TagManager.getInstance().RecentCount += response.pb.totalCount;
                }
                requestRecentVideo();
            } else {
                if (response.pb != null)
                    TagManager.getInstance().RecentCount += response.pb.totalCount;
                if (txtRecent != null) {
                    txtRecent.setText(TagManager.getInstance().RecentCount + "");
                }
            }
        }
    }

    @Override
    public String getPageName() {
        // Fixed page name and short page code returned to the base fragment.
        return "听戏首页";
    }

    @Override
    public String getPage() {
        return "tx";
    }
}
