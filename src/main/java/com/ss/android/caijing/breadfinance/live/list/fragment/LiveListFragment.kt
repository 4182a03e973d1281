/*
 * Shows a paged list of live rooms with pull-to-refresh and loading more as the user scrolls.
 * findViews builds the views and a scroll listener, initData shows the spinner, and loadData asks
 * LiveListPresenter for the page at cursor; the presenter answers through showLiveList or
 * showError. The fields cursor, hasMore and isLoadingMore carry paging state between these
 * callbacks: a cursor of 0 marks a first page or refresh, whose result replaces the list, while
 * any other cursor appends to it. Favorite events from the event bus update single rows in place.
 * Each method first asks PatchProxy whether a replacement is registered and, if so, hands the call
 * to it and skips its own body.
 */
package com.ss.android.caijing.breadfinance.live.list.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LiveListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.PullToRefreshFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.live.list.view.LiveListView
import com.ss.android.caijing.breadfinance.live.list.adapter.LiveListAdapter
import com.ss.android.caijing.breadfinance.live.list.presenter.LiveListPresenter
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteStatusEvent
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import kotlin.Pair
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveListFragment : PullToRefreshFragment<LiveListPresenter>(), LiveListView {

    private lateinit var titleBar: StandardTitleBar
    private lateinit var recyclerView: ExtendRecyclerView
    private lateinit var loadingView: LoadingView
    private lateinit var footerView: FooterView
    private lateinit var layoutManager: AntiInconsistencyLinearLayoutManager
    private lateinit var adapter: LiveListAdapter
    /**
     * Cursor to send with the next request; 0 asks for the first page, and showLiveList overwrites
     * it with the cursor each response returns.
     */
    private var cursor: Long = 0
    /**
     * Copied from the last response's has_more; while false, the scroll listener requests nothing.
     */
    private var hasMore: Boolean = true
    /**
     * True while a next-page request is pending, so settling on the last row again sends no
     * second request with the same cursor.
     */
    private var isLoadingMore: Boolean = false

    // Position of the last row, counting header and footer views
    private fun lastRecyclerViewPos(): Int {
        var targetPos = 0
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4105, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4105, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int
        } else {
            // Before findViews has run, the fields are uninitialized and the method returns 0
            // rather than throwing.
            if (this::adapter.isInitialized && this::recyclerView.isInitialized)
                // Example: 10 adapter items, no header and the single footer added in findViews
                // give 10 + 1 + 0 - 1 = 10.
                targetPos = adapter.itemCount + recyclerView.footerViewsCount + recyclerView.headerViewsCount - 1
            return targetPos
        }
    }

    private fun isAllElementsInScreen(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4106, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4106, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType) as Boolean
        } else {
            if (this::layoutManager.isInitialized && this::recyclerView.isInitialized) {
                // True only when row 0 and the last row, footer included, are both fully visible,
                // so the whole list fits on screen without scrolling.
                layoutManager.findLastCompletelyVisibleItemPosition() == lastRecyclerViewPos() && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
            } else {
                false
            }
        }
    }

    override fun createPresenter(context: Context): LiveListPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 4107, arrayOf<Class<*>>(Context::class.java), LiveListPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 4107, arrayOf<Class<*>>(Context::class.java), LiveListPresenter::class.java) as LiveListPresenter
        } else {
            LiveListPresenter(context)
        }
    }

    override fun findViews(parent: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(parent), this, changeQuickRedirect, false, 4108, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parent), this, changeQuickRedirect, false, 4108, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            super.findViews(parent)
            titleBar = parent.findViewById(R.id.title_bar)
            titleBar.setTitle(context.getString(R.string.live_title))
            titleBar.setActivity(activity)
            loadingView = parent.findViewById<View>(R.id.loading) as LoadingView
            // Inflated without a parent and kept hidden until a next-page request starts or the
            // end of the list is reached.
            footerView = View.inflate(context, R.layout.footer_view_layout_for_feed, null) as FooterView
            footerView.hideLoading()
            layoutManager = AntiInconsistencyLinearLayoutManager(context)
            adapter = LiveListAdapter(context)
            recyclerView = parent.findViewById<View>(R.id.recycler_view) as ExtendRecyclerView
            // The footer counts as a row, so the scroll listener's end-of-list position and
            // lastRecyclerViewPos include it.
            recyclerView.addFooterView(footerView)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.adapter = adapter
            // State 0 is RecyclerView's idle state. Example: 10 items, no header, 1 footer give a
            // threshold of 10, so the footer row must be fully visible before the next page is
            // requested.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                val changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    if (PatchProxy.isSupport(arrayOf<Any>(view, newState), this, changeQuickRedirect, false, 4122, arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(view, newState), this, changeQuickRedirect, false, 4122, arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java), Void.TYPE)
                    } else {
                        super.onScrollStateChanged(view, newState)
                        // Load the next page once the list has settled on its last row
                        if (newState == 0 && hasMore && adapter.itemCount > 0 && layoutManager.findLastCompletelyVisibleItemPosition()
                                >= adapter.itemCount + recyclerView.headerViewsCount + recyclerView.footerViewsCount - 1 && hasMore && !isLoadingMore) {
                            // Set before the request goes out. showLiveList and showError clear
                            // it, and until then further idle events on the last row are ignored.
                            isLoadingMore = true
                            footerView.showLoading()
                            requestLiveList()
                        }
                    }
                }
            })
            // Must run after the adapter is attached, because it changes the RecyclerView's
            // current item animator.
            disableChangeAnimation()
        }
    }

    override fun initData(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 4109, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 4109, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            loadingView.setCustomEmptyView(R.layout.layout_live_list_empty)
            // The spinner stays up until showLiveList or showError replaces it, and the custom
            // layout is what showEmpty displays for an empty first page.
            loadingView.showLoading()
        }
    }

    override fun loadData() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4110, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4110, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (presenter as LiveListPresenter).loadLiveList(cursor)
        }
    }

    override fun onContentViewCreated(contentView: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(contentView), this, changeQuickRedirect, false, 4111, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(contentView), this, changeQuickRedirect, false, 4111, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        }
    }

    override fun initPtrHandler() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4112, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4112, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            pullToRefreshLayout.setPtrHandler(object : PtrHandler {
                val changeQuickRedirect: ChangeQuickRedirect? = null
                override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                    return if (PatchProxy.isSupport(arrayOf<Any>(frame, content, header), this, changeQuickRedirect, false, 4124, arrayOf<Class<*>>(PtrFrameLayout::class.java, View::class.java, View::class.java), Boolean::class.javaPrimitiveType)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(frame, content, header), this, changeQuickRedirect, false, 4124, arrayOf<Class<*>>(PtrFrameLayout::class.java, View::class.java, View::class.java), Boolean::class.javaPrimitiveType) as Boolean
                    } else {
                        // Checks recyclerView instead of the content view it is given. A pull
                        // starts a refresh only when the list cannot scroll further up.
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header)
                    }
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    if (PatchProxy.isSupport(arrayOf<Any>(frame), this, changeQuickRedirect, false, 4125, arrayOf<Class<*>>(PtrFrameLayout::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(frame), this, changeQuickRedirect, false, 4125, arrayOf<Class<*>>(PtrFrameLayout::class.java), Void.TYPE)
                    } else {
                        // Resetting the cursor makes showLiveList treat the response as a first
                        // page and replace the rows rather than append.
                        cursor = 0
                        (presenter as LiveListPresenter).loadLiveList(cursor)
                    }
                }
            })
        }
    }

    override fun showLiveList(data: LiveListResponse) {
        if (PatchProxy.isSupport(arrayOf<Any>(data), this, changeQuickRedirect, false, 4113, arrayOf<Class<*>>(LiveListResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(data), this, changeQuickRedirect, false, 4113, arrayOf<Class<*>>(LiveListResponse::class.java), Void.TYPE)
        } else {
            // cursor still holds the value the request was sent with, because it is overwritten
            // only further down.
            if (data.list.isEmpty()) {
                if (cursor == 0L) {
                    loadingView.showEmpty()
                    // Setting the empty list clears rows left over from before the refresh.
                    adapter.setData(data.list)
                    footerView.hideLoading()
                } else {
                    updateFooterState()
                }
            } else {
                loadingView.hide()
                if (cursor != 0L) {
                    adapter.appendData(data.list)
                } else {
                    adapter.setData(data.list)
                }
            }
            // Assigned only after the branches above, which compare against the old cursor to
            // choose between replacing and appending.
            cursor = data.cursor
            hasMore = data.has_more
            isLoadingMore = false
            loadingView.stopLoading()
            pullToRefreshLayout.refreshComplete()
            // At the end of the data, the footer shows either nothing or the "no more" text,
            // depending on whether the list fits on screen.
            if (!hasMore) {
                updateFooterState()
            }
        }
    }

    private fun updateFooterState() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4114, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4114, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Posted to the content view so the visible-position check runs later on the main
            // thread, instead of inside the same call that just changed the adapter.
            contentView.post(object : Runnable {
                val changeQuickRedirect: ChangeQuickRedirect? = null

                override fun run() {
                    if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4123, arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4123, arrayOf<Class<*>>(), Void.TYPE)
                    } else {
                        // A list that fits on one screen needs no "no more" hint
                        if (isAllElementsInScreen()) {
                            footerView.hideLoading()
                        } else {
                            footerView.showNoMoreText()
                        }
                    }
                }
            })
        }
    }

    override fun showError(code: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(code, msg), this, changeQuickRedirect, false, 4115, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, msg), this, changeQuickRedirect, false, 4115, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE)
        } else {
            // A failed first page shows the error in place of the spinner, a failed next page in
            // the footer; a pull or the next settle on the last row asks again.
            if (adapter.itemCount == 0) loadingView.showError() else loadingView.stopLoading()
            // Only a failed next-page request leaves an error in the footer; a failed first load
            // or refresh clears the footer instead.
            if (isLoadingMore) footerView.showUnknownError() else footerView.hideLoading()
            isLoadingMore = false
            pullToRefreshLayout.refreshComplete()
        }
    }

    private fun requestLiveList() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4116, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4116, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (presenter as LiveListPresenter).loadLiveList(cursor)
        }
    }

    private fun disableChangeAnimation() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4117, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4117, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            val animator = recyclerView.itemAnimator
            if (animator != null) {
                // With a zero change duration and change animations off, notifyItemChanged from
                // onMessageEvent redraws a row in place without a crossfade. The cast assumes the
                // animator is a SimpleItemAnimator.
                animator.changeDuration = 0
                (animator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_list
    }

    override fun onBecomeInvisible() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4118, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4118, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onBecomeInvisible()
            // Stay time is invisibleStartTime minus visibleStartTime, both kept by the base class,
            // and is sent as a string parameter.
            DeviceIdUtils.sendEvent("live_list_page_visit", Pair("stay_time", (invisibleStartTime - visibleStartTime).toString()))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf<Any>(event), this, changeQuickRedirect, false, 4119, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(event), this, changeQuickRedirect, false, 4119, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)
        } else {
            super.onMessageEvent(event)
            // Rows are updated only while the fragment is not visible to the user. Other event
            // types, and the visible case, get only the base class handling.
            if (event is FavoriteStatusEvent && !isVisibleToUser) {
                var i = 0
                var match: Pair<LiveInfo, Int>? = null
                // Linear scan for the first row with the same room_id; i becomes that row's
                // adapter position, not counting header or footer.
                for (item in adapter.datas) {
                    if (item.room_id == event.roomId) {
                        match = Pair(item, i)
                        break
                    }
                    i++
                }
                if (match != null) {
                    match.first.is_collect = event.isCollect
                    match.first.collect_count = event.collectCount
                    // Only the matched row is rebound, using its adapter position. No match leaves
                    // the list unchanged.
                    adapter.notifyItemChanged(match.second)
                }
                return
            }
        }
    }

    companion object {
        /**
         * Static field given to every PatchProxy check made from the fragment's own methods, while
         * each anonymous listener declares its own null field. As a JvmField it is a plain static
         * field on the class, settable from Java.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
