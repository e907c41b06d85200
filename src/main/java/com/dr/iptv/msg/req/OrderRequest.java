/*
 * Order request payload. Member id, nickname and user id come from AppState's user info, and
 * project, item, itemCode and proVersion come from its device info, each read once when the object
 * is constructed. The remaining fields start as null and are filled by the caller through setters.
 * Every field except item has a getter, so a built request can be read back field by field.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class OrderRequest {
    //	用户的会员ID
    private String memberId= AppState.getInstance().getUserInfo().getMemberId();
    private String project =AppState.getInstance().getDeviceInfo().getProject() ;
    private String item=AppState.getInstance().getDeviceInfo().getItem();
    //	优惠券代码或绑定码
    private String couponCode;
    //	产品包编码
    private String productCode;
    private String resCode;
    private String openId;
    //销售主体id
    private String salesId;
    //	项目代码
    private String itemCode=AppState.getInstance().getDeviceInfo().getItem();
    private String proVersion=AppState.getInstance().getDeviceInfo().getProjectVersion();
    private String nickName=AppState.getInstance().getUserInfo().getNickName();
    private String userId=AppState.getInstance().getUserInfo().getUserId();
    /**
     * payType, contract, second, source and minipro are boxed types, so each stays null until it
     * is set instead of defaulting to 0 or false, which lets an unset value be told apart from a
     * zero or a false.
     */
    private Integer payType;
    //	开通周期ID
    private Integer contract;
    //标识是否第二版
    private Boolean second;
    private Integer source;
    private String    token;
    //是否微信小程序购买
    private Boolean minipro ;

    public String getMemberId() {
        return memberId;
    }

    public String getProject() {
        return project;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getResCode() {
        return resCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getProVersion() {
        return proVersion;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getPayType() {
        return payType;
    }

    public Integer getContract() {
        return contract;
    }

    public Boolean getSecond() {
        return second;
    }

    public Integer getSource() {
        return source;
    }

    public String getToken() {
        return token;
    }

    /**
     * Setters overwrite the AppState snapshot taken at construction; later changes to AppState are
     * not reflected in a request that already exists.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }


    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setProVersion(String proVersion) {
        this.proVersion = proVersion;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setContract(Integer contract) {
        this.contract = contract;
    }

    public void setSecond(Boolean second) {
        this.second = second;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getMinipro() {
        return minipro;
    }

    public void setMinipro(Boolean minipro) {
        this.minipro = minipro;
    }
}
