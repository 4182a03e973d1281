/*
 * Loads, page by page, the users who digged one comment and lists them in a RecyclerView with a
 * loading footer, with the digg count in the title. loadData reads comment_id and asks
 * DiggListPresenter for a page. showUsers merges each result into userInfos, updates page and
 * hasMore, and refreshes the adapter. Scrolling to the last item calls loadNextPage, which keeps
 * one request in flight until finishLoadingMore clears loadingMore. Offline and network failures
 * show retry views whose callbacks request again. The lateinit views set in onViewCreated11 must
 * exist before the scroll listener or any callback runs.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.digglist

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentUserInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.a.DiggListPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.a.DiggListView
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.b.DiggListAdapter
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar

class DiggListFragment : BaseLoadingFragment<DiggListPresenter>(), DiggListView {

    private var page = 0 //当前显示页码
    /**
     * Set only from showUsers. It is forced false on the last page or on an empty refresh, and
     * loadNextPage sends nothing while it is false.
     */
    private var hasMore: Boolean = false
    private var loadingMore: Boolean = false //是否正在加载中
    /**
     * Read from the comment_id argument in loadData, defaulting to 0, and sent with every list
     * request.
     */
    private var commentId: Long = 0
    /**
     * userInfos holds every user shown so far in arrival order. userIds holds their user_id
     * values, so a user returned again on a later page is not added twice.
     */
    private var userInfos = arrayListOf<CommentUserInfo>()
    private var userIds = hashSetOf<String>()

    private lateinit var mTitleBar: StandardTitleBar
    private lateinit var mRecyclerView: ExtendRecyclerView
    private lateinit var mDiggListAdapter: DiggListAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mFooterView: FooterView

    override fun createPresenter(context: Context): DiggListPresenter {
        return newPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_digg_list_content
    }

    override fun onBindViews(view: View?) {

    }

    /**
     * Wires the title bar, the list with its adapter and layout manager, and the footer. The views
     * are looked up on this.view rather than on the view parameter.
     */
    override fun onViewCreated11(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 5045, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 5045, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        mTitleBar = this.view?.findViewById<View>(R.id.tb_digg_list_titlerbar) as StandardTitleBar
        mTitleBar.setActivity(activity!!)
        mRecyclerView = this.view?.findViewById<View>(R.id.rv_digg_list_content) as ExtendRecyclerView
        mDiggListAdapter = DiggListAdapter(context)
        mRecyclerView.adapter = mDiggListAdapter
        mLayoutManager = AntiInconsistencyLinearLayoutManager(context)
        mRecyclerView.layoutManager = mLayoutManager
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false, so the view gets the RecyclerView's layout params
        // without being attached; it is then handed to addFooterView.
        mFooterView = inflater.inflate(R.layout.layout_footer_view_for_feed, mRecyclerView, false) as FooterView
        mFooterView.setBackgroundColor(0xffffffff.toInt())
        // The footer starts without a spinner. loadNextPage shows it only when a further
        // page is requested.
        mFooterView.hideLoading()
        mRecyclerView.addFooterView(mFooterView)
    }

    override fun setOnScrollListener(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5046, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5046, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // Two triggers load the next page. One is a downward scroll that reveals the last item.
        // The other is a scroll coming to rest on the last item when the first trigger did not
        // fire during that gesture.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Set when onScrolled starts a load and cleared when the scroll goes idle, so the idle
            // check does not call loadNextPage a second time for the same gesture.
            private var loadTriggered = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.isSupport(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 5055, arrayOf(RecyclerView::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 5055, arrayOf(RecyclerView::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                // With itemCount 20 the condition holds once position 19 is visible while dy is
                // positive. A dy of zero or less never triggers.
                if (mLayoutManager.findLastVisibleItemPosition() == mDiggListAdapter.itemCount - 1 && dy > 0) {
                    loadNextPage()
                    loadTriggered = true
                }
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (PatchProxy.isSupport(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 5056, arrayOf(RecyclerView::class.java, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 5056, arrayOf(RecyclerView::class.java, Integer.TYPE), Void.TYPE)
                    return
                }
                // 0 is RecyclerView.SCROLL_STATE_IDLE. This catches a drag or fling that ends on
                // the last item without onScrolled having loaded. It compares against
                // realAdapter's count rather than mDiggListAdapter's.
                if (newState == 0) {
                    if (!loadTriggered) {
                        val pos = mLayoutManager.findLastVisibleItemPosition()
                        if (pos == mRecyclerView.realAdapter.itemCount - 1) {
                            loadNextPage()
                        }
                    }
                    // Reset on every idle state, whether or not this branch loaded, so the next
                    // gesture starts fresh.
                    loadTriggered = false
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Reached through createPresenter. The presenter is built on the fragment's own context.
     */
    fun newPresenter(context: Context): DiggListPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 5047, arrayOf(Context::class.java), DiggListPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 5047, arrayOf(Context::class.java), DiggListPresenter::class.java) as DiggListPresenter
        }
        return DiggListPresenter(this.context)
    }

    /**
     * Hides the list and shows the error view. Its callback reshows the loading view and asks for
     * the stored page again, going around the hasMore and loadingMore gate in loadNextPage.
     */
    override fun showOfflineError() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5050, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5050, arrayOf(), Void.TYPE)
            return
        }
        mRecyclerView.visibility = View.GONE
        var handler = object : Handler.Callback {
            override fun handleMessage(message: Message?): Boolean {
                if (PatchProxy.isSupport(arrayOf(message), this, changeQuickRedirect, false, 5058, arrayOf(Message::class.java), Boolean::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(message), this, changeQuickRedirect, false, 5058, arrayOf(Message::class.java), Boolean::class.java) as Boolean
                }
                showLoadingView()
                getPresenter().loadDiggList(commentId, page)
                return true
            }
        }
        showErrorView(handler)
    }

    override fun showErrorMessage(msg: String) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 5051, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 5051, arrayOf(String::class.java), Void.TYPE)
            return
        }

        var handler = object : Handler.Callback {
            override fun handleMessage(message: Message?): Boolean {
                if (PatchProxy.isSupport(arrayOf(message), this, changeQuickRedirect, false, 5057, arrayOf(Message::class.java), Boolean::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(message), this, changeQuickRedirect, false, 5057, arrayOf(Message::class.java), Boolean::class.java) as Boolean
                }

                loadNextPage()
                return true
            }
        }
        // Tapping the footer message retries through loadNextPage. That only sends a
        // request if loadingMore has been cleared and more pages remain.
        mFooterView.showMessage(R.string.network_error_text, handler)
    }

    /**
     * The only place where loadingMore returns to false. Until it runs, loadNextPage sends no
     * further request.
     */
    override fun finishLoadingMore() {
        loadingMore = false
    }

    private fun loadNextPage() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5052, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5052, arrayOf(), Void.TYPE)
            return
        }
        // A request goes out only while more pages remain and none is in flight. loadingMore stays
        // true until finishLoadingMore clears it, so repeated triggers send one request. With no
        // more pages, the footer spinner is hidden.
        if (hasMore && !loadingMore) {
            loadingMore = true
            mFooterView.showLoading()
            // page is passed unchanged. It holds the currentPageNum last stored by showUsers, and
            // nothing in this fragment increments it.
            getPresenter().loadDiggList(commentId, page)
        } else if (!hasMore) {
            mFooterView.hideLoading()
        }
    }

    /**
     * Applies one page of results: stores page and hasMore, updates the title, merges new users,
     * works out the anonymous tip, redraws the list and hides the footer spinner. It leaves
     * loadingMore alone; finishLoadingMore clears it.
     */
    override fun showUsers(users: ArrayList<CommentUserInfo>?, diggCount: Int, totalPageNum: Int, anonymousCount: Int, hasMore: Boolean, isRefresh: Boolean, currentPageNum: Int) {
        if (PatchProxy.isSupport(arrayOf(users, diggCount, totalPageNum, anonymousCount, (if (hasMore) 1 else 0).toByte(), (if (isRefresh) 1 else 0).toByte(), currentPageNum), this, changeQuickRedirect, false, 5048, arrayOf(ArrayList::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(users, diggCount, totalPageNum, anonymousCount, (if (hasMore) 1 else 0).toByte(), (if (isRefresh) 1 else 0).toByte(), currentPageNum), this, changeQuickRedirect, false, 5048, arrayOf(ArrayList::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Integer.TYPE), Void.TYPE)
            return
        }
        this.page = currentPageNum
        this.hasMore = hasMore
        // diggCount is inserted into comment_like_count_text, e.g. 12 for twelve diggs.
        mTitleBar.setTitle(context.resources.getString(R.string.comment_like_count_text, diggCount))

        if (isRefresh) {
            // A refresh with no users and no anonymous diggs ends paging, calls showLoading and
            // returns before the list is shown or the adapter is touched. With a positive
            // anonymousCount, e.g. 3 and an empty list, it carries on so the anonymous tip can
            // appear.
            if (users == null || users.isEmpty()) {
                if (anonymousCount == 0) {
                    this.hasMore = false
                    showLoading()
                    return
                }
            }
            // Every refresh that gets past the empty check calls dismissAllAbnormalViews before
            // the list is made visible.
            dismissAllAbnormalViews()
        }
        mRecyclerView.visibility = View.VISIBLE
        // A null users list adds nothing. Users whose user_id is already known are skipped, so
        // userInfos only grows.
        users?.forEach {
            if (!userIds.contains(it.user_id)) {
                userIds.add(it.user_id)
                userInfos.add(it)
            }
        }

        // The last page ends paging whatever the hasMore argument said. With currentPageNum 3 and
        // totalPageNum 3, hasMore becomes false.
        if (page == totalPageNum) {
            this.hasMore = false
        }
        var anonymousTips = ""
        // The tip is set only once no pages remain. With anonymousCount 5 and hasMore false, it is
        // anonymous_digg_tips formatted with 5.
        if (!this.hasMore && anonymousCount > 0) {
            anonymousTips = context.getString(R.string.anonymous_digg_tips, anonymousCount)
        }
        // The adapter receives the whole accumulated list each time, and notifyDataSetChanged
        // redraws every row.
        mDiggListAdapter.setData(userInfos, anonymousTips)
        mDiggListAdapter.notifyDataSetChanged()

        mFooterView.hideLoading()

    }

    override fun loadData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5049, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5049, arrayOf(), Void.TYPE)
            return
        }
        // Reads comment_id, falling back to 0, and requests the page held in page, which is 0 on a
        // first load. It then shows the loading view.
        commentId = getLongParam("comment_id", 0)
        getPresenter().loadDiggList(commentId, page)
        showLoadingView()
    }

    /**
     * Shared by every instance and by the anonymous listener and callback objects, whose guards
     * read this field.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
