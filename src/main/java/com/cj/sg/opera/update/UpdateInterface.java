/*
 * Callbacks through which UpdateHelper reports whether an update exists, asks whether to limit
 * prompts to once a day, and reports failed installs.
 */
package com.cj.sg.opera.update;

public interface UpdateInterface {

    /**
     * 是不是需要更新
     *
     * @param isUpdate true 需要
     */
    void isUpdate(boolean isUpdate);

    /**
     * @return 每日一次
     */
    boolean isCheckToday();

    /**
     * 安装apk失败
     * @param isMustUpdate 是否强制更新
     */
    void installFail(boolean isMustUpdate);
}
