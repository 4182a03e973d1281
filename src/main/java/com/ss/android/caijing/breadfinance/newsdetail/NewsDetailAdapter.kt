/*
 * Builds the single RecyclerView list of a news detail page, where row 0 is the supplied
 * web-content holder and every later row is handed to the optional comment adapter with its
 * position shifted down by one. The constructor wires the comment click, delete and dialog-height
 * callbacks, initialises the web holder, subscribes to DataCenter key "key_refresh_web" so that
 * String messages are loaded as URLs, and listens to scrolling so comment models start and stop
 * their timers as rows enter and leave view. The NewsDetailPageView.ScrollController methods
 * forward back navigation, cookies, auth info and resizing to the web holder. scrollOffset is
 * shared state: reply clicks write it, and the dialog-height callback reads it to scroll the list.
 * releaseComments undoes the setup from init by stopping timers, reporting durations, releasing
 * both holders and removing the observer.
 */
package com.ss.android.caijing.breadfinance.newsdetail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.ViewUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.visibleItemRange
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter.CommentListAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.CommentDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter as CommentAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.ContentViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupIndexEvent
import com.ss.android.caijing.breadfinance.newsdetail.thirdpart.BaseNewsWebHolder
import com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailPageView
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.Logger2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 详情页recyclerView的adapter.
 * 只用于页面内元素的布局及交互
 * */
