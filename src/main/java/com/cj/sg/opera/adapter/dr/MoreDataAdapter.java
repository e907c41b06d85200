/*
 * Always shows one footer row whose text reads either "load more" or "no more data", depending on
 * hasMore. Binding remembers the row's TextView so that setHasMore can update the text at once and
 * then request a rebind.
 */
package com.cj.sg.opera.adapter.dr;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;

import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;

public class MoreDataAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    public static final String TAG = "MoreDataAdapter";

    public int layoutId;
    /**
     * Starts true, so the first bind shows the load-more text.
     */
    public boolean hasMore = true;
    /**
     * TextView of the last bound row; it is null before the first bind and null if the layout
     * lacks the id.
     */
    public TextView textView;

    public MoreDataAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public MoreDataAdapter() {
        this.layoutId = R.layout.layout_item_list_more;
    }

    @NonNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new DRViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DRViewHolder holder, int position) {
        this.textView = holder.getView(R.id.text_view_more);
        updateText();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        updateText();
        this.notifyDataSetChanged();
    }

    public final void updateText() {
        Log.i(TAG, "setTextView: " + hasMore + this.textView);
        // Before a bind there is nothing to update, and the text is applied at bind time from the
        // current flag.
        if (this.textView != null) {
            Resources res = this.textView.getResources();
            this.textView.setText(res.getString(hasMore ? R.string.load_more : R.string.not_more_data));
        }
    }

    @Override
    public int getItemCount() {
        // The row count stays 1 whatever hasMore is; only the text changes.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }
}
