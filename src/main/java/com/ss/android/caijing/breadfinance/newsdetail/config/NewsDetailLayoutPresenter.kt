/*
 * Builds the article detail page for one group id, then turns its parts on or off according to the
 * kind of URL the embedded article controller reports. setupView reads the group id and URLs from
 * the shared DataCenter and inflates one LinearLayout. The like/report, disclaimer and comment
 * wrappers and the ThirdPartPageController all attach to that layout, and a NewsDetailAdapter is
 * then built over the page's list view. getPageListener and createAdapter both hand out that
 * adapter, so they return null until setupView has run. release undoes setupView by removing the
 * DataCenter observer and shutting the wrappers down.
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
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailAdapter
import com.ss.android.caijing.breadfinance.newsdetail.thirdpart.ThirdPartPageController
import com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailPageView
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.OverlayHost
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.LikeReportWrapper
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsCommentWrapper
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDetailCloseView
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDetailCommentWrapper
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDisclaimerWrapper
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import org.jetbrains.anko.p

/**
 * dataCenter, pageContainer, fragment and context, as used below, come from NewsDetailConfig;
 * pageType is only stored, in the init block.
 */
class NewsDetailLayoutPresenter(dataCenter: DataCenter, pageContainer: NewsDetailPageView, fragment: BaseLoadingFragment<*>, pageType: Int) : NewsDetailConfig(dataCenter, pageContainer, fragment) {

    private val pageType : Int
    /**
     * Set only in setupView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var componentContainer: LinearLayout
    /**
     * These wrappers stay null until setupView, and every use goes through a safe call, so release
     * before setupView skips them.
     */
    private var webWrapper: LikeReportWrapper? = null
    private var sideWrapper: NewsDisclaimerWrapper? = null
    private var contentWrapper: NewsCommentWrapper? = null
    private var commentWrapper : NewsDetailCommentWrapper? = null
    private var titleWrapper : NewsDetailCloseView? = null
    private var adapter: NewsDetailAdapter? = null
    private var articleView: ThirdPartPageController? = null
    /**
     * Stays empty until setupView, and also stays empty when the DataCenter has no "groupid"
     * entry.
     */
    private var groupId = ""

