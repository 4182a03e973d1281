/*
 * Hosts the mobile login screen in a full-screen window and decides when to close it, from bus
 * events or from the close button. onCreate creates a Handler and registers with EventBus.
 * onInitData reads param_source, stretches the window, and shows a MobileLoginFragment in
 * fl_container. The close button either shows a give-up dialog when confirmRequested is set, or
 * finishes and posts a DismissRunnable that hides the keyboard and posts LoadingState. A
 * PendingCallbackState finishes the activity unless its index is 0 and the new-user preference
 * flag is true.
 */
package com.ss.android.caijing.breadfinance.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountAlertDialog
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.LoadingState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.login.fragment.MobileLoginFragment
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.messagebus.MessageBus
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : LifecycleActivity() {
    private var backButton: ImageView? = null
    private var closeButton: ImageView? = null
    private var container: View? = null
    private var confirmDialog: AccountAlertDialog? = null
    private var handler: Handler? = null
    /**
     * Set to true only on the close button's direct-finish path.
     */
    private var finishing = false
    /**
     * When true, the close button shows the give-up dialog instead of finishing; choosing give up
     * resets it to false.
     */
    private var confirmRequested = false
    /**
     * Empty until onInitData reads param_source.
     */
    private var source: String = ""

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler()
        EventBus.getDefault().register(this)
    }

    override fun onInitData() {
        source = getStringParam("param_source")
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        showLoginFragment()
    }

    override fun onInitViews() {
        backButton = findViewById(R.id.img_back)
        closeButton = findViewById(R.id.img_close)
        container = findViewById(R.id.fl_container)
    }

    override fun onInitListeners() {
        // Relies on the buttons found in onInitViews; if that has not run, the !!
        // calls throw.
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        // MessageBus and EventBus are separate buses, and each one is unregistered here.
        MessageBus.unregister(this)
        // Dismisses the give-up dialog if it is still showing, so it does not outlive the
        // activity.
        confirmDialog?.let { if (it.isShowing) it.dismiss() }

        EventBus.getDefault().unregister(this)
    }

    private fun bindClickListeners() {
        backButton!!.setOnClickListener {
            onBackPressed()
        }

        closeButton!!.setOnClickListener {
            if (confirmRequested) {
                showGiveUpDialog()
            } else {
                // finish() runs first; the posted DismissRunnable runs on a later main-loop turn
                // and holds the activity only weakly.
                finishing = true
                finish()
                handler!!.post(DismissRunnable(this))
            }
        }
    }

    private fun showGiveUpDialog() {
        // Hides the soft keyboard before the dialog is built and shown.
        KeyboardUtils.hideKeyboard(this)
        confirmDialog = AccountAlertDialog.Builder(this)
                .setMessage(getString(R.string.account_confirm_give_up_register))
                .setPositiveButton(getString(R.string.account_continue_register), DismissClickListener)
                .setNegativeButton(getString(R.string.account_give_up), object : DialogInterface.OnClickListener {
                    // Give up dismisses and clears confirmRequested, so the next close tap takes
                    // the direct-finish path.
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        confirmRequested = false
                    }
                })
                .create()
        // create() just assigned confirmDialog, so the !! cannot fail here.
        confirmDialog!!.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (event is PendingCallbackState) {
            // Any non-zero index finishes. Index 0 finishes only when the new-user flag is false
            // or missing. For example, index 0 with the flag set to true keeps the login screen
            // open.
            if (event.getIndex() != 0) {
                this.finish()
            } else {
                if (!PreferenceStore.getInstance(this).getBoolean("key_is_new_toutiao_user", false)) {
                    this.finish()
                }
            }
            if (source.isNotEmpty()) {
                // nothing extra is done for a non-empty source
            }
        }
    }

    /**
     * Keeps the context in a WeakReference so the queued post does not keep the finished activity
     * reachable.
     */
    private class DismissRunnable(context: Context) : Runnable {
        private val contextRef: WeakReference<Context>

        init {
            contextRef = WeakReference(context)
        }

        override fun run() {
            val context = contextRef.get()
            // The keyboard is hidden only while the context is still alive, but LoadingState is
            // posted either way.
            if (context != null) {
                KeyboardUtils.hideKeyboard(context)
            }
            // A registered BindPhoneActivity also finishes when it receives this LoadingState.
            EventBus.getDefault().post(LoadingState())
        }
    }

    private fun showLoginFragment() {
        // A fragment already in fl_container, such as one restored after recreation, is reused
        // instead of creating a new MobileLoginFragment.
        var loginFragment = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (loginFragment == null) {
            loginFragment = MobileLoginFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Uses the fragment's simple class name as its tag.
        transaction.replace(R.id.fl_container, loginFragment, loginFragment.javaClass.simpleName)
        transaction.commit()
    }

    /**
     * Listener for the continue button: it only dismisses the dialog and leaves confirmRequested
     * unchanged.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, enter_from: String? = "", loginPage: Int = 0, channelEnable: Boolean = false): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("param_source", enter_from)
            intent.putExtra("login_page", loginPage)
            intent.putExtra("channel_enable", channelEnable)
            return intent
        }
    }
}
