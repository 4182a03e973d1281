/*
 * Treats a null collection the same as an empty one.
 */
package com.bytedance.frameworks.core.monitor.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
