/*
 * Sets up a news detail page that shows comments through a web holder. setupView reads groupid and
 * weburl from the DataCenter, inflates a detached layout and hides layout_comment in the given
 * view. It wraps that layout in JsNewsWebHolder, stops page scrolling and builds a
 * NewsDetailAdapter. That adapter is both the list adapter and the scroll controller, so
 * createAdapter and getPageListener return null until setupView has run. release frees the
 * adapter's comments.
 */
package com.ss.android.caijing.breadfinance.newsdetail.config

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailAdapter
import com.ss.android.caijing.breadfinance.newsdetail.thirdpart.JsNewsWebHolder
import com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailPageView
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.LikeReportWrapper

/**
 * commentType is passed unchanged to JsNewsWebHolder.
 */
class CommentSectionConfig(dataCenter: DataCenter,
                           pageContainer: NewsDetailPageView,
                           fragment: BaseLoadingFragment<*>,
                           private  val commentType:Int) : NewsDetailConfig(dataCenter, pageContainer, fragment) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect?= null
    }

    /**
     * This container is given to JsNewsWebHolder and is never added to the view passed to
     * setupView.
     */
    private var container: LinearLayout? = null
    /**
     * Set only in setupView.
     */
    private var presenter: NewsDetailAdapter? = null
    private var wrapper: LikeReportWrapper? = null
    private var groupId =""

    override fun createAdapter(): RecyclerView.Adapter<ItemViewHolder>? {
        // The cast relies on NewsDetailAdapter using ItemViewHolder; a null presenter is passed
        // through as null.
        @Suppress("UNCHECKED_CAST")
        return presenter as RecyclerView.Adapter<ItemViewHolder>?
    }

    override fun getPageListener(): NewsDetailPageView.ScrollController? {
        return presenter
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 5442,
                arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 5442, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        groupId = dataCenter.getStringOrDefault("groupid", "")
        // With attachToRoot false, the layout takes its params from view but is not added to it;
        // the cast requires the layout's root to be a LinearLayout.
        container = LayoutInflater.from(context).inflate(R.layout.item_news_detail_refactor_match,
                view as ViewGroup, false) as LinearLayout
        (view.findViewById<View>(R.id.layout_comment) as View).visibility = View.GONE
        val jsNewHolder = JsNewsWebHolder(container!!,
                dataCenter.getStringOrDefault("weburl", ""),
                groupId,
                commentType)
        pageContainer.setCanScroll(false)
        // getListView() is cast to RecyclerView, so the page must hold one; the holder built above
        // is handed to the adapter as its last argument.
        presenter = NewsDetailAdapter(context, groupId, pageContainer.getListView() as RecyclerView, null, dataCenter, jsNewHolder)
    }

    override fun release() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5443, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5443, arrayOf(), Void.TYPE)
            return
        }

        // Because of the null checks, release does nothing for parts that were never created, for
        // example when setupView never ran.
        presenter?.releaseComments()
        wrapper?.release()
    }
}
