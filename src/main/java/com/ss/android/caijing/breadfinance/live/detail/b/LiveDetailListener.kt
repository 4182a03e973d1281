/*
 * Callbacks a live detail view implements, on top of MessageView, to receive loaded or pushed
 * comments, room info, poll data, the result of posting a comment, and room state changes.
 */
package com.ss.android.caijing.breadfinance.live.detail.b

import com.ss.android.caijing.breadapi.response.live.LiveCommentResponse
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LivePollResponse
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult
import com.ss.android.caijing.breadfinance.base.MessageView

/**
 * 直播详情页的接口
 */

interface LiveDetailListener : MessageView {

    fun onCommentLoaded(response: LiveCommentResponse, isOlder: Boolean)
    fun onLiveInfoLoaded(info: LiveInfo)
    fun onPollLoaded(response: LivePollResponse)
    /**
     * The room id arrives as its own argument, alongside the posting result.
     */
    fun onCommentPosted(result: LivePostCommentResult, roomId: Int)
    fun onCommentReceived(response: LiveCommentResponse, appending: Boolean)
    fun onRoomStateChanged(liveId: Long, mode: Int, loaded: Boolean)

    companion object
}
