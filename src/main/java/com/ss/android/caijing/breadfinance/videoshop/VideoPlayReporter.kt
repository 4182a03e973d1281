/*
 * Turns player callbacks into analytics events sent through DeviceIdUtils.sendEvent, reading the
 * Article that was stored as the PlayEntity's business model. The Article's isInVideoDetail flag
 * chooses between detail and feed event names or position values, and enter_from.pageName is
 * attached to every event. Play and pause share event names and differ only by a status of 1 or 0,
 * and pause clears isReplayVideo so the next play is reported again. Every callback first offers
 * its call to PatchProxy and returns early when it is dispatched there.
 */
package com.ss.android.caijing.breadfinance.videoshop

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.videoshop.api.VideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

/**
 * Extends the listener adapter and overrides only the five callbacks below.
 */
class VideoPlayReporter : VideoPlayListener.Adapter() {
    override fun onRenderStart(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8889, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8889, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)
            return
        }
        // Sends video_play once rendering starts; a null PlayEntity sends nothing.
        playEntity?.let {
            val info = it.getBusinessModel() as Article
            DeviceIdUtils.sendEvent("video_play",
                    Pair("group_id", info.group_id), Pair("log_pb", info.log_pb),
                    Pair("enter_from", info.enter_from.pageName),
                    Pair("item_id", info.item_id),
                    Pair("position", if (info.isInVideoDetail) "detail" else "list"))
        }
    }

    override fun onVideoPlay(stateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8890, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8890, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)
            return
        }
        playEntity?.let {
            val info = it.getBusinessModel() as Article
            val pageName = info.enter_from.pageName
            // While isReplayVideo is set, plays are not reported; onVideoPause resets the flag to
            // false.
            if (!info.isReplayVideo) {
                if (info.isInVideoDetail) {
                    DeviceIdUtils.sendEvent("feed_detail_video_play_click",
                            Pair("group_id", info.group_id), Pair("type", "视频"),
                            Pair("enter_from", pageName), Pair("status", "1"))
                } else if (info.positionInRV != -1) {
                    DeviceIdUtils.sendEvent("main_feed_play_click", Pair("group_id", info.group_id),
                            Pair("position", info.positionInRV.toString()), Pair("enter_from", pageName), Pair("status", "1"))
                }
            }
        }

    }

    override fun onVideoPause(stateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8891, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8891, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)
            return
        }
        playEntity?.let {
            val info = it.getBusinessModel() as Article
            val pageName = info.enter_from.pageName
            // Cleared before reporting, so whichever branch runs, the following onVideoPlay is
            // counted.
            info.isReplayVideo = false
            if (info.isInVideoDetail) {
                DeviceIdUtils.sendEvent("feed_detail_video_play_click",
                        Pair("group_id", info.group_id), Pair("type", "视频"),
                        Pair("enter_from", pageName), Pair("status", "0"))
            } else {
                // The feed pause event carries type instead of the position that the feed play
                // event sends.
                DeviceIdUtils.sendEvent("main_feed_play_click", Pair("group_id", info.group_id),
                        Pair("type", "视频"), Pair("enter_from", pageName), Pair("status", "0"))
            }
        }
    }

    override fun onVideoCompleted(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8892, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(stateInquirer, playEntity), this, changeQuickRedirect, false, 8892, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java), Void.TYPE)
            return
        }
        // Unlike the other callbacks, this one checks the model type first and sends nothing when
        // it is not an Article.
        if (playEntity != null && playEntity.getBusinessModel() is Article) {
            val info = playEntity.getBusinessModel() as Article
            val pageName = info.enter_from.pageName
            val position = if (info.isInVideoDetail) "detail" else "list"
            // Percent adds 0.5 and truncates, rounding to the nearest whole percent for
            // non-negative values; watched 2995 of total 4000 gives 74.875 + 0.5 = 75.375, sent as
            // "75".
            DeviceIdUtils.sendEvent("video_over",
                    Pair("group_id", info.group_id), Pair("item_id", info.item_id),
                    Pair("enter_from", pageName),
                    Pair("duration", stateInquirer?.watchedDuration().toString()),
                    Pair("percent", stateInquirer?.let { (it.watchedDuration().toFloat() / it.totalDuration() * 100 + 0.5F).toInt() }.toString()),
                    Pair("position", position),
                    Pair("log_pb", info.log_pb))
        }
    }

    override fun onVideoSeekComplete(stateInquirer: VideoStateInquirer?, playEntity: PlayEntity?, seekTime: Long) {
        if (PatchProxy.isSupport(arrayOf<Any?>(stateInquirer, playEntity, seekTime), this, changeQuickRedirect, false, 8893, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(stateInquirer, playEntity, seekTime), this, changeQuickRedirect, false, 8893, arrayOf(VideoStateInquirer::class.java, PlayEntity::class.java, java.lang.Long.TYPE), Void.TYPE)
            return
        }
        playEntity?.let {
            val info = it.getBusinessModel() as Article
            val pageName = info.enter_from.pageName
            // The method value comes from the Article's seekType, not from the seekTime argument.
            if (info.isInVideoDetail) {
                DeviceIdUtils.sendEvent("feed_detail_video_bar_switch",
                        Pair("group_id", info.group_id), Pair("type", "视频"),
                        Pair("enter_from", pageName), Pair("method", info.seekType.type.toString()))
            } else {
                DeviceIdUtils.sendEvent("main_feed_video_bar_switch",
                        Pair("group_id", info.group_id), Pair("type", "视频"),
                        Pair("enter_from", pageName), Pair("method", info.seekType.type.toString()))
            }
        }
    }

    /**
     * Shared by every instance; each callback passes it to PatchProxy.isSupport before running its
     * own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
