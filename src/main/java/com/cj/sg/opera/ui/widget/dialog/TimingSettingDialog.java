/*
 * Shows a bottom popup listing five timer labels, from 关闭 to 1小时, in a RecyclerView. A row is
 * drawn in main_red when its label equals TaskManager's current timerOption, so the stored option
 * and these labels must match exactly. Tapping a row shows a toast on the host, which must be a
 * BaseCjActivity. It then dismisses the popup and stores that label as the timer option.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.commlib.app.BaseCjActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.utils.TaskManager;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TimingSettingDialog extends BottomPopupView {
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    /**
     * Handed to the adapter as its data list, so the rows follow its order.
     */
    public List<String> timingOptions = new ArrayList<>();
    public TimingSettingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared first so that a repeated onCreate does not append a second copy of the options.
        timingOptions.clear();
        timingOptions.add("关闭");
        timingOptions.add("10分钟");
        timingOptions.add("20分钟");
        timingOptions.add("30分钟");
        timingOptions.add("1小时");

        recyclerView = findViewById(R.id.list_recycler);

        layoutManager = new LinearLayoutManager(context);
        //适配器
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recycler_timing_setting, timingOptions) {
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, String str) {
                baseViewHolder.setText(R.id.txtTiming, str);
                // Compared as exact strings, so a timerOption in any other format highlights no
                // row.
                if (str.equals(TaskManager.getInstance().timerOption)) {
                    baseViewHolder.setTextColorRes(R.id.txtTiming, R.color.main_red);
                } else {
                    baseViewHolder.setTextColorRes(R.id.txtTiming, R.color.black);
                }

                baseViewHolder.itemView.setOnClickListener(view -> {

                    if (str.equals("关闭")) {
                        ((BaseCjActivity) TimingSettingDialog.this.context).showToast("关闭定时静音");
                    } else {
                        ((BaseCjActivity) TimingSettingDialog.this.context).showToast(str+"后停止播放");
                    }
                    TimingSettingDialog.this.dismiss();
                    // Stores the tapped label as the timer option, only after the toast is shown
                    // and dismiss() is called.
                    TaskManager.getInstance().setTimerOption(str);
                });
            }
        });
        //布局管理器
        recyclerView.setLayoutManager(layoutManager);
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_timing_setting;
    }

}
