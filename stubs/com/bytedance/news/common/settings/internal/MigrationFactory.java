// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.MigrationFactory): older stores read as fallbacks.
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.settings.api.SettingsMigration;

public class MigrationFactory {
    /** A migration over the store of class cls, which the creator makes on first read (once per class). */
    public static <T extends SettingsMigration> SettingsMigration getMigration(final Class<T> cls, final InstanceCreator creator) {
        return new SettingsMigration() {
            private SettingsMigration store() {
                return InstanceCache.get(cls, creator);
            }

            @Override
            public boolean contains(String key) {
                SettingsMigration s = store();
                return s != null && s.contains(key);
            }

            @Override
            public int getInt(String key) { return store().getInt(key); }

            @Override
            public long getLong(String key) { return store().getLong(key); }

            @Override
            public boolean getBoolean(String key) { return store().getBoolean(key); }

            @Override
            public String getString(String key) { return store().getString(key); }
        };
    }
}
