// Stands in for the maker's settings SDK: GlobalConfig under its short name (com.bytedance.news.common.settings.a.a_2).
package com.bytedance.news.common.settings.a;

import android.content.Context;

import com.bytedance.news.common.settings.internal.GlobalConfig;

public class a_2 {
    /** The SDK's context. */
    public static Context b() {
        return GlobalConfig.getContext();
    }
}
