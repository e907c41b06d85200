/*
 * Builds a two-state toggle from an inflated layout: a background wrapper, on and off labels, and
 * a knob that slides horizontally between offX and onX. A tap on the wrapper goes to
 * onSwitchClicked, which flips the state through switchToOn or switchToOff when autoSwitch is set
 * and then calls the stored external click listener. Both switch methods follow one path: guard
 * against the current state, store checkedState, notify the checked listener, swap the background
 * and label visibility, then animate the knob. XML attributes read in initView set the label texts
 * and sizes, the starting state, and the dimensions that setLayoutParams later forces onto any
 * params.
 */
package com.cj.sg.opera.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.sg.opera.R;

public class SgSwitch extends LinearLayout {

    public TextView knob;
    public TextView offLabel;
    public TextView onLabel;
    public RelativeLayout switchWrap;

    /**
     * Field initializers run after the LinearLayout constructor returns, so getResources is usable
     * here; initView then overwrites width, height and onX from attributes.
     */
    public float switchWidth = getResources().getDimension(R.dimen.x165);
    public float switchHeight = getResources().getDimension(R.dimen.x75);
    public int animDuration = 200;
    public float offX = 0;
    /**
     * Knob X when on; initView replaces this with switchWidth minus the x72 dimension, so the on
     * position follows a custom width.
     */
    public float onX = getResources().getDimension(R.dimen.x90);
    /**
     * ON is 0 and OFF is 1, so checkedState cannot be read as a boolean; use isChecked.
     */
    public final static int STATE_ON = 0;
    public final static int STATE_OFF = 1;

    public int checkedState = STATE_OFF;
    /**
     * When false, taps on the wrapper do nothing at all, not even a call to the external click
     * listener.
     */
    public boolean clickable = true;
    /**
     * When false, a tap leaves the state unchanged but still reaches clickListener, so the caller
     * can decide and call setChecked itself.
     */
    public boolean autoSwitch = true;
    public SwitchCheckedListener switchListener;
    /**
     * Kept here instead of being set on this view; onSwitchClicked calls it after any toggle.
     */
    public OnClickListener clickListener;

    public interface SwitchCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public SgSwitch(Context context) {
        this(context, null);
    }

    public SgSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SgSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflated without a parent, so the root's XML layout params are dropped and addView gives
        // it default ones.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_switch_shape_layout, null);
        knob = inflate.findViewById(R.id.button);
        switchWrap = inflate.findViewById(R.id.switch_wrap);
        onLabel = inflate.findViewById(R.id.on_text);
        offLabel = inflate.findViewById(R.id.off_text);
        addView(inflate);

        // Runs after the lookups above because it needs switchWrap; it wires the wrapper only, not
        // this view.
        bindClickListener();

