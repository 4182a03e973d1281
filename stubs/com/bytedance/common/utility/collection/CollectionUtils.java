// Stands in for the maker's utility SDK collection helper (only what the ss-libs files call; part A owns the rest).
package com.bytedance.common.utility.collection;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
