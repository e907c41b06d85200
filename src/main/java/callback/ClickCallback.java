/*
 * Single-method listener through which lists report a click with the clicked item and its index.
 */
package callback;

/**
 * Click on a row, or on a view inside it. source is the clicked view (null when the click does not
 * come from a view, or the adapter that reports a child-view click), item the clicked data and
 * position its index in the list.
 */
public interface ClickCallback<T> {
    void onItemClick(Object source, T item, int position);
}
