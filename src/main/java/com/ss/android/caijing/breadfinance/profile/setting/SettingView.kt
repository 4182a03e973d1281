/*
 * Declares what the settings screen must show: a loaded list with its fromPush flag, a failed push
 * change, and a load error.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadapi.response.setting.SettingBean

interface SettingView : MvpView {
    fun showSettings(settingBeans: ArrayList<SettingBean>, fromPush: Boolean)
    fun onPushNotifyChangeFailed()
    fun showSettingsLoadError()
}
