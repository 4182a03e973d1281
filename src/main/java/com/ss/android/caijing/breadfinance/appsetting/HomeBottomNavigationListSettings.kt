/*
 * Declares the settings entry read under the "home_bottom_navigation_list" key, exposed as a
 * nullable list of strings through an annotated getter.
 */
package com.ss.android.caijing.breadfinance.appsetting

import com.bytedance.news.common.settings.api.annotation.AppSettingGetter
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings
import com.bytedance.news.common.settings.api.annotation.TypeConverter

@Settings(a = "home_bottom_navigation_list")
interface HomeBottomNavigationListSettings : ISettings {
    @get:AppSettingGetter
    @get:TypeConverter
    val navigationList: List<String>?
}
