/*
 * Declares the two locally stored values of this module, which are read and written through
 * generated getters and setters.
 */
package com.bytedance.article.baseapp.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.LocalSettingGetter;
import com.bytedance.news.common.settings.api.annotation.LocalSettingSetter;
import com.bytedance.news.common.settings.api.annotation.Settings;

/**
 * Names the same storage key that BaseAppSettings declares.
 */
@Settings(storageKey = "module_baseapp_local_settings")
public interface BaseAppLocalSettings extends ILocalSettings {
    @LocalSettingSetter
    void setAllowAppActivity(int value);

    @LocalSettingGetter
    int getAllowAppActivity();

    @LocalSettingSetter
    void setLastSyncEntryGroupListTime(long value);

    @LocalSettingGetter
    long getLastSyncEntryGroupListTime();
}
