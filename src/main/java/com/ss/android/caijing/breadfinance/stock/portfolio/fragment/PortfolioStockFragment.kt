/*
 * Shows the portfolio's stocks in a recycler view driven by a StockGroupPresenter, which is
 * created in createPresenter and cast back to that type wherever it is used. Price polling runs
 * only while the fragment is visible, and refreshData asks the presenter to reload the group. New
 * lists arrive through showStockList, updateStockList and EventBus StockListSource events. When
 * the presenter's sortType is non-zero, incoming lists go to sortStocks instead of straight to the
 * adapter. Long-pressing a row opens an action dialog whose callbacks turn into presenter calls.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.stock.portfolio.ListRankFieldHeaderView
import com.ss.android.caijing.breadfinance.stock.portfolio.StockListSource
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.portfolio.adapter.StockListAdapter
import com.ss.android.caijing.breadfinance.stock.portfolio.adapter.StockListView
import com.ss.android.caijing.breadfinance.stock.portfolio.presenter.StockGroupPresenter
import com.ss.android.caijing.breadfinance.stock.portfolio.view.PortfolioStockView
import com.ss.android.caijing.breadfinance.stock.search.SearchActivity
import com.ss.android.caijing.breadfinance.stock.stockeditlist.PortfolioEditListActivity
import com.ss.android.caijing.breadfinance.stock.wrapper.StockActionDialog
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PortfolioStockFragment : BaseLoadingFragment<MvpPresenter<*>>(), PortfolioStockView {

    private lateinit var titleBar: StandardTitleBar
    private lateinit var recyclerView: ExtendRecyclerView
    private lateinit var adapter: StockListAdapter
    private lateinit var stockHeaderView: ListRankFieldHeaderView
    /**
     * The last list from showStockList or an event, kept as received so that a sort reset to 0 can
     * show it again. It stays null until the first list arrives, so a reset before then leaves the
     * screen unchanged.
     */
    private var stockList: List<StockBrief>? = null

    override fun createPresenter(context: Context): MvpPresenter<*> {
        // Every use of presenter in this class casts it to StockGroupPresenter, so returning any
        // other type would make those casts throw ClassCastException.
        return createPortfolioPresenter(context)

    }

    
    fun createPortfolioPresenter(context: Context): StockGroupPresenter {
        return StockGroupPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy lets onMessageEvent receive list events
        // for the fragment's whole lifetime, including while it is invisible.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        (presenter as StockGroupPresenter).startPollingRequest()
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        (presenter as StockGroupPresenter).stopPolling()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_more_stock
    }

    override fun initViews(parent: View) {
        super.initViews(parent)

        titleBar = parent.findViewById(R.id.title_bar)

        // activity!! throws if the fragment is not attached when initViews runs.
        titleBar.setActivity(activity!!)
        titleBar.setTitle(parent.context.getString(R.string.more_stock))

        // The tip is inflated without a parent and added as the list footer, so it always sits
        // below the last stock.
        val bottomTipView = LayoutInflater.from(context)
                .inflate(R.layout.layout_bottom_add_stock_tip, null)
        val addBtn = bottomTipView
        addBtn.setThrottledClickListener {
            // A tap opens search for the current portfolio pid.
            context.startActivity(SearchActivity.newIntent(context,
                    StockPortfolioManager.pid))
        }

        adapter = StockListAdapter(parent.context)
        recyclerView = parent.findViewById(R.id.recycler_view)
        recyclerView.setLayoutManager(AntiInconsistencyLinearLayoutManager(context))
        recyclerView.setAdapter(adapter)
        recyclerView.addFooterView(bottomTipView)

        stockHeaderView = parent.findViewById(R.id.stock_header_view)
        stockHeaderView.enableSort = true
        // A non-zero sortType asks the presenter to sort the adapter's current stocks. A value of
        // 0 clears the presenter's sortType and redisplays stockList as received.
        stockHeaderView.onSortChangeListener = (object : ListRankFieldHeaderView.OnSortChangeListener {
            override fun onSortChanged(sortType: Int) {
                if (sortType != 0) {
                    (presenter as StockGroupPresenter).sortStocks(sortType, adapter.getStocks())
                } else {
                    (presenter as StockGroupPresenter).sortType = 0
                    stockList?.let {
                        adapter.notifyFullDataChanged(it)
                    }
                }
            }
        })

    }


    override fun refreshData() {
        (presenter as StockGroupPresenter).loadStockGroup()
    }

    override fun initData(contentView: View, savedInstanceState: Bundle?) {

    }

    override fun onContentViewCreated(contentView: View) {
        // This relies on initViews having already created the adapter, because a lateinit adapter
        // that is still unset would throw here.
        adapter.setStockOperatedListener(itemClickListener)
    }

    override fun showError(code: Int, msg: String) {

    }

    /**
     * The list is stored before any sorting, so stockList always keeps the unsorted order for a
     * later reset.
     */
    override fun showStockList(stockList: List<StockBrief>) {
        this.stockList = stockList
        if ((presenter as StockGroupPresenter).sortType != 0) {
            (presenter as StockGroupPresenter).sortStocks((presenter as StockGroupPresenter).sortType, stockList)
        } else {
            adapter.notifyFullDataChanged(stockList)
        }
    }

    /**
     * Unlike showStockList, this does not update stockList, so a reset to sort 0 shows the last
     * list that came from showStockList or an event.
     */
    override fun updateStockList(stockList: List<StockBrief>) {
        adapter.notifyFullDataChanged(stockList)
    }

    private val itemClickListener = object : StockListView.StockOperatedListener {

        override fun onStockClick(stock: StockBrief) {
            StockPortfolioManager.openStockDetail(stock, context)
        }

        override fun onStockLongClick(position: Int, stock: StockBrief) {
            // The dialog works on a copy of the row data, with the stock code used as the label
            // that every callback passes on to the presenter.
            val stockItem = StockActionDialog.StockListItem()
            stockItem.top = stock.isTop
            stockItem.name = stock.name
            stockItem.label = stock.code
            val stockActionDialog = StockActionDialog(context, stockItem)
            // The move-to-top action is hidden, so onMoveToTop is reached only if the dialog still
            // fires it.
            stockActionDialog.hideMoveToTop()
            stockActionDialog.setActionListener(object : StockActionDialog.OnStockActionListener {
                override fun onDelete(item: StockActionDialog.StockListItem) {
                    // The single code is wrapped in a set because this presenter call takes a
                    // collection.
                    val stockCodeList = HashSet<String>()
                    stockCodeList.add(item.label)
                    (presenter as StockGroupPresenter).addStocks(stockCodeList)
                }

                override fun onUnstick(item: StockActionDialog.StockListItem) {
                    (presenter as StockGroupPresenter).addStock(item.label)
                }

                override fun onStick(item: StockActionDialog.StockListItem) {
                    (presenter as StockGroupPresenter).removeStock(item.label)
                }

                override fun onEditAll(item: StockActionDialog.StockListItem) {
                    // Opens the bulk edit screen for the current portfolio pid, using a fixed
                    // title string.
                    startActivity(PortfolioEditListActivity.createIntent(context,
                            StockPortfolioManager.pid, "自选股"))
                }

                override fun onMoveToTop(item: StockActionDialog.StockListItem) {
                    (presenter as StockGroupPresenter).loadStockPage(item.label, position, item.top)
                }
            })
            stockActionDialog.show()
        }

    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which the adapter updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        // Other BaseState events are ignored, and nothing changes while cachedGroupList is null.
        if (event is StockListSource) {
            val groupListResponse = StockPortfolioManager.cachedGroupList
            if (groupListResponse != null) {
                stockList = groupListResponse.getStocks().getStocks()
                // This is the same branch as in showStockList: with an active sort, the fresh list
                // goes through the presenter instead of the adapter.
                if ((presenter as StockGroupPresenter).sortType != 0) {
                    (presenter as StockGroupPresenter).sortStocks((presenter as StockGroupPresenter).sortType, stockList)
                } else {
                    adapter.notifyFullDataChanged(groupListResponse.getStocks().getStocks())
                }
            }
        }
    }
}
