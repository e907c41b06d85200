/*
 * Holds app-wide task and reward state in one lazily created instance: sign-in data, lottery
 * config, the server task list and user gold info, kept in public fields. From that state it
 * builds the task list, works out the sign-in reward and reports whether a task type is still
 * unfinished. When an unfinished task is reported done, it posts a CodeNamePair event on EventBus.
 * It also runs a player sleep timer that pauses SgPlayerManager after a chosen period, and it
 * caches a refresh interval read from SaveDataUtil.
 */
package com.cj.sg.opera.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.cj.commlib.utils.SaveDataUtil;
import com.cj.sg.opera.protocal.bean.gold.GoldLotteryConfigResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldSigninListResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskListResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldUseInfoResponse;

import app.common.DialogShower;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.event.CodeNamePair;

/**
 * 任务管理
 */

public class TaskManager {

    public static final String TAG = "TaskManager";
    public static final long ONE_HOUR_MILLIS = 3600 * 1000L;

    public static TaskManager instance;

    /**
     * Creates the shared instance on the first call. The check is repeated inside the class lock,
     * so two threads that both pass the first check create only one instance.
     */
    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    public String tipText = "";
    public String subTipText = "";
    public boolean hasShownTip = false;
    public boolean hasRequested = false;

    public int state = 2;

    public GoldSigninListResponse signinList;
    public GoldLotteryConfigResponse.DataBean lotteryConfig;
    public GoldTaskListResponse taskList;
    public GoldUseInfoResponse useInfo;

    public enum TaskType {
        StimulateAd(1),//激励广告奖励
        AUDIO(2),  //音频 奖励
        VIDEO(3),  //视频 奖励
        GOOD(4),   // 点赞 奖励
        SHARE(5),  //分享 奖励
        FOLLOW(100); // 关注奖励

        private int type;

        TaskType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public final boolean isTaskUnfinished(int type) {
        // Returns the result for the first entry whose task_type matches. A missing list or an
        // absent type gives false, so unknown tasks count as finished.
        if (taskList != null && taskList.data != null && taskList.data.list != null) {
            for (GoldTaskListResponse.DataBean.ListBean bean : taskList.data.list) {
                if (bean.task_type == type) {
                    return !bean.isFinish();
                }
            }
        }
        return false;
    }

    public final GoldTaskListResponse.DataBean.ListBean createLotteryTask() {
        GoldTaskListResponse.DataBean.ListBean taskBean = new GoldTaskListResponse.DataBean.ListBean();
        taskBean.name = "金币抽奖赚更多";
        if (lotteryConfig != null) {
            int maxTime = lotteryConfig.getMax_time();
            int leftTime = lotteryConfig.getLeft_time();
            // Progress counts used attempts; for example, max_time 5 and left_time 2 give
            // finish_time 3 of 5. Without a config, both values stay unset.
            taskBean.setFinish_time(maxTime - leftTime);
            taskBean.setMax_time(maxTime);
        }
        taskBean.task_type = GoldTaskListResponse.DataBean.ListBean.CouJ;
        return taskBean;
    }

    public final GoldTaskListResponse.DataBean.ListBean createTreasureTask() {
        GoldTaskListResponse.DataBean.ListBean taskBean = new GoldTaskListResponse.DataBean.ListBean();
        taskBean.name = "整点开宝箱";
        taskBean.task_type = GoldTaskListResponse.DataBean.ListBean.KaiBaoXiang;
        return taskBean;
    }

    public final GoldTaskListResponse.DataBean.ListBean createSigninTask() {
        GoldTaskListResponse.DataBean.ListBean taskBean = new GoldTaskListResponse.DataBean.ListBean();
        taskBean.name = "每日签到";
        if (signinList != null) {
            taskBean.finish_time = signinList.data.today_sign_status;
        }
        taskBean.gold_num = getSigninGoldNum();
        taskBean.task_type = GoldTaskListResponse.DataBean.ListBean.SING;
        return taskBean;
    }

    public List<GoldTaskListResponse.DataBean.ListBean> buildTaskList() {
        // The order is fixed: sign-in first, then the server tasks in their given order, then
        // lottery and treasure last.
        List<GoldTaskListResponse.DataBean.ListBean> list = new ArrayList<>();
        list.add(createSigninTask());
        if (taskList.data != null && taskList.data.list != null) {
            list.addAll(taskList.data.list);
        }
        list.add(createLotteryTask());
        list.add(createTreasureTask());
        return list;
    }

    public long cacheInterval;


