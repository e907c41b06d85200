package com.zj.ada.ads;

import android.view.View;

public interface ViewClickListener {
    /**
     * Receives the clicked view plus an int chosen by the caller.
     */
    void onItemView(View view, int i);
}
