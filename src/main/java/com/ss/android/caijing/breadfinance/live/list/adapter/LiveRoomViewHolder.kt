/*
 * Wraps one live room row. A LiveRoomCardView is built over the item view when the holder is
 * created, and bind forwards the item and its position to it behind a PatchProxy guard.
 */
package com.ss.android.caijing.breadfinance.live.list.adapter

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.base.ItemViewHolder

class LiveRoomViewHolder(view: View) : ItemViewHolder(view) {
    private val card: LiveRoomCardView = LiveRoomCardView(view)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun bind(info: LiveInfo, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(info, position), this, changeQuickRedirect, false, 4099, arrayOf(LiveInfo::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(info, position), this, changeQuickRedirect, false, 4099, arrayOf<Class<*>>(LiveInfo::class.java, Integer.TYPE), Void.TYPE);
            return;
        };
        // The card's other parameters stay at their defaults, so rows bind as list cards, not
        // article cards.
        card.bind(info, position);
    }
}
