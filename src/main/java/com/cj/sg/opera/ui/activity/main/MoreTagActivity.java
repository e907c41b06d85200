/*
 * Lists every tag name from ConfigManager in a four-column grid. Tapping a name passes it to
 * ConfigManager and closes the screen, while the close button closes without a choice.
 */
package com.cj.sg.opera.ui.activity.main;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ConfigManager;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.MoreTagsAdapter;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreTagActivity extends BaseSGActivity {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public MoreTagsAdapter adapter;
    public List<String> tags = new ArrayList<>();

    /**
     * pos is unused; the choice is handed to ConfigManager by name before the screen finishes.
     */
    private void onTagSelected(String tag, int pos) {
        ConfigManager.getInstance().selectTag(tag);
        finish();
    }
    public final void initList() {
        // Clearing first keeps a repeat call from duplicating names. The adapter is built on this
        // same list instance.
        tags.clear();
        tags.addAll(ConfigManager.getInstance().getTagNames());
        layoutManager = new GridLayoutManager(context, 4);
        recyclerView = findView(R.id.list_item_recycler);
        adapter = new MoreTagsAdapter(tags);
        adapter.setListener((d, p) -> {
            onTagSelected(d, p);
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        findView(R.id.imageClose, this::onCloseClick);
        initList();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_tag;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

}
