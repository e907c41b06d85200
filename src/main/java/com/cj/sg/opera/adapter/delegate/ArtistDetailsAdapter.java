/*
 * Pushes data into the child adapters of an artist detail page: the artist header, the item list
 * and the "more" footer. Each child is found by exact class from the start of the adapter list,
 * and children not present are skipped.
 */
package com.cj.sg.opera.adapter.delegate;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.sg.opera.adapter.dr.ArtistDetailsTopAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.vo.ArtistVo;

import java.util.List;

public class ArtistDetailsAdapter extends BaseDelegateAdapter {

  public ArtistDetailsAdapter(VirtualLayoutManager layoutManager) {
    super(layoutManager);
  }

  /**
   * refresh replaces the list and otherwise appends to it. The footer's hasMore is set either way,
   * even when no list adapter is found.
   */
  public void updateItems(boolean refresh, boolean more, List<ResVo> data) {
    ItemResVoAdapter listAdapter = findAdapter(ItemResVoAdapter.class, 0);
    if (listAdapter != null) {
      if (refresh) {
        listAdapter.setData(data);
      } else {
        listAdapter.appendData(data);
      }
    }
    MoreDataAdapter moreAdapter = findAdapter(MoreDataAdapter.class, 0);
    if (moreAdapter != null) {
      moreAdapter.setHasMore(more);
    }
  }

  public void setArtist(ArtistVo vo) {
    ArtistDetailsTopAdapter topAdapter = findAdapter(ArtistDetailsTopAdapter.class, 0);
    if (topAdapter != null) {
      topAdapter.setArtist(vo);
    }
  }
}
