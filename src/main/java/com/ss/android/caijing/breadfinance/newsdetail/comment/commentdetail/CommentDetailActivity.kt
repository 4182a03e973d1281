/*
 * Shows one comment's detail inside a SuperSlidingDrawer that slides over a dimmed background.
 * onInitData turns intent extras into the params map and sourceType. onInitViews finds the drawer
 * and builds the TitleBarWrapper, and onInitListeners, which needs that drawer, configures it,
 * adds CommentDetailFragment and opens it. Through CommentDetailView it takes the title, comment
 * data and collapse or expand requests and passes them to the title bar wrapper or the drawer.
 * Finishing goes through the overridden finish, which turns off the window animation.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.view.MotionEvent
import com.bytedance.router.annotation.RouteUri
import com.ss.android.article.base.ui.multidigg.MultiDiggAnimators
import com.ss.android.article.base.ui.multidigg.MultiDiggView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.base.SlideActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.wrapper.TitleBarWrapper
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.widgets.SuperSlidingDrawer
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils
import com.ss.android.caijing.breadfinance.uiwidgets.expandlayout.interpolator.DrawerInterpolator

@RouteUri
class CommentDetailActivity : LifecycleActivity(), SlideActivity.FinishGuard, CommentDetailView {

    private lateinit var titleBarWrapper: TitleBarWrapper
    private lateinit var drawer: SuperSlidingDrawer
    /**
     * Set only in onBackPressed, so a drawer scroll started by the back-press close does not hide
     * the keyboard in onScrollStarted.
     */
    private var isExiting = false
    private var commentId: Long = 0
    private lateinit var commentDetailFragment: CommentDetailFragment
    /**
     * Null until initFragment attaches it; dispatchTouchEvent offers each touch to it first.
     */
    private var diggHelper: MultiDiggView? = null
    private var code: String = ""
    private var groupId: String = ""
    /**
     * onInitData replaces this reference with a new map rather than filling it, so anything that
     * took the earlier map keeps the empty one.
     */
    private var params: HashMap<String, String> = HashMap()
    /**
     * 1 by default; onInitData sets 0 when a non-empty code is passed in.
     */
    private var sourceType = 1

    override fun getContentLayoutId(): Int {
        return R.layout.layout_comment_detail_activity
    }

    /**
     * Takes code, params and sourceType as they stand now; before onInitData runs they
     * are "", an empty map and 1.
     */
    override fun onInitViews() {
        drawer = findViewById(R.id.drawer)
        titleBarWrapper = TitleBarWrapper(findViewById(R.id.tb_comment_detail_titlebar), this, sourceType, code, params)
    }

    override fun onInitData() {
        // A missing comment_id extra leaves 0, and the map then still gets commentid "0".
        commentId = getLongParam("comment_id", 0)
        code = getStringParam("code")
        groupId = getStringParam("group_id")

        val feedParams = HashMap<String, String>()
        feedParams["commentid"] = commentId.toString()

        // Optional keys are added only when non-empty. For example code "" with group_id "123"
        // yields the keys commentid and group_id only.
        if (code.isNotEmpty()) {
            feedParams["code"] = code
        }

        if (groupId.isNotEmpty()) {
            feedParams["group_id"] = groupId
        }

        // The same local is reused for stock_type and then article_type.
        var param = getStringParam("stock_type")
        if (param.isNotEmpty()) {
            feedParams["stock_type"] = param
        }

        param = getStringParam("article_type")
        if (param.isNotEmpty()) {
            feedParams["article_type"] = param
        }
        params = feedParams
        if (code.isNotEmpty()) {
            sourceType = 0
        }
    }

    /**
     * drawer is lateinit, so this throws unless onInitViews has already assigned
     * it.
     */
    override fun onInitListeners() {
        // Closes on a tap outside, drags as a full view and animates over 250 ms with
        // DrawerInterpolator.
        drawer.setClosedOnTouchOutside(true)
        drawer.setIsDragFullView(true)
        drawer.setDuration(250L)
        drawer.setIntepolator(DrawerInterpolator())
        setFullScreenSlide(true)
        // Registers this activity as the FinishGuard, whose hook is isBackBlocked below.
        setSlideGuard(this)

        // Needs drawer already assigned, because initFragment expands and animates it.
        initFragment()

        drawer.setOnDrawerScrollListener(object : SuperSlidingDrawer.OnDrawerScrollListener {
            override fun onScrollEnded() {

            }

            override fun onScrollStarted() {
                if (!isExiting) {
                    KeyboardUtils.hideKeyboard(this@CommentDetailActivity)
                }
            }

            override fun onScrolled(bottom: Int, sDyAccumulator: Float) {
                // dim the background up to half opacity while the drawer slides
                val alpha: Int = (255 * sDyAccumulator * 0.5F).toInt()
                // sDyAccumulator 1.0 gives alpha 127 and 0.4 gives 51. The title bar gets the same
                // tint so both darken together.
                drawer.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
                titleBarWrapper.titleBar.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
            }
        })
        drawer.setOnDrawerCloseListener(object : SuperSlidingDrawer.OnDrawerCloseListener {
            override fun onDrawerClosed() {
                // finishAfterTransition exists only from API 21, so older devices call finish
                // directly.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            }
        })
        drawer.setOnDrawerOpenListener(object : SuperSlidingDrawer.OnDrawerOpenListener {
            override fun onDrawerOpened() {
                // commentDetailFragment is always assigned here, since initFragment runs before
                // this listener is registered.
                commentDetailFragment.onDrawerOpened()
            }
        })
    }

    private fun initFragment() {
        // The drawer is expanded at once, and its open animation starts 150 ms later on the decor
        // view's queue, after the fragment transaction has been committed.
        drawer.expand()
        commentDetailFragment = CommentDetailFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content, commentDetailFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        window.decorView.postDelayed({
            drawer.animateOpen()
        }, 150L)

        // Kept so dispatchTouchEvent can route touches to the multi-digg view.
        diggHelper = MultiDiggAnimators.attach(this)
    }


    override fun setTitle(title: String) {
        titleBarWrapper.setTitle(title)
    }

    override fun showComment(commentBody: CommentModel, stock: CommentStock?, news: CommentNews?) {
        titleBarWrapper.setCommentData(commentBody, stock, news)
    }

    override fun onRetry() {
    }


    override fun collapseDrawer() {
        drawer.collapse()
    }

    override fun expandDrawer() {
        drawer.expand()
    }

    override fun onBackPressed() {
        // Set before animateClose so the close scroll skips its own keyboard hide.
        isExiting = true
        // closing the drawer finishes the activity through the close listener
        drawer.animateClose()
        // The keyboard is hidden 300 ms later, after the 250 ms close animation has had time to
        // run.
        Handler().postDelayed(
                {
                    KeyboardUtils.hideKeyboard(this)
                }, 300L)
    }

    /**
     * Finishes at once, without the drawer animation, and returns true.
     */
    override fun isBackBlocked(): Boolean {
        finish()
        return true
    }


    override fun finish() {
        super.finish()
        // Passing 0, 0 after super.finish removes the enter and exit animations for this finish.
        overridePendingTransition(0, 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A local copy lets Kotlin smart-cast the mutable property to non-null.
        val diggHelper = diggHelper
        return if (diggHelper != null && diggHelper.dispatchTouchEvent(ev)) {
            true
        } else {
            super.dispatchTouchEvent(ev);
        }
    }

    companion object {
        @JvmField
        var defaultTitle: String = ""

        // The extras createIntent writes, read back by CommentDetailFragment.
        const val PARAM_CODE = "code"
        const val PARAM_GROUP_ID = "group_id"
        const val PARAM_CLICKED_REPLY_USER_ID = "clicked_reply_user_id"
        const val PARAM_CLICKED_REPLY_USERNAME = "clicked_reply_username"
        const val PARAM_FEED_INFO = "feed_info"

        @JvmStatic
        fun createIntent(context: Context, commentId: Long,
                         code: String, groupID: String, stockType: String,
                         newsType: String, shouldStartReply: Boolean,
                         clickedReplyId: Long, clickedReplyUserId: String, clickedReplyUsername: String,
                         basicFeedInfo: String): Intent {
            val intent = Intent(context, CommentDetailActivity::class.java)
            // Written as a Long, matching onInitData's getLongParam read, which falls back to 0.
            intent.putExtra("comment_id", commentId)
            intent.putExtra("code", code)
            intent.putExtra("group_id", groupID)
            intent.putExtra("clicked_reply_id", clickedReplyId)
            intent.putExtra("clicked_reply_user_id", clickedReplyUserId)
            intent.putExtra("clicked_reply_username", clickedReplyUsername)
            // Always 1. clicked_reply_id, should_start_reply and self have no constant above.
            intent.putExtra("self", 1)
            intent.putExtra("should_start_reply", shouldStartReply)
            intent.putExtra("stock_type", stockType)
            intent.putExtra("article_type", newsType)
            intent.putExtra("feed_info",basicFeedInfo)
            return intent
        }
    }

}
