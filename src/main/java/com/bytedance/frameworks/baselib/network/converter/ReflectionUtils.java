package com.bytedance.frameworks.baselib.network.converter;

import java.lang.reflect.Field;

/**
 * Reads a field, private ones included, from an object's class or one of its superclasses.
 */
final class ReflectionUtils {
    private ReflectionUtils() {
    }

    static Object getFieldValue(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Class<?> type = target.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
