// Stand-in for WheelSurfView's com.cretin.www.wheelsruflibrary.listener.RotateListener (not served by
// Maven Central): what the wheel reports while it turns.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void rotateEnd(int position, String des);

    void rotating(ValueAnimator valueAnimator);

    void rotateBefore(ImageView goImg);
}
