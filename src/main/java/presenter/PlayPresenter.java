/*
 * Serves a play list from whichever source the current ResTypeBean names, and reports every page
 * to a single PageLoadListener. loadData reads the bean's type string and dispatches to one loader
 * per source. Each paged loader creates its own sub-presenter on first use and attaches an
 * anonymous view to it. That view sends responses back through the static notify helpers, which
 * call callback.onDataLoaded. Set the callback, and resList for the list type, before
 * setResTypeBean, because that call runs resetState and loadData(0) at once. release detaches
 * every sub-presenter, so the next load builds fresh ones.
 */
package presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;

import java.util.ArrayList;
import java.util.List;

import app.common.ResVoDao;
import datasource.GeneralDataSource;
import log.Logger;
import com.cj.sg.opera.mvp.iview.IAlbumResListView;
import com.cj.sg.opera.mvp.iview.IResArtistResListView;
import com.cj.sg.opera.mvp.iview.IHistoryView;
import com.cj.sg.opera.mvp.iview.ILatelyResListView;
import contract.MenuListCallback;
import view.PageLoadListener;
import com.cj.sg.opera.mvp.iview.IResInfoView;
import com.cj.sg.opera.mvp.iview.ISearchView;
import com.cj.sg.opera.mvp.iview.ICollectView;
import com.cj.sg.opera.mvp.iview.ITagResListView;

/**
 * 播放入口类
 * 支持下列功能，将需要的字段设置好即可使用
 * 播放记录 playbackrecord
 * 收藏 collection
 * 歌手 art
 * 榜单 list
 * 下载 download
 * 曲目/资源 res
 * 合集 album
 * 最新 new_online
 */
public class PlayPresenter {
    public String TAG = "PlayPresenter";
    public GeneralDataSource service;
    /**
     * Holds the play-history presenter used by the playbackrecord type. Like the other
     * sub-presenter fields, it is created lazily by its loader and nulled by release. Several of
     * these field names do not match the source they serve.
     */
    public PlayHistoryPresenter collectionPresenter;
    /**
     * Store-list presenter used by loadCollection for the collection type.
     */
    public StoreResListPresenter downloadPresenter;
    public ResSearchPresenter searchPresenter;
    /**
     * Tag resource-list presenter used by loadTag.
     */
    public TagResListPresenter albumPresenter;
    public LatelyPresenter newOnlinePresenter;
    /**
     * Artist resource-list presenter used by loadArt for the art type.
     */
    public ArtistResListPresenter albumListPresenter;
    /**
     * Menu-list presenter used by loadPlist for the plist type.
     */
    public MenuListPresenter playbackPresenter;
    /**
     * Selects the source: its type string picks the loader in loadData, and its value, resType,
     * mediaType and product type become request parameters.
     */
    public ResTypeBean resType;
    public PageLoadListener callback;
    /**
     * Written into each paged request before its first page; loadPlist passes it straight to
     * loadData instead.
     */
    public int pageSize = 100;
    /**
     * Read only by loadList for the list type, which delivers it as one page without a request.
     */
    public List<ResVo> resList;
    /**
     * free, albumName and desc are filled from album or list responses before each page is
     * delivered, and are read through isFree, getName and getDesc.
     */
    public boolean free;
    public String albumName;
    public String desc;
    public PlayPresenter(GeneralDataSource service) {
        this.service = service;
    }

    /**
     * Flag 2 reaches the else branch of the paged loaders, which returns the sub-presenter's
     * has-more state without sending a request; loaders without that branch return false.
     */
    public boolean reload() {
        return loadData(2);
    }

    public void setResList(List<ResVo> resList) {
        this.resList = resList;
    }

    public void setCallback(PageLoadListener callback) {
        this.callback = callback;
    }

    /**
     * Flag 1 asks the active sub-presenter for its next page, which arrives through the same
     * attached view as the first page.
     */
    public void loadMore() {
        loadData(1);
    }

    /**
     * Album presenter for the album type; its responses carry an AlbumVo, so they go through
     * notifyAlbum to fill the album info.
     */
    public AlbumResListPresenter albumPresenterExtra;

