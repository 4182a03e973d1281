/*
 * Presenter for the home login screen; it adds nothing to CallTrackingPresenter.
 */
package com.ss.android.caijing.breadfinance.login.home

import android.content.Context
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter

class HomeLoginPresenter(context: Context) : CallTrackingPresenter<HomeLoginView>(context)
