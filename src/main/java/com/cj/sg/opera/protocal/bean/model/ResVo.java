/*
 * Media resource record that is stored through LitePal, can be serialized, and can act as a
 * multi-type list item. Most members are plain accessors, but a few derive their values: the like
 * and play counts are loaded lazily from SaveDataUtil using code as the key, the two image fields
 * fall back on each other, resType reads as 2 when unset, and isFree combines freeFlag with
 * freeLimit. setCollect changes both the collect flag and the like count, so call it once for each
 * real change.
 */
package com.cj.sg.opera.protocal.bean.model;

import android.text.TextUtils;

import com.cj.commlib.utils.SaveDataUtil;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 资源
 */
public class ResVo extends LitePalSupport implements MultiItemEntity, Serializable {

    public String publishDate;
    public String type;
    /**
     * Starts at 1 and is read back through getPlayListTag.
     */
    public int playListTag = 1;
    /**
     * Starts at 1, which the value list gives as the not-downloaded state.
     */
    public int saveType = 1; //0下载完成，1未下载,2下载中,3暂停，4work排队中
    public long speed = 0;
    public float progress = 0.0f; // 下载进度
    public long itemFileSize = 0; //下载的文件大小

    /**
     * Key for the local like and play counters; while it is empty, getLikes and getPlayCount skip
     * storage and return the value already held.
     */
    public String code ="";//素材code	code
    public String name ="";//素材名称	name
    public String artistCode ="";// 歌手code	artistCode 1
    public String artistName="";//歌手名	artistName
    /**
     * getImage returns this field when it is set and otherwise falls back to img.
     */
    public String image=""; // 大图图片	image 3
    /**
     * getImg returns this field when it is set and otherwise falls back to image.
     */
    public String img=""; // 小图图片	img 2
    public int choose=-1;//是否播放	choose		 rcndflag
    public int klok= -1; //是否有K例	klok	
    public int process=-1;//	播放节目	process	
    public int allTime=-1; //	总时长	allTime	毫秒
    public String albumCode="";//> 专辑code	albumCode	
    public int sort=-1;//	归类	sort	歌手还是专辑
    public String onlineDate=""; //上架时间	onlineDate	
    public String playTime="";//	录制时间	playTime	yyyy-MM-dd HH:mm:ss
    public int sourceType=-1; //来源	sourceType	直播src/普通vodapp
    /**
     * isFree treats the value 1 as free.
     */
    public int freeFlag=-1; //付费类型	freeFlag	0 免费1 收费2 版权
    public String lastTime="";//最后修改时间	lastTime	yyyy-MM-dd HH:mm:ss
    public String videoType=""; //视频类型	videoType	
    public String lyricist="";//	作词人	lyricist	
    public String composer="";//	作曲家	composer	
    public String albumName="";//	专辑名	albumName	
    public String recCompany="";//录制公司	recCompany	
    public String language="";//	歌曲语言	language	
    public String des="";//个人介绍	des	
    public String upcase="";//	所属节目	upcase	
    public String customize="";//	自定义字段	customize	

    /**
     * Accessed through getPlayUrl and setPlayUrl.
     */
    private String playurl; //播放Url
    private String localUrl; //本地缓存Url, 保存数据库可重用于在线播放
    /**
     * A value of zero or less counts as not loaded, so getPlayCount then asks SaveDataUtil for it.
     */
    private long playCount;
    /**
     * A value of 1 makes isFree true whatever freeFlag holds.
     */
    private int freeLimit;
    private String freeLimitTime;
    public int adPosition;
    /**
     * 0 means unset, and the first getResType call turns it into 2.
     */
    private int resType;

    public int state; // 播放状态
    /**
     * isLiked is true only for exactly 1; setLiked takes an int and widens it into this long.
     */
    public long liked=0;  // 点赞 临时不能序列化
    /**
     * Like count kept locally; getLikes reloads it when it is not positive, and setCollect moves
     * it by one.
     */
    public long likes=0; // 本地收藏
    public int clicks =0;

    /**
     * isCollect checks for exactly 1, and setCollect writes either 1 or 0.
     */
    public int flag; //收藏标识 0 未收藏--1 已收藏及服务器收藏

    /**
     * Row type reported to the list adapter through getItemType; it defaults to 2.
     */
    private int itemType = 2;

    private boolean mHot;
    /**
     * Defaults to true; it is changed only through setCanPlayLocal and read by isPlayLocal.
     */
    private boolean mIsPlayLocal = true;
    private float mCopyProgress;

    /**
     * 本地收藏
     * @return
     */
    public long getLikes() {
        // A lookup happens only when the count is not positive and code is not empty, using the
        // key code plus "_like"; for code "A1" the key is "A1_like". Whatever the lookup returns
        // is kept, even zero, so the next call tries storage again.
        if(likes <= 0L && !TextUtils.isEmpty(code)){
            likes = SaveDataUtil.getOrInitPlayCount(code+"_like");
            if(likes <=0){
                setLikes(likes);
            }
        }else{
          //更新数量
            setLikes(likes);
        }
        return likes;
    }

