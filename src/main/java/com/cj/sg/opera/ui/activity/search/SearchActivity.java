/*
 * Runs the search screen, which has a text field, a flow of past-search labels and a result area
 * holding the audio and video fragments that the base class manages. initViews binds the views,
 * loads the stored history under the "searchPath" key, renders it as tappable labels and opens the
 * video tab. A keyboard search action or a label tap sets inSearchMode, stores the term and passes
 * it as the keyword to whichever fragments exist. Cancel goes back from results to history, or
 * closes the screen when history is already showing. inSearchMode and updateViewVisibility decide
 * which of historyLayout and resultLayout is visible.
 */
package com.cj.sg.opera.ui.activity.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.SearchHistory;

import com.cj.commlib.ui.widget.SgFlowLayout;
import com.cj.commlib.ui.widget.sg.SgEditView;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseFragmentActivity;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.cj.sg.opera.ui.fragment.base.ResVoRecyclerViewFragment;
import com.cj.sg.opera.ui.fragment.search.SearchAudioFragment;
import com.cj.sg.opera.ui.fragment.search.SearchVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseFragmentActivity {
    public static final String TAG = "SearchActivity";

    public SgEditView inputEdit;
    public TextView cancelView;
    /**
     * Last text the watcher saw. A new non-empty value is compared with it to detect a real edit.
     */
    public String searchText;
    public LinearLayout historyLayout;
    public LinearLayout resultLayout;
    /**
     * Replaced as a whole by loadHistory and read by renderHistory, so load must run before
     * render.
     */
    public List<String> historyList = new ArrayList<>();
    public SgFlowLayout historyFlowLayout;
    public LinearLayout controllerLayout;
    public ImageButton clearHistoryButton;

    public boolean inSearchMode = false; // 是否在搜索结果模式
    /**
     * Last term pushed to the fragments; getKeyword returns it.
     */
    public String keyword = ""; // 存储当前搜索关键词

    @Override
    public String getAudioTag() {
        return "SearchAudioFragment";
    }

    @Override
    public String getVideoTag() {
        return "SearchVideoFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initViews() {
            super.initViews();

            clearHistoryButton = (ImageButton) findView(R.id.img_btn);
            clearHistoryButton.setOnClickListener(this::onClearHistoryClick);

            historyLayout = (LinearLayout) findView(R.id.ll_search_his_layout);
            historyFlowLayout = (SgFlowLayout) findView(R.id.flowlayout_history);
            resultLayout = (LinearLayout) findView(R.id.layoutResult);
            controllerLayout = (LinearLayout) findView(R.id.layoutController);

            // Must run after the layouts are bound, because loadHistory calls
            // updateViewVisibility, which dereferences historyLayout and resultLayout.
            initListeners();
            loadHistory();
            renderHistory();
            // Opens on the video tab, which hides controllerLayout, so that view must already be
            // bound.
            switchToVideo();

    }

    @Override
    public void switchToAudio() {
        super.switchToAudio();
        // The controller bar shows only on the audio tab.
        controllerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void switchToVideo() {
        super.switchToVideo();
        controllerLayout.setVisibility(View.GONE);
    }

    //根据状态更新UI显示
    public final void updateViewVisibility() {
        if (inSearchMode) {
            // 在搜索结果模式下：隐藏历史记录，显示结果容器
            historyLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            // 在历史记录模式下：显示历史记录，隐藏结果容器
            historyLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until createAudioFragment has run. The cast holds because that factory only
     * ever stores a SearchAudioFragment.
     */
    public SearchAudioFragment getAudioFragment() {
        if (audioFragment == null) {
            return null;
        }
        return (SearchAudioFragment) audioFragment;
    }

    public SearchVideoFragment getVideoFragment() {
        if (videoFragment == null) {
            return null;
        }
        return (SearchVideoFragment) videoFragment;
    }

    public final void initListeners() {
        inputEdit = (SgEditView) findView(R.id.inputEdit);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // onReset fires only for non-empty text that differs from the previous value. For
                // example, "ab" to "abc" triggers it, but "abc" to "" does not.
                if (!TextUtils.isEmpty(text) && !text.equals(searchText)) {
                    onReset();
                }
                searchText = text;
                TextUtils.isEmpty(searchText);
            }
        });

        inputEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Only the IME search action is consumed. Other actions return false so default
            // handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                inSearchMode = true; // 进入搜索结果模式
                submitSearch(inputEdit.getText().toString());
                KeyboardUtils.hideSoftInput(inputEdit);
                return true;
            }
            return false;
        });

        cancelView = (TextView) findView(R.id.txtCancel);
        cancelView.setOnClickListener(view -> {
            // In history mode cancel closes the screen. In result mode it flips back to history
            // and empties the field.
            if (!inSearchMode) {
                finish();
                return;
            }
            inSearchMode = !inSearchMode; // 切换状态
            updateViewVisibility(); // 更新视图显示状态
            // Setting "" runs the watcher, but empty text skips onReset and just sets searchText
            // to "".
            inputEdit.setText(""); //清空输入框
        });
    }

    public final void renderHistory() {
        historyFlowLayout.removeAllViews();
        for (int i = 0; i < historyList.size(); i++) {
            // Inflated without attaching so each label can be added explicitly at the end of the
            // loop.
            final SgTextView mSgTextView = (SgTextView) LayoutInflater.from(context).inflate(
                    R.layout.view_search_label_tv, historyFlowLayout, false);
            mSgTextView.setText(historyList.get(i));

            // Each label captures its own trimmed text, so a tap searches exactly what the label
            // shows.
            final String text = mSgTextView.getText().toString().trim();

            mSgTextView.setOnClickListener(v -> {
                inSearchMode = true; // 设置为搜索结果模式
                updateViewVisibility(); //更新布局显示
                // setText runs the watcher first, so onReset fires before the search whenever the
                // label differs from the current text.
                inputEdit.setText(text);
                submitSearch(text);

            });

            historyFlowLayout.addView(mSgTextView);
        }
    }

    private void onClearHistoryClick(View view) {
        // Clears the store under the same key used for reading and adding, so the reload and
        // render that follow leave an empty flow.
        SearchHistory.clearHistory(context, "searchPath");
        loadHistory();
        renderHistory();
    }

    public final void onReset() {
    }

    public final void submitSearch(String search_key) {
        // A null or empty term changes nothing: no layout switch and no history entry.
        if (TextUtils.isEmpty(search_key)) {
            return;
        }

        // 立即切换到搜索结果模式
        historyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        // 添加到历史记录
        SearchHistory.addHistory(context, search_key, "searchPath");

        performSearch(search_key);

        // 重新加载历史记录
        if (!historyList.contains(search_key)) {
            loadHistory(); // 更新历史记录数据
            renderHistory(); // 重建历史记录标签
        }
    }

    public final void performSearch(String key) {
        this.keyword = key; // 更新全局搜索关键词

        // 更新音频Fragment的搜索关键词
        if (getAudioFragment() != null) {
            getAudioFragment().setKeyword(key);
        }

        // 更新视频Fragment的搜索关键词
        if (getVideoFragment() != null) {
            getVideoFragment().setKeyword(key);
        }
    }

    public final void loadHistory() {
        // Takes whatever list the store returns, then reapplies visibility from the current
        // inSearchMode.
        historyList =  SearchHistory.getHistory(context, "searchPath");
        updateViewVisibility();
        LogUtils2.log("--------------------------------getDataList---------------" + historyList.toString());
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void createAudioFragment() {
        audioFragment = new SearchAudioFragment();
    }

    @Override
    public void createVideoFragment() {
        videoFragment = new SearchVideoFragment();
    }
}
