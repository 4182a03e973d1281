// Stands in for the maker's collection helper (com.bytedance.common.utility.collection.CollectionUtils).
package com.bytedance.common.utility.collection;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
