// Stands in for the maker's service registry: ServiceManager under its short name (com.bytedance.frameworks.b.a.d).
package com.bytedance.frameworks.b.a;

import com.bytedance.frameworks.service.api.ServiceManager;

public class d {
    public static <T> T a(Class<T> cls) {
        return ServiceManager.getService(cls);
    }
}
