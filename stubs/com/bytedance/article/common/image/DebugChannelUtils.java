// Stand-in (scanner part, until the in-tree DebugChannelUtils is in the build): a release channel.
package com.bytedance.article.common.image;

import android.content.Context;

public class DebugChannelUtils {
    public static boolean isDebugOrLocalTest(Context context) {
        return false;
    }
}
