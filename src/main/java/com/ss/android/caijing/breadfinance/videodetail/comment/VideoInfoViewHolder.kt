/*
 * Header row that shows a video's title and abstract, lets the user expand or collapse the
 * abstract, and hosts the like control. bindData copies the texts on every bind but seeds
 * DataCenter and builds the LikeReportWrapper only on the first bind, so the wrapper stays tied to
 * the first article. Taps on the title, abstract or arrow all run toggleDetail, which flips the
 * layout and sends an analytics event for the bound article. release passes cleanup on to the
 * wrapper.
 */
package com.ss.android.caijing.breadfinance.videodetail.comment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.LikeReportWrapper
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import org.jetbrains.anko.singleLine

class VideoInfoViewHolder(private val view: View) : ItemViewHolder(view) {
    private val triangleIcon: ImageView = view.findViewById<View>(R.id.iv_triangle) as ImageView
    private val videoName : TextView = view.findViewById<View>(R.id.tv_video_name) as TextView
    private val videoInfo : TextView = view.findViewById<View>(R.id.tv_video_info) as TextView
    private val viewContainer: LinearLayout = view.findViewById<View>(R.id.view_container) as LinearLayout

    private var likeReportWrapper: LikeReportWrapper? = null
    /**
     * Last bound article. While it is null, toggling still changes the layout but sends no event.
     */
    private var article: Article? = null

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // All three views share one toggle, each registered with a 100 ms throttle.
        videoName.setThrottledClickListener(100L, block = { toggleDetail() })
        videoInfo.setThrottledClickListener(100L, block = { toggleDetail() })
        triangleIcon.setThrottledClickListener(100L, block = { toggleDetail() })
    }

    // Expands or collapses the video abstract
    private fun toggleDetail() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 8754, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 8754, arrayOf(), Void.TYPE)
            return
        }
        // The current visibility decides the direction. For example, a visible abstract is hidden,
        // the title is limited to one line, the down arrow is shown and status "0" is reported.
        val isOpen = videoInfo.isShown
        videoName.singleLine = isOpen
        videoInfo.visibility = if (isOpen) View.GONE else View.VISIBLE
        triangleIcon.setImageResource(if (isOpen) R.drawable.icon_triangle_down else R.drawable.icon_triangle_up)
        article?.let {
            DeviceIdUtils.sendEvent("feed_detail_intro_open_click",
                    "group_id" to it.group_id,
                    "type" to "视频",
                    "enter_from" to it.enter_from.pageName,
                    "status" to if (isOpen) "0" else "1")
        }
    }

    fun bindData(article: Article, dataCenter: DataCenter) {
        if (PatchProxy.isSupport(arrayOf(article, dataCenter), this, quickRedirect, false, 8755, arrayOf(Article::class.java, DataCenter::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(article, dataCenter), this, quickRedirect, false, 8755, arrayOf(Article::class.java, DataCenter::class.java), Void.TYPE)
            return
        }
        this.article = article
        videoName.text = article.title
        videoInfo.text = article.abstraction
        // This block runs once per holder; later binds update the texts but not DataCenter or the
        // wrapper, even for a different article.
        if (likeReportWrapper == null) {
            dataCenter.setString("groupid", article.group_id)
            dataCenter.setInt("article_type", 2)
            val diggModel: NewsDiggModel = NewsDiggModel()
            // Both values are parsed as decimal integers. A non-numeric value throws
            // NumberFormatException, and the wrapper is then not created.
            diggModel.digg_count = Integer.parseInt(article.digg_count)
            diggModel.digg_status = Integer.parseInt(article.has_digg)
            dataCenter.setParcelable("diggmodel", diggModel)
            // The ids and digg model are stored before the wrapper is built around viewContainer;
            // its source string is read from the same DataCenter.
            likeReportWrapper = LikeReportWrapper(viewContainer, article.group_id, dataCenter.getStringOrDefault("web_source_from", ""), dataCenter)
        }
    }

    fun release() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 8756, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 8756, arrayOf(), Void.TYPE)
            return
        }
        // The wrapper reference is kept after release, so a later bindData does not build a new
        // one.
        likeReportWrapper?.release()
    }
}
