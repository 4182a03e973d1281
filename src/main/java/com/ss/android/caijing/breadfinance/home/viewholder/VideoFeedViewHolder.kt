/*
 * Extends the base video feed binding: it shows the article title in its own text view and shows a
 * plain label instead of a zero comment count.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R

class VideoFeedViewHolder(itemView: View) : VideoFeedViewHolder2(itemView) {

    private val tvVideoName = itemView.findViewById(R.id.tv_video_name) as TextView

    override fun bind(article: Article, position: Int) {
        if (PatchProxy.isSupport(
                        arrayOf(article, position),
                        this,
                        changeQuickRedirect,
                        false,
                        3777,
                        arrayOf<Class<*>>(Article::class.java!!, Integer.TYPE!!),
                        Void.TYPE
                )) {
            PatchProxy.accessDispatch(
                    arrayOf(article, position),
                    this,
                    changeQuickRedirect,
                    false,
                    3777,
                    arrayOf<Class<*>>(Article::class.java!!, Integer.TYPE!!),
                    Void.TYPE
            )
            return
        }
        // The base binding runs first, so the title and comment text set below come after it.
        super.bind(article, position)
        tvVideoName.text = article.title
        tvVideoName.visibility = View.VISIBLE
        // commentCountText may be null, and then the count is skipped. The count is compared as a
        // string: "0" shows the label "评论", "12" shows "12", and a value like "00" is shown as it
        // is.
        commentCountText?.let {
            val commentText = if (article.comment_count == "0") "评论" else article.comment_count
            it.text = commentText
        }
    }

    /**
     * Static field passed to the PatchProxy check in bind; nothing in this class assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
