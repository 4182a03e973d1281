// Stands in for the maker's service registry (com.bytedance.frameworks.service.api.ServiceManager): one implementation per interface.
package com.bytedance.frameworks.service.api;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    private static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void registerService(Class<T> cls, T impl) {
        if (impl == null) services.remove(cls); else services.put(cls, impl);
    }

    /** The registered implementation, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> cls) {
        return (T) services.get(cls);
    }
}
