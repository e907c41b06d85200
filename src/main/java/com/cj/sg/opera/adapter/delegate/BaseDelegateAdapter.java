/*
 * Adds helpers for finding child adapters in a vlayout DelegateAdapter. It keeps its own reference
 * to the list given to setAdapters, and the lookups and removals below work only on that list.
 */
package com.cj.sg.opera.adapter.delegate;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDelegateAdapter extends DelegateAdapter {

  /**
   * Null until setAdapters is called, so every lookup returns null before then.
   */
  public List<Adapter> adapters;

  public BaseDelegateAdapter(VirtualLayoutManager layoutManager) {
    super(layoutManager);
  }

  public BaseDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    super(layoutManager, hasConsistItemType);
  }


  @Override
  public void setAdapters(@Nullable List<Adapter> adapters) {
    this.adapters = adapters;
    super.setAdapters(adapters);
  }

  /**
   * Scans forward from idx and returns the first child whose runtime class equals clazz exactly;
   * subclasses do not match. Example: idx 3 skips entries 0 to 2 and returns the first match from
   * 3 on. A negative idx, a null list or no match returns null.
   */
  public <T extends Adapter> T findAdapter(Class<T> clazz, int idx) {
    T adapter = null;
    if (adapters != null && clazz != null) {
      for (int i = idx; i >= 0 && i < adapters.size(); i++) {
        Adapter item = adapters.get(i);
        if (item.getClass() == clazz) {
          adapter = (T) item;
          break;
        }
      }
    }
    return adapter;
  }

  /**
   * Here idx counts only matching children: idx 0 returns the first adapter of that class, idx 1
   * the second. A negative idx returns null.
   */
  public <T extends Adapter> T findAdapterByIndex(Class<T> clazz, int idx) {
    T adapter = null;
    if (adapters != null && clazz != null) {
      int index = 0;
      for (int i = 0; idx >= 0 && i < adapters.size(); i++) {
        Adapter item = adapters.get(i);
        if (item.getClass() == clazz) {
          if (index++ == idx) {
            adapter = (T) item;
            break;
          }
        }
      }
    }
    return adapter;
  }

  /**
   * Uses the same forward search from idx as findAdapter and removes the match from the stored
   * list itself.
   */
  public <T> void removeAdapter(Class<T> clazz, int idx) {
    if (adapters != null && clazz != null) {
      Adapter adapter = null;
      for (int i = idx; i >= 0 && i < adapters.size(); i++) {
        Adapter item = adapters.get(i);
        if (item.getClass() == clazz) {
          adapter = item;
          break;
        }
      }
      if (adapter != null) {
        adapters.remove(adapter);
      }
    }
  }

  public ArrayList<Adapter> createAdapterList() {
    return new ArrayList<>();
  }

  public void refreshAdapters() {
    if (adapters != null) {
      removeAdapters(adapters);
    }
  }

  public boolean isEmptyList(List list) {
    return list == null || list.size() == 0;
  }

}
