// Stand-in for the maker's common utility SDK: calls a static method by name through reflection.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public class ReflectUtils {
    /** Null when the method or the call fails. */
    public static Object invokeStaticMethod(Class<?> type, String methodName, Class<?>[] types, Object[] args, Object[] unused) {
        try {
            Method m = type.getDeclaredMethod(methodName, types);
            m.setAccessible(true);
            return m.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }
}
