/*
 * Binds image feed items. After the base news-feed binding it hides every image view. For an
 * article with exactly one thumbnail, it then picks one of five ImageViews by the picture's
 * height-to-width ratio and sets that view's dimension ratio through a ConstraintSet on
 * contentContainer. It then loads the picture and, for long pictures, pins a tag label to the
 * view's bottom-right corner. Detail items show a second header and always use the detail image
 * view, whose URL may be rewritten to a cropped size. Every image view gets a click handler that
 * opens a preview of all original images or, in edit mode, toggles selection.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.ViewUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.jetbrains.anko.dip
import kotlin.math.abs

/**
 * Constraints written here onto contentContainer stay until a later bind overwrites them, so a
 * recycled holder keeps the previous item's tag anchor until another long picture re-pins it.
 */
class ImageFeedViewHolder(itemView: View) : NewsFeedViewHolder(itemView) {

    private val imgVertical = itemView.findViewById(R.id.img_vertical) as ImageView
    private val imgHorizontal = itemView.findViewById(R.id.img_horizontal) as ImageView
    private val imgHorizontalLong = itemView.findViewById(R.id.img_horizontal_long) as ImageView
    private val imgVerticalLong = itemView.findViewById(R.id.img_vertical_long) as ImageView
    private val imgDetail = itemView.findViewById(R.id.img_detail) as ImageView
    private val tagPic = itemView.findViewById(R.id.tag_pic) as TextView
    private val detailHeaderLayout =
            itemView.findViewById(R.id.layout_feed_news_header_with_publish_time) as ViewGroup


    /**
     * Every candidate image view. bind hides all of them and bindImages gives each the same click
     * handler, so a new image view must be added here to get both.
     */
    private val allImages: List<ImageView> = listOf(imgVerticalLong,
                                                    imgHorizontal,
                                                    imgHorizontalLong,
                                                    imgVertical,
                                                    imgDetail)

    override fun bind(article: Article, position: Int) {
        // When PatchProxy reports a patch for this call, the arguments go to accessDispatch and
        // the body is skipped. Every method and the click handler in this class opens with the
        // same check.
        if (PatchProxy.isSupport(
                        arrayOf<Any>(article, position),
                        this,
                        changeQuickRedirect,
                        false,
                        3768,
                        arrayOf<Class<*>>(Article::class.java!!, Integer.TYPE!!),
                        Void.TYPE
                )) {
            PatchProxy.accessDispatch(
                    arrayOf<Any>(article, position),
                    this,
                    changeQuickRedirect,
                    false,
                    3768,
                    arrayOf<Class<*>>(Article::class.java!!, Integer.TYPE!!),
                    Void.TYPE
            )
            return
        }
        // Must run before super.bind. In detail mode it points profileImage, authorView,
        // publishDateView and followView at the views inside detailHeaderLayout, so any use of
        // those fields in super.bind reaches those views.
        bindAuthorInfo(article)


        super.bind(article, position)

        // Resetting before bindImages matters: a recycled holder may still show the view and tag
        // of its previous article, and bindImages makes visible again only the chosen view and,
        // for long pictures, the tag.
        allImages.forEach {
            it.visibility = View.GONE
        }

        tagPic.visibility = View.GONE
        contentView.text = article.title
        bindImages(article.thumb_image_list, article.origin_image_list)
        initContentView(article.title)
    }

    private fun bindAuthorInfo(article: Article) {
        if (PatchProxy.isSupport(
                        arrayOf(article),
                        this,
                        changeQuickRedirect,
                        false,
                        3769,
                        arrayOf(Article::class.java),
                        Void.TYPE
                )) {
            PatchProxy.accessDispatch(
                    arrayOf(article),
                    this,
                    changeQuickRedirect,
                    false,
                    3769,
                    arrayOf(Article::class.java),
                    Void.TYPE
            )
            return
        }
        // Detail items drop the default header, show detailHeaderLayout and take the author fields
        // from inside it. Non-detail items leave the fields as they are.
        if (article.isDetail) {
            contentContainer.removeView(headerLayout)
            detailHeaderLayout.visibility = View.VISIBLE
            // as? gives null when the id is absent or belongs to another view type, so these
            // author fields can end up null.
            profileImage = itemView.findViewById(R.id.news_feed_profile_image) as? ImageView
            authorView = itemView.findViewById(R.id.news_feed_author) as? TextView
            publishDateView = itemView.findViewById(R.id.news_feed_publish_date) as? TextView
            followView = itemView.findViewById(R.id.tv_follow) as? TextView
        }
    }

