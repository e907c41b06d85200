/*
 * Offers users who are not VIP a dialog that trades rewarded ad views for temporary VIP time,
 * counting views per day in MmkvStore. showIfEligible decides whether to show the dialog: it
 * resets the counters when the stored day is not today, fetches the daily limit when none is
 * cached and keeps it in the static dailyAdLimit, and otherwise calls the close listener. Buttons
 * route through clickListener by view tag, and the watch-ad tags open an ad panel with this dialog
 * as its AdListener. onAdRewardVerify and onAdClose update the count, the stored VIP end time and
 * mode, then redraw through updateContent using the saved holder.
 */
package com.cj.sg.opera.freevip;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.ads.AppAdManager;
import app.common.ActivityOpener;
import account.AppState;
import com.cj.commlib.ui.widget.dialog.fd.DialogViewHolder;
import com.cj.sg.lib_ad.callback.AdListener;
import net.jalvovia.ApiRequestHelper;
import vip.VipStatus;
import com.blankj.utilcode.util.ConvertUtils;

import com.cj.commlib.ui.widget.dialog.fd.BaseFragmentDialog;
import com.cj.commlib.utils.DateUtils;
import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.GetRedisValueResponse;
import com.event.LoginPayStatues;
import com.cj.sg.opera.okhttp.base.SgCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class FreeTipsFragmentDialog extends BaseFragmentDialog implements AdListener {

    /**
     * Values for mode. Mode 0 is the first screen of the day, shown before any ad. MODE_REWARD
     * follows an ad that gave no reward. MODE_EARLY_REWARD applies once a reward is earned or
     * earlier views exist today.
     */
    public static final int MODE_REWARD=1;
    public static final int  MODE_EARLY_REWARD=2;

    public static final String TAG_OPEN_VIP = "TAG_VIEW_OPEN_VIP";
    public static final String TAG_CONTINUE_LOOK_VIDEO = "TAG_VIEW_CONTINUE_LOOK_VIDEO";
    public static final String TAG_AD_VIDEO = "TAG_VIEW_AD_VIDEO";
    public static final String TAG_HUANYIGE_LOOK_VIDEO = "TAG_VIEW_HUANYIGE_LOOK_VIDEO";
    public static final String TAG_QUIT = "TAG_VIEW_QUIT";

    public ActivityOpener presenter;
    public int mode;

    public DialogViewHolder dialogBinding;
    /**
     * Set by a completed reward in onAdRewardVerify. onAdClose reads it to pick the next mode, and
     * TAG_QUIT reads it to decide whether the close listener runs.
     */
    public boolean adWatched=false;

    /**
     * Number of ads needed for a full VIP day, shared by all instances. 0 means not loaded yet, so
     * showIfEligible asks the server. With a limit of 3, six views in one day are counted at most.
     */
    public static int dailyAdLimit=0;

    /**
     * Dispatches each click on the view's tag string, which bindButtons and updateContent set
     * before the listener is attached.
     */
    public View.OnClickListener clickListener = v -> {
        String tag = (String) v.getTag();
        switch (tag) {
            case TAG_OPEN_VIP:
                this.presenter.openOrder(null);
                break;
            case TAG_AD_VIDEO:
            case TAG_CONTINUE_LOOK_VIDEO:
                // Watching ads needs a logged-in user; otherwise the login screen opens and the
                // dialog is not dismissed.
                if(!AppState.getInstance().getUserInfo().isLogin()){
                    this.presenter.openLogin(false);
                } else {
                    MobclickAgent.onEvent(getContext(), "DRRewardAd", "TAG_VIEW_LOOK_AD_VIDEO");
                    // Cleared before each ad so that onAdClose and TAG_QUIT only see a reward
                    // from this ad.
                    adWatched = false;
                    AppAdManager.getInstance().showPanel(getActivity(), this);

                }
                break;
            case TAG_QUIT:
                // The close listener runs only if the last ad gave no reward; after an earned
                // reward, quitting just dismisses without notifying the caller.
                this.dismiss();
                if(!adWatched &&this.closeListener!=null) {
                    this.closeListener.close();
                }
                break;
        }

    };
    /**
     * Called when no dialog is shown or the user quits without a reward; it may be null.
     */
    public OnCloseListener closeListener;

    public interface OnCloseListener{
        void close();
    }

    /**
     * 不满足条件，则调用 onclose 方法。
     */
    public static void showIfEligible(FragmentManager fragmentManager, OnCloseListener onCloseListener) {
       // VIP users, and cases where interstitials are not allowed, skip the dialog and go straight
       // to the close callback.
       if(AppState.getInstance().getUserInfo().isVip() || !AppAdManager.isInterstitialAllowed()){
           if(onCloseListener!=null){
               onCloseListener.close();
           }
           return;
       }
        String formatDate = DateUtils.getDateFormat(Calendar.getInstance().getTime());
        String free_look_day = MmkvStore.getStringWithDefault("SP_FREE_LOOK_DAY", "");
        // The counters belong to one calendar day. If the stored day differs from today's
        // formatted date, both keys are removed, so times reads 0 below.
        if(!TextUtils.equals(free_look_day,formatDate)){
            MmkvStore.remove("SP_FREE_LOOK_DAY");
            MmkvStore.remove("SP_FREE_LOOK_DAY_AD_TIMES");
        }

        int times = MmkvStore.getIntWithDefault("SP_FREE_LOOK_DAY_AD_TIMES", 0);
        // A cached limit avoids the request. A count at or above twice the limit (for example, 6
        // with a limit of 3) means the day's views are used up.
        if(dailyAdLimit!=0 ){

            if(times>=dailyAdLimit*2){
                if(onCloseListener!=null){
                    onCloseListener.close();
                }
                return;
            }
            FreeTipsFragmentDialog freeTipsFragmentDialog = new FreeTipsFragmentDialog();
            freeTipsFragmentDialog.closeListener = onCloseListener;
            // Mode 0 is used when no ad was watched today; otherwise the dialog opens directly in
            // MODE_EARLY_REWARD.
            freeTipsFragmentDialog.mode = times==0?0:MODE_EARLY_REWARD;
            freeTipsFragmentDialog.show(fragmentManager, "FreeTipsFragmentDialog");
            return;
        }
        // 获取redis 配置
        ApiRequestHelper.getInstance().getRedisValue("ad_one_days_vip", new SgCallback<GetRedisValueResponse>(GetRedisValueResponse.class) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request shows nothing and lets the caller continue.
                if(onCloseListener!=null){
                    onCloseListener.close();
                }
            }

            @Override
            public void onResponse(GetRedisValueResponse response, int i) {
                super.onResponse(response, i);
                if(response.isSuccess() && !TextUtils.isEmpty(response.getValue()) ){
                    // The parsed value goes into the static field, so later calls in this process
                    // skip the request.
                    dailyAdLimit = Integer.valueOf(response.getValue());


                    if(times>=dailyAdLimit*2){
                        if(onCloseListener!=null){
                            onCloseListener.close();
                        }
                        return;
                    }

                    FreeTipsFragmentDialog freeTipsFragmentDialog = new FreeTipsFragmentDialog();
                    freeTipsFragmentDialog.mode = times==0?0:MODE_EARLY_REWARD;
                    freeTipsFragmentDialog.closeListener = onCloseListener;
                    freeTipsFragmentDialog.show(fragmentManager, "FreeTipsFragmentDialog");

                }
                else{
                    // An unsuccessful response or an empty value is handled like a failure.
                    if(onCloseListener!=null){
                        onCloseListener.close();
                    }
                }
            }
        });

    }

    // 计算当天或次日的结束时间，单位毫秒
    public final long getEndOfDayMillis(boolean isToday) {
        Calendar calendar = Calendar.getInstance();
        if(!isToday){
            // Moving to tomorrow before setting the time makes false return the last millisecond
            // of the next day, in local time.
            calendar.add(Calendar.DAY_OF_YEAR,1);
        }
        // 设置时间为当天的 23:59:59
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // 返回结束时间的毫秒数
        return calendar.getTimeInMillis();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_free_tips;
    }

    // 设置两个按钮的文字、标签和可见性
    public final void bindButtons(DialogViewHolder holder,String firstText,String firstTag,String secondText,String secondTag){
        // Each button is hidden when its text is empty; its tag decides what clickListener does
        // with the click.
        View viewFirst = holder.getView(R.id.free_btn_first);
        View viewSecond = holder.getView(R.id.free_btn_second);
        TextView textViewFirst = holder.getView(R.id.free_btn_first_tv);
        TextView textViewSecond = holder.getView(R.id.free_btn_second_tv);
        viewFirst.setOnClickListener(clickListener);
        viewSecond.setOnClickListener(clickListener);
        textViewFirst.setText(firstText);
        textViewSecond.setText(secondText);
        viewFirst.setVisibility(TextUtils.isEmpty(firstText)? View.GONE:View.VISIBLE);
        viewSecond.setVisibility(TextUtils.isEmpty(secondText)? View.GONE:View.VISIBLE);
        viewFirst.setTag(firstTag);
        viewSecond.setTag(secondTag);
    }

    @SuppressLint("SetTextI18n")
    public final void updateContent(DialogViewHolder holder){
        // The holder is kept so the ad callbacks can redraw the same views after an ad.
        dialogBinding = holder;
        int times = MmkvStore.getIntWithDefault("SP_FREE_LOOK_DAY_AD_TIMES", 0);
        // Options depend on today's count; take a limit of 3. At count 0, one ad gives +60 minutes
        // and three give a VIP day. At count 2 (limit minus one), one more ad gives the day.
        // Counts 3 to 5 show tomorrow's VIP with 6 minus the count left, so 2 at count 4. Other
        // counts, such as 1, show +60 minutes for one more ad.
        if(times==0){
            // The last argument hides the bottom text in every mode except 0.
            bindAdOption(holder.getView(R.id.one),"+60分钟","看1个",mode>0);
            bindAdOption(holder.getView(R.id.two),"+1天会员","看"+dailyAdLimit+"个",mode>0);
        }else {
            if(dailyAdLimit-1==times){
                bindAdOption(holder.getView(R.id.one),"+1天会员","再看1个",mode>0);
                holder.getView(R.id.two).setVisibility(View.GONE);
            }else if(times>=dailyAdLimit && times<dailyAdLimit*2){
                bindAdOption(holder.getView(R.id.one),"明日会员","再看"+(dailyAdLimit*2-times)+"个",mode>0);
                holder.getView(R.id.two).setVisibility(View.GONE);
            }else {
                bindAdOption(holder.getView(R.id.one),"+60分钟","再看1个",mode>0);
                holder.getView(R.id.two).setVisibility(View.GONE);
            }
        }

        // Mode 0 keeps the layout's own title; the early-reward titles follow the same count
        // ranges as the options above.
        if(mode==MODE_REWARD){
            ((TextView)holder.getView(R.id.title_name)).setText("看完广告可获取奖励");
        }else if(mode==MODE_EARLY_REWARD){
            if(dailyAdLimit-1==times){
                ((TextView)holder.getView(R.id.title_name)).setText("再看1个视频\n提前获得");
            }else if(times>=dailyAdLimit && times<dailyAdLimit*2){
                ((TextView)holder.getView(R.id.title_name)).setText("再看"+(dailyAdLimit*2-times)+"个视频\n提前获得");
            }else {
                ((TextView)holder.getView(R.id.title_name)).setText("再看1个视频\n提前获得");
            }
        }
        // Mode 0 shows the offline view and the close icon, and offers watching or opening VIP.
        // Other modes offer continuing or quitting and hide the close icon.
        holder.getView(R.id.offline).setVisibility(mode==0? View.VISIBLE:View.GONE);
        bindButtons(holder,mode!=0?"继续观看":"去看视频",TAG_AD_VIDEO,mode!=0?"坚持退出":"开会员免广告",mode!=0?TAG_QUIT:TAG_OPEN_VIP);
        holder.getView(R.id.quit).setOnClickListener(clickListener);

        holder.getView(R.id.quit).setTag(TAG_QUIT);
        holder.getView(R.id.huanyige).setOnClickListener(clickListener);
        holder.getView(R.id.huanyige).setTag(TAG_HUANYIGE_LOOK_VIDEO);

        holder.getView(R.id.ad_close).setVisibility(mode!=0?View.GONE:View.VISIBLE);
        holder.getView(R.id.ad_close).setTag(TAG_QUIT);
        holder.getView(R.id.ad_close).setOnClickListener(clickListener);
        //刷新vip数据状态
        VipStatus.refresh();
    }

    // 设置一个奖励选项
    public final void bindAdOption(View viewFirst, String firstText, String firstText2, boolean isCloseText) {
        viewFirst.setVisibility(View.VISIBLE);
        TextView textViewFirst = viewFirst.findViewById(R.id.add_vip_times);
        textViewFirst.setText(firstText);
        // The bottom text row is hidden when there is no text or the caller asks for it; otherwise
        // its text is replaced.
        if(TextUtils.isEmpty(firstText2) || isCloseText){
            viewFirst.findViewById(R.id.bottom_text_ll).setVisibility(View.GONE);
        }else{
            TextView textViewFirst2 = viewFirst.findViewById(R.id.bottom_text);
            textViewFirst2.setText(firstText2);
        }
    }


    @Override
    public boolean canDismissOnBackPressed(){
        return true;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseFragmentDialog dialog){
        //页面初始化ui
        EventBus.getDefault().register(this);
        this.presenter = new ActivityOpener(this.getActivity());
        updateContent(holder);
        // The flag stays set until onDismiss or onDestroy clears it.
        AppAdManager.setRewardShowing(true);
    }

    @Subscribe
    public void eventBus(LoginPayStatues loginPayStatues) {
        // Only an event reporting both login and payment success opens an ad panel.
        if(loginPayStatues.isLoginSuccess() && loginPayStatues.isPaySuccess()){
            AppAdManager.getInstance().showPanel(getActivity(), this);
        }
    }

    @Override
    public void onDestroy() {
        AppAdManager.setRewardShowing(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        AppAdManager.setRewardShowing(false);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 拿到 dialog 所在的 window，并设置大小
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 重设 Dialog 大小的几个属性
            layoutParams.height = ConvertUtils.dp2px(360.0F);
            layoutParams.width = ConvertUtils.dp2px(300.0F);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onAdShow(@NotNull String adId) {
        //广告弹窗展示。
    }

    @Override
    public void onAdClose(@NotNull String adId) {
        if(dialogBinding!=null){
            // Closing an ad after a reward keeps the early-reward screen; closing without one
            // switches to MODE_REWARD and its title.
            mode = adWatched ?MODE_EARLY_REWARD:MODE_REWARD;
            updateContent(dialogBinding);
        }


    }


    @Override
    public void onAdRewardVerify(@NotNull String adId, boolean completed, int rewardAmount, String rewardType) {
        if(completed){
            // The reward is noted first, so a later onAdClose keeps the early-reward mode.
            adWatched = true;
            mode = MODE_EARLY_REWARD;
            // 当天的所有看广告次数
            int integer = MmkvStore.getIntWithDefault("SP_FREE_LOOK_DAY_AD_TIMES", 0);
            int adTimesto=integer+1;
            // Take a limit of 3. Views 1 and 2 each add 60 minutes to the stored end time,
            // starting from now when none is stored. View 3 sets it to the end of today, and view
            // 6 to the end of tomorrow. Views 4 and 5 only raise the count.
            if(adTimesto<dailyAdLimit){
                // 此时，需要将 SP_FREE_VIP_TIMES 的时间在现有的基础上，增加 60 分钟
                long oldVeipTimes = MmkvStore.getLongWithDefault("SP_FREE_VIP_TIMES", 0);
                long newVeipTimes = (oldVeipTimes==0? System.currentTimeMillis():oldVeipTimes) + 60*60*1000;
                MmkvStore.putLong("SP_FREE_VIP_TIMES", newVeipTimes);
            }else if(adTimesto==dailyAdLimit){
                // 此时，需要将 SP_FREE_VIP_TIMES 的时间，重置当天的结束时间。
                long endOfDayMillis = getEndOfDayMillis(true);
                MmkvStore.putLong("SP_FREE_VIP_TIMES", endOfDayMillis);
            }else if(adTimesto==dailyAdLimit*2){
                long endOfDayMillis = getEndOfDayMillis(false);
                MmkvStore.putLong("SP_FREE_VIP_TIMES", endOfDayMillis);
            }

            // 当天的所有看广告次数加1
            MmkvStore.putInt("SP_FREE_LOOK_DAY_AD_TIMES", adTimesto);
            // 时间记录
            MmkvStore.putString("SP_FREE_LOOK_DAY", DateUtils.getDateFormat(Calendar.getInstance().getTime()));

            if(dialogBinding!=null){
                updateContent(dialogBinding);
            }

        } else{
            // An incomplete reward switches to MODE_REWARD and leaves the counters and VIP time
            // untouched.
            if(dialogBinding!=null){
                mode = MODE_REWARD;
                updateContent(dialogBinding);
            }
        }
    }

}
