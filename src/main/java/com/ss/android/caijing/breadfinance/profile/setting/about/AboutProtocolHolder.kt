/*
 * Turns the user-agreement and privacy-policy rows of the about layout into links; tapping either
 * row opens a fixed web page through BreadWebViewActivity.
 */
package com.ss.android.caijing.breadfinance.profile.setting.about

import android.support.constraint.ConstraintLayout
import android.view.View
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener

class AboutProtocolHolder(view: View) : ViewVisibilityController(view) {

    /**
     * The cast throws if the row is missing from the layout or is not a ConstraintLayout.
     */
    private val userProtocolLayout = view.findViewById<View>(R.id.layout_user_protocol) as ConstraintLayout
    private val privacyProtocolLayout = view.findViewById<View>(R.id.layout_privacy_protocol) as ConstraintLayout

    /**
     * Runs after both row fields are assigned, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    init {
        bindViews()
        setupProtocolLinks()
    }

    private fun bindViews() {
    }

    private fun setupProtocolLinks() {
        userProtocolLayout.setThrottledClickListener {
            BreadWebViewActivity.openWebView(context, "https://finance.app.example/finance/agreement/user?hide_bar=0&title=用户协议")
        }
        privacyProtocolLayout.setThrottledClickListener {
            BreadWebViewActivity.openWebView(context, "https://finance.app.example/finance/agreement/private?hide_bar=0&title=隐私协议")
        }
    }
}
