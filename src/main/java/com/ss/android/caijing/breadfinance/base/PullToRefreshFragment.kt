/*
 * Base fragment built around a pull-to-refresh layout. findViews finds the layout, applies one
 * fixed set of settings, and then calls the subclass's initPtrHandler, so subclasses can attach
 * handlers or change those settings afterwards. The fragment is registered on the default EventBus
 * from onCreate until onDestroy. When a RefreshState event names this fragment's own layout while
 * the fragment is visible, it shows a data-error toast.
 */
package com.ss.android.caijing.breadfinance.base

import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.ui.FinancePtrFrameLayout
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.RefreshState
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class PullToRefreshFragment<P : MvpPresenter<*>> : BaseLoadingFragment<P>() {

    lateinit var pullToRefreshLayout: FinancePtrFrameLayout

    fun getPtrLayout(): FinancePtrFrameLayout = pullToRefreshLayout

    abstract fun initPtrHandler()

    /**
     * The layout must be assigned before it is configured and before subclasses read it in
     * initPtrHandler.
     */
    override fun findViews(view: View) {
        pullToRefreshLayout = view.findViewById(R.id.layout_ptr)
        configurePullToRefresh()
        initPtrHandler()
    }

    private fun configurePullToRefresh() {
        // Every subclass gets these same values; initPtrHandler runs afterwards and can change
        // them.
        pullToRefreshLayout.setResistance(1.7f)
        pullToRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f)
        pullToRefreshLayout.setDurationToClose(200)
        pullToRefreshLayout.setDurationToCloseHeader(1000)
        pullToRefreshLayout.setPullToRefresh(false)
        pullToRefreshLayout.setKeepHeaderWhenRefresh(true)
        pullToRefreshLayout.setEnabledNextPtrAtOnce(true)
        pullToRefreshLayout.disableWhenHorizontalMove(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with the unregister in onDestroy, so the bus holds no reference to the
        // fragment after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * With MAIN mode, EventBus delivers the event on the main thread, so the toast can be shown
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: BaseState) {
        if (event is RefreshState) {
            // Only events for this fragment's own layout count, so other fragments' refresh states
            // are ignored. The toast appears only while the fragment is visible and no centre
            // toast is already up, which keeps toasts from stacking.
            if (event.getPullToRefreshLayout() == pullToRefreshLayout && isVisibleToUser && !CenterToast.isShowing()) {
                CenterToast.showToast(context, getString(R.string.data_error_text))
            }
        }
    }

    private var viewCache: HashMap<Any, Any>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
