/*
 * Ties an ad detail presenter to host lifecycle events. It pauses and resumes the presenter's
 * video, shake hint and countdown, and judges whether a deeplink jump worked. The presenter's
 * deeplinkActive flag carries state between callbacks. If the host stops while the flag is set,
 * the jump counts as a success and the background start time is stored in the shared tracker. If
 * the host resumes with the flag still set, the jump counts as a failure and the landing URL is
 * opened instead. onStart later reads the tracker to report how long the user was away.
 */
package com.zj.ada.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.deeplink.BackgroundTimeTracker;
import com.zj.ada.deeplink.DeeplinkHandler;
import com.zj.ada.deeplink.EventTracker;
import com.zj.ada.detail.AdDetailPresenter;
import com.zj.ada.detail.AdDetailPresenter.DetailFragmentCallback;
import com.zj.ada.init.AdDetailLauncher;

public class DeepLinkFragment extends Fragment {
    /**
     * Must hold a DetailFragmentCallback, because every lifecycle method casts it. When it is
     * null, each method does nothing beyond its super call.
     */
    public FragmentLifecycleCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        DetailFragmentCallback l = (DetailFragmentCallback) callback;
        if (l != null) {
            try {
                // The presenter is marked paused before any view is touched, so its state is set
                // even if a later view call throws.
                AdDetailPresenter.setPaused(l.presenter, true);

                if (l.presenter.videoView != null) {
                    l.presenter.videoView.pause(false);
                }

                if (l.presenter.shakeHintView != null) {
                    l.presenter.shakeHintView.stopShakeAnimation();
                }

                if (l.presenter.countdown != null) {
                    l.presenter.countdown.pause();
                }
            } catch (Throwable e) {
                LogUtils2.logErrorToAll(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DetailFragmentCallback l = (DetailFragmentCallback) callback;
        if (l != null) {
            try {
                // Reaching here with the flag still set means onStop has not run since the click,
                // so the host never left the foreground and the jump is treated as failed.
                if (l.presenter.deeplinkActive) {// 点击deeplink且失败没有成功
                    // The flag is cleared before reporting, so a repeated resume cannot report the
                    // same failure twice.
                    AdDetailPresenter.setDeeplinkActive(l.presenter, false);
                    DeeplinkHandler deeplinkHandler = DeeplinkHandler.DeeplinkHandlerHolder.INSTANCE;
                    deeplinkHandler.reportDeeplink("DEEPLINK_FAIL", l.presenter.adBean, l.presenter.deepLink, l.presenter.adId, l.presenter.adToken);
                    // 使用landingURL重新处理跳转
                    deeplinkHandler.openLandingUrl(l.presenter.landingUrl, l.presenter.adBean, null);
                }
                if (l.presenter.videoView != null) {
                    if (l.presenter.videoView.needResume) {
                        l.presenter.videoView.resume();
                    }
                }

                if (l.presenter.shakeHintView != null) {
                    l.presenter.shakeHintView.setShakeAnimatorDisListener();
                }

                if (l.presenter.countdown != null) {
                    l.presenter.countdown.resume();
                }
            } catch (Throwable e) {
                LogUtils2.logErrorToAll(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DetailFragmentCallback l = (DetailFragmentCallback) callback;
        if (l != null) {
            try {
                // A value other than -1 means onStop recorded a background start. The duration is
                // then sent to the first ad's deeplinkEnd URL, when present, and reported as
                // sdk_dp_reception.
                long dpTime = BackgroundTimeTracker.DeeplinkClockHolder.INSTANCE.getDuration();
                if (dpTime != -1) {
                    LogUtils2.getTimberWithTag().d("dp background duration:" + dpTime);
                    if (AdUtils2.hasAdBean(l.presenter.adBean) && AdUtils2.isNotBlank(l.presenter.adBean.adList.get(0).tracking.deeplinkEnd)) {
                        EventTracker.track("DEEPLINK_END", l.presenter.sourceTag, l.presenter.adBean.adList.get(0).tracking.deeplinkEnd);
                    }
                    StatisticsImpl.InstanceHolder.INSTANCE.report("sdk_dp_reception", new EventPayload().setEventTime(l.presenter.adId, l.presenter.adToken, dpTime));
                } else {
                    LogUtils2.getTimberWithTag().d("no dp start");
                }
            } catch (Throwable e) {
                LogUtils2.logErrorToAll(e);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DetailFragmentCallback l = (DetailFragmentCallback) callback;
        if (l != null) {
            try {
                // Stopping while the flag is set is taken to mean the deeplink target came to the
                // front, so the jump counts as a success.
                if (l.presenter.deeplinkActive) {// 点击deeplink且成功
                    // Clearing the flag here is what keeps the later onResume from reporting a
                    // failure for the same click.
                    AdDetailPresenter.setDeeplinkActive(l.presenter, false);

                    LogUtils2.getTimberWithTag().d("deeplink background start");
                    if (AdUtils2.hasAdBean(l.presenter.adBean) && AdUtils2.isNotBlank(l.presenter.adBean.adList.get(0).tracking.deeplinkStart)) {
                        EventTracker.track("DEEPLINK_START", l.presenter.sourceTag, l.presenter.adBean.adList.get(0).tracking.deeplinkStart);
                    }
                    // onStart reads this timestamp through getDuration to get the background time.
                    BackgroundTimeTracker.DeeplinkClockHolder.INSTANCE.startTime = System.currentTimeMillis();//记录跳转成功时间

                    StatisticsImpl.InstanceHolder.INSTANCE.report("sdk_dp_background",
                            new EventPayload().setEventTime(l.presenter.adId, l.presenter.adToken, 0L));

                    AdUtils2.log(l.presenter.adId, "deeplink success");
                    DeeplinkHandler deeplinkHandler = DeeplinkHandler.DeeplinkHandlerHolder.INSTANCE;
                    deeplinkHandler.reportDeeplink("DEEPLINK_SUCCESS", l.presenter.adBean, l.presenter.deepLink, l.presenter.adId, l.presenter.adToken);
                }
            } catch (Throwable e) {
                LogUtils2.logErrorToAll(e);
            }
        }
    }

    /**
     * 全屏视频返回后恢复播放进度
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DetailFragmentCallback l = (DetailFragmentCallback) callback;
        if (l != null) {
            // The video moves only for a RESULT_OK answer to request code 2599 that carries data.
            // The position extra defaults to 0, so a missing extra seeks to the start.
            if (requestCode == 2599 && resultCode == Activity.RESULT_OK && data != null) {
                int currentPosition = data.getIntExtra("currentPosition", 0);
                if (l.presenter.videoView != null) {
                    // The position is stored on the view even when mediaPlayer is null, in which
                    // case no seek happens.
                    l.presenter.videoView.currentPosition = currentPosition;
                    if (l.presenter.videoView.mediaPlayer != null) {
                        l.presenter.videoView.mediaPlayer.seekTo(currentPosition);
                    }
                    l.presenter.videoView.play();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DetailFragmentCallback l = (DetailFragmentCallback) callback;
        if (l != null) {
            // With a closer, which must be an AdDetailLauncher.AdDetailOwner, the launcher's close
            // does the teardown; otherwise the presenter releases itself. Unlike the other
            // callbacks, this one has no catch.
            if (l.presenter.closer != null) {
                ((AdDetailLauncher.AdDetailOwner) l.presenter.closer).launcher.close();
            } else {
                l.presenter.release();
            }
        }
    }
}
