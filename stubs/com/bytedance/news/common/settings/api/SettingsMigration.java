// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.api.SettingsMigration): an older store read as a fallback.
package com.bytedance.news.common.settings.api;

public interface SettingsMigration {
    boolean contains(String key);
    int getInt(String key);
    long getLong(String key);
    boolean getBoolean(String key);
    String getString(String key);
}
