/*
 * Converts start and end time strings into epoch seconds the first time they are requested, then
 * caches the results in the numeric fields.
 */
package com.dr.iptv.msg.res.gold;

import com.cj.commlib.utils.DateUtils;

public class GoldListBean {

    private long startTime;
    private long endTime;
    private String start_time;
    private String end_time;

    // 按给定格式解析时间字符串，返回毫秒
    private long getTime(String str) {
        try {
            return DateUtils.parseToMillis(str, "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            // Any parse failure is printed and the method yields 0 instead of throwing.
            e.printStackTrace();
        }
        return 0;
    }

    public long getEndTime() {
        if (endTime == 0) {
            // Integer division truncates milliseconds, so 1700000000999 ms becomes 1700000000 s; a
            // failed parse leaves 0, so parsing is retried on the next call.
            endTime = getTime(end_time) / 1000;
        }
        return endTime;
    }

    public long getStartTime() {
        if (startTime == 0) {
            startTime = getTime(start_time) / 1000;
        }
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
