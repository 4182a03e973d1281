// Stands in for the maker's settings SDK: the record of settings keys read (com.bytedance.news.common.settings.api.b.a_2).
package com.bytedance.news.common.settings.api.b;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Set<String> exposed = new LinkedHashSet<>();

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    /** Notes that the key was read. */
    public synchronized void a(String key) {
        exposed.add(key);
    }

    public synchronized boolean b(String key) {
        return exposed.contains(key);
    }
}
