/*
 * Card for a linked news item: an image loaded from a URL beside a short text, on a light gray
 * background with 4dp padding. Build it in code with a context, then call bindNews to fill both
 * views.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.caijing.breadfinance.R
import org.jetbrains.anko.dip

class CommentNewsCardView(context: Context?) : LinearLayout(context) {

    private val newsImage : SimpleDraweeView
    private val newsBrief : TextView

    init {
        // Uses the view's own context after the superclass has set it.
        inflate(this.context, R.layout.layout_comment_news_card, this)

        orientation = LinearLayout.HORIZONTAL

        // bg
        setBackgroundResource(R.color.bg_light_gray_f8f8f8)

        // padding
        val padding = dip(4f)
        setPadding(padding, padding, padding, padding)

        newsImage = findViewById<View>(R.id.iv_news_image) as SimpleDraweeView
        newsBrief = findViewById<View>(R.id.tv_news_brief) as TextView
    }

    /**
     * The parameter newsBrief hides the field of the same name, so the field is written through
     * this.newsBrief.
     */
    fun bindNews(newsImageUrl : String, newsBrief : String) {
        newsImage.setImageURI(newsImageUrl)
        this.newsBrief.text = newsBrief
    }
}
