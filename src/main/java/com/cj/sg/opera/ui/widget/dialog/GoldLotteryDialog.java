/*
 * Gold-coin lottery popup with a prize wheel. Tapping start calls startLottery, which sets the
 * spinning flag and sends a gold/lottery request. A successful reply maps the won gold amount to a
 * wheel position and starts the wheel. The wheel's end callback then shows the prize and posts a
 * TaskFinishEvent. The spinning flag is shared by the click handler, the request callbacks and
 * setResult, and blocks a second request while one is pending.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.commlib.app.BaseCjActivity;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldLotteryResponse;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import net.jalvovia.ApiRequestHelper;

import com.cj.sg.opera.okhttp.base.SgCallback;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

import com.lxj.xpopup.animator.PopupAnimator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import com.cj.sg.opera.event.TaskFinishEvent;

public class GoldLotteryDialog extends CenterPopupView {
    public static final String TAG = "GoldLotteryDialog";
    public Context context;

    public WheelSurfView wheelSurfView;

    public int goldNum;
    public int lastResult;
    public int prizeType = 1;
    public String prizeName;

    public boolean spinning;

    public void setGold_num(int gold_num) {
        goldNum = gold_num;
    }

    public GoldLotteryDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gold_lottery;
    }

    /**
     * Any positive position starts the wheel toward it; zero or less only shows a retry toast.
     * Either way the spinning flag is cleared, so the start button accepts taps again even while
     * the wheel is still turning.
     */
    private void setResult(int result) {
        Log.i(TAG, "setResult: " + result);
        if (result > 0) {
            wheelSurfView.startRotate(result);
        } else {
            ToastUtils.showShort("网络异常，请重试");
        }
        spinning = false;
    }


    /**
     * Stores the wheel position for the won gold amount in prizeType: 18 gives 2, 188 gives 6,
     * 1888 gives 5, 18888 gives 3, and 0 or any other amount falls back to 2. Every result is
     * positive, so setResult always starts the wheel for a successful reply that carries data. For
     * example, 188 leads to startRotate(6).
     */
    public final void mapPrizeType(int gold_num) {
        switch (gold_num) {
            case 18:
                prizeType = 2;
                break;
            case 188:
                prizeType = 6;
                break;
            case 1888:
                prizeType = 5;
                break;
            case 18888:
                prizeType = 3;
                break;
            case 0:
            default:
                prizeType = 2;
        }

    }

    public final void initViews() {
        // Called from onCreate, so the wheel and both buttons exist before any tap reaches
        // startLottery.
        wheelSurfView = findViewById(R.id.wheelSurfView);
        findViewById(R.id.btn_start).setOnClickListener(this::onStartClick);
        findViewById(R.id.image_view_close).setOnClickListener(this::onCloseClick);
        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView start_img) {
                Log.i(TAG, "rotateBefore: ");
            }

            @Override
            public void rotating(ValueAnimator animator) {
            }

            // The toast uses the prizeName field taken from the server reply, not the name the
            // wheel passes in, and one TaskFinishEvent is posted per finished spin.
            @Override
            public void rotateEnd(int j, String prizename) {
                Log.i(TAG, "rotateEnd: " + j);
                ToastUtils.showShort("恭喜您获得：" + prizeName);
                EventBus.getDefault().post(new TaskFinishEvent());
            }

        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    /**
     * Ignores taps while a request is in flight. The error callback, onResponse and setResult each
     * clear the flag.
     */
    public final void startLottery() {
        if (spinning)
            return;
        spinning = true;
        getGoldLottery();

    }

    private void onStartClick(View view) {
        startLottery();
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private void getGoldLottery() {
        // Sends a GET to the gold/lottery path with an empty parameter string; the callback parses
        // the body as GoldLotteryResponse.
        ApiRequestHelper.getInstance().doGoldGetRequest("gold/lottery", "", new SgCallback<GoldLotteryResponse>(GoldLotteryResponse.class) {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils2.log("onError", "onError " + e.getMessage());
                // Clearing the flag on failure lets the user tap start again; no message is shown.
                spinning = false;
            }

            @Override
            public void onResponse(GoldLotteryResponse response, int id) {
                if (response == null) {
                    return;
                }
                // Code 0 with data sets the prize and the wheel value. Code 0 with null data does
                // neither. Code 10001 closes the dialog. Any other code shows the server
                // message only when the context is a BaseCjActivity.
                if (response.code == 0) {
                    if (response.data != null) {
                        prizeName = response.data.prize_name;
                        mapPrizeType(response.data.gold_num);
                        setResult(prizeType);
                    }
                } else if (response.code == 10001) {
                    GoldLotteryDialog.this.dismiss();
                } else if (context instanceof BaseCjActivity) {
                    ((BaseCjActivity) context).showToast(response.msg);
                }
                spinning = false;
            }
        });
    }

    @Override
    public int getMaxWidth() {
        // Allows the popup to be as wide as the whole app window.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        // The height is the default display's full height in pixels, read through the window
        // service on each call.
        WindowManager manage = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return manage.getDefaultDisplay().getHeight();
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }
}
