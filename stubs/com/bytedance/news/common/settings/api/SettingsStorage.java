// Stand-in for the maker's settings SDK: key-value storage of settings strings.
package com.bytedance.news.common.settings.api;

public interface SettingsStorage {
    boolean contains(String key);

    String getString(String key);

    void putString(String key, String value);

    void apply();
}
