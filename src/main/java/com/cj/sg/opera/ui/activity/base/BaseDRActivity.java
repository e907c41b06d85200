package com.cj.sg.opera.ui.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.sg.opera.databinding.LayoutBaseBinding;
import com.gyf.immersionbar.ImmersionBar;

import app.common.ActivityOpener;
import app.common.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDRActivity extends AppCompatActivity {


    public ActivityOpener helper;

    public Drawable background;

    public LayoutBaseBinding baseBinding;

    public View statusView;

    /**
     * The status view is inserted only when the decor's first child is a LinearLayout. Otherwise
     * statusView stays detached and nothing reports it.
     */
    public void addStatusViewToDecor() {
        View decorView = getWindow().getDecorView();
        if (decorView instanceof ViewGroup) {
            ViewGroup decorGroup = (ViewGroup) decorView;
            if (decorGroup.getChildCount() > 0) {
                View child = decorGroup.getChildAt(0);
                if (child instanceof LinearLayout) {
                    ((LinearLayout) child).addView(statusView, 0);
                }
            }
        }
    }

    /**
     * Built from the simple class name, so every instance of the same activity class gets the same
     * tag.
     */
    public String getImmersionTag() {
        return this.getClass().getSimpleName() + "tag";
    }

    public int getStatusBarColorRes() {
        return com.cj.sg.opera.R.color.color_0;
    }

    public boolean isDarkStatusBar() {
        return false;
    }

    public void initImmersionBar() {
        final ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fullScreen(isDarkStatusBar())
                .statusBarView(statusView)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .addTag(getImmersionTag());
        // Returning 0 or a negative value skips setting this color.
        int colorRes = getStatusBarColorRes();
        if (colorRes > 0) {
            statusBar.statusBarColor(colorRes);
        }

        statusBar
                .navigationBarColorTransform(android.R.color.transparent)
                .navigationBarColor(android.R.color.white)
                .navigationBarAlpha(0f);
        statusBar.init();
    }

    /**
     * Order matters: statusView must exist before it is attached and before initImmersionBar
     * passes it to the bar.
     */
    public void setupWindow() {
        createStatusView();
        addStatusViewToDecor();
        setupNavigationBar();
        initImmersionBar();
    }

    /**
     * Starts at zero height and is placed at index 0, so it takes no space unless its height is
     * changed later.
     */
    public final void createStatusView() {
        statusView = new View(this);
        statusView.setId(com.cj.sg.opera.R.id.status_view);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
        );
        statusView.setLayoutParams(statusParams);
    }


    public String getDefaultImageUrl() {
        return null;
    }

    public int getErrorPlaceholderRes() {
        return com.cj.sg.opera.R.color.color_0;
    }

    /**
     * An empty URL falls back to getDefaultImageUrl(). If that is also empty, only the placeholder
     * resource is used, and a resource of 0 means no background.
     */
    public void loadBackground(String imageUrl) {
        int errorPlaceholderRes = getErrorPlaceholderRes();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = getDefaultImageUrl();
        }

        if (TextUtils.isEmpty(imageUrl)) {
            if (errorPlaceholderRes != 0) {
                this.background = ContextCompat.getDrawable(this, errorPlaceholderRes);
            }

            applyBackground();
            return;
        }

        BaseRequestOptions<?> baseOptions = GlideUtils.buildOptions(true);
        BaseRequestOptions<?> options = baseOptions;
        if (errorPlaceholderRes != 0) {
            // The same resource serves as both the error and the loading placeholder.
            options = baseOptions.error(errorPlaceholderRes)
                    .placeholder(errorPlaceholderRes);
        }

        String realUrl = GlideUtils.resolveUrl(imageUrl);
        Glide.with(this)
                .load(realUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    // Only a successful load reaches applyBackground through this callback.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        BaseDRActivity.this.background = resource;
                        applyBackground();
                    }
                });
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A null background is ignored, leaving any existing content background in place.
     */
    public final void applyBackground() {
        if (background != null) {
            View mContent = getWindow().getDecorView().findViewById(android.R.id.content);
            if (mContent != null) {
                mContent.setBackground(background);
            }
        }
    }

    public void setContentLayout(@LayoutRes int layoutRes) {
        if (layoutRes > 0) {
            // With a null root, layout_* attributes on the inflated root are dropped until the
            // view is added to the base frame.
            View mContentView = LayoutInflater.from(this).inflate(layoutRes, null);
            setMContentView(mContentView);
        }
    }

    /**
     * Depends on view_navigation already being in the content view; if it is absent, this does
     * nothing.
     */
    public void setupNavigationBar() {
        boolean hasNavigationBar = ImmersionBar.hasNavigationBar(this);
        int navigationHeight = ImmersionBar.getNavigationBarHeight(this);
        View navView = findViewById(com.cj.sg.opera.R.id.view_navigation);
        if (navView != null) {
            ViewGroup.LayoutParams layoutParams = navView.getLayoutParams();
            if (hasNavigationBar) {
                layoutParams.height = navigationHeight;
            } else {
                navView.setVisibility(View.GONE);
            }

            navView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The background is requested before any subclass sets its content, and it is applied to
     * android.R.id.content.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBackground(null);
        helper = new ActivityOpener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each call inflates a new base layout. The content goes in at index 0 of frameLayoutBase, so
     * it draws beneath that frame's other children.
     */
    public void setMContentView(View mContentView) {
        if (mContentView != null) {
            baseBinding = LayoutBaseBinding.inflate(getLayoutInflater());
            baseBinding.frameLayoutBase.addView(mContentView, 0);
            setContentView(baseBinding.getRoot());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
