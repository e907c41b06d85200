/*
 * Describes one popup element with ids, texts, image variants, layer and type codes and a display
 * rule. isShowPopup decides whether to show it: rule 0 always shows, rule 1 shows unless the time
 * stored in the default MMKV under "isShowPopup" plus the element id falls on today, and any other
 * rule hides it. The class only reads that stored time and never writes it. Several fields are
 * public and can be changed without going through the setters.
 */
package com.dr.iptv.msg.vo;

import com.cj.commlib.utils.DateUtils;
import com.tencent.mmkv.MMKV;

public class PopupVo {

    private int freeFlag;
    /**
     * Public fields such as layer, resType and rule can be assigned directly; their getters read
     * the same fields.
     */
    public int layer;
    public int resType;
    private String eleId;
    private String eleName;
    public String eleType;
    public String eleValue;
    public int msgType;
    public String msgText;
    private int optType;
    private String url;
    public String image;
    /**
     * imageVA, imageVB and imageVC each pair with a matching json field; all six are stored as
     * plain strings and never parsed here.
     */
    private String imageVA;
    private String imageVB;
    private String imageVC;
    private String imageVAjson;
    private String imageVBjson;
    private String imageVCjson;
    public String imgFocus;
    public int rule;//0====必现    1====按上次显示时间判断

    /**
     * Any rule other than 0 or 1 hides the popup. For rule 1 the last show time is read from the
     * default MMKV, defaulting to 0 when absent, and DateUtils.isToday decides from it.
     */
    public boolean isShowPopup() {
        if (rule == 0) {
            return true;
        }
        if (rule == 1) {
            // Each element keeps its own timestamp because the key ends with the element id; with
            // a null eleId the key ends in the text null, which every such popup shares.
            return !DateUtils.isToday(MMKV.defaultMMKV().getLong("isShowPopup" + getEleId(), 0));
        }
        return false;
    }


    public String getEleId() {
        return eleId;
    }


    public String getEleName() {
        return eleName;
    }

    public String getEleType() {
        return eleType;
    }

    public String getEleValue() {
        return eleValue;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public String getImage() {
        return image;
    }

    public String getImageVA() {
        return imageVA;
    }

    public String getImageVAjson() {
        return imageVAjson;
    }

    public String getImageVB() {
        return imageVB;
    }

    public String getImageVBjson() {
        return imageVBjson;
    }

    public String getImageVC() {
        return imageVC;
    }

    public String getImageVCjson() {
        return imageVCjson;
    }

    public String getImgFocus() {
        return imgFocus;
    }

    public int getLayer() {
        return layer;
    }

    public int getOptType() {
        return optType;
    }

    public int getResType() {
        return resType;
    }

    public int getRule() {
        return rule;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Changing eleId switches which MMKV key isShowPopup reads under rule 1.
     */
    public void setEleId(String eleId) {
        this.eleId = eleId;
    }

    public void setEleName(String eleName) {
        this.eleName = eleName;
    }

    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public void setEleValue(String eleValue) {
        this.eleValue = eleValue;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageVA(String imageVA) {
        this.imageVA = imageVA;
    }

    public void setImageVAjson(String imageVAjson) {
        this.imageVAjson = imageVAjson;
    }

    public void setImageVB(String imageVB) {
        this.imageVB = imageVB;
    }

    public void setImageVBjson(String imageVBjson) {
        this.imageVBjson = imageVBjson;
    }

    public void setImageVC(String imageVC) {
        this.imageVC = imageVC;
    }

    public void setImageVCjson(String imageVCjson) {
        this.imageVCjson = imageVCjson;
    }

    public void setImgFocus(String imgFocus) {
        this.imgFocus = imgFocus;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /**
     * Nothing is cached, so the new rule takes effect on the next isShowPopup call.
     */
    public void setRule(int rule) {
        this.rule = rule;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
