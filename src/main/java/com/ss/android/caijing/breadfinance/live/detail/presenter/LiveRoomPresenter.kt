/*
 * Drives a live room screen through network calls and reports each result to the attached
 * LiveDetailListener. Every public method starts from the common request parameters, adds
 * room-specific keys, issues one BreadApiRequests call, registers it with addCall and checks the
 * response body's data and isApiOk before telling the view. Comment paging is the core:
 * loadOlderComments sends direction 1 and loadNewerComments sends direction 0, and both share
 * handleCommentResult, which widens bottomCursor and topCursor through updateCursors before
 * handing the page to the view. onPollTick reuses those cursors: with no bottom cursor it reloads
 * the first page with cursor 0, otherwise it asks for comments newer than bottomCursor. roomId,
 * onlyPresenter and liveState are state that callers set and onPollTick reads.
 */
package com.ss.android.caijing.breadfinance.live.detail.presenter

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.live.LiveCommentDiggResponse
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveCommentResponse
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LivePollResponse
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult
import com.ss.android.caijing.breadfinance.base.PollingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.live.detail.b.LiveDetailListener

/**
 * 直播间相关逻辑
 */
class LiveRoomPresenter(context: Context) : PollingPresenter<SimpleApiResponse<LiveInfo>, LiveDetailListener>(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Newest comment position seen so far. Only updateCursors raises it, a loadOlderComments call
     * with cursor 0 resets it, and 0 means nothing is loaded, which sends onPollTick down the
     * reload path.
     */
    var bottomCursor = 0L
        private set
    /**
     * Oldest comment position seen so far. updateCursors only lowers it or sets it from 0, and the
     * same cursor-0 call to loadOlderComments resets it.
     */
    var topCursor = 0L
        private set

    /**
     * 直播间ID
     */
    var roomId = 0L
    /**
     * 拉取评论时只拉主播评论
     */
    var onlyPresenter = true
    /**
     * 直播状态
     */
    var liveState = 1

    /**
     * Requests room info for the roomId argument, not the roomId field. Only a response with
     * non-null data and isApiOk reaches onLiveInfoLoaded.
     */
    fun fetchLiveDetail(roomId: Long) {
        // When PatchProxy.isSupport accepts this method's index, accessDispatch runs the call
        // instead and the body below is skipped. The same guard, each with its own index, opens
        // every method and callback here.
        if (PatchProxy.isSupport(arrayOf(roomId), this, changeQuickRedirect, false, 4022, arrayOf(Long::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(roomId), this, changeQuickRedirect, false, 4022, arrayOf(Long::class.javaPrimitiveType), Void.TYPE)
            return
        }

        // The common parameters are cast to a mutable map so that the room-specific keys below can
        // be put into it.
        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        params.put("room_id", roomId.toString())
        val request = BreadApiRequests.getLiveInfo(params, object : Callback<SimpleApiResponse<LiveInfo>> {
            // Each callback object carries its own patch hook, separate from the companion one,
            // which its own guards consult.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<SimpleApiResponse<LiveInfo>>, response: SsResponse<SimpleApiResponse<LiveInfo>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 4037, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 4037, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }

                // Once the presenter is no longer active, the response is dropped before its body
                // is read.
                if (!isActive) return

                val data = response.body().data
                // Both a non-null payload and isApiOk are required, so a body with data but a
                // failed API code is ignored.
                if (data != null && response.body().isApiOk) {
                    view?.onLiveInfoLoaded(data)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<LiveInfo>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 4038, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 4038, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                if (!isActive) return
            }
        })
        addCall(request)
    }

    /**
     * Fetches poll data for the given room in the same way fetchLiveDetail fetches room info,
     * delivering a valid payload to onPollLoaded.
     */
    fun onPollTick_fetchLivePoll(roomId: Long) {
        if (PatchProxy.isSupport(arrayOf(roomId), this, changeQuickRedirect, false, 4023, arrayOf(Long::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(roomId), this, changeQuickRedirect, false, 4023, arrayOf(Long::class.javaPrimitiveType), Void.TYPE)
            return
        }

        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        params.put("room_id", roomId.toString())
        val request = BreadApiRequests.getLivePoll(params, object : Callback<SimpleApiResponse<LivePollResponse>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<SimpleApiResponse<LivePollResponse>>, response: SsResponse<SimpleApiResponse<LivePollResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 4039, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 4039, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }

                if (!isActive) return

                val data = response.body().data
                if (data != null && response.body().isApiOk) {
                    view?.onPollLoaded(data)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<LivePollResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 4040, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 4040, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                if (!isActive) return
            }
        })
        addCall(request)
    }


    /**
     * Shared response handler for both comment directions. isNewer is true for loadNewerComments
     * and false for loadOlderComments, and expectedOnlyPresenter is the filter the request was
     * sent with. If onlyPresenter has changed since, the page is dropped: a presenter-only request
     * answered after a switch to all comments moves neither cursor nor view.
     */
    private fun handleCommentResult(isNewer: Boolean, response: SsResponse<SimpleApiResponse<LiveCommentResponse>>, expectedOnlyPresenter: Boolean) {
        if (PatchProxy.isSupport(arrayOf((if (isNewer) 1 else 0).toByte(), response, (if (expectedOnlyPresenter) 1 else 0).toByte()), this, changeQuickRedirect, false, 4024, arrayOf(Boolean::class.javaPrimitiveType, SsResponse::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((if (isNewer) 1 else 0).toByte(), response, (if (expectedOnlyPresenter) 1 else 0).toByte()), this, changeQuickRedirect, false, 4024, arrayOf(Boolean::class.javaPrimitiveType, SsResponse::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }

        // Without an attached view the method returns before the cursors are touched, so a page
        // that arrives while detached leaves them as they were.
        val view = view ?: return
        val data = response.body().data
        if (data != null && response.body().isApiOk && (expectedOnlyPresenter == onlyPresenter)) {
            // Cursors are updated before the view is told, and the view receives whether either
            // cursor moved.
            val cursorChanged = updateCursors(data)
            // Pages from loadNewerComments go to onCommentLoaded, and pages from loadOlderComments
            // go to onCommentReceived.
            if (isNewer) {
                view.onCommentLoaded(data, cursorChanged)
            } else {
                view.onCommentReceived(data, cursorChanged)
            }
        }
    }

    /**
     *
     * @param onlyPresenterFilter 是否只看主播
     */
    fun loadNewerComments(cursor: Long, roomId: Long, onlyPresenterFilter: Boolean = this.onlyPresenter, limit: Int = 20) {
        if (PatchProxy.isSupport(arrayOf(cursor, roomId, (if (onlyPresenterFilter) 1 else 0).toByte(), limit), this, changeQuickRedirect, false, 4025, arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(cursor, roomId, (if (onlyPresenterFilter) 1 else 0).toByte(), limit), this, changeQuickRedirect, false, 4025, arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }

        // Storing the filter first makes it the current value handleCommentResult compares
        // against, so any answer to an earlier request with a different filter is discarded.
        this.onlyPresenter = onlyPresenterFilter
        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        params.put("room_id", roomId.toString())
        params.put("cursor", cursor.toString())
        // This class sends direction 0 for newer comments and 1 from loadOlderComments.
        params.put("direction", "0")
        params.put("only_presenter", onlyPresenterFilter.toString())
        // A limit of 0 or less leaves the limit key out. onPollTick passes -1, so polling requests
        // carry no limit.
        if (limit > 0) {
            params.put("limit", limit.toString())
        }
        val request = BreadApiRequests.getLiveComments(params, object : Callback<SimpleApiResponse<LiveCommentResponse>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<SimpleApiResponse<LiveCommentResponse>>, response: SsResponse<SimpleApiResponse<LiveCommentResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 4035, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 4035, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }

                // The filter captured when the request was built travels with the response, so a
                // later change of onlyPresenter can be detected.
                handleCommentResult(true, response, onlyPresenterFilter)
            }

            override fun onFailure(call: Call<SimpleApiResponse<LiveCommentResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 4036, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 4036, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                val view = view ?: return
                // Code 101 marks a failed newer-comment load, while the older load reports 100. A
                // null exception message is sent as an empty string.
                view.showError(101, t.message ?: "")
            }
        })
        addCall(request)
    }

    /**
     * cursor 为 0 时重置上下游标
     */
    fun loadOlderComments(cursor: Long, roomId: Long, onlyPresenterFilter: Boolean = this.onlyPresenter, limit: Int = 20) {
        if (PatchProxy.isSupport(arrayOf(cursor, roomId, (if (onlyPresenterFilter) 1 else 0).toByte(), limit), this, changeQuickRedirect, false, 4026, arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(cursor, roomId, (if (onlyPresenterFilter) 1 else 0).toByte(), limit), this, changeQuickRedirect, false, 4026, arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }

        // A zero cursor starts paging over. Both cursors are cleared so that updateCursors accepts
        // the next response as it stands. Without this, after a filter switch an old bottom of 500
        // would block a new bottom of 300, since 300 is not greater than 500.
        if (cursor == 0L) {
            bottomCursor = 0L
            topCursor = 0L
        }
        this.onlyPresenter = onlyPresenterFilter
        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        params.put("room_id", roomId.toString())
        params.put("cursor", cursor.toString())
        params.put("only_presenter", onlyPresenterFilter.toString())
        // Unlike loadNewerComments, this always sends the limit, even when it is 0 or negative.
        params.put("limit", limit.toString())
        params.put("direction", "1")
        val request = BreadApiRequests.getLiveComments(params, object : Callback<SimpleApiResponse<LiveCommentResponse>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<SimpleApiResponse<LiveCommentResponse>>, response: SsResponse<SimpleApiResponse<LiveCommentResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 4033, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 4033, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }

                // Marks the page as older, so handleCommentResult routes it to onCommentReceived.
                handleCommentResult(false, response, onlyPresenterFilter)
            }

            override fun onFailure(call: Call<SimpleApiResponse<LiveCommentResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 4034, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 4034, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                val view = view ?: return
                view.showError(100, t.message ?: "")
            }
        })
        addCall(request)
    }

    /**
     * Called only from handleCommentResult, after the view, data, isApiOk and filter checks have
     * passed.
     */
    private fun updateCursors(response: LiveCommentResponse): Boolean {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 4027, arrayOf(LiveCommentResponse::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 4027, arrayOf(LiveCommentResponse::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }

        // 更新上下游标，返回是否有游标变化
        var cursorChanged = false
        // The bottom cursor only moves forward. A zero or smaller value is ignored. With bottom
        // 100 and top 50, a response of bottom 120 moves bottom to 120, whether its top cursor is
        // 60 or 50.
        if (response.bottom_cursor != 0L && response.bottom_cursor > bottomCursor && bottomCursor != response.bottom_cursor) {
            bottomCursor = response.bottom_cursor
            cursorChanged = true
        }
        // The top cursor only moves back. It is taken when the response value is non-zero and
        // either no top is known yet or it is smaller: with top 50, a response top of 40 sets it
        // to 40, while 60 leaves it at 50.
        if (response.top_cursor != 0L && (topCursor == 0L || response.top_cursor < topCursor) && topCursor != response.top_cursor) {
            topCursor = response.top_cursor
            cursorChanged = true
        }
        return cursorChanged
    }

    /**
     * 评论
     * @param isReply 是否是回复，别人的回复
     */
    fun postComment(roomId: Long, text: String, position: Int,
                    commentType: LiveCommentInfo.CommentType = LiveCommentInfo.CommentType.TEXT,
                    replyCommentId: Long? = null,
                    replyUserId: String? = null,
                    isReply: Boolean = false,
                    imagePath: String = "") {
        if (PatchProxy.isSupport(arrayOf(roomId, text, position, commentType, replyCommentId, replyUserId, (if (isReply) 1 else 0).toByte(), imagePath), this, changeQuickRedirect, false, 4028, arrayOf(Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, LiveCommentInfo.CommentType::class.java, Long::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(roomId, text, position, commentType, replyCommentId, replyUserId, (if (isReply) 1 else 0).toByte(), imagePath), this, changeQuickRedirect, false, 4028, arrayOf(Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, LiveCommentInfo.CommentType::class.java, Long::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java), Void.TYPE)
            return
        }
        // position is never sent to the server. It is only passed back with onCommentPosted, on
        // success and on transport failure alike.
        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        params.put("room_id", roomId.toString())
        // Reply ids are added only when given, but is_reply is sent every time, false by default.
        if (replyCommentId != null) {
            params.put("reply_comment_id", replyCommentId.toString())
        }
        if (replyUserId != null) {
            params.put("reply_user_id", replyUserId)
        }
        params.put("is_reply", isReply.toString())
        // comment_type carries the enum's numeric type, which is TEXT by default.
        params.put("comment_type", commentType.type.toString())
        params.put("text", text)

        // One callback serves both the plain and the image endpoint, so the view handling is the
        // same for either.
        val callback = object : Callback<SimpleApiResponse<LivePostCommentResult>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<SimpleApiResponse<LivePostCommentResult>>, response: SsResponse<SimpleApiResponse<LivePostCommentResult>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 4041, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 4041, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }

                if (!isActive) return

                val data = response.body().data
                if (data != null && response.body().isApiOk) {
                    view?.let {
                        // The server result is marked SUCCESS before the view sees it. A response
                        // that fails the data or isApiOk check reaches no view callback.
                        data.status = LiveCommentInfo.CommentStatus.SUCCESS.status
                        it.onCommentPosted(data, position)
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<LivePostCommentResult>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 4042, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 4042, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                if (!isActive) return

                view?.let {
                    // On a transport failure, an empty LivePostCommentResult marked FAILED is
                    // reported at the same position as the posted comment.
                    val data = LivePostCommentResult()
                    data.status = LiveCommentInfo.CommentStatus.FAILED.status
                    it.onCommentPosted(data, position)
                }
            }
        }

        // The default empty imagePath, or any blank one, selects the plain endpoint. Otherwise the
        // path is sent as the image parameter to the image endpoint.
        if (imagePath.isNotBlank()) {
            params.put("image", imagePath)
            val request = BreadApiRequests.postLiveCommentWithImage(params, callback)
            addCall(request)
        } else {
            val request = BreadApiRequests.postLiveComment(params, callback)
            addCall(request)
        }
    }

    /**
     * 点赞或取消点赞
     */
    fun diggComment(roomId: Long, commentId: Long, action: Int) {
        if (PatchProxy.isSupport(arrayOf(roomId, commentId, action), this, changeQuickRedirect, false, 4029, arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(roomId, commentId, action), this, changeQuickRedirect, false, 4029, arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }

        // action is sent unchanged and echoed back with commentId in onRoomStateChanged, so the
        // view can match the result to the comment it changed.
        val params = CommonRequestParams.getCommonParams(context) as MutableMap<String, String>
        params.put("room_id", roomId.toString())
        params.put("comment_id", commentId.toString())
        params.put("action", action.toString())
        val request = BreadApiRequests.getLiveCommentDigg(params, object : Callback<SimpleApiResponse<LiveCommentDiggResponse>> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<SimpleApiResponse<LiveCommentDiggResponse>>, response: SsResponse<SimpleApiResponse<LiveCommentDiggResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 4031, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 4031, arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }

                if (!isActive) return
                val data = response.body().data
                if (data != null && response.body().isApiOk) {
                    // The view receives the server's success flag. On a transport failure it
                    // receives false for the same comment and action instead.
                    view?.onRoomStateChanged(commentId, action, data.success)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<LiveCommentDiggResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 4032, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 4032, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                if (!isActive) return
                view?.onRoomStateChanged(commentId, action, false)
            }
        })
        addCall(request)
    }

    /**
     * On each tick, comments are pulled from the cursors. With bottomCursor 0 it loads the first
     * page through loadOlderComments with cursor 0, which also clears both cursors. Once
     * bottomCursor is, say, 1200, it asks for comments newer than 1200 with no limit key. Either
     * way it uses the roomId and onlyPresenter fields as they are set.
     */
    override fun onPollTick() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4030, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4030, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // 直播状态为 3 时不拉取评论
        if (liveState == 3) return

        // Only a positive bottom cursor leads to the newer-comment request; 0, and any negative
        // value, takes the reload path.
        if (bottomCursor > 0L) {
            loadNewerComments(bottomCursor, roomId, onlyPresenter, -1)
        } else {
            loadOlderComments(0, roomId, onlyPresenter)
        }
    }
}
