package com.ss.android.caijing.breadfinance.profile.favorite

import com.ss.android.caijing.breadfinance.event.BaseState

/**
 * A live room was collected or uncollected: the room, its new state and its new collect count.
 */
class FavoriteStatusEvent(
        val roomId: Long,
        val isCollect: Boolean,
        val collectCount: Int
) : BaseState()
