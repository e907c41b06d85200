/*
 * Drives a mini audio-player controller: initView looks up optional controls and wires them to
 * SgPlayerManager actions, and EventBus handlers redraw the view as the player reports
 * preparation, track changes, state changes and position info. Duration and progress flow both
 * ways through the manager: updateDuration stores the player's duration there, updateProgress
 * saves each position there, and refreshProgress reads both back so a new controller shows the
 * current position. initData registers for events and fills the name, cover and play button that
 * initView found, so it relies on initView having run. Subclasses can swap the play and pause
 * icons and react to artist changes.
 */
package com.cj.sg.opera.ui.fragment.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.utils.SgPlayerManager;

import app.common.DialogShower;
import app.common.GlideUtils;
import com.cj.sg.opera.event.AudioPlayerChangeRes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.cj.sg.lib_player.player.audio.event.AudioPlayerComplete;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerError;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerInfo;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadEnd;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerPrepared;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerLoadProgress;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerState;

import com.cj.sg.lib_player.player.utils.TimeFormater;

/**
 * 用途：音频播放控制
 */

public class BasePlayControllerFragment extends BaseSGFragment {


    /**
     * The seek bar's max is the track duration and its value is the position. Both use the units
     * that TimeFormater.formatMs formats and seekTo accepts, so a bar value is passed to the
     * player unchanged.
     */
    public SeekBar progressBar;
    public ImageView playListButton;
    public ImageView coverView;
    public SgTextView nameView;
    public SgTextView artistNameView;
    public SgTextView currentTimeView;
    public ImageView preButton;
    public ImageView playButton;
    public ImageView playStyleButton;
    public SgTextView totalTimeView;

    @Override
    public void initView() {
        // Tapping anywhere on the controller that no child handles opens the full player screen.
        rootView.setOnClickListener(view -> {
            onCoverClick(view);
        });
        // A view lookup may return null when the layout lacks that id, which is why later code
        // checks before use.
        progressBar = (SeekBar) findView(R.id.progress);//进度条设置事件
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeking happens once, when the user lets go, not on every progress change
                    // while dragging.
                    SgPlayerManager.getInstance().seekTo(seekBar.getProgress());
                }
            });
        }
        nameView = (SgTextView) findView(R.id.txtName);
        if (nameView != null) {
            nameView.setFocus(true);
        }
        artistNameView = (SgTextView) findView(R.id.txtArtistName);
        currentTimeView = (SgTextView) findView(R.id.current);
        totalTimeView = (SgTextView) findView(R.id.total);
        // Runs after the seek bar and time views are found, so the saved duration and position
        // show before any player event arrives.
        refreshProgress();
        //      previous
        preButton = (ImageView) findView(R.id.imageAudioPre, view -> onPreClick(view));
