/*
 * Hosts a video detail screen. createIntent packs the video id, group id, article and a
 * jump-to-comment flag into extras. onCreate shows a VideoDetailFragment, looks up the
 * VideoContext kept for this activity and passes it a VideoPlayReporter through a. onDestroy
 * passes the same reporter field to that context's b, so both calls see one instance.
 */
package com.ss.android.caijing.breadfinance.videodetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.videodetail.fragment.VideoDetailFragment
import com.ss.android.caijing.breadfinance.videoshop.VideoPlayReporter
import com.ss.android.videoshop.context.VideoContext

/**
 * Activity to show video detail
 */
class VideoDetailActivity: SingleFragmentActivity() {
    private var videoContext: VideoContext? = null

    private var playerListener: VideoPlayReporter? = null

    companion object {
        fun createIntent(context: Context, vid:String, groupId: String, article: Article, jumpToComment: Boolean = false): Intent {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("VIDEO_ID", vid)
            intent.putExtra("GROUP_ID", groupId)
            intent.putExtra("article", article)
            intent.putExtra("param_jump_to_comment", jumpToComment)
            return intent
        }
    }

    override fun onInitData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(VideoDetailFragment())
        videoContext = VideoContext.Keeper.KEEPER.getVideoContext(this)
        // The reporter is reused if already set, so the object given to a here is the one later
        // given to b in onDestroy.
        if (playerListener == null) {
            playerListener = VideoPlayReporter()
        }
        videoContext?.a(playerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoContext?.b(playerListener)
    }
}
