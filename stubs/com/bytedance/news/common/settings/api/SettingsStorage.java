// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.api.SettingsStorage): a key-value store; read-only stores leave out the writes.
package com.bytedance.news.common.settings.api;

public interface SettingsStorage extends SettingsMigration {
    default void putInt(String key, int value) { throw new UnsupportedOperationException("read-only store"); }
    default void putLong(String key, long value) { throw new UnsupportedOperationException("read-only store"); }
    default void putBoolean(String key, boolean value) { throw new UnsupportedOperationException("read-only store"); }
    default void putString(String key, String value) { throw new UnsupportedOperationException("read-only store"); }
    default void apply() { throw new UnsupportedOperationException("read-only store"); }
}
