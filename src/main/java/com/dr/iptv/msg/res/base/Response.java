/*
 * Carries the status fields that every response type inherits: a code, a stream number, a tag and
 * text. Predicates compare the code against fixed values to classify the result.
 */
package com.dr.iptv.msg.res.base;

import android.text.TextUtils;

public class Response {

    /**
     * Starts at -1, which matches no success or error value, so isSuccess stays false until a code
     * is set.
     */
    public int code = -1;
    public String streamNo;
    public String tag;
    public String text;
    public String msg;

    /**
     * Prefers text; when text is null or empty, as TextUtils.isEmpty checks, it falls back to msg,
     * which may itself be null.
     */
    public String getText() {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getTag() {
        return tag;
    }

    public boolean isMoreNumber() {
        return getCode() == 10000016;
    }

    public boolean isReAdd() {// 重复添加
        return code == ConstantCode.code_error_20000001;
    }

    public boolean isResNonentity() {// 资源不存在
        return code == ConstantCode.code_error_20000002;
    }

    public boolean isStoreMax() {// 超过收藏记录最大限制
        return getCode() == 20000006;
    }

    /**
     * Two values count as success, for example code 10000000 gives true, code 0 gives true, and
     * the default -1 gives false.
     */
    public boolean isSuccess() {
        return code == ConstantCode.code_success || code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }
}
