/*
 * Binds an article to a video detail screen: the author header, the media view with its cover and
 * duration, and a follow button. The constructor wires the play and back icons once and sizes the
 * poster. bind then fills the views, may call resetVideo, and stores the article that
 * updateRelation and the follow request later read and change. Follow clicks go through a
 * FollowPresenter that is created on first use; its callback updates the button and the article's
 * relation, then sends a tracking event. Tracking events are skipped for articles in edit mode.
 */
package com.ss.android.caijing.breadfinance.videodetail.wrapper

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.l
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.follow.FollowButtonWrapper
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.setOnClickListeners
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.videoshop.VideoFeedHelper
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.videoshop.mediaview.SimpleMediaView

class VideoDetailViewHolder(view: View) : ViewVisibilityController(view) {

    private val videoView: SimpleMediaView = view.findViewById(R.id.video_view)
    private val playIcon: ImageView = view.findViewById(R.id.iv_play)
    private val backIcon: ImageView = view.findViewById(R.id.iv_back)
    private val backBackground: View = view.findViewById(R.id.bg_iv_back)
    private val durationText: TextView = view.findViewById(R.id.tv_video_duration)
    private val coverLayout: ConstraintLayout = view.findViewById(R.id.fake_cover)
    private val posterImage: ImageView = view.findViewById(R.id.iv_video_poster)
    private val profileImage: ImageView = view.findViewById(R.id.news_feed_profile_image)
    private val authorText: TextView = view.findViewById(R.id.news_feed_author)
    private val publishDateText: TextView = view.findViewById(R.id.news_feed_publish_date)
    private val followText: TextView = view.findViewById(R.id.tv_follow)
    private val profileGroup: Group = view.findViewById(R.id.group_profile_info)
    /**
     * Created on the first follow click and reused for later clicks, so every request shares one
     * presenter.
     */
    private var followPresenter: FollowPresenter? = null
    /**
     * Set only by bind when the follow text is shown; updateRelation and the follow callbacks
     * reach the button through this field.
     */
    private var followButton: FollowButtonWrapper? = null
    /**
     * Null until bind runs; every reader uses safe calls, so follow handling and relation updates
     * do nothing before the first bind.
     */
    private var article: Article? = null

    /**
     * These listeners do not depend on the article, so they are set once here rather than on each
     * bind.
     */
    init {
        initClickListeners()
        VideoFeedHelper.adjustPosterHeight(
                l.a(context), videoView, coverLayout)
    }

    fun bind(article: Article) {
        authorText.text = article.source
        publishDateText.text = article.format_time
        ImageLoader2.getInstance().displayDefaultPlaceholder(
                article.pgc_media?.getLogo(),
                R.drawable.icon_empty_round_head,
                profileImage)


        // The click lambda captures this article; when pgc_media is missing, the detail screen is
        // opened with an empty uid. The view's context must be an Activity, or the cast throws.
        with(article) {

            profileGroup.setOnClickListeners {
                trackPersonClick(article)
                (context as Activity).startActivity(
                        PgcUserDetailActivity.createIntent(context, article.pgc_media?.getUid() ?: ""))
            }
        }

        article.isInVideoDetail = true
        VideoFeedHelper.bindMediaView(article, videoView, 101)
        VideoFeedHelper.bindCoverAndDuration(article, posterImage, durationText)

        // resetVideo also hides the back icon's background; when neither condition holds, the
        // video waits for a tap on the play icon.
        if (NetworkUtils.f(context)
                || VideoFeedHelper.autoPlayEnabled) {
            resetVideo()
        }

        // Stored after the media is bound; the follow request, its callbacks and updateRelation
        // all read this field.
        this.article = article

        val pgcMedia = article.pgc_media
        // The follow text is hidden when the article has no pgc_media or when the media belongs to
        // the current user.
        if (pgcMedia != null && !pgcMedia.is_self()) {
            followText.visibility = View.VISIBLE
            followText.setThrottledClickListener {
                requestFollow()
            }
            // A missing relation is passed as 0, the same value the click handler treats as "send
            // a follow request".
            followButton = FollowButtonWrapper(followText, 9009)
            followButton?.updateFollowState(article.pgc_media?.getNow_relation() ?: 0)
        } else followText.visibility = View.GONE
    }