    override fun getContentMaxLines(): Int {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                3770,
                emptyArray(),
                Integer.TYPE!!
        )) return PatchProxy.accessDispatch(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                3770,
                emptyArray(),
                Integer.TYPE!!
        ) as Int
        // For non-detail items the limit depends on the thumbnail. No thumbnail allows 16 content
        // lines and any thumbnail allows 8. Detail items keep the base limit.
        if (!article.isDetail) {
            return if (article.thumb_image_list.isEmpty()) 16 else 8

        } else {
            return super.getContentMaxLines()
        }
    }

    override fun getTextMaxLines(): Int {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                3771,
                emptyArray(),
                Integer.TYPE!!
        )) return PatchProxy.accessDispatch(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                3771,
                emptyArray(),
                Integer.TYPE!!
        ) as Int
        // Same split for text lines: 6 without a thumbnail, 3 with one.
        if (!article.isDetail) {
            return if (article.thumb_image_list.isEmpty()) 6 else 3
        } else {
            return super.getTextMaxLines()
        }
    }

    /**
     * Only the first entry of each list decides what is displayed, while every original image URL
     * goes to the preview.
     */
    private fun bindImages(thumbImgs: List<MTTThumbImg>, originImgs: List<MTTThumbImg>) {

        if (PatchProxy.isSupport(
                arrayOf<Any>(thumbImgs, originImgs),
                this,
                changeQuickRedirect,
                false,
                3772,
                arrayOf<Class<*>>(List::class.java!!, List::class.java!!),
                Void.TYPE
        )) {
            PatchProxy.accessDispatch(
                    arrayOf<Any>(thumbImgs, originImgs),
                    this,
                    changeQuickRedirect,
                    false,
                    3772,
                    arrayOf<Class<*>>(List::class.java!!, List::class.java!!),
                    Void.TYPE
            )
            return
        }
        // Zero or several thumbnails leave all image views hidden. With exactly one, the view is
        // chosen from originImgs[0], so originImgs needs at least one entry in that case.
        if (thumbImgs.size != 1) {
            allImages.forEach { it.visibility = View.GONE }
        } else {
            val imageView = chooseImageView(originImgs[0])
            imageView.visibility = View.VISIBLE
            // Detail items load the original image, cropped through buildThumbUrl when it is a
            // wide picture. Feed items load the thumbnail URL as it is.
            if (article.isDetail) {
                ImageLoader2.getInstance()
                        .displayWithPlaceholderFlag(buildThumbUrl(originImgs[0]),
                                                    R.drawable.bg_default_cover,
                                                    imageView,
                                                    true)
            } else {
                ImageLoader2.getInstance()
                        .displayWithPlaceholderFlag(thumbImgs[0].getUrl(),
                                                    R.drawable.bg_default_cover,
                                                    imageView,
                                                    true)
            }
        }
        // Built once per bind and captured by every handler below, so a click opens the images of
        // the article bound most recently.
        val urls = originImgs.map { it.getUrl() }

        //每个view都加个点击事件
        for (view in allImages) {
            // The handler reads urls[0], so it expects originImgs to be non-empty. Outside edit
            // mode it tracks the click and opens the preview at index 0; in edit mode a tap only
            // toggles selection.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(v),
                                             this,
                                             changeQuickRedirect,
                                             false,
                                             3776,
                                             arrayOf<Class<*>>(View::class.java!!),
                                             Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(v),
                                                  this,
                                                  changeQuickRedirect,
                                                  false,
                                                  3776,
                                                  arrayOf<Class<*>>(View::class.java!!),
                                                  Void.TYPE)
                        return
                    }
                    if (!article.isInEditMode) {
                        //埋点
                        trackPicClick(article, urls[0])
                        ThumbPreviewActivity.launch(context, urls, 0)
                    } else {
                        toggleSelected()
                    }

                }
            })
        }

    }

    /**
     * 对长图进行剪裁的分辨率
     */
    private fun buildThumbUrl(mttThumbImg: MTTThumbImg): String {

        if (PatchProxy.isSupport(
                        arrayOf(mttThumbImg),
                        this,
                        changeQuickRedirect,
                        false,
                        3773,
                        arrayOf(MTTThumbImg::class.java),
                        String::class.java
                )) {
            return PatchProxy.accessDispatch(
                    arrayOf(mttThumbImg),
                    this,
                    changeQuickRedirect,
                    false,
                    3773,
                    arrayOf(MTTThumbImg::class.java),
                    String::class.java
            ) as String
        }
        // Only pictures at most 0.453 times as high as they are wide are rewritten. A zero width
        // gives an infinite ratio and two zero sides give NaN, and both return the URL unchanged.
        val height = mttThumbImg.getHeight().toDouble()
        val width = mttThumbImg.getWidth().toDouble()

        if (height / width <= 0.453) {
            // The target size is the screen width less 30dp, by two thirds of that with integer
            // division. On a 1080px screen at density 3: 1080 - 90 = 990, and 2 * 990 / 3 = 660.
            val displayWidth = ViewUtils.getScreenWidth(
                    context) - context.dip(30)

            val displayHeight = 2 * displayWidth / 3

            //字段中是否有处理过,1.已经是处理过的,2.不是处理过的
            val beginIndex: Int = mttThumbImg.getUrl().indexOf("~")
            val endIndex: Int = mttThumbImg.getUrl().indexOf("_noop")
            // The text after the first "~" up to and including the first "_noop" (five characters)
            // becomes the size plus "_c5". For example, "a~x_noop.jpg" becomes "a~990x660_c5.jpg".
            // A URL lacking either marker comes back unchanged.
            if (beginIndex != -1 && endIndex != -1) {
                return mttThumbImg.getUrl().substring(0,
                                                 beginIndex + 1) + displayWidth + "x" + displayHeight + "_c5" + mttThumbImg.getUrl().substring(
                        endIndex + 5)
            } else {
                return mttThumbImg.getUrl()
            }
        } else {
            return mttThumbImg.getUrl()
        }
    }

    /**
     * Shows tagPic with the image's own text, or the long-picture string when that text is empty,
     * and pins it 5dp inside the bottom-right corner of the given view.
     */
    private fun bindLongPicTag(view: ImageView, mttThumbImg: MTTThumbImg) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(view, mttThumbImg),
                this,
                changeQuickRedirect,
                false,
                3774,
                arrayOf<Class<*>>(ImageView::class.java!!, MTTThumbImg::class.java!!),
                Void.TYPE
        )) {
            PatchProxy.accessDispatch(
                    arrayOf<Any>(view, mttThumbImg),
                    this,
                    changeQuickRedirect,
                    false,
                    3774,
                    arrayOf<Class<*>>(ImageView::class.java!!, MTTThumbImg::class.java!!),
                    Void.TYPE
            )
            return
        }
        tagPic.visibility = View.VISIBLE
        tagPic.text =
                if (mttThumbImg.getText().isNotEmpty()) mttThumbImg.getText() else context.getString(R.string.long_pic)
        //为tagpic增加约束
        (contentContainer as ConstraintLayout).let {
            // contentContainer must be a ConstraintLayout or the cast throws. Cloning its current
            // constraints first keeps all other constraints when applyTo writes the set back.
            val constraintSet = ConstraintSet()

            constraintSet.clone(contentContainer)
            constraintSet.connect(tagPic.id, ConstraintSet.RIGHT, view.id, ConstraintSet.RIGHT, context.dip(5))
            constraintSet.connect(tagPic.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM, context.dip(5))
            constraintSet.applyTo(contentContainer)
        }
    }

    /**
     * 计算需要展示的view
     */
    private fun chooseImageView(mttThumbImg: MTTThumbImg): ImageView {
        if (PatchProxy.isSupport(
                        arrayOf(mttThumbImg),
                        this,
                        changeQuickRedirect,
                        false,
                        3775,
                        arrayOf(MTTThumbImg::class.java),
                        ImageView::class.java
                )) {
            return PatchProxy.accessDispatch(
                    arrayOf(mttThumbImg),
                    this,
                    changeQuickRedirect,
                    false,
                    3775,
                    arrayOf(MTTThumbImg::class.java),
                    ImageView::class.java
            ) as ImageView
        }
        (contentContainer as ConstraintLayout).let { it ->
            val ratioThumb = mttThumbImg.getWidth().toDouble() / mttThumbImg.getHeight().toDouble()
            // Both ratios come from the same image: ratioThumb is width/height and ratioOrigin is
            // height/width. For example, 800x600 gives 1.33 and 0.75.
            val ratioOrigin = mttThumbImg.getHeight().toDouble() / mttThumbImg.getWidth().toDouble()
            // Detail items always use imgDetail. A wide picture (h/w at most 0.453) gets a fixed
            // 3:2 box and the long-picture tag; any other keeps its own ratio, so 800x600 gives
            // "H,1:0.75".
            if (article.isDetail) {
                //设置比例
                val constraintSet = ConstraintSet()
                if (ratioOrigin <= 0.453) {
                    constraintSet.clone(contentContainer)
                    constraintSet.setDimensionRatio(imgDetail.id, "H,3:2")
                    constraintSet.applyTo(contentContainer)
                    bindLongPicTag(imgDetail, mttThumbImg)
                } else {
                    constraintSet.clone(contentContainer)
                    constraintSet.setDimensionRatio(imgDetail.id, "H,1:$ratioOrigin")
                    constraintSet.applyTo(contentContainer)
                }
                return imgDetail
            }

            // Feed items are sorted by h/w in this order. Within 0.05 of 1 (1000x980, 0.98) keeps
            // its own ratio on imgHorizontal. Between 0.667 and 1 (1000x800) gets a fixed 3:2.
            // Above 0.453 up to 0.667 (1000x600) keeps its own ratio. 0.453 or less (1000x400)
            // goes to imgHorizontalLong with the tag. Because the first test runs first, 0.95 to 1
            // never reaches the 3:2 band.
            if (abs(1 - ratioOrigin) < 0.05) {
                //h,1:1
                val constraintSet = ConstraintSet()

                constraintSet.clone(contentContainer)
                constraintSet.setDimensionRatio(imgHorizontal.id, "H,1:$ratioOrigin")
                constraintSet.applyTo(contentContainer)
                return imgHorizontal
            } else if (0.667 < ratioOrigin && ratioOrigin < 1) {
                //h,3:2
                val constraintSet = ConstraintSet()

                constraintSet.clone(contentContainer)
                constraintSet.setDimensionRatio(imgHorizontal.id, "H,3:2")
                constraintSet.applyTo(contentContainer)
                return imgHorizontal
            } else if (0.453 < ratioOrigin && ratioOrigin <= 0.667) {

                val constraintSet = ConstraintSet()

                constraintSet.clone(contentContainer)
                constraintSet.setDimensionRatio(imgHorizontal.id, "H,1:$ratioOrigin")
                constraintSet.applyTo(contentContainer)
                return imgHorizontal
            } else if (ratioOrigin <= 0.453) {
                // bindLongPicTag returns Unit, so let replaces that result with the view to
                // return.
                return bindLongPicTag(imgHorizontalLong, mttThumbImg).let { imgHorizontalLong }
            } else {
                // Taller pictures (h/w of 1.05 or more) with width/height above 0.453, such as
                // 600x1000 at 0.6, get "V,0.6:1" on imgVertical. Narrower ones, such as 400x1000
                // at 0.4, go to imgVerticalLong. A zero width also ends here, since its ratioThumb
                // is 0.
                if (ratioThumb > 0.453) {
                    val constraintSet = ConstraintSet()

                    constraintSet.clone(contentContainer)
                    constraintSet.setDimensionRatio(imgVertical.id, "V,$ratioThumb:1")
                    constraintSet.applyTo(contentContainer)
                    return imgVertical
                } else {
                    //长图,tag+居右
                    tagPic.visibility = View.VISIBLE
                    tagPic.text =
                            if (mttThumbImg.getText().isNotEmpty()) mttThumbImg.getText() else context.getString(
                                    R.string.long_pic)
                    //为tagpic增加约束
                    val constraintSet = ConstraintSet()

                    constraintSet.clone(contentContainer)
                    constraintSet.connect(tagPic.id,
                                          ConstraintSet.RIGHT,
                                          imgVerticalLong.id,
                                          ConstraintSet.RIGHT,
                                          context.dip(5))
                    constraintSet.connect(tagPic.id,
                                          ConstraintSet.BOTTOM,
                                          imgVerticalLong.id,
                                          ConstraintSet.BOTTOM,
                                          context.dip(5))
                    constraintSet.applyTo(contentContainer)
                    return imgVerticalLong
                }
            }
        }
    }

    /**
     * Static field passed to every PatchProxy check in this class; nothing in this class assigns
     * it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
