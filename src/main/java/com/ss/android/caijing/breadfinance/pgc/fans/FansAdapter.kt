/*
 * Builds the rows of a fans list: each row view is inflated from item_fans and wrapped in a
 * FansViewHolder, and binding hands each PgcUserDetailResponse item to holder.bind. The data list
 * given to BaseRecyclerAdapter starts as an empty arrayListOf().
 */
package com.ss.android.caijing.breadfinance.pgc.fans

import android.content.Context
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter

/**
 * The constructor's viewType, uid and name are passed unchanged to every holder, so all rows are
 * built alike whatever viewType RecyclerView hands to onCreateViewHolder.
 */
class FansAdapter(private val context: Context, private val viewType: Int, private val uid: String, private val name: String) : BaseRecyclerAdapter<PgcUserDetailResponse, FansViewHolder>(context, arrayListOf(), true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansViewHolder {
        // When PatchProxy reports support for this method, the patched result is returned and the
        // normal body below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 5866, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), FansViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 5866, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), FansViewHolder::class.java) as FansViewHolder
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        return FansViewHolder(inflater.inflate(R.layout.item_fans, parent, false), this.viewType, uid, name)
    }

    override fun bindData(holder: FansViewHolder, position: Int, item: PgcUserDetailResponse) {
        if (PatchProxy.isSupport(arrayOf<Any>(holder, position, item), this, changeQuickRedirect, false, 5867, arrayOf<Class<*>>(FansViewHolder::class.java, Int::class.java, PgcUserDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(holder, position, item), this, changeQuickRedirect, false, 5867, arrayOf<Class<*>>(FansViewHolder::class.java, Int::class.java, PgcUserDetailResponse::class.java), Void.TYPE)
            return
        }
        holder.bind(item)
    }

    companion object {

        /**
         * Patch hook read by every PatchProxy check in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
