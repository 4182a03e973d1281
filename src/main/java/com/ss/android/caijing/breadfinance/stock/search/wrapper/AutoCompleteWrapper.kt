/*
 * Drives the live suggestion panel of the search box. It finds the no-result hint, the panel frame
 * and a RecyclerView inside the parent view, and binds a SearchResultAdapter built from the stocks
 * list. onInputChanged opens the panel and empties the list for non-empty input, or hides the
 * panel for empty input. showSearchResult then fills the list, or shows the hint when the response
 * has no stocks. updatePortfolioState and notifyStockChanged refresh single rows by code, and each
 * change to stocks is followed by a notify call on the adapter.
 */
package com.ss.android.caijing.breadfinance.stock.search.wrapper

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.search.SearchResponse
import com.ss.android.caijing.breadapi.response.search.SearchResultBean
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.stock.search.OnStockClickListener
import com.ss.android.caijing.breadfinance.stock.search.adapter.SearchResultAdapter
import com.ss.android.caijing.breadfinance.stock.search.view.SearchView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager

/**
 * 搜索框实时联想.
 *
 */
class AutoCompleteWrapper(parent: View, searchView: SearchView) : ViewVisibilityController(parent){

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }


    /** Parent view.  */
    private val parentView: View = parent

    /** Search view.  */
    private val searchView: SearchView
    /** The keyword not match any stocks.  */
    private lateinit var mSearchHintTextView: TextView
    /** Auto complete frame layout.  */
    private lateinit var mAutoCompleteFrameLayout: FrameLayout
    /**
     * Looked up on first access, which is setupRecyclerView during init; the cast throws if the id
     * is absent from parentView.
     */
    val mRecyclerViewAutoComplete: RecyclerView by lazy {
        parentView.findViewById<View>(R.id.recycler_view_auto_complete) as RecyclerView
    }

    /**
     * A val, so it is only cleared and refilled in place; row indexes in the adapter notifications
     * are positions in this list.
     */
    val stocks: ArrayList<SearchResultBean> = arrayListOf()


    /**
     * First created in setupRecyclerView, so setListener later reaches the same instance that is
     * bound to the RecyclerView.
     */
    val mAutoCompleteAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(getContext(), 0, stocks)
    }

    /**
     * parentView and stocks are declared above this block, so they are set before initViews and
     * setupRecyclerView read them.
     */
    init {
        this.searchView = searchView
        initViews()
        setupRecyclerView()
    }

    private fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 7370, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 7370, arrayOf(), Void.TYPE)
            return
        }
        mSearchHintTextView = parentView.findViewById<View>(R.id.tv_no_result_hint) as TextView
        mAutoCompleteFrameLayout = parentView.findViewById<View>(R.id.fl_search_auto_complete) as FrameLayout
    }


    /**
     * Setup recycler view.
     */
    private fun setupRecyclerView() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 7371, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 7371, arrayOf(), Void.TYPE)
            return
        }
        val layoutManager = AntiInconsistencyLinearLayoutManager(getContext())
        mRecyclerViewAutoComplete.layoutManager = layoutManager
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, and
        // the null itemAnimator below makes notifyItemChanged rebind rows without an animation.
        mRecyclerViewAutoComplete.setHasFixedSize(true)
        mRecyclerViewAutoComplete.adapter = mAutoCompleteAdapter
        mRecyclerViewAutoComplete.itemAnimator = null
    }

    /**
     * 设置监听.
     *
     * @param listener 监听
     */
    fun setListener(listener: OnStockClickListener) {
        if (PatchProxy.isSupport(arrayOf(listener), this, quickRedirect, false, 7372, arrayOf(OnStockClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, quickRedirect, false, 7372, arrayOf(OnStockClickListener::class.java), Void.TYPE)
            return
        }
        mAutoCompleteAdapter.setListener(listener)
    }

    /**
     * Update portfolio state.
     *
     * @param code Code of the stock.
     * @param isPortfolio Stock portfolio state.
     */
    fun updatePortfolioState(code: String, isPortfolio: Boolean) {
        if (PatchProxy.isSupport(arrayOf(code, if (isPortfolio) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7373, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, if (isPortfolio) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7373, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        val stocks = stocks.filter { it.code == code }
        if (!stocks.isEmpty()) {
            stocks.first().apply {
                this.setIs_portfolio(isPortfolio)
                mAutoCompleteAdapter.notifyItemChanged(this@AutoCompleteWrapper.stocks.indexOf(this))
            }
        }
    }

    /**
     * Show search result.
     *
     * @param response SearchResponse.
     */
    fun showSearchResult(response: SearchResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, quickRedirect, false, 7374, arrayOf(SearchResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 7374, arrayOf(SearchResponse::class.java), Void.TYPE)
            return
        }
        mAutoCompleteFrameLayout.visibility = View.VISIBLE
        // Old results are dropped first, so a null or empty response leaves the list empty and
        // shows the hint instead; one notifyDataSetChanged covers both branches.
        stocks.clear()
        if (response.stocks == null || response.stocks.size == 0) {
            mSearchHintTextView.visibility = View.VISIBLE
            mRecyclerViewAutoComplete.visibility = View.GONE
        } else {
            mSearchHintTextView.visibility = View.GONE
            mRecyclerViewAutoComplete.visibility = View.VISIBLE
            stocks.addAll(response.stocks)
        }
        mAutoCompleteAdapter.notifyDataSetChanged()
    }

    /**
     * Input changed.
     *
     * @param input Input text.
     */
    fun onInputChanged(input: String) {
        if (PatchProxy.isSupport(arrayOf(input), this, quickRedirect, false, 7376, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(input), this, quickRedirect, false, 7376, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Non-empty input opens the panel and empties the list until showSearchResult fills it,
        // and the hint and list keep their last visibility. Empty input hides the panel and keeps
        // the list.
        if (input.isNotEmpty()) {
            mAutoCompleteFrameLayout.visibility = View.VISIBLE
            stocks.clear()
            mAutoCompleteAdapter.notifyDataSetChanged()
        } else {
            mAutoCompleteFrameLayout.visibility = View.GONE
        }
    }

    /**
     * 股票的状态改变，刷新对应条目
     */
    fun notifyStockChanged(code: String) {
        if (PatchProxy.isSupport(arrayOf(code), this, quickRedirect, false, 7377, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code), this, quickRedirect, false, 7377, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Changes no data and only rebinds the first row with this code; an unknown code gives -1,
        // and nothing happens.
        val index = stocks.indexOfFirst { it.code == code }
        if (index >= 0) {
            mAutoCompleteAdapter.notifyItemChanged(index)
        }
    }
}
