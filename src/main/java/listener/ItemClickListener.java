/*
 * Callback a list adapter fires when a row is clicked, with its position and item.
 */
package listener;

/**
 * Row click of a list adapter: the row's position and its item.
 */
public interface ItemClickListener {
    void onItemClick(int position, Object item);
}
