/*
 * Resolves a play address in two stages. A code that already looks like a media URL goes straight
 * to the callback. Otherwise a PlayUrlPresenter is asked for an address by code. If that answer
 * fails or is unplayable, the inherited handlePlayUrl takes over. The request's code and type are
 * kept in fields because the single listener, created once, reads them when the answer arrives.
 */
package com.cj.sg.opera.helper;

import com.cj.sg.opera.callback.IPlayUrlCallback;
import com.cj.sg.opera.mvp.iview.IPlayUrlView;
import com.dr.iptv.msg.res.play.GetPlayUrlResponse;

import datasource.GeneralDataSource;
import presenter.PlayUrlPresenter;

public class PlayUrlHelperApp extends PlayUrlHelperDefalt {
    PlayUrlPresenter mPlayUrlPresenter;
    private String mResCode;
    private int mResType;

    @Override
    public void handlePlayUrl(String resCode, int resType, IPlayUrlCallback callback, int token) {
        // Stored before either branch so both the async listener and the fallback report to this
        // callback and token.
        setPlayUrlCallback(callback, token);
        if (canPlayUrl(resCode)) {
            onPlayUrl(resCode, token, callback);
        } else {
            requestPlayUrl(resCode, resType);
        }
    }

    private void requestPlayUrl(String resCode, int resType) {
        mResCode = resCode;
        mResType = resType;
        if (mPlayUrlPresenter == null) {
            mPlayUrlPresenter = new PlayUrlPresenter(GeneralDataSource.getInstance());
            mPlayUrlPresenter.attachView(new IPlayUrlView() {
                @Override
                public void onSuccess(GetPlayUrlResponse response) {
                    if (!response.isSuccess()) {
                        onGetPlayUrlFailed(mResCode, mResType);
                        return;
                    }

                    mPlayResVo = response.getPlayres();
                    String playUrl = mPlayResVo.getPlayurl();

                    if (canPlayUrl(playUrl)) {
                        if (mPlayUrlCallback != null) {
                            mPlayUrlCallback.onPlayUrl(playUrl, mToken);
                        }
                    } else {
                        onGetPlayUrlFailed(mResCode, mResType);
                    }
                }

                @Override
                public void onFailed(String meg) {
                    onGetPlayUrlFailed(mResCode, mResType);
                }
            });
        }

        mPlayUrlPresenter.loadPlayUrl(resCode);
    }

    /**
     * The resource code is not a playable URL here, so the parent goes on to getPlayResVo. That
     * stores the same callback and token again and clears mPlayResVo.
     */
    private void onGetPlayUrlFailed(String resCode, int resType) {
        super.handlePlayUrl(resCode, resType, mPlayUrlCallback, mToken);
    }
}
