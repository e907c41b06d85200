/*
 * Drives the player screen for the audio item held in SgPlayerManager. It shows the item's name,
 * artist and like state, spins a disc image and swings a pointer image to follow the player state,
 * and wires the share, like, download, timer and back taps. EventBus events drive updates: a
 * resource change re-reads the item, a state change calls syncPlayState, and a NameRatioPair for
 * the current play URL at ratio 1 shows a download toast. The animations are built on first use,
 * reused, and cancelled in onDestroy.
 */
package com.cj.sg.opera.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import account.AppState;

import app.common.DialogShower;
import com.cj.sg.opera.event.AudioPlayerChangeRes;
import app.event.NameRatioPair;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerState;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.freevip.FreeTipsFragmentDialog;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelResponse;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.TaskManager;
import com.dr.iptv.msg.res.base.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayActivity extends BaseSGActivity {

    public ImageView likeImage;
    public ImageView pointImage;
    public ImageView circleImage;
    public SgTextView likeText;
    public SgTextView nameText;
    public SgTextView artistNameText;
    public ImageView shareImage;
    public ImageView backImage;
    /**
     * Created on the first start and reused after that, so later starts resume from the angle
     * where it was paused.
     */
    public ObjectAnimator circleAnimator;
    public LinearLayout downloadLayout;
    public RotateAnimation pointRotateForward;//指针转到 -36 度
    public RotateAnimation pointRotateBack;//指针转回 0 度
    public RotateAnimation pointRotateQuick;//指针快速转到 -36 度
    /**
     * True while the pointer sits at 0 degrees. The forward and quick swings run only when it is
     * true, and the back swing only when it is false, so repeated state events never replay the
     * same swing.
     */
    public boolean pointAtRest = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_audio;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Views are bound in onCreate instead, after super.onCreate.
     */
    @Override
    public void initViews() {
    }

    private void onShareClick(View view) {
        // The shared item is the player's current one; when there is none, null is passed to the
        // dialog.
        ResVo resVo = SgPlayerManager.getInstance().currentRes;
        // resType is set to 2 on the shared object itself before it reaches the share dialog.
        if (resVo != null)
            resVo.setResType(2);
        DialogShower.showShareDialog(context, resVo);
    }

    /*点击喜欢按钮*/
    private void onLikeClick(View view) {
        // Each flag is set when an add or delete request is sent and cleared in onRequestSuccess, so
        // taps are ignored while either request is pending.
        if (TaskManager.getInstance().hasRequested || TaskManager.getInstance().hasShownTip) {
            return;
        }
        if (SgPlayerManager.getInstance().currentRes != null) {
            // The flag is flipped locally before the request returns, so the refreshAudioInfo call
            // at the end shows the new icon at once. Flag 1 leads to removal, and any other value
            // leads to adding.
            if (SgPlayerManager.getInstance().currentRes.flag == 1) {
                SgPlayerManager.getInstance().currentRes.flag = 0;
                // Both favorite calls pass resource type 2.
                removeFromFavorite(SgPlayerManager.getInstance().currentRes, 2);
            } else {
                if (TaskManager.getInstance().hasShownTip) {
                    return;
                }
                SgPlayerManager.getInstance().currentRes.flag = 1;
                addToFavorite(SgPlayerManager.getInstance().currentRes, 2);
            }
            refreshAudioInfo();
        }
    }

    public void addToFavorite(ResVo resVo, int resType) {
        if (TaskManager.getInstance().hasShownTip) {
            return;
        }
        // Set before the request so a second tap during the round trip returns early;
        // onRequestSuccess clears it when the add response arrives.
        TaskManager.getInstance().hasShownTip = true;
        UserStoreAddRequest request = new UserStoreAddRequest();
        request.resType = resType;
        // getUserInfo() must return non-null here, since its id is read directly.
        request.userId = AppState.getInstance().getUserInfo().getUserId();
        request.resCode = resVo.code;
        requestWithParams("user/store/add/res", request, UserStoreAddResponse.class);
        // TaskManager is told the task is finished as soon as the request is sent, not when the
        // response arrives.
        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.SHARE.getType(), resVo.code);
    }

    public void removeFromFavorite(ResVo resVo, int resType) {
        // Cleared again when a UserStoreDelResponse arrives in onRequestSuccess.
        TaskManager.getInstance().hasRequested = true;
        UserStoreDelRequest request = new UserStoreDelRequest();
        request.resType = resType;
        request.userId = AppState.getInstance().getUserInfo().getUserId();
        // The delete request takes an array of codes, and only the current item's code is sent.
        request.codes = new String[]{resVo.code};
        requestWithParams("user/store/del/res", request, UserStoreDelResponse.class);
    }

    public final void syncPlayState() {
        // 播放状态为 3 时唱片转动、指针转回
        if (SgPlayerManager.getInstance().getPlayerState() == 3) {
            startCircleRotation();
            rotatePointBack();
        } else {
            // Any state other than 3 pauses the disc at its current angle and swings the pointer
            // to -36 degrees, unless it is already there.
            pauseCircleRotation();
            rotatePointForward();
        }
    }

    /*开始旋转唱片(头暂停的地方开始)*/
    public final void startCircleRotation() {
        if (circleAnimator == null) {
            // Going from 0 to 360 degrees over 15000 ms, with a linear interpolator and infinite
            // RESTART repeats, gives one steady turn every 15 seconds.
            circleAnimator = ObjectAnimator.ofFloat(circleImage, "rotation", 0f, 360f);
            // 设置动画的重复模式
            circleAnimator.setRepeatMode(ValueAnimator.RESTART);
            // 设置匀速插值器
            circleAnimator.setInterpolator(new LinearInterpolator());
            // 设置动画的重复次数（-1表示无限循环）
            circleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // 设置动画持续时间
            circleAnimator.setDuration(15000L);
            // 开始动画
            circleAnimator.start();
        } else {
            // resume() continues a paused animator from where it stopped and has no effect on one
            // that is not paused.
            circleAnimator.resume();
        }
    }

    public final void refreshAudioInfo() {
        if (null != SgPlayerManager.getInstance().currentRes){
            if (null != nameText) {
                nameText.setFocus(true);
                String name = SgPlayerManager.getInstance().currentRes.name;
                // The name is repeated three times in the text, so a name "AB" shows as "ABABAB".
                nameText.setText(name + name + name);

            }
            if (null != artistNameText) {
                artistNameText.setText(SgPlayerManager.getInstance().currentRes.artistName);
            }

            // Flag 1 shows the sg_image_save drawable; any other value shows sg_image_audio_love.
            if (SgPlayerManager.getInstance().currentRes.flag == 1) {
                likeImage.setBackgroundResource(R.drawable.sg_image_save);
            } else {
                likeImage.setBackgroundResource(R.drawable.sg_image_audio_love);
            }
        }


    }

    public final void resetPointIfIdle() {
        // Called once from onCreate. When the player is not in state 3, the pointer jumps to -36
        // degrees in 10 ms, so the screen opens with it already lifted. The syncPlayState call
        // that follows then finds pointAtRest false and skips the slow forward swing.
        if (SgPlayerManager.getInstance().getPlayerState() != 3) {
            rotatePointQuick();
        }
    }

    public final void rotatePointForward() {
        if (!pointAtRest) {
            return;
        }
        if (pointRotateForward == null) {
            // The pivot is 10% across and 10% down the pointer image itself; the 400 ms swing
            // speeds up toward its end.
            pointRotateForward = new RotateAnimation(0, -36f, RotateAnimation.RELATIVE_TO_SELF, 0.10f, RotateAnimation.RELATIVE_TO_SELF, 0.10f);
            // Without fillAfter, a view animation snaps back to the view's original angle when it
            // ends, so the pointer would return to 0 degrees.
            pointRotateForward.setFillAfter(true);
            pointRotateForward.setDuration(400);
            pointRotateForward.setInterpolator(new AccelerateInterpolator());
        }
        pointAtRest = false;
        pointImage.startAnimation(pointRotateForward);
        pointRotateForward.start();

    }

    public final void rotatePointBack() {
        if (pointAtRest) {
            return;
        }
        if (pointRotateBack == null) {
            // Mirrors the forward swing, going from -36 back to 0 degrees around the same pivot
            // over the same 400 ms.
            pointRotateBack = new RotateAnimation(-36, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.1f, RotateAnimation.RELATIVE_TO_SELF, 0.1f);
            pointRotateBack.setFillAfter(true);
            pointRotateBack.setDuration(400);
            pointRotateBack.setInterpolator(new AccelerateInterpolator());
        }
        pointAtRest = true;

        pointImage.startAnimation(pointRotateBack);
        pointRotateBack.start();
    }

    public final void rotatePointQuick() {
        if (!pointAtRest) {
            return;
        }
        if (pointRotateQuick == null) {
            // Follows the same path as the forward swing but lasts only 10 ms, so it reads as an
            // instant jump.
            pointRotateQuick = new RotateAnimation(0, -36, RotateAnimation.RELATIVE_TO_SELF, 0.1f, RotateAnimation.RELATIVE_TO_SELF, 0.1f);
            pointRotateQuick.setFillAfter(true);
            pointRotateQuick.setDuration(10);
            pointRotateQuick.setInterpolator(new AccelerateInterpolator());
        }
        pointAtRest = false;
        pointImage.startAnimation(pointRotateQuick);
        pointRotateQuick.start();
    }

    /*暂停旋转唱片(头提起)*/
    public final void pauseCircleRotation() {
        // There is nothing to pause before the first start, because the animator is only created
        // in startCircleRotation.
        if (circleAnimator != null) {
            circleAnimator.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerChangeResEvent(AudioPlayerChangeRes event) {
        LogUtils2.log("onAudioPlayerInfoEvent " + event.toString());
        refreshAudioInfo();
        // No callback is passed here, unlike the back button.
        FreeTipsFragmentDialog.showIfEligible(getSupportFragmentManager(),null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayerStateEvent(AudioPlayerState event) {
        LogUtils2.log("onAudioPlayerStateEvent " + event.toString());
        syncPlayState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the EventBus subscribers below, so player events can update this screen.
        registerEventBus();

        likeImage = findView(R.id.imageLike);
        likeText = findView(R.id.txtLike);
        nameText = findView(R.id.txtName);
        artistNameText = findView(R.id.txtArtistName);
        circleImage = findView(R.id.imageAudioCircle);
        pointImage = findView(R.id.imageAudioPoint);
        shareImage = findView(R.id.imageShare);
        backImage = findView(R.id.imageBack);
        downloadLayout = findView(R.id.layoutDownLoad);

        downloadLayout.setOnClickListener(this::onDownloadClick);
        shareImage.setOnClickListener(this::onShareClick);
        backImage.setOnClickListener(this::onBackClick);

        findView(R.id.layoutLike, this::onLikeClick);
        findView(R.id.layoutPlayTogether, this::onPlayTogetherClick);

        // The order matters: text and icon first, then the idle pointer jump, then syncPlayState
        // to spin or pause the disc.
        refreshAudioInfo();
        resetPointIfIdle();
        syncPlayState();
    }

    @Override
    public void onDestroy() {
        // An infinitely repeating ObjectAnimator keeps running until cancelled, so every animation
        // is stopped and dropped before the activity is torn down.
        if (circleAnimator != null) {
            circleAnimator.cancel();
            circleAnimator = null;
        }
        if (pointRotateForward != null) {
            pointRotateForward.cancel();
            pointRotateForward = null;
        }
        if (pointRotateBack != null) {
            pointRotateBack.cancel();
            pointRotateBack = null;
        }
        if (pointRotateQuick != null) {
            pointRotateQuick.cancel();
            pointRotateQuick = null;
        }
        super.onDestroy();
    }

    @Override
    public <T extends Response> void onRequestSuccess(T response) {
        // Null responses are ignored, and so are response types other than add and delete.
        if (response == null) {
            return;
        }
        if (response instanceof UserStoreAddResponse) {
            // Clears the flag set in addToFavorite; the delete branch clears the flag set in
            // removeFromFavorite.
            TaskManager.getInstance().hasShownTip = false;
            showToast("已添加到我的喜欢");
        } else if (response instanceof UserStoreDelResponse) {
            TaskManager.getInstance().hasRequested = false;
            showToast("已取消喜欢");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(final NameRatioPair pair) {
        if (SgPlayerManager.getInstance().currentRes != null
                && pair.name.equals(SgPlayerManager.getInstance().currentRes.getPlayUrl()) && pair.ratio == 1) {
            showToast("已完成下载");
        }
    }


    private void onDownloadClick(View view) {
        // Delegates the download to SgPlayerManager with this activity's context.
        SgPlayerManager.getInstance().downloadCurrent(context);
    }

    private void onBackClick(View view) {
        // closeActivity is passed as the callback, so the activity finishes only when
        // showIfEligible invokes it.
        FreeTipsFragmentDialog.showIfEligible(getSupportFragmentManager(), this::closeActivity);

    }

    private void closeActivity(){
        finish();
    }

    private void onPlayTogetherClick(View view) {
        // Opens the timing settings dialog; nothing on this screen changes.
        DialogShower.showTimingSettingDialog(context);
    }
}
