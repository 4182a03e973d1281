/*
 * Keeps one shared instance that notifies DeviceIdListener objects once isDeviceIdEmpty() turns
 * false. If the value is empty when the instance is created, a background thread checks every 10
 * ms. When it turns false, the thread posts onDeviceIdReady for each listener returned by a_2.a
 * onto the main thread. Listeners added with addDeviceIdListener once the value is ready are
 * called at once, on the caller's thread.
 */
package com.ss.android.caijing.breadfinance.common

import android.os.Handler
import android.os.Looper
import com.ss.android.caijing.breadfinance.utils.Logger2
import com.ss.android.common.applog.AppLog
import kotlin.concurrent.thread

/**
 * 等待deviceId和installId可用后通知监听者
 */
class DeviceIdManager private constructor() {
    private val tag = javaClass.simpleName
    /**
     * Tied to the main looper, so callbacks sent from the polling thread run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        @Volatile
        private var instance: DeviceIdManager? = null

        @JvmStatic
        fun getInstance(): DeviceIdManager {
            // Double-checked locking on the @Volatile field ensures only one instance is built
            // when several threads call this at once.
            if (instance == null) {
                synchronized(DeviceIdManager::class.java) {
                    if (instance == null) {
                        instance = DeviceIdManager()
                    }
                }
            }
            return instance!!
        }
    }

    init {
        if (isDeviceIdEmpty()) {
            // Polling starts only if the value is empty at construction; otherwise no thread is
            // started.
            thread {
                try {
                    while (true) {
                        if (isDeviceIdEmpty()) {
                            Thread.sleep(10)
                        } else {
                            break
                        }
                    }
                    Logger2.error(tag, "device id is ready")
                    val listeners = com.bytedance.frameworks.b.a.a_2.a(DeviceIdListener::class.java)
                    if (listeners != null) {
                        for (listener in listeners) {
                            mainHandler.post {
                                listener.onDeviceIdReady()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Clearing the instance lets the next getInstance build a new manager, which
                    // starts polling again.
                    instance = null
                    e.printStackTrace()
                }
            }
        }
    }

    interface DeviceIdListener {
        fun onDeviceIdReady()
    }

    fun addDeviceIdListener(listener: DeviceIdListener) {
        try {
            com.bytedance.frameworks.b.a.a_2.a(DeviceIdListener::class.java, listener)
            if (!isDeviceIdEmpty()) {
                Logger2.error(tag, "device id is ready")
                listener.onDeviceIdReady()
            } else {
                Logger2.error(tag, "device id is empty")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeDeviceIdListener(listener: DeviceIdListener) {
        try {
            com.bytedance.frameworks.b.a.a_2.b(DeviceIdListener::class.java, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isDeviceIdEmpty(): Boolean {
        // True when either call returns null or an empty string; false only when both return
        // non-empty strings.
        return !(!AppLog.j().isNullOrEmpty() && !AppLog.p().isNullOrEmpty())
    }
}
