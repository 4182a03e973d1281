/*
 * Puts a video info header at position 0, ahead of the comments served by the base adapter's
 * comment manager. getItemViewType marks position 0 with type 1000. createItemViewHolder turns
 * that type into a VideoInfoViewHolder and remembers it, and bindItemViewHolder fills it from the
 * article and DataCenter. Every other position is shifted by the header count and handed to the
 * comment manager. updateView releases the remembered header before the base refresh.
 */
package com.ss.android.caijing.breadfinance.videodetail.comment

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.ContentViewHolder

class VideoCommentAdapter(context: Context, article: Article, private val dataCenter: DataCenter) : BaseCommentAdapter(context, article) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Last created header holder, kept so updateView can release it; it is null until a header is
     * created.
     */
    private var videoInfoHolder: VideoInfoViewHolder? = null

    override fun getItemViewType(position: Int): Int {
        // Position 0 holds the video info header, the rest are comments
        return if (PatchProxy.isSupport(arrayOf(position), this, quickRedirect, false, 8749, arrayOf(Integer.TYPE), Integer.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(position), this, quickRedirect, false, 8749, arrayOf(Integer.TYPE), Integer.TYPE) as Int
        } else if (position == 0) {
            1000
        } else {
            // Comment types are looked up by comment index. For example, with a header count of 1,
            // adapter position 3 asks for index 2.
            getCommentManager().getItemViewType(position - getHeaderCount())
        }
    }

    /**
     * Both overrides forward to public methods that carry the patch hook.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (PatchProxy.isSupport(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, quickRedirect, false, 8750, arrayOf(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, quickRedirect, false, 8750, arrayOf(ViewGroup::class.java, Integer.TYPE), ItemViewHolder::class.java) as ItemViewHolder
        }
        var itemViewHolder: ItemViewHolder
        when (viewType) {
            1000 -> {
                itemViewHolder = VideoInfoViewHolder(getInflater().inflate(R.layout.layout_video_info, parent, false))
                // Only the most recent header is stored, so an earlier one can no longer be
                // released through this field.
                videoInfoHolder = itemViewHolder
            }
            else -> itemViewHolder = getCommentManager().createCommentViewHolder(parent, viewType)
        }
        return itemViewHolder
    }

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, Integer.valueOf(position)), this, quickRedirect, false, 8751, arrayOf(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, Integer.valueOf(position)), this, quickRedirect, false, 8751, arrayOf(ItemViewHolder::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // A header needs both type 1000 and the matching holder class. A ContentViewHolder gets
        // the same header-shifted index, and any other holder is left unbound.
        if (getItemViewType(position) == 1000 && holder is VideoInfoViewHolder) {
            // With no article, the header keeps whatever it showed before.
            getArticle()?.let { holder.bindData(it, dataCenter) }
        } else if (holder is ContentViewHolder) {
            getCommentManager().onBindViewHolder(holder, position - getHeaderCount())
        }
    }

    override fun updateView() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, quickRedirect, false, 8752, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, quickRedirect, false, 8752, arrayOf(), Void.TYPE)
            return
        }
        // The header is released before the base update runs; if no header was created, nothing is
        // released.
        videoInfoHolder?.release()
        super.updateView()
    }
}
