package com.zj.ada.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseLayoutActivity extends Activity {

    public Context context;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            context = this;
            String layoutSimpleName = getLayoutName();
            // An unknown layout name gives id 0. setContentView then throws, the error is only
            // logged, and initViews does not run.
            int layoutResId = this.getResources().getIdentifier(layoutSimpleName, "layout", this.getPackageName());
            setContentView(layoutResId);
            initViews();
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public abstract String getLayoutName();

    public abstract void initViews();


}
