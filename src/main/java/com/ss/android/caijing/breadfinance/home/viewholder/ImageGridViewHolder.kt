/*
 * Binds a news feed item that shows a title and up to nine thumbnails laid out in a 3x3 grid. bind
 * resets every cell to visible, swaps in the detail header for detail articles, lets the base
 * holder bind, and then calls bindThumbs. bindThumbs hides or blanks cells to shape the grid for
 * the thumbnail count, loads the images and attaches click listeners. The title's line limits also
 * depend on the thumbnail count. Tapping a thumbnail opens a preview of the original images, or
 * toggles selection when the article is in edit mode.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class ImageGridViewHolder(itemView: View) : NewsFeedViewHolder(itemView) {
    private val image1: ImageView = itemView.findViewById<View>(R.id.img_1) as ImageView
    private val image2: ImageView = itemView.findViewById<View>(R.id.img_2) as ImageView
    private val image3: ImageView = itemView.findViewById<View>(R.id.img_3) as ImageView
    private val image4: ImageView = itemView.findViewById<View>(R.id.img_4) as ImageView
    private val image5: ImageView = itemView.findViewById<View>(R.id.img_5) as ImageView
    private val image6: ImageView = itemView.findViewById<View>(R.id.img_6) as ImageView
    private val image7: ImageView = itemView.findViewById<View>(R.id.img_7) as ImageView
    private val image8: ImageView = itemView.findViewById<View>(R.id.img_8) as ImageView
    private val image9: ImageView = itemView.findViewById<View>(R.id.img_9) as ImageView
    private val detailHeaderLayout: ViewGroup = itemView.findViewById<View>(R.id.layout_feed_news_header_with_publish_time) as ViewGroup

    /**
     * Cells in row-major order: indexes 0-2 are the top row and 6-8 the bottom row.
     */
    private val thumbViews = listOf(image1, image2, image3, image4, image5, image6, image7, image8, image9)

    override fun bind(article: Article, position: Int) {
        bindAuthorInfo(article)
        super.bind(article, position)

        // Holders are reused, and bindThumbs hides cells for each article, so every cell is made
        // visible again first; otherwise a cell hidden for an earlier article would stay hidden.
        thumbViews.forEach { it.visibility = View.VISIBLE }

        getContentView().text = article.title

        bindThumbs(article.thumb_image_list, article.origin_image_list)
        initContentView(article.title)
    }

    private fun bindAuthorInfo(article: Article) {
        // For detail articles the base header is removed and the profile, author, date and follow
        // views are pointed at the detail header's children before super.bind runs.
        if (article.isDetail) {
            getContentContainer().removeView(getHeaderLayout())
            detailHeaderLayout.visibility = View.VISIBLE
            setProfileImage(itemView.findViewById<View>(R.id.news_feed_profile_image) as? ImageView)
            setAuthorView(itemView.findViewById<View>(R.id.news_feed_author) as? TextView)
            setPublishDateView(itemView.findViewById<View>(R.id.news_feed_publish_date) as? TextView)
            setFollowView(itemView.findViewById<View>(R.id.tv_follow) as? TextView)
        }
    }

    /**
     * Without a thumbnail list of a recognised size (for example an empty one), the limit falls
     * back to 8 lines. Three thumbnails fill only one row, so they allow the most lines (14).
     */
    override fun getContentMaxLines(): Int {
        return if (article.isDetail) {
            super.getContentMaxLines()
        } else when (article.thumb_image_list.size) {
            1, 4, 7, 8, 9 -> 8
            2, 5, 6 -> 10
            3 -> 14
            else -> 8
        }
    }

    /**
     * Sizes 3 and any other count fall through to the same limit of 5 lines.
     */
    override fun getTextMaxLines(): Int {
        return if (article.isDetail) {
            super.getTextMaxLines()
        } else when (article.thumb_image_list.size) {
            1, 4, 7, 8, 9 -> 3
            2, 5, 6 -> 5
            3 -> 5
            else -> 5
        }
    }

    private fun bindThumbs(list: List<MTTThumbImg>, originImages: List<MTTThumbImg>) {
        // Hide or blank grid cells so the layout fits the thumbnail count, and pick the cells that get images
        var viewsForImage: List<ImageView> = when (list.size) {
            1 -> { val image = thumbViews.take(1)
                // takeLast(8) hides image2 through image9, leaving only the first cell.
                thumbViews.takeLast(5 + 3).forEach { it.visibility = View.GONE }
                listOf(image1)
            }
            // Hiding the middle cell of the top row leaves two images at the row's ends.
            2 -> { image2.visibility = View.GONE
                thumbViews.takeLast(3 + 3).forEach { it.visibility = View.GONE }
                listOf(image1, image3)
            }
            3 -> {
                thumbViews.takeLast(3 + 3).forEach { it.visibility = View.GONE }
                thumbViews.take(list.size)
            }
            // The middle column and the bottom row are hidden, which leaves a 2x2 block: image1,
            // image3, image4 and image6.
            4 -> {
                image2.visibility = View.GONE
                image5.visibility = View.GONE
                thumbViews.takeLast(0 + 3).forEach { it.visibility = View.GONE }
                listOf(image1, image3, image4, image6)
            }
            5, 6 -> {
                // INVISIBLE keeps the unused cells' space so that the row keeps its width. For 5
                // images, image6 through image9 become invisible, and then the bottom row is made
                // GONE, so only image6 stays as a blank placeholder.
                thumbViews.takeLast(9 - list.size).forEach { it.visibility = View.INVISIBLE }
                thumbViews.takeLast(3).forEach { it.visibility = View.GONE }
                thumbViews.take(list.size)
            }
            7, 8, 9 -> {
                thumbViews.takeLast(9 - list.size).forEach { it.visibility = View.INVISIBLE }
                thumbViews.take(list.size)
            }
            else -> {
                // Covers zero thumbnails or more than nine; all cells are hidden.
                thumbViews.forEach { it.visibility = View.GONE }
                thumbViews
            }
        }
        // take(viewsForImage.size) caps loading at the number of chosen cells, so a longer list
        // never indexes past them.
        list.take(viewsForImage.size).forEachIndexed { index, thumb ->
            ImageLoader2.getInstance().displayWithPlaceholderFlag(thumb.getUrl(),
                    R.drawable.bg_default_cover,
                    viewsForImage[index],
                    true)
        }

        // Previews use the original image URLs, not the thumbnail URLs.
        val thumbsForPreview = originImages.map { it.getUrl() }

        // The index counts only visible cells. With 4 images the visible cells are image1, image3,
        // image4 and image6, which get indexes 0 to 3 in list order.
        thumbViews.filter { it.visibility == View.VISIBLE }.forEachIndexed { index, view ->
            view.setOnClickListener(ThumbClickListener(index, this@ImageGridViewHolder, thumbsForPreview))
        }
    }

    /**
     * Click handler for one cell. It stores the cell's index among the visible cells, its holder
     * and the preview URL list. Outside edit mode it records the click with the URL at that index
     * and opens the preview on the whole list, starting at that index. In edit mode it toggles the
     * holder's selection instead.
     */
    class ThumbClickListener(
            private val position: Int,
            private val holder: ImageGridViewHolder,
            private val thumbs: List<String>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (!holder.article.isInEditMode) {
                holder.trackPicClick(holder.article, thumbs[position])
                ThumbPreviewActivity.launch(holder.context, thumbs, position)
            } else {
                holder.toggleSelected()
            }
        }
    }
}
