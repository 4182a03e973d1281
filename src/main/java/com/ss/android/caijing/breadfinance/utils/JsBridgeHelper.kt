/*
 * Points the shared JsBridge settings at the given protocol name (default ToutiaoJSBridge), clears
 * the load-ready method, then resets the library's pre-module script.
 */
package com.ss.android.caijing.breadfinance.utils

import com.apkfuns.jsbridge.JsBridgeConfig
import com.apkfuns.jsbridge.JsBridgePatch

object JsBridgeHelper {

    fun resetProtocol(protocol: String = "ToutiaoJSBridge") {
        JsBridgeConfig.getSetting().setProtocol(protocol)
        JsBridgeConfig.getSetting().loadReadyMethod = null
        JsBridgePatch.resetJavaScriptBeforeLoadModule()
    }

}
