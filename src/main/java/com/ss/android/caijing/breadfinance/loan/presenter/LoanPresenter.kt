/*
 * A presenter bound to LoanView that adds nothing to what MvpPresenter provides.
 */
package com.ss.android.caijing.breadfinance.loan.presenter

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadfinance.loan.view.LoanView

class LoanPresenter (context: Context): MvpPresenter<LoanView>(context)
