/*
 * Shows a paged list of artists from search/artist/list, narrowed to one section when the intent
 * carries a "value" code. initData builds the request once, loadData only updates the page number
 * before posting, and onResponse appends each page. A tap opens the artist detail dialog when
 * resType is 1. Otherwise it starts ArtistAudioListActivity with the artist's code and name and
 * res_type 2.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cj.sg.opera.adapter.AudioArtistAdapter;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.source.ArtistListRequest;
import com.cj.sg.opera.protocal.bean.source.ArtistListResponse;
import com.cj.sg.opera.ui.activity.main.ArtistAudioListActivity;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class ArtistListFragment extends BaseRecyclerViewFragment<ArtistVo> {
    public ArtistListRequest request;
    public int resType;

    private void onItemClick(ArtistVo artistVo, int position) {
        // resType comes from the intent in initData and defaults to 2, so without that extra every
        // tap takes the activity branch.
        if (resType == 1) {
            dialogManager.openArtistDetail(artistVo.code, artistVo.name);
        } else {
            Intent intent = new Intent(activity, ArtistAudioListActivity.class);
            intent.putExtra("value", artistVo.code);
            intent.putExtra("name", artistVo.name);
            intent.putExtra("res_type", 2);
            openActivity(intent);
        }
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        // Both indicators stop before anything else, so they stop even when the response is null.
        stopRefresh();
        stopLoadMore();

        super.onResponse(response);
        if (response == null) {
            return;
        }

        if (response instanceof ArtistListResponse) {
            ArtistListResponse res = (ArtistListResponse) response;
            PageBean<ArtistVo> page = res.pb;
            if (page != null) {
                showPage(page);

                List<ArtistVo> list = res.pb.dataList;
                if (list != null) {
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initAdapter() {
        AudioArtistAdapter artistAdapter = new AudioArtistAdapter(dataList);
        adapter = artistAdapter;
        artistAdapter.setListener((data, position) -> {
            onItemClick(data, position);
        });
    }

    @Override
    public void loadData() {
        // pageSize, resType and the other request fields were set once in initData; only the page
        // index changes between calls.
        request.cur = pageIndex;
        postRequest("search/artist/list", request, ArtistListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();

        request = new ArtistListRequest();
        resType = 2;

        Activity act = getActivity();
        if (act != null) {
            Intent intent = act.getIntent();
            String code = intent.getStringExtra("value");
            resType = intent.getIntExtra("res_type", 2);

            // An empty or missing code leaves sect unset instead of sending an array with an empty
            // entry.
            if (!TextUtils.isEmpty(code)) {
                request.sect = new String[]{code};
            }
        }
        request.pageSize = pageSize;
        request.resType = resType;
        request.isOpera = 2;
        loadData();
    }
}
