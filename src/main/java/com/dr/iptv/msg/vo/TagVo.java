/*
 * Holds one tag entry with its name, ids, image data and a selection flag. Most fields are public
 * and also have getters and setters. The selection flag and the section code are private and
 * reached only through their accessors, and setSectCode writes the value that getSectVoCode reads.
 */
package com.dr.iptv.msg.vo;

public class TagVo {
    public ImgJson imgs;
    public String  imgstr;
    private boolean mSelect;
    public String mType;
    public String name;
    public int    tagId;

    public int typeId;

    private String mSectVoCode;

    public void setSectCode(String sectCode) {
        this.mSectVoCode = sectCode;
    }

    public String getSectVoCode() {
        return mSectVoCode;
    }

    public void setSelect(boolean select) {
        this.mSelect = select;
    }

    /**
     * Writes the public mType field, which getType returns.
     */
    public void setType(String type) {
        this.mType = type;
    }

    public String getType() {
        return mType;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public ImgJson getImgs() {
        return imgs;
    }

    public String getImgstr() {
        return imgstr;
    }

    public String getName() {
        return name;
    }

    public int getTagId() {
        return tagId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setImgs(ImgJson imgs) {
        this.imgs = imgs;
    }

    public void setImgstr(String imgstr) {
        this.imgstr = imgstr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }


}
