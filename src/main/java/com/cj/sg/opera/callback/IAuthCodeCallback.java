package com.cj.sg.opera.callback;

/**
 * 获取code回调
 */
public interface IAuthCodeCallback {
    /**
     * @param isOk true, 获取code, 成功; false, 获取code, 失败
     * @param code code, 当且仅当isOk==true时有值
     */
    void onResult(boolean isOk, String code);
}
