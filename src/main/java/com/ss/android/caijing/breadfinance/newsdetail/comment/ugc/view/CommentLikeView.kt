/*
 * Like button for a comment that keeps its own like count and liked state and updates them on tap.
 * bindLike sets the starting state; a tap needs a logged-in user, flips the state, changes the
 * count by one, redraws the text and calls the OnLikeClickListener with the new values. Before
 * that, the touch path posts the button's window position on an EventBus and hands the event to a
 * shared multi-digg animator, created on first touch, whose return value is passed back up.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.article.base.ui.multidigg.MultiDiggAnimators
import com.ss.android.article.base.ui.multidigg.MultiDiggView
import com.ss.android.article.base.ui.multidigg.ThrottledClickListener
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.newsdetail.event.ScreenPositionEvent
import com.ss.android.caijing.breadfinance.uiwidgets.digg.DiggFlyView
import com.ss.android.caijing.breadfinance.uiwidgets.digg.DiggLayout
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.dip

class CommentLikeView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Touch target; the listener that toggles likes is attached here, not to the view itself.
     */
    private lateinit var outerLayout : View
    /**
     * Draws the icon and text; its selected state shows the orange, liked look.
     */
    private lateinit var diggLayout : DiggLayout

    /**
     * 评论点赞的数量
     */
    private var likeCount : Int = 0

    /**
     * 用户是否对评论点赞过
     */
    private var digged : Boolean = false

    /**
     * Stays null until the first touch, then reused for every later touch.
     */
    private var multiDiggAnimator: MultiDiggView? = null

    private var likeClickListener : OnLikeClickListener? = null

    init {
        inflate(context, R.layout.layout_comment_digg_image_button_view, this)

        // outer
        outerLayout = findViewById(R.id.outer_layout)

        // diggLayout
        diggLayout = findViewById(R.id.digg_layout)
        // Orange icon and primary color for the liked state, gray icon and subtitle color
        // otherwise.
        diggLayout.setDiggEnabled(true)
        diggLayout.setDiggDrawables(R.drawable.icon_like_orange, R.drawable.icon_like_gray, false)
        diggLayout.setDiggTextColors(R.color.color_primary, R.color.text_subtitle)
        diggLayout.setTextSize(context.resources.getDimension(R.dimen.font_small))
        diggLayout.setDrawablePadding(2f)
        // Keeps the tap area at least 33dp tall even when the text is small.
        minimumHeight = context.dip(33f)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        outerLayout.setOnTouchListener(object : ThrottledClickListener() {
            override fun onClick(v: View?) {
                // 点赞时需要登录
                if(!AccountManager.from(context).isLoggedIn()) {
                    // Returns before any state change, so a logged-out tap changes neither count
                    // nor listener.
                    LoginDialog.show(context, EnterFrom.NEWS_DETAIL)
                    return
                }

                // Flips the local state: with digged true and likeCount 5, a tap gives false and
                // 4. Nothing stops the count going below zero when bound as liked with 0.
                if(digged) {
                    // 之前被我点赞过，点击后的动作为：取消点赞
                    digged = false
                    likeCount--
                } else {
                    // 之前未被我点赞过，点击后的动作为：点赞
                    digged = true
                    likeCount++
                }
                // Only plays when the toggle results in a like, so unliking does not animate.
                if (digged) {
                    diggLayout.playDiggAnimation(outerLayout, 4f, 2.5f)

                }
                // The display is redrawn before the listener is called, and the listener gets the
                // values after the toggle, not the old ones.
                updateLikeDisplay()
                likeClickListener?.onLikeClick(digged, likeCount, this@CommentLikeView)
            }

            override fun interceptTouch(v: View?, event: MotionEvent?): Boolean {
                // The window position is posted only when the touch may lead to a like, that is
                // while not yet digged.
                if (!digged) {
                    val location = IntArray(2)
                    diggLayout.getLocationInWindow(location)
                    EventBus.getDefault().post(ScreenPositionEvent(location))
                }

                if (multiDiggAnimator == null) {
                    // Created lazily on first touch. The cast throws if this view's context is not
                    // a LifecycleActivity.
                    multiDiggAnimator = MultiDiggAnimators.obtain(context as LifecycleActivity)
                    if (multiDiggAnimator != null) multiDiggAnimator!!.setDuration(1000L)
                }
                if (multiDiggAnimator != null) {
                    // The animator's answer is returned as this method's result.
                    return multiDiggAnimator!!.dispatchLikeTouch(v, digged, event)
                }
                return false
            }
        })
    }


    /**
     * 更新点赞显示
     */
    private fun updateLikeDisplay() {
        // Example: count 3 and digged true gives the formatted text and selected. A count of 0 or
        // -1 shows the default button text and is never selected, even when digged.
        if (likeCount > 0) {
            diggLayout.setText(CommentViewUtils.formatLikeButtonText(context, likeCount))
            diggLayout.isSelected = digged
        } else {
            diggLayout.isSelected = false
            diggLayout.setText(this@CommentLikeView.getResources().getString(R.string.comment_like_button_text))
        }
    }

    /**
     * Sets the state and redraws only; it never calls the click listener or plays an animation.
     */
    fun bindLike(likeCount: Int, digged: Boolean) {
        this.digged = digged
        this.likeCount = likeCount
        updateLikeDisplay()
    }

    fun setOnLikeClickListener(onLikeClickListener: OnLikeClickListener) {
        this.likeClickListener = onLikeClickListener
    }

    fun setOnDiggAnimationEndListener(onDiggAnimationEndListener: DiggFlyView.OnDiggAnimationEndListener) {
        // 此控件不处理点赞动画结束回调
    }

    /**
     * Called once per logged-in tap with the state after the toggle and this view as the source.
     */
    interface OnLikeClickListener {
        fun onLikeClick(digged : Boolean, likeCount : Int, onLikeView: View)
    }
}
