/*
 * Turns a list of AssetCard into one home-feed row, in three steps driven by the caller:
 * getViewType reports the row type, createViewHolder inflates the view and wraps it, and
 * bindViewHolder hands the list to that holder. Every method first asks PatchProxy whether
 * patchRedirect holds a replacement, and if so returns its result instead of running the body.
 */
package com.ss.android.caijing.breadfinance.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.AssetCardViewHolder

/**
 * Home feed item holding a list of AssetCard. Its holder comes from item_home_asset_card and binds
 * through AssetCardViewHolder.
 */
class HomeAssetCardItem(content: List<AssetCard>) : BaseItem<List<AssetCard>>(content) {

    /**
     * ASSETS_CARD must stay the type of the holders made below, because bindViewHolder casts to
     * AssetCardViewHolder without a check.
     */
    override fun getViewType(): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 3662, arrayOf<Class<*>>(), Integer.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 3662, arrayOf<Class<*>>(), Integer.TYPE) as Int)
        }
        return Article.ViewType.ASSETS_CARD.type
    }

    override fun createViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {

        if (PatchProxy.isSupport(arrayOf<Any>(parent, position), this, patchRedirect, false, 3663,
                arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, position), this, patchRedirect, false, 3663,
                arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java) as ItemViewHolder
        }
        // attachToRoot is false: parent only supplies layout parameters, and the view goes back
        // unattached inside the holder.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_asset_card, parent, false)

        val holder = AssetCardViewHolder(itemView)
        return holder
    }

    override fun bindViewHolder(holder: ItemViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3664, arrayOf<Class<*>>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3664, arrayOf<Class<*>>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)
            return
        }
        // The base binding runs first and still runs when mData is null; only the
        // AssetCardViewHolder call, which also gets position, is skipped.
        super.bindViewHolder(holder, position)
        if (mData == null) {
            return
        }
        (holder as AssetCardViewHolder).bind(mData, position)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