    /**
     * Flags shared by the paged loaders: 0 sets pageSize and requests the first page, 1 requests
     * the next page, any other value returns whether more pages exist. The sub-presenter and its
     * view are made once, so later calls reuse the same request and paging state.
     */
    public final boolean loadArt(int flag) {
        if (albumListPresenter == null) {
            albumListPresenter = new ArtistResListPresenter(service);
            albumListPresenter.attachView(new IResArtistResListView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    notifyRes(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                    // A failure passes null, and notifyResResponse drops null responses, so the
                    // listener hears nothing.
                    notifyRes(PlayPresenter.this, null);
                }
            });
        }
        if (flag == 1) {
            albumListPresenter.loadMore();
        } else if (flag == 0) {
            albumListPresenter.getRequest().setPageSize(pageSize);
            albumListPresenter.loadArtistResList(getResCode(), getResType());
        } else {
            return albumListPresenter.isHasMore();
        }
        return false;
    }

    /**
     * Album info is stored before the page is delivered, so getName(), isFree() and getDesc() are
     * current inside onDataLoaded.
     */
    public final void onAlbumResponse(AlbumResListResponse response) {
        fillAlbumInfo(response);
        if (response != null) {
            notifyPage(response.getPb());
        }
    }

    /**
     * Same flag handling as loadArt, but the query uses only the resource code.
     */
    public final boolean loadTag(int flag) {
        if (albumPresenter == null) {
            albumPresenter = new TagResListPresenter(service);
            albumPresenter.attachView(new ITagResListView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    notifyRes(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                    notifyRes(PlayPresenter.this, null);
                }
            });
        }
        if (flag == 1) {
            albumPresenter.loadMore();
        } else if (flag == 0) {
            albumPresenter.getRequest().setPageSize(pageSize);
            albumPresenter.loadTagResList(getResCode());
        } else {
            return albumPresenter.isHasMore();
        }
        return false;
    }

    public ResInfoPresenter resPresenter;

    /**
     * Same flag handling as loadArt, but results go through notifyAlbum so the album's name, free
     * flag and description are stored before the page reaches the listener.
     */
    public final boolean loadAlbum(int flag) {
        if (albumPresenterExtra == null) {
            albumPresenterExtra = new AlbumResListPresenter(service);
            albumPresenterExtra.attachView(new IAlbumResListView() {
                @Override
                public void onSuccess(AlbumResListResponse response) {
                    notifyAlbum(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                    notifyAlbum(PlayPresenter.this, null);
                }
            });
        }
        if (flag == 1) {
            albumPresenterExtra.loadMore();
        } else if (flag == 0) {
            albumPresenterExtra.getRequest().setPageSize(pageSize);
            albumPresenterExtra.loadAlbumResList(getResCode(), getResType());
        } else {
            return albumPresenterExtra.isHasMore();
        }
        return false;
    }

    /**
     * Searches by resource code and media type; without a bean, getMediaType falls back to 2.
     */
    public final boolean loadSearch(int flag) {
        if (searchPresenter == null) {
            searchPresenter = new ResSearchPresenter(service);
            searchPresenter.attachView(new ISearchView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    notifyRes(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
        if (flag == 1) {
            searchPresenter.loadMore();
        } else if (flag == 0) {
            searchPresenter.getRequest().setPageSize(pageSize);
            searchPresenter.searchRes(getResCode(), getMediaType());
        } else {
            return searchPresenter.isHasMore();
        }
        return false;
    }

    /**
     * Queries the store list by resType and mediaType; the resource code is not part of this
     * request.
     */
    public final boolean loadCollection(int flag) {
        if (downloadPresenter == null) {
            downloadPresenter = new StoreResListPresenter(service);
            downloadPresenter.attachView(new ICollectView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    notifyRes(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
        if (flag == 1) {
            downloadPresenter.loadMore();
        } else if (flag == 0) {
            downloadPresenter.getRequest().setPageSize(pageSize);
            downloadPresenter.loadStoreResList(getResType(), getMediaType());
        } else {
            return downloadPresenter.isHasMore();
        }
        return false;
    }

    /**
     * Needs resType to be set, because getProductType reads it without a null check. The has-more
     * check here uses isHasMoreData.
     */
    public final boolean loadPlaybackRecord(int flag) {
        if (collectionPresenter == null) {
            collectionPresenter = new PlayHistoryPresenter(service);
            collectionPresenter.attachView(new IHistoryView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    notifyRes(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
        if (flag == 1) {
            collectionPresenter.loadMore();
        } else if (flag == 0) {
            collectionPresenter.getRequest().setPageSize(pageSize);
            collectionPresenter.loadPlayHistory(getResType(), getProductType(), 100);
        } else {
            return collectionPresenter.isHasMoreData();
        }
        return false;
    }

    /**
     * Requests the newest entries filtered only by resType.
     */
    public final boolean loadNewOnline(int flag) {
        if (newOnlinePresenter == null) {
            newOnlinePresenter = new LatelyPresenter(service);
            newOnlinePresenter.attachView(new ILatelyResListView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    notifyRes(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                    notifyRes(PlayPresenter.this, null);
                }
            });
        }
        if (flag == 1) {
            newOnlinePresenter.loadMore();
        } else if (flag == 0) {
            newOnlinePresenter.getRequest().setPageSize(pageSize);
            newOnlinePresenter.loadLately(getResType());
        } else {
            return newOnlinePresenter.isHasMoreData();
        }
        return false;
    }

    /**
     * A null response or album leaves the previous name, free flag and description in place.
     */
    public final void fillAlbumInfo(AlbumResListResponse response) {
        if (response != null) {
            AlbumVo album = response.getAlbum();
            if (album != null) {
                free = album.isFree();
                albumName = album.getName();
                desc = album.getDes();
            }
        }
    }

    /**
     * Runs before a new source is selected, so the previous list's free flag and name are not
     * shown for it.
     */
    public final void resetState() {
        free = false;
        albumName = null;
    }

    /**
     * Single-resource source: flag 0 fetches one resource's info and delivers it as a one-item
     * page. Other flags send nothing, and the return is always false, so paging stops here.
     */
    public final boolean loadRes(int flag) {
        if (resPresenter == null) {
            resPresenter = new ResInfoPresenter(service);
            resPresenter.attachView(new IResInfoView() {
                @Override
                public void onSuccess(ResInfoResponse response) {
                    ResVo res = response.getRes();
                    List<ResVo> list = new ArrayList<>();
                    list.add(res);
                    PageBean<ResVo> page = new PageBean<>();
                    page.addBean(res);
                    if (callback != null) {
                        callback.onDataLoaded(page);
                    }
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }
        if (flag == 0) {
            resPresenter.loadResInfo(getResCode(), getResType(), getSearchKey());
        }
        return false;
    }

    /**
     * This is the only source whose failures reach the listener's onFailed. Success goes through
     * notifyList, which fills the list's name and free flag before delivering the page.
     */
    public final boolean loadPlist(int flag) {
        if (playbackPresenter == null) {
            playbackPresenter = new MenuListPresenter(service);
            playbackPresenter.attachView(new MenuListCallback() {
                @Override
                public void onSuccess(ListResponse response) {
                    notifyList(PlayPresenter.this, response);
                }

                @Override
                public void onFailed(String msg) {
                    notifyFailed(msg);
                }
            });
        }
        if (flag == 0) {
            playbackPresenter.loadData(getResCode(), pageSize);
        } else if (flag == 1) {
            playbackPresenter.loadMore();
        } else {
            return playbackPresenter.isHasMoreData();
        }
        return false;
    }

    /**
     * Reads the local store synchronously: resType 1 gives the downloads and any other value gives
     * the favorites. The whole list is delivered as one page, and flags other than 0 do nothing.
     */
    public final boolean loadDownload(int flag) {
        if (flag == 0) {
            List<ResVo> all = null;
            if (getResType() == 1) {
                all = ResVoDao.getInstance().findDownloads();
            } else {
                all = ResVoDao.getInstance().findFavorites();
            }
            PageBean<ResVo> page = new PageBean<>(1, all.size(), 1);
            page.setDataList(all);
            notifyPage(page);
        }
        return false;
    }

    /**
     * Delivers the caller-supplied resList as a single page; no request is made.
     */
    public final boolean loadList(int flag) {
        if (flag == 0) {
            PageBean<ResVo> page = new PageBean<>();
            page.setDataList(resList);
            notifyPage(page);
        }
        return false;
    }

    /**
     * The type is compared with TextUtils.equals, so a null or unknown type matches no branch and
     * only shows a toast. For example, type "tag" with flag 1 leads to loadTag(1) and then
     * albumPresenter.loadMore().
     */
    public final boolean loadData(int flag) {
        Logger.d(TAG, "getAllData: " + flag);
        if (TextUtils.equals(getType(), "plist")) {
            return loadPlist(flag);
        } else if (TextUtils.equals(getType(), "res")) {
            return loadRes(flag);
        } else if (TextUtils.equals(getType(), "playbackrecord")) {
            return loadPlaybackRecord(flag);
        } else if (TextUtils.equals(getType(), "collection")) {// 收藏
            return loadCollection(flag);
        } else if (TextUtils.equals(getType(), "search")) {
            return loadSearch(flag);
        } else if (TextUtils.equals(getType(), "tag")) {
            return loadTag(flag);
        } else if (TextUtils.equals(getType(), "download")) {
            return loadDownload(flag);
        } else if (TextUtils.equals(getType(), "list")) {
            return loadList(flag);
        } else if (TextUtils.equals(getType(), "art")) {
            return loadArt(flag);
        } else if (TextUtils.equals(getType(), "new_online")) {
            return loadNewOnline(flag);
        } else if (TextUtils.equals(getType(), "album")) {
            return loadAlbum(flag);
        } else {
            ToastUtils.showShort("该类型播放列表还未实现 " + flag);
        }
        return false;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isFree() {
        return free;
    }

    public boolean canPlay() {
        return false;
    }

    public String getName() {
        return albumName;
    }

    /**
     * Each sub-presenter is detached and nulled, so a later load recreates it with a new view. The
     * callback and the bean are kept.
     */
    public void release() {
        if (downloadPresenter != null) {
            downloadPresenter.detachView();
            downloadPresenter = null;
        }
        if (playbackPresenter != null) {
            playbackPresenter.detachView();
            playbackPresenter = null;
        }
        if (collectionPresenter != null) {
            collectionPresenter.detachView();
            collectionPresenter = null;
        }
        if (resPresenter != null) {
            resPresenter.detachView();
            resPresenter = null;
        }
        if (searchPresenter != null) {
            searchPresenter.detachView();
            searchPresenter = null;
        }
        if (albumPresenter != null) {
            albumPresenter.detachView();
            albumPresenter = null;
        }
        if (albumListPresenter != null) {
            albumListPresenter.detachView();
            albumListPresenter = null;
        }
        if (albumPresenterExtra != null) {
            albumPresenterExtra.detachView();
            albumPresenterExtra = null;
        }
        if (newOnlinePresenter != null) {
            newOnlinePresenter.detachView();
            newOnlinePresenter = null;
        }
    }

    /**
     * Null without a bean, which sends loadData to its toast branch.
     */
    public String getType() {
        if (resType != null) {
            return resType.getType();
        }
        return null;
    }

    /**
     * Defaults to 0 without a bean; loadDownload then picks the favorites, since only 1 selects
     * the downloads.
     */
    public final int getResType() {
        if (resType != null) {
            return resType.getResType();
        }
        return 0;
    }

    public final String getSearchKey() {
        return null;
    }

    public final int getMediaType() {
        if (resType != null) {
            return resType.getMediaType();
        }
        return 2;
    }

    public final String getResCode() {
        if (resType != null) {
            return resType.getValue();
        }
        return null;
    }

    /**
     * The order matters: the old info is cleared, then the bean is stored, and only then is the
     * first page requested, because the loaders read the bean through the getters.
     */
    public void setResTypeBean(ResTypeBean bean) {
        resetState();
        this.resType = bean;
        loadData(0);
    }

    public final int getProductType() {
        return resType.getResProductType();
    }

    /**
     * Delivers the response's page bean; a null response, as sent on failure, is silently dropped.
     */
    public final void notifyResResponse(ResListResponse response) {
        if (callback != null && response != null) {
            callback.onDataLoaded(response.getPb());
        }
    }

    /**
     * The list info is filled before the page is delivered, so getName and isFree are current
     * inside onDataLoaded.
     */
    public final void onListResponse(ListResponse response) {
        fillListInfo(response);
        if (response != null) {
            notifyPage(response.getPb());
        }
    }

    public final void fillListInfo(ListResponse response) {
        if (response != null) {
            ListVo vo = response.getList();
            if (vo != null) {
                free = vo.isFree();
                albumName = vo.getName();
            }
        }
    }

    public final void notifyPage(PageBean<ResVo> page) {
        if (callback != null) {
            callback.onDataLoaded(page);
        }
    }

    public final void notifyFailed(String msg) {
        if (callback != null) {
            callback.onFailed(msg);
        }
    }

    /**
     * These static helpers let the anonymous views route their results into the outer instance.
     */
    public static void notifyList(PlayPresenter playPresenter, ListResponse response) {
        playPresenter.onListResponse(response);
    }

    public static void notifyFailedStatic(PlayPresenter playPresenter, String msg) {
        playPresenter.notifyFailed(msg);
    }

    public static void notifyRes(PlayPresenter playPresenter, ResListResponse response) {
        playPresenter.notifyResResponse(response);
    }

    public static PageLoadListener getCallback(PlayPresenter playPresenter) {
        return playPresenter.callback;
    }

    public static void notifyAlbum(PlayPresenter playPresenter, AlbumResListResponse response) {
        playPresenter.onAlbumResponse(response);
    }

}
