/*
 * Shows a paged list of topics in a RecyclerView, with a loading view, a footer and a divider that
 * appears once the list is scrolled. initViews reads the topic type from the arguments and wires
 * the views together. loadData, and loadNextPage when the user scrolls to the end, both ask the
 * presenter for topics starting at the current offset. onTopicListLoaded labels and stores each
 * page, then saves the returned offset and has_more flag, which decide whether and where the next
 * fetch starts. The footer's final state is chosen after layout by checking whether every row fits
 * on screen.
 */
package com.ss.android.caijing.breadfinance.topic.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View

import com.ss.android.caijing.breadapi.response.topic.TopicListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.topic.TopicType
import com.ss.android.caijing.breadfinance.topic.adapter.TopicListAdapter
import com.ss.android.caijing.breadfinance.topic.list.TopicListPresenter
import com.ss.android.caijing.breadfinance.topic.list2.TopicListView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView

class TopicListFragment : BaseLoadingFragment<TopicListPresenter>(), TopicListView {
    private lateinit var recyclerView: ExtendRecyclerView
    private lateinit var loadingView: LoadingView
    private lateinit var footerView: FooterView
    private lateinit var layoutManager: AntiInconsistencyLinearLayoutManager
    private lateinit var adapter: TopicListAdapter
    private lateinit var tabDivider: View

    /**
     * Taken from each response's has_more flag; while false, reaching the bottom of the list
     * triggers no further fetch.
     */
    private var hasMore: Boolean = true
    /**
     * Zero marks the first page: a response received while it is zero replaces the adapter data,
     * and later responses append to it. It is overwritten with the server's offset after each
     * load.
     */
    private var offset: Long = 0
    /**
     * Sent with every fetch and also chooses the label written into each loaded item.
     */
    private var topicType = TopicType.NORMAL.type

    companion object {}

    override fun getLayoutId(): Int
            = com.ss.android.caijing.breadfinance.R.layout.fragment_topic_list

    override fun onViewReady(contentView: View) {}

    override fun createPresenter(context: Context): TopicListPresenter {
        return TopicListPresenter(context)
    }

    /**
     * 返回列表中最后一项（含头部和尾部）的位置
     */
    private fun lastRecyclerViewPos(): Int {
        // Returns 0 before initViews has set these lateinit properties, so a call made early does
        // not throw.
        if (!this::adapter.isInitialized || !this::recyclerView.isInitialized) {
            return 0
        }
        // Counts the header and footer rows too; for example, 10 topics, 0 headers and 1 footer
        // give position 10.
        return adapter.itemCount + recyclerView.footerViewsCount + recyclerView.headerViewsCount - 1
    }

    private fun isAllElementsInScreen(): Boolean {
        if (!this::layoutManager.isInitialized || !this::recyclerView.isInitialized) {
            return false
        }
        // True only when both the first and the last row, footer included, are completely visible,
        // meaning the whole list fits on screen.
        return layoutManager.findLastCompletelyVisibleItemPosition() == lastRecyclerViewPos()
                && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
    }

    override fun initViews(view: View) {
        super.initViews(view)

        // The fallback applies only when there are no arguments; if arguments exist but lack the
        // key, getInt yields 0.
        topicType = arguments?.getInt("param_topic_type") ?: TopicType.NORMAL.type
        loadingView = view.findViewById(R.id.loading) as LoadingView
        // Inflated without a parent and added as the list footer; it stays hidden until paging
        // shows loading or the end text.
        footerView = View.inflate(context, R.layout.footer_view_layout_for_feed, null) as FooterView
        footerView.hideLoading()
        layoutManager = AntiInconsistencyLinearLayoutManager(context)
        adapter = TopicListAdapter(context)
        tabDivider = view.findViewById(R.id.tab_divider) as View

        recyclerView = view.findViewById(R.id.recycler_view) as ExtendRecyclerView
        recyclerView.addFooterView(footerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, state: Int) {
                super.onScrollStateChanged(view, state)
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires only when scrolling stops with the last row fully visible; for
                    // example, with 20 topics, no header and 1 footer, position 20 (the footer)
                    // must be completely shown.
                    if (hasMore
                            && adapter.itemCount > 0
                            && layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.itemCount + recyclerView.headerViewsCount + recyclerView.footerViewsCount - 1
                            && hasMore) {
                        footerView.showLoading()
                        loadNextPage()
                    }
                }
            }

            override fun onScrolled(rcv: RecyclerView, x: Int, y: Int) {
                super.onScrolled(rcv, x, y)
                // The divider shows whenever the top row is not completely visible, so it marks
                // that the list has scrolled away from the top.
                if (recyclerView.firstCompletelyVisiblePosition != 0) {
                    tabDivider.visibility = View.VISIBLE
                } else {
                    tabDivider.visibility = View.INVISIBLE
                }
            }
        })
        disableChangeAnimations()
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        // Stays visible until the first response either hides it or switches it to the empty
        // state.
        loadingView.showLoading()
    }

    override fun loadData() {
        (getPresenter() as TopicListPresenter).fetchTopicList(offset, topicType)
    }

    override fun onTopicListLoaded(response: TopicListResponse) {
        for (item in response.forums) {
            // Only two types get a label; every other type gets an empty string.
            item.type = when (topicType) {
                TopicType.ALGORITHM_RECOMMENDED.type -> getString(R.string.topic_selected)
                TopicType.TOP_AND_LATEST.type -> getString(R.string.topic_latest)
                else ->  ""
            }
        }

        // An empty first page shows the empty state, while an empty later page changes only the
        // footer.
        if (response.forums.isEmpty()) {
            if (offset == 0L) {
                loadingView.showEmpty()
                adapter.setData(response.forums)
                footerView.hideLoading()
            } else {
                updateFooter()
            }
        } else {
            loadingView.hide()
            if (offset != 0L) {
                adapter.appendData(response.forums)
            } else {
                adapter.setData(response.forums)
            }
        }

        // Saved after the data is applied, so the next fetch continues from the offset the server
        // returned.
        offset = response.offset
        hasMore = response.has_more
        onReloadRequested()
        if (!hasMore) {
            updateFooter()
        }
    }

    /**
     * 所有条目都在屏幕内时隐藏 footer view，否则显示“没有更多了”。
     */
    private fun updateFooter() {
        // Posted so the check runs after the RecyclerView has laid out the new rows; run right
        // away, the visible positions would still reflect the old layout.
        getContentView().post(object : Runnable {
            override fun run() {
                if (isAllElementsInScreen()) {
                    footerView.hideLoading()
                } else {
                    footerView.showNoMoreText()
                }
            }
        })
    }

    override fun showError(code: Int, msg: String) {

    }

    /**
     * 加载下一页话题
     */
    private fun loadNextPage() {
        (getPresenter() as TopicListPresenter).fetchTopicList(offset, topicType)
    }

    private fun disableChangeAnimations() {
        // Setting the change duration to zero and turning off change animations makes updated rows
        // redraw in place without a cross-fade.
        val animator = recyclerView.itemAnimator
        if (animator != null) {
            animator.changeDuration = 0
            (animator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
    }
}
