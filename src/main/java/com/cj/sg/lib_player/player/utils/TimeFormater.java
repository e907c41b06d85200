/*
 * Turns a millisecond count into a clock string and leaves out the hour field when it is zero. For
 * example, 3,725,000 ms gives 01:02:05 and 59,999 ms gives 00:59.
 */
package com.cj.sg.lib_player.player.utils;

/**
 * 时间转换的工具类
 */
public class TimeFormater {
    
    /**
     * 将毫秒值转换成字符串
     */
    public static String formatMs(long millSeconds) {
        // 转换成秒
        int millisInt = (int) (millSeconds / 1000);
        // The division to whole seconds truncates, so any remainder below one second is dropped
        // before the fields are split.
        int seconds = millisInt % 60;
        int minutes = (millisInt / 60 ) % 60;
        // Hours do not wrap at 24, so 36,000,000 ms gives 10 and prints as 10:00:00.
        int hours = millisInt / (60 * 60);

        StringBuilder builder = new StringBuilder("");

        // Hours appear only when above zero; minutes and seconds are always printed with two
        // digits.
        if (hours > 9) {
            builder.append(hours).append(":");
        } else if (hours > 0) {
            builder.append("0").append(hours).append(":");
        }
        if (minutes > 9) {
            builder.append(minutes).append(":");
        } else if (minutes > 0) {
            builder.append("0").append(minutes).append(":");
        } else {
            builder.append("00").append(":");
        }
        
        if (seconds > 9){
            builder.append(seconds);
        } else if(seconds > 0) {
            builder.append("0").append(seconds);
        } else {
            builder.append("00");
        }
        return builder.toString();
    }

}
