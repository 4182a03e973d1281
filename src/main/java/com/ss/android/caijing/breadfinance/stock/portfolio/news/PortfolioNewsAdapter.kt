/*
 * Recycler adapter that shows PortfolioNews items. It inflates item_portfolio_news into a
 * PortfolioNewsViewHolder and hands each item and its position to that holder to draw. List
 * handling comes from BaseRecyclerAdapter, which is created here with enableAnimation set.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.news

import android.content.Context
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter

class PortfolioNewsAdapter(private val context: Context) : BaseRecyclerAdapter<PortfolioNews, PortfolioNewsViewHolder>(context, enableAnimation = true) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortfolioNewsViewHolder {
        // When PatchProxy reports a replacement for this call, its result is returned and the
        // inflation below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 7200, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), PortfolioNewsViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 7200, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), PortfolioNewsViewHolder::class.java) as PortfolioNewsViewHolder
        }
        // attachToRoot is false because the RecyclerView adds the item view to parent itself.
        val itemView = inflater.inflate(R.layout.item_portfolio_news, parent, false)
        return PortfolioNewsViewHolder(itemView)
    }

    override fun bindData(holder: PortfolioNewsViewHolder, position: Int, data: PortfolioNews) {
        if (PatchProxy.isSupport(arrayOf<Any>(holder, Integer.valueOf(position), data), this, changeQuickRedirect, false, 7201, arrayOf<Class<*>>(PortfolioNewsViewHolder::class.java, Integer.TYPE, PortfolioNews::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(holder, Integer.valueOf(position), data), this, changeQuickRedirect, false, 7201, arrayOf<Class<*>>(PortfolioNewsViewHolder::class.java, Integer.TYPE, PortfolioNews::class.java), Void.TYPE)
            return
        }
        // Drawing is left entirely to the holder, which receives the position alongside the data.
        holder.bindData(data, position)
    }

}
