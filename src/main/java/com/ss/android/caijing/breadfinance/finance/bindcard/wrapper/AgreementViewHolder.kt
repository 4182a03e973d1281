/*
 * Binds the agreement section of the bind-card screen: a checkbox plus up to two agreement titles
 * that open their pages in a web view. The holder wraps the section's root view and the fragment's
 * ActionListener, and reports every checkbox toggle to that listener through onInputChanged.
 * bindAgreements shows the section and fills the titles from a list. It hides the section when the
 * list is empty.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.pay.UserAgreement
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.bindcard.BindCardFragment
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity

class AgreementViewHolder(
    view: View,
    private val actionListener: BindCardFragment.ActionListener
) : ViewVisibilityController(view) {
    /**
     * Public, unlike the text views, so code outside the holder can read or set the check state.
     */
    val checkBox: CheckBox = view.findViewById<View>(R.id.checkbox) as CheckBox
    private val agreeText: TextView = view.findViewById<View>(R.id.tv_agree) as TextView
    private val userAgreementText: TextView = view.findViewById<View>(R.id.tv_user_agreement) as TextView
    private val userAgreement2Text: TextView = view.findViewById<View>(R.id.tv_user_agreement2) as TextView

    init {
        checkBox.apply {
            // Fires on any state change, by the user or by hideAgreements, and passes no value on,
            // so the listener is not told the new state.
            setOnCheckedChangeListener { _, isChecked ->
                actionListener.onInputChanged()
            }
        }
    }

    fun bindAgreements(agreementList: List<UserAgreement>) {
        if (agreementList.isNotEmpty()) {
            view.visibility = View.VISIBLE
            // Only indices 0 and 1 have slots, so a third or later agreement is dropped. With a
            // one-item list, the second text view keeps any earlier title and click handler.
            agreementList.forEachIndexed { index, agreement ->
                when(index){
                    0 -> {
                        userAgreementText.text = agreement.title
                        userAgreementText.setThrottledClickListener {
                            // Each title opens its own agreement's content_url rather than a fixed
                            // page.
                            BreadWebViewActivity.openWebView(context, agreement.content_url)
                        }
                    }
                    1 -> {
                        userAgreement2Text.text = agreement.title
                        userAgreement2Text.setThrottledClickListener {
                            BreadWebViewActivity.openWebView(context, agreement.content_url)
                        }
                    }
                }

            }

        } else {
            hideAgreements()
        }
    }

    fun hideAgreements() {
        // INVISIBLE keeps the section's layout space, unlike GONE.
        view.visibility = View.INVISIBLE
        // Clears any earlier acceptance; onInputChanged fires only if the box was checked.
        checkBox.isChecked = false
    }
}
