/*
 * Opens the wallet quick payment agreement in the in-app web view when invoked, using the context
 * of the given AgreementViewHolder.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

import android.widget.TextView
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity

/**
 * 快捷支付协议
 */
class QuickPayProtocolLink(private val holder: AgreementViewHolder) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // The text view argument is not used; the URL is fixed.
        BreadWebViewActivity.openWebView(holder.context, "https://pay.example/usercenter/help" +
                "/protocol/quickpay?title=样例钱包快捷支付协议&hide_bar=0")
    }

}
