/*
 * Feeds a RecyclerView of stock rows from a LinkedHashMap keyed by stock code, whose insertion
 * order is the row order. notifyFullDataChanged swaps in a whole new list, optionally first
 * recording each stock's price move against the brief it replaces. RecyclerView then calls
 * getItemCount and onBindViewHolder, which reads rows by position and wires click, long-click and
 * touch callbacks to the listener fields. Each method first asks PatchProxy whether a redirect is
 * registered for its numeric id and, if so, returns the dispatched result instead of running its
 * own body.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.adapter

import android.content.Context
import android.os.Message
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.bytedance.common.utility.collection.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.parseFloatOrZero
import com.ss.android.caijing.breadfinance.stock.portfolio.StockItemViewHolder
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener

/**
 * 股票盘口列表adapter
 */
class StockListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StockListView {
    /**
     * Built once from the constructor context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Stays null until setStockOperatedListener is called; while null, taps and long presses on
     * rows do nothing.
     */
    private var stockOperatedListener: StockListView.StockOperatedListener? = null
    private var touchStateListener: StockListView.TouchStateListener? = null
    private var itemBoundListener: StockListView.ItemBoundListener? = null

    /**
     * Passed unchanged to StockItemViewHolder.bind for every row.
     */
    private var displayMode = 0

    // 顺序需要和界面对应
    private val stockLinkedHashMap: LinkedHashMap<String, IndexedBrief> = LinkedHashMap()

    private val messageHandler: d = d(NoOpMessageHandler.INSTANCE)

    /**
     * Pairs a brief with its index in the list last given to notifyFullDataChanged.
     */
    class IndexedBrief(private val index: Int, val stockBrief: StockBrief)


    /**
     * Counts map entries, so data holding the same code twice yields one row, not two.
     */
    override fun getItemCount(): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7057, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 7057, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
        } else {
            return stockLinkedHashMap.size
        }
    }

    /**
     * All rows share one view type, which is why onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, changeQuickRedirect, false, 7056, arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.javaPrimitiveType), RecyclerView.ViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, changeQuickRedirect, false, 7056, arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.javaPrimitiveType), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
        } else {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val holder = StockItemViewHolder(layoutInflater.inflate(R.layout.item_stock_list, parent, false))
            return holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, changeQuickRedirect, false, 7058, arrayOf<Class<*>?>(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, changeQuickRedirect, false, 7058, arrayOf<Class<*>?>(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }

        // The size check keeps elementAt from throwing if the position is past the end of the map.
        if (holder is StockItemViewHolder && position < stockLinkedHashMap.size) {
            // elementAt walks the entries from the start, so the lookup cost grows with position;
            // row order is the map's insertion order.
            holder.bind(stockLinkedHashMap.entries.elementAt(position).value.stockBrief, displayMode)
            holder.itemView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7069, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 7069, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    } else if (position < stockLinkedHashMap.size) {
                        // The size is checked again because the map may have been replaced with a
                        // shorter list between bind and tap.
                        stockOperatedListener?.onStockClick(stockLinkedHashMap.entries.elementAt(position).value.stockBrief)
                    }
                }
            })

            holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 7070, arrayOf<Class<*>>(View::class.java), Boolean::class.javaPrimitiveType)) {
                        return (PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 7070, arrayOf<Class<*>>(View::class.java), Boolean::class.javaPrimitiveType) as Boolean)
                    } else {
                        if (position < stockLinkedHashMap.size) {
                            stockOperatedListener?.onStockLongClick(position, stockLinkedHashMap.entries.elementAt(position).value.stockBrief)
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true
                    }
                }
            })

            holder.itemView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    if (PatchProxy.isSupport(arrayOf<Any?>(view, event), this, changeQuickRedirect, false, 7071, arrayOf<Class<*>>(View::class.java, MotionEvent::class.java), Boolean::class.javaPrimitiveType)) {
                        return (PatchProxy.accessDispatch(arrayOf<Any?>(view, event), this, changeQuickRedirect, false, 7071, arrayOf<Class<*>>(View::class.java, MotionEvent::class.java), Boolean::class.javaPrimitiveType) as Boolean)
                    } else {
                        // UP and CANCEL both end a press; other actions such as MOVE report
                        // nothing.
                        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                            touchStateListener?.onTouchStateChanged(false)
                        } else if (event?.action == MotionEvent.ACTION_DOWN) {
                            touchStateListener?.onTouchStateChanged(true)
                        }

                        // Returning false leaves the event to the view, so the click and
                        // long-click listeners above still receive it.
                        return false
                    }
                }
            })
            // Reported only after all three listeners are attached to the row.
            itemBoundListener?.onItemBound(position, stockLinkedHashMap.entries.elementAt(position).value.stockBrief)
        }
    }

    fun setStockOperatedListener(listener: StockListView.StockOperatedListener) {
        if (PatchProxy.isSupport(arrayOf<Any>(listener), this, changeQuickRedirect, false, 7059, arrayOf<Class<*>>(StockListView.StockOperatedListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(listener), this, changeQuickRedirect, false, 7059, arrayOf<Class<*>>(StockListView.StockOperatedListener::class.java), Void.TYPE)
        } else {
            // Replaces any listener set earlier; only one receives callbacks.
            this.stockOperatedListener = listener
        }
    }

    override fun notifyFullDataChanged(data: List<StockBrief>, calcChange: Boolean) {
        // calcChange travels in the argument array as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(arrayOf<Any>(data, (if (calcChange) 1 else 0).toByte()), this, changeQuickRedirect, false, 7064, arrayOf<Class<*>?>(MutableList::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(data, (if (calcChange) 1 else 0).toByte()), this, changeQuickRedirect, false, 7064, arrayOf<Class<*>?>(MutableList::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)
        } else {
            // This must run before the map is cleared, because the previous prices are read from
            // it. Example: old cur_price "10.50" and new "10.80" for the same code give
            // changeWithPrevious of about 0.3; codes not already in the map keep whatever value
            // they arrived with.
            if (calcChange) {
                for (item in data) {
                    stockLinkedHashMap.get(item.code)?.let {
                        item.changeWithPrevious = item.cur_price.parseFloatOrZero() - it.stockBrief.cur_price.parseFloatOrZero()
                    }
                }
            }

            // The map is rebuilt in data order. If a code repeats, put keeps the entry at its
            // first position but stores the later brief, so codes A, B, A give two rows, A then B,
            // with A showing the third item.
            stockLinkedHashMap.clear()
            data.forEachIndexed { index, item ->
                stockLinkedHashMap.put(item.code, IndexedBrief(index, item))
            }
            // The whole list is redrawn; no per-item change is signalled.
            notifyDataSetChanged()
        }
    }

    fun getStocks(): MutableList<StockBrief> {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7067, arrayOf<Class<*>>(), MutableList::class.java)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 7067, arrayOf<Class<*>>(), MutableList::class.java) as MutableList<StockBrief>)
        } else {
            // Returns a new list in display order; adding to or removing from it leaves the
            // adapter unchanged, but it holds the same StockBrief objects.
            val stocks = mutableListOf<StockBrief>()
            for (item in stockLinkedHashMap.entries) {
                stocks.add(item.value.stockBrief)
            }
            return stocks
        }
    }

    class NoOpMessageHandler : d.a_2 {
        companion object {
            val INSTANCE = NoOpMessageHandler()
        }

        /**
         * Every message is discarded.
         */
        override fun handleMsg(msg: Message?) {}
    }

    companion object {
        /**
         * Static field handed to every PatchProxy check in this class.
         */
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
