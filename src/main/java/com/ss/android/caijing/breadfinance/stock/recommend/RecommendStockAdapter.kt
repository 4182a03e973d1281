/*
 * Shows recommended GuideStock rows in a RecyclerView and reports taps to one
 * OnStockOperationListener. bindData fills each holder, installs throttled listeners for adding
 * the stock and opening its details, and shows the divider on every row but the last. handleMsg,
 * reached through the WeakHandler, removes a stock by code and tells the RecyclerView which rows
 * moved, so datas and the notify calls must stay in step.
 */
package com.ss.android.caijing.breadfinance.stock.recommend

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup

import com.bytedance.common.utility.collection.WeakHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.stockguide.GuideStock
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener

public class RecommendStockAdapter(context: Context) : BaseRecyclerAdapter<GuideStock, RecommendStockViewHolder>(context) , WeakHandler.IHandler {


    /**
     * This is null until setOnStockOperationListener is called, and the safe calls drop any tap
     * made before that.
     */
    private var operationListener: OnStockOperationListener? = null
    private val context: Context = context

    /**
     * Built with this adapter as its IHandler, so the messages it delivers reach handleMsg.
     */
    private val messageHandler: WeakHandler = WeakHandler(this)


    override fun bindData(holder: RecommendStockViewHolder, position: Int, data: GuideStock) {
        if (PatchProxy.isSupport(arrayOf(holder, position, data), this, changeQuickRedirect, false, 7274, arrayOf(RecommendStockViewHolder::class.java, Int::class.javaPrimitiveType, GuideStock::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position, data), this, changeQuickRedirect, false, 7274, arrayOf(RecommendStockViewHolder::class.java, Int::class.javaPrimitiveType, GuideStock::class.java), Void.TYPE);
            return;
        }

        holder.bind(data)
        // Listeners are set again on every bind, replacing those of the previous item on a
        // recycled holder. data and position are captured as of this bind.
        holder.addStockView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 7279, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 7279, arrayOf<Class<*>>(View::class.java), Void.TYPE);
                    return;
                }


                operationListener?.onAddClick(data, position)
            }
        })
        // Both the change area and the stock info area report onDetailClick, so the listener
        // cannot tell the two taps apart.
        holder.changeLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {

                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 7280, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 7280, arrayOf<Class<*>>(View::class.java), Void.TYPE);
                    return;
                }
                operationListener?.onDetailClick(data, position);
            }
        })
        holder.stockInfoLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {

                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 7281, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 7281, arrayOf<Class<*>>(View::class.java), Void.TYPE);
                    return;
                }
                operationListener?.onDetailClick(data, position)
            }
        })

        // Only the final row hides its divider. For example, with 3 items positions 0 and 1 show
        // it and position 2 hides it.
        if (position == this.datas.size - 1) {
            holder.hideDivider()
        } else {
            holder.showDivider()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendStockViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, changeQuickRedirect, false, 7275, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), RecommendStockViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, changeQuickRedirect, false, 7275, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), RecommendStockViewHolder::class.java) as RecommendStockViewHolder;
        }

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return RecommendStockViewHolder(inflater.inflate(R.layout.item_recommend_stock, parent, false));
    }



    public fun setOnStockOperationListener(onStockOperation: OnStockOperationListener) {
        if (PatchProxy.isSupport(arrayOf(onStockOperation), this, changeQuickRedirect, false, 7277, arrayOf(OnStockOperationListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onStockOperation), this, changeQuickRedirect, false, 7277, arrayOf(OnStockOperationListener::class.java), Void.TYPE);
            return;
        }
        this.operationListener = onStockOperation;
    }


    override fun handleMsg(msg: Message?) {

        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 7278, arrayOf(Message::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 7278, arrayOf(Message::class.java), Void.TYPE);
            return;
        }

        // Only message 10 carrying a String code is handled. Any other message, or a code not in
        // datas, leaves the list unchanged.
        if (msg != null && msg.what == 10) {
            var index: Int = -1
            if (msg.obj is String) {
                val sCode = msg.obj as String
                // The loop does not stop at a match, so with duplicate codes the last matching
                // index is removed.
                datas.forEachIndexed { i, guideStock ->
                    if (guideStock.code == sCode) {
                        index = i
                    }
                }
            }
            if (index >= 0) {
                datas.removeAt(index)
                notifyItemRemoved(index)
                // Rows after the removed one are rebound so their captured positions and divider
                // state fit their new places. With codes [A, B, C] and sCode B, index is 1, C
                // drops to position 1, and the range is (1, 1).
                notifyItemRangeChanged(index, datas.size - index)
            }
        }
    }


    /**
     * Each callback receives the tapped stock and the position it had when its row was last bound.
     */
    interface OnStockOperationListener {
        fun onAddClick(stock: GuideStock, position: Int)

        fun onDetailClick(stock: GuideStock, position: Int)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
