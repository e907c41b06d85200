/*
 * An error code and message pair. toString renders the pair as a JSON object, with the code always
 * written as a string value.
 */
package com.zj.ada.ads;

public class ErrorBody {
    public final String code;
    public final String msg;


    public ErrorBody(int code, String msg) {
        this.code = String.valueOf(code);
        this.msg = msg;
    }
    public ErrorBody(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\"}";
    }
}
