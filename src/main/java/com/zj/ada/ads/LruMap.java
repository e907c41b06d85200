/*
 * Capped map that evicts the least recently accessed entry. The default cap is 100.
 */
package com.zj.ada.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public LruMap() {
        this(100);
    }

    public LruMap(int maxSize) {
        // Uses access order. With maxSize 2, putting a and b, getting a, then putting c evicts b.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
