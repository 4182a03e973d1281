/*
 * Builds and drives the view layer of the news detail screen. attachToContainer binds the title
 * bar, list, loading view and overlay frame from a root view, and must run before any other method
 * that uses those lateinit views. setAdapter then supplies the adapter and an optional
 * ScrollController, whose header height and item count feed every offset calculation.
 * computeScrollOffset estimates the scroll position from the header's top or, once the header is
 * gone, from the first visible item scaled to itemHeight; that number drives the scroll-bar
 * parameters, the progress percent, position jumps and the resetScroll toggle. One listener
 * installed on the list forwards events to registered listeners and then updates the author panel
 * and the progress. The author panel is built when setAuthInfo supplies data, trades places with
 * the title, follows or unfollows through FollowPresenter and sends click events built from
 * DataCenter fields.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.l
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.follow.FollowButtonWrapper
import com.ss.android.caijing.breadfinance.newsdetail.NewsDetailCustomScrollRecyclerView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.ContentViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.ListScroller
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.OverlayHost
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.ScrollListenerRegistry
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.LoadListener
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.jetbrains.anko.p
import org.json.JSONObject

/**
 * 新闻详情页主视图：标题栏、列表（ExtendRecyclerView）、加载态与空态
 */
class NewsDetailPageView(private val dataCenter: DataCenter) : OverlayHost, ScrollListenerRegistry, ListScroller {
    /**
     * Assigned in attachToContainer; it is the Activity passed there, so context.startActivity in
     * the author panel click starts from an Activity.
     */
    private lateinit var context: Context
    private lateinit var titleBar: StandardTitleBar
    /**
     * Created in attachToContainer; findViewByPosition and the visible-position queries on it are
     * the inputs of every scroll estimate here.
     */
    private lateinit var layoutManager: NewsDetailLinearLayoutManager
    private lateinit var recyclerView: NewsDetailCustomScrollRecyclerView
    private var loadingView: LoadingView? = null
    private var newsFrame: FrameLayout? = null
    private var emptyViewStub: ViewStub? = null
    private var scrollController: ScrollController? = null
    private var adapter: RecyclerView.Adapter<ItemViewHolder>? = null
    private var pageContainerCallback: PageContainerCallback? = null
    /**
     * Value of p.a(context, 180f), set once in attachToContainer; each item after the header is
     * counted as this tall in the offset and size estimates, whatever its real height.
     */
    private var itemHeight: Int = 0
    /**
     * Progress value from updateScrollPercent; between header height changes it only grows, and it
     * is capped at 100.
     */
    private var scrollPercent: Int = 0
    /**
     * Header height seen by the last updateScrollPercent; a different value resets scrollPercent
     * to 0.
     */
    private var lastHeaderHeight: Int = 0
    /**
     * Offset saved by resetScroll before it jumps to item 1; the next resetScroll from lower in
     * the list scrolls back by the difference.
     */
    private var initialScrollY: Int = 0
    /**
     * Result of computeAvailableHeight; getScrollOffset reports it whenever the last item is not
     * fully visible.
     */
    private var contentHeight: Int = 0
    /**
     * Set by setScrollThreshold; while it is 0 or below, scrolling alone never shows the author
     * panel, and only forceShowAuthInfo can.
     */
    private var scrollThreshold: Int = 0
    /**
     * True while the author panel is shown; showAuthInfo and hideAuthInfo check it so each runs
     * its callback and title toggle once per switch.
     */
    private var authInfoVisible: Boolean = false
    /**
     * Inflated once by initAuthInfoView and added to the title bar; null until setAuthInfo has
     * been called.
     */
    private var authInfoView: View? = null
    private var fansCountView: TextView? = null
    private var followView: TextView? = null
    private var authInfo: FollowAuthInfoResponse? = null
    /**
     * Extra scroll listeners, with no duplicates, called in the order they were added by the
     * single listener that installScrollListener puts on the list.
     */
    private val scrollListeners: MutableList<RecyclerView.OnScrollListener> =
            mutableListOf<RecyclerView.OnScrollListener>()
    private var followPresenter: FollowPresenter? = null
    private var authInfoCallback: AuthInfoCallback? = null
    private var authInfoListener: AuthInfoListener? = null
    /**
     * When true, updateAuthInfoVisibility asks for the panel to be shown whatever the scroll
     * threshold says.
     */
    private var forceShowAuthInfo: Boolean = false
    private var followHelper: FollowButtonWrapper? = null

