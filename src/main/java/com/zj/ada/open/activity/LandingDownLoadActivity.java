/*
 * Shows a full-screen landing page for an app-download ad and drives that app's open, download,
 * install and delete actions from it. onCreate reads the ad and playback position from the
 * launching Intent, binds views by resource name and renders the page: video with progress
 * tracking, icon, name, a clickable info line, and three action buttons kept on the same label. A
 * record of the download is published to DeeplinkHandler's shared task, and a
 * DownloadProgressReceiver on the local broadcast action receives progress. Install results come
 * back through onActivityResult, deep-link outcomes through onStop and onResume, and closing
 * returns the current video position to the caller.
 */
package com.zj.ada.open.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zj.ada.ads.AbstractAdAdapter;
import com.zj.ada.ads.AdUtils2;
import com.zj.ada.ads.DownloadInstallListener;
import com.zj.ada.ads.EventPayload;
import com.zj.ada.ads.LandingDownloadCallback;
import com.zj.ada.ads.LandingDownloadListener;
import com.zj.ada.ads.LandingPreDrawListener;
import com.zj.ada.ads.LogUtils2;
import com.zj.ada.ads.PlacementSpec;
import com.zj.ada.ads.ResourceFinder;
import com.zj.ada.ads.StringBuilderUtils;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.deeplink.BackgroundTimeTracker;
import com.zj.ada.deeplink.DeeplinkHandler;
import com.zj.ada.deeplink.EventTracker;
import com.zj.ada.deeplink.FileCache;
import com.zj.ada.download.DownloadProgressReceiver;
import com.zj.ada.download.PackageReceiverRegistrar;
import com.zj.ada.landing.DelayedShowRunnable;
import com.zj.ada.landing.EnterAnimationListener;
import com.zj.ada.model.AdResponse;
import com.zj.ada.model.ClickInfo;
import com.zj.ada.open.widget.StarsProgressButton;
import com.zj.ada.open.widget.StarsRoundImageView;
import com.zj.ada.open.widget.video.StarsVideoView;
import com.zj.ada.stu.database.AdDatabase;

import java.io.File;
import java.io.IOException;

/**
 * Static helpers below take the activity as an argument and write its public fields. This lets
 * listener classes in other packages reach the page state through them.
 */
public class LandingDownLoadActivity extends Activity {
    // Constants
    public static final int NONE;

    static {
        NONE = 0;
    }

    // UI Components
    public LinearLayout rootLayout;

    /**
     * Frame found by name in bindViews but not otherwise used in the code shown.
     */
    public FrameLayout downloadFrame;

    /**
     * Container whose size and offset playEnterAnimation animates from the launching view's
     * bounds.
     */
    public ConstraintLayout videoContainer;

    /**
     * Plays the ad video. Its callback adapter, set in renderAd, reports progress and switches the
     * control and replay overlays. Released and nulled in onDestroy.
     */
    public StarsVideoView videoView;
    /**
     * Made visible only when there is no video or playType is 0, so that page still has a way to
     * close.
     */
    public ImageView closeButton;
    public ScrollView scrollView;

    /**
     * Holds the ad's main image, decoded from the file cache in renderAd.
     */
    public ImageView scrollIcon;
    /**
     * The scroll, float and landscape action buttons always get the same label in this class. The
     * shared click listener reads only this one to choose between install and download.
     */
    public StarsProgressButton scrollDownloadButton;
    /**
     * Carries the clickable info line. Its on-screen visibility also decides whether the floating
     * bar is shown.
     */
    public TextView scrollElementText;
    /**
     * Shown only when the stored download record has width 2. Clicking it deletes the package file
     * and its record.
     */
    public ImageView scrollDeleteButton;
    /**
     * Floating bar shown while scrollElementText is scrolled out of view. See
     * updateFloatVisibility.
     */
    public LinearLayout floatLayout;

    public StarsRoundImageView floatIcon;
    public TextView floatNameText;
    public StarsProgressButton floatDownloadButton;
    public TextView floatElementText;
    public ImageView floatDeleteButton;
    /**
     * Overlay with icon, name and action button. It is shown when the video completes and hidden
     * when playback starts.
     */
    public LinearLayout landOperateLayout;

    public ImageView landOperateIcon;
    public TextView landOperateNameText;
    public StarsProgressButton landActionButton;
    /**
     * Replay overlay. Clicking it calls videoView.play(), and onStart hides it again.
     */
    public LinearLayout replayLayout;

    /**
     * Made visible once playback starts. Like closeButton and back press, it leaves through
     * finishWithResult.
     */
    public ImageView backButton;
    /**
     * Pause and sound controls. They are visible during playback and hidden on completion.
     */
    public LinearLayout controlLayout;

    public ImageView pauseButton;
    public ImageView soundButton;

