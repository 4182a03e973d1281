package com.ss.android.caijing.breadfinance.main

import android.content.Context
import com.bytedance.frameworks.base.mvp.BasePresenter

/**
 *  控制层
 */
class TestFragmentPresenter(context: Context): BasePresenter<TestFragmentView>(context) {

}
