/*
 * Builds a settings-style row from view_self_layout with an optional left icon, left and right
 * text, a right image, an arrow and a switch, each chosen through XML attributes. The
 * three-argument constructor reads the attributes first and then inflates the layout and shows or
 * hides the children, so initView depends on the fields that readAttributes fills. Click listeners
 * set on the row are wrapped. When the needLogin attribute is true and no user is logged in, a
 * click opens LoginActivity instead of running the listener.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import account.AppState;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.login.LoginActivity;

public class SelfLayout extends LinearLayout {

    /**
     * The constructor's context, kept so that a gated click can start LoginActivity.
     */
    public Context context;
    public View rootView;

    public Drawable leftDrawable = null;
    public String leftTextValue;
    public String rightTextValue;

    public SgTextView leftText;
    public SgTextView rightText;
    public ImageView leftImage;
    public ImageView rightImage;
    public ImageView arrowImage;
    public SgSwitch switchView;
    public Drawable rightDrawable;
    /**
     * Pixel size from XML; 0 keeps the size defined in the layout file.
     */
    public int leftImageWidth;
    public int leftImageHeight;
    public String hint;
    public boolean requireLogin;
    public boolean showArrow;
    public boolean showSwitch;

    public SelfLayout(Context context) {
        this(context, null);
    }

    public SelfLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SelfLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);

    }

    public ImageView getArrowImage() {
        return arrowImage;
    }

    public SgSwitch getSgTxtSwitch() {
        return switchView;
    }

    /**
     * Only replaces the field. The inflated arrow view stays in the layout, and initView's
     * visibility choice is not applied again.
     */
    public void setArrowImage(ImageView arrowImage) {
        this.arrowImage = arrowImage;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        // Without attributes every field keeps its Java default. showArrow is then false even
        // though its XML default is true, so the arrow is hidden.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelfLayout);
        leftDrawable = array.getDrawable(R.styleable.SelfLayout_self_icon);
        rightDrawable = array.getDrawable(R.styleable.SelfLayout_self_image);
        leftImageWidth = array.getDimensionPixelSize(R.styleable.SelfLayout_self_iconWidth, 0);
        leftImageHeight = array.getDimensionPixelSize(R.styleable.SelfLayout_self_iconHeight, 0);
        leftTextValue = array.getString(R.styleable.SelfLayout_self_leftText);
        rightTextValue = array.getString(R.styleable.SelfLayout_self_rightText);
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
        rootView = LayoutInflater.from(context).inflate(R.layout.view_self_layout, this);

        leftText = rootView.findViewById(R.id.textLeft);

        rightText = rootView.findViewById(R.id.textRight);

        rightImage = rootView.findViewById(R.id.image_view_right);

        leftImage = rootView.findViewById(R.id.leftImage);

        arrowImage = rootView.findViewById(R.id.arrowImage);

        switchView = rootView.findViewById(R.id.cb_switch);

        if (leftDrawable != null) {
            leftImage.setVisibility(VISIBLE);
            // The drawable is set as the background rather than as the image content, so it is
            // stretched to the view's bounds.
            leftImage.setBackground(leftDrawable);
        } else {
            leftImage.setVisibility(GONE);
        }

        if (rightDrawable != null) {
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageDrawable(rightDrawable);
        } else {
            rightImage.setVisibility(GONE);
        }

        // Width and height are each overridden only when XML gave a positive size. For example,
        // iconWidth 48 with no iconHeight changes only the width.
        ViewGroup.LayoutParams layoutParams = leftImage.getLayoutParams();
        if (leftImageWidth > 0)
            layoutParams.width = leftImageWidth;
        if (leftImageHeight > 0)
            layoutParams.height = leftImageHeight;

        leftImage.setLayoutParams(layoutParams);

        // Empty or missing text leaves each text view at the visibility set in the layout file.
        if (!TextUtils.isEmpty(leftTextValue)) {
            leftText.setText(leftTextValue);
            leftText.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(rightTextValue)) {
            rightText.setText(rightTextValue);
            rightText.setVisibility(VISIBLE);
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
        // A null listener clears click handling outright instead of being wrapped.
        if (listener == null) {
            super.setOnClickListener(null);
            return;
        }
        // Every non-null listener is wrapped, so the login gate applies to all clicks set through
        // this method.
        super.setOnClickListener(view -> onClickWithLogin(listener, view));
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
