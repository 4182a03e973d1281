package com.ss.android.caijing.breadfinance.base

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * 显示信息相关
 */
interface MessageView : MvpView {

    /**
     * 显示错误
     * @param errorCode Int 错误码
     * @param message String 错误信息
     */
    fun showError(errorCode: Int, message: String)

    /**
     * companion object
     */
    companion object {

    }
}
