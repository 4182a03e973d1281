/*
 * Declares a CallTrackingPresenter over MvpView that adds no members of its own.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter

class StockEditSimpleAdapter constructor(context: Context) : CallTrackingPresenter<MvpView>(context) {
}
