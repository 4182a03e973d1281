// Stands in for the maker's service registry (com.bytedance.frameworks.baselib.service.ServiceProvider): ServiceManager under another name.
package com.bytedance.frameworks.baselib.service;

import com.bytedance.frameworks.service.api.ServiceManager;

public class ServiceProvider {
    public static <T> void registerService(Class<T> cls, T impl) {
        ServiceManager.registerService(cls, impl);
    }

    public static <T> T getService(Class<T> cls) {
        return ServiceManager.getService(cls);
    }
}
