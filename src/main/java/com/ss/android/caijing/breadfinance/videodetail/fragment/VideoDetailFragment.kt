/*
 * Shows a video detail screen whose video holder, comment presenter and comment wrapper share one
 * DataCenter of parameters. readArguments fills that store from arguments and the activity intent
 * and, when an article is present, asks DiggStatusRequest for the digg status; the answer comes
 * back through showDiggStatus and is stored under "diggmodel". initData builds the views around
 * the same article, so the article must be non-null by then. EventBus events drive scrolling to
 * the comments and follow-state updates, and visibility changes report stay time.
 */
package com.ss.android.caijing.breadfinance.videodetail.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.IdleState
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupPositionEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.ResumeEvent
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDetailCommentWrapper
import com.ss.android.caijing.breadfinance.pgc.follow.FollowListParams
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.videodetail.a.DiggStatusRequest
import com.ss.android.caijing.breadfinance.videodetail.b.VideoDetailView
import com.ss.android.caijing.breadfinance.videodetail.comment.VideoCommentPresenter
import com.ss.android.caijing.breadfinance.videodetail.wrapper.VideoDetailViewHolder
import com.ss.android.caijing.breadfinance.videoshop.VideoFeedHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.p
import org.json.JSONObject

class VideoDetailFragment : BaseLoadingFragment<MvpPresenter<*>>(), VideoDetailView {

    /**
     * Assigned only in initData; a FollowListParams event handled before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoWrapper: VideoDetailViewHolder
    private var commentPresenter: VideoCommentPresenter? = null
    private var newsDetailWrapper: NewsDetailCommentWrapper? = null
    /**
     * Stays null until bindRecyclerView runs, and scrollToComment does nothing while it is null.
     */
    private var recyclerView : ExtendRecyclerView? = null

    private var videoId : String? = null
    private var groupId: String? = null
    private var article : Article? = null
    private var jumpToComment = false //是否跳转到评论区

    /**
     * Written into params as "article_type" and never changed here.
     */
    private var articleType = 2
    /**
     * Key-value store handed to the comment presenter and wrapper; restored in onCreate and
     * cleared in onDestroy.
     */
    private val params =
            DataCenter()

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        // Throws NullPointerException if the framework passes a null context.
        return buildPresenter(context!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params.restoreState(savedInstanceState)
        // Registration lasts until onDestroy, so events are still delivered while the fragment is
        // paused or hidden.
        EventBus.getDefault().register(this)
        VideoFeedHelper.attachVideoContext(context, lifecycle)
    }

    override fun onDestroy() {
        super.onDestroy()
        params.clear()
        commentPresenter?.destroy()
        newsDetailWrapper?.release()
        EventBus.getDefault().unregister(this)
        VideoFeedHelper.detachVideoContext(context, lifecycle)
    }

    fun buildPresenter(context: Context): DiggStatusRequest {
        return DiggStatusRequest(context)
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        videoWrapper = VideoDetailViewHolder(view)
        // Throws if the activity intent carried no "article" extra, so readArguments must have
        // found one.
        commentPresenter = VideoCommentPresenter(view, article!!, params)
        newsDetailWrapper = NewsDetailCommentWrapper(view.findViewById(R.id.layout_comment) as View, params, null)
        commentPresenter?.commentAdapter()?.setNoDataText(getString(R.string.comment_empty_click_to_post))
        commentPresenter?.commentAdapter()?.setHeaderArticle(article!!)

        // The article is known to be non-null here because of the !! calls above.
        article?.let {
            videoWrapper.bind(it)
        }
    }

    override fun readArguments() {
        videoId = getStringParam("VIDEO_ID")
        groupId = getStringParam("GROUP_ID")
        article = activity?.intent?.getParcelableExtra<Article>("article")
        jumpToComment = getBooleanParam("param_jump_to_comment", false)
        // Params are filled and digg status requested only when an article exists; the request
        // uses the article's own group_id, not the groupId argument.
        article?.let {
            params.setString("key_third_part_url", getStringParam("article_url"))
            params.setString("groupid", groupId)
            params.setInt("article_type", articleType)
            params.setString("item_id", getStringParam("param_item_id"))
            params.setString("commentid", getStringParam("commentid"))
            // Falls back to 0 when no reply id was passed.
            params.setLong("clicked_reply_id", getLongParam("clicked_reply_id", 0))
            params.setString("feed_info", it.basicFeedInfo.toString())
            (getPresenter() as DiggStatusRequest).requestDiggStatus(it.group_id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        // Any other BaseState subtype is ignored.
        when(event) {
            is IdleState -> {
                // An idle state scrolls whenever the fragment is visible, whereas ResumeEvent
                // scrolls only when jumpToComment was requested.
                if (isVisibleToUser) {
                    scrollToComment()
                }
            }
            is FollowListParams -> {
                // Only follow changes for this article's media author update the relation shown.
                if (event.userId == article?.pgc_media?.getUid()) {
                    videoWrapper.updateRelation(event.type)
                }
            }
            is ResumeEvent -> {
                if (jumpToComment) {
                    scrollToComment()
                }
            }
            else -> return
        }
    }

    private fun scrollToComment() {
        // Local copy of the mutable property lets the compiler smart-cast it after the null check.
        val recyclerView = recyclerView
        if (recyclerView != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Does nothing for layout managers other than LinearLayoutManager; scrolls adapter
                // position 1 to the top, offset by p.a(context, 7).
                layoutManager.scrollToPositionWithOffset(1, p.a(recyclerView.context, 7))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        newsDetailWrapper?.let {
            val savePosition = it.currentPosition()
            // Posts an empty group id when no article is set, together with the comment wrapper's
            // current position.
            EventBus.getDefault().post(GroupPositionEvent(article?.group_id ?: "", savePosition))
        }
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        commentPresenter?.onVisible()
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        commentPresenter?.onInvisible()
        // The "{}" fallback makes JSONObject parse to an empty map when there is no feed info.
        val json = article?.basicFeedInfo?.toString() ?: "{}"
        val feedInfo = JSONObject(json).toStringMap().toMutableMap()
        // Keys set here override same-named feed info keys; for example visible at 5000 and
        // invisible at 12000 gives "7000".
        feedInfo["stay_time"] = (invisibleStartTime - visibleStartTime).toString()
        feedInfo["group_id"] = article?.group_id ?: ""
        feedInfo["app"] = getString(R.string.app_name)
        DeviceIdUtils.sendEvent("stay_page", feedInfo)
    }


    override fun showDiggStatus(groupId: String, response: ArticleDiggStatusResponse) {
        val diggModel = NewsDiggModel().apply {
            // The nullable cast turns a missing group entry into null, so count and status default
            // to 0.
            digg_count = (response.media_digg_info[groupId] as NewsDiggModel?)?.digg_count ?: 0
            digg_status = (response.media_digg_info[groupId] as NewsDiggModel?)?.digg_status ?: 0
        }
        params.setParcelable("diggmodel", diggModel)
    }

    override fun bindRecyclerView(view: View) {
        // The cast throws if that id resolves to a view of another type.
        recyclerView = view.findViewById(R.id.recycler_view) as ExtendRecyclerView
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_detail
    }

    /**
     * Empty on purpose in this fragment; setup happens in initData and bindRecyclerView.
     */
    override fun onContentViewCreated(view: View) {

    }
}
