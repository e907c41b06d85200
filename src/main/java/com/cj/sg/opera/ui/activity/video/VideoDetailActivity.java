/*
 * Plays one video resource on a detail screen and times how long it is watched for a viewing task.
 * The extras set by createIntent supply the resource metadata, the playable entry and the layout
 * style. initViews reads them and, when a play URL is present, initVideoPlayer posts a play-log
 * request, restores the saved seek position and starts playback. Player callbacks start and stop a
 * single shared CountDownTimer whose remaining time is kept in TaskManager and SaveDataUtil, and
 * activity pause, resume and destroy stop or restart it, as does a VideoStopTimeEvent. Server
 * calls are sent as Gson JSON through HttpRequestUtil, with a loading dialog around them.
 */
package com.cj.sg.opera.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cj.commlib.ui.widget.dialog.AlivcShowMoreDialog;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.SaveDataUtil;
import com.cj.commlib.utils.SgSharedPreferences;
import com.cj.commlib.utils.SgUIDisplayHelper;
import com.cj.commlib.utils.SgUILog;
import com.cj.commlib.utils.SgUIStatusBarHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.event.PlayNextVideo;
import com.cj.sg.opera.event.VideoPlayAdShowEvent;
import com.cj.sg.opera.event.VideoStopTimeEvent;
import com.cj.sg.opera.okhttp.HttpRequestUtil;
import com.cj.sg.opera.okhttp.base.SgCallback;
import com.cj.sg.opera.protocal.base.SgBaseRequest;
import com.dr.iptv.msg.vo.PlayResVo;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserPlayLogAddRequest;
import com.cj.sg.opera.protocal.bean.source.UserPlayLogAddResponse;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.widget.SgVideo;
import app.common.DialogShower;
import com.cj.sg.opera.utils.SgDownloadManager;
import com.cj.sg.opera.utils.TaskManager;
import com.cj.sg.opera.utils.VideoResManager;
import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailActivity extends BaseSGActivity {
    public static final String URL = "url";
    private RelativeLayout layoutTop;
    private LinearLayout layoutList;
    private LinearLayout layoutPlayer;

    private ResVo currentResVo;
    private PlayResVo currentPlayResVo;

    private static final String TAG = "VideoDetailActivity";
    private static final String OPTION_VIEW = "view";
    SgVideo videoPlayer;
    /**
     * Play URL taken from currentPlayResVo; when it is empty, initVideoPlayer is never run and
     * videoPlayer stays null.
     */
    private String mVideoUrl;

    /**
     * Built once on the first play-log call and then reused, so userId is read only at that first
     * call while the resource fields are refreshed on every call.
     */
    UserPlayLogAddRequest userPlayLogAddRequest;
    private SgTextView txtName;
    //播放时长
    private CountDownTimer timer;

    /**
     * Picks the countdown length and builds the timer without starting it; startTimer starts it. A
     * saved value above one second wins, for example 45000 gives a 45 s countdown.
     */
    private void initTimer() {
        long millisInFutureVideo = TaskManager.getInstance().getMillisInFutureVideo();
        long videoTimeMillis = SaveDataUtil.getVideoTimeMillis();
        Log.i(TAG, "initTimer:videoTimeMillis= " + videoTimeMillis + " millisInFutureVideo= " + millisInFutureVideo);
        // A saved remainder such as 500 ms means the task time has already run out, so no timer is
        // built and startTimer leaves timer null.
        if (videoTimeMillis <= 1000&&videoTimeMillis>0) {
            return;
        }
        // Zero or negative means nothing was saved, so the TaskManager remainder is used instead.
        if (videoTimeMillis <= 0) {
            videoTimeMillis = millisInFutureVideo;
        }
        // Ticks every second, and each tick records the remaining time so onFinish can read it.
        timer = new CountDownTimer(videoTimeMillis, 1000) {
            @Override
            public void onFinish() {
                // Reads the last remainder written by onTick rather than assuming zero, because
                // this method is also called by hand when playback stops early.
                long millisInFutureVideo1 = TaskManager.getInstance().getMillisInFutureVideo();
                Log.i(TAG, "onFinish: " + millisInFutureVideo1);
                cancel();
                // The task is reported only when less than one second was left; an early stop
                // with, say, 30000 ms left just saves that amount.
                if(millisInFutureVideo1 < 1000) {
                    TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.VIDEO.getType(), currentResVo.code);
                }
                // Persisting the remainder lets the next initTimer resume the countdown from where
                // it stopped instead of restarting it.
                SaveDataUtil.saveVideoTimeMillis(millisInFutureVideo1);
                // Clearing the field lets startTimer build a fresh timer on the next prepare or
                // resume.
                timer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TaskManager.getInstance().setMillisInFutureVideo(millisUntilFinished);
            }
        };
    }

    /**
     * Runs on the main thread, so stopping the timer here does not race with the player callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoStopTimeEvent event) {
        timerCancel();
    }

    /**
     * Runs the onFinish bookkeeping first, so the remainder is saved and the task is checked, and
     * then stops the underlying countdown.
     */
    public void timerCancel() {
        Log.i(TAG, "timerCancel: ");
        if (timer != null) {
            // onFinish clears the field, so keep a local reference
            CountDownTimer current = timer;
            current.onFinish();
            current.cancel();
        }
    }

    /**
     * Saves the remainder and checks the task through onFinish, which also cancels the countdown
     * and clears the field.
     */
    private void timerFinish() {
        Log.i(TAG, "timerFinish: ");
        if (timer != null) {

            timer.onFinish();
        }
    }

    boolean isAdShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoPlayAdShowEvent event) {
        if (isAdShowing) {
            return;
        }
        SgUILog.d("广告播放");
        initAd();
    }

    /**
     * The event bus is registered before anything else, so stop-time and ad events can arrive
     * while the views are still being set up.
     */
    @Override
    protected void initViews() {
        registerEventBus();
        initAd();

        layoutTop = findView(R.id.layoutTop);
        layoutList = findView(R.id.layoutList);
        layoutPlayer = findView(R.id.layoutPlayer);
        txtName = findView(R.id.txtName);
        findView(R.id.imageTou, v -> {
            showScreenCastView();
        });
        findView(R.id.imageDownload, v -> {
            // Marks the resource with saveType 3 and the current play URL before persisting it,
            // then starts a download keyed by the resource code.
            currentResVo.saveType = 3;
            currentResVo.setPlayUrl(mVideoUrl);
            currentResVo.save();
            SgDownloadManager.getInstance().download(mVideoUrl,currentResVo.getCode());
            showToast("开始下载");
        });
        findView(R.id.imageShare, v -> {
            if (currentResVo != null) {
                // Sets the resource type to 1 before sharing; a null resource is still passed to
                // the share dialog.
                currentResVo.setResType(1);
            }
            DialogShower.showShareDialog(context, currentResVo);
        });
        findView(R.id.imageBack, v -> finish());
        SgUIStatusBarHelper.setStatusBarLightMode(this);
        // Both extras come from createIntent; currentPlayResVo is dereferenced right away, so it
        // must be present.
        currentResVo = (ResVo) getIntent().getSerializableExtra("resVo");
        currentPlayResVo = (PlayResVo) getIntent().getSerializableExtra("playResVo");
        mVideoUrl = currentPlayResVo.playurl;
        initResVo();

        // Without a URL, the player, play log and timer are never set up.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            initVideoPlayer();
        }
    }

    private void initResVo() {
        if (currentResVo != null) {
            txtName.setText(currentResVo.name);
        }
    }

    /**
     * Sends resType 1 with the current code and total time; showMsg is false, so a failed log
     * shows no toast.
     */
    private void requestUserPlayLogAdd() {
        if (userPlayLogAddRequest == null) {
            userPlayLogAddRequest = new UserPlayLogAddRequest();
            userPlayLogAddRequest.userId = LoginConstants.getInstance().getUserId();
        }
        userPlayLogAddRequest.resType = 1;
        userPlayLogAddRequest.resCode = currentPlayResVo.code;
        userPlayLogAddRequest.allTime = currentPlayResVo.allTime;
        request("user/play/add/res", userPlayLogAddRequest, UserPlayLogAddResponse.class, false);
    }

    /**
     * Hides the header and list and lets the player container fill the height with no margin or
     * background, so only the video is shown.
     */
    private void setFullScreen() {
        layoutTop.setVisibility(View.GONE);
        layoutList.setVisibility(View.GONE);
        // Both casts require the container and the player to sit inside LinearLayout parents in
        // either layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPlayer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.leftMargin = 0;
        layoutPlayer.setLayoutParams(layoutParams);
        layoutPlayer.setBackground(null);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams2.leftMargin = 0;
        layoutParams2.topMargin = 0;
        layoutParams2.rightMargin = 0;
        layoutParams2.bottomMargin = 0;
        videoPlayer.setLayoutParams(layoutParams2);
    }

    /**
     * Restores the header, list, width and left margin from dimension resources.
     */
    private void setNormalScreen() {
        layoutTop.setVisibility(View.VISIBLE);
        layoutList.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPlayer.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.y1316);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.x38);
        layoutPlayer.setBackgroundResource(R.drawable.sg_image_video_full_bg);
        layoutPlayer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        // The equal margins on every side leave the container background visible around the
        // player.
        layoutParams2.leftMargin = (int) getResources().getDimension(R.dimen.x9);
        layoutParams2.topMargin = (int) getResources().getDimension(R.dimen.x9);
        layoutParams2.rightMargin = (int) getResources().getDimension(R.dimen.x9);
        layoutParams2.bottomMargin = (int) getResources().getDimension(R.dimen.x9);
        videoPlayer.setLayoutParams(layoutParams2);
    }

    /**
     * Also used by changeCurrentResVo, so each new resource sends a fresh play log and sets the
     * player up again on the same view.
     */
    private void initVideoPlayer() {
        requestUserPlayLogAdd();
        videoPlayer = ((SgVideo) findViewById(R.id.detail_player));
        // The second argument asks the player to cache while playing; the title is left empty.
        videoPlayer.setUp(mVideoUrl, true, "");
        videoPlayer.setSeekRatio(25);
        videoPlayer.setTagCode(currentResVo.code);
        // Full-screen toggles from the player switch between the two layout methods below.
        videoPlayer.setmChangeFullScreen(isFull -> {
            if (isFull) {
                setFullScreen();
            } else {
                setNormalScreen();
            }
        });
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i(TAG, "onStartPrepared: ");
                // Starting the timer at prepare time means buffering counts toward the watch time;
                // startTimer ignores the call while a timer already exists.
                startTimer();
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.i(TAG, "onPrepared: ");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Log.i(TAG, "onClickStartIcon: ");
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                Log.i(TAG, "onClickStartError: ");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                Log.i(TAG, "onClickStop: ");
                // Stopping saves the remainder, so a later resume continues the countdown.
                timerFinish();
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                Log.i(TAG, "onClickStopFullscreen: ");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Log.i(TAG, "onClickResume: ");
                startTimer();
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                Log.i(TAG, "onClickResumeFullscreen: ");
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                Log.i(TAG, "onClickSeekbar: ");
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                Log.i(TAG, "onClickSeekbarFullscreen: ");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                SgUILog.d("视频 onComplete");
                // Asks other listeners to move to the next video before the timer is stopped.
                EventBus.getDefault().post(new PlayNextVideo());
                timerFinish();
            }

            @Override
            public void onComplete(String url, Object... objects) {
                Log.i(TAG, "onComplete: ");
                timerFinish();
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                Log.i(TAG, "onEnterFullscreen: ");
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                Log.i(TAG, "onQuitFullscreen: ");
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
                Log.i(TAG, "onQuitSmallWidget: ");
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
                Log.i(TAG, "onEnterSmallWidget: ");
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
                Log.i(TAG, "onTouchScreenSeekVolume: ");
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
                Log.i(TAG, "onTouchScreenSeekPosition: ");
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
                Log.i(TAG, "onTouchScreenSeekLight: ");
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                Log.i(TAG, "onPlayError: ");
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Log.i(TAG, "onClickStartThumb: ");
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                Log.i(TAG, "onClickBlank: ");
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                Log.i(TAG, "onClickBlankFullscreen: ");
            }
        });
        videoPlayer.setIsTouchWiget(true);

        // The last position is stored under the resource code; with nothing stored it is 0 and
        // playback starts at the beginning.
        int time = SgSharedPreferences.getInt(currentResVo.code, 0);
        SgUILog.d("视频拖动  time = " + time);
        videoPlayer.setSeekOnStart(time);
        // The seek position must be set before this call for it to apply to this playback.
        videoPlayer.startPlayLogic();
    }

    /**
     * The null check prevents two timers from running at once; initTimer may still leave timer
     * null, and then nothing starts.
     */
    private void startTimer() {
        if (timer == null) {
            initTimer();
            if (timer != null) {
                timer.start();
            }
        }
    }

    /**
     * Set only when onPause stopped a running timer, so onResume restarts the timer only in that
     * case and not after a user stop.
     */
    private boolean timerPausedByActivity = false;

    @Override
    public void onBackPressed() {
        // When the player was in full screen, back only leaves full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != videoPlayer) {
            videoPlayer.onVideoPause();
            // Stopping the timer in the background keeps time spent away from counting toward the
            // task.
            if (timer != null) {
                timerCancel();
                timerPausedByActivity = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != videoPlayer) {
            videoPlayer.onVideoResume();
            // The flag is cleared first, so a second resume without a pause does not start another
            // timer.
            if (timerPausedByActivity) {
                timerPausedByActivity = false;
                startTimer();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the remaining time before the player is released, so the next screen can resume
        // the countdown.
        timerCancel();
        GSYVideoManager.releaseAllVideos();
        if (null != videoPlayer) {
            videoPlayer.screenCostStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getLayoutId() {
        // A playStyle of 0, or a missing extra, selects the first layout, and any other value
        // selects the second.
        if (getIntent().getIntExtra("playStyle", 0) == 0) {
            return R.layout.activity_video_detail;
        }
        return R.layout.activity_video_detail2;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    public static Intent createIntent(Context context, PlayResVo p, ResVo r, int playStyle) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        // These keys must match the ones read in initViews and getLayoutId.
        intent.putExtra("playResVo", p);
        intent.putExtra("resVo", r);
        intent.putExtra("playStyle", playStyle);
        return intent;
    }

    private AlivcShowMoreDialog screenShowMoreDialog;

    //投屏界面
    private void showScreenCastView() {
        if (screenShowMoreDialog == null) {
            screenShowMoreDialog = new AlivcShowMoreDialog(this);
        }
    }

    public void changeCurrentResVo(PlayResVo p) {
        // The metadata comes from the VideoResManager singleton, not from the argument, so it must
        // be updated there before this call.
        currentResVo = VideoResManager.getInstance().currentResVo;
        currentPlayResVo = p;
        mVideoUrl = currentPlayResVo.playurl;
        initResVo();
        // The running timer is not reset here, so the countdown carries over from the previous
        // video.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            initVideoPlayer();
        }
    }

    /**
     * Serializes the request with Gson and hands the JSON to the string overload.
     */
    protected <T extends Response> void request(String url, SgBaseRequest req, final Class<T> clazz, boolean showMsg) {
        Gson gson = new Gson();
        String json = gson.toJson(req);
        request(url, json, clazz, showMsg);
    }

    protected <T extends Response> void request(final String url, final String json, final Class<T> clazz, final boolean showMsg) {
        // With no connection it only shows a toast, and no loading dialog appears and no callback
        // runs.
        if (!SgUIDisplayHelper.hasInternet(getApplicationContext())) {
            showToast("当前无网络连接");
            return;
        }
        showLoading("加载中");
        HttpRequestUtil.getInstance().doROPJsonRequest(url, json, new SgCallback<T>(clazz) {


            @Override
            public void onAfter(int id) {
                // Dismisses the loading dialog after both success and error.
                dismissProgressDialog();
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Errors are only logged, and displayResponse is not called for them.
                SgUILog.d("onError", "onError " + e.getMessage());
            }

            @Override
            public void onResponse(T t, int i) {
                // Only code 10000000 counts as success; any other code passes null to
                // displayResponse, after a toast of the server text when showMsg is set.
                if (t.code == 10000000) {
                    displayResponse(t);
                } else {
                    if (showMsg) {
                        showToast(t.text);
                    }
                    displayResponse(null);
                }
            }
        });
    }

    private void initAd() {
    }
}
