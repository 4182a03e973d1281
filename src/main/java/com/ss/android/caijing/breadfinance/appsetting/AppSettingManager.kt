/*
 * Starts a settings request only once a device id exists. requestAppSetting either registers this
 * singleton with DeviceIdManager while the id is empty, or calls c.a(true) at once.
 * onDeviceIdReady retries the request and then unregisters, so each registration produces at most
 * one retry.
 */
package com.ss.android.caijing.breadfinance.appsetting

import com.ss.android.caijing.breadfinance.common.DeviceIdManager
import com.ss.android.caijing.breadfinance.utils.Logger2

class AppSettingManager private constructor() : DeviceIdManager.DeviceIdListener {

    private val TAG = AppSettingManager::class.java.simpleName

    fun onConfigUpdate() {
        requestAppSetting()
    }

    override fun onDeviceIdReady() {
        Logger2.debug(TAG, "device id is ready")
        requestAppSetting()
        // Removing the listener after the retry stops later device-id callbacks from repeating the
        // request.
        DeviceIdManager.getInstance().removeDeviceIdListener(this)
    }

    fun requestAppSetting() {
        // Settings can only be requested once a device id exists; otherwise wait for it
        if (DeviceIdManager.getInstance().isDeviceIdEmpty()) {
            Logger2.debug(TAG, "requestAppSetting device id is empty")
            DeviceIdManager.getInstance().addDeviceIdListener(this)
        } else {
            Logger2.debug(TAG, "requestAppSetting device id ready")
            com.bytedance.news.common.settings.c.a(true)
        }
    }

    companion object {

        @JvmStatic
        fun instance(): AppSettingManager {
            return instance

        }

        private val instance: AppSettingManager by lazy { AppSettingManager() }

        const val MSG_GET_SETTING_SUCCESS = 1000866

    }

}
