package com.ss.android.caijing.breadfinance.main

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * viewInterface
 */
interface TestFragmentView: MvpView {

}
