/*
 * Presenter for the description screen; it adds nothing to CallTrackingPresenter.
 */
package com.ss.android.caijing.breadfinance.login.description

import android.content.Context
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter

class LoginDescriptionPresenter(context: Context) : CallTrackingPresenter<LoginDescriptionView>(context) {
}
