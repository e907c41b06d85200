/*
 * Process-wide singleton holding video resource lists and paging state, read and written directly
 * through public fields. addAll rebuilds videoResList without type-1 items, addAll2 copies into
 * videoResList2, and clear resets paging and two of the lists.
 */
package com.cj.sg.opera.utils;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.ArrayList;
import java.util.List;

public class VideoResManager {

    private static VideoResManager videoResManager;
    public ResVo currentResVo = null ;
    public int cur = 1;
    public int pageSize = 11;
    public int pageSizeMore = 10;
    public List<ResVo> videoResList = new ArrayList<ResVo>();
    public List<ResVo> videoResList2 = new ArrayList<ResVo>();
    public List<ResVo> videoAndAdResList = new ArrayList<ResVo>();

    private VideoResManager() {}

    public static VideoResManager getInstance() {
        if (videoResManager == null) {
            synchronized (VideoResManager.class) {
                if (videoResManager == null) {
                    videoResManager = new VideoResManager();
                }
            }
        }
        return videoResManager;
    }

    public void addAll2(List<ResVo> list){
        videoResList2.clear();
        videoResList2.addAll(list);
    }
    /**
     * Clears first, so each call replaces the contents. Items whose getItemType() is 1 are left
     * out.
     */
    public void addAll(List<ResVo> list) {
        videoResList.clear();
        for (ResVo resVo : list) {
            if (resVo.getItemType() != 1) {
                videoResList.add(resVo);
            }
        }
    }

    public List<ResVo> getVideoAndAdList(){
        return videoAndAdResList ;
    }

    /**
     * Puts paging back on page 1. videoResList2 and currentResVo are left as they were.
     */
    public void clear() {
        cur = 1;
        videoResList.clear();
        videoAndAdResList.clear();
    }
}
