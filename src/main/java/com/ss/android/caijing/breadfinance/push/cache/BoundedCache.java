package com.ss.android.caijing.breadfinance.push.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The push message cache: keeps at most maxSize entries, dropping the least recently used first.
 */
class BoundedCache<K, V> {
    private final LinkedHashMap<K, V> map;

    BoundedCache(final int maxSize) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    synchronized V get(K key) {
        return map.get(key);
    }

    synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    synchronized V remove(K key) {
        return map.remove(key);
    }

    synchronized void clear() {
        map.clear();
    }

    /** A copy in order from least to most recently used. */
    synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<>(map);
    }
}
