/*
 * Base for the topic feed fragments: it fixes the layout and adapter, and reads the forum id and
 * name from the fragment arguments. Subclasses call onFirstLoadDone() and refreshIfNeeded() inside
 * createPresenter and pass the results to their presenters' constructors. If the arguments are
 * missing, the presenter receives id 0 and a null name.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.support.v7.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment

abstract class TopicFeedFragment : BaseFeedFragment<TopicArticleConverter>() {

    /**
     * Every topic feed reuses the home recommend feed layout.
     */
    override fun getLayoutId(): Int
        = R.layout.fragment_home_recommend_feed

    override fun createAdapter(): SimpleAdapter<out BaseItem<*>> {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 7585, arrayOf(), SimpleAdapter::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 7585, arrayOf(), SimpleAdapter::class.java) as SimpleAdapter<out BaseItem<*>>
        } else {
            // The cast requires recyclerView to hold a RecyclerView at the moment the adapter is
            // created.
            return SimpleAdapter(recyclerView as RecyclerView, 20)
        }
    }

    // Forum id from the fragment arguments, 0 when absent
    fun onFirstLoadDone(): Long {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 7586, arrayOf(), java.lang.Long.TYPE)) {
            return (PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 7586, arrayOf(), java.lang.Long.TYPE) as Long).toLong()
        } else {
            return arguments?.getLong("forum_id") ?: 0L
        }
    }

    // Forum name from the fragment arguments
    fun refreshIfNeeded(): String? {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 7587, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 7587, arrayOf(), String::class.java) as String?
        } else {
            // Null when either the arguments or the key are missing.
            return arguments?.getString("forum_name")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
