/*
 * Common base for requests: each instance gets its own stream number, plus a project and item read
 * from AppState's device info at the moment it is constructed.
 */
package com.dr.iptv.msg.req;

import account.AppState;

import java.util.UUID;

public class BaseRequest {

    //	接口唯一值
    public String streamNo = UUID.randomUUID().toString().replace("-", "");
    private String project = AppState.getInstance().getDeviceInfo().getProject();
    /**
     * Starts as the device's default item; calling setItem() with no argument switches it to the
     * device's current item instead.
     */
    private String item = AppState.getInstance().getDeviceInfo().getDefaultItem();
    public void setItem( String item){
        this.item=item;
    }
    public void setItem(){
        this.item=AppState.getInstance().getDeviceInfo().getItem();
    }

    public String getItem() {
        return item;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }
}
