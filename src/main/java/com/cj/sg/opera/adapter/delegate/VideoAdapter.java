/*
 * Feeds the sections of a video page, each looked up by class through findAdapter: a top header
 * (VideoTopAdapter), the video list (VideoListResVoAdapter), and a recommendation block made of a
 * title, an item grid and an update control. Callers set the player presenter, list pages,
 * selection, header data and recommendations through separate methods. Each method touches only
 * its own sections. Most methods skip a section that is not registered, while setListData and
 * setCollectData use the looked-up adapter directly and so expect it to be present.
 */
package com.cj.sg.opera.adapter.delegate;

import presenter.PlayPresenter;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.sg.opera.adapter.dr.VideoListResVoAdapter;
import com.cj.sg.opera.adapter.dr.VideoRecommendItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.VideoRecommendUpdateAdapter;
import com.cj.sg.opera.adapter.dr.VideoTitleAdapter;
import com.cj.sg.opera.adapter.dr.VideoTopAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.util.PageBean;

import java.util.List;

import log.Logger;

public class VideoAdapter extends BaseDelegateAdapter {
    public static final String TAG = "VideoAdapter";

    public VideoAdapter(VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    /**
     * Passes the presenter to the list section through setLoader. Nothing happens if no list
     * section is registered.
     */
    public void setPlayPresenter(PlayPresenter presenter) {
        Logger.d(TAG, "setPlayPresenter: ");
        //设置播放器
        VideoListResVoAdapter adapter = findAdapter(VideoListResVoAdapter.class, 0);
        if (adapter != null) {
            adapter.setLoader(presenter);
        }
    }

    /**
     * namePrefix and totalCount are applied before the data. When refresh is true the list is
     * replaced; when false it is appended as a further page. The result of findAdapter is used
     * without a null check, so a VideoListResVoAdapter must be registered before this is called.
     */
    public void setListData(String namePrefix, boolean refresh, int totalCount, List<ResVo> voList) {
        Logger.d(TAG, "setListData: ");
        //设置列表数据
        VideoListResVoAdapter adapter = findAdapter(VideoListResVoAdapter.class, 0);
        adapter.setNamePrefix(namePrefix);
        adapter.setTotalCount(totalCount);
        if (refresh) {
            adapter.setData(voList);
        } else {
            adapter.addData(voList);
        }
    }

    public void setTopData(ResVo resVo, String s) {
        Logger.d(TAG, "setTopData: ");
        //设置顶部数据
        if (resVo == null) {
            return;
        }
        VideoTopAdapter topAdapter = findAdapter(VideoTopAdapter.class, 0);
        if (topAdapter != null) {
            // The source string is set before setData, so it is already in place when the header
            // receives its new data.
            topAdapter.setSource(s);
            topAdapter.setData(resVo);
        }
    }

    /**
     * A null page, a null list or an empty list all count as no data. The item grid is still given
     * that list, which may be null, and the title and update control are hidden. For example, a
     * page of 3 items shows both, and a page of 0 items hides both.
     */
    public void setRecommendData(PageBean<ResVo> resVoPageBean) {
        Logger.d(TAG, "setRecommendData: ");
        //设置推荐列表
        List<ResVo> allVoList = null;
        boolean hasData = false;
        if (resVoPageBean != null) {
            allVoList = resVoPageBean.getDataList();
            if (allVoList != null && allVoList.size() > 0) {
                hasData = true;
            }
        }
        VideoRecommendItemResVoAdapter adapter2 = findAdapter(VideoRecommendItemResVoAdapter.class, 0);
        if (adapter2 != null) {
            adapter2.setData(allVoList);
        }
        VideoTitleAdapter titleAdapter = findAdapter(VideoTitleAdapter.class, 0);
        if (titleAdapter != null) {
            //设置标题是否显示
            titleAdapter.setVisible(hasData);
        }
        VideoRecommendUpdateAdapter updateAdapter = findAdapter(VideoRecommendUpdateAdapter.class, 0);
        if (updateAdapter != null) {
            // The update control receives the grid adapter found above. That adapter is null if no
            // grid section is registered.
            updateAdapter.setItemAdapter(adapter2);
            updateAdapter.setVisible(hasData);
        }
    }

    public void selectIndex(int position) {
        //设置选中项
        VideoListResVoAdapter adapter = findAdapter(VideoListResVoAdapter.class, 0);
        if (adapter != null) {
            adapter.setSelectedIndex(position);
        }

    }

    public void setTopTitle(String title) {
        VideoTopAdapter topAdapter = findAdapter(VideoTopAdapter.class, 0);
        if (topAdapter != null) {
            topAdapter.setCustomDescription(title);
        }
    }

    /**
     * Asks the header to refresh its action state. The VideoTopAdapter must be registered, because
     * the looked-up adapter is used directly.
     */
    public void setCollectData() {
        Logger.d(TAG, "setCollectData: ");
        VideoTopAdapter topAdapter = this.findAdapter(VideoTopAdapter.class, 0);
        topAdapter.refreshActions();
    }
}
