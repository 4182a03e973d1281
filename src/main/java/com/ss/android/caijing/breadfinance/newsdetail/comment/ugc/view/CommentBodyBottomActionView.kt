/*
 * Shows the action row under a comment: overlapping round avatars of the users who liked it, a
 * like count, an empty-state text and a CommentLikeView button. The avatar container, like count
 * and digg layout start hidden, and each bindData call sets what is visible from the data it gets.
 * The setters pass click and animation listeners on to the inner views, so bindData and the
 * setters can only be called after construction has run the init block.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.DiggUser
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.uiwidgets.digg.DiggFlyView
import com.ss.android.caijing.breadfinance.utils.ImageLoaderHelper
import org.jetbrains.anko.dip

/**
 * Width and height of each avatar in dp; the inflated item's own layout size is replaced by a 28dp
 * by 28dp LayoutParams.
 */
const val REPLY_AVATAR_WIDTH_DP = 28f
/**
 * Negative left margin in dp given to the avatar at list index 0.
 */
const val REPLY_AVATAR_ALPHA_DP = 2f
/**
 * Negative left margin in dp given to every later avatar, so that each one overlaps the one before
 * it.
 */
const val REPLY_AVATAR_MARGIN_DP = 4f

class CommentBodyBottomActionView @JvmOverloads constructor(context: Context?,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 回复评论用户的头像容器
     */
    private lateinit var replyAvatarContainer : LinearLayout

    /**
     * 点赞数文字显示控件
     */
    private lateinit var likeCountView : TextView

    /**
     * 点赞列表容器布局
     */
    private lateinit var diggCountLayout: LinearLayout

    /**
     * 点赞按钮
     */
    private lateinit var likeView : CommentLikeView

    /**
     * 点赞为空文字控件
     */
    private lateinit var emptyLikeView : TextView

    /**
     * Child lookups must run after inflate, which attaches the layout to this view; the casts
     * throw if the layout's view types differ.
     */
    init {
        inflate(context, R.layout.layout_comment_bottom_action_view, this)

        orientation = LinearLayout.HORIZONTAL

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // set gravity
        gravity = Gravity.BOTTOM

        // 初始化 IView
        replyAvatarContainer = findViewById<View>(R.id.ll_reply_avatar_container) as LinearLayout
        // All three views stay hidden until bindData decides, so an unbound row shows only the
        // like button and the empty text.
        replyAvatarContainer.visibility = View.GONE

        likeCountView = findViewById<View>(R.id.tv_like_count) as TextView
        likeCountView.visibility = View.GONE

        diggCountLayout = findViewById<View>(R.id.digg_count_layout) as LinearLayout
        diggCountLayout.visibility = View.GONE

        likeView = findViewById<View>(R.id.clv_like_view) as CommentLikeView
        emptyLikeView = findViewById<View>(R.id.tv_empty_like_view) as TextView
    }


    /**
     * Rebuilds the row for one comment, so it is safe to call again when a recycled view is bound
     * to new data; digged only reaches likeView, while diggCount drives both the count text and
     * the button.
     */
    fun bindData(diggUsers: List<DiggUser>, diggCount: Int, digged: Boolean) {
        // replyAvatarContainer
        with(replyAvatarContainer) {
            // Clears the avatars from any earlier bind so they don't pile up.
            this.removeAllViews()
            if (diggUsers.isEmpty()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                val size = diggUsers.size
                for (i in 0 until size) {
                    val user = diggUsers[i]
                    // Users with an empty avatar are skipped, but the container is already
                    // VISIBLE, so a list where no user has an avatar still shows an empty
                    // container.
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        // The row is passed as parent with attachToRoot false; the item's layout
                        // size is then replaced by param when it is added.
                        val itemView = LayoutInflater.from(this@CommentBodyBottomActionView.context).inflate(R.layout.layout_comment_detail_reply_avatar, this@CommentBodyBottomActionView, false)
                        val avatarView = itemView.findViewById<View>(R.id.iv_comment_avatar) as ImageView
                        ImageLoaderHelper.getInstance().loadCircleImage(user.getAvatar(), avatarView)
                        val param = LayoutParams(this@CommentBodyBottomActionView.dip(REPLY_AVATAR_WIDTH_DP), this@CommentBodyBottomActionView.dip(REPLY_AVATAR_WIDTH_DP))
                        // The margin is picked by list index, not by how many avatars were added.
                        // For three users: 28 + (28 - 4) + (28 - 4) minus the first 2dp gives 74dp
                        // in all.
                        if (i == 0) {
                            param.leftMargin = -this@CommentBodyBottomActionView.dip(REPLY_AVATAR_ALPHA_DP)
                        } else {
                            param.leftMargin = -this@CommentBodyBottomActionView.dip(REPLY_AVATAR_MARGIN_DP)
                        }

                        // Each listener captures its own user, so tapping an avatar opens that
                        // user's detail page. The taps never reach the container's listener set in
                        // setDiggListClickListener.
                        avatarView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = PgcUserDetailActivity.createIntent(this@CommentBodyBottomActionView.context, user.getUserId())
                                this@CommentBodyBottomActionView.context.startActivity(intent)
                            }
                        })

                        addView(itemView, param)
                    }
                }
            }
        }

        // like Count
        if (diggCount > 0) {
            likeCountView.visibility = View.VISIBLE
            // CommentViewUtils formats the count text; it is shown only for a positive count, and
            // zero or a negative count gives the empty view instead.
            likeCountView.text = CommentViewUtils.formatLikeCountText(context, diggCount)
            diggCountLayout.visibility = View.VISIBLE

            emptyLikeView.visibility = View.GONE
        } else {
            likeCountView.visibility = View.GONE
            diggCountLayout.visibility = View.GONE

            emptyLikeView.visibility = View.VISIBLE
        }

        // like view
        likeView.visibility = View.VISIBLE
        // The button gets the same count and state each bind, which overwrites any toggle it
        // counted locally.
        likeView.bindLike(diggCount, digged)
    }

    fun setOnLikeClickListener(onLikeClickListener: CommentLikeView.OnLikeClickListener) {
        likeView.setOnLikeClickListener(onLikeClickListener)
    }

    /**
     * One listener serves both the count area and the avatar strip; taps on an avatar are taken by
     * that avatar's own listener.
     */
    fun setDiggListClickListener(listener: View.OnClickListener) {
        diggCountLayout.setOnClickListener(listener)
        replyAvatarContainer.setOnClickListener(listener)
    }

    /**
     * Passed straight on to likeView.
     */
    fun setOnDiggAnimationEndListener(onDiggAnimationEndListener: DiggFlyView.OnDiggAnimationEndListener) {
        likeView.setOnDiggAnimationEndListener(onDiggAnimationEndListener)
    }
}
