/*
 * Pairs a clickable layout and its label with a CountDownTimer. A non-null countDownTimer means a
 * countdown is running, and clicks are ignored while it is set. The caller's listener decides when
 * to call startCountDown. Every path that ends a countdown (finish, restart or detach) puts back
 * the saved text and enables the views again.
 */
package com.cj.commlib.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cj.commlib.databinding.ViewBtnSmsBinding;

/**
 * The "send SMS code" button: a click goes to the listener given to setClick; startCountDown
 * then locks the button for COUNT_DOWN_SECONDS, showing the seconds left, and gives the first
 * text back at the end.
 */
public class SmsBtnView extends LinearLayout {
    public static final int COUNT_DOWN_SECONDS = 60;

    private final ViewBtnSmsBinding binding;
    /**
     * The label text as inflated from the layout, saved before any countdown text replaces it.
     */
    private final CharSequence sendText;
    private CountDownTimer countDownTimer;
    private View.OnClickListener clickListener;

    public SmsBtnView(Context context) {
        this(context, null);
    }

    public SmsBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewBtnSmsBinding.inflate(LayoutInflater.from(context), this, true);
        sendText = binding.txtSendSms.getText();
        binding.layoutSms.setOnClickListener(v -> {
            // The listener gets this view as the clicked view, not the inner layout.
            if (countDownTimer == null && clickListener != null) {
                clickListener.onClick(this);
            }
        });
    }

    public void setClick(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void startCountDown() {
        // Any running timer is cancelled first, so a second call restarts the count at 60 instead
        // of leaving two timers writing to the same label.
        cancelCountDown();
        setSendEnabled(false);
        // Set at once rather than waiting for the first onTick.
        binding.txtSendSms.setText(countText(COUNT_DOWN_SECONDS));
        // 60 000 ms in steps of 1000 ms. For example, 59 400 ms left shows (59400 + 999) / 1000 =
        // 60.
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick still shows the full count.
                binding.txtSendSms.setText(countText((int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared before the views are enabled, so the click check passes again.
                countDownTimer = null;
                binding.txtSendSms.setText(sendText);
                setSendEnabled(true);
            }
        }.start();
    }

    /**
     * Does nothing when no countdown runs, because only a running one has state to reset.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            binding.txtSendSms.setText(sendText);
            setSendEnabled(true);
        }
    }

    /**
     * Both views are toggled so the label shows its disabled look along with the layout.
     */
    private void setSendEnabled(boolean enabled) {
        binding.layoutSms.setEnabled(enabled);
        binding.txtSendSms.setEnabled(enabled);
    }

    private static String countText(int seconds) {
        return seconds + "秒后重新获取";
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }
}
