/*
 * Plain holder for a log upload: a message string and its log type.
 */
package com.dr.iptv.msg.req;

public class UniteLogRequest  {


    /**
     * msg : 信息（按照网易apm的方式，把需要传递的一些信息拼接成json进来）
     * logType  日志类型:APM,CRASH,TABLOG
     */
    public String msg, logType;

    /**
     * Setters assign directly with no checks, so a null is kept as given.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }
}