    public final int getSigninGoldNum() {
        // Indexes the reward table by streak day modulo 7. If the user already signed today, the
        // current day is continue_days - 1; otherwise the next day is continue_days. For example,
        // with continue_days 8 a signed user gets index 0 and an unsigned one gets index 1.
        // Without sign-in data, the first entry is used.
        int num = reward.SignInRewards.goldCounts[0];
        if (signinList != null && signinList.data != null) {
            if (signinList.data.today_sign_status == 1) {
                num = reward.SignInRewards.goldCounts[(signinList.data.continue_days - 1) % 7];
            } else {
                num = reward.SignInRewards.goldCounts[signinList.data.continue_days % 7];
            }
        }
        return num;
    }


    //缓存 刷新时间
    public long getCacheInterval() {
        // A value of 0 means not yet loaded, so the interval is read from SaveDataUtil once. A
        // stored value of 1000 ms or less falls back to one hour, and setCacheInterval(0) forces a
        // reload on the next call.
        if (cacheInterval == 0) {
            cacheInterval = SaveDataUtil.getVideoTimeMillis();
            if (cacheInterval <= 1000) {//1s
                cacheInterval = ONE_HOUR_MILLIS;
            }
        }
        return cacheInterval;
    }

    public boolean isVersionChanged() {
        //版本号变化 ，任务状态变化
        if (taskList == null || taskList.data == null || TextUtils.isEmpty(taskList.data.version) || !taskList.data.version.equalsIgnoreCase(AppUtils.getAppVersionName())) {
            return true;
        }
        return false;
    }

    public int getGoldNum() {
        if (useInfo == null || useInfo.data == null) return 0;
        return useInfo.data.gold_num;
    }


    public boolean hasNoWithdrawGold() {
        if (useInfo == null || useInfo.data == null) {
            return false;
        }
        // Only a withdraw_gold_num of exactly 0 counts; missing user info gives false.
        if (useInfo.data.withdraw_gold_num == 0) {
            return true;
        }
        return false;
    }

    public boolean showSignedTipIfSigned(Context context){
        if (signinList != null && signinList.data != null) {
            // Shows the sign-in dialog only when today's sign-in is already done, and returns
            // whether it was shown.
            if (signinList.data.today_sign_status == 1) {
                DialogShower.showSignInDialog(context, signinList.data.continue_days, signinList.data.today_sign_status);
                return true;
            }
        }
        return false;
    }

    public void doSignIn(Context context) {
        if (signinList != null && signinList.data != null) {
            // Updates the local sign-in record before showing the dialog, so the dialog and later
            // getSigninGoldNum calls see the new streak. With no record, the dialog shows day 1 as
            // signed.
            signinList.data.today_sign_status = 1;
            signinList.data.continue_days += 1;
            getSigninGoldNum();
            DialogShower.showSignInDialog(context, signinList.data.continue_days, signinList.data.today_sign_status);
        } else {
            DialogShower.showSignInDialog(context, 1, 1);
        }
    }

    public CountDownTimer countDownTimer;
    public String timerOption = "关闭";


    public void setTimerOption(String timerOption) {
        // Picking the active option again returns early, so a running countdown is not restarted.
        if (this.timerOption.equals(timerOption)) { //避免重复定时
            return;
        }

        this.timerOption = timerOption;
        // Any change cancels the running timer first. "关闭" then starts no timer, and an option not
        // listed in the switch also leaves no timer running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        switch (this.timerOption) {
            case "关闭":
                break;
            case "10分钟":
                startCountDown(10 * 60 * 1000L);
                break;
            case "20分钟":
                startCountDown(20 * 60 * 1000L);
                break;
            case "30分钟":
                startCountDown(30 * 60 * 1000L);
                break;
            case "1小时":
                startCountDown(60 * 60 * 1000L);
                break;
        }
    }

    public final void startCountDown(long timeMills) {
        // Ticks every second with an empty onTick. Only onFinish matters: it pauses the player
        // once the full time has passed, for example 1,800,000 ms for the 30-minute option.
        countDownTimer = new CountDownTimer(timeMills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cancel();
                SgPlayerManager.getInstance().pause();
            }
        }.start();
    }

    public void onTaskFinished(int type, String name) {
        Log.i(TAG, "taskFinish: ");
        // Posts only for a type that is in the task list and not yet finished, so reports made
        // after completion send nothing.
        if (isTaskUnfinished(type)) {
            EventBus.getDefault().post(new CodeNamePair(type, name));
        }
    }

    public void setLotteryConfig(GoldLotteryConfigResponse.DataBean dataBean) {
        this.lotteryConfig = dataBean;
    }

    public void setCacheInterval(long time) {
        this.cacheInterval = time;
    }
}
