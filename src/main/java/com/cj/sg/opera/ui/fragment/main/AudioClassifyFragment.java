/*
 * Shows tag categories in a two-column grid. A cached copy appears at once and is then replaced
 * with fresh data from tag/type/list. The cache is the JSON last saved under the MMKV key
 * AudioClassify, or a bundled asset when nothing has been saved yet. Each server response is saved
 * back to that key before it is shown. Tapping a tag opens the multi-list or the single-list audio
 * activity, depending on whether ConfigManager treats the tag as multi.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.AudioClassifyAdapter;
import com.cj.sg.opera.protocal.bean.source.TagTypeListRequest;
import com.cj.sg.opera.ui.activity.main.AudioListActivity;
import com.cj.sg.opera.ui.activity.main.AudioMultiListActivity;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.TagVo;
import com.google.gson.Gson;

import app.common.ConfigManager;

import java.util.Objects;

public class AudioClassifyFragment extends BaseRecyclerViewFragment<TagVo> {
    /**
     * Makes ConfigManager receive only the first tag list shown, normally the cached one from
     * initData. Later lists update the screen but not the config.
     */
    public boolean tagsSaved = false;
    public SgTextView titleView;

    private void onItemClick(TagVo tagVo, int position) {
        Intent intent;
        if (ConfigManager.getInstance().isMultiTag(tagVo.tagId)) {
            intent = new Intent(getContext(), AudioMultiListActivity.class);
        } else {
            intent = new Intent(getContext(), AudioListActivity.class);
        }

        intent.putExtra("tagId", tagVo.tagId);
        intent.putExtra("name", tagVo.name);
        openActivity(intent);
    }

    public final void showTags(TagListResponse tags) {
        if (tags == null) {
            return;
        }

        if (tags.getTags() != null) {
            // The list is cleared before it is filled again, so the cached tags and the server
            // tags never appear together.
            C_clear();

            if (!tagsSaved) {
                ConfigManager.getInstance().updateTags(tags);
                tagsSaved = true;
            }

            // tag 61741 is renamed and moved to the end of the list
            TagVo otherTag = null;
            // Example: tags A, 61741, B become A, B, followed by the renamed 61741 at the end. If
            // 61741 appears twice, only the last copy is kept.
            for (TagVo tag: tags.getTags()) {
                if (tag.tagId == 61741) {
                    tag.name = "其他";
                    otherTag = tag;
                    continue;
                }

                dataList.add(tag);
            }

            if (otherTag != null) {
                dataList.add(otherTag);
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void C_clear() {
        dataList.clear();
    }

    public final TagListResponse loadCachedTags() {
        Gson gson = new Gson();
        String json = MmkvStore.getStringWithDefault("AudioClassify", "");
        // An empty or missing stored value falls back to the asset. Gson returns null for empty
        // text, and showTags then does nothing.
        if (TextUtils.isEmpty(json)) {
            json = readAssetText(activity,"default/AudioClassify.json");
            LogUtils2.log("AudioClassify", "default");
        }

        return gson.fromJson(json, TagListResponse.class);
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);

        if (response == null) {
            return;
        }

        if (response instanceof TagListResponse) {
            TagListResponse tags = (TagListResponse) response;
            // Saved before it is shown, so on the next start this response is the cached list.
            saveTags(tags);
            showTags(tags);
        }
    }

    @Override
    public void initAdapter() {
        AudioClassifyAdapter classifyAdapter = new AudioClassifyAdapter(dataList);
        adapter = classifyAdapter;
        classifyAdapter.setListener((data, position) -> {
            onItemClick(data, position);
        });
    }

    @Override
    public void loadData() {
        TagTypeListRequest req = new TagTypeListRequest();
        Objects.requireNonNull(ConfigManager.getInstance());
        req.typeId = 5942;
        postRequest("tag/type/list", req, TagListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();

        titleView = (SgTextView)findView(R.id.txtTitle);
        titleView.setText("剧种分类");

        TagListResponse cachedTags = loadCachedTags();
        showTags(cachedTags);

        // The network request runs after the cached list is on screen, and its response replaces
        // that list through onResponse.
        loadData();
    }

    public final void saveTags(TagListResponse response) {
        if (response != null) {
            Gson gson = new Gson();
            MmkvStore.putString("AudioClassify", gson.toJson(response));
        }
    }

    @Override
    public void initLayoutManager() {
        layoutManager = new GridLayoutManager(activity, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_hand_pick;
    }
}
