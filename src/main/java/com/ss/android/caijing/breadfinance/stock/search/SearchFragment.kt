/*
 * Drives a stock search screen: text typed into the input is trimmed and sent to the presenter,
 * and the screen switches between a hot/history panel and an autocomplete result list. Search and
 * hot-stock responses come back through the SearchView callbacks and are handed to the two
 * wrappers. Clicks from either list go to one shared handler, which opens stock details or adds or
 * removes a stock in a portfolio group, then updates both wrappers. initViews must run before
 * setupListeners, onResume and the view callbacks, because the wrappers are lateinit. EventBus
 * registration in initViews is paired with unregistration in onDestroy.
 */
package com.ss.android.caijing.breadfinance.stock.search

import android.content.Context
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.response.search.HotStockResponse
import com.ss.android.caijing.breadapi.response.search.SearchResponse
import com.ss.android.caijing.breadapi.response.search.SearchResultBean
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.search.view.SearchView
import com.ss.android.caijing.breadfinance.stock.search.widget.ClearableEditText
import com.ss.android.caijing.breadfinance.stock.search.wrapper.AutoCompleteWrapper
import com.ss.android.caijing.breadfinance.stock.search.wrapper.HotSearchWrapper
import com.ss.android.caijing.breadfinance.stock.search.wrapper.SearchWrapperBase
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment : BaseLoadingFragment<MvpPresenter<*>>(), SearchView {
    private lateinit var rootView: View
    /**
     * Group that add and delete operations target; it stays 0 unless setStockGroupId is called
     * first.
     */
    private var stockGroupId: Long = 0
    private val etInput by lazy {
        rootView.findViewById<ClearableEditText>(R.id.et_input)
    }
    private val tvCancel by lazy {
        rootView.findViewById<TextView>(R.id.tv_cancel)
    }
    private val ivBack by lazy {
        rootView.findViewById<ImageView>(R.id.iv_back)
    }
    private var searchMode = 1
    private lateinit var searchViewWrapper: SearchWrapperBase
    /**
     * Set in afterTextChanged to the latest non-empty trimmed input.
     */
    private var lastKeyword = ""
    private lateinit var searchAutoCompleteWrapper: AutoCompleteWrapper

    /**
     * The presenter is always a SearchPresenter, which the `presenter as SearchPresenter` casts
     * later in the class rely on.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> = newPresenter(context)

    fun setSearchMode(mode: Int) {
        searchMode = mode
    }

    fun setStockGroupId(groupId: Long) {
        stockGroupId = groupId
    }

    fun newPresenter(context: Context): SearchPresenter {
        return SearchPresenter(context)
    }

    override fun initViews(parent: View) {
        rootView = parent
        // The hot/history panel starts visible, so showSearchResult drops any response that
        // arrives before the user types.
        searchViewWrapper = HotSearchWrapper(parent.findViewById(R.id.search_history_hot))
        searchViewWrapper.setShown(true)
        searchAutoCompleteWrapper = AutoCompleteWrapper(parent, this)
        // Lets onMessageEvent receive BaseState events on the main thread until onDestroy
        // unregisters the fragment.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the hot/history panel on every resume, including a return from the detail
        // screen.
        searchViewWrapper.refresh()
    }

    override fun setupListeners() {
        // Both lists share one handler, so a click from either list takes the same open, add or
        // delete path.
        val onSearchActionClick = ResultActionHandler()
        searchAutoCompleteWrapper.setListener(onSearchActionClick)
        searchViewWrapper.setListener(onSearchActionClick)
    }

    /**
     * Updates both wrappers so the hot list and the autocomplete list show the same portfolio
     * state for this code.
     */
    fun updateStockSelection(code: String, selected: Boolean) {
        searchViewWrapper.onPortfolioChanged(code, selected)
        searchAutoCompleteWrapper.updatePortfolioState(code, selected)
    }

    /**
     * Runs when an add or delete request fails, so both wrappers are told about the code again.
     */
    fun deselectStock(code: String) {
        searchViewWrapper.onStockSelected(code)
        searchAutoCompleteWrapper.notifyStockChanged(code)
    }

    override fun showHotStocks(response: HotStockResponse) {
        var hotStocks = response.hotStocks
        // Binds the hot stocks under index 1; showError(msg) marks that same index as failed.
        searchViewWrapper.bindItems(1, hotStocks)
    }

    override fun showError(msg: String) {
        searchViewWrapper.onStateChanged(1, false)
    }

    override fun initData(contentView: View, savedInstanceState: Bundle?) {
        initToolbar()
        (presenter as SearchPresenter).loadHotStocks()
    }

    @RequiresApi
    override fun bindEvents(contentView: View) {
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "", which shows the hot panel again and sends no request.
                val key = s.toString().trim()
                // The autocomplete wrapper sees every change, including a change to empty.
                searchAutoCompleteWrapper.onInputChanged(key)
                if (key.isNotEmpty()) {
                    // The panel is hidden before the request is sent, so the guard in
                    // showSearchResult lets the response through.
                    searchViewWrapper.setShown(false)
                    lastKeyword = key
                    (presenter as SearchPresenter).search(key)
                } else {
                    searchViewWrapper.setShown(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        etInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, _, _ ->
            var key = this@SearchFragment.etInput.getText().toString().trim()
            if (key.isNotEmpty()) {
                (presenter as SearchPresenter).search(key)
            }
            true
        })
        etInput.setOnTouchListener(NoopTouchListener)
        etInput.onClearListener = EmptyClearListener()
        // Replaces the editor action listener set above
        etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Only GO, SEARCH, SEND and DONE trigger a search, and they send the untrimmed text,
            // which may be empty. Every path returns false, so the action is never reported as
            // consumed.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_GO,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_SEND,
                    EditorInfo.IME_ACTION_DONE -> (presenter as SearchPresenter).search(etInput.getText().toString())
                    else -> return false
                }
                // Runs only for the four actions above, because every other action has already
                // returned.
                KeyboardUtils.hideKeyboard(this@SearchFragment.context, this@SearchFragment.activity?.window)
                return false
            }
        })
        // Cancel and back both finish the host activity and do nothing else.
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@SearchFragment.activity?.finish()
            }
        })
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@SearchFragment.activity?.finish()
            }
        })
    }

    private fun initToolbar() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun initExtras() {
    }

    override fun hideLoading() {

    }

    override fun onLoadingFinished() {
    }

    override fun showError(code: Int, msg: String) {
        // Only code -1 shows a toast. Any other code is ignored without notice.
        when (code) {
            -1 -> {
                CenterToast.showToast(context, msg)
            }
        }
    }

    override fun showSearchResult(response: SearchResponse) {
        // Results are ignored while the hot/history view is shown
        if (searchViewWrapper.isShown()) {
            return
        }
        searchAutoCompleteWrapper.showSearchResult(response)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
    }

    companion object {

    }

    /**
     * Returning false lets touch events continue to the EditText's own handling.
     */
    object NoopTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return false
        }
    }

    class EmptyClearListener : ClearableEditText.OnClearListener {
        override fun onClear() {

        }
    }

    inner class ResultActionHandler : OnStockClickListener {
        override fun onStockItemClick(bean: SearchResultBean, type: Int) {
            // Builds a StockBrief from the result bean, converting its type to a string. It then
            // opens the detail screen and finishes the activity, so the search screen does not
            // stay on the back stack.
            var stock = StockBrief()
            stock.code = bean.code
            stock.name = bean.name
            stock.type = bean.type.toString()
            StockPortfolioManager.openStockDetail(stock, this@SearchFragment.context)
            this@SearchFragment.activity?.finish()
        }

        override fun onAddStockClick(bean: SearchResultBean, type: Int) {
            // Overwrites bean.type with 3, and that value is then passed as the type argument of
            // addStockToGroup.
            bean.type = 3
            StockPortfolioManager.addStockToGroup(this@SearchFragment.context, stockGroupId, bean.code,
                    object : StockPortfolioManager.StockOperationListener {
                        override fun onSuccess(response: StockGroupContent) {
                            // On success, the code is marked selected in both lists.
                            this@SearchFragment.updateStockSelection(bean.code, true)
                        }

                        override fun onFailed(throwable: Throwable, fromCache: Boolean) {
                            // On failure, the code goes through deselectStock so that both
                            // wrappers are notified.
                            deselectStock(bean.code)
                        }
                    }, bean.type, "")
        }

        override fun onPortfolioStockClick(bean: SearchResultBean) {
            // Removes the code from stockGroupId. On success, it is shown unselected in both
            // lists.
            StockPortfolioManager.deleteStock(this@SearchFragment.context, stockGroupId, bean.code,
                    object : StockPortfolioManager.StockOperationListener {
                        override fun onSuccess(response: StockGroupContent) {
                            this@SearchFragment.updateStockSelection(bean.code, false)
                        }

                        override fun onFailed(throwable: Throwable, fromCache: Boolean) {
                            deselectStock(bean.code)
                        }
                    })
        }

    }
}
