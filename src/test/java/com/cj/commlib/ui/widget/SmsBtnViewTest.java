/*
 * Inflates the login layout under the app theme, takes its code button and drives one countdown on
 * the main looper's clock. A click before the countdown reaches the callback and clicks during it
 * do not. After the full minute the label and the enabled state come back, so the next click
 * counts again.
 */
package com.cj.commlib.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.cj.commlib.R;
import com.cj.sg.opera.databinding.ActivityLoginBinding;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login page's "send code" button: once a code is sent it is locked for 60 s, showing the
 * seconds left, and then sends again.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsBtnViewTest {

    @Test
    public void countDownLocksTheButtonForSixtySeconds() {
        ContextThemeWrapper context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SmsBtnView button = ActivityLoginBinding.inflate(LayoutInflater.from(context)).btnGetCode;
        // A one-element array lets the lambda increment a count it captures, because captured
        // locals must be effectively final.
        int[] clicks = {0};
        button.setClick(v -> clicks[0]++);

        button.findViewById(R.id.layoutSms).performClick();
        assertEquals(1, clicks[0]);

        // The click above only reaches the callback; the lock begins when startCountDown is
        // called.
        button.startCountDown();
        assertEquals("60秒后重新获取", text(button));
        button.findViewById(R.id.layoutSms).performClick();
        assertEquals("no send while counting", 1, clicks[0]);
        assertFalse(button.findViewById(R.id.txtSendSms).isEnabled());

        // After 30.5 s of looper time the label reads 30 seconds left (60 − 30). The extra half
        // second lets the 30th tick run without reaching the 31st.
        ShadowLooper.idleMainLooper(30500, TimeUnit.MILLISECONDS);
        assertEquals("30秒后重新获取", text(button));

        // Another 31 s brings the total to 61.5 s, past the 60 s lock, so the countdown has ended.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(button));
        assertTrue(button.findViewById(R.id.txtSendSms).isEnabled());
        button.findViewById(R.id.layoutSms).performClick();
        assertEquals(2, clicks[0]);
    }

    private static String text(SmsBtnView button) {
        return ((android.widget.TextView) button.findViewById(R.id.txtSendSms)).getText().toString();
    }
}
