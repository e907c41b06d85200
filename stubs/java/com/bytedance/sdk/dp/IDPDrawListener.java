package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Stand-in for the Pangle content (DP) SDK listener com.bytedance.sdk.dp.IDPDrawListener of a draw (vertical video) page: every event does nothing by default. */
public abstract class IDPDrawListener {
    public void onDPRefreshFinish() {
    }

    public void onDPPageChange(int position, Map<String, Object> data) {
    }

    public void onDPVideoPlay(Map<String, Object> data) {
    }

    public void onDPVideoPause(Map<String, Object> data) {
    }

    public void onDPVideoContinue(Map<String, Object> data) {
    }

    public void onDPVideoOver(Map<String, Object> data) {
    }

    public void onDPVideoCompletion(Map<String, Object> data) {
    }

    public void onDPClose() {
    }

    public void onDPReportResult(boolean success, Map<String, Object> data) {
    }

    public void onDPRequestStart(Map<String, Object> data) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> data) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> data) {
    }

    public void onDPClickAuthorName(Map<String, Object> data) {
    }

    public void onDPClickAvatar(Map<String, Object> data) {
    }

    public void onDPClickComment(Map<String, Object> data) {
    }

    public void onDPClickLike(boolean like, Map<String, Object> data) {
    }

    public void onDPClickShare(Map<String, Object> data) {
    }

    public void onDPPageStateChanged(DPPageState state) {
    }
}
