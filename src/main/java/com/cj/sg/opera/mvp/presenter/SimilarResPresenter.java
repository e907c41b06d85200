/*
 * Loads resources similar to a given resource code and pages through them. getData keeps the page
 * number when the same code is asked for again but resets it to 1 when the code changes. Each
 * success records whether another page remains, and getMoreData advances the page on the same
 * request only while it does. Results and failures go to the attached view.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.IResListView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.SimilarRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

// 相关推荐
public class SimilarResPresenter extends AbstractPresenter<GeneralDataSource,IResListView> implements DRCallback<ResListResponse> {
    private final SimilarRequest request = new SimilarRequest();
    private boolean hasMoreData;
    public SimilarResPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    // 获取数据
    public void  getData(String resCode) {
        if (TextUtils.isEmpty(resCode)){
            return;
        }
        if (!TextUtils.isEmpty(resCode)) {
            // Compares against the code left by the previous call; a different code starts at page
            // 1, while repeating the same code reloads whatever page the request is on.
            String code = request.getResCode();
            if (!resCode.equals(code)){
                request.setCur(1);
            }
        }
        request.setResCode(resCode);
        mDataSource.similarResList(request, this);
    }

    @Override
    public void onSuccess(ResListResponse data) {

        hasMoreData = setHasMoreData(data);
        if (mView != null) {
            mView.onSuccess(data);
        }
    }

    /**
     * listpb is checked first, then albpb, then pb; for example, a response whose listpb has cur 1
     * of totalPage 2 yields true.
     */
    private boolean setHasMoreData(ResListResponse response) {
        if (response != null) {
            PageBean<ResVo> listpb = response.getListpb();
            if (listpb != null) {
                return listpb.getCur() < listpb.getTotalPage();
            }else {
                PageBean<AlbumVo> albpb = response.getAlbpb();
                if (albpb != null) {
                    return albpb.getCur() < albpb.getTotalPage();
                }else {
                    PageBean<ResVo> pb = response.getPb();
                    if (pb != null) {
                        return pb.getCur() < pb.getTotalPage();
                    }
                }
            }

        }
        return false;
    }

    @Override
    public void onFailed(String reason) {
        showNetFailedToast(reason);
        if (mView != null) {
            mView.onFailed(reason);
        }
    }

    //获取更多数据
    public void getMoreData() {
        if(!isHasMoreData()) {
            return;
        }
        Integer cur = request.getCur();
        cur++;
        request.setCur(cur);

        mDataSource.similarResList(request, this);
    }


    public boolean isHasMoreData() {
        return hasMoreData;
    }
}
