/*
 * Drives a stock page that stacks three market index cards, the user's portfolio list (or an
 * add-stock prompt with recommended stocks) and a paged news feed into one RecyclerView;
 * everything above the news sits in that list's header. findViews wires the views, and loading
 * starts from onBecomeVisible, pull-to-refresh, the retry callback and EventBus events. Each of
 * these resets the news cursor lastPubDate to 0 before asking StockPortfolioPresenter for data.
 * The presenter answers through the GuideStockView callbacks, which switch visibility and feed the
 * adapters. Most methods first ask PatchProxy whether to redirect; if it says yes, they hand the
 * call to PatchProxy.accessDispatch and skip their own body.
 */
package com.ss.android.caijing.breadfinance.stock.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.Guideline
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews
import com.ss.android.caijing.breadapi.response.stockguide.GuideStock
import com.ss.android.caijing.breadapi.response.stockguide.GuideStockResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.PullToRefreshFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.ErrorState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.main.MainActivity
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.stock.guide.GuideStockView
import com.ss.android.caijing.breadfinance.stock.portfolio.StockListSource
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.portfolio.adapter.StockListView.StockOperatedListener
import com.ss.android.caijing.breadfinance.stock.portfolio.news.PortfolioNewsAdapter
import com.ss.android.caijing.breadfinance.stock.portfolio.wrapper.FilterCheckBoxHolder
import com.ss.android.caijing.breadfinance.stock.portfolio.wrapper.StockListView
import com.ss.android.caijing.breadfinance.stock.presenter.StockPortfolioPresenter
import com.ss.android.caijing.breadfinance.stock.recommend.RecommendStockAdapter
import com.ss.android.caijing.breadfinance.stock.search.SearchActivity
import com.ss.android.caijing.breadfinance.stock.stockeditlist.PortfolioEditListActivity
import com.ss.android.caijing.breadfinance.stock.wrapper.StockActionDialog
import com.ss.android.caijing.breadfinance.stock.wrapper.StockBriefViewHolder
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.common.util.NetworkUtils2

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for StockPortfolioPresenter: the presenter is created in createPresenter and
 * pushes results back through the GuideStockView overrides below. Views are found in findViews,
 * and the news paging state lives in the plain fields.
 */
class StockFragment : PullToRefreshFragment<StockPortfolioPresenter>(), GuideStockView {
    private lateinit var titleBar: StandardTitleBar
    /**
     * The three index cards are bound by showStockBriefs from the first three entries of the list
     * it receives, in order.
     */
    private lateinit var indexItem1: StockBriefViewHolder
    private lateinit var indexItem2: StockBriefViewHolder
    private lateinit var indexItem3: StockBriefViewHolder
    private lateinit var recommendRecyclerView: RecyclerView
    private lateinit var recommendStockAdapter: RecommendStockAdapter
    private lateinit var portfolioListWrapper:StockListView
    private lateinit var portfolioNewsFilterWrapper: FilterCheckBoxHolder
    private lateinit var newsRecyclerView: ExtendRecyclerView
    private lateinit var newsAdapter: PortfolioNewsAdapter
    private lateinit var footerView: FooterView
    private lateinit var newsLayout: LinearLayout
    private lateinit var newsLayoutManager: AntiInconsistencyLinearLayoutManager
    private lateinit var flAddStock: FrameLayout
    private lateinit var tvNoDataTip: TextView
    private lateinit var topGuideline:Guideline
    /**
     * News paging cursor. A value of 0 means the next response is the first page and replaces the
     * list; any other value is the pub_date of the last loaded item and makes the next response
     * append.
     */
    private var lastPubDate: Long = 0
    /**
     * The current news filter. It is sent with every news request, and changing it in the filter
     * holder resets the cursor.
     */
    private var newsFilterType: Int = 0
    /**
     * Passed as the group argument to StockPortfolioManager.addStockToGroup when a recommended
     * stock is added.
     */
    private var groupId: Long = 0L
    /**
     * Set once a non-empty recommendation list arrives. While true, an empty portfolio does not
     * call showAddStockView again, so guide stocks are not requested twice. The event handlers
     * reset it to false.
     */
    private var hasRecommendData: Boolean = false
    /**
     * True only while the news list is idle. showRecommendedStocks reads it to skip rewriting news
     * prices during a drag or fling.
     */
    private var shouldUpdatePrices:Boolean = true

