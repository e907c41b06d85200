/*
 * Gold response holding a version string and a list of task entries. Each entry classifies itself
 * by comparing task_type with three local constants and with codes from TaskManager.TaskType. It
 * derives a finished flag and a button label from its counters. getTabText calls isFinish, which
 * calls getMax_time, so reading the label can rewrite a zero max_time to one.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.utils.TaskManager;

import java.util.List;

public class GoldTaskListResponse extends SgGoldBaseResponse {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public String version;

        public static class ListBean {
            public static final int SING = 1023;//签到任务
            public static final int CouJ = 1024;//去抽奖任务
            public static final int KaiBaoXiang = 1025;//开宝箱任务

            public String name = "";
            /**
             * max_time starts at 1. A zero assigned later is replaced by 1 on the next getMax_time
             * call, but negative values pass through unchanged.
             */
            public int max_time = 1;
            public int gold_num = 0;
            public int task_type = -1;
            public int finish_time = 0;
            public int left_time = 0;
            /**
             * tabText is returned only when the task is unfinished and task_type matches none of
             * the known kinds. It stays null unless setTabText is called.
             */
            private String tabText;

            public int getMax_time() {
                // Writing the field, not just returning 1, means later direct reads of the public
                // max_time also see 1.
                if (max_time == 0) {
                    max_time = 1;
                }
                return max_time;
            }

            public String getTabText() {
                // A finished task shows the finished label whatever its type. Otherwise the checks
                // run in this order, and the first match picks the label.
                if (isFinish()) {
                    return "已完成";
                } else {
                    if (isSing()) {
                        return "签到";
                    } else if (isShare()) {
                        return "去分享";
                    } else if (isGood()) {
                        return "去点赞";
                    } else if (isIdleVideo()) {
                        return "去看看";
                    } else if (isAudio()) {
                        return "去听戏";
                    } else if (isVideo()) {
                        return "看视频";
                    } else if (isAttention()) {
                        return "去关注";
                    } else if (isCouJ()) {
                        return "去抽奖";
                    } else if (isKBX()) {
                        return "开宝箱";
                    } else {
                        return tabText;
                    }
                }
            }

            public boolean isFinish() {
                // Sign-in finishes only at exactly 1, so a sign-in with finish_time 2 counts as
                // unfinished. Other tasks compare against getMax_time: max 3 with finish 3 is
                // done, while max 0 with finish 0 becomes 0 >= 1 and is not done.
                if (isSing()) return finish_time == 1;
                return getFinish_time() >= getMax_time();
            }

            public int getFinish_time() {
                return finish_time;
            }

            public int getGold_num() {
                return gold_num;
            }

            public int getLeft_time() {
                return left_time;
            }

            public int getTask_type() {
                return task_type;
            }

            public boolean isAttention() {
                // The TaskType codes are read through getType on every call, so these checks
                // follow whatever values that enum defines.
                return task_type == TaskManager.TaskType.FOLLOW.getType();
            }

            public boolean isAudio() {
                return task_type == TaskManager.TaskType.AUDIO.getType();
            }

            public boolean isCouJ() {
                return task_type == CouJ;
            }

            public boolean isGood() {
                return task_type == TaskManager.TaskType.GOOD.getType();
            }

            public boolean isIdleVideo() {
                return task_type == TaskManager.TaskType.StimulateAd.getType();
            }

            public boolean isKBX() {
                return task_type == KaiBaoXiang;
            }

            public boolean isShare() {
                return task_type == TaskManager.TaskType.SHARE.getType();
            }

            public boolean isSing() {
                return task_type == SING;
            }

            public boolean isVideo() {
                return task_type == TaskManager.TaskType.VIDEO.getType();
            }

            public void setFinish_time(int finish_time) {
                this.finish_time = finish_time;
            }

            public void setGold_num(int gold_num) {
                this.gold_num = gold_num;
            }

            public void setLeft_time(int left_time) {
                this.left_time = left_time;
            }

            public void setMax_time(int max_time) {
                this.max_time = max_time;
            }

            public void setTabText(String tabText) {
                this.tabText = tabText;
            }

            public void setTask_type(int task_type) {
                this.task_type = task_type;
            }
        }
    }
}
