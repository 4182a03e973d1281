/*
 * Shows the splash layout, then at once starts MainActivity and closes itself, unless it is not
 * the root of its task or has already launched the main screen.
 */
package com.ss.android.caijing.breadfinance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.main.MainActivity

class SplashActivity : Activity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var mainStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 1503, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 1503, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        launchMainActivity()
    }

    private fun launchMainActivity() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1504, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1504, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // When other activities already sit below this one in its task, finishing reveals them
        // instead of opening another MainActivity.
        if (!isTaskRoot) {
            finish()
            return
        }
        if (mainStarted) {
            finish()
            return
        }
        mainStarted = true
        startActivity(Intent(this, MainActivity::class.java))
        // Must follow startActivity to apply to this transition: MainActivity gets no enter
        // animation while the splash plays fade_out as it leaves.
        overridePendingTransition(0, R.anim.fade_out)
        finish()
    }

}
