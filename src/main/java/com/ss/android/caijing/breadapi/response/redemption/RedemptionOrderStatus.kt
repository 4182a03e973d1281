/*
 * Two order states. RedemptionOrderInfo parcels them by constant name, so renaming a constant
 * changes stored parcels.
 */
package com.ss.android.caijing.breadapi.response.redemption

import com.meituan.robust.ChangeQuickRedirect

enum class RedemptionOrderStatus{
    //赎回中
    REDEEMING,

    //赎回失败
    REDEEMFAIL;
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
