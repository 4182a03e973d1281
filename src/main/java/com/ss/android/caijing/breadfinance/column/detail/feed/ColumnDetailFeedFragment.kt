/*
 * Feed page for one column, built on BaseFeedFragment with the shared home recommend-feed layout.
 * Both presenter factory hooks go through createFeedPresenter. It builds a ColumnDetailFeed from
 * the forum id and name stored in the fragment arguments, under the keys that
 * ColumnDetailPagerPresenter writes.
 */
package com.ss.android.caijing.breadfinance.column.detail.feed

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.home.fragment.BaseFeedFragment

class ColumnDetailFeedFragment : BaseFeedFragment<ColumnDetailFeed>() {


    override fun createAdapter(): SimpleAdapter<out BaseItem<*>> {
        // When PatchProxy.isSupport matches, the patched result from accessDispatch is returned
        // instead of the local one; the other guards here follow the same shape.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, quickRedirect, false, 2220, arrayOfNulls(0), SimpleAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, quickRedirect, false, 2220, arrayOfNulls(0), SimpleAdapter::class.java) as SimpleAdapter<BaseItem<*>>
        } else {
            // The RecyclerView comes from the base fragment and is cast to the support
            // RecyclerView type.
            return SimpleAdapter(recyclerView as RecyclerView, 20)
        }
    }

    private fun getForumId(): Long {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, quickRedirect, false, 2221, arrayOfNulls(0), Long::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, quickRedirect, false, 2221, arrayOfNulls(0), Long::class.javaPrimitiveType as Class<Long>) as Long
        } else {
            val arguments = getArguments()
            // Gives 0 when the fragment has no arguments; Bundle.getLong also gives 0 when the key
            // is missing.
            return arguments?.getLong("forum_id") ?: 0L
        }
    }

    private fun getForumName(): String? {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, quickRedirect, false, 2222, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, quickRedirect, false, 2222, arrayOfNulls(0), String::class.java) as String?
        } else {
            val arguments = getArguments()
            // Null when there are no arguments or no forum_name entry.
            return arguments?.getString("forum_name")
        }
    }

    override fun createMvpPresenter(context: Context?): MvpPresenter<*> {
        // The non-null assertion throws if the base passes a null context.
        return createFeedPresenter(context!!)
    }

    /**
     * Both hooks share one construction path, so the id and name are read from the arguments at
     * the moment each presenter is created.
     */
    override fun createPresenter(context: Context): ColumnDetailFeed {
        return createFeedPresenter(context)
    }

    fun createFeedPresenter(context: Context): ColumnDetailFeed {
        if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 2223, arrayOf<Class<*>>(Context::class.java), ColumnDetailFeed::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, quickRedirect, false, 2223, arrayOf<Class<*>>(Context::class.java), ColumnDetailFeed::class.java) as ColumnDetailFeed
        } else {
            return ColumnDetailFeed(context, getForumId(), getForumName())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend_feed
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
