/*
 * Full-screen clock screen that can appear over the keyguard, shows the current time and date, and
 * finishes only when its SlidingFinishLayout root reports a completed slide, because back does
 * nothing here.
 */
package com.cj.sg.opera.ui.activity.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.widget.SlidingFinishLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LockActivity extends BaseSGActivity implements SlidingFinishLayout.OnSlidingFinishListener {

    /**
     * Lets the layout run under the status bar and makes the bar transparent; the bar color only
     * applies because the window is flagged to draw system bar backgrounds.
     */
    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final void initView() {
        TextView timeText = findViewById(R.id.lock_time);
        TextView dateText = findViewById(R.id.lock_date);
        SlidingFinishLayout rootView = findViewById(R.id.lock_root);
        rootView.setOnSlidingFinishListener(this);
        // One formatted string holds the time and the date joined by '-', and splitting on '-'
        // puts hours and minutes in timeText and month, day and weekday in dateText. This relies
        // on the weekday text containing no '-'.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm-M月dd日 E", Locale.CHINESE);
        String str = sdf.format(new Date());
        String[] count = str.split("-");
        timeText.setText(count[0]);
        dateText.setText(count[1]);
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        // These flags let the window show above the lock screen and ask for the keyguard to be
        // dismissed.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );
        setFullScreen(this);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock;
    }

    /**
     * The empty body means back never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onSlidingFinish() {
        finish();
    }

}
