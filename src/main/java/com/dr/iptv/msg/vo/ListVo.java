/*
 * Describes one listed item, with code, names, image strings, flags, counts and free-access data,
 * mostly as plain fields. Two getters compute lazily: getImgJson parses the imgs JSON string into
 * an ImgJson with Gson on first use and caches it in imgjs, and getPlayCount asks SaveDataUtil for
 * a count when the stored one is 0 and caches that. isCollect and isFree turn int flags into
 * booleans, with 1 meaning true.
 */
package com.dr.iptv.msg.vo;

import android.text.TextUtils;

import com.cj.commlib.utils.SaveDataUtil;
import com.google.gson.Gson;

public class ListVo {

    private String codes;
    private String code;
    private String name;
    /**
     * Parsed form of imgs, filled lazily by getImgJson or directly by setImgjs.
     */
    private ImgJson imgjs;
    private String img;
    /**
     * 1 marks the item as collected; isCollect and setCollectFlag both work on this field.
     */
    private int flag;
    private int freeFlag;
    private String imgsecs;
    private String imgs;
    private String imgPaths;
    private String imgsec;
    private String imgdes;
    private String des;
    private String secdes;
    private long clicks;
    private long playCount;
    private long totalNum;
    private String playTime;
    private int resType;
    private int firstFlag;
    private int freeLimit;
    private String freeLimitTime;
    private int freeTime;

    /**
     * Returns the cached imgjs when present; otherwise parses imgs if it is non-empty and stores
     * the result, so later calls and getImgjs see it. If parsing throws, the stack trace is
     * printed and imgjs stays null, so null comes back and the next call tries to parse again.
     */
    public ImgJson getImgJson() {
        if (imgjs != null) {
            return imgjs;
        } else if (!TextUtils.isEmpty(imgs)) {
            try {
                imgjs = new Gson().fromJson(imgs, ImgJson.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgjs;
    }


    /**
     * A playCount of 0 counts as unset: when code is non-empty, the value from
     * SaveDataUtil.updatePlayCount(code) replaces it and is cached. If that also returns 0, the
     * next call asks again; a nonzero count set through setPlayCount is returned untouched.
     */
    public long getPlayCount() {
        if (playCount == 0 && !TextUtils.isEmpty(code)) {
            playCount = SaveDataUtil.updatePlayCount(code);
        }

        return playCount;
    }

    public long getClicks() {
        return clicks;
    }

    public String getCode() {
        return code;
    }

    public String getCodes() {
        return codes;
    }

    public String getDes() {
        return des;
    }

    public int getFirstFlag() {
        return firstFlag;
    }

    public int getFlag() {
        return flag;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public int getFreeLimit() {
        return freeLimit;
    }

    public String getFreeLimitTime() {
        return freeLimitTime;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public String getImg() {
        return img;
    }

    public String getImgPaths() {
        return imgPaths;
    }

    public String getImgdes() {
        return imgdes;
    }

    /**
     * Returns the field as it is, without the lazy parse that getImgJson performs; null until
     * getImgJson succeeds or setImgjs runs.
     */
    public ImgJson getImgjs() {
        return imgjs;
    }

    public String getImgs() {
        return imgs;
    }

    public String getImgsec() {
        return imgsec;
    }

    public String getImgsecs() {
        return imgsecs;
    }

    public String getName() {
        return name;
    }

    public String getPlayTime() {
        return playTime;
    }

    public int getResType() {
        return resType;
    }

    public String getSecdes() {
        return secdes;
    }

    public long getTotalNum() {
        return totalNum;
    }

    /**
     * Only flag 1 means collected; 0, 2 or any other value reads false.
     */
    public boolean isCollect() {
        return flag == 1;
    }

    /**
     * True when either freeFlag or freeLimit is exactly 1; for example freeFlag 0 with freeLimit 1
     * counts as free.
     */
    public boolean isFree() {
        return getFreeFlag() == 1 || getFreeLimit() == 1;
    }

    public void setClicks(long clicks) {
        this.clicks = clicks;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    /**
     * Writes 1 for true and 0 for false into the same flag field that setFlag and isCollect use.
     */
    public void setCollectFlag(boolean flag) {
        this.flag = flag ? 1 : 0;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFirstFlag(int firstFlag) {
        this.firstFlag = firstFlag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setFreeLimit(int freeLimit) {
        this.freeLimit = freeLimit;
    }

    public void setFreeLimitTime(String freeLimitTime) {
        this.freeLimitTime = freeLimitTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgPaths(String imgPaths) {
        this.imgPaths = imgPaths;
    }

    public void setImgdes(String imgdes) {
        this.imgdes = imgdes;
    }

    public void setImgjs(ImgJson imgjs) {
        this.imgjs = imgjs;
    }

    /**
     * Changing imgs later does not refresh an already cached imgjs; getImgJson keeps returning the
     * earlier parse.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setImgsec(String imgsec) {
        this.imgsec = imgsec;
    }

    public void setImgsecs(String imgsecs) {
        this.imgsecs = imgsecs;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setting 0 here makes getPlayCount fetch from SaveDataUtil again on its next call.
     */
    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setSecdes(String secdes) {
        this.secdes = secdes;
    }


    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }
}
