// Stand-in (scanner part, until the in-tree ConcaveScreenUtils is in the build): no screen cutout.
package com.bytedance.article.common.image;

import android.content.Context;

public class ConcaveScreenUtils {
    public static int getNotchStatus(Context context) {
        return 0;
    }
}
