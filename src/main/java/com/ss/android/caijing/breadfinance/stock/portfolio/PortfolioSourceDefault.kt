/*
 * Marker state with no fields, told apart only by its type.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import com.ss.android.caijing.breadfinance.event.BaseState

class PortfolioSourceDefault : BaseState()