    /**
     * Data supplied by the list's owner; getHeaderHeight and getMinScroll replace the header
     * height and item count used in the estimates, and while none is set the code uses a header of
     * 0 and the adapter's item count.
     */
    interface ScrollController {
        fun resizeWebView(contentWidth: Int, contentHeight: Int)
        fun getHeaderHeight(): Int
        fun syncCookies()
        fun goBack()
        fun getMinScroll(): Int
        fun bindAuthInfo(response: FollowAuthInfoResponse)
        fun isLoaded(): Boolean
        fun canGoBack(): Boolean
    }

    /**
     * Must be the first call. It assigns context, itemHeight, contentHeight and the lateinit
     * views, so methods that touch titleBar, recyclerView or layoutManager before it throw
     * UninitializedPropertyAccessException.
     */
    fun attachToContainer(root: View, activity: Activity) {
        // Every method opens with this PatchProxy guard: when isSupport reports a redirect for
        // this method, the call goes through accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any?>(root, activity), this, changeQuickRedirect, false, 5548,
                        arrayOf<Class<*>>(View::class.java, Activity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(root, activity), this, changeQuickRedirect, false, 5548,
                    arrayOf<Class<*>>(View::class.java, Activity::class.java), Void.TYPE)
            return
        }
        this.context = activity
        this.itemHeight = p.a(this.context, 180.0f)
        // Computed once here; later changes to the display size do not update it.
        contentHeight = computeAvailableHeight(this.context)

        this.titleBar = root.findViewById<View>(R.id.toolbar) as StandardTitleBar
        this.titleBar.setActivity(activity)
        // Drops the title bar's first right-hand view before any other view is added to it.
        this.titleBar.removeRightViewAt(0)

        this.recyclerView = root.findViewById<View>(R.id.recyclerview) as NewsDetailCustomScrollRecyclerView
        /**
         * 清除列表自身的 View 动画，并关闭 RecyclerView 的 ItemAnimator 动画。
         **/
        recyclerView.animation = null
        // Must come after recyclerView is assigned, since it reads the list's item animator.
        disableRecyclerAnimations()

        this.newsFrame = root.findViewById<View>(R.id.news_frame) as FrameLayout
        // ViewStub is only inflated in setHasContent(false); until then the empty layout does not
        // exist.
        this.emptyViewStub = root.findViewById<View>(R.id.news_layout_empty) as ViewStub

