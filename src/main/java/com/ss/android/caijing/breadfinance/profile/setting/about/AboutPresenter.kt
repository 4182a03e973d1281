package com.ss.android.caijing.breadfinance.profile.setting.about

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpView
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter

/**
 * Uses the plain MvpView as the view type because this screen receives no callbacks from its presenter.
 */
class AboutPresenter(context: Context) : CallTrackingPresenter<MvpView>(context)
