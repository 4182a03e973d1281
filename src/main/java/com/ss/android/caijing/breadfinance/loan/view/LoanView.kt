/*
 * Empty MvpView type that LoanFragment implements as its view contract.
 */
package com.ss.android.caijing.breadfinance.loan.view

import com.bytedance.frameworks.base.mvp.MvpView

interface LoanView : MvpView {

}
