/*
 * Shows a paged list of one user's fans. onCreate reads uid and name through getStringParam,
 * defaulting to empty strings, and registers on EventBus; onViewCreated2 builds the FansAdapter
 * and asks FansPresenter for the first page with cursor 0. FansPresenter answers through showFans
 * or showError, and showFans stores the server's has_more and next cursor, which loadMore and
 * onNetworkChanged reuse for the next request. FollowListParams events update a fan's relation in
 * place.
 */
package com.ss.android.caijing.breadfinance.pgc.fans

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.FansListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.LoadMoreFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.pgc.follow.FollowListParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FansFragment : LoadMoreFragment<FansPresenter>(), FansView {
    /**
     * Assigned in onViewCreated2 and must not be read before then.
     */
    private lateinit var adapter: FansAdapter

    /**
     * Filled from the fragment arguments in onCreate and empty when absent.
     */
    private var uid = ""
    private var name = ""

    /**
     * Copied from each response's has_more; once it is false, loadMore sends nothing.
     */
    private var hasMore = true
    /**
     * Paging position sent to the server: 0 asks for the first page, after which each response's
     * cursor replaces it.
     */
    private var cursor = 0L

    override fun getLayoutId(): Int {
        return R.layout.fragment_fans
    }

    fun newPresenter(context: Context): FansPresenter {
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 5856, arrayOf<Class<*>>(Context::class.java), FansPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 5856, arrayOf<Class<*>>(Context::class.java), FansPresenter::class.java) as FansPresenter
        }
        return FansPresenter(context)
    }

    override fun createPresenter(context: Context): FansPresenter {
        return newPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5852, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5852, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; onMessageEvent receives FollowListParams only while
        // registered.
        EventBus.getDefault().register(this)

        // Must run before onViewCreated2, which passes uid to the adapter and to the first fetch.
        uid = getStringParam("param_uid", "")
        name = getStringParam("param_name", "")

    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 5853, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 5853, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 5854, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 5854, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.onViewCreated2(view, savedInstanceState)
        // Built here, after onCreate has filled uid and name; 9004 is handed through as the
        // viewType every holder gets.
        adapter = FansAdapter(context!!, 9004, uid, name)
        getExtendRecyclerView().adapter = adapter
        // A cursor of 0 makes the answer a first page, so showFans replaces the rows rather than
        // appending.
        cursor = 0
        (presenter as FansPresenter).fetchFans(cursor, uid)
        onUserVisibilityChanged(false)

    }

    override fun showError(code: Int, message: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(code, message), this, changeQuickRedirect, false, 5855, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, message), this, changeQuickRedirect, false, 5855, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE)
            return
        }
        // Every error, whatever its code or message, ends in the footer's unknown-error state once
        // the other abnormal views are cleared.
        dismissAllAbnormalViews()
        getLoadMoreFooter().showUnknownError()
    }

    override fun showFans(response: FansListResponse, requestCursor: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>(response, requestCursor), this, changeQuickRedirect, false, 5858, arrayOf<Class<*>>(FansListResponse::class.java, Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(response, requestCursor), this, changeQuickRedirect, false, 5858, arrayOf<Class<*>>(FansListResponse::class.java, Long::class.java), Void.TYPE)
            return
        }

        // has_more is stored before the list checks, so a later loadMore sees it even when this
        // page is empty.
        hasMore = response.has_more
        if (!hasMore) {
            getLoadMoreFooter().showNoMoreText()
        }
        // Four cases by emptiness and requestCursor: an empty first page shows the empty message
        // and clears the list, an empty later page only shows the no-more footer, a non-empty
        // first page replaces the data, and a non-empty later page appends.
        if (response.user_info.isEmpty()) {
            if (requestCursor == 0L) {
                val msg = getString(R.string.follow_fans_empty_fans)
                showEmptyView(msg)
                // Setting the empty list clears any rows left from an earlier first page.
                adapter.setData(response.user_info)
                getLoadMoreFooter().hideLoading()
            } else {
                getLoadMoreFooter().showNoMoreText()
            }

        } else {
            if (requestCursor == 0L) {
                adapter.setData(response.user_info)
            } else {
                adapter.appendData(response.user_info)
            }
            dismissAllAbnormalViews()
        }

        // Saved last, so the next loadMore or onNetworkChanged asks from here; if a first page
        // comes back with cursor 20, the next request sends cursor 20 and its rows are appended.
        cursor = response.cursor
    }

    override fun onNetworkChanged() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 5857, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 5857, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onNetworkChanged()
        // Refetches from the stored cursor only when NetworkUtils.c(context) is true; with cursor
        // still 0 the first page is reloaded, otherwise the next page is appended.
        if (NetworkUtils.c(context)) {
            (presenter as FansPresenter).fetchFans(cursor, uid)
        }

    }

    override fun loadMore() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 5859, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 5859, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        // Once the server has reported no more data, further scrolling sends no request.
        if (!hasMore) {
            return
        }
        // super.loadMore runs first, then the request for the page after the stored cursor.
        super.loadMore()
        (presenter as FansPresenter).fetchFans(cursor, uid)
    }

    /**
     * Delivered on the main thread, so the adapter is changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf<Any>(event), this, changeQuickRedirect, false, 5860, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(event), this, changeQuickRedirect, false, 5860, arrayOf<Class<*>>(BaseState::class.java), Void.TYPE)
            return
        }
        // Other BaseState types are ignored; every row whose uid equals event.userId takes the
        // event's type as its relation and is redrawn, so duplicate uids are all updated and no
        // match changes nothing.
        if (event is FollowListParams) {
            for ((index, data) in adapter.datas.withIndex()) {
                if (data.uid == event.userId) {
                    data.relation = (event.type)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
