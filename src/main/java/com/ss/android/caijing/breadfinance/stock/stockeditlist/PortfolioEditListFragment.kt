/*
 * Runs the screen that edits one portfolio group. It loads the group list from
 * StockPortfolioManager's cache, or fetches it when there is no cache, turns it into a
 * StockGroupContent and draws it into the title bar, the delete footer and the edit list adapter.
 * Pin toggles, drag drops and footer updates each call StockPortfolioManager, and their successful
 * results come back through renderContent, the one method that redraws the screen. initViews
 * creates the adapter, footer and ItemTouchHelper that bindListeners wires up.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.stock.portfolio.PortfolioSourceDefault
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.stock.wrapper.StockItemTouchCallback
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.OnPanelStateListener
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.VibrationUtil
import org.greenrobot.eventbus.EventBus

class PortfolioEditListFragment : BaseLoadingFragment<MvpPresenter<*>>() {
    private lateinit var standardTitleBar: StandardTitleBar
    private lateinit var completeImageView: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var editModeFooterWrapper: StockDeleteViewHolder
    private lateinit var listAdapter: StockEditListAdapter
    private lateinit var layoutManager: AntiInconsistencyLinearLayoutManager
    /**
     * Set only in initViews and handed to the ItemTouchHelper; it needs the adapter to implement
     * OnPanelStateListener.
     */
    private var itemTouchCallback: StockItemTouchCallback? = null
    /**
     * Null until initViews runs; the long-press handler dereferences it with !!, so a drag depends
     * on initViews having run first.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Group id read from the "pid" argument in loadData, or 0 when the argument is absent; every
     * pin, unpin and move request sends it.
     */
    private var pid = 0L
    private var groupName: String? = ""
    /**
     * Nothing here reassigns this, so the footer always gets true in renderContent.
     */
    private var showCheckbox = true

    /**
     * Delegates to createPresenter, so the StockEditSimpleAdapter built there acts as this
     * fragment's presenter.
     */
    override fun createPresenterForContext(context: Context): MvpPresenter<*> {
        return createPresenter(context)
    }

    override fun getLayoutId(): Int = R.layout.activity_portfolio_list_edit

    override fun createPresenter(context: Context): StockEditSimpleAdapter {
        return StockEditSimpleAdapter(context)
    }

    override fun onViewCreated19(view: View?, savedInstanceState: Bundle?) {
    }

    override fun loadData() {
        // Arguments are read here rather than in initViews, so pid and groupName are set before
        // any response reaches renderContent.
        pid = getLongArgument("pid", 0L)
        groupName = getStringArgument("group_name")
        // Use the cached group list when present, otherwise request it
        StockPortfolioManager.cachedGroupList?.let {
            applyResponse(it)
        } ?: StockPortfolioManager.fetchGroupList(context,
            object : StockPortfolioManager.GroupListListener {
                override fun onSuccess(response: StockGroupListResponse?) {
                    response?.let {
                        applyResponse(it)
                    }
                }

                // A failed fetch only shows a toast, so nothing is rendered and the list stays
                // empty.
                override fun onFailed(e: Throwable) {
                    CenterToast.showToast(context, "获取不到自选股")
                }
            })
    }

    override fun initViews(view: View) {
        standardTitleBar = view.findViewById(R.id.stb_titlebar) as StandardTitleBar
        completeImageView = standardTitleBar.findViewById(R.id.iv_left) as ImageView
        listAdapter = StockEditListAdapter(context)
        layoutManager = AntiInconsistencyLinearLayoutManager(context)
        recyclerView = (view.findViewById(R.id.rv_content_recycler_view) as RecyclerView).apply {
            adapter = listAdapter
            // The qualified this is needed because, inside apply, the plain name would resolve to
            // the RecyclerView's own layoutManager property.
            layoutManager = this@PortfolioEditListFragment.layoutManager
        }
        val footer = view.findViewById<View>(R.id.ll_bottom_edit)
        editModeFooterWrapper = StockDeleteViewHolder(footer)
        // This runs before the listener is attached, so unchecking select-all at startup does not
        // reach CheckedChangeListener.
        editModeFooterWrapper.setSelectAllChecked(false)
        editModeFooterWrapper.setCheckChangeListener(CheckedChangeListener(editModeFooterWrapper,
            this))

        itemTouchCallback = StockItemTouchCallback(listAdapter as OnPanelStateListener)
        itemTouchHelper = ItemTouchHelper(itemTouchCallback!!).apply {
            attachToRecyclerView(recyclerView)
        }
    }

    override fun bindListeners(view: View?) {
        completeImageView.setOnClickListener { activity?.onBackPressed() }
        listAdapter.setEditStockOperatedListener(object :
            StockEditListAdapter.EditStockOperatedListener {
            override fun onSelectionChanged(selectedStockCodes: Set<String>) {
                editModeFooterWrapper.setSelectItems(selectedStockCodes)
            }

            override fun onItemLongPressed(editItemViewHolder: StockEditItemViewHolder,
                                           stockEditItem: StockEditItem) {
                // A long press starts the drag by hand and vibrates; the drop is reported back
                // later through onItemDropped.
                itemTouchHelper!!.startDrag(editItemViewHolder)
                VibrationUtil.vibrate(context)
            }

            override fun onItemPinChanged(stockEditItem: StockEditItem) {
                // The item's pinned flag picks topStock or untopStock. Only a successful top also
                // posts PortfolioSourceDefault on the default EventBus.
                if (stockEditItem.pinned) {
                    StockPortfolioManager.topStock(context, stockEditItem.stockBrief.code,
                        pid, object : StockPortfolioManager.StockOperationListener {
                            override fun onSuccess(content: StockGroupContent) {
                                renderContent(content)
                                EventBus.getDefault().post(PortfolioSourceDefault())
                            }

                            override fun onFailed(e: Throwable, fromFilter: Boolean) {
                                // Errors show a toast only when fromFilter is true; other failures
                                // are silent and the list keeps its local state.
                                if (fromFilter) {
                                    CenterToast.showToast(context, e.message)
                                }
                            }
                        })
                } else {
                    StockPortfolioManager.untopStock(context,
                        stockEditItem.stockBrief.code, pid,
                        object : StockPortfolioManager.StockOperationListener {
                            override fun onSuccess(content: StockGroupContent) {
                                renderContent(content)
                            }

                            override fun onFailed(e: Throwable, fromFilter: Boolean) {
                                if (fromFilter) {
                                    CenterToast.showToast(context, e.message)
                                }
                            }
                        })
                }
            }

            override fun onItemDropped(stockEditItem: StockEditItem, fromPosition: Int,
                                       toPosition: Int) {
                // A drag that ends where it began, say from 3 back to 3, sends no move request and
                // leaves the list as it is.
                if (fromPosition != toPosition) {
                    StockPortfolioManager.moveStock(context,
                        stockEditItem.stockBrief.code, fromPosition, toPosition, pid,
                        object : StockPortfolioManager.StockOperationListener {
                            override fun onSuccess(content: StockGroupContent) {
                                renderContent(content)
                            }

                            override fun onFailed(e: Throwable, fromFilter: Boolean) {
                                if (fromFilter) {
                                    CenterToast.showToast(context, e.message)
                                }
                            }
                        })
                }
            }
        })
        editModeFooterWrapper.setOperationListener(object :
            StockDeleteViewHolder.OperationUpdateListener {
            override fun onGroupUpdated(content: StockGroupContent) {
                renderContent(content)
            }

            // Selection is cleared after a delete. If the returned content has no stocks left, the
            // screen closes itself.
            override fun onGroupDeleted(content: StockGroupContent) {
                listAdapter.clearSelection()
                if (content.getStocks().isEmpty()) {
                    activity?.onBackPressed()
                }
            }
        })
    }

    private fun renderContent(content: StockGroupContent) {
        // Network callbacks can arrive after the fragment has left its activity; returning here
        // avoids touching views at that point.
        if (activity == null) {
            return
        }
        standardTitleBar.setTitle(groupName)
        editModeFooterWrapper.setGroupContent(content, showCheckbox)
        // Each render rebuilds the full item list from the content and then calls
        // notifyDataSetChanged, with no partial diff.
        listAdapter.setDataList(StockDataConverter.toStockEditItems(content))
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Handles the footer's select-all checkbox. It clears the selection first and then applies
     * isChecked to every item, so checking selects all and unchecking leaves an empty set, which
     * is then pushed to the footer.
     */
    private class CheckedChangeListener(private val footer: StockDeleteViewHolder,
                                        private val fragment: PortfolioEditListFragment)
        : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            fragment.listAdapter.clearSelection()
            fragment.listAdapter.selectAll(isChecked)
            footer.setSelectItems(fragment.listAdapter.getSelectedStockCodes())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Copies pid, the stock list and top_size from the response's nested stocks object into a new
     * StockGroupContent, so cached and fetched lists take the same render path as operation
     * results.
     */
    fun applyResponse(response: StockGroupListResponse) {
        val content = StockGroupContent().apply {
            setPid(response.getStocks().getPid())
            setStocks(response.getStocks().getStocks())
            setTop_size(response.getStocks().getTop_size())
        }
        renderContent(content)
    }
}
