/*
 * Sign-in day cell that differs from SignInStatusLayout only in the layout resource getLayoutId
 * returns. The one- and two-argument constructors chain down to the three-argument one, passing
 * null attributes and style 0.
 */
package com.cj.sg.opera.ui.widget.dialog.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.cj.sg.opera.R;

/**
 * A gift day cell of the sign-in dialog (days 4 and 7): a SignInStatusLayout on the gift layout.
 */
public class SignInGiftStatusLayout extends SignInStatusLayout {

    public SignInGiftStatusLayout(Context context) {
        this(context, null);
    }

    public SignInGiftStatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInGiftStatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sign_in_gift_statust;
    }
}
