/*
 * Drives a paged list of column groups and cards. It wires the adapter, layout manager, footer and
 * scroll listener onto the RecyclerView, asks ColumnPresenter for the next page when the end of
 * the list is reached, and appends each page that comes back. setupRecyclerView must run before
 * any scroll or presenter callback, because footerView is lateinit and is used by loadMore,
 * showError and updateHasMore. Paging state lives in offset, hasMore and isLoading: loadMore fires
 * only when more pages exist and none is in flight, and a response or an error releases that
 * guard.
 */
package com.ss.android.caijing.breadfinance.column

import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.ColumnDetailResponse
import com.ss.android.caijing.breadapi.response.column.ColumnListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView
import org.jetbrains.anko.dip
import org.jetbrains.anko.topPadding

class ColumnListController(
    view: View,
    private val columnId: Long,
    private val presenter: ColumnPresenter
) : ViewVisibilityController(view), ColumnView {
    /**
     * The cast requires the given view to be an ExtendRecyclerView; anything else throws during
     * construction.
     */
    private val recyclerView = view as ExtendRecyclerView
    private val adapter = ColumnAdapter(context)
    private val layoutManager = AntiInconsistencyLinearLayoutManager(context)
    private lateinit var footerView: FooterView
    /**
     * This is the start of the next page as reported by the server, not a count kept locally. It
     * begins at 0 and each response replaces it.
     */
    private var offset: Int = 0
    /**
     * It starts true so the first loadMore is allowed. Once a response reports has_more false, no
     * further request is made.
     */
    private var hasMore = true
    /**
     * Keeps requests from overlapping. loadMore sets it; only updateHasMore and showError clear it.
     */
    private var isLoading = false

    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }

    fun setupRecyclerView() {
        // If a patch claims this method, the views are not wired here.
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 2139, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 2139, arrayOf(), Void.TYPE)
            return
        }

        // The footer is inflated with a null parent, so the layout_ attributes on the XML root are
        // not applied.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_view_layout, null) as FooterView
        // Anko's dip converts 24dp to pixels for the current screen density.
        footerView.topPadding = footerView.dip(24)
        footerView.setBackgroundResource(R.color.white)
        // The footer starts with loading hidden. loadMore shows it, and showError or a final page
        // replaces it.
        footerView.hideLoading()
        recyclerView.apply {
            adapter = this@ColumnListController.adapter
            layoutManager = this@ColumnListController.layoutManager
            addFooterView(footerView)
        }
        // The listener is added after the adapter and layout manager are set, because its
        // callbacks read both.
        addScrollListener()
    }

    override fun showColumnDetail(response: ColumnDetailResponse) {
        if (PatchProxy.isSupport(
                arrayOf(response),
                this,
                quickRedirect,
                false,
                2145,
                arrayOf(ColumnDetailResponse::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(response),
                this,
                quickRedirect,
                false,
                2145,
                arrayOf(ColumnDetailResponse::class.java),
                Void.TYPE
            )
            return
        }
    }

    override fun showColumnList(response: ColumnListResponse) {
        if (PatchProxy.isSupport(
                arrayOf(response),
                this,
                quickRedirect,
                false,
                2140,
                arrayOf(ColumnListResponse::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(response),
                this,
                quickRedirect,
                false,
                2140,
                arrayOf(ColumnListResponse::class.java),
                Void.TYPE
            )
            return
        } else {
            //merge cards and sub column lists.
            val list: MutableList<Any> = mutableListOf()
            // Each sub column is preceded by the card whose target_index equals its index in this
            // page, then comes its ColumnInfo, then its groups. For example, sub columns A (groups
            // a1, a2) and B with cards_index [{target_index 1, card_index 0}] give [A, a1, a2,
            // cards[0], B]. find takes the first match, so a second entry with the same
            // target_index is ignored. A card_index outside cards throws.
            response.sub_column_list.forEachIndexed { i, info ->
                response.cards_index.find { i == it.target_index }?.let { cardIndex ->
                    list.add(response.cards[cardIndex.card_index])
                }
                val groupList = info.groups.toMutableList<Any>()
                // Inserting at 0 puts the ColumnInfo header ahead of its own groups.
                groupList.add(0, info)
                list.addAll(groupList)
            }

            // The offset is stored before updateHasMore releases the guard, so the next loadMore
            // sends this page's offset.
            offset = response.offset
            // Pages are appended rather than replacing the data, so earlier pages stay in the
            // list.
            adapter.appendData(list)
            updateHasMore(response.has_more)
        }

    }

    override fun showNoData() {

    }

    override fun showError(errorCode: Int, msg: String) {
        if (PatchProxy.isSupport(
                arrayOf(errorCode, msg),
                this,
                quickRedirect,
                false,
                2141,
                arrayOf(Int::class.java, String::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(errorCode, msg),
                this,
                quickRedirect,
                false,
                2141,
                arrayOf(Int::class.java, String::class.java),
                Void.TYPE
            )
            return
        } else {
            // Code 2 shows a retry message whose tap calls loadMore again. ColumnPresenter only
            // sends code 1, which takes the else branch and just hides the loading footer.
            when (errorCode) {
                //no network
                2 -> {
                    this.isLoading = false
                    // The retry goes through loadMore, so it is dropped if hasMore has become
                    // false or another request is already pending.
                    footerView.showMessage(R.string.network_error_text, Handler.Callback {
                        loadMore()
                        true
                    })
                }
                else -> {
                    this.isLoading = false
                    footerView.hideLoading()
                }
            }
        }
    }

    private fun updateHasMore(hasMore: Boolean) {
        if (PatchProxy.isSupport(
                arrayOf(hasMore),
                this,
                quickRedirect,
                false,
                2142,
                arrayOf(Boolean::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(hasMore),
                this,
                quickRedirect,
                false,
                2142,
                arrayOf(Boolean::class.java),
                Void.TYPE
            )
            return
        } else {
            // The guard is cleared here on every successful page, after showColumnList has
            // appended it.
            this.isLoading = false
            this.hasMore = hasMore
            // When has_more is true the footer is left as it is.
            if (hasMore.not()) {
                footerView.showNoMoreText()
            }
        }
    }

    private fun loadMore() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 2143, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 2143, arrayOf(), Void.TYPE)
            return
        }

        // Both checks gate the request. After a final page hasMore stays false and scrolling never
        // fetches again. While a request is pending, repeated scroll callbacks are ignored until a
        // response or error clears isLoading.
        if (hasMore && !isLoading) {
            isLoading = true
            footerView.showLoading()
            // count is left at the presenter's default of 20.
            presenter.fetchColumnList(columnId, offset = offset)
        }
    }

    private fun addScrollListener() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 2144, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 2144, arrayOf(), Void.TYPE)
            return
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This records whether onScrolled already asked for a page during the current scroll,
            // so the idle check does not ask a second time.
            private var loadTriggered = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.isSupport(
                        arrayOf(recyclerView, dx, dy),
                        this,
                        quickRedirect,
                        false,
                        2147,
                        arrayOf(RecyclerView::class.java, Int::class.java, Int::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf(recyclerView, dx, dy),
                        this,
                        quickRedirect,
                        false,
                        2147,
                        arrayOf(RecyclerView::class.java, Int::class.java, Int::class.java),
                        Void.TYPE
                    )
                    return
                } else {

                    super.onScrolled(recyclerView, dx, dy)
                    // The end counts as reached when the last visible position equals the last
                    // adapter index. dy > 0 limits loading to downward scrolling.
                    if (layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                        if (dy > 0) {
                            loadMore()
                            loadTriggered = true
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (PatchProxy.isSupport(
                        arrayOf(recyclerView, newState),
                        this,
                        quickRedirect,
                        false,
                        2148,
                        arrayOf(RecyclerView::class.java, Int::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf(recyclerView, newState),
                        this,
                        quickRedirect,
                        false,
                        2148,
                        arrayOf(RecyclerView::class.java, Int::class.java),
                        Void.TYPE
                    )
                    return
                } else {
                    // When scrolling stops with the end visible and no request made during this
                    // scroll, a page is requested. The flag then resets for the next scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loadTriggered
                                && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1
                        ) {
                            loadMore()
                        }
                        loadTriggered = false
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            }
        })
    }
}
