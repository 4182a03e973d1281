/*
 * Shows a one-button notice dialog with a supplied message, then clears the local account state
 * through AccountManager. showConflictDialog builds the private ConflictDialog only while the
 * activity is not finishing. The dialog fills the shared custom layout in setContentLayout, hides
 * the title and wires the confirm button to dismiss and then call the optional ConfirmCallback.
 * Each method first asks PatchProxy whether a patch takes the call; if so, it forwards its
 * arguments there and skips its own body.
 */
package com.ss.android.caijing.breadfinance.login

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.uiwidgets.BaseDialog

object ConflictDialogHelper {
    // Robust hot-patch redirect
    @JvmField
    var redirect: ChangeQuickRedirect? = null

    fun showConflictDialog(activity: Activity, message: String, confirmCallback: ConfirmCallback? = null) {
        if (PatchProxy.isSupport(
                arrayOf(activity, message, confirmCallback), this, redirect, false, 4168, arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ConfirmCallback::class.java
                ), Void.TYPE
            )
        ) {
            // The patched path returns before clearLocalState, so only the unpatched path clears
            // the account state.
            PatchProxy.accessDispatch(
                arrayOf(activity, message, confirmCallback),
                this,
                redirect,
                false,
                4168,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ConfirmCallback::class.java
                ),
                Void.TYPE
            )
            return
        } else if (!activity.isFinishing) {
            // The activity serves both as the owner and as the Context handed to BaseDialog.
            val conflictDialog = ConflictDialog(activity, message, confirmCallback, activity)
            // The layout is set before show so that the overridden setContentLayout can fill the
            // title, content and confirm views.
            conflictDialog.setContentLayout(R.layout.layout_custom_dialog)
            conflictDialog.show()
        }
        // Runs whether or not the dialog was shown, even for a finishing activity, and runs right
        // after show returns rather than after the user confirms.
        AccountManager.from(activity).clearLocalState()
    }

    private class ConflictDialog(
        private val activity: Activity,
        private val message: String,
        private val callback: ConfirmCallback?,
        context: Context
    ) : BaseDialog(context) {
        companion object {

            @JvmField var redirect: ChangeQuickRedirect? = null
        }

        override fun setContentLayout(layoutResID: Int) {
            if (PatchProxy.isSupport(arrayOf(Integer.valueOf(layoutResID)), this, redirect, false, 4169, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(Integer.valueOf(layoutResID)), this, redirect, false, 4169, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
                return
            }
            // The view lookups below expect this layout's views to be present once super returns.
            super.setContentLayout(layoutResID)
            val titleTv = findViewById<TextView>(R.id.tv_title)
            val contentTv = findViewById<TextView>(R.id.tv_content)
            val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
            // GONE, so the title takes no space and only the message and confirm button remain.
            titleTv.visibility = View.GONE
            contentTv.setTextColor(ContextCompat.getColor(this.activity, R.color.text_222222))
            contentTv.text = this.message
            tvConfirm.text = this.activity.getString(R.string.passport_conflict_dialog_confirm)
            tvConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (PatchProxy.isSupport(arrayOf(view), this, redirect, false, 4170, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(view), this, redirect, false, 4170, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }
                    // Dismisses before the callback runs; with a null callback the click only
                    // closes the dialog.
                    dismiss()
                    this@ConflictDialog.callback?.onConfirm()
                }
            })
        }
    }

    interface ConfirmCallback {
        fun onConfirm()
    }
}
