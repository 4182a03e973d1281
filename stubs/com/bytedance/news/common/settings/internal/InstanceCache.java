// Stand-in for the maker's settings SDK: one shared instance per class, made by the given creator.
package com.bytedance.news.common.settings.internal;

import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type, InstanceCreator creator) {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            instance = creator.create(type);
            if (instance != null) {
                INSTANCES.put(type, instance);
            }
        }
        return (T) instance;
    }
}
