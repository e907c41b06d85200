/*
 * A title bar view that inflates the headerview layout into itself, shows a title and an optional
 * right-hand text, and routes clicks on its back and right views. The title and right text come
 * from the hv_title and hv_rightText XML attributes when the view is built from a layout, and the
 * setters can change them later. The back view finishes the top activity unless a left listener
 * has been set. Listeners are read at click time, so setting them after construction takes effect.
 */
package com.cj.sg.opera.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cj.sg.opera.R;

public class HeaderView extends RelativeLayout {
    public static final String TAG = "HeaderView";
    public View rootView;
    public TextView titleView, rightView;
    public String title, rightText;
    public OnClickListener leftClickListener, rightClickListener;

    public HeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void onLeftClick(View view) {
        if (leftClickListener != null) {
            leftClickListener.onClick(view);
        } else {
            finishActivity(null);
        }
    }

    private void onRightClick(View view) {
        if (rightClickListener != null) {
            rightClickListener.onClick(view);
        }
    }

    /**
     * When no activity is given, one is taken from ActivityUtils.getTopActivity(). If that is also null, nothing happens.
     */
    public final void finishActivity(Activity activity) {
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Every constructor ends here. Without attributes the title stays null and the title view
     * shows empty text, and the right view keeps its layout visibility until a non-empty right
     * text is set.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray styledAttributes =
                    context.obtainStyledAttributes(attrs, R.styleable.HeaderView, 0, 0);
            title = styledAttributes.getString(R.styleable.HeaderView_hv_title);
            rightText = styledAttributes.getString(R.styleable.HeaderView_hv_rightText);
        }
        LayoutInflater mLayoutInflater = (LayoutInflater)context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the parent attaches the layout, so rootView is this view
        // itself and the lookups below search its new children.
        rootView = mLayoutInflater.inflate(R.layout.headerview, this);
        titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText(title);

        View leftView = rootView.findViewById(R.id.view_back);
        rightView = rootView.findViewById(R.id.text_view_right);
        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(rightText);
            rightView.setVisibility(VISIBLE);
        }
        leftView.setOnClickListener(this::onLeftClick);
        rightView.setOnClickListener(this::onRightClick);
    }

    public void setText(String t) {
        titleView.setText(t);
    }

    public void setText(int resID) {
        titleView.setText(resID);
    }

    /**
     * The view is only ever made visible here. An empty text clears the label but keeps whatever
     * visibility the view already had.
     */
    public void setRightText(String t) {
        this.rightText = t;
        if (rightView == null) {
            return;
        }
        rightView.setText(t);
        if (!TextUtils.isEmpty(rightText)) {
            rightView.setVisibility(VISIBLE);
        }
    }

    public void setRightText(int resID) {
        setRightText(getResources().getString(resID));
    }

    public void setLeftClickListener(OnClickListener l) {
        this.leftClickListener = l;
    }

    public void setRightClickListener(OnClickListener l) {
        this.rightClickListener = l;
    }

    /**
     * Looks up the divider on each call and does nothing if the layout has no view_bottom.
     */
    public void showBottomLine() {
        if (rootView != null) {
            View view = rootView.findViewById(R.id.view_bottom);
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setBackgroundResource(int backgroundRes) {
        super.setBackgroundResource(backgroundRes);
        Log.i(TAG, "setBackgroundResource: " + backgroundRes);
    }


}
