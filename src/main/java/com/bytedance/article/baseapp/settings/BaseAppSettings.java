/*
 * Declares the single app setting of this module, an int read through a generated getter and
 * filled from app settings updates.
 */
package com.bytedance.article.baseapp.settings;

import com.bytedance.news.common.settings.api.annotation.AppSettingGetter;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;

@Settings(storageKey = "module_baseapp_local_settings")
public interface BaseAppSettings extends ISettings {
    @AppSettingGetter
    int getUseOkHttp();
}
