/*
 * Fills the user-info part of a settings screen. On construction it shows the stored account name
 * and avatar and makes the risk-test row open a web page. Later, updateUserInfo applies a server
 * UserInfoResponse to the phone and risk-type rows. All seven views are looked up once from the
 * passed view, so the layout must contain every one of those ids. Each method first offers the
 * call to PatchProxy through changeQuickRedirect and runs its own body only when isSupport does
 * not take it.
 */
package com.ss.android.caijing.breadfinance.profile.setting.userinfo

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class UserInfoViewHolder(view: View) : ViewVisibilityController(view) {

    companion object {
        /**
         * Handed to PatchProxy by the guard at the top of every method in this class; nothing in
         * this class assigns it.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val avatar: ImageView = view.findViewById(R.id.iv_avatar)
    private val userName: TextView = view.findViewById(R.id.tv_user_name)
    private val bindPhoneLayout: ConstraintLayout = view.findViewById(R.id.layout_bind_phone)
    private val phoneNumber: TextView = view.findViewById(R.id.tv_phone_number)
    private val phoneArrow: ImageView = view.findViewById(R.id.iv_phone_arrow)
    private val riskTypeLayout: ConstraintLayout = view.findViewById(R.id.layout_risk_type)
    private val typeText: TextView = view.findViewById(R.id.tv_type)

    /**
     * Runs after the property initializers above, so both helpers can use the looked-up views; the
     * header is filled from local account data before any server response arrives.
     */
    init {
        bindHeader()
        bindRiskTestClick()
    }

    private fun bindRiskTestClick() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6236, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6236, arrayOf(), Void.TYPE)
            return
        }
        // setThrottledClickListener is given a 200 ms interval; each click it passes on first
        // sends the tracking event and then opens the risk-test web page with a fixed query
        // string.
        riskTypeLayout.setThrottledClickListener(200L) {
            DeviceIdUtils.sendEvent("personal_risk_test_click")
            BreadWebViewActivity.openWebView(context, "https://finance.example/page/risk-answer" +
                    "?hide_bar=0&title=风险测评")
        }
    }

    private fun bindHeader() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6237, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6237, arrayOf(), Void.TYPE)
            return
        }
        // Name and avatar come from AccountManager rather than from UserInfoResponse, and
        // updateUserInfo never touches them, so they stay as read at construction.
        userName.text = AccountManager.from(context).userName
        ImageLoader2.getInstance().displayDefault(AccountManager.from(context).avatarUrl, avatar)
    }

    fun updateUserInfo(response: UserInfoResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 6238,
                arrayOf(UserInfoResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false,
                    6238, arrayOf(UserInfoResponse::class.java), Void.TYPE)
            return
        }
        // An empty phone string becomes null, and the phone row then keeps whatever visibility and
        // text it already had. A non-empty phone shows the row, hides the arrow and prints the
        // number as given.
        val phone = response.phone.takeIf { it.isNotEmpty() }
        if (phone != null) {
            bindPhoneLayout.visibility = View.VISIBLE
            phoneArrow.visibility = View.GONE
            phoneNumber.text = phone
        }
        // An empty risk_level falls back to a fixed placeholder label; any other value is shown
        // verbatim.
        typeText.text = if (response.risk_level.isNotEmpty()) response.risk_level else "未测评"
    }
}
