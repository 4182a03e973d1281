/*
 * Declares an empty BaseState subtype with no members, usable as a distinct state type.
 */
package com.ss.android.caijing.breadfinance.finance.state

import com.ss.android.caijing.breadfinance.event.BaseState

class FinanceStub : BaseState()
