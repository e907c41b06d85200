/*
 * Plays a video on a detail screen, either from a PlayResVo passed in the intent or from a
 * downloaded m3u8 served through a local HTTP server. initData registers for events and wires the
 * cast, download, share and back buttons, then picks a source. A "playResVo" extra goes to
 * changeCurrentResVo, which takes the record from VideoResManager. Otherwise the "VideoUrl" extra
 * is mapped to its local m3u8 path and rewritten to a URL on the started EncryptM3U8Server.
 * initVideoPlayer sets up the SgVideo view, swaps layouts on full-screen changes, resumes from a
 * saved position keyed by the resource code, and posts PlayNextVideo on completion. Lifecycle
 * methods forward pause and resume to the player, and onDestroy releases the players, the cast
 * view and the server.
 */
package com.cj.sg.opera.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cj.commlib.ui.widget.dialog.AlivcShowMoreDialog;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.SgSharedPreferences;
import com.cj.commlib.utils.SgUILog;
import com.cj.commlib.utils.SgUIStatusBarHelper;
import com.cj.sg.lib_player_gsy.video.cost.ScreenCostView;
import com.cj.sg.lib_player_gsy.video.cost.dlna.callback.OnDeviceItemClickListener;
import com.cj.sg.opera.R;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.event.PlayNextVideo;
import com.cj.sg.opera.event.VideoPlayAdShowEvent;
import com.cj.sg.opera.event.VideoStopTimeEvent;
import com.dr.iptv.msg.vo.PlayResVo;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserPlayLogAddRequest;
import com.cj.sg.opera.protocal.bean.source.UserPlayLogAddResponse;
import com.cj.sg.opera.ui.activity.base.BaseActivity;
import com.cj.sg.opera.ui.widget.SgVideo;
import app.common.DialogShower;
import com.cj.sg.opera.utils.SgDownloadManager;
import com.cj.sg.opera.utils.VideoResManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import jaygoo.library.m3u8downloader.M3U8Downloader;
import jaygoo.library.m3u8downloader.server.EncryptM3U8Server;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetail2Activity extends BaseActivity {


    /**
     * Assigned only in initVideoPlayer, so it stays null when no playable URL was found; onPause,
     * onResume, onDestroy and the cast callback check for that.
     */
    SgVideo videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail2;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }


    private RelativeLayout layoutTop;
    private LinearLayout layoutList, layoutPlayer;
    private SgTextView txtName;

    private ResVo currentResVo;
    private PlayResVo currentPlayResVo;
    private String mVideoUrl;

    /**
     * One server per activity: it is started only on the "VideoUrl" path in initData, while
     * onDestroy calls finish on it in every case.
     */
    private EncryptM3U8Server m3u8Server = new EncryptM3U8Server();

    private static final String OPTION_VIEW = "view";


    public static final String URL = "url";

    /**
     * While this flag is true, a VideoPlayAdShowEvent is ignored.
     */
    boolean isAdShowing = false;


    /**
     * Both onLoginEvent overloads are told apart by their event type and run on the main thread;
     * they receive events because initData registers this activity with the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoPlayAdShowEvent event) {
        if (isAdShowing){
            return;
        }

        SgUILog.d("广告播放");

        initAd();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoStopTimeEvent event) {
    }

    @Override
    protected void initData() {
        registerEventBus();

        initAd();

        layoutTop = (RelativeLayout) findView(R.id.layoutTop);
        layoutList = (LinearLayout) findView(R.id.layoutList);
        layoutPlayer = (LinearLayout) findView(R.id.layoutPlayer);
        txtName = (SgTextView) findView(R.id.txtName);

        findView(R.id.imageTou, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenCastView();
            }
        });

        findView(R.id.imageDownload, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is saved with the playable URL before the download starts, when
                // changeCurrentResVo has set currentResVo.
                if (currentResVo != null) {
                    currentResVo.saveType = 3;
                    currentResVo.setPlayUrl(mVideoUrl);
                    currentResVo.save();
                }
                // The download is keyed only by mVideoUrl, so it starts whether or not a record
                // was saved above.
                SgDownloadManager.getInstance().download(mVideoUrl);
                showToast("开始下载");
            }
        });

        findView(R.id.imageShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the "VideoUrl" path currentResVo is never set, so the share dialog receives
                // null there.
                DialogShower.showShareDialog(context, currentResVo);
            }
        });

        findView(R.id.imageBack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SgUIStatusBarHelper.setStatusBarLightMode(this);

        // An intent from createIntent(context, playResVo, resVo, playType) carries no URL: its
        // PlayResVo is played as changeCurrentResVo plays one.
        if (getIntent().hasExtra("playResVo")) {
            changeCurrentResVo((PlayResVo) getIntent().getSerializableExtra("playResVo"));
            // Returning here skips the m3u8 server setup, so on this path the server is never
            // started.
            return;
        }
        // This extra is set by createIntent(context, String). getM3U8Path maps the URL to its
        // downloaded file path, the server is started, and createLocalHttpUrl turns that path into
        // an http URL served locally, which becomes the URL that is played.
        mVideoUrl = getIntent().getStringExtra("VideoUrl");
        mVideoUrl = M3U8Downloader.getInstance().getM3U8Path(mVideoUrl);
        m3u8Server.execute();
        mVideoUrl = m3u8Server.createLocalHttpUrl(mVideoUrl);


        // An empty result skips player setup entirely, leaving videoPlayer null.
        if (!TextUtils.isEmpty(mVideoUrl)){
            initVideoPlayer();
        }
    }

    /**
     * Without a current record, txtName keeps whatever text the layout gave it.
     */
    private void initResVo() {
        if (currentResVo != null) {
            txtName.setText(currentResVo.name);
        }
    }

    private void initAd() {
    }

    private void initTimer() {
    }


    UserPlayLogAddRequest userPlayLogAddRequest;

    /**
     * The request object is built once and reused: userId is fixed on the first call, and later
     * calls overwrite only the resource fields. currentPlayResVo must be non-null, which only
     * changeCurrentResVo ensures.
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
     * Hides the top bar and list, lets the player container fill its parent's height without a
     * left margin or background, and removes the player's inner margins; setNormalScreen restores
     * all of these from dimension resources.
     */
    private void setFullScreen() {
        layoutTop.setVisibility(View.GONE);
        layoutList.setVisibility(View.GONE);

        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) layoutPlayer.getLayoutParams();
        p1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p1.leftMargin = 0;
        layoutPlayer.setLayoutParams(p1);

        layoutPlayer.setBackground(null);

        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        p2.leftMargin = 0;
        p2.topMargin = 0;
        p2.rightMargin = 0;
        p2.bottomMargin = 0;
        videoPlayer.setLayoutParams(p2);

    }

    private void setNormalScreen() {
        layoutTop.setVisibility(View.VISIBLE);
        layoutList.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) layoutPlayer.getLayoutParams();
        p1.width = (int) getResources().getDimension(R.dimen.y1316);
        p1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p1.leftMargin = (int) getResources().getDimension(R.dimen.x38);
        layoutPlayer.setBackgroundResource(R.drawable.sg_image_video_full_bg);
        layoutPlayer.setLayoutParams(p1);

        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        p2.leftMargin = (int) getResources().getDimension(R.dimen.x9);
        p2.topMargin = (int) getResources().getDimension(R.dimen.x9);
        p2.rightMargin = (int) getResources().getDimension(R.dimen.x9);
        p2.bottomMargin = (int) getResources().getDimension(R.dimen.x9);
        videoPlayer.setLayoutParams(p2);

    }


    /**
     * setUp passes true for caching while playing and an empty title.
     */
    private void initVideoPlayer() {
        videoPlayer = findViewById(R.id.detail_player);

        videoPlayer.setUp(mVideoUrl, true, "");

        videoPlayer.setSeekRatio(25);

        // Uses currentResVo when set. Its code also keys the saved resume position read below.
        if (currentResVo != null) {
            videoPlayer.setTagCode(currentResVo.code);
        }
        // The player reports full-screen changes here, and the two layout methods reshape the
        // surrounding views to match.
        videoPlayer.setmChangeFullScreen(new SgVideo.ChangeFullScreen() {
            @Override
            public void toFull(boolean isFull) {
                if (isFull) {
                    setFullScreen();
                } else {
                    setNormalScreen();
                }
            }
        });

        // Of these callbacks, only onAutoComplete acts.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                SgUILog.d("视频 onComplete");
                // move on to the next video once this one has finished
                EventBus.getDefault().post(new PlayNextVideo());
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickResume(String url, Object... objects) {
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickStop(String url, Object... objects) {
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
            }

            @Override
            public void onComplete(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onPlayError(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
            }
        });
        videoPlayer.setIsTouchWiget(true);
        // The resume position defaults to 0 when there is no current record or no stored value.
        // For example, a stored 45000 under the record's code is handed to setSeekOnStart, so
        // playback starts there instead of from the beginning.
        int seekTime = currentResVo != null ? SgSharedPreferences.getInt(currentResVo.code, 0) : 0;
        SgUILog.d("视频拖动  time = " + seekTime);
        videoPlayer.setSeekOnStart(seekTime);

        // Playback starts only after the URL, callbacks and seek position are all set, so this
        // start uses them.
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {

        // When the player was showing its own full-screen window, back leaves that window and the
        // activity stays open; otherwise back behaves normally.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Forwarding pause and resume makes playback follow the activity's visibility.
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every GSY player is released first, then the cast view is destroyed and casting stopped,
        // and the local m3u8 server is finished last.
        GSYVideoManager.releaseAllVideos();

        if (mScreenCostView != null) {
            mScreenCostView.destroy();
        }

        if (videoPlayer != null) {
            videoPlayer.screenCostStop();
        }

        m3u8Server.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Of these extras, initData reads only "playResVo"; the record whose name and code are used
     * comes from VideoResManager.
     */
    public static Intent createIntent(Context context, PlayResVo playResVo, ResVo resVo, int playType) {
        Intent intent = new Intent(context, VideoDetail2Activity.class);
        intent.putExtra("playResVo", playResVo);
        intent.putExtra("resVo", resVo);
        intent.putExtra("playStyle", playType);
        return intent;
    }

    /**
     * The string passed here is stored as the "VideoUrl" extra, which initData turns into a local
     * m3u8 URL.
     */
    public static Intent createIntent(Context context, String playResVo) {
        Intent intent = new Intent(context, VideoDetail2Activity.class);
        intent.putExtra("VideoUrl", playResVo);
        return intent;
    }

    private AlivcShowMoreDialog screenShowMoreDialog;
    private ScreenCostView mScreenCostView;


    /**
     * The dialog and cast view are created on first use and reused, while the listener is set
     * again on every call. Picking any device, whatever its index, starts casting on the player
     * and closes the dialog.
     */
    private void showScreenCastView() {
        if (screenShowMoreDialog == null) {
            screenShowMoreDialog = new AlivcShowMoreDialog(this);
        }

        if (mScreenCostView == null) {
            mScreenCostView = new ScreenCostView(this);
        }

        screenShowMoreDialog.setContentView(mScreenCostView);
        screenShowMoreDialog.show();
        mScreenCostView.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (videoPlayer != null) {
                    videoPlayer.screenCostPlay();
                }
                if (screenShowMoreDialog != null) {
                    screenShowMoreDialog.dismiss();
                }
            }
        });
    }

    /**
     * Public so other code can switch videos: the record comes from the VideoResManager singleton
     * rather than from the argument, and only a non-empty playurl re-runs initVideoPlayer, which
     * sets up the same player view again with the new URL.
     */
    public void changeCurrentResVo(PlayResVo playResVo) {
        currentResVo = VideoResManager.getInstance().currentResVo;
        currentPlayResVo = playResVo;
        mVideoUrl = currentPlayResVo.playurl;
        initResVo();
        if (!TextUtils.isEmpty(mVideoUrl)){
            initVideoPlayer();
        }
    }
}
