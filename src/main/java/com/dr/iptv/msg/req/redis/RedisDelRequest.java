/*
 * Names a cache key to delete, with isBatch telling whether the delete is a batch; isBatch is
 * false unless set.
 */
package com.dr.iptv.msg.req.redis;

public class RedisDelRequest {
    private boolean isBatch;//是否批量删除
    private String key;//缓存key

    public boolean getIsBatch() {
        return isBatch;
    }

    public String getKey() {
        return key;
    }

    public void setIsBatch(boolean batch) {
        isBatch = batch;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
