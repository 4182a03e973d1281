package com.ss.android.caijing.breadfinance.login

/**
 * Process-wide state; the action stays set until something assigns NONE again.
 */
object PostLoginAction {
    enum class Action {
        // do nothing
        NONE,
        // 进行 ugc 发帖
        UGC_POST
    }

    /** 记录登录完成之后需要处理的动作. */
    var action: Action = Action.NONE
}
