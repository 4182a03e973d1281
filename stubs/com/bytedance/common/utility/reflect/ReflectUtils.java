// Stands in for the maker's reflection helper (com.bytedance.common.utility.reflect.ReflectUtils).
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public class ReflectUtils {
    /** Calls the static method; the trailing values are not used. */
    public static Object invokeStaticMethod(Class<?> cls, String name, Class<?>[] types, Object[] args, Object... unused) throws Exception {
        Method m = cls.getMethod(name, types);
        return m.invoke(null, args);
    }

    /** Calls the public no-argument method on target; null when it fails. */
    public static Object invokeMethod(Class<?> cls, String name, Object target) {
        try {
            return cls.getMethod(name).invoke(target);
        } catch (Exception e) {
            return null;
        }
    }
}