//      next
        findView(R.id.frame_layout_next, view -> onNextFrameClick(view));
        // The frame and the image around the next button both call playNext, so either area
        // responds to a tap.
        findView(R.id.imageAudioNext, view -> onNextClick(view));
        playButton = (ImageView) findView(R.id.imageAudioPlay, view -> onPlayClick(view));
        // Same pairing for play: both the frame and the image toggle playback.
        findView(R.id.frame_layout_play, view -> onPlayFrameClick(view));
        playListButton = (ImageView) findView(R.id.imagePlayListDialog, view -> onPlayListClick(view));
        playStyleButton = (ImageView) findView(R.id.imageAudioPlayStyle, paramView -> onPlayStyleClick(paramView));
        coverView = (ImageView) findView(R.id.image_view);
    }

    /**
     * Reads the duration the manager stored, not the live player, so it works before the player is
     * ready. The position shown is the last one saved.
     */
    public final void refreshProgress() {
        //刷新进度时间长度
        if(totalTimeView!=null) {
            totalTimeView.setText(TimeFormater.formatMs((long) (SgPlayerManager.getInstance().getDuration())));
        }
        //刷新进度条
        if(progressBar!=null) {
            progressBar.setMax(SgPlayerManager.getInstance().getDuration());
        }
        //刷新进度
        updateProgress(SgPlayerManager.getInstance().getProgress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAAudioPlayerLoadPreparedEvent(AudioPlayerPrepared paramAudioLoadPreparedEvent) {
        LogUtils2.debug("onAAudioPlayerLoadPreparedEvent " + paramAudioLoadPreparedEvent.toString());
        // The duration is known only once the track is prepared, so the total time and the bar max
        // are refreshed here.
        updateDuration();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerChangeResEvent(AudioPlayerChangeRes paramAudioPlayerChangeResEvent) {
        LogUtils2.debug("onAudioPlayerInfoEvent " + paramAudioPlayerChangeResEvent.toString());
        updateResInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerStateEvent(AudioPlayerState paramAudioPlayerStateEvent) {
        LogUtils2.debug("onAudioPlayerStateEvent " + paramAudioPlayerStateEvent.toString());
        updatePlayState();
    }

    public final void handlePlayerInfo(InfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        // Info whose code value equals the ordinal of TYPE_VOD is ignored. Otherwise a
        // BufferedPosition code moves the bar's secondary progress, and a CurrentPosition code
        // moves the main progress and the time text.
        if (infoBean.getCode().getValue() != TrackInfo.Type.TYPE_VOD.ordinal()) {
            if (infoBean.getCode() == InfoCode.BufferedPosition) //缓冲过进度
            {
                updateBuffered(infoBean.getExtraValue());
            } else if (infoBean.getCode() == InfoCode.CurrentPosition) //播放过进度
            {
                updateProgress(infoBean.getExtraValue());
            }
        }
    }

    // 播放类型 0:顺序播放;1:随机播放;2:单曲循环
    private void onPlayStyleClick(View paramView) {
        // The manager owns the play mode; the button and the toast only reflect the value it holds
        // after cycling.
        SgPlayerManager.getInstance().cyclePlayMode();
        updatePlayStyle();
    }

    public final void updatePlayStyle() {
        if (playStyleButton == null) {
            return;
        }
        // Each of the three modes sets its own icon and shows a toast naming it. Any other value
        // leaves the button unchanged and shows no toast.
        int i = SgPlayerManager.getInstance().playMode;
        switch (i) {
            case 0:
                playStyleButton.setBackgroundResource(R.drawable.sg_image_audio_play_style);
                showToast("\u987a\u5e8f\u64ad\u653e");
                break;
            case 1:
                playStyleButton.setBackgroundResource(R.drawable.sg_image_audio_play_style2);
                showToast("\u968f\u673a\u64ad\u653e");
                break;
            case 2:
                playStyleButton.setBackgroundResource(R.drawable.sg_image_audio_play_style1);
                showToast("\u5355\u66f2\u5faa\u73af");
                break;
        }
        // 0:顺序播放;1:随机播放;2:单曲循环
    }

    public final void updateBuffered(long extraValue) {
        if (this.progressBar != null) {
            // The buffered position is drawn as the bar's secondary progress, truncated to int.
            this.progressBar.setSecondaryProgress((int) extraValue);
        }
    }

    public final void updateProgress(long progress) {
        //更新滑动进度条
        if (progressBar != null) {
            progressBar.setProgress(((int) progress));
        }
        //记录播放进度
        SgPlayerManager.getInstance().saveProgress(progress);
        if (currentTimeView != null) {
            currentTimeView.setText(TimeFormater.formatMs(progress));
        }
    }

    public final void updatePlayState() {
        // Player state 3 shows the pause icon; every other state shows the play icon.
        if (SgPlayerManager.getInstance().getPlayerState() == 3) {
            playButton.setBackgroundResource(getPauseIconRes());
        } else {
            playButton.setBackgroundResource(getPlayIconRes());
        }
    }

    /**
     * Subclasses override this and getPauseIconRes to use their own icons.
     */
    public int getPlayIconRes() {
        return R.drawable.sg_image_play_play;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_main_controller_play;
    }

    @Override
    public void initData() {
        // The subscribers start once this registration runs, and the current track and play state
        // are then drawn once directly. The play-mode icon stays as laid out until the mode is
        // cycled.
        registerEventBus();
        updateResInfo();
        updatePlayState();
    }

    public final void updateResInfo() {
        ResVo resVo = SgPlayerManager.getInstance().currentRes;
        if (resVo != null) {
            String artistName = resVo.artistName;
            String title = resVo.name;
            // A trailing artist name is cut from the title: name "SongSinger" with artistName
            // "Singer" becomes "Song" and displays "Song--Singer". An empty artist leaves the
            // title whole, because lastIndexOf("") returns the title length.
            if (!TextUtils.isEmpty(title) && artistName != null && title.endsWith(artistName)) {
                title = title.substring(0, title.lastIndexOf(artistName));
            }
            if (nameView != null) {
                nameView.setText(title + "--" + artistName);
                nameView.setFocus(true);
            }
            // Called whether or not nameView exists, so subclasses see the artist of each new
            // track.
            onArtistChanged(artistName);
            String img = resVo.getImg();
            if (coverView != null) {
                // Without an image URL the cover falls back to a bundled drawable; otherwise Glide
                // loads the URL.
                if (TextUtils.isEmpty(img)) {
                    coverView.setImageResource(R.drawable.bottom_mid_bg);
                } else {
                    GlideUtils.loadUrl(img, coverView);
                }
            }
        }
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    public void onArtistChanged(String artistName) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerCompleteEvent(AudioPlayerComplete paramAudioCompleteEvent) {
        // Completion, error, load-end and load-progress events are only logged here.
        LogUtils2.debug("onAudioPlayerCompleteEvent " + paramAudioCompleteEvent.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerErrorEvent(AudioPlayerError paramAudioErrorEvent) {
        LogUtils2.debug("onAudioPlayerErrorEvent " + paramAudioErrorEvent.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerInfoEvent(AudioPlayerInfo paramAudioInfoEvent) {
        // Position info goes through handlePlayerInfo, which ignores a null infoBean.
        handlePlayerInfo(paramAudioInfoEvent.infoBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerLoadEndEvent(AudioPlayerLoadEnd paramAudioLoadEndEvent) {
        LogUtils2.debug("onAudioPlayerLoadEndEvent " + paramAudioLoadEndEvent.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerLoadProgressEvent(AudioPlayerLoadProgress paramAudioLoadProgressEvent) {
        LogUtils2.debug("onAudioPlayerLoadProgressEvent " + paramAudioLoadProgressEvent.toString());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onCoverClick(View paramView) {
        openActivity(new Intent(activity, AudioPlayActivity.class));
    }

    private void onPreClick(View paramView) {
        // Previous, next and toggle all delegate to the manager with the activity, so the queue
        // and the play state stay owned by SgPlayerManager.
        SgPlayerManager.getInstance().previous(activity);
    }

    private void onNextFrameClick(View paramView) {
        playNext();
    }

    public final void playNext() {
        SgPlayerManager.getInstance().next(activity);
    }

    private void onNextClick(View paramView) {
        playNext();
    }

    private void onPlayClick(View paramView) {
        togglePlay();
    }

    private void onPlayFrameClick(View paramView) {
        togglePlay();
    }

    public final void togglePlay() {
        SgPlayerManager.getInstance().togglePlay(activity);
    }

    private void onPlayListClick(View paramView) {
        DialogShower.showPlayListDialog(activity);
    }

    public final void updateDuration() {
        //如果播放器为空的话，直接返回
        if (SgPlayerManager.getInstance().getPlayer() == null) {
            return;
        }
        //刷新分钟：秒数
        if (totalTimeView != null) {
            totalTimeView.setText(TimeFormater.formatMs(SgPlayerManager.getInstance().getPlayer().getDuration()));
        }
        //刷新进度条 相应的最大值也需要更改。
        if (progressBar != null) {
            progressBar.setMax((int) SgPlayerManager.getInstance().getPlayer().getDuration());
        }
        //记录duration
        SgPlayerManager.getInstance().setDuration((int) SgPlayerManager.getInstance().getPlayer().getDuration());

    }

    public int getPauseIconRes() {
        return R.drawable.sg_image_play_pause;
    }
}
