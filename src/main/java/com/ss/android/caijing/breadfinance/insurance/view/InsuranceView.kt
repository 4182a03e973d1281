/*
 * View contract for the insurance screen. It adds no methods to MvpView.
 */
package com.ss.android.caijing.breadfinance.insurance.view

import com.bytedance.frameworks.base.mvp.MvpView

interface InsuranceView : MvpView {
}
