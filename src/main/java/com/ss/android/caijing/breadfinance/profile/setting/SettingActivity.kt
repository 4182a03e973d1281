/*
 * Hosts SettingFragment as the only fragment of the settings screen and gives callers an Intent
 * that opens it. onCreate runs the base setup first and then installs a fresh SettingFragment
 * through showFragment. onActivityResult passes results on to that fragment so it can react to
 * screens it opened. Like the rest of the package, each method first offers the call to PatchProxy
 * through quickRedirect and returns early if the call is dispatched there.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class SettingActivity: SingleFragmentActivity() {
	/**
	 * The unqualified name quickRedirect in onCreate and onActivityResult resolves to this
	 * companion field, so one value governs both the static and the instance methods.
	 */
	companion object Launcher {
		@JvmField
		var quickRedirect: ChangeQuickRedirect? = null

		fun createIntent(context: Context): Intent {
			if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 6154, arrayOf(Context::class.java), Intent::class.java)) {
				return PatchProxy.accessDispatch(arrayOf(context), this, quickRedirect, false, 6154, arrayOf(Context::class.java), Intent::class.java) as Intent
			}
			return Intent(context, SettingActivity::class.java)
		}
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, quickRedirect, false, 6150, arrayOf(Bundle::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, quickRedirect, false, 6150, arrayOf(Bundle::class.java), Void.TYPE)
			return
		}
		super.onCreate(savedInstanceState)
		showFragment(SettingFragment())
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (PatchProxy.isSupport(arrayOf(requestCode, resultCode, data), this, quickRedirect, false, 6151, arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)) {
			PatchProxy.accessDispatch(arrayOf(requestCode, resultCode, data), this, quickRedirect, false, 6151, arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)
			return
		}
		super.onActivityResult(requestCode, resultCode, data)
		(supportFragmentManager.fragments.getOrNull(0) as? SettingFragment)?.onActivityResult(requestCode, resultCode, data)
	}
}