    /**
     * 更新本地热度
     */
    public long getPlayCount() {
        // Works on a copy and writes the field once at the end.
        long count = this.playCount;
        // With a positive count or an empty code, the held value is returned unchanged; otherwise
        // the result of SaveDataUtil.updatePlayCount(code) is stored and returned.
        if(count <=0 && !TextUtils.isEmpty(code)){
            count = SaveDataUtil.updatePlayCount(code);
        }
        this.playCount = count;
        return playCount;
    }

    public int getResType(){
        // This stores 2 in the field, so a value set through setResType(0) is also read back as 2.
        if(this.resType == 0){
            this.resType = 2;
        }
        return this.resType;
    }



    public String getImage() {
        // Falls back to img when image is empty, so either field alone is enough; if both are
        // empty, the value of img is returned as is.
        if(!TextUtils.isEmpty(image)){
            return image;
        }
        return img;
    }

    public String getImg() {
        // Mirror of getImage: the small image comes first and the large one is the fallback.
        if(!TextUtils.isEmpty(img)){
            return img;
        }
        return image;
    }

    /**
     * Leaves every field at its declared default, for example saveType 1, itemType 2 and
     * mIsPlayLocal true.
     */
    public ResVo(){

    }

    public boolean isFree(){
        // Example: freeFlag 0 with freeLimit 1 gives true, while freeFlag 2 with freeLimit 0 gives
        // false.
        return freeFlag == 1 || getFreeLimit() == 1;
    }

    public void setCollect(boolean collect) {
        // Neither the old flag nor the count is checked first, so two setCollect(true) calls add 2
        // to likes.
        flag = collect ? 1:0;
        //本地更新
        if(collect){
            likes ++;
        }else {
            // Counting down from 0 gives -1, which getLikes then treats as unloaded and looks up
            // again.
            likes --;
        }
    }

    public boolean isCollect() {
        // Any flag other than 1, including 0 and -1, counts as not collected.
        return flag == 1;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getAllTime() {
        return allTime;
    }

    public String getArtistCode() {
        return artistCode;
    }

    public String getArtistName() {
        return artistName;
    }

    public int getChoose() {
        return choose;
    }

    public int getClicks() {
        return clicks;
    }

    public String getCode() {
        return code;
    }

    public String getComposer() {
        return composer;
    }

    public float getCopyProgress(){
        return mCopyProgress;
    }

    public String getCustomize() {
        return customize;
    }

    public String getDes() {
        return des;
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

    public long getItemFileSize() {
        return itemFileSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getKlok() {
        return klok;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastTime() {
        return lastTime;
    }

    public long getLiked() {
        return liked;
    }

    public String getLocalUrl() {
        return this.localUrl;
    }

    public String getLyricist() {
        return lyricist;
    }

    public String getName() {
        return name;
    }

    public String getOnlineDate() {
        return onlineDate;
    }


    public int getPlayListTag() {
        return playListTag;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPlayUrl() {
        return playurl;
    }

    public int getProcess() {
        return process;
    }

    public float getProgress(){
        return progress;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getRecCompany() {
        return recCompany;
    }

    public int getSaveType() {
        return saveType;
    }

    public int getSort() {
        return sort;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getSpeed(){
        return speed;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUpcase() {
        return upcase;
    }

    public String getVideoType() {
        return videoType;
    }

    public boolean isHot() {
        return mHot;
    }

    public boolean isLiked() {
        // A liked value of 2 or more still reads as not liked.
        return liked == 1L;
    }

    public boolean isPlayLocal() {
        return mIsPlayLocal;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setCanPlayLocal(boolean can) {
        mIsPlayLocal = can;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setCode(String c) {
        this.code = c;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public void setCopyProgress(float copyProgress) {
        this.mCopyProgress = copyProgress;
    }

    public void setCustomize(String customize) {
        this.customize = customize;
    }

    public void setDes(String des) {
        this.des = des;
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

    public void setHot(boolean hot) {
        this.mHot = hot;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setItemFileSize(long itemFileSize) {
        this.itemFileSize = itemFileSize;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKlok(int klok) {
        this.klok = klok;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    /**
     * A value of 0 or less makes the next getLikes read from storage when code is set.
     */
    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setLyricist(String lyricist) {
        this.lyricist = lyricist;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    /**
     * Setting 0 or less makes the next getPlayCount read from storage when code is set.
     */
    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setPlayListTag(int tag) {
        this.playListTag = tag;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPlayUrl(String playUrl) {
        this.playurl = playUrl;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRecCompany(String recCompany) {
        this.recCompany = recCompany;
    }

    public void setResType(int type){
        resType = type;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }
    public void setState(int state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpcase(String upcase) {
        this.upcase = upcase;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
