// Stands in for the maker's framework event bus: subscribers registered by the type they listen for.
package com.bytedance.frameworks.core.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final Map<Class<?>, List<Object>> subscribers = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T subscriber) {
        List<Object> list = subscribers.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subscribers.put(type, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public static <T> void unregister(Class<T> type, T subscriber) {
        List<Object> list = subscribers.get(type);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getSubscribers(Class<T> type) {
        List<Object> list = subscribers.get(type);
        return list == null ? new CopyOnWriteArrayList<T>() : (List<T>) (List<?>) list;
    }
}
