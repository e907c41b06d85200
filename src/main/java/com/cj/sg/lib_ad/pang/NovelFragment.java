/*
 * Embeds a short-video feed widget from DPHolder as a child fragment in the frame_layout of the
 * wrapper layout it inflates. initDrawWidget is the single build path. It returns early while
 * SdkManager is not initialized, re-posting itself every 100 ms only when rootView exists;
 * otherwise it builds the widget with a logging listener and commits it into the container.
 * onCreate and onCreateView each trigger an attempt, the second only when the first produced no
 * widget, and after that the pause, resume, hidden-state and visibility-hint calls are relayed to
 * the widget's fragment.
 */
package com.cj.sg.lib_ad.pang;

import holder.DPHolder;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.cj.sg.lib_ad.R;

import java.util.List;
import java.util.Map;

import sdk.SdkManager;

/**
 * 描述: 短视频的fragment
 */

public class NovelFragment extends Fragment{

    public String logTag = "DrawFragment";
    public View rootView;

    /**
     * Stays null until buildDrawWidget returns a widget. The lifecycle relays skip their
     * forwarding while it is null.
     */
    public IDPWidget widget;

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    public boolean userVisible = false;

    /**
     * Returns a fragment with an empty argument Bundle, which the class does not read.
     */
    public static NovelFragment newInstance() {
        Bundle args = new Bundle();
        NovelFragment fragment = new NovelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Either defers because the SDK is not ready, or builds a new widget and replaces the
     * container's content with it. A second successful call removes the earlier widget's fragment
     * from the container.
     */
    public final void initDrawWidget(){
        // SDK not ready yet: retry shortly once the view exists
        if (!SdkManager.getInstance().initialized) {
            if (rootView != null) {
                // Polling interval is 100 ms. An SDK that reports ready 250 ms after the first
                // check fails at 100 and 200 ms and is picked up on the third retry, at 300 ms.
                rootView.postDelayed(()->{
                    reinitDrawWidget();
                }, 100);
            }
            // When rootView is null, this return ends the attempt with no retry queued.
            return;
        }

        //配置 DrawListener
        IDPDrawListener listener = new IDPDrawListener() {
            // Each override defers to the interface's default behaviour and logs only the callback
            // name, without the position, payload map, error code or message it receives.
            @Override
            public void onDPPageChange(int position, Map<String, Object> data) {
                super.onDPPageChange(position, data);
                Log.i(logTag, "onDPPageChange: ");
            }

            @Override
            public void onDPReportResult(boolean success, Map<String, Object> data) {
                super.onDPReportResult(success, data);
                Log.i(logTag, "onDPReportResult: ");
            }

            @Override
            public void onDPVideoPlay(Map<String, Object> data) {
                super.onDPVideoPlay(data);
                Log.i(logTag, "onDPVideoPlay: ");
            }

            @Override
            public void onDPVideoPause(Map<String, Object> data) {
                super.onDPVideoPause(data);
                Log.i(logTag, "onDPVideoPause: ");
            }

            @Override
            public void onDPVideoContinue(Map<String, Object> data) {
                super.onDPVideoContinue(data);
                Log.i(logTag, "onDPVideoContinue: ");
            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> data) {
                super.onDPVideoCompletion(data);
                Log.i(logTag, "onDPVideoCompletion: ");
            }

            @Override
            public void onDPVideoOver(Map<String, Object> data) {
                super.onDPVideoOver(data);
                Log.i(logTag, "onDPVideoOver: ");
            }

            @Override
            public void onDPRequestStart(@Nullable Map<String, Object> data) {
                super.onDPRequestStart(data);
                Log.i(logTag, "onDPRequestStart: ");
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> data) {
                super.onDPRequestSuccess(data);
                Log.i(logTag, "onDPRequestSuccess: ");
            }

            @Override
            public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> data) {
                super.onDPRequestFail(code, msg, data);
                Log.i(logTag, "onDPRequestFail: ");
            }

            @Override
            public void onDPRefreshFinish() {
                super.onDPRefreshFinish();
                Log.i(logTag, "onDPRefreshFinish: ");
            }

            @Override
            public void onDPPageStateChanged(DPPageState state) {
                super.onDPPageStateChanged(state);
                Log.i(logTag, "onDPPageStateChanged: ");
            }

            @Override
            public void onDPClickComment(Map<String, Object> data) {
                super.onDPClickComment(data);
                Log.i(logTag, "onDPClickComment: ");
            }

            @Override
            public void onDPClickAuthorName(Map<String, Object> data) {
                super.onDPClickAuthorName(data);
                Log.i(logTag, "onDPClickAuthorName: ");
            }

            @Override
            public void onDPClickAvatar(Map<String, Object> data) {
                super.onDPClickAvatar(data);
                Log.i(logTag, "onDPClickAvatar: ");
            }

            @Override
            public void onDPClickLike(boolean like, Map<String, Object> data) {
                super.onDPClickLike(like, data);
                Log.i(logTag, "onDPClickLike: ");
            }

            @Override
            public void onDPClickShare(Map<String, Object> data) {
                super.onDPClickShare(data);
                Log.i(logTag, "onDPClickShare: ");
            }

            @Override
            public void onDPClose() {
                super.onDPClose();
                Log.i(logTag, "onDPClose: ");
            }
        };

        // The listener above is attached here, so its callbacks report events from the widget
        // built below.
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain()
                .adOffset(0) //广告和视频的间隔
                .hideClose(false, null)
                .listener(listener);

        // A null result leaves nothing attached and schedules no further attempt from this path.
        widget = DPHolder.getInstance().buildDrawWidget(params);
        if (widget != null) {
            // A new widget starts with the visibility hint last stored on this fragment.
            widget.getFragment().setUserVisibleHint(getUserVisibleHint());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace together with commitNow attaches the widget's fragment synchronously inside
            // frame_layout, before the method returns.
            transaction.replace(R.id.frame_layout, widget.getFragment());
            transaction.commitNow();
        }
    }

    /**
     * Target of the posted retries; it delegates straight to initDrawWidget.
     */
    private void reinitDrawWidget() {
        initDrawWidget();
    }

    /**
     * The widget is first attempted before onCreateView, so rootView is null on this first call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If this attempt succeeds, the check in onCreateView sees a non-null widget and queues no
        // second build.
        super.onCreate(savedInstanceState);
        //init widget
        initDrawWidget();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The layout must contain frame_layout for the transaction in
        // initDrawWidget to find its container.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.media_fragment_wrapper, null, false);
        if (widget == null) {
            // Queued rather than called inline, so the attempt runs after this method has returned
            // the view.
            rootView.post(()->{
                reinitDrawWidget();
            });
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(logTag, "onPause: ");
        // Forwarded straight to the widget's fragment, and only when one has been built.
        if (widget != null) {
            widget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(logTag, "onResume: ");
        if (widget != null) {
            widget.getFragment().onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(logTag, "onHiddenChanged: " + hidden);
        // Show and hide of this fragment reach the embedded widget fragment through this call.
        if (widget != null) {
            widget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Recorded before the null check. A hint given before the widget exists is applied through
        // getUserVisibleHint when the widget is built.
        this.userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(logTag, "setUserVisibleHint: " + isVisibleToUser);
        if (widget != null) {
            widget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

}
