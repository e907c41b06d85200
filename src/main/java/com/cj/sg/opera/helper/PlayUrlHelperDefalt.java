/*
 * Turns a resource code into a playable address for a callback. A code that already looks like a
 * media URL is handed back at once. Otherwise a PlayResPresenter, created on first use with this
 * object as its view, fetches the play resource. onSuccess or onFailed then reports the chosen
 * URL, or null, with the stored token. Only one callback and token are held, so a later request
 * replaces the target of any answer still pending.
 */
package com.cj.sg.opera.helper;

import android.text.TextUtils;

import com.cj.sg.opera.callback.IPlayUrlCallback;
import com.cj.sg.opera.mvp.iview.IPlayResView;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.vo.PlayPaintResVo;
import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.msg.vo.PlayUrls;

import datasource.GeneralDataSource;
import presenter.PlayResPresenter;

public class PlayUrlHelperDefalt implements IPlayUrlHelper, IPlayResView {
    private PlayResPresenter mPlayResPresenter;

    protected IPlayUrlCallback mPlayUrlCallback;
    protected int mToken;
    /**
     * The play resource of the latest answer (null until one arrives); its downFlag tells whether
     * the item may be downloaded.
     */
    protected PlayResVo mPlayResVo;

    private String defini;

    private String dDefi = "hd";

    @Override
    public void handlePlayUrl(String resCode, int resType, IPlayUrlCallback callback, int token) {
        if (canPlayUrl(resCode)) {
            onPlayUrl(resCode, token, callback);
        } else {
            getPlayResVo(resCode, resType, callback, token);
        }
    }

    protected void onPlayUrl(String playUrl, int token, IPlayUrlCallback callback) {
        if (playUrl.startsWith("http://")) {

        }
        if (callback != null) {
            callback.onPlayUrl(playUrl, token);
        }
    }

    /**
     * Clears mPlayResVo so a resource from an earlier request is not read while this one is
     * pending.
     */
    protected void setPlayUrlCallback(IPlayUrlCallback callback, int token) {
        mPlayUrlCallback = callback;
        mToken = token;
        mPlayResVo = null;
    }

    protected boolean canPlayUrl(String playUrl) {
        return !TextUtils.isEmpty(playUrl) && (playUrl.contains(".mp3") || playUrl.contains(".mp4") || playUrl.contains(".m3u8") || playUrl.contains(".ts"));
    }

    @Override
    public void getPlayResVo(String resCode, int resType, IPlayUrlCallback callback, int token) {
        setPlayUrlCallback(callback, token);

        if (mPlayResPresenter == null) {
            mPlayResPresenter = new PlayResPresenter(GeneralDataSource.getInstance());
            mPlayResPresenter.attachView(this);
        }

        mPlayResPresenter.getPlayRes(resCode, resType);
    }

    @Override
    public void onSuccess(PlayResResponse playResResponse) {
        String playUrl = getPlayUrl(playResResponse.getPlayUrls(), playResResponse.getPlaypaint(), playResResponse.getPlayres());
        // Stored even when no callback is set or the chosen URL is unplayable.
        mPlayResVo = playResResponse.getPlayres();

        if (mPlayUrlCallback != null) {
            // An unplayable result is reported as a null URL, as a failure in onFailed is.
            if (canPlayUrl(playUrl)) {
                mPlayUrlCallback.onPlayUrl(playUrl, mToken);
            } else {
                mPlayUrlCallback.onPlayUrl(null, mToken);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        if (mPlayUrlCallback != null) {
            mPlayUrlCallback.onPlayUrl(null, mToken);
        }
    }

    /**
     * dDefi is always "hd", so only the hd branch can return. With sd "a", hd "b" and sk "c" the
     * result is "b". With hd empty, the resource's own playurl is returned, or an empty string
     * when playResVo is null. defini ends up naming the last non-empty entry checked.
     */
    protected String getPlayUrl(PlayUrls playUrls, PlayPaintResVo playPaintResVo, PlayResVo playResVo) {
        String sk = "";
        String hd = "", sd = "";
        if (playUrls != null) {
            sk = playUrls.getSk();
            hd = playUrls.getHd();
            sd = playUrls.getSd();
        }

        String playUrl = "";

        if (playResVo != null) {
            playUrl = playResVo.getPlayurl();
        }

        if (!TextUtils.isEmpty(sd)) {
            defini = "sd";
            if (dDefi.equals(defini)) {
                return sd;
            }
        }
        if (!TextUtils.isEmpty(hd)) {
            defini = "hd";
            if (dDefi.equals(defini)) {
                return hd;
            }
        }
        if (!TextUtils.isEmpty(sk)) {
            defini = "sk";
            if (dDefi.equals(defini)) {
                return sk;
            }
        }

        return playUrl;
    }
}
