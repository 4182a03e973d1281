/*
 * BaseState holding the FinancePtrFrameLayout given at construction, which getPullToRefreshLayout
 * returns unchanged.
 */
package com.ss.android.caijing.breadfinance.event

import com.ss.android.caijing.breadfinance.common.ui.FinancePtrFrameLayout

// 下拉刷新状态
class RefreshState(
        private val pullToRefreshLayout: FinancePtrFrameLayout
) : BaseState() {
    fun getPullToRefreshLayout(): FinancePtrFrameLayout {
        return pullToRefreshLayout
    }
}
