/*
 * Callbacks a RecyclerView item-touch handler forwards: a swipe with its direction, a move to a
 * position, child drawing with offsets, and selection changes.
 */
package app.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    void onMoved(RecyclerView.ViewHolder target, int toPosition);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    void onSelected(RecyclerView.ViewHolder viewHolder, int actionState);
}
