/*
 * Shows the gold treasure box screen: a countdown to the next opening window or to the end of the
 * current one, and an open button that draws a prize. On creation the list presenter loads the
 * round's time slots into lotteryData. refreshState then compares them with the clock to set
 * untilStartSeconds or untilEndSeconds, swaps the button image and restarts the single countdown
 * timer. Opening works only while untilEndSeconds is positive. A successful draw stores the prize
 * in the static boxData, marks lotteryData as drawn and runs refreshState again. onDestroy cancels
 * the timer and detaches both lazily built presenters.
 */
package com.cj.sg.opera.ui.activity.gold;

import com.cj.sg.opera.mvp.iview.IGoldBoxLotView;

import com.cj.commlib.utils.TimeUtils;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cj.sg.opera.mvp.iview.IGoldBoxLotteryView;

import presenter.BoxLotteryListPresenter;
import presenter.BoxLotteryPresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.res.gold.BoxLotteryListResponse;
import com.dr.iptv.msg.res.gold.BoxLotteryResponse;
import com.dr.iptv.msg.res.gold.GoldBoxData;
import com.dr.iptv.msg.res.gold.GoldDataBean;
import com.dr.iptv.msg.res.gold.GoldListBean;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import datasource.GeneralDataSource;

import log.Logger;

/**
 * 宝箱
 */
public class GoldBoxActivity extends FragmentActivity {
    public static final String TAG = "GoldBoxActivity";

    /**
     * Static, so the last prize drawn stays set for later instances of this screen in the same
     * process. refreshStateUI reads it to choose the opened image.
     */
    public static GoldBoxData boxData;

    public ImageView titleImage, boxImage, openImage, closeImage;
    public TextView timeView;
    /**
     * refreshState sets this before each startTimer call, and every tick reads it, so the label
     * prefix follows the newest countdown.
     */
    public String countdownPrefix;
    public CountDownTimer countDownTimer;
    public GeneralDataSource apiClient = GeneralDataSource.getInstance();
    public BoxLotteryListPresenter listPresenter;
    public BoxLotteryPresenter lotteryPresenter;
    /**
     * 倒计时时间
     */
    public long untilStartSeconds, untilEndSeconds;
    // 宝箱每轮循环的时间(秒)
    public int cycleSeconds = 24 * 60 * 60;
    // 轮次开始时间
    public long roundStartTime;

