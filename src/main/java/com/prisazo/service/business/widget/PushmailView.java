/*
 * A small notice view that inflates one layout into itself and switches between two modes: a text
 * mode that shows a title, and an image mode that hands an ImageView to the caller. Every
 * constructor leads to the three-argument one, which builds the children once through initView.
 * The close button hides the whole view. setBackground(Context, int) paints a rounded, bordered
 * gradient derived from a single color.
 */
package com.prisazo.service.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prisazo.service.R;

import utils.DimensionUtils;

/********************
* File: PushmailView
*
* Description: 弹幕视图--邮件测试
*********************/
public class PushmailView extends FrameLayout {
    public TextView mailText;//邮件主题
    public ImageView pushImage;//用于展示外部传入的图片
    public View pushTextLayout;

    public PushmailView(Context context) {
        this(context, null);
    }


    /**
     * Inflates with a null parent, so the layout root's own layout params are dropped; the
     * WRAP_CONTENT params with horizontal centering below set its size and position. Each call
     * adds another copy of the layout.
     */
    public final void initView(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_popu_item, null);
        mailText = itemView.findViewById(R.id.push_mail_text);
        pushImage = itemView.findViewById(R.id.push_image);
        pushTextLayout = itemView.findViewById(R.id.rl_push_text);

        itemView.findViewById(R.id.push_mail_image_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this whole view, not just the inflated item, and gives up its layout
                // space.
                setVisibility(GONE);
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(itemView, layoutParams);
    }

    /**
     * Switches to image mode and returns the ImageView for the caller to load; the title stays
     * hidden until setTitle is called.
     */
    public ImageView getPushImageView() {
        pushTextLayout.setVisibility(GONE);
        pushImage.setVisibility(VISIBLE);
        return pushImage;
    }

    public void setBackground(Context context, int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        float ratio = 0.8f;
        // Moves each channel 80% of the way toward 255. For example, pure red (255,0,0) becomes
        // (255,204,204), and the int cast drops any fraction.
        int red2 = (int) (red + (255 - red) * ratio);
        int green2 = (int) (green + (255 - green) * ratio);
        int blue2 = (int) (blue + (255 - blue) * ratio);
        int secondColor = Color.rgb(red2, green2, blue2);

        //设置描边
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(DimensionUtils.dp2px(context, 2), color);
        gradientDrawable.setCornerRadius(DimensionUtils.dp2px(context, 8));


        // Four colors are spread evenly from top to bottom, so the first two thirds of the height
        // stay white and the last third fades into the lighter color.
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE, Color.WHITE, secondColor});
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(DimensionUtils.dp2px(context, 8));


        // Layer order matters: the gradient fill is drawn first and the 2dp stroke layer on top,
        // and both use 8dp corners so their edges line up.
        Drawable[] drawArray = new Drawable[2];
        drawArray[0] = gradientDrawable2;
        drawArray[1] = gradientDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(drawArray);
        // This resolves to View.setBackground(Drawable), not to this two-argument method.
        setBackground(layerDrawable);
        int padding = DimensionUtils.dp2px(context, 8);
        // Replaces any earlier padding with 8dp on every side, which keeps the content inside the
        // stroke.
        setPadding(padding, padding, padding, padding);
    }

    public void setTitle(String title) {
        pushTextLayout.setVisibility(VISIBLE);
        pushImage.setVisibility(GONE);
        mailText.setText(title);
    }

    public PushmailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushmailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