    // A true Boolean posted under the transcode key makes the article page fall back.
    private val transcodeListener = Observer { data ->
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 5452, arrayOf(Any::class.java), Void.TYPE)) {
            // When PatchProxy reports support for this id, the call goes to accessDispatch and the
            // body below is skipped; setupView, release and the URL callbacks follow the same
            // pattern.
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 5452, arrayOf(Any::class.java), Void.TYPE);
        } else
        (data as? Boolean)?.let {
            // Data that is not a Boolean, or is false, is ignored.
            if (it) articleView?.fallbackToTouTiao()
        }
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 5450, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 5450, arrayOf(View::class.java, Bundle::class.java), Void.TYPE);
        } else {
        groupId = dataCenter.getStringOrDefault("groupid", "")
        // attachToRoot is false, so the layout takes its params from view but is not added to it;
        // the wrappers and the article controller receive it instead.
        componentContainer = LayoutInflater.from(context)
                .inflate(R.layout.item_news_detail_refactor, view as ViewGroup, false) as LinearLayout
        webWrapper = LikeReportWrapper(componentContainer, groupId,
                dataCenter.getStringOrDefault("web_source_from", ""), dataCenter)
        sideWrapper = NewsDisclaimerWrapper(componentContainer, groupId)
        contentWrapper = NewsCommentWrapper(componentContainer, groupId, dataCenter, (pageContainer as OverlayHost))
        // Throws a NullPointerException if the fragment is not attached to an activity at this
        // point.
        titleWrapper = NewsDetailCloseView(pageContainer.getTitleBar(), groupId, fragment.activity!!, dataCenter)
        // The comment bar starts hidden; one of the URL callbacks below decides whether it shows.
        commentWrapper = NewsDetailCommentWrapper(view.findViewById(R.id.layout_comment) as View, dataCenter, (pageContainer as OverlayHost))
        commentWrapper?.getBarView()?.visibility = View.GONE
        // Both heights are in pixels; getDimension returns a float and toInt truncates it, so 48.5
        // becomes 48.
        articleView = ThirdPartPageController(componentContainer, dataCenter.getStringOrDefault("key_third_part_url", ""), groupId, dataCenter.getStringOrDefault("weburl", ""), context.resources.getDimension(R.dimen.title_bar_height).toInt(), StatusBarUtils.getStatusBarHeight(context), pageContainer as OverlayHost)
        // Both !! operands were assigned just above, so neither is null here; the adapter shares
        // contentWrapper's commentBusiness.
        adapter = NewsDetailAdapter(context, groupId, (pageContainer.getListView() as RecyclerView), contentWrapper!!.commentBusiness,
                dataCenter, articleView!!)
        // Registered only after the adapter exists, so a callback can only run once every wrapper
        // has been built.
        articleView?.setOnChangeUrlListener(object : ThirdPartPageController.PageUrlListener {
            override fun onTouTiaoUrl() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5453, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5453, arrayOf(), Void.TYPE);
                } else {
                // The TouTiao and third-party URL cases produce the same full layout: comment bar,
                // title, like/report and disclaimer shown, close button hidden.
                commentWrapper?.getBarView()?.visibility = View.VISIBLE
                contentWrapper?.showTitle()
                webWrapper?.show()
                sideWrapper?.show()
                titleWrapper?.hideCloseButton()
                pageContainer.setScrollThreshold(p.a(context, 40))
                pageContainer.setForceShowAuthInfo(false)
                pageContainer.updateAuthInfoVisibility()
                }
            }

            override fun onThirdPartUrl() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5454, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5454, arrayOf(), Void.TYPE);
                } else {
                commentWrapper?.getBarView()?.visibility = View.VISIBLE
                contentWrapper?.showTitle()
                webWrapper?.show()
                sideWrapper?.show()
                titleWrapper?.hideCloseButton()
                pageContainer.setScrollThreshold(p.a(context, 40))
                pageContainer.setForceShowAuthInfo(false)
                pageContainer.updateAuthInfoVisibility()
                }
            }

            // Any other URL strips the page down to the bare article with a close button, the
            // reverse of the two callbacks above.
            override fun onOtherUrl() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5455, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5455, arrayOf(), Void.TYPE);
                } else {
                if (dataCenter.getParcelable<FollowAuthInfoResponse>("auth_info") != null) {
                    // The visibility is read here but its value is not used.
                    commentWrapper?.getBarView()?.visibility
                }
                commentWrapper?.getBarView()?.visibility = View.GONE
                contentWrapper?.hideTitle()
                webWrapper?.hide()
                sideWrapper?.hide()
                titleWrapper?.showCloseButton()
                titleWrapper?.refresh()
                // A threshold of 0 combined with forced auth info keeps the author block showing
                // without waiting for any scroll.
                pageContainer.setScrollThreshold(0)
                pageContainer.setForceShowAuthInfo(true)
                pageContainer.showAuthInfo()
                }
            }
        })
        // Added last, after articleView exists, so a fallback signal can reach the controller;
        // release removes this same instance under the same key.
        dataCenter.addObserver("key_transcode_order", transcodeListener)
        }
    }

    init {
        this.pageType = pageType
    }

    override fun getPageListener(): NewsDetailPageView.ScrollController? {
        // The nullable cast returns null when the adapter is not built yet, instead of throwing.
        return adapter as NewsDetailPageView.ScrollController?
    }

    override fun createAdapter(): RecyclerView.Adapter<ItemViewHolder>? {
        return adapter as RecyclerView.Adapter<ItemViewHolder>?
    }

    override fun release() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5451, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5451, arrayOf(), Void.TYPE);
        } else {
        // Removed first, so a transcode update cannot reach the page while it is being shut down.
        dataCenter.removeObserver("key_transcode_order", transcodeListener)
        adapter?.releaseComments()
        commentWrapper?.onDestroy()
        contentWrapper?.onRefresh()
        // Only the disclaimer is hidden here; the like/report wrapper gets release instead.
        sideWrapper?.hide()
        webWrapper?.release()
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
