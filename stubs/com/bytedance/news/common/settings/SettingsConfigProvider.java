// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.SettingsConfigProvider): the provider under its full name.
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider extends a_2 {
    b_2 getConfig();

    @Override
    default b_2 a() {
        return getConfig();
    }
}
