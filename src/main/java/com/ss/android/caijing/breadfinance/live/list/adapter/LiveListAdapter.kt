/*
 * Turns a list of LiveInfo items into RecyclerView rows. Each row inflates the live room item
 * layout into a LiveRoomViewHolder. Binding hands the item and its position to that holder, which
 * fills a LiveRoomCardView. Both of the adapter's own methods open with a PatchProxy guard that
 * can divert the call and return early.
 */
package com.ss.android.caijing.breadfinance.live.list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter

class LiveListAdapter(private val context: Context) :
        BaseRecyclerAdapter<LiveInfo, LiveRoomViewHolder>(context, enableAnimation = true) {

    /**
     * Returns the RecyclerView.ViewHolder type the framework asks for, while delegating to
     * createHolder to build the concrete LiveRoomViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun createHolder(parent: ViewGroup, viewType: Int): LiveRoomViewHolder {
        if (PatchProxy.isSupport(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 4097, arrayOf(ViewGroup::class.java, Integer.TYPE), LiveRoomViewHolder::class.java)) {
            val result = PatchProxy.accessDispatch(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 4097, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), LiveRoomViewHolder::class.java)
            return result as LiveRoomViewHolder
        }
        // attachToRoot is false, so the parent only supplies layout params; RecyclerView adds the
        // view itself, and attaching here would add it twice.
        val view = inflater.inflate(R.layout.item_live_chat_room, parent, false)
        return LiveRoomViewHolder(view)
    }

    override fun bindData(holder: LiveRoomViewHolder, position: Int, data: LiveInfo) {
        if (PatchProxy.isSupport(arrayOf<Any?>(holder, position, data), this, changeQuickRedirect, false, 4098, arrayOf(LiveRoomViewHolder::class.java, Integer.TYPE, LiveInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(holder, position, data), this, changeQuickRedirect, false, 4098, arrayOf<Class<*>>(LiveRoomViewHolder::class.java, Integer.TYPE, LiveInfo::class.java), Void.TYPE)
            return
        }
        // Only data and position are passed on, so the card binds with its list defaults: not in
        // an article, an empty group id and "{}" feed info.
        holder.bind(data, position)
    }
}
