// Stand-in for NiceImageView's com.shehuan.niv.NiceImageView (not served by Maven Central): an ImageView
// (the library's rounded/bordered drawing is left out; the app only sets its image).
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
