/*
 * Drives a settings screen: construction binds click handlers on the update, logout, about,
 * feedback and account-cancellation rows, then shows the account rows by login state and fills in
 * the installed version name. Each click sends an event through DeviceIdUtils before acting.
 * updateNewVersionDot decides the new-version dot, and onDestroy records a dot that was visible
 * under "key_has_checked_new_version" in PreferenceStore, which keeps later calls to
 * updateNewVersionDot hiding it. The logout confirmation dialog is built on first use and reused
 * afterwards.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.profile.setting.about.AboutActivity
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.CommonDialog
import com.ss.android.caijing.breadfinance.update.UpdateHelper
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.caijing.feedback.activity.FeedbackActivity

class SettingPageHolder(view: View): ViewVisibilityController(view) {
    /**
     * Built on the first logout tap and kept, so its listener and title are set only once.
     */
    private var confirmDialog: CommonDialog? = null
    private val layoutCheckUpdate: ConstraintLayout = view.findViewById(R.id.layout_check_update) as ConstraintLayout
    private val versionInfoText: TextView = view.findViewById(R.id.tv_version_info) as TextView
    private val newVersionDot: ImageView = view.findViewById(R.id.new_version_dot) as ImageView
    private val layoutFeedback: ConstraintLayout = view.findViewById(R.id.layout_feedback) as ConstraintLayout
    private val layoutCancelUser = view.findViewById(R.id.layout_cancel_user) as ConstraintLayout
    private val layoutAbout = view.findViewById(R.id.layout_about) as ConstraintLayout
    private val logoutText = view.findViewById(R.id.tv_logout) as TextView

    init {
        bindClickListeners()
        updateViews()
    }

    private fun updateViews() {
        // Both account rows follow isLoggedIn, so a signed-out user sees neither logout nor
        // cancellation.
        logoutText.visibility = if (AccountManager.from(context).isLoggedIn) View.VISIBLE else View.GONE
        layoutCancelUser.visibility = if (AccountManager.from(context).isLoggedIn) View.VISIBLE else View.GONE
        // The version name comes from this app's own package info and is placed into the
        // current_version string.
        versionInfoText.text = context.resources.getString(R.string.current_version, context.packageManager.getPackageInfo(context.packageName, 0).versionName)
    }

    private fun bindClickListeners() {
        // Unlike the other rows, this one uses setThrottledClickListener, so rapid taps are routed
        // through that helper before checkForUpdate runs.
        layoutCheckUpdate.setThrottledClickListener {
            DeviceIdUtils.sendEvent("set_update_click")
            checkForUpdate()
        }
        logoutText.setOnClickListener {
            DeviceIdUtils.sendEvent("set_exit_click")
            showQuitDialog()
        }
        layoutAbout.setOnClickListener {
            DeviceIdUtils.sendEvent("set_about_click")
            context.startActivity(AboutActivity.createIntent(context))
        }
        layoutFeedback.setOnClickListener {
            DeviceIdUtils.sendEvent("set_feedback_click")
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("key_appkey", "YOUR_FEEDBACK_APP_KEY")
            intent.putExtra("enter_from", "set_page")
            context.startActivity(intent)
        }
        layoutCancelUser.setOnClickListener {
            DeviceIdUtils.sendEvent("set_cancellation_click")
            // Opens the user-center cancellation page under the gateway prefix from
            // FinanceApiConstants through GateWayAPI.
            GateWayAPI.openWebPage(context, FinanceApiConstants.API_URL_GATEWAY_PREFIX + "/usercenter/logout?merchant_id=YOUR_MERCHANT_ID&app_id=YOUR_APP_ID")
        }
    }

    private fun showQuitDialog() {
        if (confirmDialog == null) {
            // Only the positive button dismisses the dialog and starts logout; any other button
            // does nothing in this listener.
            confirmDialog = CommonDialog(context, DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                    AccountManager.from(context).logout(object : AccountManager.LogoutCallback {
                        override fun onLogoutSuccess() {
                            // The screen closes only when the holder's context is an Activity;
                            // otherwise a successful logout leaves the page as it is.
                            if (context is Activity) {
                                (context as Activity).finish()
                            }
                        }

                        // The dialog is already dismissed here, so the user can tap logout again
                        // to reopen the same instance.
                        override fun onLogoutFailure() {
                            CenterToast.showToast(context, context.getString(R.string.network_sucks))
                        }

                    })
                }
            })
            confirmDialog!!.setTitleText(context.resources.getString(R.string.quit_confirm))
        }
        confirmDialog!!.show()
    }

    /**
     * Hides the same two rows updateViews shows for signed-in users; this class calls updateViews
     * only from init, so they stay hidden.
     */
    fun hideLogoutEntries() {
        logoutText.visibility = View.GONE
        layoutCancelUser.visibility = View.GONE
    }

    // The dot shows only while an update is available and the hint has not been seen yet.
    fun updateNewVersionDot() {
        val updateHelper = UpdateHelper.getInstance()
        // Example: hasNewVersion true and the flag unset (default false) shows the dot; once
        // onDestroy has stored true, the dot stays gone even while an update remains available.
        if (updateHelper.hasNewVersion() && !PreferenceStore.obtain(context).getBoolean("key_has_checked_new_version", false)) {
            newVersionDot.visibility = View.VISIBLE
        } else {
            newVersionDot.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Only a dot that was actually showing marks the hint as seen.
        if (newVersionDot.visibility == View.VISIBLE) {
            PreferenceStore.obtain(context).putBoolean("key_has_checked_new_version", true)
        }
    }

    fun checkForUpdate() {
        // onUpdate is empty, so this holder does nothing further when the check reports an update.
        VersionUpdateHelper(context, object : VersionUpdateHelper.OnUpdateListener {
            override fun onUpdate() {}
        }).checkVersion()
    }
}