    /**
     * Handles clicks on rows of the portfolio list. A click opens the stock detail; a long click
     * opens a StockActionDialog built from the row.
     */
    private val portfolioStockListener = object: StockOperatedListener{
        override fun onStockClick(item: StockBrief) {
            if (PatchProxy.isSupport(arrayOf(item), this, changeQuickRedirect, false, 6988, arrayOf(StockBrief::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(item), this, changeQuickRedirect, false, 6988, arrayOf(StockBrief::class.java), Void.TYPE)
                return
            } else {
                // Opening the detail goes through StockPortfolioManager with the fragment's
                // context.
                StockPortfolioManager.openStockDetail(item, getContext())
            }
        }

        override fun onStockLongClick(position: Int,item: StockBrief) {
            if (PatchProxy.isSupport(arrayOf(position,item), this, changeQuickRedirect, false, 6989, arrayOf(Int::class.java, StockBrief::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(position,item), this, changeQuickRedirect, false, 6989, arrayOf(Int::class.java, StockBrief::class.java), Void.TYPE)
                return
            } else {
                // The dialog model copies the row's pin flag, its name, and its code as the label,
                // so the dialog callbacks identify the stock by code.
                val model = StockActionDialog.StockListItem()
                model.top = item.isTop
                model.name = item.name
                model.label = item.code
                val dialog = StockActionDialog(getContext(), model)
                // The move-to-top entry is hidden, but onMoveToTop is still implemented below and
                // uses the long-clicked position.
                dialog.hideMoveToTop()
                dialog.setActionListener(object: StockActionDialog.OnStockActionListener {
                    override fun onDelete(stockActionMenuModel: StockActionDialog.StockListItem) {
                        if (PatchProxy.isSupport(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6990, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6990, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)
                            return
                        } else {
                            // The presenter takes a set of labels here, so a single delete is
                            // wrapped in a one-element set.
                            val stockLabels = HashSet<String>()
                            stockLabels.add(stockActionMenuModel.label)
                            presenter.loadStockGroups(stockLabels)
                        }
                    }

                    override fun onUnstick(stockActionMenuModel: StockActionDialog.StockListItem) {
                        if (PatchProxy.isSupport(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6991, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6991, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)
                            return
                        } else {
                            presenter.loadStockGroup(stockActionMenuModel.label)
                        }
                    }

                    override fun onStick(stockActionMenuModel: StockActionDialog.StockListItem) {
                        if (PatchProxy.isSupport(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6992, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6992, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)
                            return
                        } else {
                            presenter.loadStockGroupContent(stockActionMenuModel.label)
                        }
                    }

                    override fun onEditAll(stockActionMenuModel: StockActionDialog.StockListItem) {
                        if (PatchProxy.isSupport(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6993, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6993, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)
                            return
                        } else {
                            // Opens the edit list activity for the current portfolio id from
                            // StockPortfolioManager, with a fixed title string.
                            startActivity(PortfolioEditListActivity.createIntent(getContext(), StockPortfolioManager.pid, "\u81ea\u9009\u80a1"))
                        }
                    }

                    override fun onMoveToTop(stockActionMenuModel: StockActionDialog.StockListItem) {
                        if (PatchProxy.isSupport(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6994, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(stockActionMenuModel), this, changeQuickRedirect, false, 6994, arrayOf(StockActionDialog.StockListItem::class.java), Void.TYPE)
                            return
                        } else {
                            // Uses the adapter position captured from the long click together with
                            // the model's current pin flag.
                            presenter.loadStockGroupPage(stockActionMenuModel.label, position, stockActionMenuModel.top)
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Gives each fragment a new presenter bound to the context it is handed.
     */
    override fun createPresenter(context: Context): StockPortfolioPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 6956, arrayOf(Context::class.java), StockPortfolioPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 6956, arrayOf(Context::class.java), StockPortfolioPresenter::class.java) as StockPortfolioPresenter
        } else {
            return StockPortfolioPresenter(context)
        }
    }

    /**
     * Builds the whole screen. The header layout is inflated without a parent and added to the
     * news RecyclerView, so the index cards, portfolio list, add-stock area, recommendations and
     * news filter all scroll together with the news.
     */
    override fun findViews(parent: View) {
        if (PatchProxy.isSupport(arrayOf(parent), this, changeQuickRedirect, false, 6957, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parent), this, changeQuickRedirect, false, 6957, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.findViews(parent)
        titleBar = parent.findViewById(R.id.title_bar)
        // The `!!` throws if the fragment is not attached to an activity at this point.
        titleBar.setActivity(getActivity()!!)
        titleBar.setTitle(parent.context.getString(R.string.stock))
        // Inside MainActivity, the first left view of the title bar is removed; in any other host
        // it stays.
        if (getActivity() is MainActivity) {
            titleBar.removeLeftViewAt(0)
        }
        // The guideline is moved later by setupStatusBar to leave room for the status bar.
        topGuideline = parent.findViewById(R.id.top_guideline) as Guideline
        val headerView = View.inflate(context, R.layout.layout_portfolio_news_top_area, null)
        headerView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 6979, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 6979, arrayOf(View::class.java), Void.TYPE)
                    return
                } else {
                    // Tapping anywhere on the header that no child handles opens a component of
                    // another package through RouteLauncher.
                    RouteLauncher.openComponent(getContext(), "com.ss.android.caijing.stock", "com.ss.android.caijing.stock.main.SplashActivity")
                }
            }

        })
        newsLayout = headerView.findViewById(R.id.ll_portfolio_news) as LinearLayout
        tvNoDataTip = headerView.findViewById(R.id.tv_no_data_tip) as TextView
        indexItem1 = StockBriefViewHolder(headerView.findViewById(R.id.item_index1) as View)
        indexItem2 = StockBriefViewHolder(headerView.findViewById(R.id.item_index2) as View)
        indexItem3 = StockBriefViewHolder(headerView.findViewById(R.id.item_index3) as View)
        flAddStock = headerView.findViewById(R.id.fl_add_stock) as FrameLayout
        portfolioListWrapper = StockListView(headerView.findViewById(R.id.ll_portfolio_list) as View)
        // Row clicks and long clicks in the portfolio list go to portfolioStockListener above.
        portfolioListWrapper.setListener(portfolioStockListener)
        portfolioNewsFilterWrapper = FilterCheckBoxHolder(headerView.findViewById(R.id.layout_checkout_filter) as View)
        recommendRecyclerView = headerView.findViewById(R.id.recycler_view_recommend) as RecyclerView
        recommendStockAdapter = RecommendStockAdapter(parent.context)
        recommendStockAdapter.setOnStockOperationListener(object : RecommendStockAdapter.OnStockOperationListener{
            override fun onAddClick(data: GuideStock,position:Int) {
                if (PatchProxy.isSupport(arrayOf(data,position), this, changeQuickRedirect, false, 6980, arrayOf(GuideStock::class.java,Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(data,position), this, changeQuickRedirect, false, 6980, arrayOf(GuideStock::class.java,Int::class.java), Void.TYPE)
                    return
                } else {
                    // The add action runs only for stocks not already in the portfolio. A second
                    // tap on an added stock therefore does nothing here.
                    if (!data.is_portfolio) {
                        StockPortfolioManager.addStockToGroup(context, groupId, data.code, null, 4, "")
                    }
                }
            }

            override fun onDetailClick(data: GuideStock, position: Int) {
                if (PatchProxy.isSupport(arrayOf(data,position), this, changeQuickRedirect, false, 6981, arrayOf(GuideStock::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(data, position), this, changeQuickRedirect, false, 6981, arrayOf(GuideStock::class.java, Int::class.java), Void.TYPE)
                    return
                } else {
                    // Builds a minimal StockBrief holding only type, code and name, which is what
                    // openStockDetail receives from this list.
                    val brief = StockBrief()
                    brief.type = data.type
                    brief.code = data.code
                    brief.name = data.name
                    StockPortfolioManager.openStockDetail(brief, context)
                }
            }
        })
        portfolioNewsFilterWrapper.setListener(object : FilterCheckBoxHolder.FilterListener {
            override fun onFilterChanged(type: Int) {
                if (PatchProxy.isSupport(arrayOf(type), this, changeQuickRedirect, false, 6982, arrayOf(Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(type), this, changeQuickRedirect, false, 6982, arrayOf(Int::class.java), Void.TYPE)
                    return
                } else {
                    // Selecting the filter that is already active sends no request. A new filter
                    // resets the cursor so the response replaces the current list instead of
                    // appending to it.
                    if (newsFilterType != type) {
                        lastPubDate = 0
                        newsFilterType = type
                        presenter.loadPortfolioNews(lastPubDate, newsFilterType)
                    }
                }
            }

        })
        recommendRecyclerView.layoutManager = AntiInconsistencyLinearLayoutManager(context)
        recommendRecyclerView.adapter = recommendStockAdapter
        // The recommendation list is nested inside the news list's header, so its own nested
        // scrolling is turned off and the outer list handles scrolling.
        recommendRecyclerView.isNestedScrollingEnabled = false
        newsRecyclerView = parent.findViewById(R.id.recycler_view_news) as ExtendRecyclerView
        newsLayoutManager = AntiInconsistencyLinearLayoutManager(context)
        newsAdapter = PortfolioNewsAdapter(parent.context)
        newsRecyclerView.layoutManager = newsLayoutManager
        newsRecyclerView.adapter = newsAdapter
        newsRecyclerView.addHeaderView(headerView)
        // The footer starts with its loading indicator hidden; the scroll listener shows it just
        // before requesting the next page.
        footerView = View.inflate(context, R.layout.layout_footer_view, null) as FooterView
        footerView.hideLoading()
        newsRecyclerView.addFooterView(footerView)
        newsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (PatchProxy.isSupport(arrayOf(recyclerView,newState), this, changeQuickRedirect, false, 6983, arrayOf(RecyclerView::class.java,Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(recyclerView,newState), this, changeQuickRedirect, false, 6983, arrayOf(RecyclerView::class.java,Int::class.java), Void.TYPE)
                    return
                } else {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The flag flips on every scroll-state change, so price updates pause as soon
                    // as a drag or settle begins.
                    shouldUpdatePrices = newState == RecyclerView.SCROLL_STATE_IDLE
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Positions count the header, so the footer sits at itemCount +
                        // headerViewsCount. For example, with 1 header and 10 news items, the
                        // footer is at position 11, and the next page loads only when position 11
                        // is fully visible and the list has come to rest. An empty news list never
                        // triggers paging.
                        if (newsAdapter.itemCount > 0 && newsLayoutManager.findLastCompletelyVisibleItemPosition() >= newsAdapter.itemCount + newsRecyclerView.headerViewsCount) {
                            footerView.showLoading()
                            loadNews()
                        }
                    }
                }
            }
        })
        // The click is throttled so that rapid taps do not stack several search screens; it opens
        // search for the current portfolio id.
        flAddStock.setThrottledClickListener(block = {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 6984, arrayOf(FrameLayout::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 6984, arrayOf(FrameLayout::class.java), Void.TYPE)
                return@setThrottledClickListener
            } else {
                startActivity(SearchActivity.newIntent(parent.context, StockPortfolioManager.pid))
            }
        })
    }

    /**
     * Applies the status bar layout as soon as the content exists; onBecomeVisible applies it
     * again each time the page is shown.
     */
    override fun onContentCreated(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView,savedInstanceState), this, changeQuickRedirect, false, 6958, arrayOf(View::class.java,Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView,savedInstanceState), this, changeQuickRedirect, false, 6958, arrayOf(View::class.java,Bundle::class.java), Void.TYPE)
            return
        } else {
            setupStatusBar()
        }
    }

    /**
     * Loading here simply means the base class's loading view.
     */
    override fun showLoading() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6959, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6959, arrayOf(), Void.TYPE)
            return
        } else {
            showLoadingView()
        }
    }

    /**
     * Each time the page becomes visible, it reloads quotes, group and news and starts polling.
     * The news cursor is reset first, so the first page replaces the list.
     */
    override fun onBecomeVisible() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6960, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6960, arrayOf(), Void.TYPE)
            return
        } else {
            super.onBecomeVisible()
            setupStatusBar()
            presenter.loadIndexQuotes()
            presenter.loadPortfolioGroup()
            lastPubDate = 0
            presenter.loadPortfolioNews(lastPubDate, newsFilterType)
            presenter.startPollingRequest()
        }
    }

    /**
     * Stops the polling that onBecomeVisible started, so polling runs only while the page is
     * visible.
     */
    override fun onBecomeInvisible() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6961, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6961, arrayOf(), Void.TYPE)
            return
        } else {
            super.onBecomeInvisible()
            presenter.stopPolling()
        }
    }

    /**
     * The root layout must contain title_bar, top_guideline and recycler_view_news, which
     * findViews looks up on the parent view.
     */
    override fun getLayoutId(): Int = R.layout.fragment_stock

    /**
     * Binding happens in findViews, so this has nothing else to do.
     */
    override fun onBindViews(contentView: View) {
        if (PatchProxy.isSupport(arrayOf(contentView), this, changeQuickRedirect, false, 6962, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView), this, changeQuickRedirect, false, 6962, arrayOf(View::class.java), Void.TYPE)
            return
        }
    }

    override fun showStockBriefs(stockBriefList: ArrayList<StockBrief>) {
        if (PatchProxy.isSupport(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6963, arrayOf(ArrayList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6963, arrayOf(ArrayList::class.java), Void.TYPE)
            return
        }
        // The index list is used only when it holds at least three entries; only the first three
        // are shown. A shorter list leaves the cards as they were.
        if (stockBriefList.size >= 3) {
            indexItem1.bind(stockBriefList[0])
            indexItem2.bind(stockBriefList[1])
            indexItem3.bind(stockBriefList[2])
        }
    }

    /**
     * Only a non-empty stock list is applied. An empty response keeps the previous recommendations
     * and leaves hasRecommendData unchanged. The code argument is not read here.
     */
    override fun showGuideStocks(guideStockResponse: GuideStockResponse, code: String) {
        if (PatchProxy.isSupport(arrayOf(guideStockResponse,code), this, changeQuickRedirect, false, 6964, arrayOf(GuideStockResponse::class.java ,String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(guideStockResponse,code), this, changeQuickRedirect, false, 6964, arrayOf(GuideStockResponse::class.java ,String::class.java), Void.TYPE)
            return
        } else {
            if (!guideStockResponse.stocks.isEmpty()) {
                hasRecommendData = true
                recommendStockAdapter.setData(guideStockResponse.stocks)
            }
        }
    }

    override fun showStocks(stockBriefList: List<StockBrief>) {
        if (PatchProxy.isSupport(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6965, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6965, arrayOf(List::class.java), Void.TYPE)
            return
        } else {
            // Any portfolio response ends the pull-to-refresh spinner and removes error or loading
            // views, whether or not the list is empty.
            dismissAllAbnormalViews(false)
            getPtrLayout().refreshComplete()
            if (!stockBriefList.isEmpty()) {
                portfolioListWrapper.show()
                flAddStock.visibility = View.GONE
                recommendRecyclerView.visibility = View.GONE
                portfolioListWrapper.showStocks(stockBriefList)
                // The codes of the shown stocks are handed to the presenter in list order.
                val codes = ArrayList<String>()
                stockBriefList.forEach{codes.add(it.code)}
                presenter.setCodeList(codes)
            } else {
                // With no stocks, the news block is hidden too. The add-stock prompt appears only
                // if recommendations have not yet been loaded.
                portfolioListWrapper.clear()
                newsLayout.visibility = View.GONE
                if (!hasRecommendData) {
                    showAddStockView()
                }
            }
        }
    }

    override fun showPortfolioNews(portfolioNewsList: List<PortfolioNews>) {
        if (PatchProxy.isSupport(arrayOf(portfolioNewsList), this, changeQuickRedirect, false, 6966, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(portfolioNewsList), this, changeQuickRedirect, false, 6966, arrayOf(List::class.java), Void.TYPE)
            return
        } else {
            // An empty response means different things depending on the cursor. With cursor 0
            // there is no news at all: the no-data tip shows and the adapter is cleared; the block
            // stays visible only if the portfolio has stocks. With a non-zero cursor, the earlier
            // pages were the last ones, so the footer shows its no-more text.
            if (portfolioNewsList.isEmpty()) {
                if (lastPubDate == 0L) {
                    if (portfolioListWrapper.stockCount != 0) {
                        newsLayout.visibility = View.VISIBLE
                    }
                    tvNoDataTip.visibility = View.VISIBLE
                    footerView.hideLoading()
                    newsAdapter.setData(null)
                } else {
                    footerView.showNoMoreText()
                }
            } else {
                tvNoDataTip.visibility = View.GONE
                newsLayout.visibility = View.VISIBLE
                // The cursor decides the merge: 0 replaces the adapter data, anything else appends
                // to it.
                if (lastPubDate != 0L) {
                    newsAdapter.appendData(portfolioNewsList)
                } else {
                    newsAdapter.setData(portfolioNewsList)
                }
                // The cursor moves to the last item's pub_date. For example, if a first page ends
                // with pub_date 1700, the next loadNews sends 1700 and its result is appended.
                // This relies on the presenter returning items ordered so that the last one bounds
                // the next page.
                lastPubDate = portfolioNewsList.last().pub_date
            }
        }
    }

    override fun onNetworkUnavailable() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6967, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6967, arrayOf(), Void.TYPE)
            return
        } else {
            // Shows the error view with a retry callback. Retrying reloads the index quotes, the
            // portfolio group and the first news page, but does not check the network first as
            // reloadAll does.
            showErrorView(object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    if (PatchProxy.isSupport(arrayOf(message), this, changeQuickRedirect, false, 6987, arrayOf(Message::class.java), Boolean::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf(message), this, changeQuickRedirect, false, 6987, arrayOf(Message::class.java), Boolean::class.java) as Boolean
                    } else {
                        showLoadingView()
                        showLoading()
                        presenter.loadIndexQuotes()
                        presenter.loadPortfolioGroup()
                        lastPubDate = 0
                        presenter.loadPortfolioNews(lastPubDate, newsFilterType)
                        // Returning true marks the retry message as handled.
                        return true
                    }
                }

            })
        }
    }

    override fun showError(requestType: Int,msg:String) {
        if (PatchProxy.isSupport(arrayOf(requestType, msg), this, changeQuickRedirect, false, 6968, arrayOf(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(requestType, msg), this, changeQuickRedirect, false, 6968, arrayOf(Int::class.java, String::class.java), Void.TYPE)
            return
        } else {
            // Only request type 1 has a reaction, showing the add-stock prompt with
            // recommendations; every other type and the message text are ignored.
            when(requestType) {
                1 -> {
                    showAddStockView()
                }
            }
        }
    }

    /**
     * Requests the page after the current cursor with the active filter; it is called only from
     * the scroll listener.
     */
    private fun loadNews() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6969, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6969, arrayOf(), Void.TYPE)
            return
        } else {
            presenter.loadPortfolioNews(lastPubDate, newsFilterType)
        }
    }

    /**
     * Swaps the portfolio list for the add button and the recommendation list, then requests guide
     * stocks; showGuideStocks fills the list when they arrive.
     */
    private fun showAddStockView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6970, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6970, arrayOf(), Void.TYPE)
            return
        } else {
            portfolioListWrapper.hide()
            flAddStock.visibility = View.VISIBLE
            recommendRecyclerView.visibility = View.VISIBLE
            presenter.loadGuideStocks()
        }
    }

    /**
     * EventBus calls this on the main thread, so the view changes below are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 6971, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 6971, arrayOf(BaseState::class.java), Void.TYPE)
            return
        } else {
            super.onMessageEvent(event)
            // When the event is a StockListSource, the cached group list is shown directly and the
            // first news page is reloaded. If the cache is null, nothing happens. For the other
            // two handled event types, the group is fetched again instead.
            if (event is StockListSource) {
                val data = StockPortfolioManager.cachedGroupList
                if (data != null) {
                    lastPubDate = 0
                    // Clearing hasRecommendData before showStocks lets an empty cached list show
                    // the add-stock prompt and request recommendations again.
                    hasRecommendData = false
                    showStocks(data.getStocks().getStocks())
                    presenter.loadPortfolioNews(lastPubDate, newsFilterType)
                }
            } else if (event is PendingCallbackState) {
                hasRecommendData = false
                lastPubDate = 0
                presenter.loadPortfolioGroup()
                presenter.loadPortfolioNews(lastPubDate, newsFilterType)
            } else if (event is ErrorState) {
                hasRecommendData = false
                lastPubDate = 0
                presenter.loadPortfolioGroup()
                presenter.loadPortfolioNews(lastPubDate, newsFilterType)
            }
        }
    }

    /**
     * Lets a pull start only when the news list cannot scroll further up, which is checked on
     * newsRecyclerView rather than the frame's content view. A pull that begins reloads
     * everything.
     */
    override fun initPtrHandler() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6972, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6972, arrayOf(), Void.TYPE)
            return
        } else {
            getPtrLayout().setPtrHandler(object : PtrHandler {
                override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                    if (PatchProxy.isSupport(arrayOf(frame, content, header), this, changeQuickRedirect, false, 6985, arrayOf(PtrFrameLayout::class.java, View::class.java, View::class.java), Boolean::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf(frame, content, header), this, changeQuickRedirect, false, 6985, arrayOf(PtrFrameLayout::class.java, View::class.java, View::class.java), Boolean::class.java) as Boolean
                    } else {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, newsRecyclerView, header)
                    }

                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    if (PatchProxy.isSupport(arrayOf(frame), this, changeQuickRedirect, false, 6986, arrayOf(PtrFrameLayout::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(frame), this, changeQuickRedirect, false, 6986, arrayOf(PtrFrameLayout::class.java), Void.TYPE)
                        return
                    } else {
                        reloadAll()
                    }
                }
            })
        }
    }

    /**
     * Updates quotes in the portfolio list every time. News rows with matching codes get the same
     * prices only while the news list is idle.
     */
    override fun showRecommendedStocks(stockBriefList: List<StockBrief>) {
        if (PatchProxy.isSupport(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6973, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6973, arrayOf(List::class.java), Void.TYPE)
            return
        } else {
            portfolioListWrapper.updateStocks(stockBriefList)
            if(shouldUpdatePrices){
                updateNewsPrices(stockBriefList)
            }
        }
    }

    private fun updateNewsPrices(stockBriefList: List<StockBrief>) {
        if(PatchProxy.isSupport(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6974, arrayOf(List::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(stockBriefList), this, changeQuickRedirect, false, 6974, arrayOf(List::class.java), Void.TYPE)
            return
        }else{
            // An empty news list or empty quote list returns early, so no redraw happens.
            if(newsAdapter.datas.isEmpty() || stockBriefList.isEmpty()){
                return
            }else{
                // Each quote is compared with every news row, so the cost grows with the product
                // of the two list sizes. All news rows that share a code get the same price and
                // change rate.
                for(it in stockBriefList){
                    for (news in newsAdapter.datas){
                        if(it.code == news.code){
                            news.price_str = it.cur_price
                            news.change_rate_str = it.change_rate
                        }
                    }
                }
                // The whole adapter is redrawn once, after all rows are updated.
                newsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reloads the index quotes, the portfolio group and the first news page.
     */
    private fun reloadAll() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6975, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6975, arrayOf(), Void.TYPE)
            return
        } else {
            // Without a network, a toast is shown and the refresh is ended right away; otherwise
            // the pull-to-refresh header would stay open with no request to close it.
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                CenterToast.showToast(context, context.getString(R.string.banner_no_net_tip))
                getPtrLayout().refreshComplete()
                return
            }
            presenter.loadIndexQuotes()
            presenter.loadPortfolioGroup()
            lastPubDate = 0
            presenter.loadPortfolioNews(lastPubDate, newsFilterType)
        }
    }

    /**
     * Inside MainActivity the status bar is left untouched.
     */
    private fun setupStatusBar() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6976, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6976, arrayOf(), Void.TYPE)
            return
        } else {
            if (activity is MainActivity) {
                return
            } else {
                // The window is laid out under the status bar only above KitKat, and the guideline
                // is moved down by the status bar height so content starts below it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    topGuideline.setGuidelineBegin(StatusBarUtils.getStatusBarHeight(context))
                    // From Marshmallow on, a white bar is used. The flags are written again with
                    // the light status bar flag in place of the layout-stable flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(context, R.color.white), 0)
                        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 白底黑字
                    } else {
                        // Between KitKat and Marshmallow, dark icons are not available, so a
                        // separate background color resource is used for the bar.
                        StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(context, R.color.bg_status_bar), 0)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A static field that PatchProxy reads on every redirect check in this class. While it is
         * null, each method runs its own body.
         */
        @JvmField
        var changeQuickRedirect :ChangeQuickRedirect? = null
    }
}
