/*
 * Opens the wallet account service agreement in the in-app web view when invoked, using the
 * context of the given AgreementViewHolder.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

import android.widget.TextView
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity

/**
 * 账户服务协议
 */
class AccountServiceLink(private val holder: AgreementViewHolder) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // The text view passed in is ignored; only the holder's context matters.
        BreadWebViewActivity.openWebView(holder.context, "https://pay" +
                ".example/usercenter/help/protocol/account?title=样例钱包账户服务协议&hide_bar=0")
    }

}
