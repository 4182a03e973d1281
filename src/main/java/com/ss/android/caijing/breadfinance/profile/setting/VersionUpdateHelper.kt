/*
 * Runs a manual app-version check: it stops at a tip dialog if a download is running or the
 * network is missing, otherwise shows a non-cancelable loading dialog and checks for updates on a
 * background AbsApiThread. The thread turns the outcome into a message code and posts it to a
 * WeakHandler, which passes it to handleMsg because this helper is its IHandler. handleMsg
 * dismisses the loading dialog, found through a weak reference, then shows a network-error dialog,
 * or a no-update toast, or records a confirm event; the last two also call the listener's
 * onUpdate. The UpdateInfo instance is created on first use and reused afterwards.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import android.app.Activity
import android.content.Context
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingDialog
import com.ss.android.caijing.breadfinance.uiwidgets.TextDialog
import com.ss.android.caijing.breadfinance.update.UpdateHelper
import com.ss.android.caijing.breadfinance.update.UpdateInfo
import com.ss.android.caijing.breadfinance.update.UpdateInfoImpl
import com.ss.android.common.AbsApiThread
import com.ss.android.common.util.NetworkUtils2
import java.lang.ref.WeakReference

class VersionUpdateHelper(val mContext: Context, private val mListener: OnUpdateListener) : WeakHandler.IHandler {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }


    interface OnUpdateListener {
        fun onUpdate()
    }

    /**
     * Values of Message.what sent by the check thread and matched in handleMsg; they must stay
     * distinct from one another.
     */
    private val msgNetworkError = 1
    private val msgNoUpdate = 2
    private val msgUpdateConfirm = 3
    private val msgChecking = 4

    /**
     * Created lazily by getUpdateChecker and kept, so later checks ask the same instance about
     * downloads and updates.
     */
    private var updateChecker: UpdateInfo? = null
    private val handler = WeakHandler(this)
    /**
     * A weak reference, so this helper does not itself keep the dialog alive; if it has been
     * collected, handleMsg just skips the dismiss.
     */
    private var dialogRef: WeakReference<LoadingDialog>? = null

    fun checkVersion() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6187, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6187, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }

        val updateChecker = getUpdateChecker()
        // A running download ends the check here with a tip dialog; no network test or background
        // thread follows.
        if (updateChecker.isDownloading()) {
            val textDialog = TextDialog(mContext)
            textDialog.setTitle(R.string.tip)
            textDialog.addTextView(R.string.info_downloading)
            textDialog.setButtonResources(R.string.confirm)
            textDialog.show()
            return
        }

        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            val textDialog = TextDialog(mContext)
            textDialog.setTitle(R.string.tip)
            textDialog.addTextView(R.string.network_unavailable)
            textDialog.setButtonResources(R.string.confirm)
            textDialog.show()
            return
        }

        var dialog = LoadingDialog(mContext)
        dialog.setTitle(R.string.checking_update)
        // The user cannot cancel it, so it stays up until handleMsg dismisses it.
        dialog.setCancelable(false)
        dialog.show()
        this.dialogRef = WeakReference(dialog)

        // Checks for an update in the background and posts the result to handleMsg
        object : AbsApiThread("CheckVersionUpdate") {
            public override fun run() {
                if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6190, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6190, arrayOfNulls<Class<*>>(0), Void.TYPE)
                    return
                }

                // A failed check is reported as a network error only if the network is gone by
                // now, otherwise as no update; a successful check reports confirm only when
                // hasUpdate is true.
                if (!UpdateHelper.getInstance().checkUpdatesSync()) {
                    if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                        handler.sendEmptyMessage(msgNetworkError)
                    } else {
                        handler.sendEmptyMessage(msgNoUpdate)
                    }
                } else {
                    if (!updateChecker.hasUpdate()) {
                        handler.sendEmptyMessage(msgNoUpdate)
                    } else {
                        handler.sendEmptyMessage(msgUpdateConfirm)
                    }
                }
            }
        }.start()
    }

    private fun getUpdateChecker(): UpdateInfo {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6188, arrayOfNulls<Class<*>>(0), UpdateInfo::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6188, arrayOfNulls<Class<*>>(0), UpdateInfo::class.java) as UpdateInfo
        }

        // The background thread uses the local captured in checkVersion, not this field.
        if (updateChecker == null) {
            updateChecker = UpdateInfoImpl()
        }

        return updateChecker!!
    }


    override fun handleMsg(msg: Message?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 6189, arrayOf<Class<*>>(Message::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 6189, arrayOf<Class<*>>(Message::class.java), Void.TYPE)
            return
        }

        // For a finishing Activity the message is dropped before anything else, including the
        // loading-dialog dismiss.
        if (mContext is Activity) {
            if (mContext.isFinishing) {
                return
            }
        }
        var dialog: LoadingDialog? = null

        if (dialogRef != null) {
            dialog = dialogRef?.get()
        }

        dialog?.dismiss()

        // Any what value not listed below only dismisses the loading dialog.
        when (msg!!.what) {
            msgNetworkError -> {
                val textDialog = TextDialog(mContext)
                textDialog.setTitle(R.string.tip)
                textDialog.addTextView(R.string.network_error)
                textDialog.setButtonResources(R.string.confirm)
                textDialog.show()
            }
            msgNoUpdate -> {
                CenterToast.showToast(mContext, mContext.resources.getString(R.string.no_update_version))
                mListener.onUpdate()
            }
            msgUpdateConfirm -> {
                // updateChecker is non-null here because checkVersion created it through
                // getUpdateChecker before starting the thread.
                updateChecker?.trackEvent(mContext, "more_tab", "update_version_confirm")
                mListener.onUpdate()
            }
        }
    }
}
