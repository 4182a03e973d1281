/*
 * Reacts to the presenter-only switch of a live room: it sets both status wrappers to the new
 * state, marks the fragment as resetting, asks the presenter to load older comments starting from
 * 0 for the room with the switch value passed along, and logs the change with the room id, title
 * and a 1 or 0 status.
 */
package com.ss.android.caijing.breadfinance.live.detail.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.live.detail.wrapper.RoomStatusViewHolder
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class PresenterSwitchListener(private val info: LiveInfo,
                              private val fragment: LiveDetailFragment) : RoomStatusViewHolder.PresenterOperator {

    override fun onSwitchChanged(check: Boolean) {
        // PatchProxy receives the flag as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(arrayOf<Any>((if (check) 1 else 0).toByte()), this, changeQuickRedirect, false, 3998, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (check) 1 else 0).toByte()), this, changeQuickRedirect, false, 3998, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        fragment.liveStatusWrapperInRecyclerView.setSwitchChecked(check)
        fragment.liveStatusWrapperInFragment.setSwitchChecked(check)

        // Set before the reload is requested, so the flag is already true when loading starts.
        fragment.resetting = true
        fragment.presenter.loadOlderComments(0, info.room_id, check)

        DeviceIdUtils.sendEvent("live_room_presenter_only_switch",
                "room_id" to info.room_id.toString(),
                "name" to info.title, "status" to if (check) "1" else "0")

    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
