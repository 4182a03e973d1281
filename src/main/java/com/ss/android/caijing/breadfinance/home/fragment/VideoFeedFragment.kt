/*
 * Shows the home video feed. The presenter is a HomeVideoFeedPresenter built from the context
 * alone, and the adapter is a SimpleAdapter on the fragment's recycler view. initViews fills the
 * list with twenty video placeholder articles right after the base views are set up. Unlike the
 * recommend feed, it keeps no lists of its own and has no header items.
 */
package com.ss.android.caijing.breadfinance.home.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.home.feed.HomeVideoFeedPresenter
import com.ss.android.caijing.breadfinance.home.view.ArticleItem

class VideoFeedFragment : BaseFeedFragment<HomeVideoFeedPresenter>() {

    /**
     * Both presenter hooks delegate here, so each call makes a new presenter.
     */
    override fun createPresenter3(context: Context): MvpPresenter<*> = createVideoPresenter(context)

    override fun createPresenter(context: Context): HomeVideoFeedPresenter = createVideoPresenter(context)

    override fun createAdapter(): SimpleAdapter<out BaseItem<*>> {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3613, arrayOf<Class<*>>(), SimpleAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3613, arrayOf<Class<*>>(), SimpleAdapter::class.java) as SimpleAdapter<out BaseItem<*>>
        }
        // The cast throws if recyclerView is still null, so the recycler view must exist before
        // this runs.
        return SimpleAdapter<BaseItem<*>>(recyclerView as RecyclerView, 20);
    }

    fun createVideoPresenter(context: Context): HomeVideoFeedPresenter {
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 3614, arrayOf<Class<*>>(Context::class.java), HomeVideoFeedPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 3614, arrayOf<Class<*>>(Context::class.java), HomeVideoFeedPresenter::class.java) as HomeVideoFeedPresenter
        }
        return HomeVideoFeedPresenter(context);
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 3615, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 3615, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE);
            return;
        }

        super.initViews(contentView, savedInstanceState)
        // The list starts as twenty placeholder articles of view type EMPTY_TYPE_RECOMMEND_VIDEO
        // with no header items, so position 0 is already an article.
        mAdapter.setItems(
            mutableListOf<BaseItem<*>>().apply {
                repeat(20) {
                    add(ArticleItem(Article().apply { view_type = Article.ViewType.EMPTY_TYPE_RECOMMEND_VIDEO }))
                }
            }.toList()
        )
    }

    override fun getLayoutId() = R.layout.fragment_home_video_feed

    companion object {
        /**
         * Null means each guarded method runs its own body; a patch placed here takes over the
         * methods it supports.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
