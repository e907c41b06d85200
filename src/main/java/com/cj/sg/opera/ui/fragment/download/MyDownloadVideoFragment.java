/*
 * Lists downloaded video records from ResVoDao and opens a tapped one for local playback. A record
 * is deleted after confirmation from its delete button or a long press, and its copy button starts
 * a copy through CopyManager. The adapter is shared with DownloadManager2 from initAdapter until
 * onDestroy, and DownloadCopyEvent updates on the main thread set each row's copy progress. A
 * single ItemRefreshTask is posted once, a second after initData, to refresh one row by position.
 * onDestroy clears the adapter, the handler queue and the task.
 */
package com.cj.sg.opera.ui.fragment.download;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import account.ToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.VideoLocalAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;

import app.common.DialogShower;
import app.common.DownloadManager2;
import app.common.ResVoDao;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import app.event.DownloadCopyEvent;

import app.playback.CopyManager;

/**
 * 本地离线播放
 */
public class MyDownloadVideoFragment extends BaseRecyclerViewFragment<ResVo> {

    /**
     * Created lazily in scheduleRefresh and reused afterwards; it holds a reference to the
     * fragment, so onDestroy drops it.
     */
    public ItemRefreshTask refreshTask;
    /**
     * Bound to the main looper so posted tasks touch the adapter on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Dispatches row button clicks by view id: delete asks for confirmation, copy goes to
     * showCopyDialog, and any other id is ignored.
     */
    private void onItemChildClick(Object data, View view, int position) {
        int id = view.getId();
        if (id == R.id.text_view_del) {
            confirmDelete(position);
        } else if (id == R.id.text_view_copy) {
            showCopyDialog(position);
        }
    }

    private void deleteDownload(int position, View view) {
        // Checked again because the dialog callback runs after the list may have changed.
        if (dataList.size() > position) {
            ResVo v = dataList.get(position);
            if (v != null) {
                // The download is cancelled and deleted (DownloadManager2.startDownload) before its record and row are
                // dropped. The view argument is not used.
                DownloadManager2.getInstance().startDownload(v.getPlayUrl());
                v.delete();
                dataList.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void playVideo(ResVo v, int position) {
        dialogManager.openLocalVideo(v.getPlayUrl(), v.getName(), v.getCode());
    }

    /**
     * 确认删除
     */
    public final void confirmDelete(int position) {
        DialogShower.showMsgDialog(activity, "确定删除？", view1 -> deleteDownload(position, view1));
    }

    /**
     * Appends without clearing and installs all click listeners again on each call; the casts need
     * the VideoLocalAdapter created in initAdapter.
     */
    public final void loadDownloads() {
        dataList.addAll(ResVoDao.getInstance().findDownloads());
        ((VideoLocalAdapter) adapter).setViewClickListener((data, view, position) -> this.onItemChildClick(data, view, position));
        ((VideoLocalAdapter) adapter).setItemClickListener((b, position) -> this.playVideo(b, position));
        // A long press leads to the same delete confirmation, through onItemClick.
        adapter.setOnItemLongClickListener((a, view, position) -> this.onItemClick(a, view, position));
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

    public final boolean isCopyEnabled() {
        return false;
    }

    private boolean onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        confirmDelete(position);
        // Returning false leaves the long click unconsumed.
        return false;
    }

    /**
     * Copying needs the row at position to have state 3 and both storage permissions. Missing
     * permissions open the permission dialog and stop without copying, and a position beyond the
     * list does nothing.
     */
    public final synchronized void showCopyDialog(final int position) {
        Log.i(TAG, "showCopyDialog: " + position);
        if (dataList != null && dataList.size() > position) {
            ResVo v = dataList.get(position);
            if (v.state != 3) {
                ToastHelper.showToast("请下载完成后拷贝到U盘");
            } else {
                String[] mPermissionList = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                if (!EasyPermissions.hasPermissions(getActivity(), mPermissionList)) {
                    dialogManager.openPermission("拷贝功能需要使用到存储权限", mPermissionList);
                    return;
                }
                CopyManager.getInstance().copyRes(v);
            }
        }
    }

    @Override
    public void loadData() {
        loadDownloads();
    }

    @Override
    public void initData() {
        super.initData();
        // The refresh task is posted before the list is loaded; unless setPosition changes it, its
        // position stays 0 and it refreshes the first row.
        scheduleRefresh();
        TextUtils.isEmpty(CopyManager.getInstance().getCacheDir());
        loadData();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            loadAllText.setVisibility(View.GONE);
        }
        registerEventBus();
    }

    public final void scheduleRefresh() {
        if (refreshTask == null) {
            refreshTask = new ItemRefreshTask(this);
        }
        handler.postDelayed(refreshTask, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopyEvent(DownloadCopyEvent event) {
        // Events can arrive after onDestroy has set the adapter to null, and they are dropped
        // then.
        if (adapter == null) {
            return;
        }
        ResVo eventVo = event.getResVo();
        // With a record, only the first row whose code matches gets the new copy progress and a
        // single-row refresh; a null record refreshes the whole list instead.
        if (eventVo != null) {
            int index = 0;
            for (ResVo resVo : dataList) {
                if (resVo.getCode().equals(eventVo.getCode())) {
                    resVo.setCopyProgress(event.getProgress());
                    adapter.notifyItemChanged(index);
                    break;
                }
                index++;
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initAdapter() {
        adapter = new VideoLocalAdapter(dataList);
        // DownloadManager2 keeps this adapter until onDestroy hands it null.
        DownloadManager2.getInstance().setAdapter(((VideoLocalAdapter) adapter));
    }

    @Override
    public String getNoDataText() {
        return "还没有下载记录哦";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        DownloadManager2.getInstance().setAdapter(null);
        handler.removeCallbacksAndMessages(null);
        refreshTask = null;
    }

    /**
     * Refreshes one adapter row when run; it checks the fragment and its adapter for null before
     * notifying.
     */
    public static class ItemRefreshTask implements Runnable {
        public int position;
        public MyDownloadVideoFragment fragment;

        public ItemRefreshTask(MyDownloadVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment == null) {
                return;
            }
            // A negative position is skipped, and the default of 0 refreshes the first row.
            if (position >= 0 && fragment.adapter != null) {
                fragment.adapter.notifyItemChanged(position);
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