class NewsDetailAdapter(val context: Context,
                        val groupId: String,
                        // 页面的recyclerView
                        val recyclerView: RecyclerView,
                        // 评论讨论的业务实现
                        val commentBusiness: CommentListAdapter?,
                        val dataCenter: DataCenter,
                        private val webViewHolder: BaseNewsWebHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NewsDetailPageView.ScrollController {

    /**
     * Shared by all instances and null unless set from outside. Every method below checks it
     * first: when it is non-null and PatchProxy.isSupport accepts the call,
     * PatchProxy.accessDispatch handles the call and the method's own body is skipped.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Only used to inflate the placeholder row built when there is no comment adapter.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Bound to the main looper, so the scroll in the dialog-height callback runs after that
     * callback has returned.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A y value in pixels, starting at 0. Reply clicks set it from the tapped view's bottom edge,
     * and the dialog-height callback scrolls by the distance from it and then overwrites it.
     */
    private var scrollOffset: Int = 0

    /**
     * Adapter positions that were visible at the last scroll callback. refreshVisibleItems
     * compares it with the new range to find the rows that appeared or disappeared.
     */
    private var visibleRange: IntRange = 0..0

    /**
     * Registered under "key_refresh_web" in init and removed under the same key in
     * releaseComments. Messages that are not Strings, including null, are ignored.
     */
    private val refreshListener = object : Observer {
        override fun onChanged(message: Any?) {
            if (message is String) {
                dispatchWebViewMessage(message)
            }
        }
    }

    init {
        commentBusiness?.setAltEmptyText(context.resources.getString(R.string.comment_empty_click_to_post))

        // After a delete, rows are rebound starting at 1, the first row after the header, for
        // commentBusiness.itemCount rows. The !! holds because this listener is only registered
        // when commentBusiness is non-null.
        commentBusiness?.setCommentListNotify(object : CommentAdapter.OnDeleteClickListener {
            override fun onDeleteClick() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4566, arrayOf<Class<*>?>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4566, arrayOf<Class<*>?>(), Void.TYPE)
                } else {
                    notifyItemRangeChanged(1, commentBusiness!!.itemCount)
                }
            }

        })

        // All comment callbacks are attached once, here, for the lifetime of the adapter.
        bindCommentListeners()

        // The holder is initialised once. createItemViewHolder hands back this same instance for
        // view type 0 and never creates a new one.
        webViewHolder.init()

        dataCenter.addObserver("key_refresh_web", refreshListener)

        // Each scroll event recomputes which rows are visible, so comment timers follow what is on
        // screen.
        this.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)), this, changeQuickRedirect, false, 4567, arrayOf<Class<*>?>(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)), this, changeQuickRedirect, false, 4567, arrayOf<Class<*>?>(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)
                } else {
                    super.onScrolled(recyclerView, dx, dy)
                    refreshVisibleItems()
                }
            }
        })
    }

    /**
     * Every setter uses a safe call, so with a null commentBusiness no callback is registered.
     */
    private fun bindCommentListeners() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4547, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4547, arrayOf<Class<*>?>(), Void.TYPE)
        } else {

            commentBusiness?.setOnCommentItemClickListener(object : CommentAdapter.OnCommentItemClickListener {
                override fun onCommentItemClick(view: View, commentItemModel: CommentModel, selectPosition: Int) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(view, commentItemModel, Integer.valueOf(selectPosition)), this, changeQuickRedirect, false, 4568, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(view, commentItemModel, Integer.valueOf(selectPosition)), this, changeQuickRedirect, false, 4568, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, Int::class.java), Void.TYPE)
                    } else {
                        // The only effect of a comment click here is to copy the "ga_page_name"
                        // value from dataCenter into the static
                        // CommentDetailActivity.defaultTitle, using the default when the key is
                        // absent.
                        CommentDetailActivity.defaultTitle = dataCenter.getStringOrDefault("ga_page_name", "")
                    }
                }

            })

            commentBusiness?.setOnReplyChartClickListener(object : CommentAdapter.OnReplyChartClickListener {
                override fun onReplyChartClick(view: View, commentItemTopModel: CommentModel?, adapterPosition: Int, rootReplyClick: Boolean) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(view, commentItemTopModel, Integer.valueOf(adapterPosition), (if (rootReplyClick) 1 else 0).toByte()), this, changeQuickRedirect, false, 4569, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, Int::class.java, Boolean::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(view, commentItemTopModel, Integer.valueOf(adapterPosition), (if (rootReplyClick) 1 else 0).toByte()), this, changeQuickRedirect, false, 4569, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, Int::class.java, Boolean::class.java), Void.TYPE)
                    } else if (commentItemTopModel == null) {
                    } else {

                        // Records the bottom of the tapped view minus the getDensityScale12 pixel
                        // amount. For example, a bottom of 900 and an amount of 36 give 864. The
                        // reply-item click below stores the bottom without this subtraction.
                        scrollOffset = CommentViewUtils.getViewBottomOffset(view) - CommentViewUtils.getDensityScale12(context)
                    }
                }

            })

            commentBusiness?.setOnReplyItemClickListener(object : CommentAdapter.OnReplyItemClickListener {
                override fun onReplyItemClick(view: View, commentItemModel: CommentModel?, replyModel: ReplyModel?, posM: Int, posChild: Int) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(view, commentItemModel, replyModel, Integer.valueOf(posM), Integer.valueOf(posChild)), this, changeQuickRedirect, false, 4570, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, ReplyModel::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(view, commentItemModel, replyModel, Integer.valueOf(posM), Integer.valueOf(posChild)), this, changeQuickRedirect, false, 4570, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, ReplyModel::class.java, Int::class.java, Int::class.java), Void.TYPE)
                    } else if (replyModel == null) {
                    } else {

                        // Stores the tapped reply view's bottom offset as the reference point for
                        // the next dialog-height change.
                        scrollOffset = CommentViewUtils.getViewBottomOffset(view)
                    }
                }

                override fun onReplyItemLongClick(view: View, commentItemModel: CommentModel?, replyModel: ReplyModel?, posM: Int, posChild: Int) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(view, commentItemModel, replyModel, Integer.valueOf(posM), Integer.valueOf(posChild)), this, changeQuickRedirect, false, 4571, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, ReplyModel::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(view, commentItemModel, replyModel, Integer.valueOf(posM), Integer.valueOf(posChild)), this, changeQuickRedirect, false, 4571, arrayOf<Class<*>?>(View::class.java, CommentModel::class.java, ReplyModel::class.java, Int::class.java, Int::class.java), Void.TYPE)
                    } else if (replyModel == null) {
                    }
                }

            })

            commentBusiness?.setOnLikeClickListener(EmptyCommentItemListener())
            commentBusiness?.setOnDeleteClickListener(object : CommentItemView.DeleteCommentClickListener {
                override fun onDeleteClick(model: CommentModel?, rootView: View) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(model, rootView), this, changeQuickRedirect, false, 4573, arrayOf<Class<*>?>(CommentModel::class.java, View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(model, rootView), this, changeQuickRedirect, false, 4573, arrayOf<Class<*>?>(CommentModel::class.java, View::class.java), Void.TYPE)
                    } else if (model == null) {
                    } else {

                        // A non-null deleted model produces a GroupIndexEvent carrying groupId and
                        // -1 on the default EventBus for its subscribers.
                        EventBus.getDefault().post(GroupIndexEvent(groupId, -1))
                    }
                }
            })

            commentBusiness?.setPopDialogHeightChangeListener(object : BasePopDialog.PopDialogHeightChangeListener {

                // The y of the last change that this listener acted on. It is private to this
                // listener and starts at 0.
                private var lastScrollPosition: Int = 0

                override fun onHeightChanged(heightDiff: Int, y: Int) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(java.lang.Integer.valueOf(heightDiff), java.lang.Integer.valueOf(y)), this, changeQuickRedirect, false, 4574, arrayOf<Class<*>?>(Int::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Integer.valueOf(heightDiff), java.lang.Integer.valueOf(y)), this, changeQuickRedirect, false, 4574, arrayOf<Class<*>?>(Int::class.java, Int::class.java), Void.TYPE)
                    } else if (y - lastScrollPosition > CommentViewUtils.getDensityScale100(context) && y > scrollOffset) {
                        lastScrollPosition = y
                        if (recyclerView.layoutManager is LinearLayoutManager) {
                            // The comment adapter gets the layout manager, the old offset and the
                            // new y. This step is skipped for any other layout manager type, but
                            // the scroll below still happens.
                            commentBusiness!!.setLayoutManager(recyclerView.layoutManager as LinearLayoutManager, scrollOffset, y)
                        }
                        // The scroll is posted rather than run inline. Both y and scrollOffset are
                        // read when the Runnable runs, so a reply click in between changes the
                        // distance scrolled.
                        mainHandler.post(object : Runnable {
                            override fun run() {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4575, arrayOf<Class<*>?>(), Void.TYPE)) {
                                    PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4575, arrayOf<Class<*>?>(), Void.TYPE)
                                } else {
                                    recyclerView.smoothScrollBy(0, y - scrollOffset)
                                    // Moves the reference point to y, so the next change is
                                    // measured from where this scroll left the tapped view.
                                    scrollOffset = y
                                }
                            }

                        })

                    } else if (heightDiff <= 0) {
                        // Reached when the scroll test fails and the dialog shrank or kept its
                        // height. The comment view is refreshed, and y becomes the new baseline
                        // for the growth test.
                        commentBusiness!!.refreshCommentView()
                        lastScrollPosition = y
                    }
                }

            })

            commentBusiness?.setOnUserInfoClickListener(object : CommentItemView.UserInfoClickListener {
                override fun onUserInfoClick(model: CommentModel?, userId: String, rootView: View) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(model, userId, rootView), this, changeQuickRedirect, false, 4576, arrayOf<Class<*>?>(CommentModel::class.java, String::class.java, View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(model, userId, rootView), this, changeQuickRedirect, false, 4576, arrayOf<Class<*>?>(CommentModel::class.java, String::class.java, View::class.java), Void.TYPE)
                    } else {

                        if (model != null) {
                            // Tracking needs the model's own user fields, so it is skipped when
                            // the model is null. Navigation below still happens using the userId
                            // argument.
                            trackPersonClick(model.userId, model.userName)
                        }

                        // Opens the user detail screen for userId through the constructor's
                        // context.
                        val intent = PgcUserDetailActivity.createIntent(context, userId)
                        context.startActivity(intent)
                    }
                }
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder only returns ItemViewHolder instances.
        bindItemViewHolder(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4548, arrayOf<Class<*>?>(), Int::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4548, arrayOf<Class<*>?>(), Int::class.java) as Int
        } else {
            // One header row plus however many rows the comment adapter reports, or 1 when there
            // is no comment adapter. For example, 5 comment rows give 6.
            return (commentBusiness?.itemCount ?: 0) + 1
        }
    }

    override fun getMinScroll(): Int {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4549, arrayOf<Class<*>?>(), Int::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4549, arrayOf<Class<*>?>(), Int::class.java) as Int
        } else {
            // Counts the comments through getCommentCount, not the comment adapter's itemCount,
            // plus one for the header. It is 1 when there is no comment adapter.
            return (commentBusiness?.getCommentCount() ?: 0) + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 4550, arrayOf<Class<*>?>(Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 4550, arrayOf<Class<*>?>(Int::class.java), Int::class.java) as Int
        } else {
            // Type 0 is reserved for the web header. Comment adapter type t becomes t + 1, so its
            // type 0 maps to 1, and createItemViewHolder subtracts 1 to restore it. With no
            // comment adapter, every later row is type 1.
            return if (position == 0) {
                0
            } else {
                (commentBusiness?.getItemViewType(position - 1) ?: 0) + 1
            }
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4551, arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 4551, arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java) as ItemViewHolder
        } else {
            var holder: ItemViewHolder? = null
            when (viewType) {
                // Returns the single holder built in the constructor, so only one header row ever
                // exists.
                0 -> holder = webViewHolder as ItemViewHolder
                else -> {
                    if (commentBusiness != null) {
                        // viewType - 1 undoes the +1 shift applied in getItemViewType.
                        holder = commentBusiness.createCommentViewHolder(parent, viewType - 1) as ItemViewHolder
                    } else {
                        // Without a comment adapter, a plain placeholder row, so this method
                        // never returns null.
                        holder = ItemViewHolder(inflater.inflate(R.layout.item_ready_ipo_stock_empty, parent, false))
                    }
                }
            }

            return holder
        }
    }

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 4552, arrayOf<Class<*>?>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 4552, arrayOf<Class<*>?>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)
        } else {
            // The type is recomputed from the position, so it matches the holder that
            // createItemViewHolder built for this row.
            val viewType = getItemViewType(position)

            // Requires a ContentViewHolder, so a placeholder row is never passed to the comment
            // adapter.
            if (commentBusiness != null
                    && viewType > 0
                    && position - 1 < commentBusiness.getDataSize() && holder is ContentViewHolder) {
                // Comment rows are bound at position - 1 to undo the header offset. The header, the
                // placeholder rows and the comment adapter's footer are not bound here.
                commentBusiness.onBindViewHolder(holder, position - 1)
            }
        }
    }

    override fun isLoaded(): Boolean {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4553, arrayOf<Class<*>?>(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4553, arrayOf<Class<*>?>(), Boolean::class.java) as Boolean
        } else {
            return if (commentBusiness != null && commentBusiness!!.getComments() != null) {
                commentBusiness!!.getComments()!!.isEmpty()
            } else {
                true
            }
        }
    }

    override fun getHeaderHeight(): Int {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4554, arrayOf<Class<*>?>(), Int::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4554, arrayOf<Class<*>?>(), Int::class.java) as Int
        } else {
            // Reports the header's current laid-out height, which is 0 before the first layout.
            return webViewHolder.itemView.height
        }
    }

    override fun canGoBack(): Boolean {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4555, arrayOf<Class<*>?>(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4555, arrayOf<Class<*>?>(), Boolean::class.java) as Boolean
        } else {
            return webViewHolder.canGoBack()
        }
    }

    override fun goBack() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4556, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4556, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            webViewHolder.goBack()
        }
    }

    override fun resizeWebView(contentWidth: Int, contentHeight: Int) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(contentWidth), Integer.valueOf(contentHeight)), this, changeQuickRedirect, false, 4557, arrayOf<Class<*>?>(Int::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(contentWidth), Integer.valueOf(contentHeight)), this, changeQuickRedirect, false, 4557, arrayOf<Class<*>?>(Int::class.java, Int::class.java), Void.TYPE)
        } else {
            Logger2.info("Rowan", "resetWebViewHeight called: " + contentWidth + "  " + contentHeight)
            // A zero width would make the ratio below infinite and a zero height would collapse
            // the header, so such sizes are ignored.
            if (contentWidth == 0 || contentHeight == 0) {

            } else {
                // Scales the content's aspect ratio to the screen width. For example, a 1080-pixel
                // screen and content of 360 by 2000 give 1080 * 2000 / 360 = 6000 pixels.
                webViewHolder.updateWebViewHeight((ViewUtils.getScreenWidth(context) * contentHeight * 1.0 / contentWidth).toInt())
            }
        }
    }

    override fun syncCookies() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4558, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4558, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            webViewHolder.syncCookies()
        }
    }

    override fun bindAuthInfo(it: FollowAuthInfoResponse) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(it), this, changeQuickRedirect, false, 4559, arrayOf<Class<*>?>(FollowAuthInfoResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(it), this, changeQuickRedirect, false, 4559, arrayOf<Class<*>?>(FollowAuthInfoResponse::class.java), Void.TYPE)
        } else {
            webViewHolder.setAuthInfo(it)
        }
    }

    private fun dispatchWebViewMessage(message: String) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(message), this, changeQuickRedirect, false, 4560, arrayOf<Class<*>?>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(message), this, changeQuickRedirect, false, 4560, arrayOf<Class<*>?>(String::class.java), Void.TYPE)
        } else {
            // The refresh message is passed to the web holder as a URL to load.
            webViewHolder.loadUrl(message)
        }
    }

    /**
     * 释放资源方法
     */
    fun releaseComments() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4561, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4561, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            // Uses 0 when there is no comment adapter or no list, so the range 0..-1 makes the
            // loop run zero times.
            val size = commentBusiness?.getComments()?.size ?: 0

            for (i in 0..(size - 1)) {
                val item = getCommentItem(i)
                if (item != null) {
                    // Stops the comment's timer before its accumulated duration is reported and
                    // reset.
                    item.stopTimer()
                    setScrollOffsetFrom(item)
                }
            }

            // The comment adapter and web view are released, and the DataCenter observer is then
            // detached so no later refresh message reaches the destroyed web holder.
            commentBusiness?.release()

            webViewHolder.destroyWebView()

            dataCenter.removeObserver("key_refresh_web", refreshListener)
        }

    }

    private fun refreshVisibleItems() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 4562, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 4562, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            // Adapter positions currently on screen, taken from the RecyclerView extension
            // property.
            val newVisibleRange = recyclerView.visibleItemRange

            (newVisibleRange - visibleRange).forEach {
                // it - 1 converts an adapter position to a comment index by removing the header
                // row.
                getCommentItem(it - 1)?.startTimer()
            }

            (visibleRange - newVisibleRange).forEach {
                getCommentItem(it - 1)?.stopTimer()
            }

            visibleRange = newVisibleRange
        }
    }

    private fun getCommentItem(position: Int): CommentModel? {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 4563, arrayOf<Class<*>?>(Int::class.java), CommentModel::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 4563, arrayOf<Class<*>?>(Int::class.java), CommentModel::class.java) as CommentModel?
        } else {
            // getOrNull returns null for negative or out-of-range indexes, so the header and any
            // rows past the comment list are skipped.
            return commentBusiness?.getComments()?.getOrNull(position)
        }
    }

    private fun trackPersonClick(accountId: String, accountName: String) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(accountId, accountName), this, changeQuickRedirect, false, 4564, arrayOf<Class<*>?>(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(accountId, accountName), this, changeQuickRedirect, false, 4564, arrayOf<Class<*>?>(String::class.java, String::class.java), Void.TYPE)
        } else {
            // The stored "feed_info" JSON, or an empty object when it is absent, becomes the base
            // parameters. org.json throws on text it cannot parse.
            val param = JSONObject(dataCenter.getString("feed_info") ?: "{}").toStringMap()

            val params = param.toMutableMap()
            // These three keys are written last, so they replace any values of the same name that
            // came from feed_info.
            params["group_id"] = groupId
            params["account_id"] = accountId
            params["account_name"] = accountName

            DeviceIdUtils.sendEvent("feed_detail_person_click", params)
        }
    }

    private fun setScrollOffsetFrom(model: CommentModel) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any>(model), this, changeQuickRedirect, false, 4565, arrayOf<Class<*>?>(CommentModel::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(model), this, changeQuickRedirect, false, 4565, arrayOf<Class<*>?>(CommentModel::class.java), Void.TYPE)
        } else if (model.getTotalDuration() == 0L) {
        } else {

            // Reports the comment's total and maximum displayed durations along with groupId and
            // the comment id.
            DeviceIdUtils.sendEvent("comment_client_show",
                    "group_id" to groupId,
                    "comment_id" to model.commentId.toString(),
                    "duration" to model.getTotalDuration().toString(),
                    "max_duration" to model.getMaxDuration().toString())

            // Both counters are zeroed after sending, so a later call does not report the same
            // time again.
            model.setMaxDuration(0L)
            model.setTotalDuration(0L)
        }

    }

    class EmptyCommentItemListener : CommentAdapter.OnLikeClickListener {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onLikeClick(commentItemModel: CommentModel?, isLike: Boolean, selectedPosition: Int, view: View, position: Int) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(arrayOf<Any?>(commentItemModel, (if (isLike) 1 else 0).toByte(), Integer.valueOf(selectedPosition), view, Integer.valueOf(position)), this, changeQuickRedirect, false, 4572, arrayOf<Class<*>?>(CommentModel::class.java, Boolean::class.java, Int::class.java, View::class.java, Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(commentItemModel, (if (isLike) 1 else 0).toByte(), Integer.valueOf(selectedPosition), view, Integer.valueOf(position)), this, changeQuickRedirect, false, 4572, arrayOf<Class<*>?>(CommentModel::class.java, Boolean::class.java, Int::class.java, View::class.java, Int::class.java), Void.TYPE)
            } else if (commentItemModel == null) {
            }
        }
    }

}
