/*
 * Hosts the favorites screen in a SingleFragmentActivity: onCreate registers with the default
 * EventBus, shows a FavoriteFragment and hands a VideoPlayReporter to the VideoContext kept for
 * this activity. onDestroy unregisters from the bus and passes the same reporter back to that
 * context. Each method first asks PatchProxy whether a redirect applies and, if so, dispatches
 * there instead of running its body. Other screens get the launch intent from createIntent.
 */
package com.ss.android.caijing.breadfinance.profile.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.videoshop.VideoPlayReporter
import com.ss.android.videoshop.context.VideoContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteActivity : SingleFragmentActivity() {

    /**
     * Looked up from VideoContext.Keeper in onCreate; if it stays null, the safe calls skip the
     * reporter in both lifecycle methods.
     */
    private var videoContext: VideoContext? = null
    private var videoListener: VideoPlayReporter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, patchRedirect, false, 6031, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, patchRedirect, false, 6031, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(savedInstanceState)
            // Registration is needed for onMessageEvent to be delivered; onDestroy unregisters so
            // the bus does not keep delivering to a destroyed activity.
            EventBus.getDefault().register(this)

            showFragment(FavoriteFragment())
            videoContext = VideoContext.Keeper.KEEPER.getVideoContext(this)
            // The elvis reuses a reporter if one is already set, so onDestroy passes the context
            // the same object it got here.
            videoListener = videoListener ?: VideoPlayReporter()
            videoContext?.a(videoListener)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 6032, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 6032, emptyArray<Class<*>>(), Void.TYPE)
        } else {
            EventBus.getDefault().unregister(this)
            super.onDestroy()
            videoContext?.b(videoListener)
        }
    }

    /**
     * Delivered on the main thread for any BaseState posted to the default bus, including the
     * FavoriteChangeEvent and FavoriteEvent subclasses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, patchRedirect, false, 6033, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, patchRedirect, false, 6033, arrayOf(BaseState::class.java), Void.TYPE)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Builds an explicit intent for this activity with no extras; the caller starts it.
         */
        fun createIntent(context: Context): Intent {
            return if (PatchProxy.isSupport(arrayOf<Any>(context), this, patchRedirect, false, 6036, arrayOf(Context::class.java), Intent::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any>(context), this, patchRedirect, false, 6036, arrayOf(Context::class.java), Intent::class.java) as Intent
            } else Intent(context, FavoriteActivity::class.java)
        }
    }
}
