/*
 * Common base for the app's fragments: a fixed view setup sequence, a one-time first-visible hook
 * and shortcuts to the host activity. onCreateView stores the view from createView, and
 * onViewCreated stores it again before running findViews, initView and initData, so findView works
 * from findViews onward. onResume and setUserVisibleHint both go through checkFirstVisible, which
 * fires onFirstVisible at most once per instance. Loading dialogs are handed to the host when it
 * is a BaseCjActivity.
 */
package com.cj.commlib.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Base of the app's fragments. The view comes from createView (by default getLayoutId inflated) or
 * from a subclass's own onCreateView; once it exists findViews, initView and initData run in that
 * order. onFirstVisible runs once, the first time the fragment is resumed while visible to the user.
 */
public abstract class BaseCjFragment extends Fragment {
    /**
     * Defaults to the subclass's simple name; setTAG replaces it.
     */
    public String TAG = getClass().getSimpleName();
    public Activity activity;
    public View rootView;
    public String pageName;
    private boolean firstVisibleDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null before onAttach, so getActivityIntent needs the fragment attached, while the
        // loading helpers do nothing when it is null.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        return rootView;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // a fragment that overrides onCreateView inflates its own view; findView looks there too
        rootView = view;
        findViews();
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a fragment that is already resumed is checked here; one not yet resumed is checked
        // by onResume.
        if (isVisibleToUser && isResumed()) {
            checkFirstVisible();
        }
    }

    private void checkFirstVisible() {
        // getUserVisibleHint is true unless a host set it false, and isHidden covers fragments
        // hidden by a transaction; firstVisibleDone is set before the hook runs, so a nested call
        // does nothing.
        if (!firstVisibleDone && getUserVisibleHint() && !isHidden()) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }

    protected abstract int getLayoutId();

    protected void findViews() {
    }

    public void initView() {
    }

    protected void initData() {
    }

    /** Runs once, the first time the fragment is resumed while visible. */
    public void onFirstVisible() {
    }

    /** Whether the fragment is one of the main page's tabs. */
    public boolean isMainTab() {
        return false;
    }

    /** Called by subclasses when a list came back empty. */
    public void onEmptyData() {
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /** The view with this id in the fragment's view, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Null until the view exists, and also when the id is not found; the cast is unchecked, so
        // a wrong type fails at the caller's assignment.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /** The view with this id, clicks on it going to listener. */
    public <T extends View> T findView(int id, View.OnClickListener listener) {
        T view = findView(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    /** The intent that started the host activity. */
    public Intent getActivityIntent() {
        return activity.getIntent();
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    /** Shows the host activity's loading dialog. */
    public void showLoading(String text) {
        // Does nothing when the host is not a BaseCjActivity or the fragment is detached.
        if (activity instanceof BaseCjActivity) {
            ((BaseCjActivity) activity).showLoading(text);
        }
    }

    public void hideLoading() {
        if (activity instanceof BaseCjActivity) {
            ((BaseCjActivity) activity).hideLoading();
        }
    }
}
