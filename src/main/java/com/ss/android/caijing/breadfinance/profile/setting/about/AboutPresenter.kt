package com.ss.android.caijing.breadfinance.profile.setting.about

import android.content.Context
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter

/**
 * Uses Any as the view type because this screen receives no callbacks from its presenter.
 */
class AboutPresenter(context: Context) : CallTrackingPresenter<Any>(context)
