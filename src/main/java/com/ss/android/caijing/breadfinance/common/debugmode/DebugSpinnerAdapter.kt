/*
 * Declares DebugSpinnerAdapter as a subclass of BaseState with no members of its own.
 */
package com.ss.android.caijing.breadfinance.common.debugmode

import com.ss.android.caijing.breadfinance.event.BaseState

class DebugSpinnerAdapter : BaseState()
