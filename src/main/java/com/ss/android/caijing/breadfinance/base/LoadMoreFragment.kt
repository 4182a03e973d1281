/*
 * Base fragment for lists that ask for more data when scrolled to the end. bindViews finds the
 * recycler view, and initViews installs a layout manager, a loading footer and a scroll listener.
 * When scrolling stops with the footer fully visible, loadMore runs. Here it only shows the
 * footer's loading state, and subclasses override it to fetch data. The network receiver is
 * registered while the fragment is visible and unregistered when it becomes invisible.
 */
package com.ss.android.caijing.breadfinance.base

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView
import java.util.HashMap

/**
 * Subclasses need a layout with R.id.recycler_view holding an ExtendRecyclerView, because
 * bindViews casts it directly.
 */
abstract class LoadMoreFragment<P : MvpPresenter<*>> : BaseLoadingFragment<P>() {

    lateinit var recyclerView: ExtendRecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var footerView: FooterView

    fun getExtendRecyclerView(): ExtendRecyclerView = recyclerView

    fun getLinearLayoutManager(): LinearLayoutManager = layoutManager

    fun getLoadMoreFooter(): FooterView = footerView

    /**
     * Needs recyclerView to be set by bindViews first; reading the lateinit field before that
     * throws.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        layoutManager = AntiInconsistencyLinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        footerView = View.inflate(context, R.layout.footer_view_layout_for_feed, null) as FooterView
        // The footer starts without its loading state, so loading shows only after loadMore.
        footerView.hideLoading()
        recyclerView.addFooterView(footerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(getExtendRecyclerView(), newState)
                // The check runs only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = getExtendRecyclerView().adapter
                    if (adapter == null) {
                        return
                    }
                    val itemCount = adapter.getItemCount()
                    // An empty adapter never triggers loadMore, so a blank list does not page.
                    if (itemCount > 0) {
                        // the footer is fully visible once the last visible position passes headers and items
                        val lastVisiblePosition = getLinearLayoutManager().findLastCompletelyVisibleItemPosition()
                        // Example: with 1 header and 20 items, positions 1 to 20 are items and 21
                        // is the footer, so loadMore fires once position 21 or later is completely
                        // visible.
                        if (lastVisiblePosition >= getExtendRecyclerView().headerViewsCount + itemCount) {
                            loadMore()
                        }
                    }
                }
            }
        })
    }

    open fun loadMore() {
        // This starts no request, so subclasses that override it must fetch the data themselves.
        footerView.showLoading()
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        // This pairs with the unregister in onBecomeInvisible, so the receiver is active only
        // while the fragment is visible.
        registerNetworkReceiver()
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        unregisterNetworkReceiver()
    }

    override fun bindViews(view: View) {
        recyclerView = view.findViewById<View>(R.id.recycler_view) as ExtendRecyclerView
    }

    override fun initData() {
    }

    override fun initActions(view: View) {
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
