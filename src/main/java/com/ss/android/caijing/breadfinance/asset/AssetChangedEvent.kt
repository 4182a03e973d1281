/*
 * Signals that assets changed; MyAssetFragment redraws its list when one arrives.
 */
package com.ss.android.caijing.breadfinance.asset

import com.ss.android.caijing.breadfinance.event.BaseState

class AssetChangedEvent(private val needRefresh: Boolean) : BaseState()
