// Stands in for the maker's service registry (com.bytedance.frameworks.base.service.ServiceRegistry): ServiceManager under another name.
package com.bytedance.frameworks.base.service;

import com.bytedance.frameworks.service.api.ServiceManager;

public class ServiceRegistry {
    public static <T> void registerService(Class<T> cls, T impl) {
        ServiceManager.registerService(cls, impl);
    }

    public static <T> T getService(Class<T> cls) {
        return ServiceManager.getService(cls);
    }
}
