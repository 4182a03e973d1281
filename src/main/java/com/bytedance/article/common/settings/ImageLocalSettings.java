package com.bytedance.article.common.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.LocalSettingGetter;
import com.bytedance.news.common.settings.api.annotation.Settings;

/**
 * The image load mode chosen on the device (0, 1 or 2; see ImageLoadPrefManager).
 */
@Settings(storageKey = "module_image_local_settings")
public interface ImageLocalSettings extends ILocalSettings {
    @LocalSettingGetter
    int getLoadImagePref();
}
