/*
 * Draws one day cell of a sign-in strip: a status icon, a reward label, a day or status label and
 * a background, all inflated into this LinearLayout. Callers set the reward with setGoldCount and
 * the day number with setDayNum, then call setSigned to switch between the signed and unsigned
 * look. setSigned picks its color by reading back the reward text already shown, and it builds the
 * unsigned label from dayNum. Both setters must therefore run before it for the cell to look
 * right.
 */
package com.cj.sg.opera.ui.widget.dialog.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cj.sg.opera.R;

public class SignInStatusLayout extends LinearLayout {

    public Context context;
    public View rootView;
    public ImageView statusIconView;
    public TextView goldNumView;
    public TextView dayStatusView;
    public LinearLayout backgroundLayout;
    public int dayNum = 0;

    public SignInStatusLayout(Context context) {
        this(context,null);
    }

    public SignInStatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignInStatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getLayoutId() {
        return R.layout.view_sign_in_statust;
    }



    public final void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated views to this LinearLayout, so the
        // returned view is this layout and the lookups below search its children.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(),this);

        goldNumView = rootView.findViewById(R.id.txtGoldNum);
        dayStatusView = rootView.findViewById(R.id.txtStatus);
        backgroundLayout = rootView.findViewById(R.id.layoutBg);
        statusIconView = rootView.findViewById(R.id.imageStatus);

    }

    public void setGoldCount(int number) {
        // Rewards of exactly 1000 and 2000 show fixed money labels in red. Any other value shows
        // as "+N" in black; for example, 300 becomes "+300".
        if (number == 1000) {
            goldNumView.setText("+0.1元");
            goldNumView.setTextColor(getResources().getColor(R.color.main_red));
        } else if (number == 2000) {
            goldNumView.setText("+0.2元");
            goldNumView.setTextColor(getResources().getColor(R.color.main_red));
        } else {
            goldNumView.setText("+" + number);
            goldNumView.setTextColor(getResources().getColor(R.color.black));
        }

    }

    public void setDayNum(int dayNum) {
        // Only stored here; the label changes on the next setSigned(false) call.
        this.dayNum = dayNum;
    }

    /**
     * 设置是否已签到
     * @param sign 是否已签到
     */
    public void setSigned(boolean sign) {
        if (sign) {
            if (statusIconView != null) {
                statusIconView.setBackground(getSignedImage());
            }
            if (goldNumView != null) {
                // The color comes from the text already shown, so the money labels that
                // setGoldCount writes for 1000 and 2000 stay red in both states, while other
                // rewards switch color.
                if (goldNumView.getText().toString().equalsIgnoreCase("+0.1元")
                        || goldNumView.getText().toString().equalsIgnoreCase("+0.2元")) {
                    goldNumView.setTextColor(getResources().getColor(R.color.main_red));
                } else {
                    goldNumView.setTextColor(getResources().getColor(R.color.sign_in));
                }
            }
            if (dayStatusView != null) {
                dayStatusView.setText("已签到");
                dayStatusView.setTextColor(getResources().getColor(R.color.sign_in));
            }
            if (backgroundLayout != null) {
                backgroundLayout.setBackgroundResource(R.drawable.bg_dialog_sign_in_signed);
            }

        } else {
            if (statusIconView != null) {
                statusIconView.setBackground(getUnSignedImage());
            }
            if (goldNumView != null) {
                if (goldNumView.getText().toString().equalsIgnoreCase("+0.1元")
                        || goldNumView.getText().toString().equalsIgnoreCase("+0.2元")) {
                    goldNumView.setTextColor(getResources().getColor(R.color.main_red));
                } else {
                    goldNumView.setTextColor(getResources().getColor(R.color.black));
                }
            }
            if (dayStatusView != null) {
                // Shows the stored day number with the day suffix; for example, dayNum 3 gives
                // "3天", and the number stays 0 if setDayNum was never called.
                dayStatusView.setText(dayNum + "天");
                dayStatusView.setTextColor(getResources().getColor(R.color.black));
            }
            if (backgroundLayout != null) {
                backgroundLayout.setBackgroundResource(R.drawable.bg_dialog_sign_un_signed);
            }

        }
    }

    /**
     * Both images are fetched from resources again on every setSigned call.
     */
    public Drawable getSignedImage() {
        return getResources().getDrawable(R.drawable.sg_image_sign_in_gold_signed);
    }

    public Drawable getUnSignedImage() {
        return getResources().getDrawable(R.drawable.sg_image_sign_in_gold_un_signed);
    }

}
