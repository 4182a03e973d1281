/*
 * Backs a RecyclerView for editing a stock list, where position 0 is a header row and each later
 * position maps to dataList index position minus one. Tapping a row or its checkbox updates
 * selectedStockCodes and reports the whole set to the listener. The top icon moves an item between
 * the pinned block at the front of dataList and the rest. Drag callbacks from OnPanelStateListener
 * reorder items within a single block; onSlideStart records where a drag began so that onSlideEnd
 * can report both indexes.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.OnPanelStateListener
import com.ss.android.caijing.breadfinance.utils.VibrationUtil

class StockEditListAdapter(private val context: Context) : RecyclerView.Adapter<StockEditViewHolder>(), OnPanelStateListener {

    private var editStockOperatedListener: EditStockOperatedListener? = null
    private var dataList = ArrayList<StockEditItem>()
    /**
     * Holds the codes of checked stocks and outlives setDataList calls; getSelectedStockCodes
     * hands out this same live set.
     */
    private val selectedStockCodes = hashSetOf<String>()
    /**
     * The dataList index where the current drag began, set by onSlideStart.
     */
    private var dragPosition = 0
    private var headerHolder: EmptyStockViewHolder? = null

    fun getSelectedStockCodes(): HashSet<String> = selectedStockCodes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockEditViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_stock_list_header_edit, parent, false)
            headerHolder = EmptyStockViewHolder(view)
            headerHolder!!
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_edit_stock_list, parent, false)
            StockEditItemViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else 1
    }

    override fun onBindViewHolder(holder: StockEditViewHolder, position: Int) {
        if (holder is StockEditItemViewHolder) {
            // Skips the header row, so adapter position 3 reads dataList[2].
            val itemPosition = position - 1
            if (itemPosition < dataList.size) {
                val dataItem = dataList[itemPosition]
                holder.bind(dataItem)
                holder.getDragIcon().setOnLongClickListener {
                    editStockOperatedListener?.onItemLongPressed(holder, dataList[itemPosition])
                    // Returning false leaves the long click unconsumed.
                    false
                }
                holder.itemView?.setOnClickListener {
                    // A row tap flips the checkbox first, so toggleChecked reads the new state.
                    holder.getCheckBox().isChecked = !holder.getCheckBox().isChecked
                    toggleChecked(holder, dataList[itemPosition])
                }
                holder.getCheckBox().setOnClickListener {
                    toggleChecked(holder, dataList[itemPosition])
                }
                holder.getTopIcon().setThrottledClickListener {
                    toggleTop(holder, dataList[itemPosition])
                }
            }
        } else if (holder is EmptyStockViewHolder) {

        }
    }


    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun onOffsetChange(fromPosition: Int, toPosition: Int) {
        val oldData = fromPosition - 1
        val newData = toPosition - 1
        val oldItem = dataList[oldData]
        //如果是top区域的拖拽
        val pin = countPinned()
        //如果是top区域进入unpinned区域的情况下，不允许该动作
        if ((oldData < pin && newData < pin && newData >= 0) || (oldData >= pin && newData >= pin)) {
            // This runs only when the move stays inside one block. With 2 pinned items, index 1 to
            // 0 moves, while 1 to 3 and 3 to 1 are ignored. newData must be at least 0, so the
            // header cannot be a target.
            VibrationUtil.vibrate(context)
            dataList.removeAt(oldData)
            dataList.add(newData, oldItem)
            // Adds back the header offset that was subtracted above.
            notifyItemMoved(oldData + 1, newData + 1)
        }
    }

    override fun onSlideStart(position: Int) {
        // Stores a dataList index, not an adapter position.
        dragPosition = position - 1
    }

    override fun onSlideEnd(position: Int) {
        // Only positions 1..size are real rows; the header or an out-of-range position reports
        // nothing.
        if (position in 1..dataList.size) {
            val data = dataList[position - 1]
            editStockOperatedListener?.onItemDropped(data, dragPosition, position - 1)
        }
    }

    override fun onStateChange(state: Int) {

    }

    fun setDataList(list: ArrayList<StockEditItem>) {
        list.forEach {
            // Pre-marks items whose code is still selected, so checkbox state survives a reload.
            it.checked = selectedStockCodes.contains(it.stockBrief.code)
        }
        dataList = list
    }

    fun setEditStockOperatedListener(editStockOperatedListener: EditStockOperatedListener) {
        this.editStockOperatedListener = editStockOperatedListener
    }


    /**
     * Copies the checkbox state into the item and the shared code set, then reports the whole set.
     */
    private fun toggleChecked(holder: StockEditItemViewHolder, item: StockEditItem) {
        val isChecked = holder.getCheckBox().isChecked
        item.checked = isChecked
        if (isChecked) {
            selectedStockCodes.add(item.stockBrief.code)
        } else {
            selectedStockCodes.remove(item.stockBrief.code)
        }
        editStockOperatedListener?.onSelectionChanged(selectedStockCodes)
    }

    private fun toggleTop(holder: StockEditItemViewHolder, item: StockEditItem) {
        // Removing the item first keeps it out of countPinned. If 3 items are pinned and one is
        // unpinned, 2 remain, so it returns at index 2; a newly pinned item goes to index 0.
        dataList.remove(item)
        if (item.pinned) {
            item.pinned = false
            val position = countPinned()
            dataList.add(position, item)
        } else {
            item.pinned = true
            dataList.add(0, item)
        }

        editStockOperatedListener?.onItemPinChanged(item)
    }

    fun countPinned(): Int {
        return dataList.count {
            it.pinned
        }
    }

    /**
     * Empties the code set and reports it; the items' checked flags stay as they are.
     */
    fun clearSelection() {
        selectedStockCodes.clear()
        editStockOperatedListener?.onSelectionChanged(selectedStockCodes)
    }

    fun selectAll(selected: Boolean) {
        // Rebuilds the set from scratch, so it ends empty when selected is false and holds every
        // code when it is true.
        selectedStockCodes.clear()
        dataList.forEach {
            it.checked = selected
            if (selected) selectedStockCodes.add(it.stockBrief.code)
        }
        notifyDataSetChanged()
    }

    interface EditStockOperatedListener {
        fun onSelectionChanged(selectedCodes: Set<String>)
        fun onItemPinChanged(editStockItem: StockEditItem)
        fun onItemDropped(editStockItem: StockEditItem, oldPosition: Int, newPosition: Int)
        fun onItemLongPressed(viewHolder: StockEditItemViewHolder, editStockItem: StockEditItem)
    }
}
