// Stands in for the maker's service registry: listeners kept per interface (com.bytedance.frameworks.b.a.a_2).
package com.bytedance.frameworks.b.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    private static final Map<Class<?>, List<Object>> listeners = new HashMap<>();

    /** The listeners registered for cls, as a copy; null when there are none. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> List<T> a(Class<T> cls) {
        List<Object> l = listeners.get(cls);
        return l == null || l.isEmpty() ? null : (List<T>) new ArrayList<>(l);
    }

    public static synchronized <T> void a(Class<T> cls, T listener) {
        List<Object> l = listeners.get(cls);
        if (l == null) listeners.put(cls, l = new ArrayList<>());
        if (listener != null && !l.contains(listener)) l.add(listener);
    }

    public static synchronized <T> void b(Class<T> cls, T listener) {
        List<Object> l = listeners.get(cls);
        if (l != null) l.remove(listener);
    }
}
