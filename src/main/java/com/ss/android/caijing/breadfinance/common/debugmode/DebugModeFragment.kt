/*
 * Builds a debug settings screen that shows account and device identifiers, copies them on tap,
 * and switches server environments, offline web caching and event-log verification. onViewCreated
 * binds every view into lateinit fields, then setupContent fills them and wires the listeners, so
 * binding must come first. Environment changes go through ServerAddressUtil and
 * ServerChooseDialog, after which the host rows are re-read and the account is logged out. Several
 * listeners are stateless singleton objects that look up OfflineWebCache or EventsSender only when
 * they fire; the cache-related ones do nothing when peekInstance returns null.
 */
package com.ss.android.caijing.breadfinance.common.debugmode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.BaseApplication
import com.ss.android.caijing.breadfinance.constants.OfflineWebCache
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.OnTabSelectListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SegmentTabLayout
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import com.ss.android.common.applog.AppLog
import com.ss.android.common.util.EventsSender
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.alert
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.customView

/**
 * Debug mode settings screen.
 */
class DebugModeFragment : Fragment() {

    /**
     * Tab order matters: indexes 0 and 1 are the same values passed to switchOfflineEnvironment
     * and read back from getOfflineServerState, so reordering would put the selector out of step
     * with the stored state.
     */
    private val tabTitles: Array<String> = arrayOf("线上", "测试")

