/*
 * Hosts a single StockFragment in a window drawn under the status bar and listens for BaseState
 * events on the default EventBus between onCreate and onDestroy. onCreate shows the fragment after
 * the base setup, and onInitListeners picks the status bar flags and color by platform version.
 * Each method first lets a patch loaded into changeQuickRedirect take over.
 */
package com.ss.android.caijing.breadfinance.stock

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.stock.fragment.StockFragment
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouteUri
public class StockActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // If a patch is installed in changeQuickRedirect, isSupport is true, accessDispatch runs
        // the patched body, and the return skips everything below; with no patch the normal body
        // runs.
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 6920, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 6920, arrayOf(Bundle::class.java), Void.TYPE);
            return;
        }


        // Set before super.onCreate so the value is already in place while the base class runs its
        // own onCreate.
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState)
        // EventBus rejects registration of a class with no @Subscribe method, so onMessageEvent
        // must stay annotated for this call to succeed.
        EventBus.getDefault().register(this)
        showFragment(StockFragment())
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6921, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6921, arrayOf(), Void.TYPE);
            return;
        }

        // Unregistering before the base teardown means the bus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
        super<SingleFragmentActivity>.onDestroy()
    }

    override fun onInitListeners() {

        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6922, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6922, arrayOf(), Void.TYPE);
            return;
        }
        // Only API 20 and up lays content out under the status bar. API 23 and up gets a white bar
        // with dark icons. API 20 to 22 gets bg_status_bar, because the light-bar flag does not
        // exist there.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0)
                //黑色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_status_bar), 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(baseState: BaseState) {

        if (PatchProxy.isSupport(arrayOf(baseState), this, changeQuickRedirect, false, 6923, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(baseState), this, changeQuickRedirect, false, 6923, arrayOf(BaseState::class.java), Void.TYPE);
            return;
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
