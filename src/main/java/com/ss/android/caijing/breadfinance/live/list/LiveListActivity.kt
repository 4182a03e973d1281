/*
 * Hosts the live-room list screen. On creation it registers with the default EventBus and passes a
 * new LiveListFragment to the inherited showFragment. On destruction it unregisters, so the two
 * calls bracket the activity's life. Each method first asks PatchProxy whether the shared
 * changeQuickRedirect supports it; if so, accessDispatch runs instead and the normal body is
 * skipped.
 */
package com.ss.android.caijing.breadfinance.live.list

import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.live.list.fragment.LiveListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouteUri
class LiveListActivity : SingleFragmentActivity() {

    private var fragment: LiveListFragment? = null

    companion object {
        /**
         * Static hook read by every PatchProxy guard in this class; a non-null value can divert
         * onCreate, onDestroy and onMessageEvent.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 4091, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 4091, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)


        fragment = LiveListFragment()
        fragment?.apply {
            showFragment(this)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 4092, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4092, arrayOf<Class<*>>(), Void.TYPE);
            return;
        }
        // Unregistering before super.onDestroy makes the bus drop its reference to this activity;
        // without it the destroyed activity would stay subscribed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 4093, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(event), this, changeQuickRedirect, false, 4093, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE);
            return;
        }
    }
}
