/*
 * Plain request holder for an activity code, project code, province code and terminal resolution,
 * each read and written through its own getter and setter with no checks.
 */
package com.dr.iptv.msg.req.act;

public class RelationalProRequest {
    //活动编码
    private String actCode;
    //项目编码
    private String  projectCode;
    //省份编码
    private String provinceCode;
    //终端分辨率
    private int resolution;

    public String getActCode() {
        return actCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public int getResolution() {
        return resolution;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * Resolution is an int that stays 0 until set, and no range is enforced here.
     */
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
