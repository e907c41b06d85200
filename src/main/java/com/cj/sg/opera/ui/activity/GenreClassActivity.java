/*
 * Lists every genre tag in a three-column grid. Tapping a tag records an analytics event with the
 * tag's name, closes this screen, and posts the tag's sect code as a StringHolder on the default
 * EventBus for any subscriber. initViews builds the list through init before setting the title.
 */
package com.cj.sg.opera.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.StringHolder;
import app.playback.TagManager;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.GeneralAdapter;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.dr.iptv.msg.vo.TagVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GenreClassActivity  extends BaseSGActivity{
    public GeneralAdapter<TagVo> genreAdapter;




    public final void setupGenreList() {
        RecyclerView recyclerView = findView(R.id.recycler_view);
        // GridLayoutManager extends LinearLayoutManager, so it can be held by that type; 3 is the
        // column count, and items fill the rows top to bottom.
        LinearLayoutManager extLayoutManager = new GridLayoutManager(this, 3);
        extLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(extLayoutManager);

        genreAdapter = new GeneralAdapter<TagVo>(this, R.layout.item_gener_class) {
            @Override
            public void convert(DRViewHolder holder, final TagVo tagVo, final int position, List payloads) {
                TextView title = holder.getView(R.id.text_view_name);
                title.setText(tagVo.getName());
                // The selected state mirrors the tag's select flag, so the item can reflect it.
                title.setSelected(tagVo.isSelect());
                holder.itemView.setOnClickListener(v -> onTagClick(tagVo,v));
            }

            private void onTagClick(final TagVo tagVo, View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                // The tag name is sent under the "剧种" key with event id xqly_1.
                hashMap.put("剧种", tagVo.getName());
                MobclickAgent.onEvent(context, "xqly_1", hashMap);
                // finish() is called before posting, so the event goes out while this screen is
                // closing.
                finish();
                EventBus.getDefault().post(new StringHolder(tagVo.getSectVoCode()));
            }
        };
        recyclerView.setAdapter(genreAdapter);
        //全部剧种固定按编号 5954 获取
        genreAdapter.setDatas(TagManager.getInstance().getTags(5954));
    }



    @Override
    public int getLayoutId() {
        return R.layout.act_gener_class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        init();
    }

    public final void init() {
        setupGenreList();
        setTitle("全部剧种");
    }
}
