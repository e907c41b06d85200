/*
 * Activity that only runs BaseDRActivity's onCreate and adds no layout or behavior of its own.
 */
package com.cj.sg.opera.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cj.sg.opera.ui.activity.base.BaseDRActivity;

public class ScreenActivity extends BaseDRActivity{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
}
