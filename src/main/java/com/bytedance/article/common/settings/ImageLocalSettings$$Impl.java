/*
 * Answers the image load mode from two stores: the given SettingsStorage, then a
 * SettingsPrefsStore reached through a migration. A value found only in the migration is written
 * into storage, so later reads stop at the first check. With neither store holding the key the
 * result is 0.
 */
package com.bytedance.article.common.settings;

import com.bytedance.news.common.settings.api.SettingsMigration;
import com.bytedance.news.common.settings.api.SettingsStorage;
import com.bytedance.news.common.settings.internal.InstanceCreator;
import com.bytedance.news.common.settings.internal.MigrationFactory;
import com.bytedance.settings.store.SettingsPrefsStore;

/**
 * Reads primary storage first, then the app_setting preferences; a value found there is copied
 * into primary storage.
 */
public class ImageLocalSettings$$Impl implements ImageLocalSettings {
    private SettingsStorage mStorage;
    private final SettingsMigration mMigration;
    /**
     * The migration factory asks this for the store it needs; only SettingsPrefsStore is built,
     * and any other class gets null.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        public <T> T create(Class<T> cls) {
            if (cls == SettingsPrefsStore.class) {
                return (T) new SettingsPrefsStore();
            }
            return null;
        }
    };

    public ImageLocalSettings$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mMigration = MigrationFactory.getMigration(SettingsPrefsStore.class, this.mInstanceCreator);
    }

    public int getLoadImagePref() {
        if (this.mStorage.contains("load_image_pref")) {
            return this.mStorage.getInt("load_image_pref");
        }
        if (this.mMigration.contains("load_image_pref")) {
            int value = this.mMigration.getInt("load_image_pref");
            // Copying the value across means the next call returns from primary storage and never
            // reaches the migration again.
            this.mStorage.putInt("load_image_pref", value);
            this.mStorage.apply();
            return value;
        }
        return 0;
    }
}
