/*
 * Static factories for popups: plain SgUIPopup instances with WRAP_CONTENT as the default size, a
 * list popup built around a ListView wired to the given adapter and item listener, and an
 * SgUIQuickAction sized per action.
 */
package com.cj.commlib.ui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cj.commlib.ui.widget.SgUIWrapContentListView;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SgUIPopups {

    public static SgUIPopup popup(Context context) {
        return new SgUIPopup(context, WRAP_CONTENT, WRAP_CONTENT);
    }

    public static SgUIPopup popup(Context context, int widthSpec) {
        return new SgUIPopup(context, widthSpec, WRAP_CONTENT);
    }

    public static SgUIPopup popup(Context context, int widthSpec, final int heightSpec) {
        return new SgUIPopup(context, widthSpec, heightSpec);
    }

    public static SgUIPopup listPopup(Context context, final int widthSpec, final int heightSpec, BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        // The height spec goes to the list view itself. The popup receives only the width, so its
        // own height stays WRAP_CONTENT.
        ListView listView = new SgUIWrapContentListView(context, heightSpec);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(listener);
        // Scroll bar and divider are turned off on the list view before it becomes the popup's
        // view.
        listView.setDivider(null);
        return popup(context, widthSpec).view(listView);
    }

    /**
     * actionHeight serves as both the popup height and the height of each action. The popup width
     * stays WRAP_CONTENT, and actionWidth applies to each action.
     */
    public static SgUIQuickAction quickAction(Context context, int actionWidth, int actionHeight) {
        return new SgUIQuickAction(context, WRAP_CONTENT, actionHeight)
                .actionWidth(actionWidth)
                .actionHeight(actionHeight);
    }


}
