/*
 * Shows featured tags in a two-column grid. initData first shows the JSON last saved under the
 * MMKV key AudioHandPick, or a bundled asset, and then requests tag/type/list. Each response is
 * saved under that key and replaces the list. The res_type from the intent, default 2, is passed
 * on to the list activities, and one tag, matched by its name, opens the artist list instead of a
 * tag list.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AudioHandPickFragment extends BaseRecyclerViewFragment<TagVo> {
    public static final String TAG = "AudioHandPickFragment";

    public int resType;
    public boolean tagsSaved = false;
    public SgTextView titleView;

    private void onItemClick(TagVo tagVo, int position) {
        // Matched by display name, not by tagId, so a different name from the server changes which
        // screen this tag opens.
        if (tagVo.name.equals("戏曲名家")) {
            dialogManager.openArtistList(null, null, 2);
        } else {
            Intent intent;
            if (ConfigManager.getInstance().isMultiTag(tagVo.tagId)) {
                intent = new Intent(getContext(), AudioMultiListActivity.class);
            } else {
                intent = new Intent(getContext(), AudioListActivity.class);
            }

            intent.putExtra("tagId", tagVo.tagId);
            intent.putExtra("res_type", resType);
            intent.putExtra("name", tagVo.name);
            openActivity(intent);
        }
    }

    public final void showTags(TagListResponse tags) {
        if (tags == null) {
            return;
        }

        List<TagVo> tagList = tags.getTags();
        if (tagList == null) {
            return;
        }

        // only tags 60796 and 60882 are handed to the config
        TagListResponse data = new TagListResponse();
        data.setTags(new ArrayList<>());

        // Example: tags 60796, 100 and 60882 give a config list of 60796 and 60882, while all
        // three are still shown.
        for (TagVo v: tagList) {
            if (v.tagId == 60796 || v.tagId == 60882) {
                data.getTags().add(v);
            }
        }

        // Only the first list shown updates ConfigManager. Because initData shows the cached list
        // first, a later server response changes the screen but not the config.
        if (!tagsSaved) {
            ConfigManager.getInstance().updateTags(data);
            tagsSaved = true;
        }

        // The full tag list is shown, not the filtered copy, and it replaces whatever was there.
        dataList.clear();
        dataList.addAll(tagList);

        adapter.notifyDataSetChanged();
    }

    public final TagListResponse loadCachedTags() {
        Gson gson = new Gson();
        String json = MmkvStore.getStringWithDefault("AudioHandPick", "");
        if (TextUtils.isEmpty(json)) {
            json = readAssetText(activity,"default/AudioHandPick.json");
            LogUtils2.log("AudioHandPick", "default");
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
            saveTags(tags);

            // showTags already returns on null tags, so this check only skips the call. The
            // response is saved either way.
            if (tags.getTags() != null) {
                showTags(tags);
            }
        }
    }

    @Override
    public void initAdapter() {
        AudioClassifyAdapter classifyAdapter = new AudioClassifyAdapter(dataList, 5);
        adapter = classifyAdapter;
        classifyAdapter.setListener((data, position) -> {
            onItemClick(data, position);
        });
    }

    @Override
    public void loadData() {
        Log.i(TAG, "loadData: ");
        TagTypeListRequest req = new TagTypeListRequest();
        Objects.requireNonNull(ConfigManager.getInstance());
        req.typeId = 5938;
        postRequest("tag/type/list", req, TagListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();

        // Read before anything is shown, so taps on cached tags already carry the intent's
        // res_type.
        Intent intent = getActivityIntent();
        resType = intent.getIntExtra("res_type", 2);

        titleView = (SgTextView)findView(R.id.txtTitle);
        titleView.setText("精选剧目");

        // If the cache parses to null, showTags returns early and the grid stays empty until the
        // network response arrives.
        TagListResponse cachedTags = loadCachedTags();
        showTags(cachedTags);
        loadData();
    }

    public final void saveTags(TagListResponse response) {
        if (response != null) {
            Gson gson = new Gson();
            MmkvStore.putString("AudioHandPick", gson.toJson(response));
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
