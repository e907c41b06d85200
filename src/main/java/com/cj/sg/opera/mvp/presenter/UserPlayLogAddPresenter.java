/*
 * Reports playback of one resource in two stages. addUserLog registers a new play log, and its
 * reply supplies the history and log ids. updateUserPlayProcess then sends progress updates
 * against those ids, with the watch time that getUserTime accumulates. The expected order is
 * addUserLog, then updateStartPlayRecord to start the clock, then repeated updateUserPlayProcess
 * calls.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.IUserPlayLogAddView;
import com.cj.sg.opera.utils.StaticUtils;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;
import com.dr.iptv.msg.res.user.play.PlayProcessUpdateResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class UserPlayLogAddPresenter extends AbstractPresenter<GeneralDataSource, IUserPlayLogAddView> implements DRCallback<PlayLogAddResponse> {

    /**
     * 请求来源
     */
    public static String sourcePage; //用户行为-播放记录-上报-二级或三级来源值
    /**
     * Both source fields are static and shared by all instances; callers must set them before
     * addUserLog, which copies their current values into the request.
     */
    public static String source; //用户行为-返回播放记录-上报-一级来源值

    private final PlayLogAddRequest request = new PlayLogAddRequest(); //初始化
    private final PlayProcessUpdateRequest updateRequest = new PlayProcessUpdateRequest();
    /**
     * Both ids stay null until a successful addUserLog reply arrives; updateUserPlayProcess does
     * nothing while either one is empty.
     */
    private String mPlaylogId = null;
    private String mPlayhisId = null;
    private long startTime;//计算当前用户时长的开始时间，下次计算需要重置

    /**
     * Kept from addUserLog so that later progress updates report the same source type and value as
     * the log they belong to.
     */
    private int mSourceType;
    private String mSourceValue;

    //当前视频总播放的用户时长
    private long userTime;

    public UserPlayLogAddPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    private String TAG = "UserPlayLogAddPresenter";

    /**
     * Returns immediately for a user who is not logged in, leaving the previous ids and watch time
     * untouched.
     */
    public void addUserLog(String sourceValue, String resCode, int resType, String sourceName, int allTime) {
        Log.i(TAG, "addUserLog: ");
        if (!ConfigManager.getInstant().getUserBean().isLogin()) {
            return;
        }

        // Clearing the ids blocks progress updates until the new log's reply arrives, so updates
        // for the new resource never reuse the previous one's ids.
        mPlayhisId = null;
        mPlaylogId = null;
        userTime = 0;
        // Resets the baseline that updateUserPlayProcess compares against, so the first update of
        // the new log measures from zero.
        updateRequest.setUseTime(0);

        ProjectBean beanProject = ConfigManager.getInstant().getProjectBean();
        request.setResType(resType);
        request.setResCode(resCode);
        request.setAllTime(allTime);
        request.setEntryId(beanProject.getEntryId());  //统一入口
        request.setNodeCode(beanProject.getNodeCode()); //用户行为-播放记录-上报-当前节目单编码

        request.setItem(beanProject.getProjectItem()); //用户行为-播放记录-上报-当前栏目编码
        request.setMemberId(ConfigManager.getInstant().getUserBean().getMemberId());
        // The user id is filled with the member id, the same value as the line above.
        request.setUserId(ConfigManager.getInstant().getUserBean().getMemberId());
        request.setSource(source);
        request.setSourcePage(sourcePage);
        mSourceType = StaticUtils.getSourceType(sourceName);
        request.setSourceType(mSourceType);
        mSourceValue = sourceValue;
        request.setSourceValue(sourceValue);
        request.setProVersion(beanProject.getAppVersionName()); //用户行为-播放记录-上报-app版本号
        request.setProvince(beanProject.getProvince()); //用户行为-播放记录-上报-开机省份
        request.setArea(beanProject.getArea()); //用户行为-播放记录-上报-开机地区
        mDataSource.addUserPlayLog(request, this);
    }

    @Override
    public void onSuccess(PlayLogAddResponse response) {
        // These ids are what allow updateUserPlayProcess to proceed.
        mPlayhisId = response.getPlayhisId();
        mPlaylogId = response.getPlaylogId();
        if (mView != null) {
            mView.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (mView != null) {
            mView.onFailed(msg);
        }
    }

    /**
     * Adds the seconds since startTime to the stored total and keeps the result. For example, a
     * total of 30 with startTime 12 s ago gives 42. startTime is then moved to now, so the next
     * call adds only the time since this one.
     */
    public long getUserTime() {
        long time = System.currentTimeMillis();
        long oldUserTime = userTime;
        userTime = (time - startTime) / 1000 + oldUserTime;
        startTime = time;
        Log.i(TAG, "getUserTime: " + time + " ,oldUserTime= " + oldUserTime + " ,userTime= " + userTime);
        return userTime;
    }

    public void updateUserPlayProcess(int playTime, int allTime) {
        Log.i(TAG, "updateUserPlayProcess: ");
        if (TextUtils.isEmpty(mPlayhisId) || TextUtils.isEmpty(mPlaylogId)) {
            return;
        }
        if (!ConfigManager.getInstant().getUserBean().isLogin()) {
            return;
        }

        // The watch time sent in the last update, or 0 after addUserLog.
        int oldUserTime = updateRequest.getUseTime();
        // getUserTime advances the running total even when this update is then skipped, so the
        // skipped seconds are carried into the next one.
        long userTime = getUserTime();
        // Sends only when more than one second has accumulated since the last update. If 40 was
        // sent last, a total of 41 is skipped and 42 is sent.
        if (userTime - oldUserTime <= 1) {
            return;
        }

        UserBean beanUser = ConfigManager.getInstant().getUserBean(); //用户信息

        // With allTime 300, playTime 299 gives 2 and playTime 300 or more gives 1.
        updateRequest.setAction(playTime <= (allTime - 1) ? 2 : 1); //行为，1、完成播放2、进行中播放
        updateRequest.setAllTime(allTime); //资源时长，单位：秒
        updateRequest.setUserId(beanUser.getCurrentId());
        updateRequest.setPlayhisId(mPlayhisId); //当前视频播放历史ID
        updateRequest.setPlaylogId(mPlaylogId); //当前视频播放日志ID

        updateRequest.setPlayTime(playTime); //当前播放时间,单位：秒
        // Narrowed to int; this stored value becomes the baseline for the next call's one-second
        // check.
        updateRequest.setUseTime((int) userTime);//观看时长
        // The source field carries the source value given to addUserLog.
        updateRequest.setSource(mSourceValue);
        updateRequest.setSourceType(mSourceType);
        // The reply is ignored and nothing is retried on failure; the next call simply sends a
        // newer total.
        mDataSource.updatePlayProcess(updateRequest, new DRCallback<PlayProcessUpdateResponse>() {
            @Override
            public void onSuccess(PlayProcessUpdateResponse response) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    //从头开始播放的时候
    public void updateStartPlayRecord() {
        // getUserTime measures from this instant, so it must run before the first progress update;
        // if startTime is still 0, the first difference is taken from the epoch.
        startTime = System.currentTimeMillis();
        Log.i(TAG, "updateStartPlayRecord: " + startTime);
    }
}
