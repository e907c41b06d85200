/*
 * Shows a vertical list of videos for one tag, fetched page by page from the server, with ad rows
 * mixed in when an ad request succeeds. onResume starts the first fetch through getResByTag(name)
 * once a tag name is set and the list is empty. loadData pages on through loadResMore, reusing the
 * remembered lastName and the shared VideoResManager cursor. Each fetch first requests an ad,
 * records whether it loaded, then posts the list request. The reply comes back through onResponse,
 * which appends the videos (with any ad items) to dataList and refreshes the adapter, while like
 * and favourite taps update the item in place before posting to the server.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_ad.csj.CsjAdManager;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.MultipleItemQuickAdapter;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.event.VideoSaveEvent;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.AddUserLikedRequest;
import com.cj.sg.opera.protocal.bean.source.AddUserLikedResponse;
import com.cj.sg.opera.protocal.bean.source.DelUserLikedRequest;
import com.cj.sg.opera.protocal.bean.source.DelUserLikedResponse;
import com.cj.sg.opera.protocal.bean.source.TagResListRequest;
import com.cj.sg.opera.protocal.bean.source.TagResListResponse;
import com.cj.sg.opera.protocal.bean.source.TagTypeListRequest;
import com.cj.sg.opera.ui.fragment.base.BaseVideoRecyclerViewFragment;
import com.cj.sg.opera.utils.TagManager;
import com.cj.sg.opera.utils.TaskManager;
import com.cj.sg.opera.utils.VideoResManager;
import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoMutiListFragment extends BaseVideoRecyclerViewFragment {

    /**
     * Tag to show, set from outside through setTagName; while it is empty, onResume fetches
     * nothing.
     */
    private String tagName = "";
    /**
     * Tag name of the last first-page fetch, reused by loadResMore for later pages; while it is
     * empty, loading more just stops the footer.
     */
    private String lastName = "";
    /**
     * Set by the ad callback right before each list request, so it holds the ad result for the
     * page whose reply is merged next.
     */
    protected boolean adLoadSuccess = false;
    /**
     * Counts videos since the last ad item and is kept across pages, so ad spacing runs on over
     * page boundaries; starting at 5 puts the first ad right after the first video.
     */
    private int adPosition = 5;

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected void initLayoutManager() {
        layoutManager = new LinearLayoutManager(activity);
    }

    @Override
    public void initAdapter() {
        adapter = new MultipleItemQuickAdapter(getActivity(), dataList);
        ((MultipleItemQuickAdapter) adapter).setmOnItemClick(new MultipleItemQuickAdapter.OnItemClick() {
            @Override
            public void onClickVideo(ResVo data, int position) {
                onItemClick(data);
            }

            @Override
            public void onClickSave(ResVo data, int position) {
                // The flag is flipped locally before the request, so the row shows the new state
                // at once; flag 1 means saved, so the item is removed, otherwise it is added.
                if (data.flag == 1) {
                    data.flag = 0;
                    removeResFromFavorites(data, 1);
                } else {
                    data.flag = 1;
                    addResToFavorites(data, 1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickLiked(ResVo data, int position) {
                // Toggles liked and moves the like count by one to match; this must happen before
                // addUserLiked, which picks the add or delete request from the new liked value.
                if (data.liked == 1) {
                    data.liked = 0;
                    data.likes--;
                } else {
                    data.liked = 1;
                    data.likes++;
                }
                addUserLiked(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setTAG(String tag) {
        // Ignores the argument and sets a fixed tag.
        TAG = "VideoFragment";
    }

    @Override
    protected void initData() {
        // Registration is needed for onLoginEvent to receive VideoSaveEvent posts.
        registerEventBus();
        SgUILog.d("VideoMutiListFragment initData");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SgUILog.d("VideoMutiListFragment  onDestroyView");
    }

    private void getResByTag(String name) {
        SgUILog.d("name = " + name);
        // Remembered so loadResMore can fetch later pages of the same tag.
        lastName = name;
        // The shared VideoResManager is cleared before its cur and pageSize are read for this
        // first page.
        VideoResManager.getInstance().clear();
        int tagId = TagManager.getInstance().getTagIdByName(name);
        getResByTag(tagId, VideoResManager.getInstance().cur, VideoResManager.getInstance().pageSize);
    }

    private void loadResMore() {
        if (TextUtils.isEmpty(lastName)) {
            stopLoadMore();
            return;
        }
        int tagId = TagManager.getInstance().getTagIdByName(lastName);
        // The page cursor is advanced before the request, and later pages use pageSizeMore instead
        // of pageSize; for example, cur 3 becomes 4 and page 4 is requested.
        VideoResManager.getInstance().cur++;
        getResByTag(tagId, VideoResManager.getInstance().cur, VideoResManager.getInstance().pageSizeMore);
    }

    /**
     * The list request is sent from inside the ad callback, so it waits until the ad result is
     * known.
     */
    private void getResByTag(final int tagId, final int cur, final int pageSize) {
        // The resource list is requested whether or not the ad loads; only the ad flag differs
        CsjAdManager.getInstance()
                .request(activity, 2, "YOUR_AD_SLOT_ID", new TTVfNative.NtExpressVfListener() {
                    @Override
                    public void onError(int i, String s) {
                        adLoadSuccess = false;
                        requestResByTag(tagId, cur, pageSize);
                    }

                    @Override
                    public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                        adLoadSuccess = true;
                        requestResByTag(tagId, cur, pageSize);
                    }
                });
    }

    protected void requestResByTag(int tagId, int cur, int pageSize) {
        TagResListRequest request = new TagResListRequest();
        request.userId = LoginConstants.getInstance().getUserId();
        request.tagId = tagId;
        request.cur = cur;
        // Results are requested for the current user, ordered by play.
        request.orderBy = "play";
        request.pageSize = pageSize;
        postRequest("tag/res/list", request, TagResListResponse.class);
    }

    private void getTags(int contentModuleId) {
        // For the same module as last time this returns at once; otherwise the id is stored first,
        // and a request is posted only when TagManager holds no current response.
        if (TagManager.getInstance().currentTypeId == contentModuleId) {
            return;
        }
        TagManager.getInstance().currentTypeId = contentModuleId;
        if (TagManager.getInstance().getCurrentResponse() == null) {
            TagTypeListRequest request = new TagTypeListRequest();
            request.typeId = contentModuleId;
            postRequest("tag/type/list", request, TagListResponse.class);
        }
    }

    @Override
    public <T extends Response> void onResponse(T o) {
        // Only TagResListResponse is handled here; other response types are left to the base
        // class.
        super.onResponse(o);
        if (o == null) {
            return;
        }
        if (o instanceof TagResListResponse) {
            displayResResponse((TagResListResponse) o);
        }
    }

    private void displayResResponse(TagResListResponse response) {
        // Load-more is ended first, so the footer stops even when the reply has no page data.
        stopLoadMore();
        if (response != null && response.pb != null) {
            showPage(response.pb);
            addVideoResAndAdList(response.pb.dataList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Inserts an ad item before every fifth video after the first one
    private void addVideoResAndAdList(List<ResVo> dataList) {
        // Without an ad, the page is appended unchanged. With one, trace from an empty list: V1
        // goes in plainly; V2 finds adPosition 5, so an ad goes first and the count becomes 1; V3
        // to V6 raise it to 5, so V7 gets the next ad, giving V1 A V2 V3 V4 V5 V6 A V7.
        if (adLoadSuccess) {
            for (ResVo resVo : dataList) {
                // The first item of an empty list never gets an ad before it.
                if (this.dataList.size() == 0) {
                    this.dataList.add(resVo);
                } else {
                    if (adPosition == 5) {
                        adPosition = 0;
                        this.dataList.add(createAdResVo());
                    }
                    adPosition++;
                    this.dataList.add(resVo);
                }
            }
        } else {
            this.dataList.addAll(dataList);
        }

    }

    private ResVo createAdResVo() {
        // Item type 1 is the type given to these inserted rows; adPosition takes the next value of
        // CsjAdManager's shared adCount, such as 0 and then 1, so each ad item gets its own index.
        ResVo resVo = new ResVo();
        resVo.setItemType(1);
        resVo.adPosition = CsjAdManager.getInstance().adCount;
        CsjAdManager.getInstance().adCount++;
        return resVo;
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    private void addUserLiked(ResVo data) {
        // liked already holds the new state: 1 sends the add request and reports the GOOD task for
        // this resource, while 0 sends the delete request.
        if (data.liked == 1) {
            AddUserLikedRequest addUserLikedRequest = new AddUserLikedRequest();
            addUserLikedRequest.resCode = data.code;
            addUserLikedRequest.userId = LoginConstants.getInstance().getUserId();
            postRequest("user/liked/add/res", addUserLikedRequest, AddUserLikedResponse.class);
            TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.GOOD.getType(), data.code);
        } else {
            DelUserLikedRequest delUserLikedRequest = new DelUserLikedRequest();
            delUserLikedRequest.resCode = data.code;
            delUserLikedRequest.userId = LoginConstants.getInstance().getUserId();
            postRequest("user/liked/del/res", delUserLikedRequest, DelUserLikedResponse.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SgUILog.d("VideoMutiListFragment   onPause");
    }

    @Override
    public void onResume() {
        // Fetches the first page only when a tag is set and nothing is loaded yet, so returning to
        // the fragment keeps the existing list.
        if (!TextUtils.isEmpty(tagName)) {
            if( dataList.size()==0){
                getResByTag(tagName);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SgUILog.d("VideoMutiListFragment   onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoSaveEvent event) {
        // The adapter is refreshed before VideoResManager's current item is removed from
        // favourites (event flag 0) or added (any other flag).
        adapter.notifyDataSetChanged();
        if (event.flag == 0) {
            removeResFromFavorites(VideoResManager.getInstance().currentResVo, 1);
        } else {
            addResToFavorites(VideoResManager.getInstance().currentResVo, 1);
        }
    }

    @Override
    protected void loadData() {
        // The base class's load-more hook pages on through loadResMore.
        loadResMore();
    }

    @Override
    protected void stopLoadMore() {
        // refreshLayout may be null, so both stop methods check it first.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_muti_list;
    }
}
