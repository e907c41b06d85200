/*
 * The launcher screen. Its flow depends on one stored flag, the agreement, read from
 * LoginDayManager. Without it, the screen waits on a dialog that can't be dismissed by touch or
 * Back, and the agreement callback later sets the flag and takes the same startApp path. startApp
 * initializes the application, queues MainActivity and then the splash-ad screen, and finishes, so
 * this screen never stays in the back stack.
 */
package com.cj.sg.opera.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.ui.widget.dialog.PrivacyPolicyDialog;
import com.lxj.xpopup.XPopup;

import login.LoginDayManager;

/**
 * The launcher. Until the user has agreed to the user agreement and privacy policy it only shows
 * PrivacyPolicyDialog; "同意" calls onPrivacyAgreed, "退出" finishes it. Once agreed, the SDKs are
 * set up and the main screen opens with the splash ad on top of it.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the launcher theme applies as the window
        // is created.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // On this path the application's init runs at once; on the other path it waits for
        // onPrivacyAgreed.
        if (LoginDayManager.getInstance().isAgreed()) {
            startApp();
        } else {
            // Only the dialog's own buttons close it.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPolicyDialog(this))
                    .show();
        }
    }

    /**
     * Called by PrivacyPolicyDialog when the user agrees. The agreement is kept, so the dialog is
     * not shown on later starts.
     */
    public void onPrivacyAgreed() {
        LoginDayManager.getInstance().setAgreed(true);
        startApp();
    }

    /**
     * The SDKs (the application's init, ads included) start only after the agreement. MainActivity
     * is opened first so that it is there when ShowSplashAdActivity finishes. A tap on the play
     * notification ("action" = "play") goes on to the audio player.
     */
    private void startApp() {
        OperaApplication.getInstance().init();
        Intent main = new Intent(this, MainActivity.class);
        // Only the exact string "play" sets the flag. A missing extra gives null, and calling
        // equals on the literal avoids a NullPointerException.
        if ("play".equals(getIntent().getStringExtra("action"))) {
            main.putExtra("jumpAudioPlayer", true);
        }
        startActivity(main);
        startActivity(new Intent(this, ShowSplashAdActivity.class));
        // finish removes this screen, so Back from the ad or the main screen never returns to it.
        finish();
    }
}
