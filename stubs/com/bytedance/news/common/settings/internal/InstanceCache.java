// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.InstanceCache): one helper object per class.
package com.bytedance.news.common.settings.internal;

import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> CACHE = new ConcurrentHashMap<>();

    /** The cached instance of cls, made by the creator on first use; null when it makes none. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> cls, InstanceCreator creator) {
        Object o = CACHE.get(cls);
        if (o == null) {
            o = creator.create(cls);
            if (o == null) return null;
            Object prev = CACHE.putIfAbsent(cls, o);
            if (prev != null) o = prev;
        }
        return (T) o;
    }
}
