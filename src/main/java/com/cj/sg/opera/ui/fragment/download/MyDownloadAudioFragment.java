/*
 * Shows locally stored audio records from ResVoDao in a list, plays a tapped item through the
 * shared SgPlayerManager and opens the player screen, and deletes an item after a confirmation
 * dialog on long press. NameRatioPair events, handled on the main thread, update each matching
 * item's progress and state. initData registers for events before the base setup and the first
 * load, and turns off pull-to-refresh and load-more, so the list is filled once.
 */
package com.cj.sg.opera.ui.fragment.download;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.sg.opera.adapter.AudioLocalAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.ui.fragment.base.BaseAudioRecyclerViewFragment;
import com.cj.sg.opera.utils.SgPlayerManager;

import app.common.DialogShower;
import app.common.ResVoDao;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.NameRatioPair;

public class MyDownloadAudioFragment extends BaseAudioRecyclerViewFragment {

    /**
     * The whole dataList becomes the player queue, so index must be the item's position in
     * dataList; the v argument itself is not used.
     */
    private void playAudio(ResVo v, int index) {
        SgPlayerManager.getInstance().setPlayList(this.dataList);
        SgPlayerManager.getInstance().playAt(activity, index);
        openActivity(new Intent(activity, AudioPlayActivity.class));
    }

    public final void loadDownloads() {
        // Appends without clearing, so each call adds the ResVoDao.findFavorites results on top of
        // whatever dataList already holds.
        dataList.addAll(ResVoDao.getInstance().findFavorites());
        adapter.notifyDataSetChanged();
        if (dataList == null) {
            if (noDataText != null) {
                noDataText.setText(getNoDataText());
            }
        } else if (dataList.size() > 0) {
            hideNoData();
        } else {
            if (noDataText != null) {
                noDataText.setText(getNoDataText());
            }
        }
    }

    @Override
    public void initAdapter() {
        adapter = new AudioLocalAdapter(dataList);
        ((AudioLocalAdapter) adapter).setListener((b, position) -> playAudio(b, position));
        ((AudioLocalAdapter) adapter).setOnItemLongClickListener((baseQuickAdapter, view, position) -> confirmDeleteItem(baseQuickAdapter, view, position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(NameRatioPair event) {
        // Rows are matched by play URL against event.name; every matching row is updated and
        // saved, so duplicate URLs all change together.
        for (ResVo vo : dataList) {
            if (vo.getPlayUrl().equals(event.name)) {
                vo.progress = event.ratio;
                // Only a ratio of exactly 1 sets state 3; any other ratio, such as 0.5, sets state
                // 2.
                if (vo.progress == 1) {
                    vo.state = 3;
                } else {
                    vo.state = 2;
                }
                vo.save();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        loadAllText.setVisibility(View.GONE);
        registerEventBus();
        super.initData();
        loadData();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * The delete runs later in the dialog callback, so the position is checked against dataList
     * size only then; returning false leaves the long click unconsumed.
     */
    private boolean confirmDeleteItem(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DialogShower.showMsgDialog(activity, "确定删除？", view1 -> {
            if (dataList.size() > position) {
                ResVo v = dataList.get(position);
                if (v != null) {
                    // The stored record is deleted first, then the row, so position still points
                    // at the same item when it is removed.
                    v.delete();
                    dataList.remove(position);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        return false;
    }

    @Override
    public String getNoDataText() {
        return "还没有下载记录哦";
    }

    @Override
    public void loadData() {
        loadDownloads();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
