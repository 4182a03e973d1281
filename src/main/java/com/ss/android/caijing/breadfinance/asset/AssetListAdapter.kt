/*
 * Maps a mixed list of asset rows to four view holder kinds. getItemViewType picks a number from
 * the row's position and class, onCreateViewHolder inflates the layout for that number, and
 * bindData passes the item to the holder only when both have the expected types. Row 0 is always
 * type 0, the summary, whatever item sits there, so the summary is bound only if the list starts
 * with an Asset.
 */
package com.ss.android.caijing.breadfinance.asset

import android.content.Context
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.asset.AssetProduct
import com.ss.android.caijing.breadapi.response.home.Asset
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.asset.model.AssetLink
import com.ss.android.caijing.breadfinance.asset.model.AssetNotice
import com.ss.android.caijing.breadfinance.asset.viewholder.AssetProductViewHolder
import com.ss.android.caijing.breadfinance.asset.viewholder.AssetSummaryViewHolder
import com.ss.android.caijing.breadfinance.asset.viewholder.FundStatusViewHolder
import com.ss.android.caijing.breadfinance.asset.viewholder.LookAroundViewHolder
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.base.ItemViewHolder

class AssetListAdapter(context: Context) : BaseRecyclerAdapter<Any, ItemViewHolder>(context) {
    companion object {
        /**
         * Each method below first asks PatchProxy, using its own method number, whether a patch
         * bound through this shared field handles the call; if so, it returns the patch's result
         * instead of running its body.
         */
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * Types are 0 for the summary, 1 for AssetProduct, 2 for AssetNotice, and 3 for AssetLink or
     * any other class; for example, the list [Asset, AssetProduct, AssetLink] yields 0, 1, 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (PatchProxy.isSupport(arrayOf(position), this, redirect, false, 1762, arrayOf(Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, redirect, false, 1762, arrayOf(Int::class.java), Int::class.java) as Int
        }
        // The first row always shows the asset summary
        if (position == 0)
            return 0
        // Reached only for positions above 0; a null datas gives a null value, which falls through
        // to type 3.
        val value = datas?.get(position)
        return when (value) {
            is AssetProduct -> 1
            is AssetNotice -> 2
            is AssetLink -> 3
            else -> 3
        }
    }

    /**
     * Each check pairs a holder class with the item class it renders; a mismatch, such as an
     * AssetLink at row 0 landing in a summary holder, leaves the holder unbound.
     */
    override fun bindData(holder: ItemViewHolder, position: Int, data: Any) {
        if (PatchProxy.isSupport(arrayOf(holder, position, data), this, redirect, false, 1763, arrayOf(ItemViewHolder::class.java, Int::class.java, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position, data), this, redirect, false, 1763, arrayOf(ItemViewHolder::class.java, Int::class.java, Any::class.java), Void.TYPE)
            return
        }
        if (holder is AssetSummaryViewHolder && data is Asset)
            holder.bind(data)

        if (holder is FundStatusViewHolder && data is AssetNotice)
            holder.bind(data)

        if (holder is AssetProductViewHolder && data is AssetProduct)
            holder.bind(data)

        if (holder is LookAroundViewHolder && data is AssetLink)
            holder.bind(data)
    }

    /**
     * viewType comes from getItemViewType; each case inflates its layout with attachToRoot false,
     * so the RecyclerView can attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, redirect, false, 1764, arrayOf(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, redirect, false, 1764, arrayOf(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java) as ItemViewHolder
        }
        return when (viewType) {
            0 -> {
                val inflater = inflater.inflate(R.layout.include_home_with_asset, parent, false)
                AssetSummaryViewHolder(inflater)
            }
            1 -> {
                val inflater = inflater.inflate(R.layout.item_assets_product, parent, false)
                AssetProductViewHolder(inflater)
            }
            2 -> {
                val inflater = inflater.inflate(R.layout.item_assets_in_review, parent, false)
                FundStatusViewHolder(inflater)
            }
            3 -> {
                val inflater = inflater.inflate(R.layout.item_assets_empty, parent, false)
                LookAroundViewHolder(inflater)
            }
            else -> {
                // Any other number builds a summary holder directly on parent, without inflating a
                // layout.
                AssetSummaryViewHolder(parent)
            }
        }
    }
}
