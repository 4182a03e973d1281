package com.ss.android.common.settings;

import com.bytedance.news.common.settings.api.annotation.AppSettingGetter;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;

/**
 * Server settings of the common utilities; updateSettings records its token under this key.
 */
@Settings(storageKey = "common_util_settings")
public interface CommonUtilSettings extends ISettings {
    /** Whether pages use the new immersed status bar; true until the server says otherwise. */
    @AppSettingGetter
    boolean useNewImmersedStatusBar();
}
