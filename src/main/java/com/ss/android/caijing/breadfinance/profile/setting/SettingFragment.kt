/*
 * Shows the settings screen: a title bar, a SettingPageHolder for the plain entries and a
 * SwitchItemView for push notifications, with a SettingPresenter doing the loading and saving.
 * initViews(parent) binds the views, and initViews(contentView, ...) relies on them to wire the
 * switch listener and ask the presenter for settings. The presenter answers through showSettings,
 * onPushNotifyChangeFailed or showSettingsLoadError. showSettings writes the server values into
 * PushSettingHelper first and then sets the switch from the stored value, so the switch and the
 * preference agree. From onCreate to onDestroy the fragment is registered on the default EventBus
 * to hear setting updates.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.setting.SettingBean
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.SettingUpdateEvent
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.util.NetworkUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseLoadingFragment<SettingPresenter>(), SettingView {
	companion object {
		@JvmField
		var quickRedirect: ChangeQuickRedirect? = null
	}

	private lateinit var titleBar: StandardTitleBar
	/**
	 * Receives the visibility callbacks as onCreate and onDestroy, and also the new-version dot
	 * and logout-entry updates.
	 */
	private lateinit var simpleSettingWrapper: SettingPageHolder
	/**
	 * Its checked state is set from the stored preference in setPushSwitch, and user changes reach
	 * the presenter through the listener set in the second initViews.
	 */
	private lateinit var settingPushWrapper: SwitchItemView

	override fun getLayoutId(): Int = R.layout.fragment_setting

	override fun onCreate(savedInstanceState: Bundle?) {
		if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, quickRedirect, false, 6158, arrayOf(Bundle::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, quickRedirect, false, 6158, arrayOf(Bundle::class.java), Void.TYPE)
			return
		}
		super.onCreate(savedInstanceState)
		// Paired with unregister in onDestroy, so this instance stops receiving BaseState events
		// once it is destroyed and the bus no longer holds it.
		EventBus.getDefault().register(this)
	}

	override fun onDestroy() {
		if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 6159, arrayOf(), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 6159, arrayOf(), Void.TYPE)
			return
		}
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	public override fun initViews(parent: View) {
		if (PatchProxy.isSupport(arrayOf(parent), this, quickRedirect, false, 6160, arrayOf(View::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(parent), this, quickRedirect, false, 6160, arrayOf(View::class.java), Void.TYPE)
			return
		}
		titleBar = parent.findViewById(R.id.title_bar)
		// activity!! throws if the fragment is not attached, so this must run while the fragment
		// has an activity.
		titleBar.setActivity(activity!!)
		titleBar.setTitle(parent.context.getString(R.string.setting))

		simpleSettingWrapper = SettingPageHolder(parent)
		// These lateinit fields must be set before the second initViews, onResume or the visibility callbacks
		// touch them, or access throws.
		settingPushWrapper = SwitchItemView(parent.findViewById<View>(R.id.layout_switch_push) as View)
	}

	override fun createPresenter(context: Context): SettingPresenter {
		if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 6161, arrayOf(Context::class.java), SettingPresenter::class.java)) {
			return PatchProxy.accessDispatch(arrayOf(context), this, quickRedirect, false, 6161, arrayOf(Context::class.java), SettingPresenter::class.java) as SettingPresenter
		}
		return SettingPresenter(context)
	}

	override fun initViews(contentView: View, savedInstanceState: Bundle?) {
		if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, quickRedirect, false, 6162, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, quickRedirect, false, 6162, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
			return
		}
		settingPushWrapper.setListener(object : SwitchItemView.OnMessageNotifyCheckClickListener {
			override fun onCheckChanged(isChecked: Boolean) {
				// The Boolean goes to PatchProxy as a byte, 1 or 0, while Boolean.TYPE is given as
				// its declared parameter type.
				if (PatchProxy.isSupport(arrayOf((if (isChecked) 1 else 0).toByte()), this, quickRedirect, false, 6175, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
					PatchProxy.accessDispatch(arrayOf((if (isChecked) 1 else 0).toByte()), this, quickRedirect, false, 6175, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
					return
				}
				// A change goes to the presenter only when a network is available. Offline,
				// nothing is sent and only the no-network toast appears.
				if (NetworkUtils2.isNetworkAvailable(context)) {
					presenter.setPushNotify(isChecked)
				} else {
					CenterToast.showToast(context, context.resources.getString(R.string.no_net_tip))
				}
			}
		})
		// The answer comes back through showSettings on success or showSettingsLoadError on
		// failure.
		presenter.loadSettings()
	}

	override fun initListeners(contentView: View) {
		if (PatchProxy.isSupport(arrayOf(contentView), this, quickRedirect, false, 6163, arrayOf(View::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(contentView), this, quickRedirect, false, 6163, arrayOf(View::class.java), Void.TYPE)
			return
		}
	}

	override fun initData() {}

	override fun onBecomeVisible() {
		if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 6164, arrayOf(), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 6164, arrayOf(), Void.TYPE)
			return
		}
		// Visibility is passed to the page holder as create and destroy, so its work follows
		// whether the fragment is shown rather than the Android lifecycle.
		simpleSettingWrapper.onCreate()
	}

	override fun onBecomeInvisible() {
		if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 6165, arrayOf(), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 6165, arrayOf(), Void.TYPE)
			return
		}
		simpleSettingWrapper.onDestroy()
	}

	override fun onResume() {
		if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 6166, arrayOf(), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 6166, arrayOf(), Void.TYPE)
			return
		}
		super.onResume()
		// Called on every resume, not just the first, so whatever SwitchItemView.onCreate sets up
		// is repeated each time the fragment comes back.
		settingPushWrapper.onCreate()
	}

	fun setPushSwitch(switchOn: Boolean) {
		if (PatchProxy.isSupport(arrayOf((if (switchOn) 1 else 0).toByte()), this, quickRedirect, false, 6167, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf((if (switchOn) 1 else 0).toByte()), this, quickRedirect, false, 6167, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
			return
		}
		settingPushWrapper.setSwitchOn(switchOn)
	}

	override fun showSettings(settings: ArrayList<SettingBean>, isSet: Boolean) {
		if (PatchProxy.isSupport(arrayOf(settings, (if (isSet) 1 else 0).toByte()), this, quickRedirect, false, 6168, arrayOf(ArrayList::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(settings, (if (isSet) 1 else 0).toByte()), this, quickRedirect, false, 6168, arrayOf(ArrayList::class.java, java.lang.Boolean.TYPE), Void.TYPE)
			return
		}

		// This must run before the loop, because the switch state below is read back from
		// PushSettingHelper and not from bean.status. For example, bean.status 1 stores 1, the
		// read gives 1 != 0, and the switch turns off. bean.status 2 keeps the earlier stored
		// value, so the switch shows whatever was there before.
		PushSettingHelper.syncSettings(settings, context)
		for (bean in settings) {
			when(bean.name) {
				"push_notify" -> {
					// a stored value of 0 means push notifications are on
					val swicthOn = PushSettingHelper.getPushNotify(context) == 0
					// The event is sent only when isSet is true. Its status is "1" when the switch
					// ends up on and "0" when it ends up off.
					if (isSet) {
						DeviceIdUtils.sendEvent("set_push_switch", Pair("status", if (swicthOn) "1" else "0"))
					}
					setPushSwitch(swicthOn)
				}
			}
		}
	}

	override fun onPushNotifyChangeFailed() {
		if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 6169, arrayOf(), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 6169, arrayOf(), Void.TYPE)
			return
		}
		// The network is checked again at failure time to pick between a generic settings error
		// and a no-network message.
		if (NetworkUtils2.isNetworkAvailable(context)) {
			CenterToast.showToast(context, context.resources.getString(R.string.setting_error))
		} else {
			CenterToast.showToast(context, context.resources.getString(R.string.no_net_tip))
		}
		// Resets the switch to match the stored preference. With a stored 0 it shows on, whichever
		// way the user had flipped it.
		setPushSwitch(PushSettingHelper.getPushNotify(context) == 0)
	}

	override fun showSettingsLoadError() {
		if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 6170, arrayOf(), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 6170, arrayOf(), Void.TYPE)
			return
		}
		// As in onPushNotifyChangeFailed, the message depends on connectivity at the moment of the
		// error. The switch and the stored value are left unchanged here.
		if (NetworkUtils2.isNetworkAvailable(context)) {
			CenterToast.showToast(context, context.resources.getString(R.string.data_error_text))
		} else {
			CenterToast.showToast(context, context.resources.getString(R.string.no_net_tip))
		}
	}

	/**
	 * Delivered on the main thread. Only SettingUpdateEvent is handled, and any other BaseState is
	 * ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: BaseState) {
		if (PatchProxy.isSupport(arrayOf(event), this, quickRedirect, false, 6171, arrayOf(BaseState::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(event), this, quickRedirect, false, 6171, arrayOf(BaseState::class.java), Void.TYPE)
			return
		}
		when (event) {
			is SettingUpdateEvent -> simpleSettingWrapper.updateNewVersionDot()
		}
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (PatchProxy.isSupport(arrayOf(requestCode, resultCode, data), this, quickRedirect, false, 6172, arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(requestCode, resultCode, data), this, quickRedirect, false, 6172, arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)
			return
		}
		// Only request code 1 with RESULT_OK hides the logout entries, and any other code or a
		// cancelled result changes nothing. Results reach this override through SettingActivity,
		// which forwards them to its first fragment.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			simpleSettingWrapper.hideLogoutEntries()
		}
	}
}
