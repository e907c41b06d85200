/*
 * Helpers for a subclass's getItemOffsets. Both compare the view's adapter position with the
 * bounds of the list.
 */
package com.cj.commlib.transform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that can tell the first and the last item of the list, for edge spacing.
 */
public abstract class ItemDecorationDR extends RecyclerView.ItemDecoration {

    public boolean isFirstItem(RecyclerView parent, View view) {
        return parent.getChildAdapterPosition(view) == 0;
    }

    public boolean isLastItem(RecyclerView parent, View view) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has NO_POSITION (-1). The explicit check stops it from matching
        // when getItemCount() is 0, where count - 1 is also -1.
        return adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1;
    }
}
