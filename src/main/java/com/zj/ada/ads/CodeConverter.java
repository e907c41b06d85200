package com.zj.ada.ads;

public class CodeConverter {
    /**
     * Three 65536-wide ranges shift down first, e.g. 1376256 becomes 52000, then 152000. Values
     * above 1000000 pass through unchanged.
     */
    public static int convert(int i) {
        if (i == 10148686) {
            return i;
        }
        if (i >= 1376256 && i < 1441792) {
            i -= 1324256;
        } else if (i >= 1310720 && i < 1376256) {
            i -= 1259720;
        } else if (i < 1114112 || i >= 1179648) {
            if (i <= 1000000) {
                return i >= 100000 ? i + 1000000 : i + 100000;
            } else {
                return i;
            }
        } else {
            i -= 1064112;
        }
        if (i >= 100000) {
            return i + 1000000;
        }
        return i + 100000;
    }
}
