/*
 * Drives a delete button and a select-all checkbox for a stock group. The caller passes the group
 * and the confirm flag through setGroupContent, and the current selection through setSelectItems.
 * setSelectItems then updates the button's enabled state, color and count label, and checks the
 * select-all box when every stock is selected. Tapping delete with a non-empty selection
 * optionally asks for confirmation, then sends the selected codes to
 * StockPortfolioManager.deleteStock. On success the returned group goes to both listener
 * callbacks. Only user clicks on the select-all box reach the caller's listener.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.CommonDialog
import java.util.HashSet

class StockDeleteViewHolder(itemView: View) : ViewVisibilityController(itemView) {

    private val deleteView = itemView.findViewById<View>(R.id.tv_delete) as TextView
    private val selectAllBox = itemView.findViewById<View>(R.id.cb_selected) as CheckBox
    /**
     * Stays null until setOperationListener is called, and callbacks are skipped while it is null.
     */
    private var operationListener: OperationUpdateListener? = null

    init {
        // The handler reads selectItems and deleteConfirmEnabled, which are declared below this
        // init block. That is fine because it only reads them at click time, after construction
        // has finished.
        deleteView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 当前没有可删除项
                if(selectItems.isEmpty()) {
                    return
                }
                // 是否需要删除二次确认提示
                if(deleteConfirmEnabled) {
                    var dialog = CommonDialog(getContext())
                    var msg = dialog.context.getString(R.string.delete_any_portfolio_stock, selectItems.size)
                    dialog.setTitleText(msg)
                    // Only BUTTON_POSITIVE leads to deletion; this listener ignores other buttons.
                    dialog.setClickListener(DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog?.dismiss()
                            deleteSelectedStocks(true)
                        }
                    })
                    dialog.show()
                } else {
                    deleteSelectedStocks(true)
                }
            }
        })
    }

    private var deleteConfirmEnabled: Boolean = true
    private var groupContent: StockGroupContent = StockGroupContent()

    /**
     * showHint only chooses the pid: true sends groupContent.getPid() and false sends 0. Both
     * callers pass true. For example, codes {"600000","000001"} become "600000|000001", in the
     * set's iteration order.
     */
    private fun deleteSelectedStocks(showHint: Boolean) {
        var codeStr = selectItems.joinToString("|")
        StockPortfolioManager.deleteStock(
                context = getContext(),
                pid = if (showHint) groupContent.getPid() else 0,
                code = codeStr,
                listener = object : StockPortfolioManager.StockOperationListener {
                    // Both callbacks get the same returned group, updated first and then deleted.
                    override fun onSuccess(stockGroupContent: StockGroupContent) {
                        operationListener?.onGroupUpdated(stockGroupContent)
                        operationListener?.onGroupDeleted(stockGroupContent)
                    }

                    // A toast appears only when fromInitial is true; other failures pass silently.
                    override fun onFailed(t: Throwable, fromInitial: Boolean) {
                        if(fromInitial) {
                            CenterToast.showToast(getContext(), "操作失败")
                        }
                    }
                }
        )
    }

    /**
     * Holds the set passed to setSelectItems itself, not a copy.
     */
    private var selectItems: Set<String> = HashSet<String>()

    /**
     * For example, 2 of 5 selected gives an enabled, primary-colored button labeled with 2 and an
     * unchecked box. 5 of 5 checks the box. An empty selection disables the button with a gray
     * plain label, and if the group also has 0 stocks the box is checked because 0 == 0.
     */
    fun setSelectItems(selectItems: Set<String>) {
        this.selectItems = selectItems
        if (this.selectItems.isEmpty()) {
            deleteView.isEnabled = false
            deleteView.setTextColor(getContext().resources.getColor(R.color.text_ignore))
            deleteView.text = getContext().getString(R.string.delete)
        } else {
            deleteView.isEnabled = true
            deleteView.setTextColor(getContext().resources.getColor(R.color.color_primary))
            deleteView.text = getContext().getString(R.string.portfolio_delete_num, selectItems.size)
        }
        // The caller's callback is a click listener, so this programmatic change does not reach
        // it.
        selectAllBox.isChecked = this.selectItems.size == groupContent.getStocks().size
    }

    /**
     * Call this before setSelectItems, because the select-all comparison uses this group's stock
     * count.
     */
    fun setGroupContent(groupContent: StockGroupContent, enableDeleteConfirm: Boolean) {
        this.groupContent = groupContent
        deleteConfirmEnabled = enableDeleteConfirm
    }

    fun setOperationListener(operationUpdateListener: OperationUpdateListener) {
        operationListener = operationUpdateListener
    }

    interface OperationUpdateListener {
        // 分组状态更新
        fun onGroupUpdated(content: StockGroupContent)

        // 分组被删除
        fun onGroupDeleted(content: StockGroupContent)
    }

    /**
     * Only writes when the state differs, so an unchanged box is left alone.
     */
    fun setSelectAllChecked(checked: Boolean) {
        if (selectAllBox.isChecked != checked) {
            selectAllBox.isChecked = checked
        }
    }

    /**
     * This is attached as a click listener rather than a check-change listener, so setSelectItems
     * and setSelectAllChecked do not trigger the callback.
     */
    fun setCheckChangeListener(checkChangeListener: CompoundButton.OnCheckedChangeListener) {
        selectAllBox.setOnClickListener(SelectClickListener(checkChangeListener))
    }

    /**
     * By the time onClick runs, the CheckBox has already toggled, so isChecked holds the new
     * state.
     */
    class SelectClickListener(val listener: CompoundButton.OnCheckedChangeListener) : View.OnClickListener {
        override fun onClick(v: View) {
            if(v is CheckBox) {
                listener.onCheckedChanged(v, v.isChecked)
            }
        }
    }

}