    // 开宝箱数据
    public GoldDataBean lotteryData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen with transparent bars and a hidden navigation bar, applied before the layout
        // is inflated.
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        setContentView(R.layout.act_gold_box);
        // Views are bound before the data load starts because refreshState and the timer write to
        // them.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends further ticks into timeView. Both presenters are detached and
        // dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (lotteryPresenter != null) {
            lotteryPresenter.detachView();
            lotteryPresenter = null;
        }
        if (listPresenter != null) {
            listPresenter.detachView();
            listPresenter = null;
        }
    }

    public final void init() {
        initView();
        initData();
    }

    public final void initView() {
        timeView = findViewById(R.id.text_view_time);
        titleImage = findViewById(R.id.image_view_time);
        openImage = findViewById(R.id.image_view_open);
        closeImage = findViewById(R.id.image_view_close);
        boxImage = findViewById(R.id.image_view_box);

        closeImage.setOnClickListener(this::onBackClick);
        openImage.setOnClickListener(this::onOpenClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onOpenClick(View view) {
        // Only an open window whose slot is not yet drawn leaves untilEndSeconds positive. In any
        // other case the user gets a toast and the slot list is reloaded, which recomputes the
        // countdown.
        if (isBoxReady()) {
            lottery();
        } else {
            ToastUtils.showShort("活动还未开始");
            loadLotteryList();
        }
    }

    public final long currentSeconds() {
        // Unix time in whole seconds, compared directly with the slots' start and end times.
        return System.currentTimeMillis() / 1000;
    }

    public final long secondsToNextRound() {
        // Seconds until one full cycle after the first slot's start. For example, roundStartTime
        // 1000 at now 50000 gives 1000 + 86400 - 50000 = 37400.
        return roundStartTime + cycleSeconds - currentSeconds();
    }

    public final boolean isBoxReady() {
        return untilEndSeconds > 0;
    }

    public final boolean isNotLotteried() {
        // With no slot data yet it returns false, so the box counts as already drawn.
        if (lotteryData != null) return !lotteryData.getIs_lottery();
        return false;
    }

    public final void initData() {
        loadLotteryList();
    }

    public final void lottery() {
        // The presenter and its callback are built on the first tap and reused afterwards. A
        // failed request does nothing.
        if (lotteryPresenter == null) {
            lotteryPresenter = new BoxLotteryPresenter(apiClient);
            lotteryPresenter.attachView(new IGoldBoxLotView() {
                @Override
                public void onSuccess(BoxLotteryResponse response) {

                    // boxData is set before onLotterySuccess because refreshStateUI needs it to
                    // show the opened image. A rejected draw only toasts the server text.
                    if (response.isSuccess()) {
                        ToastUtils.showShort("恭喜您加获得：" + response.getData().getPrize_name());
                        boxData = response.getData();
                        onLotterySuccess();
                    } else {
                        ToastUtils.showShort(response.getText());
                    }
                }

                @Override
                public void onFailed(String message) {
                }
            });
        }
        lotteryPresenter.loadBoxLottery();
    }

    public final void loadLotteryList() {
        // Built once and reused. Only a successful response replaces lotteryData and triggers
        // refreshState, so a failure keeps the previous countdown.
        if (listPresenter == null) {
            listPresenter = new BoxLotteryListPresenter(GeneralDataSource.getInstance());
            listPresenter.attachView(new IGoldBoxLotteryView() {
                @Override
                public void onSuccess(BoxLotteryListResponse response) {
                    if (response.isSuccess()) {
                        lotteryData = response.getData();
                        refreshState();
                    }
                }

                @Override
                public void onFailed(String message) {

                }
            });
        }
        listPresenter.loadBoxLotteryList();
    }

    public final void onLotterySuccess() {
        // lotteryData is non-null here because a draw needs untilEndSeconds, which is set only
        // from loaded slots. The slot is marked drawn locally instead of reloading, so
        // refreshState moves on to the following slot or round.
        lotteryData.setIs_lottery(true);
        refreshState();
    }

    /**
     * Stops at the first slot that has not ended. Before that slot's start, it counts to the
     * start. Inside the slot, it counts to the end if the slot is not drawn, and otherwise to the
     * next slot's start or the next round. If every slot has ended, it counts to the next round.
     * For example, at now 1000 with slots [100,500] and [2000,3000], slot 0 is over and slot 1
     * gives untilStartSeconds 1000, with the box not ready.
     */
    public final void refreshState() {
        boolean isReadyOpen = false;
        if (lotteryData != null) {
            List<GoldListBean> list = lotteryData.getList();
            if (list != null) {
                int count = list.size();
                if (count > 0) {
                    long timeMillis = currentSeconds();
                    for (int i = 0; i < count; i++) {
                        Logger.d(TAG, "setView: " + i);
                        GoldListBean model = list.get(i);
                        long startTime = model.getStartTime();
                        long endTime = model.getEndTime();
                        if (i == 0) {
                            // The first slot's start anchors the round for secondsToNextRound.
                            roundStartTime = startTime;
                        }
                        // Both values are cleared on each pass, so only those from the slot where
                        // the loop breaks remain. With a missing or empty list they keep their
                        // earlier values.
                        untilStartSeconds = 0;
                        untilEndSeconds = 0;

                        Logger.d(TAG, "setView:timeMillis= " + timeMillis);
                        Logger.d(TAG, "setView:startTime= " + startTime);
                        Logger.d(TAG, "setView:endTime= " + endTime);
                        if (startTime > timeMillis) {
                            // 未到开始时间
                            untilStartSeconds = startTime - timeMillis;
                            isReadyOpen = false;
                            break;
                        } else if (endTime > timeMillis) {
                            // 到活动时间  已经开始但未结束，显示活动倒计时，当前轮
                            isReadyOpen = true;
                            if (isNotLotteried()) {
                                untilEndSeconds = endTime - timeMillis;
                            } else {
                                untilStartSeconds = i >= count - 1 ? secondsToNextRound() : list.get(i + 1).getStartTime() - timeMillis;
                            }
                            break;
                        } else {
                            if (i >= count - 1) {
                                // 最后一个时段也已结束，显示下一轮时间
                                isReadyOpen = false;
                                untilStartSeconds = secondsToNextRound();
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshStateUI(isReadyOpen);

        // The start countdown takes priority over the end countdown. When neither is positive, it
        // falls back to the next round, measured from roundStartTime.
        if (untilStartSeconds > 0) {
            countdownPrefix = "下一轮：";
            startTimer(untilStartSeconds);
        } else if (untilEndSeconds > 0) {
            countdownPrefix = "剩余：";
            startTimer(untilEndSeconds);
        } else {
            countdownPrefix = "下一轮：";
            startTimer(secondsToNextRound());
        }
    }

    public final void refreshStateUI(boolean isReadyOpen) {
        int drawId;
        // The opened image needs an open window, a prize drawn in this process and the slot marked
        // as drawn. Every other case shows the closed button image.
        if (isReadyOpen && boxData != null && !isNotLotteried()) {
            drawId = R.mipmap.img_box_is_open;
        } else {
            drawId = R.mipmap.img_box_open;
        }

        openImage.setImageResource(drawId);
        boxImage.setImageResource(R.mipmap.img_box_normal);
        titleImage.setImageResource(R.mipmap.img_box_title_normal);
    }

    public final void startTimer(long seconds) {
        Logger.d(TAG, "initTimer: " + seconds);
        // Only one countdown runs at a time: the previous timer is cancelled before the new one
        // replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timeView != null) {
                    // Remaining milliseconds are truncated to whole seconds, so 3599999 ms is
                    // formatted as 3599 seconds.
                    String timeString = TimeUtils.formatSeconds((int) (millisUntilFinished / 1000));
                    timeView.setText(countdownPrefix + timeString);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }
}