    /**
     * Writes the new relation onto the article, then reads it back for the button; with no bound
     * article or no pgc_media, the button receives 0.
     */
    fun updateRelation(relation: Int) {
        article?.pgc_media?.setNow_relation(relation)
        followButton?.updateFollowState(article?.pgc_media?.getNow_relation() ?: 0)
    }

    private fun resetVideo() {
        videoView.g()
        backBackground.visibility = View.GONE
    }

    private fun initClickListeners() {
        playIcon.setThrottledClickListener { resetVideo() }
        backIcon.setThrottledClickListener { (context as Activity).finish() }
    }

    private fun requestFollow() {
        if (null == followPresenter) {
            followPresenter = FollowPresenter(context)
        }
        // Every outcome clears the presenter's callback and then sends the tracking event. The
        // failure paths only refresh the button and leave the stored relation unchanged.
        val callback = object : FollowPresenter.FollowCallback {

            override fun onFailed() {
                followButton?.refresh()
                followPresenter?.clearCallback()
                article?.let { trackFollowClick(it) }
            }

            // The relation is stored before tracking, so a successful click reports the new state,
            // while failures report the old one.
            override fun onSuccess(response: FollowResponse) {
                followButton?.updateFollowState(response.relation)
                article?.pgc_media?.setNow_relation(response.relation)
                followPresenter?.clearCallback()
                article?.let { trackFollowClick(it) }
            }

            override fun onException(e: Throwable) {
                followButton?.refresh()
                followPresenter?.clearCallback()
                article?.let { trackFollowClick(it) }
            }
        }
        // With no bound article, or with a relation that is null or outside 0 to 3, nothing is
        // sent and nothing is tracked.
        article?.let {
            when (it.pgc_media?.getNow_relation()) {

            //当前状态为 0 或 2 时，点击之后发送关注请求
                0, 2
                ->
                    followPresenter?.follow(it.pgc_media?.getUid(), 9006, callback)

            //当前状态为 3 或 1 时，点击之后发送取消关注请求
                3, 1 ->
                    followPresenter?.unfollow(it.pgc_media?.getUid(), 9006, callback)
                else -> {}
            }
        }
    }

    private fun trackPersonClick(article: Article) {
        // Skipped for edit-mode articles. The account id falls back to an empty string when
        // pgc_media is missing.
        if (!article.isInEditMode) {
            DeviceIdUtils.sendEvent(
                "feed_detail_person_click",
                "group_id" to article.group_id,
                "type" to article.articleType,
                "enter_from" to article.enter_from.pageName,
                "account_id" to (article.pgc_media?.getUid() ?: ""),
                "account_name" to article.source)
        }
    }

    private fun trackFollowClick(article: Article) {
        if (!article.isInEditMode) {
            // The status is derived from the relation at the moment of tracking. For example, 0 or
            // 2 gives "0", and 1 or 3 gives "1". A null or any other value also gives "1".
            val status: String = when (article.pgc_media?.getNow_relation()) {
                0, 2 -> "0"
                3, 1 -> "1"
                else -> { "1" }
            }
            DeviceIdUtils.sendEvent(
                "feed_detail_follow_click",
                "group_id" to article.group_id,
                "type" to article.articleType,
                "enter_from" to article.enter_from.pageName,
                "account_id" to (article.pgc_media?.getUid() ?: ""),
                "account_name" to article.source,
                "status" to status,
                "login_status" to if (AccountManager.from(context).isLoggedIn) "1" else "0"
            )
        }
    }

}
