/*
 * Binds gold-earning task rows: a task name with its progress count, the reward, a tip, and a tab
 * button styled by the bean's isFinish(). The bean's kind predicates are tested in a fixed order
 * (sign-in, idle video, audio, video, like, two special kinds, then a generic case), and the first
 * match picks the texts. The audio and video branches also retarget the progress bar to a
 * countdown read from AudioPlayerManager or TaskManager. Only taps on the tab button reach the
 * listener; the row itself has no click handler.
 */
package com.cj.sg.opera.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskListResponse;
import com.cj.sg.opera.utils.TaskManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.audio2.AudioPlayerManager;

public class GoldTaskAdapter extends BaseQuickAdapter<GoldTaskListResponse.DataBean.ListBean, BaseViewHolder> {
    public static final String TAG = GoldTaskAdapter.class.getSimpleName();

    public GoldTaskAdapter.GoldTaskClickListener listener;

    public GoldTaskAdapter(List<GoldTaskListResponse.DataBean.ListBean> data) {
        super(R.layout.item_recycler_gold_task, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GoldTaskListResponse.DataBean.ListBean data) {
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }

        ProgressBar progressBar = holder.getView(R.id.progress_bar);

        holder.setText(R.id.tabTxt, data.getTabText());
        holder.setTextColorRes(R.id.tabTxt, data.isFinish() ? R.color.txt_98 : R.color.txt_1b);
        holder.setBackgroundResource(R.id.tabTxt,
                !data.isFinish() ? R.drawable.bg_red_txt_gold_task : R.drawable.bg_red_txt_gold_task_gray);

        int max_time = data.getMax_time();

        // A finish count equal to the maximum hides the bar; for example, 3 of 5 shows a bar with
        // max 5 and progress 3, while 5 of 5 hides it. The tab button style uses the bean's
        // isFinish() instead of this comparison.
        boolean isFinish = data.getFinish_time() == max_time;

        progressBar.setVisibility(isFinish ? View.GONE : View.VISIBLE);

        if (!isFinish) {
            progressBar.setMax(max_time);
            progressBar.setProgress(data.getFinish_time());
        }

        // Only the first matching kind applies. Its settings override the bar values and
        // visibility set above.
        int gold_num = data.getGold_num();
        if (data.isSing()) {
            // INVISIBLE keeps the bar's layout space for sign-in rows, whereas GONE above removes
            // it.
            progressBar.setVisibility(View.INVISIBLE);
            holder.setText(R.id.txtGoldNum, "今日签到+" + gold_num);
            holder.setText(R.id.txtTaskName, "每日签到");
            holder.setText(R.id.txtTip, "连续签到7天赚2000金币");
        } else if (data.isIdleVideo()) {
            holder.setText(R.id.txtTaskName, "观看创意视频（" + data.getFinish_time() + "/" + max_time + "）");
            holder.setText(R.id.txtGoldNum, "+" + gold_num);
            // The tip receives the task count and the total reward, so 30 gold over 5 views passes
            // "5" and "150".
            holder.setText(R.id.txtTip, getContext().getString(R.string.watch_creativity_video_gain, max_time + "", (gold_num * max_time) + ""));
        } else if (data.isAudio()) {
            holder.setText(R.id.txtTaskName, "听戏得金币（" + data.getFinish_time() + "/" + max_time + "）");
            holder.setText(R.id.txtGoldNum, "+" + gold_num);
            holder.setText(R.id.txtTip, getContext().getString(R.string.audio_msg, "10", gold_num + ""));
            // The audio bar spans 600 seconds, and its progress is 600 minus the player's timer
            // duration converted from milliseconds to whole seconds. A duration of 240000 ms
            // therefore gives 360 of 600.
            progressBar.setMax(600);
            progressBar.setProgress(600 - ((int) (AudioPlayerManager.getInstance(getContext()).getTimerDuration() / 1000)));
        } else if (data.isVideo()) {
            holder.setText(R.id.txtTaskName, "看视频得金币（" + data.getFinish_time() + "/" + max_time + "）");
            holder.setText(R.id.txtGoldNum, "+" + gold_num);
            holder.setText(R.id.txtTip, getContext().getString(R.string.watch_video_gain, gold_num + ""));

            // The video bar works the same way over 3600 seconds using TaskManager's cache
            // interval, so 1800000 ms gives 1800 of 3600.
            progressBar.setMax(3600);
            progressBar.setProgress(3600 - ((int) (TaskManager.getInstance().getCacheInterval() / 1000)));
        } else if (data.isGood()) {
            holder.setText(R.id.txtTaskName, "点赞得金币（" + data.getFinish_time() + "/" + max_time + "）");
            holder.setText(R.id.txtGoldNum, "+" + gold_num);
            holder.setText(R.id.txtTip, "给喜欢的视频点赞赚60金币");
        } else if (data.isCouJ()) {
            // These two kinds show the bean's own name with no count and a fixed reward label of
            // 18888.
            holder.setText(R.id.txtTaskName, data.name);
            holder.setText(R.id.txtGoldNum, "+18888");
            holder.setText(R.id.txtTip, "最高可获得18888金币");
        } else if (data.isKBX()) {
            holder.setText(R.id.txtTaskName, data.name);
            holder.setText(R.id.txtGoldNum, "+18888");
            holder.setText(R.id.txtTip, "每天“8点”“13点”“19点”可获得开宝箱机会");
        } else {
            // Unrecognised kinds fall back to the name followed by the finish/max count and a
            // generic reward tip.
            holder.setText(R.id.txtTaskName, data.name + "（" + data.getFinish_time() + "/" + max_time + "）");
            holder.setText(R.id.txtGoldNum, "+" + gold_num);
            holder.setText(R.id.txtTip, "可获得" + gold_num + "金币");
        }

        holder.getView(R.id.tabTxt).setOnClickListener(v -> {
            dispatchItemClick(data, holder, v);
        });
    }

    private void dispatchItemClick(GoldTaskListResponse.DataBean.ListBean data, BaseViewHolder holder, View v) {
        if(listener != null) {
            // The listener receives the layout position, while the divider check above uses the
            // adapter position.
            listener.onItemClick(data, holder.getLayoutPosition());
        }
    }

    public void setListener(GoldTaskAdapter.GoldTaskClickListener l) {
        this.listener = l;
    }

    public interface GoldTaskClickListener {
        void onItemClick(GoldTaskListResponse.DataBean.ListBean data, int position);
    }
}
