package com.ss.android.caijing.breadfinance.live.detail.fragment

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveCommentResponse
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LivePollResponse
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.live.detail.CommentQueue
import com.ss.android.caijing.breadfinance.live.detail.LiveRoomInfoPopup
import com.ss.android.caijing.breadfinance.live.detail.adapter.LiveDetailAdapter
import com.ss.android.caijing.breadfinance.live.detail.b.LiveDetailListener
import com.ss.android.caijing.breadfinance.live.detail.presenter.LiveRoomPresenter
import com.ss.android.caijing.breadfinance.live.detail.wrapper.LiveCommentViewHolder
import com.ss.android.caijing.breadfinance.live.detail.wrapper.LivePtrHeader
import com.ss.android.caijing.breadfinance.live.detail.wrapper.RoomCollectViewHolder
import com.ss.android.caijing.breadfinance.live.detail.wrapper.RoomStatusViewHolder
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import kotlin.jvm.internal.Ref

/**
 * A live room: its messages oldest first, older ones pulled down from the top, newer ones polled at
 * the interval the server gives; posting a comment (shown at once as sending, then marked sent or
 * failed by the server's answer), replying and liking. The room comes from the activity's
 * "param_room_info".
 */
class LiveDetailFragment : FakePtrHeaderFragment<LiveRoomPresenter>(), LiveDetailListener,
        CommentActionListener, FragmentCallback {

    var liveInfo: LiveInfo? = null
    var liveCardArticle: Article? = null
    var adapter: LiveDetailAdapter? = null
    var recyclerView: ExtendRecyclerView? = null
    lateinit var layoutManager: AntiInconsistencyLinearLayoutManager
    lateinit var titleBar: View
    lateinit var seeDetailView: TextView
    lateinit var liveStatusWrapperInRecyclerView: RoomStatusViewHolder
    lateinit var liveStatusWrapperInFragment: RoomStatusViewHolder
    private lateinit var collectWrapper: RoomCollectViewHolder
    private lateinit var commentWrapper: LiveCommentViewHolder
    private lateinit var statusFloating: View

    /** The room-detail popup is open: the list keeps its place while it shows. */
    var shouldSkipScroll = false
    /** "1" while the detail popup is closed, "2" once the user opened it. */
    var topSwitchStatus = "1"
    /** A reload from the first page is under way (switching host-only): its answer replaces the list. */
    var resetting = false

    /** The poll interval in use, in seconds; 0 until the server gives one. */
    var pollInterval = 0L
        private set

    private val commentQueue = CommentQueue()

    override fun getLayoutId(): Int = R.layout.fragment_live_detail

    override fun createPresenter(context: Context): LiveRoomPresenter = LiveRoomPresenter(context)

    override fun initPtrHandler() {
    }

    override fun findViews(view: View) {
        super.findViews(view)
        liveInfo = activity?.intent?.getParcelableExtra<Parcelable>("param_room_info") as? LiveInfo
        liveCardArticle = liveInfo?.live_card
        val info = liveInfo ?: LiveInfo()
        titleBar = view.findViewById(R.id.title_bar)
        view.findViewById<View>(R.id.iv_back).setOnClickListener { activity?.finish() }
        seeDetailView = view.findViewById(R.id.tv_see_detail)
        // one popup reference for every click, so a second click dismisses the popup the first opened
        val detailClick = InitActionsClick(this, Ref.ObjectRef<LiveRoomInfoPopup>())
        seeDetailView.setOnClickListener { detailClick.invoke(seeDetailView) }
        statusFloating = view.findViewById(R.id.layout_status_floating)
        liveStatusWrapperInFragment = RoomStatusViewHolder(statusFloating)
        commentWrapper = LiveCommentViewHolder(view.findViewById(R.id.layout_comment_bar), this, liveInfo)

        layoutManager = AntiInconsistencyLinearLayoutManager(context)
        val list = view.findViewById<ExtendRecyclerView>(R.id.recycler_view)
        recyclerView = list
        list.layoutManager = layoutManager
        val header = layoutInflater.inflate(R.layout.layout_live_detail_header, list, false)
        collectWrapper = RoomCollectViewHolder(header.findViewById(R.id.layout_room_collect))
        liveStatusWrapperInRecyclerView = RoomStatusViewHolder(header.findViewById(R.id.layout_room_status))
        list.addHeaderView(header)
        adapter = LiveDetailAdapter(context, liveInfo, this,
                { comment -> commentWrapper.showReplyInput(comment) },
                { comment -> postComment(comment, comment.post_comment_id) })
        list.adapter = adapter

        val switchListener = PresenterSwitchListener(info, this)
        liveStatusWrapperInRecyclerView.setOperator(switchListener)
        liveStatusWrapperInFragment.setOperator(switchListener)
        bindRoom(info)

        setupHeader(LivePtrHeader(context))
        getPtrLayout().setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                presenter.loadOlderComments(presenter.topCursor, info.room_id)
            }
        })
    }

    override fun loadData() {
        val info = liveInfo ?: return
        presenter.roomId = info.room_id
        presenter.fetchLiveDetail(info.room_id)
        presenter.onPollTick_fetchLivePoll(info.room_id)
        presenter.loadOlderComments(0, info.room_id, presenter.onlyPresenter)
    }

    private fun bindRoom(info: LiveInfo) {
        collectWrapper.bind(info)
        liveStatusWrapperInRecyclerView.bindStatus(info, presenter.onlyPresenter)
        liveStatusWrapperInFragment.bindStatus(info, presenter.onlyPresenter)
        commentWrapper.updateLiveFinishedState(info.status == 3)
    }

    override fun onLiveInfoLoaded(info: LiveInfo) {
        liveInfo = info
        liveCardArticle = info.live_card
        presenter.liveState = info.status
        bindRoom(info)
    }

    /**
     * The server's poll answer sets the room's state and the polling interval (in seconds): a new
     * interval restarts polling at it. A finished room (state 3) polls no more comments.
     */
    override fun onPollLoaded(response: LivePollResponse) {
        val info = liveInfo ?: return
        if (response.status != info.status) {
            info.status = response.status
            bindRoom(info)
        }
        presenter.liveState = response.status
        if (response.interval > 0 && response.interval != pollInterval) {
            pollInterval = response.interval
            presenter.startPollingRequest(pollInterval * 1000, pollInterval * 1000, restart = true)
        }
    }

    /** Newer comments (a poll): each one already listed is replaced, the others go to the bottom. */
    override fun onCommentLoaded(response: LiveCommentResponse, isOlder: Boolean) {
        val list = adapter ?: return
        val added = mergeNewer(list.datas, response.list)
        if (added > 0) {
            list.notifyDataSetChanged()
            if (!shouldSkipScroll) {
                recyclerView?.scrollToPosition(list.itemCount)
            }
        } else if (response.list.isNotEmpty()) {
            list.notifyDataSetChanged()
        }
    }

    /** Older comments: a first page (or a reset) fills the list, a later one goes on top. */
    override fun onCommentReceived(response: LiveCommentResponse, appending: Boolean) {
        getPtrLayout().refreshComplete()
        val list = adapter ?: return
        if (resetting || list.datas.isEmpty()) {
            resetting = false
            commentQueue.clear()
            list.setData(response.list)
            recyclerView?.scrollToPosition(list.itemCount)
        } else {
            list.insertData(0, response.list.filter { old -> list.datas.none { it.comment_id == old.comment_id } })
        }
    }

    override fun onCommentPosted(result: LivePostCommentResult, roomId: Int) {
        commentQueue.updateComment(result, roomId)
        adapter?.notifyDataSetChanged()
    }

    override fun onRoomStateChanged(liveId: Long, mode: Int, loaded: Boolean) {
        val list = adapter ?: return
        if (!loaded) return
        val index = list.datas.indexOfFirst { it.comment_id == liveId }
        if (index < 0) return
        val comment = list.datas[index]
        val digg = mode == 1
        if (comment.has_digg != digg) {
            comment.has_digg = digg
            comment.digg_count += if (digg) 1 else -1
        }
        list.notifyDataSetChanged()
    }

    /** A like (action 1) or its undoing (action 2) on a comment. */
    override fun onItemUpdated(articleId: Long, position: Int) {
        val info = liveInfo ?: return
        presenter.diggComment(info.room_id, articleId, position)
    }

    /** A comment the user wrote or picked: listed at once as sending, then sent. */
    override fun onCommentClicked(comment: LiveCommentInfo) {
        val list = adapter ?: return
        comment.room_id = liveInfo?.room_id ?: -1
        val key = commentQueue.addComment(comment, comment.publish_time)
        list.appendData(listOf(comment))
        recyclerView?.scrollToPosition(list.itemCount)
        postComment(comment, key)
    }

    private fun postComment(comment: LiveCommentInfo, key: Int) {
        val info = liveInfo ?: return
        val image = comment.comment_type == LiveCommentInfo.CommentType.IMAGE.type
        presenter.postComment(info.room_id, comment.text, key,
                if (image) LiveCommentInfo.CommentType.IMAGE else LiveCommentInfo.CommentType.TEXT,
                if (comment.is_reply) comment.reply_comment.comment_id else null,
                if (comment.is_reply) comment.reply_comment.user_info.getUid() else null,
                comment.is_reply,
                if (image) comment.origin_image.url else "")
    }

    /** The comment input grew or shrank: the list follows so the last comment stays in sight. */
    override fun onRangeChanged(position: Int, total: Int) {
        recyclerView?.scrollBy(0, total - position)
    }

    fun trackDetailClick(open: Boolean) {
        val info = liveInfo ?: return
        DeviceIdUtils.sendEvent("live_room_detail_click", "room_id" to info.room_id.toString(),
                "name" to info.title, "status" to if (open) "1" else "0")
    }

    override fun onResume() {
        super.onResume()
        if (pollInterval > 0) {
            presenter.startPollingRequest(pollInterval * 1000, pollInterval * 1000, restart = true)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.stopPolling()
    }

    override fun showError(code: Int, msg: String) {
        getPtrLayout().refreshComplete()
    }

    companion object {
        /**
         * Merges newer comments into the shown ones: one with a comment id already shown replaces it
         * (the user's own comment coming back from the server), the rest are appended in order.
         * Returns how many were appended.
         */
        @JvmStatic
        fun mergeNewer(shown: MutableList<LiveCommentInfo>, newer: List<LiveCommentInfo>): Int {
            var added = 0
            for (comment in newer) {
                val index = shown.indexOfFirst { it.comment_id == comment.comment_id && it.comment_id > 0 }
                if (index >= 0) {
                    shown[index] = comment
                } else {
                    shown.add(comment)
                    added++
                }
            }
            return added
        }
    }
}
