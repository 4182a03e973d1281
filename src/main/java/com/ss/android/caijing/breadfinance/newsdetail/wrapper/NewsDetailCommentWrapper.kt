package com.ss.android.caijing.breadfinance.newsdetail.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.PostCommentResponse
import com.ss.android.caijing.breadapi.response.newsdetail.AddFavoriteArticleResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.event.IdleState
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentPostPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentPostView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import com.ss.android.caijing.breadfinance.newsdetail.event.CommentEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.PlainEvent
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.ListScroller
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.OverlayHost
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleApi
import com.ss.android.caijing.breadfinance.profile.favorite.feed.FavoriteArticleId
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The comment bar under an article: "write a comment" opens the input box and posts through
 * CommentPostPresenter (the box itself refuses empty text), a posted comment reaches the comment
 * list as a CommentEvent; the comments button toggles the page between the article and its
 * comments, or, where the host is no ListScroller (the video and micro-post pages), posts the
 * IdleState on which the visible page scrolls to its comments; the favourite button adds or
 * removes the article from the favourites. Writing and favouriting ask for login first. A tap on
 * the empty comment list's prompt (its PlainEvent) opens the input box too.
 */
class NewsDetailCommentWrapper(view: View, private val dataCenter: DataCenter, private val host: OverlayHost?) : CommentPostView {

    private val context = view.context
    private val barView: View = if (view is ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.layout_news_detail_comment_bar, view, false).also { view.addView(it) }
    } else view
    private val groupId: String get() = dataCenter.getStringOrDefault("groupid", "")
    private val articleType: String get() = dataCenter.getInt("article_type").toString()
    private val postPresenter = CommentPostPresenter(context)
    private val favoriteApi = FavoriteArticleApi(context)
    private val favoriteView: TextView? = barView.findViewById(R.id.tv_favorite)
    private var inputDialog: CommentInputDialog? = null

    private val favoriteObserver = object : Observer {
        override fun onChanged(data: Any?) {
            if (data is Boolean) favoriteView?.isSelected = data
        }
    }

    private val postCommentObserver = object : Observer {
        override fun onChanged(data: Any?) {
            if (data == true) showInput()
        }
    }

    init {
        postPresenter.attachView(this)
        (barView.findViewById<View>(R.id.tv_write_comment) ?: barView).setOnClickListener { showInput() }
        barView.findViewById<TextView>(R.id.tv_comment_count)?.let {
            it.text = context.getString(R.string.news_comments)
            it.setOnClickListener { (host as? ListScroller)?.resetScroll() ?: EventBus.getDefault().post(IdleState()) }
        }
        favoriteView?.setOnClickListener { toggleFavorite() }
        dataCenter.addObserver("is_favorite", favoriteObserver)
        dataCenter.addObserver("key_call_post_comment", postCommentObserver)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlainEvent) = showInput()

    fun getBarView(): View = barView

    private fun showInput() {
        if (!AccountManager.from(context).isLoggedIn()) {
            LoginDialog.showLoginForComment(context, EnterFrom.NEWS_DETAIL)
            return
        }
        val dialog = inputDialog ?: CommentInputDialog(context).also { d ->
            inputDialog = d
            d.setReplyListener(object : CommentInputDialog.SendReplyListener {
                override fun onReplySent(text: String) {
                    postPresenter.postComment(text, groupId = groupId, type = 1)
                }
            })
        }
        dialog.setHintText(context.getString(R.string.news_write_comment))
        dialog.show()
    }

    override fun showPostSuccess(response: PostCommentResponse) {
        inputDialog?.clearInput()
        inputDialog?.dismiss()
        EventBus.getDefault().post(CommentEvent(0, groupId, response.comment, 1))
    }

    override fun showPostError(reason: String) {
        CenterToast.showToast(context, if (reason.isEmpty()) context.getString(R.string.network_error_text) else reason)
    }

    private fun toggleFavorite() {
        if (!AccountManager.from(context).isLoggedIn()) {
            LoginDialog.showLoginForFavourite(context, EnterFrom.NEWS_DETAIL)
            return
        }
        if (dataCenter.getBoolean("is_favorite")) {
            favoriteApi.deleteFavorite(FavoriteArticleId(groupId, articleType), object : FavoriteArticleApi.DeleteFavoriteListener {
                override fun onSuccess() = dataCenter.setBoolean("is_favorite", false)
                override fun onError(throwable: Throwable) = showPostError(throwable.message ?: "")
            })
        } else {
            favoriteApi.addFavorite(groupId, articleType, dataCenter.getStringOrDefault("item_id", ""), object : FavoriteArticleApi.AddFavoriteListener {
                override fun onSuccess(response: AddFavoriteArticleResponse) = dataCenter.setBoolean("is_favorite", true)
                override fun onError(throwable: Throwable) = showPostError(throwable.message ?: "")
            })
        }
    }

    fun onDestroy() {
        dataCenter.removeObserver("is_favorite", favoriteObserver)
        dataCenter.removeObserver("key_call_post_comment", postCommentObserver)
        EventBus.getDefault().unregister(this)
        inputDialog?.dismiss()
        postPresenter.cancelCalls()
        favoriteApi.cancelCalls()
        postPresenter.detachView()
    }

    fun release() = onDestroy()

    /**
     * The comment count the page's comment list last reported under "comment_count" (-1 before it
     * did): a detail page hands it to the feed in its GroupPositionEvent when it is left.
     */
    fun currentPosition(): Int = dataCenter.getValue("comment_count") as? Int ?: -1

    fun getCurrentIndex(): Int = currentPosition()
}
