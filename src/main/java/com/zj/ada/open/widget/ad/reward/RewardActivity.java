/*
 * Runs a full-screen rewarded ad page. It reads the ad, slot config and click macro data from the
 * launching Intent, builds the countdowns, video, sound toggle, interaction widget and optional
 * red packet rain, and reports show, click, video progress and close events both to tracker URLs
 * and to the host through local broadcasts. The skip view always counts the play time, and a
 * separate prompt view counts a shorter reward delay when one is configured; whichever grants the
 * reward also allows closing. Clicks are accepted only after the first frame is drawn, and each
 * one is handed to the shared deeplink handler, with a 500 ms retry when no pause follows. When
 * play ends and the ad carries full app details, the video area is frozen and a download panel is
 * shown, while lifecycle callbacks pause, resume and finally release every moving part and track
 * deeplink round trips across stop and start.
 */
package com.zj.ada.open.widget.ad.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zj.ada.ads.AbstractAdAdapter;
import com.zj.ada.ads.AdConfigUtils;
import com.zj.ada.ads.AdUtils2;
import com.zj.ada.ads.DownloadProgressListener;
import com.zj.ada.ads.EventPayload;
import com.zj.ada.ads.InstallClickListener;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.PermissionPageClickListener;
import com.zj.ada.ads.PlacementSpec;
import com.zj.ada.ads.PrivacyPageClickListener;
import com.zj.ada.ads.RedPacketInfo;
import com.zj.ada.ads.RewardCloseClickListener;
import com.zj.ada.ads.RewardCountdown;
import com.zj.ada.ads.RewardDownloadCallback;
import com.zj.ada.ads.RewardTouchListener;
import com.zj.ada.ads.ScreenUtils;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.deeplink.BackgroundTimeTracker;
import com.zj.ada.deeplink.CacheManager;
import com.zj.ada.deeplink.CountdownConfig;
import com.zj.ada.deeplink.DeeplinkHandler;
import com.zj.ada.deeplink.EventTracker;
import com.zj.ada.deeplink.FileCache;
import com.zj.ada.download.DownloadProgressReceiver;
import com.zj.ada.download.PackageReceiverRegistrar;
import com.zj.ada.interaction.SensorRegistry;
import com.zj.ada.interaction.ShakeDetector;
import com.zj.ada.interaction.SlideTouchListener;
import com.zj.ada.model.AdResponse;
import com.zj.ada.model.ClickInfo;
import com.zj.ada.open.widget.DetainmentDialog;
import com.zj.ada.open.widget.FeedbackDialog;
import com.zj.ada.open.widget.StarsProgressButton;
import com.zj.ada.open.widget.StarsRotateView;
import com.zj.ada.open.widget.StarsShakeView;
import com.zj.ada.open.widget.StarsSkipView;
import com.zj.ada.open.widget.StarsSlideView;
import com.zj.ada.open.widget.redpack.StarsRedPacketRainView;
import com.zj.ada.open.widget.video.StarsVideoView;
import com.zj.ada.stu.database.AdDatabase;

import java.io.File;

/**
 * Fields are public, and several are written by static helpers below that take the activity as a
 * parameter, so page state is shared between the instance methods and those static code paths.
 */
public class RewardActivity extends Activity {

    public static final int DEFAULT_CLICK_TYPE = 0;

    /**
     * Main-thread handler used for the delayed click retry; onDestroy clears its queue and nulls
     * it, so a retry still waiting when the page is destroyed never runs.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public String uuid;
    public long slotId;
    public long mediaId;
    public AdResponse adResponse;
    public AdResponse.Ad.AppInfo appInfo;
    public ConstraintLayout rootLayout;
    public StarsVideoView videoView;
    public int videoType;
    public ImageView backgroundImageView;
    /**
     * Press and release coordinates copied into the click macro data when a click is tracked;
     * sensor triggers reset all four to zero, and a red packet tap sets both pairs to the tap
     * point.
     */
    public float touchDownX, touchDownY, touchUpX, touchUpY;
    public StarsSkipView skipView;
    public StarsSkipView promptView;
    public View feedbackView;
    /**
     * Set true by every pause and false just before a click is handed off; the 500 ms check after
     * a click reads it to tell whether the jump actually left the page.
     */
    public boolean pausedByLifecycle = false;
    /**
     * Becomes true once the player reports completion; while true, every video tracker call in
     * this class is skipped, including the completion check in showDownloadPanel.
     */
    public boolean adBusy = false;
    /**
     * True once the reward has been granted by either countdown; from then on the skip area closes
     * the page instead of opening the leave dialog.
     */
    public boolean closeAllowed;
    /**
     * True only when a reward delay shorter than the play countdown is configured; it decides
     * whether the prompt view is used and which remainder the leave dialog shows.
     */
    public boolean hasCloseCountdown;
    /**
     * Set on the first drawn frame by onRewardShown; onRewardClick ignores every click until then.
     */
    public boolean rewardShown;
    /**
     * Records that at least one click happened, so the host click callback can be limited to the
     * first click.
     */
    public boolean clicked;
    public String chargeText;
    public String dspType;
    /**
     * Once true, pause and resume leave the countdowns, video, animations and sensor alone,
     * because the download panel has taken over the screen.
     */
    public boolean downloadPanelShown;
    /**
     * Whether the app icon bytes are in the file cache; read only when the download panel is
     * built.
     */
    public boolean iconCached;
    public boolean installed;
    /**
     * Written by the deeplink handler's state listener; onStop treats it as a successful jump and
     * onResume as a failed one, and whichever runs first clears it.
     */
    public boolean deeplinkPending = false;
    /**
     * Countdown started after the impression and cancelled for good by the first click; otherwise
     * paused and resumed along with the page.
     */
    public CountdownConfig countdown;
    /**
     * Live only until its first trigger, which stops and nulls it, so a shake or rotation counts
     * once.
     */
    public ShakeDetector sensorDetector;
    public ConfigBean.SlotConfigBean slotConfig;
    public StarsShakeView shakeView;
    public StarsRotateView rotateView;
    public StarsSlideView slideView;
    public StarsProgressButton downloadButton;
    public PackageReceiverRegistrar packageReceiver;
    public DownloadProgressReceiver downloadReceiver;
    /**
     * Download record for the advertised app, loaded or created in showDownloadPanel and also
     * handed to the deeplink handler as its task.
     */
    public PlacementSpec downloadSpec;
    public CacheManager.CacheCallback videoCacheCallback;
    public CacheManager.CacheCallback redPacketCacheCallback;
    public CacheManager.AdLoadCallback rewardDownloadCallback;
    public ClickInfo clickInfo;
    public StarsRedPacketRainView redPacketRainView;
    /**
     * Image URL for the red packets from the ad's interaction block; null or empty means the rain
     * keeps its default image.
     */
    public String redPacketUrl;