    // Data
    public long mediaId;
    /**
     * Identifiers copied from Intent extras, defaulting to 0. They go into every EventPayload and
     * deeplink report.
     */
    public long slotId;
    /**
     * Launch geometry read from the "EXTRA" bundle. Its WIDTH, HEIGHT, LEFT and TOP give the
     * starting transform in playEnterAnimation.
     */
    public Bundle extras;

    /**
     * Current bounds of videoContainer, captured at the start of playEnterAnimation.
     */
    public Bundle endBounds;
    /**
     * Ad response from the Intent. Code throughout reads only its first ad.
     */
    public AdResponse adBean;
    /**
     * Playback position passed in by the caller. The video seeks here so playback continues rather
     * than restarting.
     */
    public int currentPosition;
    public String dspType;
    /**
     * Target file for the downloaded package: the app-specific Downloads directory plus the app
     * name and ".apk". Computed in renderAd.
     */
    public String apkPath;
    /**
     * Download record for the app. It is also assigned to DeeplinkHandler's shared task whenever
     * the page offers a download. launchInstall reads its name as the package file.
     */
    public PlacementSpec downloadInfo;
    /**
     * Passed to EventTracker with each video progress event. setClickType is set to the playback
     * position first.
     */
    public ClickInfo progressTracker;
    public int playType;
    public String uuid;
    /**
     * Registered for the local download broadcast in onCreate and unregistered in onDestroy.
     */
    public DownloadProgressReceiver downloadReceiver;
    /**
     * Package receiver created fresh on each launchInstall call. Any previous one is unregistered
     * first.
     */
    public PackageReceiverRegistrar installer;

