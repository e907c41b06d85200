/*
 * Builds a settings row from view_self_set_layout with left text, right text, an arrow and a
 * switch, reading the same attribute set as SelfLayout. The constructor reads the attributes
 * before initView inflates the layout and shows or hides the children. No attribute sets the right
 * text; only setRightTxt does. Click listeners are wrapped. When needLogin is true and no user is
 * logged in, a click opens LoginActivity instead of running the listener.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import account.AppState;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.login.LoginActivity;

public class SelfSetLayout extends LinearLayout {


    /**
     * The constructor's context, kept so that a gated click can start LoginActivity.
     */
    public Context context;
    public View rootView;

    public Drawable leftDrawable = null;
    public String leftTextValue;

    public SgTextView leftText;
    public SgTextView rightText;


    public ImageView arrowImage;
    public SgSwitch switchView;
    public int iconWidth;
    public int iconHeight;

    public boolean requireLogin;
    public boolean showArrow;
    public boolean showSwitch;

    public SelfSetLayout(Context context) {
        this(context, null);
    }

    public SelfSetLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SelfSetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);

    }


    public SgSwitch getSgTxtSwitch() {
        return switchView;
    }


    public final void readAttributes(Context context, AttributeSet attrs) {

        // Without attributes every field keeps its Java default. showArrow is then false even
        // though its XML default is true, so the arrow is hidden.
        if (attrs == null) {
            return;
        }
        // Uses R.styleable.SelfLayout, so XML uses the same attribute names.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelfLayout);
        leftDrawable = array.getDrawable(R.styleable.SelfLayout_self_icon);

        iconWidth = array.getDimensionPixelSize(R.styleable.SelfLayout_self_iconWidth, 0);
        iconHeight = array.getDimensionPixelSize(R.styleable.SelfLayout_self_iconHeight, 0);
        leftTextValue = array.getString(R.styleable.SelfLayout_self_leftText);

        requireLogin = array.getBoolean(R.styleable.SelfLayout_self_needLogin, false);
        showArrow = array.getBoolean(R.styleable.SelfLayout_self_showArrow, true);
        showSwitch = array.getBoolean(R.styleable.SelfLayout_self_showSwitch, false);
        // Recycling hands the TypedArray back to the framework, so it must not be read after this
        // line.
        array.recycle();
    }

    public final void initView(Context context) {

        this.context = context;

        // Inflating with this as the root attaches the layout's children to this LinearLayout and
        // returns the same view, so rootView is this row.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_self_set_layout, this);

        leftText = rootView.findViewById(R.id.textLeft);

        rightText = rootView.findViewById(R.id.textRight);

        arrowImage = rootView.findViewById(R.id.arrowImage);

        switchView = rootView.findViewById(R.id.cb_switch);



        // Empty or missing text leaves the left text view at the visibility set in the layout
        // file.
        if (!TextUtils.isEmpty(leftTextValue)) {
            leftText.setText(leftTextValue);
            leftText.setVisibility(VISIBLE);
        }


        if (showArrow) {
            arrowImage.setVisibility(VISIBLE);
        } else {
            arrowImage.setVisibility(GONE);
        }

        if (showSwitch) {
            switchView.setVisibility(VISIBLE);
        } else {
            switchView.setVisibility(GONE);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Every non-null listener is wrapped, so the login gate applies to all clicks set through
        // this method.
        super.setOnClickListener(listener == null ? null : view -> onClickWithLogin(listener, view));
    }

    /**
     * 是否需要登录后才能进行的点击
     */
    private void onClickWithLogin(OnClickListener listener, View view) {
        // The listener runs when requireLogin is false or a user is logged in. Otherwise only
        // LoginActivity is started, and the click is not replayed after login.
        if (!requireLogin) {
            listener.onClick(view);
        } else {
            if (AppState.getInstance().getUserInfo().isLoggedIn()) {
                listener.onClick(view);
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        }
    }

    public void setRightTxt(String txt) {
        // findViewById returns null when the layout has no such id, and this check guards that
        // case.
        if (rightText != null) {
            rightText.setText(txt);
        }
    }
}
