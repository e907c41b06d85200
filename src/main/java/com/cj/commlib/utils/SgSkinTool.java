/*
 * Singleton that walks an activity's view tree and tells each SgTextView or SgButton found to
 * re-apply its text size. txtSizeNormal is only stored here, for callers to read and set. The walk
 * collects views into a shared list first and then notifies them.
 */
package com.cj.commlib.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.commlib.ui.widget.sg.SgButton;
import com.cj.commlib.ui.widget.sg.SgTextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SgSkinTool {
    private boolean txtSizeNormal = true;//大小字体
    /**
     * Synchronized list holding the TextViews from the most recent walk.
     */
    private List<TextView> ccbTextSizeList = Collections.synchronizedList(new LinkedList<>());


    public boolean isTxtSizeNormal() {
        return txtSizeNormal;
    }

    public void setTxtSizeNormal(boolean txtSizeNormal) {
        this.txtSizeNormal = txtSizeNormal;
    }

    private SgSkinTool() {
    }

    private static SgSkinTool instance;

    /**
     * The method is synchronized, so concurrent first calls create only one instance.
     */
    public synchronized static SgSkinTool getInstance() {
        if (instance == null) {
            instance = new SgSkinTool();
        }
        return instance;
    }

    /**
     * 切换字体大小
     */
    public void changeTextSize(Activity activity) {
        View view = activity.getWindow().getDecorView();
        changeCcbTextSize(view);
    }

    public void changeCcbTextSize(View view) {
        // Clearing first keeps views from an earlier walk from being notified again or held on to.
        ccbTextSizeList.clear();
        findCcbTextView(view);
        for (TextView tv : ccbTextSizeList) {

            if(tv instanceof SgTextView)
            {
                ((SgTextView)tv).onTextSizeChange();
            }
            if(tv instanceof SgButton)
            {
                ((SgButton)tv).onTextSizeChange();
            }
        }
    }

    private void findCcbTextView(View view) {
        // The TextView and ViewGroup checks are independent, giving a depth-first,
        // parent-before-children collection.
        if (view instanceof TextView) {
            ccbTextSizeList.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                findCcbTextView(viewGroup.getChildAt(i));
            }
        }

    }


    /**
     * After this call, getInstance builds a fresh object with a new list.
     */
    public void clean() {
        ccbTextSizeList.clear();
        ccbTextSizeList = null;
        instance = null;
    }
}
