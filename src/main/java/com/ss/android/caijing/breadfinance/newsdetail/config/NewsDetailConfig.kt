/*
 * Base for news detail page setups. The constructor fixes the data, page container and fragment.
 * Subclasses build their views in setupView, expose an adapter and a scroll controller, and free
 * their parts in release.
 */
package com.ss.android.caijing.breadfinance.newsdetail.config

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailPageView

abstract class NewsDetailConfig(
        val dataCenter: DataCenter,
        val pageContainer: NewsDetailPageView,
        val fragment: BaseLoadingFragment<*>
) {
    /**
     * Read once at construction, so it is null if the fragment has no context then.
     */
    val context = fragment.context

    abstract fun createAdapter(): RecyclerView.Adapter<ItemViewHolder>?

    abstract fun setupView(view: View, savedInstanceState: Bundle?)

    open fun onReset() {}

    abstract fun getPageListener(): NewsDetailPageView.ScrollController?

    abstract fun release()
}
