/*
 * Receives fortune home data to display; fromCache defaults to false, meaning a freshly fetched
 * response.
 */
package com.ss.android.caijing.breadfinance.fortune.view

import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse
import com.ss.android.caijing.breadfinance.base.MessageView

interface FortuneView : MessageView {

    fun updateFortuneHome(response: FortuneResponse, fromCache: Boolean = false)
}
