// Stands in for the maker's settings SDK: the settings store under its short name (com.bytedance.news.common.settings.api.e).
package com.bytedance.news.common.settings.api;

public interface e extends Storage {
    default void a(String key, String value) { putString(key, value); }
    default void a() { apply(); }
    default boolean e(String key) { return contains(key); }
    default String a(String key) { return getString(key); }
}
