/*
 * Shows a feed item's comment and like counts and handles taps on the like and comment areas. bind
 * fills the views from the Article and wires the like tap. A tap by a logged-in user flips the
 * icon and count on screen at once, then asks NewsActionPresenter to send the like. The holder is
 * attached as the presenter's view: setLoading(true) writes the new count and state back into the
 * Article, while setLoading(false) or showToast undo the on-screen flip. Because article is
 * lateinit, bind must run before any click or callback reaches this holder.
 */
package com.ss.android.caijing.breadfinance.home.wrapper

import android.os.Build
import android.support.constraint.Group
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.newsdetail.interaction.NewsActionPresenter
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailLoadView
import com.ss.android.caijing.breadfinance.setOnClickListeners
import com.ss.android.caijing.breadfinance.setThrottledClickListeners
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import org.jetbrains.anko.textColor

/**
 * 点赞，评论的交互
 */
class FeedDiggViewHolder(view: View) : ViewVisibilityController(view), NewsDetailLoadView {

    /**
     * Each view is looked up once per holder and reused each time bind runs.
     */
    private val commentCountView = view.findViewById<TextView>(R.id.news_feed_comment_count)
    private val diggIcon = view.findViewById<ImageView>(R.id.news_feed_digg_icon)
    private val diggCountView = view.findViewById<TextView>(R.id.news_feed_digg_count)
    private val diggGroup = view.findViewById<Group>(R.id.group_digg)
    private val commentGroup = view.findViewById<Group>(R.id.group_comment)
    private val diggPresenter = NewsActionPresenter(context)
    private lateinit var article: Article

    fun bind(article: Article, position: Int) {
        this.article = article
        // A count of "0" shows as blank text, so "0" becomes "" and "12" stays "12".
        val commentCount = article.comment_count.takeIf { it != "0" }
        commentCountView.text = commentCount ?: ""

        // Only "1" counts as liked. The selected state then sets the count's color and whether a
        // later tap adds or subtracts one.
        diggIcon.isSelected = article.has_digg == "1"
        val diggCount = article.digg_count.takeIf { it != "0" }
        diggCountView.text = diggCount ?: ""
        diggCountView.textColor = if (diggIcon.isSelected) {
            context.resources.getColor(R.color.color_primary)
        } else {
            context.resources.getColor(R.color.text_title)
        }
        bindDiggClick(position)
    }

    fun bindDiggClick(position: Int) {
        // This runs on every bind, re-attaching the same presenter; one presenter is created for
        // the life of the holder.
        diggPresenter.attachView(this)
        diggGroup.setThrottledClickListeners {
            // 点赞埋点
            trackDiggClick(article, position, if (article.has_digg == "1") "" else "")
            // Logged-out users get the login dialog instead, and neither the state nor a request
            // changes.
            if (!AccountManager.from(context).isLoggedIn()) {
                LoginDialog.showLoginForPraise(context, article.enter_from)
                return@setThrottledClickListeners
            }
            // The screen flips before the request is sent. The request still passes the state from
            // before the tap, because article is only updated in setLoading(true).
            updateDiggState()
            diggPresenter.diggArticle(
                article.has_digg == "1",
                article.group_id,
                article.getType().toString()
            )
        }
    }

    /** The like and comment footer a news item shows in a feed. */
    fun showNewsFooter() {
        view.visibility = View.VISIBLE
    }

    /** Items shown as details (and favourites) take their like bar elsewhere, so this footer hides. */
    fun showDetailFooter() {
        view.visibility = View.GONE
    }

    fun setCommentClickListener(listener: (Boolean) -> Unit) {
        commentGroup.setOnClickListeners {
            // The listener is told whether the article has any comments.
            listener(article.comment_count != "0")
        }
    }

    override fun setLoading(loading: Boolean) {
        // Here false is treated as a failed like: the on-screen flip is undone and an error toast
        // is shown.
        if (!loading) {
            updateDiggState(diggFailed = true)
            CenterToast.showToast(context, context.resources.getString(R.string.digg_failed))
            return
        }
        // Only all-digit counts are updated. For example, with "5" and the icon now selected, the
        // count becomes "6" and has_digg becomes "1".
        if (TextUtils.isDigitsOnly(article.digg_count)) {
            val diggCount = if (diggIcon.isSelected) {
                article.digg_count.toInt() + 1
            } else {
                article.digg_count.toInt() - 1
            }
            article.digg_count = diggCount.toString()
            article.has_digg = if (diggIcon.isSelected) "1" else "0"
        }
    }

    override fun showToast(msg: String) {
        // Any message from the presenter is treated as a failure and undoes the flip. An empty
        // message shows no toast.
        updateDiggState(diggFailed = true)
        if (msg.isNotEmpty()) {
            CenterToast.showToast(context, msg)
        }
    }

    override fun hideContent() {}

    /**
     * Flips the like state on screen. On success it moves the shown count by one, and on failure
     * it restores the count from article.digg_count, which setLoading(true) has not yet changed.
     */
    private fun updateDiggState(diggFailed: Boolean = false) {
        diggIcon.isSelected = !diggIcon.isSelected
        val color = if (diggIcon.isSelected) {
            context.resources.getColor(R.color.color_primary)
        } else {
            context.resources.getColor(R.color.text_title)
        }
        diggCountView.textColor = color
        // The shadow getters need API 16. The shadow takes the same color as the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            diggCountView.setShadowLayer(
                diggCountView.shadowRadius, diggCountView.shadowDx,
                diggCountView.shadowDy, color
            )
        }
        // A blank count is read as "0" so the arithmetic works. For example, liking changes "" to
        // "1".
        if (diggCountView.text == "") {
            diggCountView.text = "0"
        }
        if (TextUtils.isDigitsOnly(diggCountView.text) && !diggFailed) {
            if (diggIcon.isSelected) {
                diggCountView.text = AmountFormatter.formatCompact(diggCountView.text.toString().toInt() + 1f)
            } else {
                diggCountView.text = AmountFormatter.formatCompact(diggCountView.text.toString().toInt() - 1f)
            }
        } else if (diggFailed) {
            diggCountView.text = AmountFormatter.formatCompact((article.digg_count.toFloat()))
        }
        // Zero goes back to blank. Unliking "1" gives "0" and then "".
        if (diggCountView.text == "0") {
            diggCountView.text = ""
        }
    }


    private fun trackDiggClick(article: Article, position: Int, event: String) {
        // Items in edit mode send no event.
        if (article.isInEditMode) return
        DeviceIdUtils.sendEvent(
                "main_feed_like_click",
                "status" to event,
                "group_id" to article.group_id,
                "position" to (position + 1).toString(),
                "type" to article.getArticleType(),
                "enter_from" to article.enter_from.pageName)
    }
}
