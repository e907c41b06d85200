/*
 * Builds the playlist for the player from whichever source a ResTypeBean names, and turns every
 * source's reply into a PageBean of ResVo for the IPlayView. getAllData dispatches on the bean's
 * type string to one helper per source. Each remote helper creates its sub-presenter on first use
 * and attaches an anonymous view that passes results on to onResListResponse, onListResponse,
 * onAlbumResponse or onPageBean. Depending on the flag, the helper then refreshes, loads more, or
 * reports whether more exists. getData must run before getMoreData or hasMore, because the bean it
 * stores picks the source.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.mvp.iview.IAlbumResListView;
import com.cj.sg.opera.mvp.iview.ICollectView;
import com.cj.sg.opera.mvp.iview.IHistoryView;
import com.cj.sg.opera.mvp.iview.ILatelyResListView;
import com.cj.sg.opera.mvp.iview.IMenuListView;
import com.cj.sg.opera.mvp.iview.IPlayView;
import com.cj.sg.opera.mvp.iview.IResArtistResListView;
import com.cj.sg.opera.mvp.iview.IResInfoView;
import com.cj.sg.opera.mvp.iview.ISearchView;
import com.cj.sg.opera.mvp.iview.ITagResListView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.utils.LitePalUtil;
import com.prisazo.libweb.util.LogUtils;
import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;
import com.lib.datasource.GeneralDataSource;

import java.util.ArrayList;
import java.util.List;

public class PlayPresenter {
    /**
     * Page size written into a sub-presenter's request on each refresh (flag 0); load-more calls
     * keep whatever size the request already holds.
     */
    private int mPageSize = 100;
    /**
     * List handed in through setData and shown as it is for the "list" type; no request is made
     * for it.
     */
    private List<ResVo> mData;
    private ResTypeBean mResTypeBean;
    /**
     * Free flag taken from the last list or album reply; resetData clears it at each getData.
     */
    private boolean mFree;
    /**
     * Sub-presenters, one per remote source, each created on first use, reused afterwards, and set
     * to null by onDestroy.
     */
    private MenuListPresenter mMenuListPresenter;
    private ResInfoPresenter mResInfoPresenter;
    private HistoryPresenter mHistoryPresenter;
    private CollectPresenter mCollectPresenter;
    private SearchPresenter mSearchPresenter;
    private TagResListPresenter mTagResListPresenter;
    private ResArtistResListPresenter mResArtistResListPresenter;
    private AlbumResListPresenter mAlbumResListPresenter;
    /**
     * Player view that receives every PageBean; it may be null, and each delivery path checks it
     * before use.
     */
    private IPlayView mView;
    private String mListName;
    private LatelyResListPresenter mLatelyResListPresenter;
    private String mAlbumDes;
    private String TAG="PlayPresenter";
    private GeneralDataSource mDataSource;

    public PlayPresenter(GeneralDataSource dataSource) {
        mDataSource = dataSource;
    }


    /**
     * Clears the cached free flag and list name before storing the new bean, so values from the
     * previous playlist don't carry over into this one.
     */
    public void getData(ResTypeBean resTypeBean) {
        resetData();
        mResTypeBean = resTypeBean;
        getAllData(0);
    }

    // flag: 0 refresh, 1 load more, 2 query whether more data exists
    private boolean getAllData(int flag){
        // Only flag 2 can return true: the refresh and load-more paths return false after sending
        // their request, so the return value matters only for hasMore. Any flag other than 0 or 1
        // is treated as a has-more query. A null or unknown type shows a toast and reports no more
        // data.
        LogUtils.i(TAG, "getAllData: "+flag);
        if(TextUtils.equals(getType(),"plist")){//歌单
            return getMenuListData(flag);
        }
        if(TextUtils.equals(getType(),"res")){//资源
            return getResInfoData(flag);
        }
        if(TextUtils.equals(getType(),"playbackrecord")){//历史
            return getHistoryData(flag);
        }
        if(TextUtils.equals(getType(),"collection")){//收藏
            return getCollectData(flag);
        }
        if(TextUtils.equals(getType(),"search")){//搜索
            return getSearchData(flag);
        }
        if(TextUtils.equals(getType(),"tag")){//通过标签搜索出来的音频or视频
            return getTagResData(flag);
        }
        if (TextUtils.equals(getType(),"download")){//本地音频视频
            return getDownloadData(flag);
        }
        if (TextUtils.equals(getType(),"list")){//默认资源列表
            return getDefaultList(flag);
        }

        if (TextUtils.equals(getType(),"art")){//艺人的音频列表视频列表
            return getArtList(flag);
        }

        if (TextUtils.equals(getType(),"new_online")){//最近更新的视频，音频列表
            return getNewOnline(flag);
        }
        if (TextUtils.equals(getType(),"album")){//专辑内的视频（图片集）
            return getAlbumData(flag);
        }
        ToastUtils.showShort("该类型播放列表还未实现 "+flag);
        return false;
    }

    /**
     * Because the sub-presenter is reused, its request keeps its paging state between load-more
     * calls until the next refresh. A failure is passed on as a null reply, which updates nothing
     * and reaches no view.
     */
    private boolean getAlbumData(int flag) {
        if(mAlbumResListPresenter==null){
            mAlbumResListPresenter=new AlbumResListPresenter(mDataSource);
            mAlbumResListPresenter.setView(new IAlbumResListView() {
                @Override
                public void onSuccess(AlbumResListResponse albumResListResponse) {
                    onAlbumResponse(albumResListResponse);
                }

                @Override
                public void onFailed(String msg) {
                    onAlbumResponse(null);
                }
            });
        }
        if(flag == 1){
            mAlbumResListPresenter.getMoreData();
            return false;
        }
        if(flag == 0){
            mAlbumResListPresenter.getRequest().setPageSize(mPageSize);
            // The album is identified by the bean's value, and the media kind comes from its
            // resource type.
            mAlbumResListPresenter.getData(getValue(),getResType());
            return false;
        }
        return mAlbumResListPresenter.isHasMoreData();
    }

    /**
     * Uses the same first-use creation and flag handling as the album helper, but replies are
     * ResListResponse, and only their pb page is shown.
     */
    private boolean getArtList(int flag) {
        if(mResArtistResListPresenter==null){
            mResArtistResListPresenter=new ResArtistResListPresenter(mDataSource);
            mResArtistResListPresenter.setView(new IResArtistResListView() {
                @Override
                public void onSuccess(ResListResponse resListResponse) {
                    onResListResponse(resListResponse);
                }

                @Override
                public void onFailed(String msg) {
                    onResListResponse(null);
                }
            });
        }
        if(flag == 1){
            mResArtistResListPresenter.getMoreData();
            return false;
        }
        if(flag == 0){
            mResArtistResListPresenter.getRequest().setPageSize(mPageSize);
            mResArtistResListPresenter.getData(getValue(),getResType());
            return false;
        }
        return mResArtistResListPresenter.isHasMoreData();
    }

    /**
     * Recently updated resources need only the resource type and no value; for flag 2 the answer
     * comes from LatelyResListPresenter's has-more flag.
     */
    private boolean getNewOnline(int flag) {
        if(mLatelyResListPresenter==null){
            mLatelyResListPresenter=new LatelyResListPresenter(mDataSource);
            mLatelyResListPresenter.setView(new ILatelyResListView() {
                @Override
                public void onSuccess(ResListResponse resListResponse) {
                    onResListResponse(resListResponse);
                }

                @Override
                public void onFailed(String msg) {
                    onResListResponse(null);
                }
            });
        }
        if(flag == 1){
            mLatelyResListPresenter.getMoreData();
            return false;
        }
        if(flag == 0){
            // Must be set before getData, because getData sends the shared request straight away.
            mLatelyResListPresenter.getRequest().setPageSize(mPageSize);
            mLatelyResListPresenter.getData(getResType());
            return false;
        }
        return mLatelyResListPresenter.isHasMoreData();

    }

    /**
     * Serves the list from setData as one PageBean, with no page counters set here; load-more and
     * has-more both report nothing further.
     */
    private boolean getDefaultList(int flag) {
        if(flag == 1){
            return false;
        }
        if(flag == 0){
            PageBean<ResVo> pageBean=new PageBean<>();
            pageBean.setDataList(mData);
            onPageBean(pageBean);
            return false;
        }
        return false;
    }

    /**
     * Reads downloaded items through LitePalUtil instead of a data source request. Resource type 1
     * selects videos, and any other value, 0 included, selects audio.
     */
    private boolean getDownloadData(int flag) {
        if(flag == 1){
            return false;
        }
        if(flag==0){
            //获取下载的音频或视频列表
            List<ResVo> list;
            if(getResType()==1){//视频
                list = LitePalUtil.getInstance().getAllLocalVideo();
            }else{//音频
                list = LitePalUtil.getInstance().getAllLocalAudio();
            }
            // The whole local list goes out as one page, so load-more has nothing to fetch.
            PageBean<ResVo> pageBean=new PageBean<>(1,list.size(),1);
            pageBean.setDataList(list);
            onPageBean(pageBean);
            return false;
        }
        return false;
    }

    /**
     * Returns null when no bean is set, and getAllData then treats the type as unknown.
     */
    public String getType() {
        String s = null;
        if(mResTypeBean!=null){
            s = mResTypeBean.getType();
        }
        return s;
    }

    /**
     * Sends the bean's value to TagResListPresenter, and handles results and failures the same way
     * as the artist list.
     */
    private boolean getTagResData(int flag) {
        if(mTagResListPresenter==null){
            mTagResListPresenter=new TagResListPresenter(mDataSource);
            mTagResListPresenter.setView(new ITagResListView() {
                @Override
                public void onSuccess(ResListResponse resListResponse) {
                    onResListResponse(resListResponse);
                }

                @Override
                public void onFailed(String msg) {
                    onResListResponse(null);
                }
            });
        }
        if(flag == 1){
            mTagResListPresenter.getMoreData();
            return false;
        }
        if(flag == 0){
            mTagResListPresenter.getRequest().setPageSize(mPageSize);
            mTagResListPresenter.getData(getValue());
            return false;
        }
        return mTagResListPresenter.isHasMoreData();
    }

    /**
     * Searches by the bean's value and media type; a failed search produces no call to the player
     * view.
     */
    private boolean getSearchData(int flag) {
        if(mSearchPresenter==null){
            mSearchPresenter=new SearchPresenter(mDataSource);
            mSearchPresenter.setView(new ISearchView() {
                @Override
                public void onSuccess(ResListResponse resListResponse) {
                    onResListResponse(resListResponse);
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
        if(flag == 1){
            mSearchPresenter.getMoreData();
            return false;
        }
        if(flag == 0){
            mSearchPresenter.getRequest().setPageSize(mPageSize);
            mSearchPresenter.getData(getValue(),getMediaType());
            return false;
        }
        return mSearchPresenter.isHasMoreData();

    }

    /**
     * 搜索值
     */
    private String getValue() {
        String value=null;
        if(mResTypeBean!=null){
            value = mResTypeBean.getValue();
        }
        return value;
    }

    /**
     * 媒体类型 1视频 2音频，0所有
     */
    private int getMediaType() {
        if(mResTypeBean!=null){
            return mResTypeBean.getMediaType();
        }
        // With no bean set, search and collection requests fall back to 2, which the comment above
        // gives as audio.
        return 2;
    }

    /**
     * Collections are requested by resource type and media type only; the bean's value is not
     * used.
     */
    private boolean getCollectData(int flag) {
        if(mCollectPresenter==null){
            mCollectPresenter=new CollectPresenter(mDataSource);
            mCollectPresenter.setView(new ICollectView() {
                @Override
                public void onSuccess(ResListResponse resListResponse) {
                    onResListResponse(resListResponse);
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }
        if(flag == 1){
            mCollectPresenter.getMoreData();
            return false;
        }
        if(flag == 0){
            mCollectPresenter.getRequest().setPageSize(mPageSize);
            mCollectPresenter.getData(getResType(),getMediaType());
            return false;
        }
        return mCollectPresenter.isHasMoreData();
    }

    /**
     * Written as an if-else chain, but with the same result as the other helpers: only flags other
     * than 0 and 1 return the sub-presenter's has-more answer. getResProductType reads the bean
     * directly, so getData must have stored a non-null bean first.
     */
    private boolean getHistoryData(int flag) {
        if(mHistoryPresenter==null){
            mHistoryPresenter=new HistoryPresenter(mDataSource);
            mHistoryPresenter.setView(new IHistoryView() {
                @Override
                public void onSuccess(ResListResponse resListResponse) {
                    onResListResponse(resListResponse);
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }
        if(flag == 1){
            mHistoryPresenter.getMoreData();
        } else if(flag == 0){
            mHistoryPresenter.getRequest().setPageSize(mPageSize);
            mHistoryPresenter.getData(getResType(),getResProductType());
        }else {
            return mHistoryPresenter.isHasMoreData();
        }
        return false;
    }

    private int getResProductType() {
        return mResTypeBean.getResProductType();
    }

    /**
     * Loads a single resource. Only a refresh sends a request, and the reply goes to the player
     * view as a one-item page without passing through onPageBean.
     */
    private boolean getResInfoData(int flag) {
        if(mResInfoPresenter == null){
            mResInfoPresenter = new ResInfoPresenter(mDataSource);
            mResInfoPresenter.setView(new IResInfoView() {
                @Override
                public void onSuccess(ResInfoResponse resInfoResponse) {
                    // The single resource becomes the whole playlist, so there is nothing to page.
                    ResVo resVo = resInfoResponse.getRes();
                    List<ResVo> list = new ArrayList<>();
                    list.add(resVo);
                    PageBean<ResVo> pageBean=new PageBean<>();
                    pageBean.addBean(resVo);
                    if(mView != null){
                        mView.onListSuccess(pageBean);
                    }
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
        if(flag == 0){
            mResInfoPresenter.getData(getValue(),getResType(),getAlbumCode());
        }
        return false;
    }

    //单个资源，专辑资源通过getValue获取资源编号，专辑编号通过getAlbumCode获取;
    private String getAlbumCode() {
        return null;
    }

    private int getResType() {//0所有 1视频 2音频
      int type=0;
      if(mResTypeBean!=null){
          type=mResTypeBean.getResType();
      }
      return type;
    }

    //获取歌单
    private boolean getMenuListData(int flag) {
        if(mMenuListPresenter == null){
            mMenuListPresenter = new MenuListPresenter(mDataSource);
            mMenuListPresenter.setView(new IMenuListView() {
                @Override
                public void onListSuccess(ListResponse listResponse) {
                    onListResponse(listResponse);
                }

                @Override
                public void onFailed(String msg) {
                    // Menu lists are the only source whose failures reach the player view's
                    // onFailed.
                    onFailedCallback(msg);
                }
            });
        }
        if(flag==0){
            mMenuListPresenter.getData(getValue(),mPageSize);
        }else if(flag==1){
            mMenuListPresenter.getMoreData();

        }else{
            return mMenuListPresenter.isHasMoreData();
        }
        return false;
    }

    private void onFailedCallback(String msg) {
        if(mView != null){
            mView.onFailed(msg);
        }
    }

    /**
     * Caches the free flag and list name from the list before showing its pb page; a null reply
     * changes neither.
     */
    private void onListResponse(ListResponse listResponse) {
        setFree(listResponse);
        if(listResponse != null){
            PageBean<ResVo> pb = listResponse.getPb();
            onPageBean(pb);
        }
    }

    private void onAlbumResponse(AlbumResListResponse albumResListResponse) {

        setFree(albumResListResponse);
        if(albumResListResponse != null){
            PageBean<ResVo> pb = albumResListResponse.getPb();
            onPageBean(pb);
        }
    }

    /**
     * Common delivery point for the menu list, album, local and default sources; nothing happens
     * while no view is attached.
     */
    private void onPageBean(PageBean<ResVo> pb) {
        if(mView != null){
            mView.onListSuccess(pb);
        }
    }

    /**
     * Works like the ListResponse overload, but also caches the album description, which only
     * getAlbumDes exposes.
     */
    private void setFree(AlbumResListResponse albumResListResponse) {
        if(albumResListResponse!= null){
            AlbumVo album = albumResListResponse.getAlbum();
            if(album != null){
                mFree = album.isFree();
                mListName = album.getName();
                mAlbumDes = album.getDes();
            }
        }
    }

    /**
     * resetData does not clear this, so it keeps the last album's text until another album reply
     * that carries an album arrives.
     */
    public String getAlbumDes() {
        return mAlbumDes;
    }

    private void setFree(ListResponse listResponse) {
        if(listResponse != null){
            ListVo list = listResponse.getList();
            if(list != null){
                mFree = list.isFree();
                mListName = list.getName();
            }
        }
    }

    /**
     * Set only by list and album replies; null after getData until one of them arrives.
     */
    public String getListName() {
        return mListName;
    }

    /**
     * A null reply, as sent by the failure handlers, is dropped.
     */
    private void onResListResponse(ResListResponse resListResponse) {
        if(mView!= null&&resListResponse!=null){
            mView.onListSuccess(resListResponse.getPb());
        }

    }

    private void resetData() {
        mFree =false ;
        mListName = null;
    }

    /**
     * Pages the current source; for the download, default list and single-resource types this does
     * nothing.
     */
    public void getMoreData() {
        getAllData(1);
    }

    public void setPlayView(IPlayView view){
        mView = view;
    }

    /**
     * Only list and album replies set this; for other sources it stays false after getData's
     * reset.
     */
    public boolean getFreeFlag() {
        return mFree;
    }

    public boolean hasMore() {
        // Asks the current source with flag 2; the local, default-list and single-resource sources
        // always answer false.
        return getAllData(2);
    }

    /**
     * Must be called before getData for the "list" type, because getDefaultList reads mData during
     * that refresh.
     */
    public void setData(List<ResVo> list) {
        mData=list;
    }

    /**
     * Destroys and drops every sub-presenter created so far, so a later getData builds new ones
     * with fresh requests; mView stays set.
     */
    public void onDestroy() {
        if(mCollectPresenter!=null){
            mCollectPresenter.onDestroy();
            mCollectPresenter=null;
        }
        if(mMenuListPresenter!=null){
            mMenuListPresenter.onDestroy();
            mMenuListPresenter=null;
        }
        if(mHistoryPresenter!=null){
            mHistoryPresenter.onDestroy();
            mHistoryPresenter=null;
        }
        if(mResInfoPresenter!=null){
            mResInfoPresenter.onDestroy();
            mResInfoPresenter=null;
        }
        if(mSearchPresenter!=null){
            mSearchPresenter.onDestroy();
            mSearchPresenter=null;
        }
        if(mTagResListPresenter!=null){
            mTagResListPresenter.onDestroy();
            mTagResListPresenter=null;
        }
        if (mResArtistResListPresenter!=null){
            mResArtistResListPresenter.onDestroy();
            mResArtistResListPresenter=null;
        }
        if (mAlbumResListPresenter!=null){
            mAlbumResListPresenter.onDestroy();
            mAlbumResListPresenter=null;
        }
        if (mLatelyResListPresenter!=null){
            mLatelyResListPresenter.onDestroy();
            mLatelyResListPresenter=null;
        }
    }

    public boolean getListCollectFlag() {
        return false;
    }
}
