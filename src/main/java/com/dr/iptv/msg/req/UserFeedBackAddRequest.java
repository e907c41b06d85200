/*
 * Feedback submission payload. User id, user type, node code, item, project and project version
 * are snapshotted from AppState at construction, and the caller supplies the problem type, message
 * and picture file. Every field has a getter and a setter.
 */
package com.dr.iptv.msg.req;

import account.AppState;

import java.io.File;

public class UserFeedBackAddRequest {

    //用户的会员ID
    private String userId= AppState.getInstance().getUserInfo().getMemberId();
    //	用户类型
    private int userType=AppState.getInstance().getUserInfo().getUserType();
    //	节点代码
    private String nodeCode=AppState.getInstance().getDeviceInfo().getNodeCode();

    private String item=AppState.getInstance().getDeviceInfo().getItem();
    //	项目代码
    private String project=AppState.getInstance().getDeviceInfo().getProject();
    //项目版本号
    private String projectVersion=AppState.getInstance().getDeviceInfo().getProjectVersion();
    //问题类型
    private int problemId;
    //反馈描述信息
    private String msg;
    //图片
    private File file;

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getItem() {
        return item;
    }

    public String getProject() {
        return project;
    }

    public String getProjectVersion() {
        return projectVersion;
    }

    public int getProblemId() {
        return problemId;
    }

    public String getMsg() {
        return msg;
    }

    public File getFile() {
        return file;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
