/*
 * Fills the child adapters of the recommendation home page: top banners and ads, history,
 * collections, album list, famous artists, tag sections, the newest list and the "more" footer.
 * Each setter looks up its child by exact class from a fixed start index, which tells repeated
 * classes apart, and skips children that are not present. getItemViewType combines each child's
 * view type with the child's index so that types from different children do not collide.
 */
package com.cj.sg.opera.adapter.delegate;

import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.Cantor;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.sg.opera.adapter.dr.BaseTitleAdapter;
import com.cj.sg.opera.adapter.dr.DayListResVoAdapter;
import com.cj.sg.opera.adapter.dr.FamousTitleAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.ListArtisVoAdapter;
import com.cj.sg.opera.adapter.dr.ListResVoAdapter;
import com.cj.sg.opera.adapter.dr.MainTopAdapter;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.adapter.dr.NewOnlineItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.NewOnlineTitleAdapter;
import com.cj.sg.opera.bean.AdVo;
import com.cj.sg.opera.bean.TagIdNameBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.msg.vo.ElementVo;

import ad.AdBaseObject;
import app.common.CommonUtils;
import app.ads2.DrFeedAd;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendAdapter extends BaseDelegateAdapter {

  public static final String TAG = "MainRecommendAdapter";

  public MainRecommendAdapter(VirtualLayoutManager layoutManager) {
    // The false flag lets child adapters have different item types, which is the case that
    // getItemViewType below handles.
    super(layoutManager,false);
  }
  public void setTopBanners(DrFeedAd feedAd,List<AdBaseObject> ads) {
    MainTopAdapter adapter = findAdapter(MainTopAdapter.class, 0);
    if (adapter != null) {
      adapter.setAds(feedAd,ads);
    }
  }

  public void setTopData(List<AdVo<ElementVo>> data) {
    Log.i(TAG, "setTopData: ");
    MainTopAdapter adapter = findAdapter(MainTopAdapter.class, 0);
    if (adapter != null) {
      adapter.setData(data);
    }
  }

  public void setNewOnlineData(boolean refresh, boolean more, List<ResVo> data) {
    Log.i(TAG, "setNewOnlineData: ");
    // The search starts at 9 and the title's at 8, the positions of the newest section. The title
    // becomes null when the data is empty, and the footer's hasMore is set regardless.
    NewOnlineItemResVoAdapter newOnlineItemResVoAdapter
        = findAdapter(NewOnlineItemResVoAdapter.class, 9);
    if (newOnlineItemResVoAdapter != null) {
      if (refresh) {
        newOnlineItemResVoAdapter.setData(data);
      } else {
        newOnlineItemResVoAdapter.appendData(data);
      }
    }
    NewOnlineTitleAdapter titleAdapter = findAdapter(NewOnlineTitleAdapter.class, 8);
    if (titleAdapter != null) {
      titleAdapter.setTitle(isEmptyList(data) ? null : "最新上线");
    }
    MoreDataAdapter moreDataAdapter = findAdapter(MoreDataAdapter.class, 0);
    if (moreDataAdapter != null) {
      moreDataAdapter.setHasMore(more);
    }
  }

  /**
   * A null bean does nothing. Type 0 takes the title at index 5, type 1 at 10 and any other
   * type at 13 (MainRecommendFragment.buildAdapters). The item list is searched from the next
   * index and capped at the tag's page size.
   */
  public void setTagData(int type, TagIdNameBean tagIdNameBean, List<ResVo> resVos) {
    if (tagIdNameBean == null) {
      return;
    }
    int idx = 13;
    if (type == 0) {
      idx = 5;
    } else if (type == 1) {
      idx = 10;
    }
    BaseTitleAdapter titleAdapter = findAdapter(BaseTitleAdapter.class, idx);
    if (titleAdapter != null) {
      titleAdapter.setTitle(isEmptyList(resVos) ? null : tagIdNameBean.getName(),
          tagIdNameBean.getId());
    }
    ItemResVoAdapter popularItemResVoAdapter =
        findAdapter(ItemResVoAdapter.class, idx + 1);
    if (popularItemResVoAdapter != null) {
      popularItemResVoAdapter.setLimitedData(resVos, tagIdNameBean.getPageSize(), true);
    }
  }

  public void setFamousData(List<ArtistVo> data, String tagId) {
    Log.i(TAG, "setFamousData: ");
    // At most 6 artists are shown. The list is searched from 4 and the title from 3.
    ListArtisVoAdapter famousAdapter = findAdapter(ListArtisVoAdapter.class, 4);
    if (famousAdapter != null) {
      famousAdapter.setLimitedData(data, 6, true);
    }
    boolean empty = isEmptyList(data);
    FamousTitleAdapter titleAdapter = findAdapter(FamousTitleAdapter.class, 3);
    if (titleAdapter != null) {
      titleAdapter.setTitle(empty ? null : "戏曲名家", tagId);
    }
  }

  /**
   * With two or more items, a placeholder ResVo named "更多\n历史" is added to the caller's own list,
   * so two records become three entries and a single record gets no placeholder.
   */
  public void setHistoryData(List<ResVo> data) {
    Log.i(TAG, "setHistoryData: ");
    ListResVoAdapter adapter = findAdapter(ListResVoAdapter.class, 1);
    if (adapter != null){
      if (data != null && data.size() > 1){
        ResVo vo = new ResVo();
        vo.setName("更多\n历史");
        data.add(vo);
      }
      adapter.setData(data);
    }
  }

  /**
   * Same placeholder rule as history, with "更多\n收藏" and the list adapter found from index 2.
   */
  public void setCollectItems(List<ResVo> data) {
    Log.i(TAG, "setCollectData: ");
    ListResVoAdapter adapter = findAdapter(ListResVoAdapter.class, 2);
    if (adapter != null){
      if (data != null && data.size() > 1){
        ResVo vo = new ResVo();
        vo.setName("更多\n收藏");
        data.add(vo);
      }
      adapter.setData(data);
    }
  }
  /**
   * A null or empty list returns before the adapter is touched, so albums shown earlier stay. Each
   * album becomes a ResVo carrying only its code, name and an image URL picked by
   * CommonUtils.getImageUrl.
   */
  public void setCollectAlbums(List<AlbumVo> data) {
    Log.i(TAG, "setCollectData: ");
    if (data == null || data.isEmpty()) {
      return;
    }
    DayListResVoAdapter resVoAdapter = findAdapter(DayListResVoAdapter.class, 4);
    if (resVoAdapter != null) {
      List<ResVo> temps = new ArrayList<>();
      for (AlbumVo vo : data) {
        ResVo temp = new ResVo();
        temp.setCode(vo.getCode());
        temp.setName(vo.getName());
        temp.setImg(CommonUtils.getImageUrl(vo.getImgs(), 34));
        temps.add(temp);
      }
      resVoAdapter.setData(temps);
    }
  }

  @Override
  public int getItemViewType(int position) {
    super.getItemViewType(position);
    Pair<AdapterDataObserver, DelegateAdapter.Adapter> pair = findAdapterByPosition(position);
    if (pair != null && pair.first != null && pair.second != null) {
      // The child adapter's type is taken for the position local to that child. Negative types are
      // returned unchanged; others are combined with the observer's value through
      // Cantor.getCantor. A position without a child gives 0.
      int itemViewType = pair.second.getItemViewType(position - pair.first.getStartPosition());
      return itemViewType < 0 ? itemViewType :
          (int) Cantor.getCantor(itemViewType, pair.first.getIndex());
    }
    return 0;
  }

  /**
   * The overrides from here on only delegate to DelegateAdapter.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  public DelegateAdapter.Adapter findAdapterByIndex(int position) {
    return super.findAdapterByIndex(position);
  }

  @Override
  public int findAdapterPositionByIndex(int position) {
    return super.findAdapterPositionByIndex(position);
  }
}
