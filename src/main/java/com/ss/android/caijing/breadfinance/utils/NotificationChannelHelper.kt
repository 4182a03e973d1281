/*
 * Registers the download notification channel, with default importance and a localized name, on
 * Android O and later.
 */
package com.ss.android.caijing.breadfinance.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.ss.android.caijing.breadfinance.R
import java.util.Arrays
import kotlin.jvm.JvmStatic

object NotificationChannelHelper {

    @JvmStatic
    fun createDownloadChannel(context: Context) {
        // Channels exist only from API 26; on older versions this does nothing and notifications
        // need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "download"
            val name = context.getString(R.string.notification_channel_download_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(id, name, importance)

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannels(Arrays.asList(channel))
        }
    }
}
