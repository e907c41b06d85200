/*
 * Fills the child adapters of a genre page: the famous-artist section, the classic list, the tag
 * tab and the hot-video list with its footer. Titles are built from genre and become null when the
 * data is empty. The fixed start indices (0, 3 and 5) choose which instance of a repeated adapter
 * class is used, such as BaseTitleAdapter.
 */
package com.cj.sg.opera.adapter.delegate;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.sg.opera.adapter.dr.BaseTitleAdapter;
import com.cj.sg.opera.adapter.dr.FamousAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.ListResVoAdapter;
import com.cj.sg.opera.adapter.dr.MainTagTabAdapter;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.vo.ArtistVo;

import java.util.List;

public class MainGenreAdapter extends BaseDelegateAdapter {

  public static final String TAG = "MainGenreAdapter";

  /**
   * Read each time a title or filter is set, so setGenre has to come before the data setters. A
   * null genre turns into the text "null" in titles.
   */
  @Nullable
  public String genre;

  public MainGenreAdapter(VirtualLayoutManager layoutManager) {
    super(layoutManager);
  }

  public void setGenre(String s) {
    this.genre = s;
  }

  public void setFamousArtists(List<ArtistVo> data, String tagId) {
    BaseTitleAdapter titleAdapter = findAdapter(BaseTitleAdapter.class, 0);
    if (titleAdapter != null) {
      titleAdapter.setTitle(isEmptyList(data) ? null : genre + "名家", tagId);
    }
    FamousAdapter adapter = findAdapter(FamousAdapter.class, 0);
    if (adapter != null) {
      adapter.setData(data);
    }
  }

  /**
   * Marks the item with the most clicks as hot. The comparison is strict, so the first of equal
   * maxima wins: clicks [5, 9, 9] mark index 1. When no click count is above 0, index 0 is marked.
   * Hot flags set earlier on other items are not cleared.
   */
  public final void markHottest(List<ResVo> resVos) {
    if (resVos != null && !resVos.isEmpty()) {
      long temp = 0;
      int hot = 0;
      for (int i = 0; i < resVos.size(); i++) {
        ResVo vo = resVos.get(i);
        long clicks = vo.getClicks();
        if (temp < clicks) {
          temp = clicks;
          hot = i;
        }
      }
      resVos.get(hot).setHot(true);
    }
  }

  public void setClassicData(List<ResVo> data, String tagId) {
    // The search starts at index 3 so the title and list of the classic section are used, not
    // those of the earlier famous section.
    BaseTitleAdapter titleAdapter = findAdapter(BaseTitleAdapter.class, 3);
    if (titleAdapter != null) {
      titleAdapter.setTitle(isEmptyList(data) ? null : genre + "经典", tagId);
    }
    ListResVoAdapter classicAdapter = findAdapter(ListResVoAdapter.class, 3);
    if (classicAdapter != null) {
      classicAdapter.setFilter(genre);
      classicAdapter.setData(data);
    }
  }

  public void updateTagTab(boolean refresh, boolean more) {
    MainTagTabAdapter tagTabAdapter = findAdapter(MainTagTabAdapter.class, 0);
    if (tagTabAdapter != null) {
      tagTabAdapter.setViewVisibility(refresh, more);
    }
  }

  /**
   * The footer's hasMore is set even without a hot list adapter; the title, filter, data and
   * tag-tab update need that adapter. The tag tab is told whether the new data is empty, which on
   * an append reflects only the appended page.
   */
  public void setHotVideos(boolean refresh, boolean more, List<ResVo> data, String tagId) {
    ItemResVoAdapter hotResVoAdapter = findAdapter(ItemResVoAdapter.class, 0);
    MoreDataAdapter moreAdapter = findAdapter(MoreDataAdapter.class, 0);
    if (moreAdapter != null) {
      moreAdapter.setHasMore(more);
    }
    if (hotResVoAdapter != null) {
      markHottest(data); // 最热
      // The search starts at 5 to reach the title that sits above the hot list.
      BaseTitleAdapter titleAdapter = findAdapter(BaseTitleAdapter.class, 5);
      if (titleAdapter != null) {
        titleAdapter.setTitle(new StringBuilder("热门视频").toString(), tagId);
      }
      hotResVoAdapter.setFilter(genre);
      if (refresh) {
        hotResVoAdapter.setData(data);
      } else {
        hotResVoAdapter.appendData(data);
      }
      MainTagTabAdapter tagTabAdapter = findAdapter(MainTagTabAdapter.class, 0);
      if (tagTabAdapter != null) {
        tagTabAdapter.setHotVideosEmpty(isEmptyList(data));
      }
    }
  }
}
