/*
 * Records a play of a resource and then reports progress for it. addUserLog resets the tracking
 * state and sends an add request. Its reply supplies the history and log ids that
 * updateUserPlayProcess needs before it sends anything. Watched time builds up in seconds:
 * updateStartPlayRecord marks when a span starts, and getUserTime adds the span since that mark.
 * Progress is sent only when the total has grown by more than one second since the last send. Both
 * requests are reused across calls.
 */
package presenter;

import account.AppState;
import account.DeviceInfo;
import account.UserBean;
import android.text.TextUtils;
import android.util.Log;
import callback.ResultCallback;
import com.cj.commlib.utils.Md5Util;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;
import com.dr.iptv.msg.res.user.play.PlayProcessUpdateResponse;
import app.common.CommonUtils;
import com.cj.sg.opera.mvp.iview.IUserPlayLogAddView;
import datasource.GeneralDataSource;
import vip.VipStatus;

public class PlayLogPresenter extends BasePresenter<GeneralDataSource, IUserPlayLogAddView> implements ResultCallback<PlayLogAddResponse> {

    /**
     * Static, so every instance sends whatever source and page were last assigned by any code.
     */
    public static String source;
    public static String sourcePage;
    public final PlayLogAddRequest addRequest = new PlayLogAddRequest();

    public final PlayProcessUpdateRequest updateRequest = new PlayProcessUpdateRequest();

    public String TAG = "UserPlayLogAddPresenter";

    /**
     * Set from the add reply and cleared by addUserLog. Progress updates are skipped while either
     * is empty.
     */
    public String playhisId;
    public String playlogId;

    /**
     * Total watched seconds for the current item, built up by getUserTime.
     */
    public long userTime;
    public int sourceType;
    public String sourceValue;
    public long playStartTime;

    public PlayLogPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }


    /**
     * A logged-out user gets no request and no callback.
     */
    public void addUserLog(String sourceValue, String resCode, int resType, String sourceTypeName, int allTime) {
        Log.i(TAG, "addUserLog: ");
        UserBean userInfo = AppState.getInstance().getUserInfo();
        if (!userInfo.isLoggedIn()) {
            return;
        }
        // Clearing the ids stops progress updates for the previous item until the new add reply
        // arrives. The sent use time goes back to zero so the first update is compared against
        // zero.
        playhisId = null;
        playlogId = null;
        userTime = 0;
        updateRequest.setUseTime(0);
        DeviceInfo deviceInfo = AppState.getInstance().getDeviceInfo();
        addRequest.setResType(resType);
        addRequest.setResCode(resCode);//资源CODE
        addRequest.setAllTime(allTime);//节目总时长

        addRequest.setEntryId(deviceInfo.getVersion());
        addRequest.setNodeCode(deviceInfo.getAgentCode());
        addRequest.setItem(deviceInfo.getProductName());
        addRequest.setMemberId(AppState.getInstance().getUserInfo().getMemberId());
        addRequest.setUserId(AppState.getInstance().getUserInfo().getMemberId());
        addRequest.setSource(source);
        addRequest.setSourcePage(sourcePage);
        // The numeric type is kept in a field because progress updates send it again.
        sourceType = CommonUtils.getTypeCode(sourceTypeName);
        addRequest.setSourceType(sourceType);//来源类型
        this.sourceValue = sourceValue;
        addRequest.setSourceValue(sourceValue);

        addRequest.setProVersion(deviceInfo.getDeviceId());
        addRequest.setProvince(deviceInfo.getPayChannelCode());
        addRequest.setArea(deviceInfo.getChannel());

        dataSource.addPlayLog(addRequest, this);
    }


    /**
     * Adds the whole seconds since playStartTime to userTime and returns the new total. For
     * example, userTime 30 with a start 12,500 ms ago gives 42. playStartTime is not moved here,
     * so updateStartPlayRecord has to run between calls for a span to be counted once.
     */
    public long getUserTime() {
        long nowTime = System.currentTimeMillis();
        long oldUserTime = userTime;
        userTime += (nowTime - playStartTime) / 1000;

        Log.i(TAG, "getUserTime: " + (nowTime) + " ,oldUserTime= " + oldUserTime + " ,userTime= " + userTime);
        return userTime;
    }

    @Override
    public void onSuccess(PlayLogAddResponse result) {
        // The ids from this reply are what allow updateUserPlayProcess to proceed.
        playhisId = result.getPlayhisId();
        playlogId = result.getPlaylogId();
        if (view != null) {
            view.onSuccess(result);
        }
    }

    public void updateStartPlayRecord() {
        // Marks the start of the span that the next getUserTime adds.
        playStartTime = System.currentTimeMillis();
        Log.i(TAG, "updateStartPlayRecord: " + playStartTime);
    }

    public void updateUserPlayProcess(int playTime, int allTime) {
        Log.i(TAG, "updateUserPlayProcess: ");
        if (TextUtils.isEmpty(playhisId) || TextUtils.isEmpty(playlogId)) {
            return;
        }
        UserBean userInfo = AppState.getInstance().getUserInfo();
        if (!userInfo.isLoggedIn()) {
            return;
        }
        // The use time sent last. getUserTime below adds to the running total even when the update
        // ends up skipped.
        int lastSendTime = updateRequest.getUseTime();
        long newSendTime = getUserTime();
        // Skips unless the total grew by more than one second. For example, last 40 and new 41 is
        // skipped, while new 42 is sent.
        if (newSendTime - lastSendTime <= 1) {
            return;
        }
        int action = 2;
        // Since both are ints, this means playTime is at least allTime. With allTime 300, a
        // playTime of 300 gives action 1 and 299 gives action 2.
        if (playTime > allTime - 1) {//播放放完成
            action = 1;
        }

        updateRequest.setAction(action);//状态(01:结束,02:继续
        updateRequest.setAllTime(allTime);//节目总时长
        updateRequest.setUserId(userInfo.getBestMemberId());

        updateRequest.setPlayhisId(playhisId);//播放历史ID
        updateRequest.setPlaylogId(playlogId);
        updateRequest.setPlayTime(playTime);//播放时长
        // The running total of seconds, cast from long to int.
        updateRequest.setUseTime((int) newSendTime);//有效播放时间 秒

        updateRequest.setSource(sourceValue);//来源
        updateRequest.setSourceType(sourceType);//来源类型

        // Only in free time are the play mode and an MD5 sign set. The sign is computed over the
        // best member id, "freeTime" and the seconds value.
        if (VipStatus.isFreeTime()) {
            updateRequest.setPlayMode("freeTime");
            String sign = Md5Util.md5(AppState.getInstance().getUserInfo().getBestMemberId() + "freeTime" + newSendTime);//md5(memberId+"freeTime"+playTiem) userId+playMode+有效播放时间的md5
            updateRequest.setSign(sign);
        }

        // The reply to a progress update is ignored either way.
        dataSource.updatePlayProcess(updateRequest, new ResultCallback<PlayProcessUpdateResponse>() {
            @Override
            public void onSuccess(PlayProcessUpdateResponse result) {

            }

            @Override
            public void onFailed(String error) {

            }
        });

    }

    /**
     * Failures of the add call are passed on with no network error shown. Tracking state is left
     * unchanged.
     */
    @Override
    public void onFailed(String error) {

        if (view != null) {
            view.onFailed(error);
        }
    }

}