        // 读取属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Sg_Switch);
        // The default of 0 marks the attribute as absent, which keeps the layout's size; the size
        // is applied in pixels because getDimension has already converted units.
        float onTextSize = ta.getDimension(R.styleable.Sg_Switch_sw_onTextSize, 0);
        if (onTextSize > 0) {
            onLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, onTextSize);
        }

        float offTextSize = ta.getDimension(R.styleable.Sg_Switch_sw_offTextSize, 0);
        if (offTextSize > 0) {
            offLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, offTextSize);
        }

        boolean checked = ta.getBoolean(R.styleable.Sg_Switch_sw_checked, false);

        String onText = ta.getString(R.styleable.Sg_Switch_sw_onText);
        // Missing or empty text keeps the label text from the layout.
        if (!TextUtils.isEmpty(onText)) {
            onLabel.setText(onText);
        }

        String offText = ta.getString(R.styleable.Sg_Switch_sw_offText);
        if (!TextUtils.isEmpty(offText)) {
            offLabel.setText(offText);
        }

        // 读取宽度
        switchWidth = ta.getDimension(R.styleable.Sg_Switch_sw_width, getResources().getDimension(R.dimen.x165));
        switchHeight = ta.getDimension(R.styleable.Sg_Switch_sw_height, getResources().getDimension(R.dimen.x75));
        // Example: with a width of 200px and x72 resolving to 72px, the knob slides to X = 128px
        // when on.
        onX = switchWidth - getResources().getDimension(R.dimen.x72);

        // 按钮被划到on
        if (checked) {
            // checkedState starts OFF, so this passes the guard, and duration 0 puts the knob in
            // place at once; no checked listener can be registered yet inside the constructor, so
            // nothing is notified.
            switchToOn(0);
        }

        ta.recycle();
    }

    public void setChecked(boolean isChecked) {
        setChecked(isChecked, true);
    }

    /**
     * needAnimate only picks the duration; a call that matches the current state does nothing, and
     * no listener callback fires.
     */
    public void setChecked(boolean isChecked, boolean needAnimate) {
        if (isChecked) {
            switchToOn(needAnimate ? animDuration : 0);
        } else {
            switchToOff(needAnimate ? animDuration : 0);
        }
    }

    public boolean isChecked() {
        return checkedState == STATE_ON;
    }

    public TextView getOffText() {
        return offLabel;
    }

    public TextView getOnText() {
        return onLabel;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public void setBtnClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Does not register on the view itself; the listener only runs from onSwitchClicked, after a
     * tap on the wrapper while clickable is true.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Replaces the wrapper's internal listener, so taps stop toggling and stop reaching
     * clickListener; a null listener is ignored and the internal one stays.
     */
    public void setOnClickListenerWithoutChecked(OnClickListener listener) {
        if (listener == null) {
            return;
        }

        switchWrap.setOnClickListener(listener);
    }

    public void setOnSwitchCheckedChangeListener(SwitchCheckedListener listener) {
        this.switchListener = listener;
    }

    /**
     * Any params passed in are overwritten with the switch size truncated to int, e.g. 164.7px
     * becomes 164, so the width and height the parent asked for are ignored.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        params.width = (int) switchWidth;
        params.height = (int) switchHeight;
        super.setLayoutParams(params);
    }

    public final void bindClickListener() {
        OnClickListener clickListener = v -> onSwitchClicked(v);

        switchWrap.setOnClickListener(clickListener);
    }

    /**
     * The state changes first, so isChecked inside clickListener already reports the new value,
     * and the checked listener fires before the click listener.
     */
    private void onSwitchClicked(View v) {
        if (!clickable) {
            return;
        }

        if (autoSwitch) {
            switch (checkedState) {
                case STATE_ON:
                    switchToOff(animDuration);
                    break;
                case STATE_OFF:
                    switchToOn(animDuration);
                    break;
                default:
                    break;
            }
        }

        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * The early return keeps repeated calls from notifying again or rerunning the animation; state
     * and listener update before the visuals, so a listener reading isChecked sees OFF.
     */
    public final void switchToOff(int duration) {
        if (STATE_OFF == checkedState) {
            return;
        }

        checkedState = STATE_OFF;
        notifyUnchecked();

        switchWrap.setBackgroundResource(R.drawable.switch_off_shape);
        onLabel.setVisibility(View.INVISIBLE);
        offLabel.setVisibility(View.VISIBLE);

        animateToOff(duration);
    }

    public final void switchToOn(int duration) {
        if (checkedState == STATE_ON) {
            return;
        }

        checkedState = STATE_ON;
        notifyChecked();

        Drawable drawable = getResources().getDrawable(R.drawable.switch_on_shape);
        switchWrap.setBackgroundDrawable(null);
        switchWrap.setBackgroundDrawable(drawable);
        onLabel.setVisibility(View.VISIBLE);
        offLabel.setVisibility(View.INVISIBLE);

        animateToOn(duration);
    }

    /**
     * Always runs from offX to onX, whatever the knob's current X; the knob stays disabled for the
     * run and is enabled again in onAnimationEnd.
     */
    public final void animateToOn(int duration) {
        knob.setEnabled(false);
        ValueAnimator anim = ValueAnimator.ofFloat(offX, onX);
        anim.addUpdateListener(animation -> updateOnAnimation(animation));
        anim.setDuration(duration).start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                knob.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Mirror of animateToOn, running from onX back to offX with the same enable and disable
     * handling.
     */
    public final void animateToOff(int duration) {
        knob.setEnabled(false);
        ValueAnimator anim = ValueAnimator.ofFloat(onX, offX);
        anim.addUpdateListener(animation -> updateOffAnimation(animation));
        anim.setDuration(duration).start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                knob.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void updateOnAnimation(ValueAnimator animation) {
        // The cast holds because the animator was built with ofFloat.
        float x = (float) animation.getAnimatedValue();
        knob.setX(x);
    }

    private void updateOffAnimation(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        knob.setX(x);
    }

    /**
     * Runs from switchToOff only after checkedState is already OFF.
     */
    public final void notifyUnchecked() {
        if (switchListener != null) {
            switchListener.onCheckedChanged(false);
        }
    }

    public final void notifyChecked() {
        if (switchListener != null) {
            switchListener.onCheckedChanged(true);
        }
    }

}
