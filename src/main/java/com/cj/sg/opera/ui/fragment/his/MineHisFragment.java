/*
 * Shows the user's play history as a horizontal strip of cover images with names, and hides the
 * whole fragment view when there is nothing to show. initData builds the adapter first, then wires
 * the more button, then asks a PlayHistoryPresenter for the history. The presenter's callback
 * fills the adapter built earlier, so the adapter must exist before loading starts. Tapping an
 * item opens the video screen for that resource's code, the more button opens the recent-play
 * screen, and the presenter is detached and dropped in onDestroy.
 */
package com.cj.sg.opera.ui.fragment.his;

import com.cj.sg.opera.mvp.iview.IHistoryView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GlideUtils;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.GeneralAdapter;
import com.cj.sg.opera.adapter.recycler.MultiItemTypeAdapter;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.databinding.FragmentMineHisBinding;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.util.PageBean;

import datasource.GeneralDataSource;

import presenter.PlayHistoryPresenter;

import java.util.List;

public class MineHisFragment extends BaseSGFragment {
    public FragmentMineHisBinding binding;
    public GeneralAdapter<ResVo> adapter;
    public PlayHistoryPresenter historyLoader;

    /**
     * Creates a new presenter on each call and attaches an anonymous view. Its callbacks read
     * binding and adapter, so createView and initRecyclerView must have run first.
     */
    public final void loadHistory() {
        historyLoader = new PlayHistoryPresenter(GeneralDataSource.getInstance());
        historyLoader.attachView(new IHistoryView() {

            @Override
            public void onSuccess(ResListResponse response) {
                // Stays false unless a non-empty list arrives, so a null response, a null page or
                // an empty list all end with the root view hidden.
                boolean showView = false;

                if (response != null) {
                    PageBean<ResVo> pb = response.getListpb();
                    if (pb != null) {
                        List<ResVo> resList = pb.getDataList();
                        if (resList != null && resList.size() > 0) {
                            showView = true;
                            // Visibility is set back here because an earlier empty or failed load
                            // may have set the root to GONE.
                            binding.getRoot().setVisibility(View.VISIBLE);
                            adapter.setDatas(resList);
                        }
                    }
                }

                if (!showView) {
                    binding.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failed load hides the section the same way an empty one does, and the error
                // message is not shown.
                binding.getRoot().setVisibility(View.GONE);
            }
        });

        // Only this one request is made and nothing here asks for more pages, so the list this
        // call returns is all that is ever shown.
        historyLoader.loadPlayHistory(1, 1, 100);
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Each row uses layout_mine_his. convert loads the item's image URL through Glide into
        // image_view and puts its name in text_view_name.
        adapter = new GeneralAdapter<ResVo>(getContext(), R.layout.layout_mine_his) {

            @Override
            public void convert(DRViewHolder holder, ResVo resVo, int position, List payloads) {
                final ImageView imageView = (ImageView) holder.getView(R.id.image_view);
                GlideUtils.loadUrl(resVo.getImg(), imageView);

                final TextView textViewName = (TextView) holder.getView(R.id.text_view_name);
                String name = resVo.getName();
                textViewName.setText(name);
            }
        };

        adapter.setOnItemEventListener(new MultiItemTypeAdapter.OnItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up the item by its adapter position to get the code for the video screen;
                // the other arguments are passed as fixed values.
                ResVo resVo = adapter.getItem(position);
                dialogManager.openVideoActivity("res", resVo.getCode(), 0, null);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemFocusGained(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void onItemFocusChanged(View view, boolean hasFocus, int position) {

            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run before loadHistory has created a presenter. Setting
        // the field to null makes a second destroy skip detaching.
        if (historyLoader != null) {
            historyLoader.detachView();
            historyLoader = null;
        }
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_his;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through view binding. binding is the field every other method here reads, so
        // nothing else may run before this.
        binding = FragmentMineHisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initRecyclerView();
        initListeners();
        loadHistory();
    }

    public final void initListeners() {
        binding.llHisMore.setOnClickListener(this::onPlayClick);
    }

    private void onPlayClick(View v) {
        dialogManager.openRecentPlay(1);
    }
}
