/*
 * Presenter bound to InsuranceView. It adds nothing beyond the base MVP presenter, which is built
 * from the given context.
 */
package com.ss.android.caijing.breadfinance.insurance.presenter

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.ss.android.caijing.breadfinance.insurance.view.InsuranceView

class InsurancePresenter(context: Context) : AbsMvpPresenter<InsuranceView>(context) {
}