    // State Flags
    public boolean installSucceeded = false;
    /**
     * Becomes true on first completion. After that, the quartile, midpoint, start and complete
     * trackers stay silent, so replays report nothing.
     */
    public boolean videoFinished = false;
    /**
     * Set through setDeeplinkPending. Whichever of onStop or onResume runs first consumes it and
     * clears it.
     */
    public boolean deeplinkPending = false;
    /**
     * Main-thread handler for the delayed runnable posted by startDownload. onDestroy clears its
     * queue and then nulls it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set in onPause. No shown code reads it.
     */
    public boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout is looked up by name at runtime rather than through a generated R constant.
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("zjadc_s_landing_download_layout", "layout", getPackageName()));
        // Order matters: renderAd needs adBean from readIntentExtras and the views from bindViews.
        // If either of the first two throws, the outer catch logs it and finishes the activity.
        try {
            readIntentExtras();                    // 读取传参
            bindViews();                           // 绑定控件
            // 进入动画
            try {
                // extras must be loaded before any playEnterAnimation call, since it reads extras.
                // A failure here is logged and the page still renders without the animation.
                extras = getIntent().getBundleExtra("EXTRA");
                videoContainer.getViewTreeObserver().addOnPreDrawListener(new LandingPreDrawListener(LandingDownLoadActivity.this));
            } catch (Exception ex) {
                LogUtils2.logErrorToAll(ex);
            }
            renderAd();                   // 渲染广告
            try {
                // Registered after renderAd. So if renderAd finished the activity early, a
                // receiver still exists and onDestroy must unregister it.
                this.downloadReceiver = new DownloadProgressReceiver();
                IntentFilter filter = new IntentFilter("com.zjadc_s.open.DOWNLOAD_ACTION");
                LocalBroadcastManager.getInstance(this).registerReceiver(this.downloadReceiver, filter);
                // The listener is attached after registration, so any broadcast that arrives in
                // between finds no listener set.
                downloadReceiver.listener = new LandingDownloadListener(this);
            } catch (Exception ex) {
                LogUtils2.logErrorToAll(ex);
            }
        } catch (Exception ex) {
            LogUtils2.logErrorToAll(ex);
            finish();
        }
    }

    /**
     * 处理安装完成页面回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used by launchInstall. Only that result is handled here.
        if (requestCode == 10001) {
            try {
                // Nothing reports success here. If installSucceeded was not set while the
                // installer was shown, a failure event with message "a0" is sent.
                if (!installSucceeded) {
                    // 未安装成功时上报安装失败
                    EventPayload payload = new EventPayload(mediaId, slotId, uuid);
                    payload.message = "a0";
                    StatisticsImpl.InstanceHolder.INSTANCE.report("download_install_failed", payload);
                }
            } catch (Exception ex) {
                LogUtils2.logErrorToAll(ex);
            }
        }
    }

    public final void finishWithResult() {
        try {
            // The video is paused before its position is read, so the returned value matches the
            // frame the user last saw.
            videoView.pause(false);
            Intent i = new Intent();
            // The caller receives the position under "currentPosition", the same key
            // readIntentExtras reads. This way playback can move back and forth between pages.
            i.putExtra("currentPosition", videoView.getCurrentPosition());
            setResult(RESULT_OK, i);
            finish();
        } catch (Exception ex) {
            LogUtils2.logErrorToAll(ex);
        }
    }

    /**
     * 渲染广告
     */
    public final void renderAd() {
        // Any exception while building the page is logged. The activity then stays open with
        // whatever had been set up before the failure.
        try {
            // Each material is taken from the first ad only, after the matching AdUtils2 check. A
            // failed check leaves the material null.
            AdResponse.Ad.AppInfo appInfo = AdUtils2.hasAppInfo(adBean) ? adBean.ads.get(0).appInfo : null;
            AdResponse.Ad.AdMaterials.MediaMaterials.VideoMaterial videoMaterial = AdUtils2.hasVideo(adBean) ? adBean.ads.get(0).materials.mediaMaterials.videos.get(0) : null;
            AdResponse.Ad.AdMaterials.MediaMaterials.ImageMaterial imageMaterial = AdUtils2.hasImage(adBean) ? adBean.ads.get(0).materials.mediaMaterials.images.get(0) : null;

            // Both an image and app info are required. Without either, the page closes at once and
            // none of the listeners below are attached.
            if (null == imageMaterial || null == appInfo) {
                finish();
                return;
            }

            SpannableStringBuilder spannableText = buildPrivacyText(appInfo);

            // 没有视频素材或播放类型为 0 时显示关闭按钮
            if (null == videoMaterial || playType == 0) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                // The video is given both a cache-file path and the remote URL for the same
                // material.
                videoView.setVideo(playType, FileCache.FileCacheHolder.instance.getCachePath(videoMaterial.url), videoMaterial.url);
                videoView.setMuted(false);
                // Setting seekPosition covers a player that is not created yet. seekTo covers one
                // that already exists.
                videoView.seekPosition = currentPosition;
                if (videoView.mediaPlayer != null) videoView.mediaPlayer.seekTo(currentPosition);
                videoView.setAutoPlay(true);
                videoView.setPlayerCallBack(new AbstractAdAdapter() {
                    @Override
                    public void onProgress(long currentTime, long leftTime, int currentPosition) {
                        if (progressTracker != null) {
                            progressTracker.setClickType(currentPosition);
                        }
                    }

                    @Override
                    public void onMidPoint(int currentPosition) {
                        try {
                            // Fires only while videoFinished is false and the ad has non-empty
                            // midpoint URLs. The first-quartile, third-quartile and complete
                            // callbacks follow the same pattern.
                            if (!videoFinished && AdUtils2.hasTracking(adBean) && AdUtils2.isNotEmpty(adBean.ads.get(0).tracking.midPointUrls)) {
                                if (progressTracker != null) {
                                    progressTracker.setClickType(currentPosition);
                                }
                                EventTracker.trackProgress("VIDEO_MID_POINT", dspType, adBean.ads.get(0).tracking.midPointUrls, progressTracker);
                            }
                        } catch (Exception e) {
                            LogUtils2.logErrorToAll(e);
                        }
                    }

                    @Override
                    public void onFirstQuartile(int currentPosition) {
                        try {
                            if (!videoFinished && AdUtils2.hasTracking(adBean) && AdUtils2.isNotEmpty(adBean.ads.get(0).tracking.firstQuartileUrls)) {
                                if (progressTracker != null) {
                                    progressTracker.setClickType(currentPosition);
                                }
                                EventTracker.trackProgress("VIDEO_FIRST_QUARTILE", dspType, adBean.ads.get(0).tracking.firstQuartileUrls, progressTracker);
                            }
                        } catch (Exception e) {
                            LogUtils2.logErrorToAll(e);
                        }
                    }

                    @Override
                    public void onThirdQuartile(int currentPosition) {
                        try {
                            if (!videoFinished && AdUtils2.hasTracking(adBean) && AdUtils2.isNotEmpty(adBean.ads.get(0).tracking.thirdQuartileUrls)) {
                                if (progressTracker != null) {
                                    progressTracker.setClickType(currentPosition);
                                }
                                EventTracker.trackProgress("VIDEO_THIRD_QUARTILE", dspType, adBean.ads.get(0).tracking.thirdQuartileUrls, progressTracker);
                            }
                        } catch (Exception e) {
                            LogUtils2.logErrorToAll(e);
                        }
                    }

                    @Override
                    public void onStart(int from) {
                        try {
                            // On every start, including a replay, the playback controls and back
                            // button appear and the end overlays hide.
                            if (adBean != null && backButton != null) {
                                backButton.setVisibility(View.VISIBLE);

                                controlLayout.setVisibility(View.VISIBLE);
                                landOperateLayout.setVisibility(View.GONE);
                                replayLayout.setVisibility(View.GONE);

                                // from == 0 marks a start from the beginning. A resumed start
                                // therefore does not send VIDEO_START again.
                                if (from == 0 && !videoFinished && AdUtils2.hasTracking(adBean) && AdUtils2.isNotEmpty(adBean.ads.get(0).tracking.videoStartUrls)) {
                                    if (null != progressTracker) {
                                        progressTracker.setClickType(0);
                                    }
                                    EventTracker.trackProgress("VIDEO_START", dspType, adBean.ads.get(0).tracking.videoStartUrls, progressTracker);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils2.logErrorToAll(e);
                        }
                    }

                    @Override
                    public void onComplete(int currentPosition) {
                        try {
                            if (adBean != null) {
                                // On completion the controls give way to the action and replay
                                // overlays. Completion is tracked before videoFinished is set, so
                                // only the first completion is reported.
                                controlLayout.setVisibility(View.GONE);
                                landOperateLayout.setVisibility(View.VISIBLE);
                                replayLayout.setVisibility(View.VISIBLE);

                                if (!videoFinished && AdUtils2.hasTracking(adBean) && AdUtils2.isNotEmpty(adBean.ads.get(0).tracking.videoCompleteUrls)) {
                                    if (progressTracker != null) {
                                        progressTracker.setClickType(currentPosition);
                                    }
                                    EventTracker.trackProgress("VIDEO_COMPLETE", dspType, adBean.ads.get(0).tracking.videoCompleteUrls, progressTracker);
                                }

                                setVideoFinished(LandingDownLoadActivity.this, true);
                            }
                        } catch (Exception e) {
                            LogUtils2.logErrorToAll(e);
                        }
                    }
                });
            }

            // A null result from the cache leaves the view with its layout default. No download is
            // attempted here.
            byte[] imageData = FileCache.FileCacheHolder.instance.readBytes(imageMaterial.url, 1);
            if (imageData != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                Drawable draw = new BitmapDrawable(getResources(), bitmap);
                scrollIcon.setImageDrawable(draw);
            }

            // LinkMovementMethod is required for the ClickableSpans to receive taps. A transparent
            // highlight suppresses the tint shown while a span is pressed.
            scrollElementText.setMovementMethod(LinkMovementMethod.getInstance());
            scrollElementText.setHighlightColor(Color.TRANSPARENT);
            scrollElementText.setText(spannableText);

            // The icon fills both the floating bar and the landscape overlay. Both stay in their
            // layout state when the icon is not cached.
            byte[] floatImageData = FileCache.FileCacheHolder.instance.readBytes(appInfo.iconUrl, 1);
            if (floatImageData != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(floatImageData, 0, floatImageData.length);
                Drawable draw = new BitmapDrawable(getResources(), bitmap);
                floatIcon.setVisibility(View.VISIBLE);
                landOperateIcon.setVisibility(View.VISIBLE);

                floatIcon.setImageDrawable(draw);
                landOperateIcon.setImageDrawable(draw);
            }

            floatNameText.setText(appInfo.appName);
            landOperateNameText.setText(appInfo.appName);

            floatElementText.setMovementMethod(LinkMovementMethod.getInstance());
            floatElementText.setHighlightColor(Color.TRANSPARENT);
            // The same SpannableStringBuilder, with the same span objects, backs both info texts.
            floatElementText.setText(spannableText);

            String landingUrl = adBean.ads.get(0).materials.deeplinkUrl;
            // A null or empty deeplink becomes "", so Uri.parse always receives a string.
            if (TextUtils.isEmpty(landingUrl)) {
                landingUrl = "";
            }

            final Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl));

            final String appDownloadUrl = appInfo.downloadUrl;
            String appName = appInfo.appName;
            String apkDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/zjadc_s/";
            String apkName = appName + ".apk";
            // apkName comes from the app name. If the canonical path of dir + name escapes apkDir,
            // only the last path segment is kept. For example, "a/../../x" becomes "x.apk".
            if (!isInsideFolder(apkDir, apkDir + apkName)) {
                apkName = new File(apkName).getName();
            }
            apkPath = apkDir + apkName;

            String buttonText;

            // When something on the device can handle the deeplink, the button offers to open the
            // app. No download record is looked up in that case.
            if (DeeplinkHandler.DeeplinkHandlerHolder.instance.canResolve(this, it)) {
                buttonText = "\u6253\u5f00\u5e94\u7528";
            } else {
                // A stored record is kept only if its file still exists; see resolveDownloadInfo.
                // A record with width 2 gets the install label and shows both delete buttons.
                downloadInfo = resolveDownloadInfo(AdDatabase.InstanceHolder.INSTANCE.getDownloadByUrl(appDownloadUrl));
                if (downloadInfo != null && downloadInfo.width == 2) {
                    buttonText = "\u5b89\u88c5";
                    scrollDeleteButton.setVisibility(View.VISIBLE);
                    floatDeleteButton.setVisibility(View.VISIBLE);
                } else {
                    // Without a usable record, a new one is built for apkPath with zero times,
                    // height 0 and width -1. That record, or the existing one, becomes the shared
                    // task and the download label is shown.
                    if (downloadInfo == null) {
                        downloadInfo = new PlacementSpec();
                        downloadInfo.name = apkPath;
                        downloadInfo.url = appDownloadUrl;
                        downloadInfo.startTime = 0L;
                        downloadInfo.endTime = 0L;
                        downloadInfo.height = 0;
                        downloadInfo.width = -1;
                    }
                    DeeplinkHandler.DeeplinkHandlerHolder.instance.task = downloadInfo;
                    buttonText = "\u4e0b\u8f7d\u5e94\u7528";
                }
            }

            scrollDownloadButton.setText(buttonText);
            floatDownloadButton.setText(buttonText);
            landActionButton.setText(buttonText);

            View.OnClickListener startDownloadClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String text = scrollDownloadButton.getText().toString();
                        if ("\u5b89\u88c5".equals(text)) {
                            launchInstall(LandingDownLoadActivity.this);
                        } else {
                            startDownload(LandingDownLoadActivity.this);
                        }
                    } catch (Exception ex) {
                        LogUtils2.logErrorToAll(ex);
                    }
                }
            };

            scrollDownloadButton.setOnClickListener(startDownloadClickListener);
            floatDownloadButton.setOnClickListener(startDownloadClickListener);
            landActionButton.setOnClickListener(startDownloadClickListener);

            // Starts selected, in step with setMuted(false) above. Each click flips the selection
            // and toggles mute together.
            soundButton.setSelected(true);
            soundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        soundButton.setSelected(!soundButton.isSelected());
                        videoView.toggleMute();
                    } catch (Exception ex) {
                        LogUtils2.logErrorToAll(ex);
                    }
                }
            });

            // Selected means playing. A click pauses or plays according to the current state and
            // then flips it, so the icon follows the action.
            pauseButton.setSelected(true);
            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (pauseButton.isSelected()) {
                            videoView.pause(true);
                        } else {
                            videoView.play();
                        }
                        pauseButton.setSelected(!pauseButton.isSelected());
                    } catch (Exception ex) {
                        LogUtils2.logErrorToAll(ex);
                    }
                }
            });

            View.OnClickListener deleteDownloadClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The file and its database row are removed only when apkPath is set. The
                        // buttons are reset either way.
                        if (!TextUtils.isEmpty(apkPath)) {
                            // 删除已下载的安装包及其记录
                            DeeplinkHandler.DeeplinkHandlerHolder.instance.task = null;
                            File file = new File(apkPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            AdDatabase.InstanceHolder.INSTANCE.deleteDownloadByPath(apkPath);
                        }
                        scrollDeleteButton.setVisibility(View.GONE);
                        floatDeleteButton.setVisibility(View.GONE);
                        scrollDownloadButton.setText("\u4e0b\u8f7d\u5e94\u7528");
                        floatDownloadButton.setText("\u4e0b\u8f7d\u5e94\u7528");
                        landActionButton.setText("\u4e0b\u8f7d\u5e94\u7528");
                        // All three buttons get progress 100 along with the download label.
                        scrollDownloadButton.setProgress(100);
                        floatDownloadButton.setProgress(100);
                        landActionButton.setProgress(100);
                        // Rebuilds the same default record as the no-record branch in renderAd, so
                        // the next click starts a new download to apkPath.
                        downloadInfo = new PlacementSpec();
                        downloadInfo.name = apkPath;
                        downloadInfo.url = appDownloadUrl;
                        downloadInfo.startTime = 0L;
                        downloadInfo.endTime = 0L;
                        downloadInfo.height = 0;
                        downloadInfo.width = -1;
                        DeeplinkHandler.DeeplinkHandlerHolder.instance.task = downloadInfo;
                        downloadReceiver.cancelNotification();
                    } catch (Exception ex) {
                        LogUtils2.logErrorToAll(ex);
                    }
                }
            };

            scrollDeleteButton.setOnClickListener(deleteDownloadClickListener);
            floatDeleteButton.setOnClickListener(deleteDownloadClickListener);

        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }

    }

    private static boolean isInsideFolder(String folder, String path) {
        try {
            // Both paths are canonicalised, so "..", "." and symlinks are resolved before
            // comparison. The trailing separator keeps a sibling such as "zjadc_s2" from matching.
            // An IOException counts as outside.
            String base = new File(folder).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Returns null if the record is missing or has no path. If the file is gone, the stale
     * database row is also deleted. Otherwise the same record object is returned, possibly
     * updated.
     */
    public final PlacementSpec resolveDownloadInfo(PlacementSpec task) {
        if (null == task || TextUtils.isEmpty(task.name)) {
            return null;
        }

        File file = new File(task.name);
        if (!file.exists()) {
            AdDatabase.InstanceHolder.INSTANCE.deleteDownloadByPath(task.name);
            return null;
        } else {
            // A width-0 record is recomputed from the file: width becomes 1, startTime the current
            // file length, and height the percentage of endTime. For example, 300 of 1200 bytes
            // gives height 25.
            if (task.width == 0) {
                long currentDownloadSize = file.length();
                long totalSize = task.endTime;
                task.width = 1;
                task.startTime = currentDownloadSize;
                task.height = (int) (currentDownloadSize * 100L / totalSize);// percent
            }
            return task;
        }
    }

    public final SpannableStringBuilder buildPrivacyText(final AdResponse.Ad.AppInfo appInfo) {
        // Name, version and developer are joined with " | " separators, and the last two segments
        // are fixed labels that become links.
        String privacyText = StringBuilderUtils.create("\u5e94\u7528\u540d\u79f0: ").append(appInfo.appName).append(" | \u7248\u672c\u53f7: ").append(appInfo.versionName).append(" | \u5f00\u53d1\u8005: ").append(appInfo.developer).append(" | \u9690\u79c1\u653f\u7b56 | \u5e94\u7528\u6743\u9650").toString();
        SpannableStringBuilder spannableText = new SpannableStringBuilder(privacyText);

        int privacyStartIndex = -1;
        int start = -1;
        int count = 0;
        // Scans for the third '|'. start begins at -1 so the first search starts at index 0, and
        // each later search starts one past the last match. If fewer than three are found,
        // privacyStartIndex stays -1.
        do {
            ++start;
            start = privacyText.indexOf("|", start);
            if (start != -1) count++;
        } while (start != -1 && count < 3);
        // The third bar is taken to be the one before the privacy label. This holds while the
        // name, version and developer add no '|' of their own.
        if (count == 3) privacyStartIndex = start;

        // Privacy span ends one before the last bar, excluding its leading space. The permission
        // span runs from just after the last bar to the end of the text.
        int privacyEndIndex = privacyText.lastIndexOf("|") - 1;
        int permissionStartIndex = privacyText.lastIndexOf("|") + 1;
        int permissionEndIndex = privacyText.length();

        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    AdUtils2.log("go to privacy page", new Object[0]);
                    Intent webIntent = new Intent(LandingDownLoadActivity.this, LandingWebActivity.class);
                    // Both link spans open LandingWebActivity with a localized title and the
                    // matching URL from appInfo. FLAG_ACTIVITY_NEW_TASK is added to the Intent.
                    webIntent.putExtra("title", getString(AdUtils2.getStringId(LandingDownLoadActivity.this, "zjadc_s_elements_privacy")));
                    webIntent.putExtra("url", appInfo.privacyUrl);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(webIntent);
                } catch (Exception ex) {
                    LogUtils2.logErrorToAll(ex);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link styling. Only the colour is then
                // replaced.
                super.updateDrawState(ds);
                try {
                    ds.setColor(Color.parseColor("#F97C7C"));
                } catch (Exception ex) {
                    LogUtils2.logErrorToAll(ex);
                }
            }
        };
        ClickableSpan permissionClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    AdUtils2.log("go to permission page", new Object[0]);
                    Intent webIntent = new Intent(LandingDownLoadActivity.this, LandingWebActivity.class);
                    webIntent.putExtra("title", getString(AdUtils2.getStringId(LandingDownLoadActivity.this, "zjadc_s_elements_permission")));
                    webIntent.putExtra("url", appInfo.permissionUrl);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(webIntent);
                } catch (Exception ex) {
                    LogUtils2.logErrorToAll(ex);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F97C7C"));
                } catch (Exception ex) {
                    LogUtils2.logErrorToAll(ex);
                }
            }
        };
        spannableText.setSpan(privacyClickSpan, privacyStartIndex + 1, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(permissionClickSpan, permissionStartIndex, permissionEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableText;
    }

    public final void readIntentExtras() {
        // A new tracker is created for each page. Missing numeric extras default to 0, and missing
        // string extras stay null.
        progressTracker = new ClickInfo();
        adBean = (AdResponse) getIntent().getParcelableExtra("adBean");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        dspType = getIntent().getStringExtra("dspType");
        playType = getIntent().getIntExtra("playType", 0);
        uuid = getIntent().getStringExtra("uuid");
        mediaId = getIntent().getLongExtra("mediaId", 0L);
        slotId = getIntent().getLongExtra("slotId", 0L);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {
        // Each view is located by its resource name. A missing id would reach the cast here, and
        // onCreate's outer catch would finish the page.
        rootLayout = (LinearLayout) ResourceFinder.findView(this, getResources(), "root", "id");
        downloadFrame = (FrameLayout) ResourceFinder.findView(this, getResources(), "zjadc_s_download_fl", "id");
        videoContainer = (ConstraintLayout) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video", "id");
        videoView = (StarsVideoView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_video", "id");
        closeButton = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_close", "id");

        scrollView = (ScrollView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_sv", "id");
        scrollIcon = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_sv_iv", "id");
        scrollDownloadButton = (StarsProgressButton) ResourceFinder.findView(this, getResources(), "zjadc_s_download_sv_down", "id");
        scrollElementText = (TextView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_sv_element", "id");
        scrollDeleteButton = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_sv_delete", "id");

        floatLayout = (LinearLayout) ResourceFinder.findView(this, getResources(), "zjadc_s_download_float", "id");

        floatIcon = (StarsRoundImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_float_icon", "id");
        floatNameText = (TextView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_float_name", "id");
        floatDownloadButton = (StarsProgressButton) ResourceFinder.findView(this, getResources(), "zjadc_s_download_float_down", "id");
        floatElementText = (TextView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_float_element", "id");
        floatDeleteButton = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_float_delete", "id");

        // Looked up but kept only as a local.
        FrameLayout landLayout = (FrameLayout) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land", "id");
        landOperateLayout = (LinearLayout) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_operate", "id");
        landOperateIcon = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_operate_icon", "id");
        landOperateNameText = (TextView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_operate_name", "id");
        landActionButton = (StarsProgressButton) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_operate_action", "id");

        replayLayout = (LinearLayout) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_replay", "id");
        backButton = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_back", "id");

        controlLayout = (LinearLayout) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_control", "id");
        pauseButton = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_control_pause", "id");
        soundButton = (ImageView) ResourceFinder.findView(this, getResources(), "zjadc_s_download_video_land_control_sound", "id");

        // Each scroll rechecks whether the element text is on screen, so the floating bar appears
        // exactly when that text scrolls away.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    updateFloatVisibility(LandingDownLoadActivity.this, scrollElementText);
                } catch (Exception ex) {
                    LogUtils2.logErrorToAll(ex);
                }
            }
        });

        // Close, back and the system back key all leave through finishWithResult, so the caller
        // always gets the position.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        replayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (videoView != null) {
                        videoView.play();
                    }
                } catch (Exception ex) {
                    LogUtils2.logErrorToAll(ex);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onStop() {
        // super is called first. The body handles only a pending deeplink, when the page was left
        // after launching it.
        super.onStop();
        try {
            // 深层链接后台
            if (deeplinkPending) {
                deeplinkPending = false;
                LogUtils2.getTimberWithTag().d("deeplink background start");
                if (AdUtils2.hasTracking(adBean) && AdUtils2.isNotEmpty(adBean.ads.get(0).tracking.deeplinkStartUrls)) {
                    EventTracker.track("DEEPLINK_START", dspType, adBean.ads.get(0).tracking.deeplinkStartUrls);
                }
                // 记录进入后台的时间
                BackgroundTimeTracker.DeeplinkClockHolder.instance.backgroundTime = System.currentTimeMillis();
                StatisticsImpl.InstanceHolder.INSTANCE.report("sdk_dp_background", new EventPayload().setEventTime(slotId, uuid, 0L));
                AdUtils2.logWithSlot(slotId, "deeplink success", new Object[0]);
                DeeplinkHandler.DeeplinkHandlerHolder.instance.reportDeeplink("DEEPLINK_SUCCESS", adBean, mediaId, slotId, uuid);
            }
        } catch (Throwable e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Runs before onStop, so when another app opens, the video is already paused by the
            // time the deeplink result is decided.
            paused = true;
            if (videoView != null) {
                videoView.pause(false);
            }
        } catch (Exception ex) {
            LogUtils2.logErrorToAll(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (videoView != null) {
                // Resumes playback whenever the page returns to the foreground, including after an
                // install screen or a deeplink.
                videoView.resume();
            }

            // deeplink返回
            if (deeplinkPending) {
                deeplinkPending = false;
                DeeplinkHandler.DeeplinkHandlerHolder.instance.reportDeeplink("DEEPLINK_FAIL", adBean, mediaId, slotId, uuid);
                DeeplinkHandler.DeeplinkHandlerHolder.instance.openLandingPage(LandingDownLoadActivity.this, adBean, null);
            }
        } catch (Throwable e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Teardown order: cancel the shared download, unregister the broadcast receiver, then
            // clear the shared task. super.onDestroy runs last, after every other step.
            DeeplinkHandler.DeeplinkHandlerHolder.instance.cancelDownload(this);

            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
            DeeplinkHandler.DeeplinkHandlerHolder.instance.task = null;
            if (handler != null) {
                // Removing queued callbacks stops a pending DelayedShowRunnable from running
                // against a destroyed page.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            // 下载广播接收器
            if (downloadReceiver != null) {
                downloadReceiver.cancelNotification();
                downloadReceiver = null;
            }

            // 安装回调
            if (installer != null) {
                installer.unregister();
                installer = null;
            }

            // 播放器
            if (videoView != null) {
                videoView.release();
                videoView = null;
            }

            if (downloadInfo != null) {
                downloadInfo = null;
            }
            if (adBean != null) {
                adBean = null;
            }
            if (progressTracker != null) {
                progressTracker = null;
            }
            // Reset to an empty string rather than null.
            dspType = "";
        } catch (Exception ex) {
            LogUtils2.logErrorToAll(ex);
        }
        super.onDestroy();
    }

    public static void startDownload(LandingDownLoadActivity activity) {
        // The click goes to DeeplinkHandler with a callback bound to this page. The delayed
        // runnable is posted only for download ads whose first ad has interactionType other than
        // 2, and only while the handler exists.
        DeeplinkHandler.DeeplinkHandlerHolder.instance.handleClick(activity, activity.adBean, activity.mediaId, activity.slotId, activity.uuid, new LandingDownloadCallback(activity));
        if (activity.handler != null && AdUtils2.isDownloadAd(activity.adBean) && activity.adBean.ads.get(0).interactionType != 2) {
            // Runs 500 ms after the click through the main-thread handler.
            activity.handler.postDelayed(new DelayedShowRunnable(activity), 500L);
        }
    }

    /**
     * Hides the floating bar while any part of targetView is visible on screen and shows it
     * otherwise. An error while measuring also shows it.
     */
    public static void updateFloatVisibility(LandingDownLoadActivity activity, View targetView) {
        try {
            if (null == activity.floatLayout) return;
            // 目标控件不可见时显示悬浮条
            boolean visible;
            try {
                Rect boundsLocal = new Rect();
                // getGlobalVisibleRect returns false when none of the view is visible. The width
                // and height checks then accept any non-negative rectangle.
                visible = targetView.getGlobalVisibleRect(boundsLocal) && boundsLocal.width() >= 0 && boundsLocal.height() >= 0;
            } catch (Exception ex) {
                visible = false;
                LogUtils2.logErrorToAll(ex);
            }
            if (visible) {
                activity.floatLayout.setVisibility(View.GONE);
            } else {
                activity.floatLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            LogUtils2.logErrorToAll(ex);
        }
    }

    public static void launchInstall(LandingDownLoadActivity activity) {
        // The installSucceeded flag is reset only when a previous installer exists. On the first
        // call it still holds its initial false.
        if (activity.installer != null) {
            activity.installer.unregister();
            activity.installSucceeded = false;
        }
        activity.installer = new PackageReceiverRegistrar(activity);
        activity.installer.register(new DownloadInstallListener(activity));
        // The installer is registered before the install screen opens, so a package change during
        // that screen is not missed. The result returns to onActivityResult under 10001.
        activity.startActivityForResult(AdUtils2.buildInstallIntent(new File(activity.downloadInfo.name), activity), 10001);

        // 上报跳转安装页面
        EventPayload payload = new EventPayload(activity.mediaId, activity.slotId, activity.uuid);
        payload.message = "a0";
        StatisticsImpl.InstanceHolder.INSTANCE.report("download_go_to_install", payload);

        // 上报dsp跳转安装页面

        if (AdUtils2.hasTracking(activity.adBean) && AdUtils2.isNotEmpty(activity.adBean.ads.get(0).tracking.installUrls)) {
            EventTracker.track("INSTALL", activity.dspType, activity.adBean.ads.get(0).tracking.installUrls);
        }
    }

    /**
     * Returns the value assigned so callers can set and test it in a single expression. The other
     * two setters do the same.
     */
    public static boolean setInstallSucceeded(LandingDownLoadActivity activity, boolean installSucceeded) {
        activity.installSucceeded = installSucceeded;
        return installSucceeded;
    }

    public static boolean setDeeplinkPending(LandingDownLoadActivity activity, boolean deeplinkPending) {
        activity.deeplinkPending = deeplinkPending;
        return deeplinkPending;
    }

    public static boolean setVideoFinished(LandingDownLoadActivity activity, boolean videoFinished) {
        activity.videoFinished = videoFinished;
        return videoFinished;
    }

    public static void playEnterAnimation(LandingDownLoadActivity activity) {
        // endBounds holds the container's laid-out size. The start transform maps it onto the
        // launching view given in extras.
        activity.endBounds = AdUtils2.getViewBounds(activity.videoContainer); // 当前控件大小

        // 求出缩放的宽高
        final float startScaleFinalWidth = (float) activity.extras.getInt("WIDTH") / activity.endBounds.getInt("WIDTH");
        final float startScaleFinalHeight = (float) activity.extras.getInt("HEIGHT") / activity.endBounds.getInt("HEIGHT");
        // 求出移动到的左上角的位置
        final float startTranslateX = AdUtils2.getOffset(activity.extras, activity.endBounds, "LEFT");
        final float startTranslateY = AdUtils2.getOffset(activity.extras, activity.endBounds, "TOP");

        // 设置动画开始位置
        activity.videoContainer.setScaleX(startScaleFinalWidth);
        activity.videoContainer.setScaleY(startScaleFinalHeight);
        activity.videoContainer.setTranslationX(startTranslateX);
        activity.videoContainer.setTranslationY(startTranslateY);


        // 启动一个属性动画
        activity.videoContainer.animate().setDuration(200L).scaleX(startScaleFinalWidth * 0.9f).scaleY(startScaleFinalHeight * 0.9f).translationX(0.0f).translationY(40.0f + startTranslateY).setListener(new EnterAnimationListener(activity, startTranslateY, startTranslateX)).start();
    }
}