    /**
     * Checks a stored download record against the file system: a record whose file is gone is
     * removed from the database and dropped, and a record with width 0 has its progress rebuilt
     * from the current file size. Returns null for a null record, an empty path or any thrown
     * error.
     */
    public final PlacementSpec validateDownloadFile(PlacementSpec spec) {
        try {
            if (spec != null && !TextUtils.isEmpty(spec.name)) {
                File file = new File(spec.name);
                if (!file.exists()) {
                    AdDatabase.InstanceHolder.INSTANCE.deleteDownloadByPath(spec.name);
                    return null;
                }
                // Example of the rebuild: a 40000 byte file with endTime 200000 gives startTime
                // 40000, height 40000 * 100 / 200000 = 20 and width 1.
                if (spec.width == 0) {
                    long length = file.length();
                    long total = spec.endTime;
                    spec.width = 1;
                    spec.startTime = length;
                    spec.height = (int) (length * 100L / total);
                }
                return spec;
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
        return null;
    }

    /**
     * Builds the whole ad screen in one pass: resolves interaction settings from the ad or the
     * slot, derives both countdowns and the click style, wires the video trackers and every touch
     * and click path, then starts the play countdown and the video. Any exception abandons the ad
     * with an error callback and closes the page.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        try {
            downloadReceiver = new DownloadProgressReceiver();
            // Registered before anything else so download progress broadcasts can reach the panel
            // built later; onDestroy unregisters the same receiver.
            IntentFilter filter = new IntentFilter("com.zjadc_s.open.DOWNLOAD_ACTION");
            LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
            int shakeSensitivity = 0, rotateSensitivity = 0, disruptive = 0, soundMode = 0,
                    countdownTime = 0, fullScreenClick = 0, reverseClick = 0, minSlideDistance = 0;
            // Settings from the ad's own interaction block win over the slot config; only this
            // branch can set reverseClick, so click types 3, 6 and 9 need an interaction block.
            if (AdUtils2.hasInteraction(adResponse)) {
                AdResponse.Ad.InteractionConfig interaction = adResponse.ads.get(0).interaction;
                shakeSensitivity = interaction.shakeSensitivity;
                rotateSensitivity = interaction.rotateSensitivity;
                minSlideDistance = interaction.minSlideDistance;
                // In both branches soundMode 0 means sound on and 1 means muted; it drives the
                // player mute state and the sound icon below.
                soundMode = interaction.videoSound ? 0 : 1;
                countdownTime = interaction.closeCountdown;
                hasCloseCountdown = countdownTime != 0;
                fullScreenClick = interaction.fullScreenClick ? 1 : 0;
                reverseClick = interaction.redPacketRain ? 1 : 0;
                disruptive = interaction.countdown;
            } else {
                shakeSensitivity = slotConfig.getShakeSensitivity();
                rotateSensitivity = slotConfig.getShakeSensitivity();
                minSlideDistance = slotConfig.getMinSlideDistance();
                soundMode = slotConfig.getVideoSound() == 0 ? 1 : 0;
                hasCloseCountdown = slotConfig.getCloseCountdown() != 0;
                countdownTime = slotConfig.getCloseCountdown();
                fullScreenClick = slotConfig.getFullScreenClick() == 1 ? 1 : 0;
                disruptive = slotConfig.getCountdown();
            }
            int cfg = 0;
            // cfg is the first video's duration, left at 0 when the ad has no video material, and
            // is measured in the same unit as the countdowns.
            if (AdUtils2.hasVideoMaterial(adResponse)) {
                cfg = adResponse.ads.get(0).materials.media.videos.get(0).duration;
            }
            // Play countdown length: the shorter of video duration and configured countdown when
            // both are set, whichever one is set otherwise, and 15 when neither is. Examples: 30
            // and 20 give 20, 0 and 10 give 10, 30 and 0 give 30, 0 and 0 give 15.
            disruptive = cfg == 0 && disruptive == 0 ? 15 : (cfg == 0 ? disruptive : (disruptive == 0 ? cfg : Math.min(cfg, disruptive)));
            // A reward delay not shorter than the play countdown could never finish first, so it
            // is dropped and the play countdown grants the reward instead; example: a delay of 20
            // against a play length of 15 clears hasCloseCountdown.
            if (countdownTime >= disruptive) {
                this.hasCloseCountdown = false;
            }
            // 1-3 shake, 4-6 rotate, 7 slide, 8 full screen click; 3, 6 and 9 also show the red packet rain
            int clickType = DEFAULT_CLICK_TYPE;
            // Shake wins over rotate and rotate over slide; example: shake sensitivity 5 with no
            // full-screen flag but red packet rain set gives 3, and with nothing set the type
            // stays 0, the plain tap bar.
            if (shakeSensitivity != 0) {
                if (fullScreenClick == 1) {
                    clickType = 1;
                } else if (reverseClick == 1) {
                    clickType = 3;
                } else {
                    clickType = 2;
                }
            } else if (rotateSensitivity != 0) {
                if (fullScreenClick == 1) {
                    clickType = 4;
                } else if (reverseClick == 1) {
                    clickType = 6;
                } else {
                    clickType = 5;
                }
            } else if (minSlideDistance != 0) {
                clickType = 7;
            } else if (fullScreenClick == 1) {
                clickType = 8;
            } else if (reverseClick == 1) {
                clickType = 9;
            }
            // Views are found by resource name at runtime; if the layout lacks one of these ids
            // the lookup returns null and the first use throws into the catch below, which closes
            // the page.
            skipView = findViewById(getResources().getIdentifier("zjadc_s_reward_skip_view", "id", getPackageName()));
            feedbackView = findViewById(getResources().getIdentifier("zjadc_s_reward_btn_feedback", "id", getPackageName()));
            skipView.setAfterTimer("s");
            // With a reward delay, the skip view only counts play time while the prompt view
            // counts the delay and grants the reward; without one, the skip view does both jobs.
            if (hasCloseCountdown) {
                skipView.setSkipText("跳过");
                promptView = findViewById(getResources().getIdentifier("zjadc_s_reward_prompt_view", "id", getPackageName()));
                promptView.setAfterTimer("s后可领取奖励");
                promptView.skipTextView.setVisibility(View.GONE);
                promptView.dividerView.setVisibility(View.GONE);
                promptView.setCallback(new StarsSkipView.Callback() {
                    // The prompt view's skip label stays hidden until the view itself asks for it,
                    // and then takes the prompt view's own visibility.
                    @Override
                    public void onShowSkip() {
                        if (promptView != null) {
                            promptView.skipTextView.setVisibility(View.VISIBLE);
                            promptView.dividerView.setVisibility(promptView.getVisibility());
                        }
                    }

                    // Grants the reward: allows closing, tells the host the reward arrived with
                    // the only non-null valid value, and swaps the countdown for a granted
                    // message.
                    @Override
                    public void onTimeUp() {
                        try {
                            if (promptView != null) {
                                closeAllowed = true;
                                sendCallback("onRewardArrived", "true");
                                promptView.setDownTimeText("奖励已发放");
                            }
                        } catch (Throwable t) {
                            LogUtils2.logErrorToAll(t);
                        }
                    }
                });
                promptView.setVisibility(View.VISIBLE);
                promptView.setDownTime(countdownTime);
                promptView.start();
            } else {
                skipView.setSkipText("关闭");
            }
            // Copied into an effectively final local so the countdown callback can pass the play
            // length to showDownloadPanel.
            int finalDisruptive = disruptive;
            skipView.setCallback(new StarsSkipView.Callback() {
                @Override
                public void onShowSkip() {
                    if (skipView != null) {
                        skipView.skipTextView.setVisibility(View.VISIBLE);
                        skipView.dividerView.setVisibility(skipView.getVisibility());
                    }
                }

                // End of the play countdown: reports video completion, grants the reward here only
                // when no prompt view exists, hides the timer and opens the download panel when
                // the app details allow it.
                @Override
                public void onTimeUp() {
                    try {
                        sendCallback("onVideoComplete", null);
                        if (promptView == null) {
                            sendCallback("onRewardArrived", "true");
                        }
                        skipView.timeView.setVisibility(View.GONE);
                        skipView.dividerView.setVisibility(View.GONE);
                        closeAllowed = true;
                        showDownloadPanel(RewardActivity.this, finalDisruptive);
                    } catch (Throwable t) {
                        LogUtils2.logErrorToAll(t);
                    }
                }
            });
            // Only the length is set here; the countdown starts near the end of setup, after every
            // click target is in place.
            skipView.setDownTime(disruptive);

            // The video view is set up only when the first video has a URL; otherwise videoView
            // stays null and later code treats the ad as image only.
            if (AdUtils2.hasVideoMaterial(adResponse) && !TextUtils.isEmpty(adResponse.ads.get(0).materials.media.videos.get(0).url)) {
                AdResponse.Ad.AdMaterials.MediaMaterials.VideoMaterial videoMaterial = adResponse.ads.get(0).materials.media.videos.get(0);
                videoView = findViewById(getResources().getIdentifier("zjadc_s_reward_video", "id", getPackageName()));
                videoView.setVisibility(View.VISIBLE);
                videoView.setDataSource(videoType, FileCache.FileCacheHolder.instance.getCachePath(videoMaterial.url), videoMaterial.url);
                videoView.setMuted(soundMode > 0);
                videoView.setMode(3);
                videoView.setPlayerCallBack(new AbstractAdAdapter() {
                    @Override
                    public void onPlayStateChanged(int offerId) {
                        // State 0 is treated as playback start and fires the start tracker, unless
                        // completion was already reported.
                        if (offerId == 0) {
                            if (!adBusy && AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.videoStartUrls)) {
                                if (clickInfo != null) {
                                    clickInfo.setClickType(0);
                                }
                                EventTracker.track("VIDEO_START", dspType, adResponse.ads.get(0).trackers.videoStartUrls, clickInfo);
                            }
                        }
                    }

                    // Stores the progress percent on the macro data through setClickType; the
                    // quartile and completion trackers below overwrite it with their own value
                    // before sending.
                    @Override
                    public void onProgress(long countdown, long duration, int percent) {
                        if (clickInfo != null) {
                            clickInfo.setClickType(percent);
                        }
                    }

                    @Override
                    public void onThirdQuartile(int offerId) {
                        if (!adBusy && AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.videoThirdQuartileUrls)) {
                            if (clickInfo != null) {
                                clickInfo.setClickType(offerId);
                            }
                            EventTracker.track("VIDEO_THIRD_QUARTILE", dspType, adResponse.ads.get(0).trackers.videoThirdQuartileUrls, clickInfo);
                        }
                    }

                    @Override
                    public void onComplete(int offerId) {
                        if (!adBusy && AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.videoCompleteUrls)) {
                            if (clickInfo != null) {
                                clickInfo.setClickType(offerId);
                            }
                            EventTracker.track("VIDEO_COMPLETE", dspType, adResponse.ads.get(0).trackers.videoCompleteUrls, clickInfo);
                        }
                        // Set after the tracker call, so completion is reported at most once
                        // through this path and every later video tracker in this class is
                        // skipped.
                        adBusy = true;
                    }

                    @Override
                    public void onMidPoint(int offerId) {
                        if (!adBusy && AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.videoMidPointUrls)) {
                            if (clickInfo != null) {
                                clickInfo.setClickType(offerId);
                            }
                            EventTracker.track("VIDEO_MID_POINT", dspType, adResponse.ads.get(0).trackers.videoMidPointUrls, clickInfo);
                        }
                    }

                    @Override
                    public void onFirstQuartile(int offerId) {
                        if (!adBusy && AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.videoFirstQuartileUrls)) {
                            if (clickInfo != null) {
                                clickInfo.setClickType(offerId);
                            }
                            EventTracker.track("VIDEO_FIRST_QUARTILE", dspType, adResponse.ads.get(0).trackers.videoFirstQuartileUrls, clickInfo);
                        }
                    }
                });
            }
            backgroundImageView = findViewById(getResources().getIdentifier("zjadc_s_reward_bg_iv", "id", getPackageName()));
            ImageView view = findViewById(getResources().getIdentifier("zjadc_s_reward_sound", "id", getPackageName()));
            view.setVisibility(View.VISIBLE);
            // Selected means sound on, matching soundMode 0; a click flips the icon and, when a
            // video exists, the player's mute state.
            view.setSelected(soundMode == 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        view.setSelected(!view.isSelected());
                        if (videoView != null) {
                            videoView.toggleMute();
                        }
                    } catch (Throwable t) {
                        LogUtils2.logErrorToAll(t);
                    }
                }
            });

            redPacketRainView = findViewById(getResources().getIdentifier("zjadc_s_reward_video_red_pack_rain", "id", getPackageName()));
            redPacketRainView.setOnRedPacketClickListener(new StarsRedPacketRainView.OnRedPacketClickListener() {
                // A tap on a falling packet counts as a click at a single point, so press and
                // release coordinates are both set to it.
                @Override
                public void onRedPacketClick(RedPacketInfo info, float x, float y) {
                    touchDownX = x;
                    touchUpX = x;
                    touchDownY = y;
                    touchUpY = y;
                    onRewardClick(DEFAULT_CLICK_TYPE, true);
                }
            });

            feedbackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Feedback opens only for ads that pass isDirectAd; for others the button does
                    // nothing.
                    if (AdUtils2.isDirectAd(adResponse)) {
                        FeedbackDialog.show(RewardActivity.this, adResponse.ads.get(0));
                    }
                }
            });
            View skipArea = findViewById(getResources().getIdentifier("zjadc_s_skip_view_area", "id", getPackageName()));
            skipArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the reward is granted this opens a leave dialog showing the seconds
                    // left, taken from the prompt view when it drives the reward and from the skip
                    // view otherwise; the dialog's answer returns through onActivityResult under
                    // 1112.
                    try {
                        if (closeAllowed) {
                            sendCallback("onAdClose", null);
                            finish();
                        } else {
                            int secondsRemaining = 0;
                            if (hasCloseCountdown && promptView != null) {
                                secondsRemaining = promptView.getRemainder();
                            } else {
                                secondsRemaining = skipView.getRemainder();
                            }
                            Intent intent = new Intent(RewardActivity.this, DetainmentDialog.class);
                            intent.putExtra("message", "还有" + secondsRemaining + "秒就能获取奖励了,真的要退出吗?");
                            startActivityForResult(intent, 1112);
                        }
                    } catch (Throwable t) {
                        LogUtils2.logErrorToAll(t);
                    }
                }
            });

            this.rootLayout = findViewById(getResources().getIdentifier("zjadc_s_reward_video_root", "id", getPackageName()));
            this.rootLayout.setOnTouchListener(new View.OnTouchListener() {
                // Records press and release points for the click macros and returns false, so a
                // click listener set on the root below still fires; click type 7 replaces this
                // listener with the slide detector.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        if (clickInfo != null) {
                            clickInfo.onTouchDown();
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        touchUpX = event.getX();
                        touchUpY = event.getY();
                        if (clickInfo != null) {
                            clickInfo.onTouchUp();
                        }
                    }
                    return false;
                }
            });
            // Each case inflates its stub and picks the click target: types 1, 4 and 8 make the
            // whole root clickable, types 2, 3, 5 and 6 only the hint bar, and 7 a slide across
            // the root. Type 9 inflates nothing and relies on the red packet rain alone.
            switch (clickType) {
                case 0: {
                    ((ViewStub) findViewById(getResources().getIdentifier("zjadc_s_reward_actionbar_native_stub", "id", getPackageName()))).inflate();
                    LinearLayout nativeTip = findViewById(getResources().getIdentifier("zjadc_s_splash_actionbar_native", "id", getPackageName()));
                    nativeTip.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                touchDownX = event.getX();
                                touchDownY = event.getY();
                                if (clickInfo != null) {
                                    clickInfo.onTouchDown();
                                }
                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                touchUpX = event.getX();
                                touchUpY = event.getY();
                                if (clickInfo != null) {
                                    clickInfo.onTouchUp();
                                }
                            }
                            return false;
                        }
                    });
                    nativeTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v6) {
                            onRewardClick(DEFAULT_CLICK_TYPE, true);
                        }
                    });
                    break;
                }
                case 1: {
                    ((ViewStub) findViewById(getResources().getIdentifier("zjadc_s_shake_layout", "id", getPackageName()))).inflate();
                    // The sensor detector clicks on its own when triggered, in addition to the
                    // root click listener set below.
                    setupSensor(this, shakeSensitivity, true);
                    shakeView = findViewById(getResources().getIdentifier("zjadc_s_shake_view", "id", getPackageName()));
                    shakeView.start();
                    rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v2) {
                            onRewardClick(DEFAULT_CLICK_TYPE, true);
                        }
                    });
                    break;
                }
                case 2:
                case 3: {
                    ((ViewStub) findViewById(getResources().getIdentifier("zjadc_s_shake_region_layout", "id", getPackageName()))).inflate();
                    setupSensor(this, shakeSensitivity, true);
                    shakeView = findViewById(getResources().getIdentifier("zjadc_s_shake_region_view", "id", getPackageName()));
                    shakeView.start();
                    LinearLayout nativeTip = findViewById(getResources().getIdentifier("zjadc_s_shake_region_native", "id", getPackageName()));
                    nativeTip.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                touchDownX = event.getX();
                                touchDownY = event.getY();
                                if (clickInfo != null) {
                                    clickInfo.onTouchDown();
                                }
                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                touchUpX = event.getX();
                                touchUpY = event.getY();
                                if (clickInfo != null) {
                                    clickInfo.onTouchUp();
                                }
                            }
                            return false;
                        }
                    });
                    nativeTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v3) {
                            onRewardClick(DEFAULT_CLICK_TYPE, true);
                        }
                    });
                    break;
                }
                case 4: {
                    ((ViewStub) findViewById(getResources().getIdentifier("zjadc_s_rotate_layout", "id", getPackageName()))).inflate();
                    setupSensor(this, rotateSensitivity, false);
                    rotateView = findViewById(getResources().getIdentifier("zjadc_s_rotate_view", "id", getPackageName()));
                    rotateView.start();
                    rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v4) {
                            onRewardClick(DEFAULT_CLICK_TYPE, true);
                        }
                    });
                    break;
                }
                case 5:
                case 6: {
                    ((ViewStub) findViewById(getResources().getIdentifier("zjadc_s_rotate_region_layout", "id", getPackageName()))).inflate();
                    setupSensor(this, rotateSensitivity, false);
                    rotateView = findViewById(getResources().getIdentifier("zjadc_s_rotate_region_view", "id", getPackageName()));
                    rotateView.start();
                    LinearLayout nativeTip = findViewById(getResources().getIdentifier("zjadc_s_rotate_region_native", "id", getPackageName()));
                    nativeTip.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                touchDownX = event.getX();
                                touchDownY = event.getY();
                                if (clickInfo != null) {
                                    clickInfo.onTouchDown();
                                }
                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                touchUpX = event.getX();
                                touchUpY = event.getY();
                                if (clickInfo != null) {
                                    clickInfo.onTouchUp();
                                }
                            }
                            return false;
                        }
                    });
                    nativeTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v5) {
                            onRewardClick(DEFAULT_CLICK_TYPE, true);
                        }
                    });
                    break;
                }
                case 7: {
                    ((ViewStub) findViewById(getResources().getIdentifier("zjadc_s_slide_layout", "id", getPackageName()))).inflate();
                    slideView = findViewById(getResources().getIdentifier("zjadc_s_slide_view", "id", getPackageName()));
                    slideView.start();
                    // Replaces the root touch listener set above, so in slide mode the slide
                    // detector records the coordinates, and a slide is reported with click type 1.
                    rootLayout.setOnTouchListener(new SlideTouchListener(minSlideDistance, clickInfo, new SlideTouchListener.SlideCallback() {
                        @Override
                        public void onSlide(float dx, float dy, float ux, float uy) {
                            touchDownX = dx;
                            touchDownY = dy;
                            touchUpX = ux;
                            touchUpY = uy;
                            onRewardClick(1, true);
                        }
                    }));
                    break;
                }
                case 8: {
                    rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v7) {
                            onRewardClick(DEFAULT_CLICK_TYPE, true);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
            // Types 3, 6 and 9 add falling red packets over the chosen interaction, sized to the
            // full screen.
            if (clickType == 3 || clickType == 6 || clickType == 9) {
                redPacketRainView.startRain(this, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                redPacketRainView.setVisibility(View.VISIBLE);
            }

            // The play countdown starts only now, after its callback and all click targets have
            // been attached.
            skipView.start();
            if (videoView != null) {
                videoView.setAutoPlay(true);
            }
            // The host hears onAdShow at once, while the impression tracker waits for the first
            // drawn frame below.
            sendCallback("onAdShow", null);
            // One-shot pre-draw listener: it removes itself and runs onRewardShown on the first
            // frame, which is what opens the page to clicks.
            getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    try {
                        getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                        onRewardShown(RewardActivity.this);
                    } catch (Throwable t) {
                        LogUtils2.logErrorToAll(t);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            // Any setup failure is logged, reported to the host as a video error and ends the
            // page.
            TimberImpl.Holder.instance.setWriteAll(AdUtils2.isDebugSlot(slotId)).w(e);
            sendCallback("onVideoError", null);
            finish();
        }
    }

    /**
     * Handles two results: 10001, after which a missing install is reported as a failed install,
     * and 1112 from the leave dialog, where only RESULT_OK skips and closes the ad; any other
     * answer keeps the page open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 10001) {
                if (!installed) {
                    EventPayload payload = new EventPayload(mediaId, slotId, uuid);
                    payload.message = "a0";
                    StatisticsImpl.InstanceHolder.instance.report("download_install_failed", payload);
                }
            }
            if (1112 != requestCode || resultCode != RESULT_OK) {
                return;
            }
            sendCallback("onAdSkip", null);
            sendCallback("onAdClose", null);
            finish();
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * A duration other than -1 means onStop stored a background start after a deeplink jump, so
     * the return is tracked and reported together with the time spent away.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            long duration = BackgroundTimeTracker.DeeplinkClockHolder.instance.getBackgroundDuration();
            if (duration != -1L) {
                LogUtils2.getTimberWithTag().d("dp background duration:" + duration);
                if (AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.deeplinkEndUrls)) {
                    EventTracker.track("DEEPLINK_END", dspType, adResponse.ads.get(0).trackers.deeplinkEndUrls);
                }
                StatisticsImpl.InstanceHolder.instance.report("sdk_dp_reception", new EventPayload().setEventTime(slotId, uuid, duration));
            } else {
                LogUtils2.getTimberWithTag().d("no dp start");
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * A deeplink still pending when the page stops counts as a successful jump; the flag is
     * cleared first so onResume will not also report failure, and the start time is stored for
     * onStart to measure.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (deeplinkPending) {
                deeplinkPending = false;
                LogUtils2.getTimberWithTag().d("deeplink background start");
                if (AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.deeplinkStartUrls)) {
                    EventTracker.track("DEEPLINK_START", dspType, adResponse.ads.get(0).trackers.deeplinkStartUrls);
                }
                BackgroundTimeTracker.DeeplinkClockHolder.instance.backgroundStartTime = System.currentTimeMillis();
                StatisticsImpl.InstanceHolder.instance.report("sdk_dp_background", new EventPayload().setEventTime(slotId, uuid, 0L));
                AdUtils2.logSlotInfo(slotId, "deeplink success", new Object[0]);
                DeeplinkHandler.DeeplinkHandlerHolder.instance.reportDeeplink("DEEPLINK_SUCCESS", adResponse, mediaId, slotId, uuid);
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Common click path for every interaction: ignored until the first draw, it reports the click
     * to the host, to statistics and to tracker URLs, then asks the deeplink handler to act.
     * clickType labels the statistics and macro data; interceptable enables the handoff and its
     * retry.
     */
    public final void onRewardClick(int clickType, boolean interceptable) {
        try {
            AdUtils2.logSlotDebug(slotId, "reward view click", new Object[0]);
            if (!rewardShown) {
                return;
            }
            // The host click callback is sent only when parseBooleanFlagFalse holds; then every
            // click notifies it if isDrcrDisabled is true, and otherwise only the first click
            // does.
            if (AdConfigUtils.parseBooleanFlagFalse(adResponse)) {
                if (AdConfigUtils.isDrcrDisabled(slotConfig)
                        || (!AdConfigUtils.isDrcrDisabled(slotConfig) && !clicked)) {
                    sendCallback("onAdClick", null);
                }
            }
            clicked = true;

            // The first click ends the post-impression countdown for good, and onRewardShown is
            // not run again to restart it.
            if (countdown != null) {
                countdown.cancel();
                countdown = null;
            }
            StatisticsImpl.InstanceHolder.instance.report("sdk_click", new EventPayload().setEventType(slotId, uuid, "a0", clickType));
            if (AdUtils2.isValidAd(adResponse)) {
                if (clickInfo != null) {
                    clickInfo.setAdStyle(clickType);
                    clickInfo.setCoordinates(touchDownX, touchDownY, touchUpX, touchUpY);
                }
                // The click tracker gets the press and release points and the click type copied
                // onto the macro data just before.
                EventTracker.track("CLICK", dspType, adResponse.ads.get(0).trackers.clickUrls, String.valueOf(slotId), uuid, clickInfo);
            }

            // pausedByLifecycle is cleared before the handoff, so a pause caused by the jump,
            // which runs pauseAdPlayback, sets it again inside the 500 ms window.
            if (interceptable) {
                pausedByLifecycle = false;
                DeeplinkHandler.DeeplinkHandlerHolder.instance.handleClick(
                        this, adResponse, mediaId, slotId, uuid,
                        new DeeplinkHandler.DownloadStateListener() {
                            @Override
                            public void onStateChanged(boolean visible) {
                                deeplinkPending = visible;
                            }
                        }
                );
                if (handler != null) {
                    // retry once if no lifecycle pause followed the click, i.e. the jump was intercepted
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Still false after 500 ms means no pause arrived, so the handoff
                                // is tried once more with the same listener; the retry schedules
                                // no further check.
                                if (!pausedByLifecycle) {
                                    AdUtils2.logSlotDebug(slotId, "click interception detected,trying again", new Object[0]);
                                    DeeplinkHandler.DeeplinkHandlerHolder.instance.handleClick(
                                            RewardActivity.this, adResponse, mediaId, slotId, uuid,
                                            new DeeplinkHandler.DownloadStateListener() {
                                                @Override
                                                public void onStateChanged(boolean visible) {
                                                    deeplinkPending = visible;
                                                }
                                            }
                                    );
                                } else {
                                    AdUtils2.logSlotDebug(slotId, "triggered lifecycle,no interception", new Object[0]);
                                }
                            } catch (Throwable t) {
                                LogUtils2.logErrorToAll(t);
                            }
                        }
                    }, 500L);
                }
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Replaces the finished ad with an app download panel, shown only when app name, version,
     * permission page, privacy page, developer and download URL are all present; otherwise the
     * page stays as it is with the reward granted. The button label follows the ad's interaction
     * type and whether the deeplink resolves or a finished download exists.
     */
    public static void showDownloadPanel(RewardActivity activity, int playedSeconds) {
        try {
            DeeplinkHandler deeplinkHandler = DeeplinkHandler.DeeplinkHandlerHolder.instance;
            AdResponse.Ad.AppInfo info = activity.appInfo;
            boolean shouldShow = !(info == null || TextUtils.isEmpty(info.appName) || TextUtils.isEmpty(info.versionName)
                    || TextUtils.isEmpty(info.permissionUrl) || TextUtils.isEmpty(info.privacyUrl)
                    || TextUtils.isEmpty(info.developer) || TextUtils.isEmpty(info.downloadUrl));
            if (!shouldShow) {
                return;
            }

            // Pauses before setting downloadPanelShown, because pauseAdPlayback skips its view
            // pausing once the flag is true; clearing the root listeners stops further full-screen
            // clicks and slides.
            activity.pauseAdPlayback();
            activity.rootLayout.setOnTouchListener(null);
            activity.rootLayout.setOnClickListener(null);
            activity.downloadPanelShown = true;
            // Covers a countdown that equaled the video length before the player reported
            // completion; example: a 30 second video with a play length of 30 sends VIDEO_COMPLETE
            // here, while a play length of 20 on the same video does not.
            if (!activity.adBusy && AdUtils2.isValidAd(activity.adResponse) && AdUtils2.hasVideoMaterial(activity.adResponse) && playedSeconds == activity.adResponse.ads.get(0).materials.media.videos.get(0).duration) {
                if (activity.clickInfo != null) {
                    activity.clickInfo.setClickType(playedSeconds);
                }
                EventTracker.track("VIDEO_COMPLETE", activity.dspType, activity.adResponse.ads.get(0).trackers.videoCompleteUrls, activity.clickInfo);
            }
            ((ViewStub) activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_app_download", "id", activity.getPackageName()))).inflate();
            ImageView closeDownloadPanel = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_close", "id", activity.getPackageName()));
            // The panel's close button and the text links each get their own listener classes,
            // which receive the activity.
            closeDownloadPanel.setOnClickListener(new RewardCloseClickListener(activity));

            activity.downloadButton = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_down", "id", activity.getPackageName()));

            TextView appName = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_name", "id", activity.getPackageName()));
            String name = activity.appInfo.appName;
            appName.setText(TextUtils.isEmpty(name) ? "" : name);

            TextView developer = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_developer", "id", activity.getPackageName()));
            String dev = activity.appInfo.developer;
            developer.setText(TextUtils.isEmpty(dev) ? "" : "开发者：" + dev);

            TextView version = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_version", "id", activity.getPackageName()));
            String ver = activity.appInfo.versionName;
            version.setText(TextUtils.isEmpty(ver) ? "" : "版本号：" + ver);

            TextView privacyLink = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_privacy_url", "id", activity.getPackageName()));
            String privacyUrl = activity.appInfo.privacyUrl;
            if (TextUtils.isEmpty(privacyUrl)) {
                privacyLink.setVisibility(View.GONE);
            } else {
                privacyLink.setVisibility(View.VISIBLE);
            }
            privacyLink.setOnClickListener(new PrivacyPageClickListener(activity, privacyUrl));

            TextView permissionLink = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_permission_url", "id", activity.getPackageName()));
            String permissionUrl = activity.appInfo.permissionUrl;
            if (TextUtils.isEmpty(permissionUrl)) {
                permissionLink.setVisibility(View.GONE);
            } else {
                permissionLink.setVisibility(View.VISIBLE);
            }
            permissionLink.setOnClickListener(new PermissionPageClickListener(activity, permissionUrl));

            // The icon is shown only if it was cached by the time the panel opens; a download
            // still in flight leaves the icon view untouched.
            if (activity.iconCached) {
                ImageView icon = activity.findViewById(activity.getResources().getIdentifier("zjadc_s_reward_download_icon", "id", activity.getPackageName()));
                byte[] data = FileCache.FileCacheHolder.instance.readBytes(activity.appInfo.iconUrl, 1);
                if (data != null) {
                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(drawable);
                }
            }

            String button = "";
            int type = 0;
            String openUrl = "";
            // Without an app link the type stays 0 and the URL empty, which gives the details
            // label.
            if (AdUtils2.hasAppLink(activity.adResponse)) {
                type = activity.adResponse.ads.get(0).interactionType;
                openUrl = activity.adResponse.ads.get(0).materials.deeplinkUrl;
            }
            openUrl = TextUtils.isEmpty(openUrl) ? "" : openUrl;
            // The view intent is built even from an empty URL; for types 1 and 2 canResolve on it
            // decides between opening the app and the other labels.
            Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
            switch (type) {
                case 0:
                    button = "查看详情";
                    break;
                case 1:
                    button = !deeplinkHandler.canResolve(activity, deeplinkIntent) ? "查看详情" : "打开应用";
                    break;
                case 2:
                    AdResponse.Ad.AppInfo app = activity.appInfo;
                    String url = app.downloadUrl;
                    String title = app.appName;
                    boolean canOpen = deeplinkHandler.canResolve(activity, deeplinkIntent);
                    if (!canOpen) {
                        // Looks up a saved download for this URL and validates its file: a
                        // surviving record with width 2 leads to the install label, any other
                        // surviving record is reused as it is, and no record creates a fresh one.
                        PlacementSpec spec = activity.validateDownloadFile(AdDatabase.InstanceHolder.INSTANCE.getDownloadByUrl(url));
                        activity.downloadSpec = spec;
                        if (spec == null || spec.width != 2) {
                            if (spec == null) {
                                activity.downloadSpec = new PlacementSpec();
                                // Example: title My/App becomes My_App.apk in a subfolder of the
                                // app's external downloads directory; the title is never null here
                                // because the panel requires a non-empty app name.
                                activity.downloadSpec.name = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/zjadc_s/" + toFileName(title) + ".apk";
                                activity.downloadSpec.url = url;
                                activity.downloadSpec.startTime = 0L;
                                activity.downloadSpec.endTime = 0L;
                                activity.downloadSpec.height = 0;
                                // width -1 marks a new record with nothing downloaded yet,
                                // distinct from 0, which validateDownloadFile would recompute from
                                // the file.
                                activity.downloadSpec.width = -1;
                            }
                            // The handler's task is cleared again in onDestroy.
                            deeplinkHandler.task = activity.downloadSpec;
                            button = "下载应用";
                        } else {
                            button = "安装";
                        }
                    } else {
                        button = "打开应用";
                    }
                    break;
                case 3:
                    button = "去微信查看";
                    break;
            }
            // The progress listener is attached to the receiver registered in setupViews, so
            // download broadcasts now reach this panel.
            activity.downloadButton.setText(button);
            activity.downloadButton.setOnTouchListener(new RewardTouchListener(activity));
            activity.downloadButton.setOnClickListener(new InstallClickListener(activity));
            activity.downloadReceiver.listener = new DownloadProgressListener(activity);
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Replaces both path separators with underscores so the title cannot add directories to the
     * apk path; example: a/b\c gives a_b_c. Null passes through as null.
     */
    private static String toFileName(String title) {
        if (title == null) {
            return null;
        }
        return title.replace('/', '_').replace('\\', '_');
    }

    /**
     * Runs on the first drawn frame: opens the page to clicks, records the root size for the
     * macros, sends the impression tracker, and starts the 3000 ms countdown when
     * parseBooleanFlagTrue holds.
     */
    public static void onRewardShown(RewardActivity activity) {
        try {
            AdUtils2.logSlotDebug(activity.slotId, "reward view show", new Object[0]);
            activity.rewardShown = true;
            if (activity.clickInfo != null) {
                activity.clickInfo.recordViewSizes(activity.rootLayout, activity.rootLayout);
            }
            if (AdUtils2.isValidAd(activity.adResponse)) {
                // The value passed to setLandingUrl is the charge text for slots with a nonzero
                // charge type, else the ad price for ads passing isDirectAd, else nothing is set.
                if (activity.slotConfig != null && activity.slotConfig.getChargeType() != 0 && !TextUtils.isEmpty(activity.chargeText)) {
                    if (activity.clickInfo != null) {
                        activity.clickInfo.setLandingUrl(activity.chargeText);
                    }
                } else if (AdUtils2.isDirectAd(activity.adResponse)) {
                    if (activity.clickInfo != null) {
                        activity.clickInfo.setLandingUrl(String.valueOf(activity.adResponse.ads.get(0).price));
                    }
                }
                EventTracker.track("IMP", activity.dspType, activity.adResponse.ads.get(0).trackers.impUrls, String.valueOf(activity.slotId), activity.uuid, activity.clickInfo);
            }
            try {
                if (AdConfigUtils.parseBooleanFlagTrue(activity.adResponse)) {
                    // A repeated call cancels and restarts the existing countdown instead of
                    // creating a second one.
                    if (activity.countdown == null) {
                        activity.countdown = new RewardCountdown(activity, 3000L);
                    } else {
                        activity.countdown.cancel();
                    }
                    activity.countdown.start();
                }
            } catch (Throwable t) {
                LogUtils2.logErrorToAll(t);
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Writes the flag and returns the same value, so a caller can assign and test it in one
     * expression; the next four helpers follow the same pattern for their own flags.
     */
    public static boolean setCloseAllowed(RewardActivity activity, boolean closeAllowed) {
        activity.closeAllowed = closeAllowed;
        return closeAllowed;
    }

    public static boolean setIconCached(RewardActivity activity, boolean iconCached) {
        activity.iconCached = iconCached;
        return iconCached;
    }

    public static boolean setInstalled(RewardActivity activity, boolean installed) {
        activity.installed = installed;
        return installed;
    }

    public static boolean setDeeplinkPending(RewardActivity activity, boolean deeplinkPending) {
        activity.deeplinkPending = deeplinkPending;
        return deeplinkPending;
    }

    public static boolean setAdBusy(RewardActivity activity, boolean adBusy) {
        activity.adBusy = adBusy;
        return adBusy;
    }

    /**
     * Picks the app details from the ad and gets the icon into the cache before the download panel
     * may need it: a cache hit sets iconCached at once, a miss starts a download whose result sets
     * it later. Ads failing isDirectAd or lacking app info leave appInfo null, which later keeps
     * the download panel from showing.
     */
    public final void prepareAppInfo() {
        try {
            if (!AdUtils2.isDirectAd(adResponse)) {
                return;
            }
            appInfo = AdUtils2.hasAppInfo(adResponse) ? adResponse.ads.get(0).appInfo : null;
            if (appInfo == null || TextUtils.isEmpty(appInfo.iconUrl)) {
                return;
            }
            if (FileCache.FileCacheHolder.instance.readBytes(appInfo.iconUrl, 1) != null) {
                iconCached = true;
            } else {
                File file = FileCache.FileCacheHolder.instance.getCacheFile(appInfo.iconUrl);
                videoCacheCallback = new CacheManager.CacheCallback() {
                    @Override
                    public void onCacheResult(boolean success) {
                        iconCached = success;
                    }
                };
                CacheManager.InstanceHolder.instance.download(appInfo.iconUrl, file, videoCacheCallback);
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Arms one sensor detector for shake or rotate; its trigger acts as a click with no touch
     * point, labelled 2 for shake and 5 for rotate, then stops and drops the detector so later
     * pauses and resumes leave it off.
     */
    public final void setupSensor(Activity activity, int sensitivity, boolean isShake) {
        try {
            sensorDetector = new ShakeDetector(activity, new ShakeDetector.Callback() {
                @Override
                public void onTriggered() {
                    touchDownX = 0.0F;
                    touchDownY = 0.0F;
                    touchUpX = 0.0F;
                    touchUpY = 0.0F;
                    onRewardClick(isShake ? 2 : 5, true);
                    sensorDetector.stop();
                    sensorDetector = null;
                }
            });
            sensorDetector.setSensitivity(sensitivity);
            // Registration is keyed by uuid; pauseAdPlayback and onDestroy unregister with the
            // same key, and onResume registers again only while the detector still exists.
            SensorRegistry.InstanceHolder.instance.register(activity, uuid, SensorManager.SENSOR_DELAY_UI);
            sensorDetector.start();
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Notifies the host through an in-process local broadcast on action callback_action with the
     * event name; valid is null for every event except onRewardArrived, which sends true.
     */
    public final void sendCallback(String event, String valid) {
        Intent intent = new Intent("callback_action");
        intent.putExtra("event", event);
        intent.putExtra("valid", valid);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Sets the red packet image from the cache when it is already there, else downloads it and
     * sets it on success; an empty URL makes renderRedPacketImage return true, so nothing is
     * fetched.
     */
    public final void loadRedPacketRain() {
        try {
            if (AdUtils2.hasInteraction(adResponse)) {
                redPacketUrl = adResponse.ads.get(0).interaction.redPacketUrl;
            }
            if (renderRedPacketImage()) {
                return;
            }
            redPacketCacheCallback = new CacheManager.CacheCallback() {
                @Override
                public void onCacheResult(boolean success) {
                    if (!success) {
                        return;
                    }
                    renderRedPacketImage();
                }
            };
            File file = FileCache.FileCacheHolder.instance.getCacheFile(redPacketUrl);
            CacheManager.InstanceHolder.instance.download(redPacketUrl, file, redPacketCacheCallback);
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Reads everything the ad needs from the launching Intent and builds the page; a zero slot id,
     * an ad failing isDirectAd or any exception ends with onVideoError and finish.
     */
    public final void parseIntentAndLoad() {
        try {
            Intent intent = getIntent();
            uuid = intent.getStringExtra("uuid");
            slotId = intent.getLongExtra("slotId", 0L);
            mediaId = intent.getLongExtra("mediaId", 0L);
            if (slotId == 0L) {
                sendCallback("onVideoError", null);
                finish();
                return;
            }
            adResponse = intent.getParcelableExtra("adBean");
            slotConfig = intent.getParcelableExtra("configBean");
            dspType = intent.getStringExtra("dspType");
            videoType = intent.getIntExtra("videoType", 0);
            clickInfo = intent.getParcelableExtra("macroBean");
            // Guarantees macro data exists from here until onDestroy clears it, so tracking works
            // even when the launcher sent none.
            if (clickInfo == null) {
                clickInfo = new ClickInfo();
            }
            if (AdUtils2.isDirectAd(adResponse)) {
                // setupViews must run first: it finds backgroundImageView and redPacketRainView,
                // which the image loaders below draw into, and a null view makes them report a
                // miss.
                setupViews();
                prepareAppInfo();
                loadRedPacketRain();
                try {
                    // true means done, either with no image URL or with the cached image shown;
                    // false sends the ad through loadAd with a callback kept in
                    // rewardDownloadCallback until onDestroy.
                    if (renderBackgroundImage()) {
                        return;
                    }
                    RewardDownloadCallback callback = new RewardDownloadCallback(this);
                    rewardDownloadCallback = callback;
                    CacheManager.InstanceHolder.instance.loadAd(slotId, adResponse, callback);
                } catch (Throwable t) {
                    LogUtils2.logErrorToAll(t);
                }
            } else {
                sendCallback("onVideoError", null);
                finish();
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
            sendCallback("onVideoError", null);
            finish();
        }
    }

    /**
     * The back key never closes the page; leaving goes through the skip area, its dialog or the
     * download panel's close button.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The layout is resolved by name, and the top bar is padded by the status bar height because
     * the window flags let content extend under the status bar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int layoutId = getResources().getIdentifier("zjadc_s_reward_video_layout", "layout", getPackageName());
            setContentView(layoutId);

            int topId = getResources().getIdentifier("zjadc_s_reward_video_top", "id", getPackageName());
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            findViewById(topId).setPadding(0, statusBarHeight, 0, 0);

            parseIntentAndLoad();
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Tears down in a set order: the download and its receiver first, then the handler queue so a
     * pending click retry cannot run, then views, sensors and receivers, with the video close
     * tracker sent before the player is released. Flags are reset last, just before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        DeeplinkHandler.DeeplinkHandlerHolder.instance.cancelDownload(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        DeeplinkHandler.DeeplinkHandlerHolder.instance.task = null;
        if (handler != null) {
            // Removes the pending 500 ms click retry along with any other posted work.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (videoCacheCallback != null) {
            videoCacheCallback = null;
        }
        if (redPacketCacheCallback != null) {
            redPacketCacheCallback = null;
        }
        if (rewardDownloadCallback != null) {
            rewardDownloadCallback = null;
        }
        if (skipView != null) {
            skipView.release();
            skipView = null;
        }
        if (promptView != null && hasCloseCountdown) {
            promptView.release();
            promptView = null;
        }
        if (videoView != null) {
            if (AdUtils2.isValidAd(adResponse) && AdUtils2.isValidUrl(adResponse.ads.get(0).trackers.videoCloseUrls)) {
                EventTracker.track("VIDEO_CLOSE", dspType, adResponse.ads.get(0).trackers.videoCloseUrls, clickInfo);
            }
            videoView.release();
            videoView = null;
        }
        if (rotateView != null) {
            rotateView.release();
            rotateView = null;
        }
        if (shakeView != null) {
            shakeView.release();
            shakeView = null;
        }
        if (slideView != null) {
            slideView.release();
            slideView = null;
        }
        // Cancels the rain animation before dropping the view, so no frames keep running after the
        // page is gone.
        if (redPacketRainView != null) {
            if (redPacketRainView.animator != null) {
                redPacketRainView.animator.cancel();
                redPacketRainView.animator = null;
            }
            redPacketRainView = null;
        }
        SensorRegistry.InstanceHolder.instance.unregister(this, uuid);
        if (sensorDetector != null) {
            sensorDetector.stop();
            sensorDetector = null;
        }
        if (adResponse != null) {
            adResponse = null;
        }
        if (appInfo != null) {
            appInfo = null;
        }
        if (slotConfig != null) {
            slotConfig = null;
        }
        if (downloadSpec != null) {
            downloadSpec = null;
        }
        if (downloadReceiver != null) {
            // The download notification is cancelled with the receiver, after the receiver was
            // unregistered at the top of this method.
            downloadReceiver.cancelNotification();
            downloadReceiver = null;
        }
        if (packageReceiver != null) {
            packageReceiver.unregister();
            packageReceiver = null;
        }
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        if (clickInfo != null) {
            clickInfo = null;
        }
        closeAllowed = false;
        downloadPanelShown = false;
        iconCached = false;
        hasCloseCountdown = false;
        installed = false;
        rewardShown = false;
        clicked = false;
        chargeText = "";
        dspType = "";
        super.onDestroy();
    }

    /**
     * Every pause marks pausedByLifecycle, which the click retry uses to tell a real jump from an
     * intercepted one.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseAdPlayback();
    }

    /**
     * Restarts what pauseAdPlayback stopped unless the download panel is up; the prompt view
     * restarts only while the reward is still pending. The post-impression countdown resumes in
     * both cases, and a deeplink still pending here means the page never stopped, so it counts as
     * a failed jump.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!downloadPanelShown) {
                if (skipView != null) {
                    skipView.start();
                }
                if (promptView != null && !closeAllowed && hasCloseCountdown) {
                    promptView.start();
                }
                if (videoView != null) {
                    videoView.resume();
                }
                if (redPacketRainView != null) {
                    if (redPacketRainView.animator != null && redPacketRainView.animator.isPaused()) {
                        redPacketRainView.animator.resume();
                    }
                }
                if (rotateView != null) {
                    rotateView.start();
                }
                if (shakeView != null) {
                    shakeView.start();
                }
                if (slideView != null) {
                    slideView.start();
                }
                if (sensorDetector != null) {
                    SensorRegistry.InstanceHolder.instance.register(this, uuid, SensorManager.SENSOR_DELAY_UI);
                    sensorDetector.start();
                }
            }
            if (countdown != null) {
                countdown.resume();
            }
            if (deeplinkPending) {
                deeplinkPending = false;
                DeeplinkHandler instance = DeeplinkHandler.DeeplinkHandlerHolder.instance;
                instance.reportDeeplink("DEEPLINK_FAIL", adResponse, mediaId, slotId, uuid);
                // deeplink did not leave the app, fall back to the landing page
                instance.openLandingPage(this, adResponse, null);
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Mirror of onResume: pauses countdowns, video, rain, widgets and sensor unless the panel is
     * shown, and always pauses the post-impression countdown.
     */
    public final void pauseAdPlayback() {
        try {
            // Set before any other step, so even a pause that throws below still counts as a
            // lifecycle pause for the click retry.
            pausedByLifecycle = true;
            if (!downloadPanelShown) {
                if (skipView != null) {
                    skipView.pause();
                }
                if (promptView != null && !closeAllowed && hasCloseCountdown) {
                    promptView.pause();
                }
                if (videoView != null) {
                    videoView.pause(false);
                }
                if (redPacketRainView != null) {
                    if (redPacketRainView.animator != null && redPacketRainView.animator.isRunning()) {
                        redPacketRainView.animator.pause();
                    }
                }
                if (rotateView != null) {
                    rotateView.pause();
                }
                if (shakeView != null) {
                    shakeView.pause();
                }
                if (slideView != null) {
                    slideView.pause();
                }
                if (sensorDetector != null) {
                    SensorRegistry.InstanceHolder.instance.unregister(this, uuid);
                    sensorDetector.stop();
                }
            }
            if (countdown != null) {
                countdown.pause();
            }
        } catch (Throwable t) {
            LogUtils2.logErrorToAll(t);
        }
    }

    /**
     * Shows the first image material as the page background from the file cache. With a video
     * present the bitmap goes through AdUtils2.scaleBitmap with 40 and false first; without one it
     * is used as decoded. Returns true when there is nothing to load or the image was set, false
     * when the bytes are not cached, the view is missing or decoding throws.
     */
    public final boolean renderBackgroundImage() {
        try {
            String url = "";
            if (AdUtils2.hasMediaMaterial(adResponse)) {
                url = adResponse.ads.get(0).materials.media.images.get(0).url;
            }
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            byte[] data = FileCache.FileCacheHolder.instance.readBytes(url, 1);
            if (data != null && backgroundImageView != null) {
                BitmapDrawable drawable;
                if (videoView == null) {
                    drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
                } else {
                    Bitmap scaledBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    int radius = 40;
                    scaledBitmap = AdUtils2.scaleBitmap(scaledBitmap, radius, false);
                    drawable = new BitmapDrawable(getResources(), scaledBitmap);
                }
                backgroundImageView.setImageDrawable(drawable);
                return true;
            }
        } catch (Exception e) {
            LogUtils2.logError(e, "reward ad image render error");
        }
        return false;
    }

    /**
     * Same contract as renderBackgroundImage for the red packet bitmap: true for an empty URL or a
     * successful set, false for a cache miss, a missing rain view or a caught exception; the
     * download callback ignores the result of its second call.
     */
    public final boolean renderRedPacketImage() {
        try {
            if (TextUtils.isEmpty(redPacketUrl)) {
                return true;
            }
            byte[] data = FileCache.FileCacheHolder.instance.readBytes(redPacketUrl, 1);
            if (data != null && redPacketRainView != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                redPacketRainView.setRedPacketBitmap(bitmap);
                return true;
            }
        } catch (Exception e) {
            LogUtils2.logError(e, "reward ad redpack render error");
        }
        return false;
    }
}
