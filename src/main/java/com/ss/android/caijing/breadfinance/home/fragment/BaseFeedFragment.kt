/*
 * Abstract base for a paged feed fragment whose list lives in a RecyclerView. It shows placeholder
 * article cards until the first load result arrives, then swaps in the loaded items and shows
 * either the content container or an empty view. A scroll listener and visible-item observers map
 * RecyclerView positions to adapter items by subtracting 2. They use this to start and stop
 * exposure timing on articles and to send show events for hotspot, topic and top cards. The
 * fragment is registered on EventBus between onCreate and onDestroy, so like, comment-count and
 * follow changes update the loaded articles in place.
 */
package com.ss.android.caijing.breadfinance.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.AssetInfoType
import com.ss.android.caijing.breadapi.response.home.HomeForumCard
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.common.PreloadManager
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.ErrorState
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListRecyclerFragment
import com.ss.android.caijing.breadfinance.home.view.ArticleItem
import com.ss.android.caijing.breadfinance.home.view.VideoFeedItem
import com.ss.android.caijing.breadfinance.home.viewholder.AssetCardViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.ShimmerCardViewHolder
import com.ss.android.caijing.breadfinance.isVisibleOnScreen
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupStateEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupPositionEvent
import com.ss.android.caijing.breadfinance.observeFirstVisibleItem
import com.ss.android.caijing.breadfinance.observeLastVisibleItem
import com.ss.android.caijing.breadfinance.visibleItemRange
import com.ss.android.caijing.breadfinance.pgc.follow.FollowListParams
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.util.NetworkUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public abstract class BaseFeedFragment<T : BasePageListPresenter<*, *, *>> : PageListRecyclerFragment<T>() {

    lateinit var contentContainer: ViewGroup
        protected set

    /**
     * Called from onPullRefresh; the default does nothing.
     */
    var onPullToRefresh: () -> Unit = {}
    /**
     * When false, refresh stays disabled after the first load result and after a load error.
     */
    var loadingEnabled = true

    var onOverPullToAct: () -> Unit = {}

    /**
     * True from onCreate until the first onDataLoaded. While true, onFirstLoadDone clears the
     * placeholder cards, and refreshIfNeeded does not call BaseState.markRefresh.
     */
    private var isActive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true
        // Paired with unregister in onDestroy; events reach onMessageEvent on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        EventBus.getDefault().unregister(this)
    }

    override fun createAdapter(): SimpleAdapter<out BaseItem<*>> {
        return SimpleAdapter(recyclerView as RecyclerView)
    }

    override fun initViews(parent: View) {
        super.initViews(parent)

        // Must run before initViews(contentView, savedInstanceState), which reads this lateinit
        // field.
        contentContainer = parent.findViewById<View>(R.id.content_container) as ViewGroup
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        // Refresh stays off until onFirstLoadDone or showLoadError turns it back on.
        setRefreshEnabled(false)

        contentContainer.visibility = View.VISIBLE
        // 数据加载前显示占位卡片
        val items = mutableListOf(ArticleItem(null))
        // One card in the initial list plus ten more gives eleven placeholder cards.
        repeat(10) {
            items.add(ArticleItem(null))
        }
        mAdapter.items = items.toList()
    }


    override fun initData() {
        super.initData()

        footerView.setLoadingText(getString(R.string.favorite_module_favorite_loading))
        footerView.setNoMoreText(getString(R.string.already_show_all_content))

        // Paired with unregisterNetworkReceiver in onDestroyView.
        registerNetworkReceiver()

        recyclerView?.observeLastVisibleItem {
            // Positions are shifted by 2 before lookup, so position 5 reads items[3]. Positions 0
            // and 1 give -2 and -1, for which getItem returns null, so no event is sent.
            val item = getItem(it -2)
            if (item is HomeForumCard) {
                reportHotspotCardShow()
            }
            if (item is HomeSectionCard) {
                reportTopicCardShow()
            }
        }

        recyclerView?.observeFirstVisibleItem {
            // Position 2 maps to items[0] under the same offset.
            if (it == 2) {
                reportTopCardShow()
            }

            val item = getItem(it -2)
            if (item is HomeForumCard) {
                reportHotspotCardShow()
            }
            if (item is HomeSectionCard) {
                reportTopicCardShow()
            }
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val newRange = recyclerView.visibleItemRange
                (newRange - visibleRange).forEach {
                    startExposeAt(it - 2)
                }
                (visibleRange - newRange).forEach {
                    stopExposeAt(it - 2)
                }
                // Keeps the range so the next scroll only touches items that entered or left the
                // view.
                visibleRange = newRange
            }
        })
    }

    @Synchronized
    override fun onDataLoaded(clear: Boolean, end: Boolean, empty: Boolean, items: List<*>?) {
        // Runs on every load result, but only the first call clears the placeholders, because it
        // also sets isActive to false.
        onFirstLoadDone()
        if (empty) {
            footerView.showNoMoreText()
        }

        if (clear && !end) {
            PreloadManager.clearAll()
        }
        // The super call adds the loaded items after the placeholders have been cleared, so
        // itemCount below reflects real data.
        super.onDataLoaded(clear, end, empty, items)

        if (mAdapter.itemCount > 0) {
            contentContainer.visibility = View.VISIBLE
            loadingView?.hide()
        } else {
            contentContainer.visibility = View.GONE
            loadingView?.showEmpty()
        }

        // Exposure and card events are rechecked 50 ms later, after the new items are laid out.
        checkVisibleCards()
    }

    override fun showLoadError(clear: Boolean, e: Throwable?, cache: Boolean) {
        super.showLoadError(clear, e, cache)
        if (loadingEnabled) {
            setRefreshEnabled(true)
        }
        // The 50 ms delay lets view holders bind first. findViewHolderForAdapterPosition gives
        // null for positions not currently bound, so only shimmer cards on screen are stopped.
        recyclerView?.postDelayed({
            mAdapter.items.forEachIndexed { index, _ ->
                (recyclerView?.findViewHolderForAdapterPosition(index) as? ShimmerCardViewHolder)?.stopShimmer()
            }
        }, 50)
    }

    private fun onFirstLoadDone() {
        if (isActive) {
            mAdapter.clearItems()
        }
        isActive = false
        if (loadingEnabled) {
            setRefreshEnabled(true)
        }
    }

    override fun onNetworkChanged() {
        super.onNetworkChanged()
        // Only refreshes when the network is reachable and the adapter exists.
        if (NetworkUtils2.isNetworkAvailable(context) && mAdapter != null) {
            refreshIfNeeded()
        }
    }

    private fun refreshIfNeeded() {
        // A presenter that already has content is left alone, so regaining the network does not
        // reload a filled list.
        if (pageListPresenter.hasContent()) {
            return
        }
        // markRefresh is only called after the first load has finished.
        if (!isActive && NetworkUtils2.isNetworkAvailable(context)) {
            BaseState.markRefresh()
        }
        pageListPresenter.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: BaseState) {
        when (event) {
            is GroupStateEvent -> {
                // Only the first item whose article has a matching group_id is updated.
                val index = mAdapter.items.indexOfFirst {
                    (it.mData as? Article)?.group_id == event.groupId
                }
                if (index!= -1) {
                    (mAdapter.items[index].mData as? Article)?.let { article ->
                        article.has_digg = if (event.flag) "1" else "0"
                        article.digg_count = event.position.toString()
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }

            is ErrorState ->
                refreshIfNeeded()

            is GroupPositionEvent -> {
                // As above, only the first matching article is changed.
                val index = mAdapter.items.indexOfFirst {
                    (it.mData as? Article)?.group_id == event.groupId
                }
                // A negative event.pos is ignored, so comment_count is never set to a negative
                // value.
                if (index!= -1 && event.pos >= 0) {
                    (mAdapter.items[index].mData as? Article)?.let { article ->
                        article.comment_count = event.pos.toString()
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }

            is FollowListParams ->
                if (mAdapter != null) {
                    if (mAdapter.itemCount > 0) {
                        // Every item is updated in place, then a single notifyDataSetChanged
                        // redraws the whole list.
                        mAdapter.items.forEach {
                            when (it) {
                                is ArticleItem -> (it.mData as? Article)?.let { article -> updateFollowState(article, event) }
                                is VideoFeedItem -> updateFollowState(it.mData as Article, event)
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
        }
    }

    private fun updateFollowState(article: Article, event: FollowListParams) {
        // Both checks run independently, so an article can update both its media relation and its
        // own relation for the same user.
        if (article.pgc_media?.getUid() == event.userId) {
            article.pgc_media?.setNow_relation(event.type)
        }
        if (article.uid == event.userId) {
            article.relation = event.type
        }
    }

    override fun onDestroyView() {
        // The receiver and preload state are released before the super call.
        unregisterNetworkReceiver()
        PreloadManager.reset()
        super.onDestroyView()
    }

    open fun loadMore() {}

    override fun onPullRefresh() {
        onPullToRefresh()
    }

    override fun onOverPull() {
        // The event is sent before the caller's callback runs.
        DeviceIdUtils.sendEvent("main_pull_back_to_top")
        onOverPullToAct()
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        checkVisibleCards()
        // Called again on becoming visible, since the top card can appear without any scroll.
        reportTopCardShow()
        PreloadManager.resume()
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        // Loops over item indices directly, without the 2-position offset. It stops and reports
        // exposure for every non-detail article, visible or not.
        val size = (mAdapter?.items ?: emptyList()).size
        for (index in 0 until size) {
            (getItem(index) as? Article)?.let {
                if (!it.isDetail()) {
                    it.stopExpose()
                    reportExpose(it, index)
                }
            }
        }
        PreloadManager.pause()
    }

    /**
     * Starts as 0..0 until the first scroll supplies a real range.
     */
    private var visibleRange: IntRange = IntRange(0, 0)

    /**
     * getOrNull returns null for negative or past-the-end positions, so callers can pass shifted
     * positions without bounds checks.
     */
    private fun getItem(position: Int): Any? = mAdapter.items.getOrNull(position)?.mData

    private fun checkVisibleCards() {
        recyclerView?.postDelayed({
            val activity = activity
            // Skipped if the activity is finishing or the fragment is not visible to the user when
            // the delayed block runs.
            if (activity?.isFinishing == false && isVisibleToUser) {
                recyclerView?.visibleItemRange?.forEach {
                    // Starts exposure for each visible article, shifted by 2 like the scroll
                    // listener.
                    startExposeAt(it - 2)
                    val item = getItem(it - 2)
                    if (item is HomeForumCard) {
                        reportHotspotCardShow()
                    }
                    if (item is HomeSectionCard) {
                        reportTopicCardShow()
                    }
                }
            }
        }, 50)
    }

    private fun reportExpose(article: Article, index: Int) {
        // Articles with no accumulated exposure send nothing.
        if (article.exposeDuration == 0L) {
            return
        }
        article.view_type.type
        DeviceIdUtils.sendEvent("client_show",
                "group_id" to article.group_id,
                "item_id" to article.item_id,
                "app" to context.resources.getString(R.string.app_name),
                "position" to (index + 1).toString(),
                "type" to article.getArticleType(),
                "enter_from" to article.enter_from.pageName,
                "log_pb" to article.log_pb,
                "content_type" to "group",
                "duration" to article.exposeDuration.toString(),
                "max_duration" to article.maxDuration.toString())
        // Both counters are reset after sending, so the next report only counts new exposure time.
        article.maxDuration = 0
        article.exposeDuration = 0
    }

    private fun startExposeAt(position: Int) {
        (getItem(position) as? Article)?.let {
            if (!it.isDetail()) {
                it.startExpose()
            }
        }
    }

    private fun stopExposeAt(position: Int) {
        (getItem(position) as? Article)?.let {
            if (!it.isDetail()) {
                it.stopExpose()
            }
        }
    }

    private fun reportHotspotCardShow() {
        DeviceIdUtils.sendEvent("main_hotspot_card_show")
    }

    private fun reportTopicCardShow() {
        DeviceIdUtils.sendEvent("main_topic_card_show")
    }

    /**
     * Walks adapter positions 0 through itemCount inclusive. The first bound AssetCardViewHolder
     * that is off screen ends the whole method. Each on-screen one sends an event built from the
     * first element of items[0].mData read as a list. status is "1" only when that element is an
     * AssetCard whose info type equals AssetInfoType.ASSET.id.
     */
    private fun reportTopCardShow() {
        if (mAdapter == null) {
            return
        }
        (0..(mAdapter?.itemCount ?: 0)).forEach {
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(it)
            if (viewHolder is AssetCardViewHolder) {
                if (viewHolder.itemView?.isVisibleOnScreen(Rect()) == false) {
                    return
                }
            }

            if (viewHolder is AssetCardViewHolder) {
                (mAdapter?.items?.getOrNull(0)?.mData as? List<*>)?.let { list ->
                    val data = list.getOrNull(0)
                    DeviceIdUtils.sendEvent("main_top_card_show",
                            "login_status" to if (AccountManager.from(context).isLoggedIn()) "1" else "0",
                            "status" to if ((data as? AssetCard)?.getInfo_type() == AssetInfoType.ASSET.id) "1" else "0"
                    )
                }
            }

        }
    }
}
