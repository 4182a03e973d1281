package com.ss.android.caijing.breadapi.response.pay

import com.meituan.robust.ChangeQuickRedirect

// 姓名验证状态
enum class NewAuthInfoState(val state: String) {
    /**
     * Compare values by state, not by ordinal or name.
     */
    NOT_REAL_NAME("0"),
    REAL_NAME("1"),
    CANCELED("2");

    companion object {
        // Patch redirect used by Robust hotfix dispatch
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