    /**
     * Kept from onCreateView so setupTitleBar can find the title-bar views; every lateinit field
     * here throws if it is read before bindViews assigns it.
     */
    private lateinit var rootView: View
    private lateinit var nameView: KeyValueView
    private lateinit var sidView: KeyValueView
    private lateinit var iidView: KeyValueView
    private lateinit var sDidView: KeyValueView
    private lateinit var uidView: KeyValueView
    private lateinit var offlineSwitch: Switch
    private lateinit var closeDebugModeBtn: Button
    private lateinit var testBtn: Button
    private lateinit var envView: KeyValueView
    private lateinit var envViewLicai: KeyValueView
    private lateinit var envViewPay: KeyValueView
    private lateinit var hostView: KeyValueView
    private lateinit var hostViewLicai: KeyValueView
    private lateinit var hostViewPay: KeyValueView
    private lateinit var tabSelector: SegmentTabLayout
    /**
     * Bound to the ll_applog_verify row; clicking it opens the user-name prompt handled by
     * SoulKillerClickListener.
     */
    private lateinit var soulKillerUser: LinearLayout
    private lateinit var applogVerifySwitch: Switch
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so layout_ attributes on the XML root are not resolved
        // against container.
        val view = inflater.inflate(R.layout.fragment_debug_mode, null)
        rootView = view!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before setupContent, which reads every lateinit field.
        bindViews(view)
        setupContent()
    }

    private fun setupContent() {
        setupTitleBar()

        // A missing preference falls back to an empty string, so the row shows blank rather than
        // failing.
        val userName = PreferenceStore.obtain(context!!).readString("key_user_name", "")
        nameView.setValue(userName)
        val sid = AccountManager.from(context!!).getSessionId()
        sidView.setValue(sid)

        // The install and server device ids are written only when AppLog has them; otherwise those
        // rows keep their layout default.
        if (AppLog.getInstallId() != null) {
            iidView.setValue(AppLog.getInstallId())
        }
        if (AppLog.getServerDeviceId() != null) {
            sDidView.setValue(AppLog.getServerDeviceId())
        }

        val uid = PreferenceStore.obtain(context!!).readString("key_uid", "")
        uidView.setValue(uid)

        // Closing clears the stored flag first, then posts the EventBus event, then finishes the
        // host activity, so anything reacting to the event already reads the flag as off.
        closeDebugModeBtn.setOnClickListener {
            PreferenceStore.obtain(context!!).putBoolean("key_open_debug_mode", false)
            EventBus.getDefault().post(CloseDebugModeEvent())
            activity?.finish()
        }

        testBtn.setOnClickListener(EmptyClickListener)
        // Shared copy handler: it assumes the clicked view is a TextView, reads its current text,
        // puts it on the system clipboard as plain text, then shows a confirmation toast.
        val clicker = View.OnClickListener {
            val data = (it as TextView).text.toString()
            var cm: ClipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.primaryClip = ClipData.newPlainText("text", data)
            CenterToast.showToast(context, getString(R.string.debug_mode_copied))
        }
        nameView.setValueClickListener(clicker)
        sidView.setValueClickListener(clicker)
        iidView.setValueClickListener(clicker)
        sDidView.setValueClickListener(clicker)
        uidView.setValueClickListener(clicker)

        val offlineCache: OfflineWebCache? = OfflineWebCache.peekInstance()
        // The checked state is set before the listener is attached, so initialising the switch
        // does not call setInbyteEnabled; with no cache instance the switch starts unchecked.
        offlineSwitch.isChecked = offlineCache != null && offlineCache.isInbyteEnabled()
        offlineSwitch.setOnCheckedChangeListener(OfflineSwitchListener)

        // The numbers 3, 4 and 5 pick which row's service the dialog changes; refreshHostValues
        // and onServerSelected use the same values, so all three must stay in step.
        envView.setOnClickListener {
            showEnvSwitchDialog(3)
        }
        envViewLicai.setOnClickListener {
            showEnvSwitchDialog(4)
        }
        envViewPay.setOnClickListener {
            showEnvSwitchDialog(5)
        }

        refreshHostValues()
        setupTabSelector()
        setupSoulKiller()
        setupApplogVerify()
    }

    private fun setupApplogVerify() {
        // Reflects the current sender state before the listener is attached, so the initial
        // assignment does not re-send the verify URL.
        applogVerifySwitch.isChecked = EventsSender.inst().isSenderEnable
        applogVerifySwitch.setOnCheckedChangeListener(AppLogVerifyListener)
    }

    private fun setupSoulKiller() {
        soulKillerUser.setOnClickListener(SoulKillerClickListener())
    }

    private fun setupTabSelector() {
        tabSelector.setTabData(tabTitles)
        // Restores the stored environment index as the selected tab; it is assigned before the
        // listener exists, so it cannot trigger a switch.
        tabSelector.currentTab = ServerAddressUtil.getOfflineServerState(context!!)
        tabSelector.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each branch stores the chosen environment and stops the Gecko client; any other
                // position stores nothing but still schedules the restart below.
                when (position) {
                    0 -> {
                        ServerAddressUtil.switchOfflineEnvironment(context!!, 0)
                        CenterToast.showToast(context, "当前为线上环境")
                        OfflineWebCache.peekInstance()?.stopGeckoClient()
                    }
                    1 -> {
                        ServerAddressUtil.switchOfflineEnvironment(context!!, 1)
                        CenterToast.showToast(context, "当前为测试环境")
                        OfflineWebCache.peekInstance()?.stopGeckoClient()
                    }
                }
                // After 4000 ms, OfflineModeRunnable calls initGeckoClient on whatever cache
                // instance exists then, restarting the client that was stopped above.
                tabSelector.postDelayed(OfflineModeRunnable, 4000)
            }

            fun interceptTabSelect(position: Int): Boolean = false

            override fun onTabReselect(position: Int) {
            }

        })
    }

    private fun refreshHostValues() {
        // Each row pairs an environment name looked up by number with a URL prefix constant read
        // at call time, so calling this again shows whatever those return at that moment.
        envView.setValue(ServerAddressUtil.getEnvironmentName(3))
        hostView.setValue(FinanceApiConstants.API_URL_PREFIX)

        envViewLicai.setValue(ServerAddressUtil.getEnvironmentName(4))
        hostViewLicai.setValue(FinanceApiConstants.API_URL_LICAI_PREFIX)

        envViewPay.setValue(ServerAddressUtil.getEnvironmentName(5))
        hostViewPay.setValue(FinanceApiConstants.API_URL_GATEWAY_PREFIX)
    }

    private fun showEnvSwitchDialog(which: Int) {
        val dialog = ServerChooseDialog(context!!, which)
        dialog.listener = (object : ServerChooseDialog.ServerSelectListener {
            override fun onServerSelected(server: Int) {
                // The rows refresh at once, while logout and dismissal wait 300 ms on the matching
                // row's message queue. A server value other than 3, 4 or 5 refreshes the rows but
                // leaves the dialog open and the account logged in.
                refreshHostValues()
                when (server) {
                    3 -> {
                        envView.postDelayed({
                            // Uses the application context, so the delayed logout does not depend
                            // on this fragment still being attached.
                            AccountManager.from(BaseApplication.getAppContext()).logout()
                            dialog.dismiss()
                        }, 300)
                    }
                    4 -> {
                        envViewLicai.postDelayed({
                            AccountManager.from(BaseApplication.getAppContext()).logout()
                            dialog.dismiss()

                        }, 300)
                    }
                    5 -> {
                        envViewPay.postDelayed({
                            AccountManager.from(BaseApplication.getAppContext()).logout()
                            dialog.dismiss()
                        }, 300)
                    }
                }
            }
        })
        dialog.show()
    }

    private fun setupTitleBar() {
        rootView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.profile_debug_mode)

        val goBack = View.OnClickListener {
            activity?.finish()
        }
        rootView.findViewById<View>(R.id.ll_left).setOnClickListener(goBack)
        // The right slot shows a text label instead of its icon; its throttled click opens
        // QrCodeScanActivity.
        rootView.findViewById<TextView>(R.id.tv_text).text = "扫码识别"
        rootView.findViewById<View>(R.id.iv_right).visibility = View.GONE
        rootView.findViewById<View>(R.id.ll_right).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.tv_text).visibility = View.VISIBLE
        val scan: (View) -> Unit = {
            val intent = Intent(activity, QrCodeScanActivity::class.java)
            startActivity(intent)
        }
        rootView.findViewById<View>(R.id.ll_right).setThrottledClickListener(block = scan)
    }

    /**
     * Every id must exist in fragment_debug_mode with a compatible view type, because each result
     * is assigned to a non-null lateinit field.
     */
    private fun bindViews(view: View) {
        nameView = view.findViewById(R.id.kvv_name)
        sidView = view.findViewById(R.id.kvv_sid)
        iidView = view.findViewById(R.id.kvv_iid)
        sDidView = view.findViewById(R.id.kvv_sdid)
        uidView = view.findViewById(R.id.kvv_uid)
        offlineSwitch = view.findViewById(R.id.switch_offline)
        closeDebugModeBtn = view.findViewById(R.id.btn_close_debug_mode)
        testBtn = view.findViewById(R.id.btn_test)
        envView = view.findViewById(R.id.kvv_env)
        hostView = view.findViewById(R.id.kvv_host)
        envViewLicai = view.findViewById(R.id.kvv_env_licai)
        hostViewLicai = view.findViewById(R.id.kvv_host_licai)
        envViewPay = view.findViewById(R.id.kvv_env_pay)
        hostViewPay = view.findViewById(R.id.kvv_host_pay)
        tabSelector = view.findViewById(R.id.tab_selector)
        soulKillerUser = view.findViewById(R.id.ll_applog_verify)
        applogVerifySwitch = view.findViewById(R.id.switch_applog)
    }

    /**
     * Holds no state, so one instance serves every fragment; toggling without an OfflineWebCache
     * instance has no effect.
     */
    object OfflineSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            val offlineCache: OfflineWebCache? = OfflineWebCache.peekInstance()
            offlineCache?.setInbyteEnabled(isChecked)
        }
    }

    object OfflineModeRunnable : Runnable {
        override fun run() {
            val offlineCache: OfflineWebCache? = OfflineWebCache.peekInstance()
            offlineCache?.initGeckoClient()
        }
    }

    object EmptyClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {

        }
    }

    object AppLogVerifyListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // The verify URL is set on every toggle, before sending is enabled or disabled, so it
            // is in place whenever sending turns on.
            EventsSender.inst().setEtVerifyUrl("https://data.analytics.example/et_api/logview/verify")
            EventsSender.inst().setSenderEnable(isChecked)
        }
    }

    /**
     * Inner rather than nested because the alert builder and the positive action need the
     * fragment's activity.
     */
    inner class SoulKillerClickListener : View.OnClickListener {

        override fun onClick(p0: View?) {
            alert {
                // Captured by the builder lambdas: editText assigns it, and the positive button
                // reads it later.
                var userEditText: EditText? = null
                title = "请输入用户名"
                customView {
                    verticalLayout {
                        userEditText = editText {
                            setText("")
                            layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                width = matchParent
                            }
                        }
                        setPadding(dip(16), 0, dip(16), 0)
                    }
                }
                positiveButton("确定") {
                    // An unset field or null text becomes an empty string, so verifyWithActivity
                    // always receives a non-null user name.
                    val user: String = userEditText?.text?.toString() ?: ""
                    BreadApplication.verifyWithActivity(activity, user)
                }
                negativeButton("取消") { }
            }.show()
        }
    }
}
