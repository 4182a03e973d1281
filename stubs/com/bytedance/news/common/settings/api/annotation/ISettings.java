// Stand-in for the maker's settings SDK: a settings interface takes updates.
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.SettingsData;

public interface ISettings {
    void updateSettings(SettingsData data);
}
