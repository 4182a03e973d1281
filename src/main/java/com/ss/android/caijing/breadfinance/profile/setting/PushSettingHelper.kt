/*
 * Keeps the push-notification preference as an Int under the "push_notify" key in PreferenceStore,
 * and copies server-sent setting values into it. syncSettings walks a list of SettingBean and
 * calls setPushNotify for the matching entry, so later reads through getPushNotify see the server
 * value. Each method first asks PatchProxy, with the shared quickRedirect, whether another
 * implementation should run; if so it forwards the call there and returns without running its own
 * body.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.setting.SettingBean
import com.ss.android.caijing.breadfinance.utils.PreferenceStore

object PushSettingHelper {
	@JvmField
	var quickRedirect: ChangeQuickRedirect? = null

	fun getPushNotify(context: Context): Int {
		if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 6155, arrayOf(Context::class.java), Int::class.java)) {
			return PatchProxy.accessDispatch(arrayOf(context), this, quickRedirect, false, 6155, arrayOf(Context::class.java), Int::class.java) as Int
		}
		// Returns 0 when the key was never written, and SettingFragment reads 0 as notifications
		// on, so a fresh install shows the switch on.
		return PreferenceStore.obtain(context).getInt("push_notify", 0)
	}

	fun setPushNotify(context: Context, pushNotify: Int) {
		if (PatchProxy.isSupport(arrayOf(context, pushNotify), this, quickRedirect, false, 6156, arrayOf(Context::class.java, Int::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(context, pushNotify), this, quickRedirect, false, 6156, arrayOf(Context::class.java, Int::class.java), Void.TYPE)
			return
		}
		PreferenceStore.obtain(context).putInt("push_notify", pushNotify)
	}

	fun syncSettings(settings: ArrayList<SettingBean>, context: Context) {
		if (PatchProxy.isSupport(arrayOf(settings, context), this, quickRedirect, false, 6157, arrayOf(ArrayList::class.java, Context::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(settings, context), this, quickRedirect, false, 6157, arrayOf(ArrayList::class.java, Context::class.java), Void.TYPE)
			return
		}
		for (bean in settings) {
			// Beans with other names pass through untouched. If the list holds two "push_notify"
			// entries, they are applied in list order, so the last one whose status is not 2
			// decides the stored value.
			when (bean.name) {
				"push_notify" -> {
					// a status of 2 leaves the stored value unchanged
					if (bean.status != 2) {
						setPushNotify(context, bean.status)
					}
				}
			}
		}
	}
}
