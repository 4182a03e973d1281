// Stand-in for the maker's common utility SDK: CollectionUtils (members the media chooser calls).
package com.bytedance.common.utility.collection;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
