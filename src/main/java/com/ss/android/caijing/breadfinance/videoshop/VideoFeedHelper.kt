/*
 * Prepares feed items for video playback: it fills the poster and duration views from an Article,
 * wraps the Article in a PlayEntity and adds the player layers to a SimpleMediaView, sizes the
 * player and the fakeCover view to a 16:9 box, and ties the shared VideoContext to a host
 * Lifecycle. The Article stored as the business model in bindMediaView is the same object
 * VideoPlayReporter later reads back and casts in its callbacks. detachVideoContext removes the
 * handler by the Lifecycle that attachVideoContext registered it with, so both calls need the same
 * Lifecycle. Each method first offers its call to PatchProxy and returns early when it is
 * dispatched there.
 */
package com.ss.android.caijing.breadfinance.videoshop

import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.utils.FontManager
import com.ss.android.caijing.breadfinance.utils.TimeFormatUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.SimpleMediaView
import java.math.BigDecimal
import java.math.RoundingMode

object VideoFeedHelper {

    /**
     * Passed to PatchProxy.isSupport by every method; when that returns true, the call goes to
     * PatchProxy.accessDispatch with the same arguments and the method body is skipped.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    var autoPlayEnabled: Boolean = false

    fun bindCoverAndDuration(article: Article, posterView: ImageView, durationView: TextView) {
        if (PatchProxy.isSupport(arrayOf<Any>(article, posterView, durationView), this, changeQuickRedirect, false, 8894, arrayOf(Article::class.java, ImageView::class.java, TextView::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(article, posterView, durationView), this, changeQuickRedirect, false, 8894, arrayOf(Article::class.java, ImageView::class.java, TextView::class.java), Void.TYPE)
            return
        }
        // Only the first cover URL is loaded; an empty list sets the default cover drawable
        // directly instead of going through the image loader.
        if (article.cover_url.isNotEmpty()) {
            ImageLoader2.getInstance().displayWithPlaceholderFlag(article.cover_url[0], R.drawable.bg_default_cover, posterView, true)
        } else {
            posterView.setImageResource(R.drawable.bg_default_cover)
        }
        // The duration is text and is only checked for being non-empty before it is parsed with
        // toInt and handed to TimeFormatUtils.formatSeconds.
        val hasDuration = article.duration.length > 0
        if (hasDuration) {
            durationView.setVisibility(View.VISIBLE)
            durationView.setText(TimeFormatUtils.formatSeconds(article.duration.toInt()))
            durationView.setTypeface(FontManager.getTypeface(durationView.getContext()))
        } else {
            // GONE rather than INVISIBLE, so the empty duration view takes no space in the layout.
            durationView.setVisibility(View.GONE)
        }
    }

    /**
     * Binds the article as the play entity of the media view and attaches the video layers.
     */
    fun bindMediaView(article: Article, simpleMediaView: SimpleMediaView, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(article, simpleMediaView, position), this, changeQuickRedirect, false, 8895, arrayOf(Article::class.java, SimpleMediaView::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(article, simpleMediaView, position), this, changeQuickRedirect, false, 8895, arrayOf(Article::class.java, SimpleMediaView::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        val playEntity = PlayEntity()
        playEntity.setVideoId(article.video_id)
        // Storing the Article here is what lets the player callbacks recover it through
        // getBusinessModel.
        playEntity.setBusinessModel(article)
        simpleMediaView.setPlayEntity(playEntity)

        // Five new layer instances are added in this order on each call.
        simpleMediaView.addLayers(VideoToolbarLayer())
        simpleMediaView.addLayers(ProgressBarLayer())
        simpleMediaView.addLayers(VideoCoverLayer())
        simpleMediaView.addLayers(VideoCompleteLayer())
        simpleMediaView.addLayers(VideoGestureLayer())
    }

    fun adjustPosterHeight(width: Int, simpleMediaView: SimpleMediaView, fakeCover: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(width, simpleMediaView, fakeCover), this, changeQuickRedirect, false, 8896, arrayOf(Integer.TYPE, SimpleMediaView::class.java, View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(width, simpleMediaView, fakeCover), this, changeQuickRedirect, false, 8896, arrayOf(Integer.TYPE, SimpleMediaView::class.java, View::class.java), Void.TYPE)
            return
        }
        // Width is divided by 16 to two decimals (HALF_UP), multiplied by 9, then truncated; for
        // example 1080 gives 67.50 and 607.50, so 607, and 17 gives 1.06 and 9.54, so 9.
        val height = BigDecimal(width).divide(BigDecimal.valueOf(16), 2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(9)).toInt()
        // Both views must already have layout params; the same computed height is written to each
        // so they stay equal.
        simpleMediaView.getLayoutParams().height = height
        fakeCover.getLayoutParams().height = height
    }

    fun attachVideoContext(context: Context, lifecycle: Lifecycle) {
        if (PatchProxy.isSupport(arrayOf(context, lifecycle), this, changeQuickRedirect, false, 8898, arrayOf(Context::class.java, Lifecycle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, lifecycle), this, changeQuickRedirect, false, 8898, arrayOf(Context::class.java, Lifecycle::class.java), Void.TYPE)
            return
        }
        // When no VideoContext exists for this Context, nothing is registered.
        VideoContext.getVideoContext(context)?.let {
            // A fresh binder is created for every attach call.
            val binder = VideoLifecycleBinder()
            it.registerLifecycleHandler(lifecycle, binder)
        }
    }

    fun detachVideoContext(context: Context, lifecycle: Lifecycle) {
        if (PatchProxy.isSupport(arrayOf(context, lifecycle), this, changeQuickRedirect, false, 8899, arrayOf(Context::class.java, Lifecycle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, lifecycle), this, changeQuickRedirect, false, 8899, arrayOf(Context::class.java, Lifecycle::class.java), Void.TYPE)
            return
        }
        // Like attach, this does nothing when the Context has no VideoContext.
        VideoContext.getVideoContext(context)?.let {
            it.unregisterLifecycleHandler(lifecycle)
        }
    }
}
