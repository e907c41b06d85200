/*
 * Stores and queries downloaded and playlist media records (ResVo rows) in the app's LitePal
 * database. Callers get the shared instance through getInstance, which also binds LitePal to the
 * application context on every call, and then use the query helpers. Records are sorted by two
 * integer columns: saveType separates stored video, stored audio and downloads, and playListTag
 * marks membership in the music play list. The play-list clearing method builds on the play-list
 * query, and the ResVo overload of getResVo delegates to the code-based lookup.
 */
package com.cj.sg.opera.utils;

import android.text.TextUtils;

import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

import org.litepal.LitePal;

/**
 * 需要入库的数据工具类
 */
public class LitePalUtil {

    private static LitePalUtil litePalUtil;

    private LitePalUtil() {
    }

    /**
     * Double-checked creation of the single instance; LitePal.initialize runs outside the null
     * check, so it is repeated on every call.
     */
    public static LitePalUtil getInstance() {
        if (litePalUtil == null) {
            synchronized (LitePalUtil.class) {
                if (litePalUtil == null) {
                    litePalUtil = new LitePalUtil();
                }
            }
        }
        LitePal.initialize(OperaApplication.getInstance());
        return litePalUtil;
    }


    /**
     * 获取所有本地视频
     */
    public List<ResVo> getAllLocalVideo() {
        // saveType 3 marks local video; passing true to find loads the record's associations
        // eagerly as well.
        List<ResVo> list = LitePal.where("saveType=3").find(ResVo.class, true);
        return list;
    }

    /**
     * 获取所有本地音乐
     */
    public List<ResVo> getAllLocalAudio() {
        List<ResVo> list = LitePal.where("saveType=2").find(ResVo.class, true);
        return list;
    }

    /**
     * 获取音乐播放列表
     */
    public List<ResVo> getAllPlayAudioList() {
        // playListTag 2 marks a record that is in the music play list.
        List<ResVo> list = LitePal.where("playListTag=2").find(ResVo.class, true);
        return list;
    }

    /**
     * 按播放地址获取列表
     */
    public List<ResVo> getPlayAudioList(String url) {
        // Matches the stored play address exactly and returns every record with that playurl,
        // possibly an empty list.
        List<ResVo> list = LitePal.where("playurl=?", url).find(ResVo.class, true);
        return list;
    }

    /**
     * 清空音乐播放列表
     */
    public void deleteAllPlayAudioList() {
        // Local music (saveType 2) stays in the database and only loses its play-list tag, set to
        // -1. Any other play-list entry is removed completely, so a non-local track that is
        // cleared from the list is also gone from storage.
        List<ResVo> audioList = getAllPlayAudioList();
        if (audioList != null && audioList.size() > 0) {
            for (ResVo resVo : audioList) {
                if (resVo.saveType == 2) {
                    //本地音乐
                    resVo.playListTag = -1;
                    resVo.save();
                } else {
                    resVo.delete();
                }
            }
        }
    }

    /**
     * 清空所有下载列表
     */
    public void deleteAllDownloadList() {
        // Every record whose saveType is not 1 counts as downloaded, the same filter
        // getDownloadCount uses.
        LitePal.deleteAll(ResVo.class, "saveType!=1");
    }

    /**
     * 获取下载过的资源数量
     */
    public int getDownloadCount() {
        // false skips eager loading because only the row count is needed.
        List<ResVo> resVo = LitePal.where("saveType!=1").find(ResVo.class, false);
        if (resVo == null) {
            return 0;
        } else {
            return resVo.size();
        }
    }

    /**
     * 从本地获取下载资源
     */
    public ResVo getResVo(String code) {
        // An empty or null code returns null without querying the database.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        try {
            // When several records share a code, only the first one found is returned. A query
            // failure is printed and reported to the caller as null.
            List<ResVo> resVoList = LitePal.where("code=?", code).find(ResVo.class, true);
            if (resVoList != null && resVoList.size() > 0) {
                return resVoList.get(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public ResVo getResVo(ResVo resVo) {
        if (resVo == null) {
            return null;
        }
        // A null record or a record whose code is empty both end in a null result.
        return getResVo(resVo.getCode());
    }

    public ResVo getResVoForUrl(String playurl) {
        if (TextUtils.isEmpty(playurl)) {
            return null;
        }
        try {
            // Same first-match and null-on-failure behaviour as getResVo, keyed on playurl instead
            // of code.
            List<ResVo> resVoList = LitePal.where("playurl=?", playurl).find(ResVo.class, true);
            if (resVoList != null && resVoList.size() > 0) {
                return resVoList.get(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
