/*
 * Backs a RecyclerView with a data list and an ItemDelegateManager that maps each view type to a
 * delegate, which supplies the layout and binds the row. onCreateViewHolder asks the delegate for
 * its layout, creates a DRViewHolder and wires click, long-click and focus listeners that report
 * the row's data position to a single OnItemEventListener. onBindViewHolder fetches the item
 * through getRealPosition, which wraps positions modulo the list size, and hands it to the
 * manager's convert. When the list is an ObservableArrayList, a DynamicChangeCallback is
 * registered on it.
 */
package com.cj.sg.opera.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.adapter.recycler.base.ItemDelegateManager;
import com.cj.sg.opera.adapter.recycler.base.ItemViewDelegate;
import com.cj.sg.opera.adapter.recycler.list.DynamicChangeCallback;
import com.cj.sg.opera.adapter.recycler.list.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<DRViewHolder> {
    public static final String TAG = "MultiItemTypeAdapter";
    public Context context;
    /**
     * The one-argument constructor keeps this observable list; the two-argument constructor
     * replaces it before initContext decides whether to attach the change callback.
     */
    public List<T> datas = new ObservableArrayList<>();

    public ItemDelegateManager<T> delegateManager = new ItemDelegateManager<>();
    public OnItemEventListener itemEventListener;

    public MultiItemTypeAdapter(Context context) {
        initContext(context);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.datas = datas;
        initContext(context);
    }

    public void onViewHolderCreated(DRViewHolder holder) {

    }

    public void setOnItemEventListener(OnItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Receives the view type from onCreateViewHolder; returning false skips all listener wiring
     * for that type.
     */
    public boolean isEnabled(int itemType) {
        return true;
    }

    private void dispatchClick(DRViewHolder holder, View view) {
        if (itemEventListener != null) {
            // While a layout is pending, getAdapterPosition gives -1, and in Java -1 % n stays -1,
            // so the listener then receives -1.
            int position = getRealPosition(holder.getAdapterPosition());
            itemEventListener.onItemClick(view, holder, position);
        }
    }

    private boolean dispatchLongClick(DRViewHolder holder, View view) {
        if (itemEventListener != null) {
            int position = getRealPosition(holder.getAdapterPosition());
            return itemEventListener.onItemLongClick(view, holder, position);
        }
        return false;
    }

    private void onViewFocusChanged(DRViewHolder holder, View view, boolean hasFocus) {
        if (itemEventListener != null) {
            int position = getRealPosition(holder.getAdapterPosition());
            // When focus is gained, onItemFocusGained fires before onItemFocusChanged; when focus
            // is lost, only onItemFocusChanged fires.
            if(hasFocus) {
                itemEventListener.onItemFocusGained(view, holder, position);
            }
            itemEventListener.onItemFocusChanged(view, hasFocus, position);
        }
    }

    private void onChildFocusChanged(DRViewHolder holder, View view, boolean hasFocus) {
        if (itemEventListener != null) {
            int position = getRealPosition(holder.getAdapterPosition());
            if(hasFocus) {
                itemEventListener.onItemFocusGained(view, holder, position);
            }
            itemEventListener.onItemFocusChanged(view, hasFocus, position);
        }
    }

    @Override
    public void onBindViewHolder(DRViewHolder holder, int position) {
        int realPosition = getRealPosition(position);

        // The payload list is empty, so delegates do a full bind here.
        bindItem(holder, datas.get(realPosition), new ArrayList<>());
    }


    @Override
    public DRViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // RecyclerView passes the view type, named layoutId here; the delegate registered for that
        // type gives the actual layout resource.
        int generalType = delegateManager.getDelegate(layoutId).getItemViewLayoutId();
        DRViewHolder holder = DRViewHolder.createViewHolder(context, parent, generalType);

        onViewHolderCreated(holder);
        bindListeners(parent, holder, layoutId);

        return holder;
    }


    /**
     * Like onCreateViewHolder but with the layout given directly; the position goes to
     * bindListeners, so the isEnabled check sees that value.
     */
    public DRViewHolder createViewHolderForType(ViewGroup parent, int position, Integer generalType) {
        DRViewHolder holder = DRViewHolder.createViewHolder(context, parent, generalType);

        onViewHolderCreated(holder);
        bindListeners(parent, holder, position);

        return holder;
    }


    public void setDatas(List<T> list) {
        if (datas == null) {
            this.datas = new ObservableArrayList<>();
        }
        // A non-empty list is cleared and announced first, so a null argument leaves the adapter
        // empty rather than unchanged.
        if (datas.size() != 0) {
            datas.clear();
            notifyDataSetChanged();
        }
        if (list == null)
            return;
        datas.addAll(list);
        notifyDataSetChanged();
    }


    public void bindListeners(final ViewGroup parent, final DRViewHolder holder, int position) {
        if (!isEnabled(position)) {
            return;
        }
        View itemView = holder.getConvertView();
        if (itemView == null) {
            return;
        }

        itemView.setOnClickListener(view -> dispatchClick(holder, view));

        itemView.setOnLongClickListener(v -> dispatchLongClick(holder, v));

        // hasFocusable covers the item view and its descendants. If none of them can take focus,
        // only a descendant that already holds focus gets the listener, and if there is none,
        // nothing is attached.
        if(itemView.hasFocusable()){
            itemView.setOnFocusChangeListener((v, hasFocus) -> onViewFocusChanged(holder, v, hasFocus));
        } else {
            View focusView = itemView.findFocus();
            if (focusView != null) {
                focusView.setOnFocusChangeListener((v, hasFocus) -> onChildFocusChanged(holder, v, hasFocus));
            }
        }

    }

    public void replaceDatas(List<T> list) {
        // A null list leaves the current data as it is; otherwise every new row is marked changed
        // with payload 1.
        if (list == null)
            return;
        datas.clear();
        datas.addAll(list);
        notifyItemRangeChanged(0, datas.size(), 1);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void appendDatas(List<T> list) {
        if (list == null)
            return;
        int curSize = datas.size();
        datas.addAll(list);
        // E.g. 4 existing rows plus 3 new ones give an insert notice of 3 rows at position 4.
        notifyItemRangeInserted(curSize, list.size());
    }


    public void bindItem(DRViewHolder holder, T item, List<Object> payloads) {
        // Takes the position from the holder rather than the caller and uses its view type to pick
        // the delegate.
        int position = holder.getBindingAdapterPosition();

        delegateManager.convert(getItemViewType(position), holder, item, position, payloads);
    }

    public T getItem(int index) {
        int realPosition = getRealPosition(index);
        // The index is wrapped first. A negative result, e.g. -5 % 3 giving -2, returns null, and
        // so does an empty list.
        if (datas == null || datas.size() <= realPosition || realPosition < 0) {
            return null;
        } else {
            return datas.get(realPosition);
        }
    }

    public int getRealPosition(int position) {
        int itemCount = getDatas().size();
        // E.g. with 3 items, position 7 maps to 1; an empty list maps every position to 0.
        return itemCount == 0 ? 0 : position % itemCount;
    }

    /**
     * Returns this so registrations can be chained.
     */
    public MultiItemTypeAdapter addItemDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public final void initContext(Context context) {
        this.context = context;
        // Only an ObservableArrayList gets the DynamicChangeCallback; other list types passed in
        // are not observed.
        if (datas != null && datas instanceof ObservableArrayList) {
            ((ObservableArrayList) datas).addOnListChangedCallback(new DynamicChangeCallback<>(this));
        }
    }


    /**
     * Every position passed to these callbacks has already gone through getRealPosition.
     */
    public interface OnItemEventListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);

        void onItemFocusGained(View view, RecyclerView.ViewHolder holder, int position);

        void onItemFocusChanged(View view, boolean hasFocused, int position);
    }
}
