/*
 * Opens the wallet account privacy policy in the in-app web view when invoked, using the context
 * of the given AgreementViewHolder.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

import android.widget.TextView
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity

/**
 * 账户隐私权政策
 */
class PrivacyPolicyLink(private val holder: AgreementViewHolder) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // The text view argument is not used; the URL is fixed.
        BreadWebViewActivity.openWebView(holder.context, "https://pay" +
                ".example/usercenter/help/protocol/privacy?title=样例钱包账户隐私权政策&hide_bar=0")
    }

}
