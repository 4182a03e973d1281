/*
 * Displays a paged list of the users followed by the user whose uid arrives in the fragment
 * arguments, and loads each page through FollowListPresenter using a cursor. onViewCreated2 asks
 * for the first page with cursor 0. showFollowList either replaces or appends the adapter data
 * depending on the cursor it is given, then stores the server's next cursor, which loadMore and
 * onNetworkChanged reuse. hasMore is set from each response and stops further loadMore requests.
 * Follow-state changes posted on EventBus as FollowStateEvent update matching rows in place, so
 * the fragment stays registered from onCreate until onDestroy.
 */
package com.ss.android.caijing.breadfinance.pgc.follow

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.FollowListResponse
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.LoadMoreFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.pgc.fans.FansAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the users that the given user follows.
 */
class FollowFragment : LoadMoreFragment<FollowListPresenter>(), FollowListView {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts true so the first loadMore is allowed before any page has arrived. After that it
     * mirrors the last response's has_more.
     */
    private var hasMore = true
    private var paramUid = ""
    private var paramName = ""
    /**
     * Paging position sent with each list request. It is 0 for the first page and is replaced by
     * response.cursor after every page shown.
     */
    private var cursor: Long = 0
    private lateinit var adapter: FansAdapter

    override fun createPresenter(context: Context): FollowListPresenter {
        return newPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports a patch for this method, the call is dispatched to it and the
        // body below is skipped. Most methods in this class open with the same guard.
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, patchRedirect, false, 5886, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, patchRedirect, false, 5886, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so onMessageEvent keeps receiving events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
        // Read once here. Both values go to the adapter, and paramUid goes to every list request.
        paramUid = getStringParam("param_uid", "")
        paramName = getStringParam("param_name", "")
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 5887, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 5887, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated2(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, patchRedirect, false, 5888, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, patchRedirect, false, 5888, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.onViewCreated2(contentView, savedInstanceState)
        // adapter is lateinit and is assigned only here, so showFollowList and onMessageEvent must
        // not run before the view exists.
        adapter = FansAdapter(context, 9003, paramUid, paramName)
        getExtendRecyclerView().setAdapter(adapter)
        // Reset so that a recreated view starts again from the first page, which showFollowList
        // treats as a replacement rather than an append.
        cursor = 0
        (presenter as FollowListPresenter).loadFollowList(cursor, paramUid)
        onUserVisibilityChanged(false)
    }

    override fun showError(code: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(code, msg), this, patchRedirect, false, 5889, arrayOf(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, msg), this, patchRedirect, false, 5889, arrayOf(Int::class.java, String::class.java), Void.TYPE)
            return
        }
        // The error appears in the load-more footer. Rows already in the adapter are left as they
        // are.
        dismissAllAbnormalViews()
        getLoadMoreFooter().showUnknownError()
    }

    fun newPresenter(context: Context): FollowListPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, patchRedirect, false, 5890, arrayOf(Context::class.java), FollowListPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, patchRedirect, false, 5890, arrayOf(Context::class.java), FollowListPresenter::class.java) as FollowListPresenter
        }
        return FollowListPresenter(context)
    }

    /**
     * On network change
     */
    override fun onNetworkChanged() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 5891, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 5891, arrayOf(), Void.TYPE)
            return
        }
        super.onNetworkChanged()
        // Retries with the stored cursor, so the page that was pending is requested again instead
        // of starting over at 0.
        if (NetworkUtils.c(context)) {
            (presenter as FollowListPresenter).loadFollowList(cursor, paramUid)
        }
    }

    /**
     * A cursor of 0 replaces the list; any other value appends. For example, a call with cursor 0
     * and three users shows exactly those three, and a later call with a nonzero cursor adds its
     * users below them.
     */
    override fun showFollowList(response: FollowListResponse, cursor: Long) {
        if (PatchProxy.isSupport(arrayOf(response, cursor), this, patchRedirect, false, 5892, arrayOf(FollowListResponse::class.java, Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response, cursor), this, patchRedirect, false, 5892, arrayOf(FollowListResponse::class.java, Long::class.java), Void.TYPE)
            return
        }
        hasMore = response.has_more
        if (!hasMore) {
            getLoadMoreFooter().showNoMoreText()
        }
        // An empty first page shows the empty-state text and clears the adapter by setting the
        // empty list. An empty later page only marks the footer as having no more items.
        if (response.user_info.isEmpty()) {
            if (cursor == 0L) {
                val msg = getString(R.string.follow_fans_empty_follow)
                showEmptyView(msg)
                adapter.setData(response.user_info)
                getLoadMoreFooter().hideLoading()
            } else {
                getLoadMoreFooter().showNoMoreText()
            }
        } else {
            if (cursor == 0L) {
                adapter.setData(response.user_info)
            } else {
                adapter.appendData(response.user_info)
            }
            dismissAllAbnormalViews()
        }
        // Stored even when the page is empty, so the next loadMore or network retry continues from
        // the server's cursor.
        this.cursor = response.cursor
    }

    override fun loadMore() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 5893, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 5893, arrayOf(), Void.TYPE)
            return
        }
        // Once the server has reported has_more as false, no further request is sent, so scrolling
        // to the end does not keep refetching.
        if (!hasMore) {
            return
        }
        super.loadMore()
        (presenter as FollowListPresenter).loadFollowList(cursor, paramUid)
    }

    /**
     * MAIN delivery lets the handler change adapter items and notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(state: BaseState) {
        if (PatchProxy.isSupport(arrayOf(state), this, patchRedirect, false, 5894, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(state), this, patchRedirect, false, 5894, arrayOf(BaseState::class.java), Void.TYPE)
            return
        }
        if (state is FollowStateEvent) {
            // Every adapter item is cast to PgcUserDetailResponse. Each row whose uid matches gets
            // the new relation and is redrawn on its own, so if the same uid appears more than
            // once, every copy is updated.
            adapter.datas.forEachIndexed { index, baseModel ->
                val model = baseModel as PgcUserDetailResponse
                if (model.uid == state.uid) {
                    model.relation = state.relation
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow
    }

}
