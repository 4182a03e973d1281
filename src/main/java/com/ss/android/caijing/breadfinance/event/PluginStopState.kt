/*
 * BaseState holding the PluginCallbackContext given at construction, which getCallback hands back
 * unchanged.
 */
package com.ss.android.caijing.breadfinance.event

import com.bytedance.react.plugin.PluginCallbackContext

class PluginStopState(
        private val callback: PluginCallbackContext
) : BaseState() {
    fun getCallback(): PluginCallbackContext {
        return callback
    }
}
