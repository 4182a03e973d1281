/*
 * Builds a news detail page from a LinearLayout of components, with a live room card that starts
 * hidden. setupView must run first because it fills groupId, the lateinit views, the wrappers and
 * the adapter that the other methods read. setupView asks LiveListPresenter for the article by
 * groupId, and the callback binds and shows the card only when the article has a live.
 * createAdapter and getPageListener return that same adapter. onReset sends a one-time show event
 * while the card is on screen, and release passes teardown to every helper.
 */
package com.ss.android.caijing.breadfinance.newsdetail.config

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LiveListArticleResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.live.list.adapter.LiveRoomCardView
import com.ss.android.caijing.breadfinance.live.list.presenter.LiveListPresenter
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailAdapter
import com.ss.android.caijing.breadfinance.newsdetail.thirdpart.JsNewsWebHolder
import com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailPageView
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.OverlayHost
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.LikeReportWrapper
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsCommentWrapper
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDetailCommentWrapper
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDetailWrapper
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDisclaimerWrapper
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import org.jetbrains.anko.p
import org.json.JSONObject

class NewsDetailLiveRoomCard(dataCenter: DataCenter,
                             pageContainer: NewsDetailPageView,
                             fragment: BaseLoadingFragment<*>,
                             private val pageType: Int) : NewsDetailConfig(dataCenter, pageContainer, fragment) {
    /**
     * Inflated against the page view without attaching; the wrappers, the live card and
     * JsNewsWebHolder are all built on this container.
     */
    private lateinit var componentContainer: LinearLayout
    private var newsDetailAdapter: NewsDetailAdapter? = null

    var commentWrapper: NewsDetailCommentWrapper? = null
        private set
    private var titleBarWrapper: NewsDetailWrapper? = null
    private var newsBodyWrapper: NewsCommentWrapper? = null
    private var extraWrapper: NewsDisclaimerWrapper? = null
    private var sourceWrapper: LikeReportWrapper? = null
    private var liveListAdapter: LiveRoomCardView? = null
    private var livePresenter: LiveListPresenter? = null
    private lateinit var liveRoomView: View
    private var liveInfo: LiveInfo? = null
    /**
     * Set before the event is sent, so a send that throws is not retried.
     */
    private var liveExposed = false
    private var groupId = ""
    /**
     * One Rect reused by every onReset call instead of a new one each time.
     */
    private val visibleRect = Rect()


    override fun setupView(view: View, bundle: Bundle?) {
        // Robust dispatch: when changeQuickRedirect supports method 5444, the call goes there and
        // the body below is skipped; the other methods use the same check with their own indexes.
        if (PatchProxy.isSupport(arrayOf(view, bundle), this, changeQuickRedirect, false, 5444, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, bundle), this, changeQuickRedirect, false, 5444, arrayOf(View::class.java, Bundle::class.java), Void.TYPE);
            return
        }

        groupId = dataCenter.getStringOrDefault("groupid", "")
        componentContainer = LayoutInflater.from(context).inflate(R.layout.item_news_detail_refactor,
                view as ViewGroup, false) as LinearLayout
        sourceWrapper = LikeReportWrapper(componentContainer,
                groupId,
                dataCenter.getStringOrDefault("web_source_from", ""),
                dataCenter)
        liveRoomView = LayoutInflater.from(context).inflate(R.layout.item_live_chat_room, componentContainer,
                false)
        // The card is added as a full-width child whose height is p.a(context, 120).
        componentContainer.addView(liveRoomView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, p.a(context, 120)
        ))
        // Stays GONE unless the load callback reports has_live, so pages without a live keep no
        // gap.
        liveRoomView.visibility = View.GONE
        liveListAdapter = LiveRoomCardView(liveRoomView)
        livePresenter = LiveListPresenter(context)
        livePresenter?.loadArticle(groupId) { article ->
            if (PatchProxy.isSupport(arrayOf(article), this, changeQuickRedirect, false, 5448, arrayOf(LiveListArticleResponse::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(article), this, changeQuickRedirect, false, 5448, arrayOf(LiveListArticleResponse::class.java), Void.TYPE);
                return@loadArticle
            }

            if (article.has_live) {
                liveInfo = article.live_detail
                // feed_info falls back to "{}" when missing, the same default reportLiveShow uses.
                liveListAdapter?.bind(article.live_detail, 0, true,
                        groupId, dataCenter.getStringOrDefault("feed_info", "{}"))
                liveRoomView.visibility = View.VISIBLE
            }
        }
        // Only pageType 1 gets a disclaimer wrapper; on other pages extraWrapper stays null and
        // release skips its hide.
        if (pageType == 1) {
            extraWrapper = NewsDisclaimerWrapper(componentContainer, groupId)
        }
        newsBodyWrapper = NewsCommentWrapper(
                componentContainer, groupId, dataCenter,
                pageContainer as OverlayHost)
        titleBarWrapper = NewsDetailWrapper(pageContainer.getTitleBar(), groupId, fragment.activity!!, dataCenter)
        titleBarWrapper?.setShareOperation(object : NewsDetailWrapper.NewsDetailShareOperation {})
        commentWrapper = NewsDetailCommentWrapper(view.findViewById<View>(R.id.layout_comment) as View, dataCenter,
                pageContainer as OverlayHost)
        val newsWebHolder = JsNewsWebHolder(componentContainer, dataCenter.getStringOrDefault("weburl", ""), groupId)
        // newsBodyWrapper!! cannot fail here because it is assigned just above; getListView() must
        // return a RecyclerView or the cast throws.
        newsDetailAdapter = NewsDetailAdapter(context, groupId, pageContainer.getListView() as RecyclerView, newsBodyWrapper!!.commentBusiness, dataCenter, newsWebHolder)
    }

    override fun getPageListener(): NewsDetailPageView.ScrollController? {
        // A null adapter gives null, but a non-null adapter that does not implement
        // ScrollController throws ClassCastException.
        return newsDetailAdapter as NewsDetailPageView.ScrollController?
    }

    override fun createAdapter(): RecyclerView.Adapter<ItemViewHolder>? {
        @Suppress("UNCHECKED_CAST")
        return newsDetailAdapter as RecyclerView.Adapter<ItemViewHolder>?
    }

    override fun release() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5446, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5446, arrayOf(), Void.TYPE);
            return
        }

        // Null-safe calls let release run even if setupView never built some helpers.
        newsDetailAdapter?.releaseComments()
        commentWrapper?.release()
        titleBarWrapper?.release()
        newsBodyWrapper?.onRefresh()
        extraWrapper?.hide()
        sourceWrapper?.release()
        livePresenter?.onDestroy()
    }

    override fun onReset() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5445, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5445, arrayOf(), Void.TYPE);
            return
        }

        // getGlobalVisibleRect is true only if part of the card is on screen; liveRoomView is
        // lateinit, so calling this before setupView throws.
        if (liveRoomView.getGlobalVisibleRect(visibleRect)) {
            reportLiveShow()
        }
    }

    // Sends the live room show event only once per page.
    private fun reportLiveShow() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5447, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5447, arrayOf(), Void.TYPE);
            return
        }

        if (liveExposed)
            return
        liveExposed = true
        DeviceIdUtils.sendEvent("feed_detail_live_show",
                JSONObject(dataCenter.getStringOrDefault("feed_info", "{}")).toStringMap().toMutableMap().apply {
                    put("group_id", groupId)
                    // Without liveInfo, room_id and status are sent as empty strings.
                    put("room_id", (liveInfo?.room_id ?: "").toString())
                    put("name", liveInfo?.title ?: "")
                    put("status", (liveInfo?.status ?: "").toString())
                })
    }

    companion object {
        /**
         * Static field read by every isSupport check; while it is null, each method runs its own
         * body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
