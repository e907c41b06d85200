/*
 * Shows the episode list inside VideoDetailActivity, filled once from
 * VideoResManager.videoResList2. Both a tap on a row and a PlayNextVideo bus event go through
 * changeCurrentResVo. It posts VideoPlayAdShowEvent and asks the base class for a play URL. The
 * answer comes back through onResponse and is forwarded to the activity as the new item to play.
 * Position is worked out by comparing identity against VideoResManager.currentResVo, which this
 * class reads but never writes.
 */
package com.cj.sg.opera.ui.fragment.video;

import android.text.TextUtils;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.VideoPlayerAdapter;
import com.cj.sg.opera.event.PlayNextVideo;
import com.cj.sg.opera.event.VideoPlayAdShowEvent;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.GetPlayUrlResponse;
import com.cj.sg.opera.protocal.bean.source.TagResListResponse;
import com.cj.sg.opera.ui.activity.video.VideoDetailActivity;
import com.cj.sg.opera.ui.fragment.base.BaseVideoRecyclerViewFragment;
import com.cj.sg.opera.utils.VideoResManager;
import com.dr.iptv.msg.res.base.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailList2Fragment extends BaseVideoRecyclerViewFragment {

    @Override
    public void initAdapter() {
        // Registration happens here so onLoginEvent can receive PlayNextVideo events.
        registerEventBus();
        adapter = new VideoPlayerAdapter(dataList);
        ((VideoPlayerAdapter)adapter).setItemClickListener(new VideoPlayerAdapter.OnPlayerItemClickListener() {
            @Override
            public void onItemClick(ResVo resVo, int position) {
                changeCurrentResVo(resVo);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Example with five items: if the current item is at index 2, index 3 is returned; at index 4,
     * null is returned. When the current item is not found, getPosition returns the list size and
     * the result is also null.
     */
    private ResVo getNext(){
        int position = getPosition();
        if(position < dataList.size() - 1){
            return dataList.get(position + 1);
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(PlayNextVideo event) {
        ResVo resVo = getNext();
        if(resVo != null){
            changeCurrentResVo(resVo);
            adapter.notifyDataSetChanged();
        }
    }

    private void changeCurrentResVo(ResVo resVo) {
        // Uses identity, so tapping the item that is already current sends no ad event and no
        // request.
        if(VideoResManager.getInstance().currentResVo == resVo){
            return;
        }
        // The ad event is posted before the URL request starts.
        EventBus.getDefault().post(new VideoPlayAdShowEvent());
        getPlayUrl(resVo);
        // Only redraws rows; the current item itself is not changed in this method.
        adapter.notifyDataSetChanged();
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        // Any response type other than the two below is left to the base class alone.
        super.onResponse(response);
        if(response == null){
            return;
        }
        if(response instanceof TagResListResponse){
            displayResResponse((TagResListResponse) response);
        }else if(response instanceof GetPlayUrlResponse){
            displayPlayUrlResponse((GetPlayUrlResponse) response);
        }
    }

    @Override
    protected void displayPlayUrlResponse(GetPlayUrlResponse response) {
        // A missing response, missing playres or empty playurl gives a toast; otherwise playres is
        // forwarded only when the host is VideoDetailActivity.
        if(response == null || response.playres == null || TextUtils.isEmpty(response.playres.playurl)){
            showToast("暂不支持播放，敬请期待");
        }else{
            if(getActivity() instanceof VideoDetailActivity){
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) getActivity();
                videoDetailActivity.changeCurrentResVo(response.playres);
            }
        }
    }

    private void displayResResponse(TagResListResponse response) {
        // Called before the null check so the load-more indicator stops even on an empty reply.
        stopLoadMore();
        if(response == null || response.pb == null){
            return;
        }
        VideoResManager.getInstance().addAll(response.pb.dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is copied once here, so later changes to videoResList2 do not appear in
        // dataList.
        dataList.addAll(VideoResManager.getInstance().videoResList2);
        adapter.notifyDataSetChanged();
        scrollToPosition();
        stopLoadMore();
        hideNoData();
    }

    private int getPosition(){
        // Returns 0 when nothing is current. Otherwise it counts items until the identical object
        // is found, giving the list size if the object is absent.
        if(VideoResManager.getInstance().currentResVo == null){
            return 0;
        }
        int index = 0;
        for(ResVo resVo : VideoResManager.getInstance().videoResList2){
            if(resVo == VideoResManager.getInstance().currentResVo){
                break;
            }
            index++;
        }
        return index;
    }

    private void scrollToPosition() {
        int position = getPosition();
        layoutManager.scrollToPosition(position);
    }

    @Override
    protected void loadData() {
        stopLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_black;
    }
}
