/*
 * Recommendation request payload: project, item, area and user id are snapshotted from AppState at
 * construction, the province code comes from its user info, and count starts at 25. Sect and album
 * code stay null until the caller sets them, and every field has a getter and a setter.
 */
package com.dr.iptv.msg.req;

import account.AppState;

public class RecommendSystemRequest {
    private String sect;
    //项目代码
    private String project= AppState.getInstance().getDeviceInfo().getProject();
    private String item=AppState.getInstance().getDeviceInfo().getItem();
    //用户id
    private String userId=AppState.getInstance().getUserInfo().getUserId();
    //获取的数量
    private int count =25;
    //地域
    public String area =AppState.getInstance().getDeviceInfo().getArea();
    //专辑id
    private String albumCode;
    //项目的省级编码
    private String provinceCode =AppState.getInstance().getUserInfo().getProvinceCode();

    public String getSect() {
        return sect;
    }

    public String getProject() {
        return project;
    }

    public String getItem() {
        return item;
    }

    public String getUserId() {
        return userId;
    }

    public int getCount() {
        return count;
    }

    public String getArea() {
        return area;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