        // The scroll-bar parameters below read adapter, scrollController and itemHeight when they
        // are called, not now, so setAdapter may run later.
        layoutManager = com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailLinearLayoutManager(this.context)
        layoutManager.setScrollBarParams(object : com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailLinearLayoutManager.ScrollBarParams {
            override fun getScrollRange(): Int {
                if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5592,
                                emptyArray(), Int::class.java)) {
                    return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5592,
                            emptyArray(), Int::class.java) as Int
                }
                // Returns the negated offset, which is 0 at the top and grows as the list moves
                // down; e.g. an offset of -4350 yields 4350.
                return -computeScrollOffset()
            }

            override fun getScrollExtent(): Int {
                if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5593,
                                emptyArray(), Int::class.java)) {
                    return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5593,
                            emptyArray(), Int::class.java) as Int
                }
                // Until setAdapter provides an adapter this reports 0, so no item count is read.
                if (adapter == null) {
                    return 0
                }
                val headerHeight = if (scrollController != null) scrollController!!.getHeaderHeight() else 0
                val totalItems = if (scrollController != null) scrollController!!.getMinScroll() else adapter!!.itemCount
                // Header plus itemHeight for every item after the first; e.g. header 3000, 5
                // items, itemHeight 540 gives 3000 + 540 * 4 = 5160. A count of exactly 1 gives
                // the header alone.
                val totalSize = if (totalItems != 1) headerHeight + itemHeight * (totalItems - 1) else headerHeight
                return totalSize
            }

            override fun getScrollOffset(): Int {
                if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5594,
                                emptyArray(), Int::class.java)) {
                    return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5594,
                            emptyArray(), Int::class.java) as Int
                }
                // Only when the last item is fully visible is the figure computed as extent plus
                // the negative offset, e.g. 5160 + (-4000) = 1160; otherwise the fixed
                // contentHeight is returned.
                val result = if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    getScrollExtent()  + computeScrollOffset()
                } else {
                    contentHeight
                }
                return result
            }
        })
        recyclerView.layoutManager = layoutManager
        this.loadingView = root.findViewById<LoadingView>(R.id.loading)
        // The loading view starts hidden; startLoading, showLoadingWithRetry and clearOverlay
        // switch it later.
        loadingView?.visibility = View.GONE

        // Installs the single listener that forwards to scrollListeners, so listeners added later
        // through addScrollListener are still reached.
        installScrollListener()
    }

    /**
     * 将 ItemAnimator 的各项动画时长置零，并关闭 change 动画。
     **/
    private fun disableRecyclerAnimations() {
        // Zero durations make item add, change, move and remove updates appear at once instead of
        // animating.
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5549,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5549,
                    emptyArray(), Void.TYPE)
            return
        }
        val animator = recyclerView.itemAnimator
        animator?.let {
            it.addDuration = 0
            it.changeDuration = 0
            it.moveDuration = 0
            it.removeDuration = 0
            (it as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
    }

    /**
     * Only false has an effect: the news frame is hidden and the empty layout inflated; true
     * leaves the views as they are.
     */
    fun setHasContent(value: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5550,
                        arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5550,
                    arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        if (!value) {
            newsFrame?.visibility = View.GONE
            // A ViewStub can be inflated only once, so a second call with false throws
            // IllegalStateException from the stub.
            emptyViewStub?.inflate()
        }
    }

    /**
     * Passing null for scrollController makes the estimates fall back to a header of 0 and the
     * adapter's item count.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<ItemViewHolder>?, scrollController: ScrollController?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(adapter, scrollController), this, changeQuickRedirect, false, 5551,
                        arrayOf<Class<*>>(RecyclerView.Adapter::class.java, ScrollController::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(adapter, scrollController), this, changeQuickRedirect, false, 5551,
                    arrayOf<Class<*>>(RecyclerView.Adapter::class.java, ScrollController::class.java), Void.TYPE)
            return
        }
        this.adapter = adapter
        this.recyclerView.adapter = adapter
        this.scrollController = scrollController
    }

    fun setPageContainerCallback(callback: PageContainerCallback) {
        if (PatchProxy.isSupport(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5552,
                        arrayOf<Class<*>>(PageContainerCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5552,
                    arrayOf<Class<*>>(PageContainerCallback::class.java), Void.TYPE)
            return
        }
        this.pageContainerCallback = callback
    }

    fun setAuthInfoCallback(callback: AuthInfoCallback) {
        if (PatchProxy.isSupport(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5553,
                        arrayOf<Class<*>>(AuthInfoCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5553,
                    arrayOf<Class<*>>(AuthInfoCallback::class.java), Void.TYPE)
            return
        }
        this.authInfoCallback = callback
    }

    interface PageContainerCallback {
        fun onScrollComplete()
        fun onLoadingStarted()
    }

    interface AuthInfoCallback {
        fun onAuthInfoShown(isAuthor: Boolean)
        fun onAuthInfoHidden(isAuthor: Boolean)
    }

    /**
     * authInfoListener of this type is notified each time setAuthInfo receives a response.
     */
    interface AuthInfoListener {
        fun onAuthInfoChanged(response: FollowAuthInfoResponse)
    }

    private fun installScrollListener() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5555,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5555,
                    emptyArray(), Void.TYPE)
            return
        }
        // Runs registered listeners first and then the view's own updates, so listeners see the
        // scroll before the author panel and progress change.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.isSupport(arrayOf<Any?>(view, dx, dy), this, changeQuickRedirect, false, 5591,
                                arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(view, dx, dy), this, changeQuickRedirect, false, 5591,
                            arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)
                    return
                }
                super.onScrolled(view, dx, dy)
                for (listener in scrollListeners) {
                    listener.onScrolled(view, dx, dy)
                }
                // The author panel and the progress percent are recomputed on every scroll step,
                // not only when scrolling stops.
                updateAuthInfoVisibility()
                updateScrollPercent()
            }
            override fun onScrollStateChanged(view: RecyclerView, state: Int) {
                if (PatchProxy.isSupport(arrayOf<Any?>(view, state), this, changeQuickRedirect, false, 5590,
                                arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(view, state), this, changeQuickRedirect, false, 5590,
                            arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java), Void.TYPE)
                    return
                }
                super.onScrollStateChanged(view, state)
                for (listener in scrollListeners) {
                    listener.onScrollStateChanged(view, state)
                }
            }
        })
    }

    fun setTitle(title: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(title), this, changeQuickRedirect, false, 5556,
                        arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(title), this, changeQuickRedirect, false, 5556,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        titleBar.setTitle(title)
    }

    fun setRightTitle(title: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(title), this, changeQuickRedirect, false, 5557,
                        arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(title), this, changeQuickRedirect, false, 5557,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        titleBar.setRightTitle(title)
    }

    fun getTitleBar(): StandardTitleBar {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5558,
                        emptyArray(), StandardTitleBar::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5558,
                    emptyArray(), StandardTitleBar::class.java) as StandardTitleBar
        }
        return titleBar
    }

    fun getListView(): ExtendRecyclerView {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5559,
                        emptyArray(), ExtendRecyclerView::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5559,
                    emptyArray(), ExtendRecyclerView::class.java) as ExtendRecyclerView
        }
        return recyclerView
    }

    /**
     * Returns 0 with the header's top at the list top and negative values further down. While item
     * 0 is laid out, its top is exact; past it, the value is estimated from the first visible
     * item.
     */
    private fun computeScrollOffset(): Int {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5561,
                        emptyArray(), Int::class.java)) {
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5561,
                    emptyArray(), Int::class.java) as Int
        }
        val headerView = layoutManager.findViewByPosition(0)
        val offset: Int
        if (headerView != null) {
            // While the header view exists its top is the offset itself, e.g. -1200 after
            // scrolling 1200 into the header.
            offset = headerView.top
        } else {
            // 头部已移出屏幕时，按首个可见项的位置估算偏移
            val firstPos = layoutManager.findFirstVisibleItemPosition()
            val firstView = layoutManager.findViewByPosition(firstPos)
            // A missing view or one of zero height gives null, so the scaling below never divides
            // by a zero height.
            val height = if (firstView != null && firstView.height > 0) firstView.height else null
            // Scales the first item's visible top from its real height to itemHeight; e.g. top
            // -135, height 270, itemHeight 540 gives -270.
            val hiddenHeight: Float = if (firstView != null && height != null) firstView.top * itemHeight * 1.0f / height else 0f
            val headerHeight = if (scrollController != null) scrollController!!.getHeaderHeight() else 0
            // Adds full itemHeight steps for the items between the header and the first visible
            // one, and the header itself; e.g. -270 - 540 * (3 - 1) - 3000 = -4350 for firstPos 3
            // and header 3000.
            offset =  hiddenHeight.toInt() - itemHeight * (firstPos - 1) - headerHeight
        }
        return offset
    }

    /** The list's scroll offset (0 at the top, negative further down), kept to return to later. */
    fun getScrollTop(): Int = computeScrollOffset()

    /**
     * Reads the value last stored by updateScrollPercent without recomputing it.
     */
    fun getScrollPercent(): Int {
        return scrollPercent
    }

    private fun updateScrollPercent() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5562,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5562,
                    emptyArray(), Void.TYPE)
            return
        }
        val headerHeight = if (scrollController != null) scrollController!!.getHeaderHeight() else 0
        // A new header height makes earlier percentages meaningless, so the running maximum starts
        // over from 0.
        if (headerHeight != lastHeaderHeight) {
            scrollPercent = 0
        }
        lastHeaderHeight = headerHeight
        val visibleOffset = -computeScrollOffset()
        // While the header is taller than the scrolled distance plus l.b(context), the percent is
        // scrolled distance over header height, kept at its highest value; e.g. header 4000,
        // scrolled 1000 and l.b 1920 gives max(old, 25). Past that point the percent is 100.
        scrollPercent = if (headerHeight > visibleOffset + l.b(context)) {
            Math.max(scrollPercent, visibleOffset * 100 / headerHeight)
        } else {
            100
        }
    }

    fun updateAuthInfoVisibility() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5563,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5563,
                    emptyArray(), Void.TYPE)
            return
        }
        // With no laid-out children there is no top to measure, so the panel keeps its state.
        if (recyclerView.childCount == 0) {
            return
        }
        val top = recyclerView.getChildAt(0).top
        // The && binds first: the panel shows when the first child's top is more than
        // scrollThreshold above the list's top, or when forced; e.g. threshold 300 and top -400
        // shows it.
        if (scrollThreshold > 0 && (top < -scrollThreshold) || forceShowAuthInfo) {
            showAuthInfo()
        }  else {
            hideAuthInfo()
        }
    }

    /**
     * Takes effect at the next updateAuthInfoVisibility, which runs on each scroll event.
     */
    fun setForceShowAuthInfo(force: Boolean) {
        this.forceShowAuthInfo = force
    }

    override fun scrollToPosition(position: Int, align: Boolean, highlight: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(position, align, highlight), this, changeQuickRedirect, false, 5564,
                        arrayOf<Class<*>>(Int::class.java, Boolean::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(position, align, highlight), this, changeQuickRedirect, false, 5564,
                    arrayOf<Class<*>>(Int::class.java, Boolean::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        // Past item 1 the estimate is not used and the list jumps straight to the position without
        // animation, alignment spacing or highlight.
        if (layoutManager.findFirstVisibleItemPosition() > 1) {
            recyclerView.scrollToPosition(position)
            return
        }
        val offset = computeScrollOffset()
        val headerHeight = if (scrollController != null) scrollController!!.getHeaderHeight() else 0
        // Offset plus header height is how much of the header is still below the list's top, e.g.
        // -1000 + 10000 = 9000.
        val totalOffset = offset + headerHeight
        // 偏移超过 6000 时先直接滚掉多出的部分
        if (totalOffset > 6000) {
            // Scrolls away everything beyond 6000 of that amount in one jump, e.g. scrollBy(0,
            // 3000) for 9000, so any smooth scroll below starts no more than 6000 from the end of
            // the header.
            recyclerView.scrollBy(0, totalOffset - 6000)
        }
        if (align) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            // Position 1 is placed p.a(context, 40) below the list's top; every other position is
            // placed at the top with no spacing.
            val spacing = if (position == 1) p.a(context, 40) else 0
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, spacing)
            if (highlight) {
                // Waits 50 ms so the scrolled-to row has been laid out before its view holder is
                // looked up.
                recyclerView.postDelayed({
                    if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5595,
                                    emptyArray(), Void.TYPE)) {
                        PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5595,
                                emptyArray(), Void.TYPE)
                        return@postDelayed
                    }
                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                    // Only a ContentViewHolder gives a view to flash; other holders pass null to
                    // flashHeaderColor.
                    val contentView = (holder as? ContentViewHolder)?.contentView
                    AnimatorUtils.flashHeaderColor(context, contentView)
                }, 50L)
            }
        }
    }

    /**
     * Toggles between the header and item 1: from the top area it saves the offset and jumps to
     * item 1, and from further down it scrolls back to the saved offset.
     */
    override fun resetScroll() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5565,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5565,
                    emptyArray(), Void.TYPE)
            return
        }
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // True when nothing is visible (first position -1) or when item 0 is the only visible
        // item; with item 0 and later items on screen it takes the return branch.
        if (firstVisible < 1 && (firstVisible != 0 || lastVisible == 0)) {
            // Stored so the next call can return to this exact point.
            initialScrollY = computeScrollOffset()
            val headerHeight = if (scrollController != null) scrollController!!.getHeaderHeight() else 0
            val totalOffset = initialScrollY + headerHeight
            if (totalOffset > 6000) {
                recyclerView.scrollBy(0, totalOffset - 6000)
            }
            // onScrollComplete is called only from onLoadFinish of this listener, and only on this
            // branch.
            recyclerView.scrollToPositionAndNotify(1, object : LoadListener {
                override fun onLoadStart() {
                }

                override fun onLoadFinish() {
                    if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5598,
                                    emptyArray(), Void.TYPE)) {
                        PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5598,
                                emptyArray(), Void.TYPE)
                        return
                    }
                    pageContainerCallback?.onScrollComplete()
                }
            })
        } else {
            // Difference between the current and the saved offsets; e.g. -3500 now and -500 saved
            // gives -3000, meaning 3000 to scroll back up.
            val delta = computeScrollOffset() - initialScrollY
            if (Math.abs(delta) > 1000) {
                // For gaps above 1000 the jump plus the smooth scroll always total delta: -3000
                // becomes a jump of -2000 and a smooth -1000, and +3000 a jump of 4000 and a
                // smooth -1000, so only the last 1000 animate.
                recyclerView.scrollBy(0, delta + 1000)
                recyclerView.smoothScrollBy(0, -1000)
            } else
            recyclerView.smoothScrollBy(0, delta)
        }
    }

    /**
     * Does nothing until setAuthInfo has supplied data, and runs its steps once per switch from
     * hidden to shown.
     */
    fun showAuthInfo() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5566,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5566,
                    emptyArray(), Void.TYPE)
            return
        }
        if (!authInfoVisible && this.authInfo != null) {
            // The callback gets the is_author flag of the current auth info, before the panel
            // appears.
            authInfoCallback?.onAuthInfoShown(authInfo!!.is_author)
            authInfoView?.visibility = View.VISIBLE
            // The title and the author panel are never shown together: the title hides here, and
            // hideAuthInfo brings it back.
            titleBar.setTitleVisible(false)
            authInfoView?.let { AnimatorUtils.fadeIn(it, null, 100L) }
            authInfoVisible = true
        }
    }

    fun hideAuthInfo() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5567,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5567,
                    emptyArray(), Void.TYPE)
            return
        }
        if (authInfo != null) {
            // The panel is hidden only while item 0 is the first visible row; further down it
            // stays shown even below the threshold.
            val shouldHide: Boolean = authInfoVisible && recyclerView.getFirstVisiblePosition() == 0
            if (shouldHide) {
                authInfoView?.visibility = View.GONE
                authInfoVisible = false
                titleBar.setTitleVisible(true)
                authInfoCallback?.onAuthInfoHidden(authInfo!!.is_author)
            }
        }
    }

    /**
     * Reached only through the follow button wired in initAuthInfoView, which exists only after
     * authInfo is set, so the authInfo!! reads below find data.
     */
    private fun performFollowAction() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5568,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5568,
                    emptyArray(), Void.TYPE)
            return
        }
        if (followPresenter == null) {
            // Created on first use and reused; onDestroy clears and destroys it.
            followPresenter = FollowPresenter(context)
        }
        val callback = object : FollowPresenter.FollowCallback {
            override fun onSuccess(response: FollowResponse) {
                if (PatchProxy.isSupport(arrayOf<Any?>(response), this, changeQuickRedirect, false, 5588,
                                arrayOf<Class<*>>(FollowResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(response), this, changeQuickRedirect, false, 5588,
                            arrayOf<Class<*>>(FollowResponse::class.java), Void.TYPE)
                    return
                }
                // On success the returned relation becomes the local relation before
                // reportFollowClick reads it, so the event carries the new state.
                authInfo?.relation = response.relation
                followHelper?.updateFollowState(response.relation)
                followPresenter?.clearCallback()
                reportFollowClick()
            }

            override fun onFailed() {
                if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5587,
                                emptyArray(), Void.TYPE)) {
                    PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5587,
                            emptyArray(), Void.TYPE)
                    return
                }
                // Failure and exception leave authInfo.relation unchanged, refresh the button and
                // report the unchanged state.
                followHelper?.refresh()
                followPresenter?.clearCallback()
                reportFollowClick()
            }

            override fun onException(throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 5589,
                                arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 5589,
                            arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)
                    return
                }
                followHelper?.refresh()
                followPresenter?.clearCallback()
                reportFollowClick()
            }
        }
        // Relation 0 or 2 sends a follow and 1 or 3 an unfollow; any other value sends nothing and
        // no callback or report follows.
        when (authInfo!!.relation) {
            0, 2 -> followPresenter?.follow(authInfo!!.user_id, 9006, callback)
            1, 3 ->
                followPresenter?.unfollow(authInfo!!.user_id, 9006, callback)
        }
    }

    /**
     * Wraps the given callback: the loading view shows its error state and, on retry, loading
     * starts and onLoadingStarted runs before the callback receives the message.
     */
    fun setNetworkRetryCallback(callback: Handler.Callback) {
        if (PatchProxy.isSupport(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5569,
                        arrayOf<Class<*>>(Handler.Callback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5569,
                    arrayOf<Class<*>>(Handler.Callback::class.java), Void.TYPE)
            return
        }
        showLoadingWithRetry(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (PatchProxy.isSupport(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 5596,
                                arrayOf<Class<*>>(Message::class.java), Boolean::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 5596,
                            arrayOf<Class<*>>(Message::class.java), Boolean::class.java) as Boolean
                }
                startLoading()
                // When NetworkUtils.c(context) returns false, notification and forwarding wait 200
                // ms; otherwise they happen at once.
                if (!NetworkUtils.c(context)) {
                    recyclerView.postDelayed({
                        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5597,
                                        emptyArray(), Void.TYPE)) {
                            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5597,
                                    emptyArray(), Void.TYPE)
                            return@postDelayed
                        }
                        pageContainerCallback?.onLoadingStarted()
                        callback.handleMessage(msg)
                    }, 200L)
                } else {
                    pageContainerCallback?.onLoadingStarted()
                    callback.handleMessage(msg)
                }
                // Always reports the message as handled, whatever the wrapped callback returns.
                return true
            }
        })
    }

    /**
     * Makes the loading view visible in its error state, with the callback attached for its retry
     * action.
     */
    fun showLoadingWithRetry(callback: Handler.Callback) {
        if (PatchProxy.isSupport(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5570,
                        arrayOf<Class<*>>(Handler.Callback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5570,
                    arrayOf<Class<*>>(Handler.Callback::class.java), Void.TYPE)
            return
        }
        loadingView?.visibility = View.VISIBLE
        loadingView?.setErrorCallback(callback)
        loadingView?.showError()
    }

    /**
     * Hides the loading view and stops its loading state; views added through addOverlay are not
     * removed.
     */
    override fun clearOverlay() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5571,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5571,
                    emptyArray(), Void.TYPE)
            return
        }
        loadingView?.visibility = View.GONE
        loadingView?.stopLoading()
    }

    fun startLoading() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5572,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5572,
                    emptyArray(), Void.TYPE)
            return
        }
        loadingView?.visibility = View.VISIBLE
        loadingView?.showLoading()
    }

    /** Centres the view over the page. */
    override fun addOverlay(view: View) {
        addOverlay(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    /**
     * Adds the view to the news frame only when it has no parent, so a second add of an attached
     * view is skipped instead of throwing from addView.
     */
    override fun addOverlay(view: View, params: FrameLayout.LayoutParams) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, params), this, changeQuickRedirect, false, 5573,
                        arrayOf<Class<*>>(View::class.java, FrameLayout.LayoutParams::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, params), this, changeQuickRedirect, false, 5573,
                    arrayOf<Class<*>>(View::class.java, FrameLayout.LayoutParams::class.java), Void.TYPE)
            return
        }
        if (view.parent == null) {
            newsFrame?.addView(view, params)
        }
    }

    override fun removeOverlay(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 5574,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 5574,
                    arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // Views with no parent are skipped; any other view is removed from the news frame.
        if (view.parent != null) {
            newsFrame?.removeView(view)
        }
    }

    override fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        if (PatchProxy.isSupport(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 5576,
                        arrayOf<Class<*>>(RecyclerView.OnScrollListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 5576,
                    arrayOf<Class<*>>(RecyclerView.OnScrollListener::class.java), Void.TYPE)
            return
        }
        // Duplicates are dropped so the same listener is not called twice per event.
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener)
        }
    }

    fun setCanScroll(canScroll: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(canScroll), this, changeQuickRedirect, false, 5578,
                        arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(canScroll), this, changeQuickRedirect, false, 5578,
                    arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        // The flag is stored on the list view; how it limits scrolling is up to that view.
        recyclerView.canScroll = canScroll
    }

    /**
     * authInfo is replaced each time, but the panel is built only once, so a later response does
     * not change the avatar, name or button click handlers already bound.
     */
    fun setAuthInfo(response: FollowAuthInfoResponse) {
        if (PatchProxy.isSupport(arrayOf<Any?>(response), this, changeQuickRedirect, false, 5579,
                        arrayOf<Class<*>>(FollowAuthInfoResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(response), this, changeQuickRedirect, false, 5579,
                    arrayOf<Class<*>>(FollowAuthInfoResponse::class.java), Void.TYPE)
            return
        }
        authInfo = response
        initAuthInfoView()
        authInfoListener?.onAuthInfoChanged(response)
    }

    fun setScrollThreshold(threshold: Int) {
        scrollThreshold = threshold
    }

    /**
     * Updates the shown author only when userId matches authInfo.user_id; otherwise, or with no
     * auth info, it returns null and changes nothing.
     */
    fun updateFollowRelation(userId: String, relation: Int): FollowAuthInfoResponse? {
        if (PatchProxy.isSupport(arrayOf<Any?>(userId, relation), this, changeQuickRedirect, false, 5580,
                        arrayOf<Class<*>>(String::class.java, Int::class.java), FollowAuthInfoResponse::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(userId, relation), this, changeQuickRedirect, false, 5580,
                    arrayOf<Class<*>>(String::class.java, Int::class.java), FollowAuthInfoResponse::class.java) as FollowAuthInfoResponse?
        }
        val match = userId == authInfo?.user_id
        val info = authInfo?.takeIf { match }
        if (info != null) {
            // Relations 0 and 2 count as not following, all others as following.
            val isFollow: Boolean = relation != 0 && 2 != relation
            // Fans move by one in the direction of the new relation, e.g. 99 becomes 100 for
            // relation 1 and 98 for relation 0; the old relation is not checked.
            val fans = if (isFollow) { info.fans + 1L } else { info.fans + -1L }
            info.fans = fans
            fansCountView?.setText(context.getString(R.string.fans_num, AmountFormatter.formatCompact(info.fans.toFloat())))
            info.relation = relation
            // followView is null until the panel is built, in which case the button is not
            // rebound.
            followView?.let { FollowPresenter.bindFollowButton(context, relation, it) }
            return info
        }
        return null
    }

    private fun computeAvailableHeight(context: Context): Int {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 5581,
                        arrayOf<Class<*>>(Context::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 5581,
                    arrayOf<Class<*>>(Context::class.java), Int::class.java) as Int
        }
        val displayMetrics = context.getResources().displayMetrics
        // Screen height minus the status bar and two p.a values; e.g. 1920 - 60 - 132 - 120 = 1608
        // if the p.a calls give 132 and 120.
        return displayMetrics.heightPixels - StatusBarUtils.getStatusBarHeight(context) - p.a(context, 44.0f) - p.a(context, 40.0f)
    }

    private fun initAuthInfoView() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5582,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5582,
                    emptyArray(), Void.TYPE)
            return
        }
        // Builds the panel only once; later calls return here.
        if (authInfoView != null) {
            return
        }
        // Inflated without a parent; it is attached to the title bar at the end of this method.
        authInfoView = LayoutInflater.from(context).inflate(R.layout.layout_news_title_auth_info, null, false)
        val avatar = authInfoView!!.findViewById<View>(R.id.iv_avatar) as ImageView
        val name = authInfoView!!.findViewById<View>(R.id.tv_name) as TextView
        fansCountView = authInfoView!!.findViewById<View>(R.id.tv_fans) as TextView
        followView = authInfoView!!.findViewById<View>(R.id.tv_follow) as TextView
        followView?.let {
            // The author's own page hides the follow button, so no FollowButtonWrapper or click
            // handler is set up for it.
            if (authInfo != null && authInfo!!.is_author) {
                it.setVisibility(View.GONE)
            } else {
                followHelper = FollowButtonWrapper(it, 9006)
                // A null relation starts the button in the state for 0.
                followHelper?.updateFollowState(authInfo?.relation ?: 0)
                it.setThrottledClickListener { performFollowAction() }
            }
        }
        ImageLoader2.getInstance().displayDefault(authInfo!!.avatar_url, avatar)
        name.text = authInfo!!.name
        fansCountView?.text = context.getString(R.string.fans_num, AmountFormatter.formatCompact(authInfo!!.fans.toFloat()))
        // Clicking the panel sends a click event and opens the author's user detail page, and only
        // when the author has a user_id.
        authInfoView?.setThrottledClickListener {
            authInfo?.let {
                val userId = it.user_id
                if (userId != null) {
                    val feedInfoJson = dataCenter.getString("feed_info") ?: "{}"
                    val groupId = dataCenter.getString("groupid") ?: ""
                    // feed_info is parsed as a JSON object and its fields form the base of the
                    // event; an empty value falls back to "{}", and a non-object string makes the
                    // JSONObject constructor throw.
                    val base = JSONObject(feedInfoJson).toStringMap().toMutableMap()
                    base.put("group_id", groupId)
                    base.put("account_id", userId)
                    base.put("account_name", authInfo?.name ?: "")
                    DeviceIdUtils.sendEvent("feed_detail_person_click", base)
                    val intent = PgcUserDetailActivity.createIntent(context, userId)
                    context.startActivity(intent)
                }
            }
        }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.rightMargin = NewsDetailDimens.getDefaultPadding(context)
        // The panel sits on the left of the title bar with the default right padding, hidden until
        // showAuthInfo runs.
        titleBar.addLeftView(authInfoView!!, params)
        authInfoView!!.visibility = View.GONE
    }

    /**
     * The list's own listener stays installed; after this it forwards to an empty list.
     */
    fun onDestroy() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5583,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5583,
                    emptyArray(), Void.TYPE)
            return
        }
        followPresenter?.clearCallback()
        followPresenter?.onDestroy()
        scrollListeners.clear()
    }

    /**
     * Sends the follow click event after every follow or unfollow result, using the relation held
     * at that moment.
     */
    private fun reportFollowClick() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5584,
                        emptyArray(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5584,
                    emptyArray(), Void.TYPE)
            return
        }
        val relation = authInfo?.relation
        // Status "0" for relations 0 and 2 and "1" for any other value, including null.
        val status: String = if (relation == 0 || relation == 2) {
            "0"
        } else if (relation == 3 || relation == 1) {
            "1"
        } else {
            "1"
        }
        authInfo?.let {
            val userId = it.user_id
            if (userId != null) {
                val feedInfoJson = dataCenter.getString("feed_info") ?: "{}"
                val groupId = dataCenter.getString("groupid") ?: ""
                val base = JSONObject(feedInfoJson).toStringMap().toMutableMap()
                base.put("group_id", groupId)
                base.put("account_id", userId)
                base.put("account_name", authInfo?.name ?: "")
                base.put("status", status)
                // Login state is read when the event is sent, as "1" or "0".
                base.put("login_status", if (AccountManager.from(context).isLoggedIn()) "1" else "0")
                DeviceIdUtils.sendEvent("feed_detail_follow_click", base)
            }
        }
    }

    /**
     * Shared redirect field read by every PatchProxy guard in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
