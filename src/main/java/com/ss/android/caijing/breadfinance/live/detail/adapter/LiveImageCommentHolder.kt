/*
 * Renders an image comment in a live room's comment list. On each bind the row is reset: a
 * spinning loader is shown and all four image views and the label are hidden. The original image's
 * height-to-width ratio then picks one image view, which is sized through ConstraintSet, and the
 * loader is pinned over it. The thumbnail is loaded into that view, or the original image if the
 * thumbnail URL is empty, and the loader stops when loading completes. Very wide or very tall
 * images get a label in their bottom-right corner, and tapping the image logs a click event and
 * opens a preview of the original.
 */
package com.ss.android.caijing.breadfinance.live.detail.adapter

import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveImageData
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.breadfinance.live.detail.fragment.FragmentCallback
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.caijing.stock.imageloader.cache.ImageDisplayOptions

import org.jetbrains.anko.dip

/**
 * bind calls super.bind first and then adds the image area, so the base class keeps the rest of
 * the row.
 */
class LiveImageCommentHolder(view: View, liveInfo: LiveInfo?, diggActionOperator: FragmentCallback, replyListener: (LiveCommentInfo) -> Unit, resendListener: (LiveCommentInfo) -> Unit) : CommentViewHolder(view, liveInfo, diggActionOperator, replyListener, resendListener) {

    companion object {

        /**
         * Robust patch hook read by every PatchProxy guard below; while it is null, each method
         * runs its own body.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Kept only for trackPicClick; when it is null, taps still open the preview but no event is
     * sent.
     */
    private val liveInfo = liveInfo

    private val loadingImage = view.findViewById<ImageView>(R.id.iv_loading)!!


    /**
     * One rotation animation per holder, restarted on every bind and cleared when the image
     * finishes loading.
     */
    private var loadingAnimation = AnimatorUtils.createRotationAnimation()
    /**
     * Every layout method casts this to ConstraintLayout, so the layout's cl_content must be a
     * ConstraintLayout.
     */
    private val contentLayout = view.findViewById<ViewGroup>(R.id.cl_content)!!
    private val verticalImage = view.findViewById<ImageView>(R.id.img_vertical)!!
    private val horizontalImage = view.findViewById<ImageView>(R.id.img_horizontal)!!
    private val horizontalLongImage = view.findViewById<ImageView>(R.id.img_horizontal_long)!!
    private val verticalLongImage = view.findViewById<ImageView>(R.id.img_vertical_long)!!
    private val tagText = view.findViewById<TextView>(R.id.tag_pic)!!
    /**
     * Used to hide every candidate before one is chosen and to attach the click listener; the
     * order of the list does not matter.
     */
    private val imageViews = listOf<ImageView>(verticalLongImage, horizontalImage, horizontalLongImage, verticalImage)
    override fun bind(commentInfo: LiveCommentInfo) {
        // If a Robust patch is registered for this method, the call is forwarded to it and the
        // body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(arrayOf(commentInfo), this, changeQuickRedirect, false, 3937, arrayOf(LiveCommentInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentInfo), this, changeQuickRedirect, false, 3937, arrayOf(LiveCommentInfo::class.java), Void.TYPE)
            return
        }
        super.bind(commentInfo)
        // Holders are recycled, so a previous bind may have left another image view or the label
        // visible; all are hidden before the new view is chosen.
        loadingImage.visibility = View.VISIBLE
        imageViews.forEach {
            it.visibility = View.GONE
        }
        tagText.visibility = View.GONE
        loadingImage.startAnimation(loadingAnimation)
        // The original image drives the size choice and the preview, while the thumbnail is what
        // gets displayed when it has a URL.
        bindImages(commentInfo.thumb_image, commentInfo.origin_image)
    }

    private fun bindImages(thumbData: LiveImageData, commentImage: LiveImageData) {
        if (PatchProxy.isSupport(arrayOf(thumbData, commentImage), this, changeQuickRedirect, false, 3938, arrayOf(LiveImageData::class.java, LiveImageData::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(thumbData, commentImage), this, changeQuickRedirect, false, 3938, arrayOf(LiveImageData::class.java, LiveImageData::class.java), Void.TYPE)
            return
        }
        // This must run before anchorLoadingTo so that the loader is pinned to the view that will
        // actually be shown.
        val imageView = layoutImageByRatio(commentImage)
        imageView.visibility = View.VISIBLE

        anchorLoadingTo(imageView)

        // An empty thumbnail URL falls back to loading the original into the same view, with the
        // same gray placeholder.
        if(thumbData.url.isNotEmpty()){
            ImageLoader2.getInstance().displayWithListener(thumbData.url, R.drawable.bg_roundrect_gray, imageView, true, object : ImageDisplayOptions {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onLoadComplete(imgDrawable: Drawable?, url: String?) {
                    if (PatchProxy.isSupport(arrayOf(imgDrawable, url), this, changeQuickRedirect, false, 3944, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(imgDrawable, url), this, changeQuickRedirect, false, 3944, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)
                        return
                    }
                    // Nothing else in this class stops the loader, so it keeps spinning until this
                    // callback runs.
                    this@LiveImageCommentHolder.loadingImage.clearAnimation()
                    this@LiveImageCommentHolder.loadingImage.visibility = View.GONE
                }
            })
        }else{
            ImageLoader2.getInstance().displayWithListener(commentImage.url, R.drawable.bg_roundrect_gray, imageView, true, object : ImageDisplayOptions {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onLoadComplete(imgDrawable: Drawable?, url: String?) {
                    if (PatchProxy.isSupport(arrayOf(imgDrawable, url), this, changeQuickRedirect, false, 3945, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(imgDrawable, url), this, changeQuickRedirect, false, 3945, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)
                        return
                    }
                    this@LiveImageCommentHolder.loadingImage.clearAnimation()
                    this@LiveImageCommentHolder.loadingImage.visibility = View.GONE
                }
            })
        }

        // All four views get a listener, but only the visible one can be tapped. Each rebind
        // replaces the earlier listener with one that captures the new comment image.
        imageViews.forEach {
            it.setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 3943, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 3943, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }
                    trackPicClick(commentImage.url)
                    // The preview always shows the original image as a one-item list starting at
                    // index 0, even when the row displayed the thumbnail.
                    ThumbPreviewActivity.launch(itemView.context, listOf(commentImage.url), 0)
                }
            })
        }
    }

    /**
     * 绑定长图文字
     */
    private fun bindLongPicLabel(imageView: ImageView, data: LiveImageData) {
        if (PatchProxy.isSupport(arrayOf(imageView, data), this, changeQuickRedirect, false, 3939, arrayOf(ImageView::class.java, LiveImageData::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(imageView, data), this, changeQuickRedirect, false, 3939, arrayOf(ImageView::class.java, LiveImageData::class.java), Void.TYPE)
            return
        }
        // An empty text field falls back to the long_pic string resource.
        tagText.visibility = View.VISIBLE
        tagText.text = if (data.text.isNotEmpty()) data.text else itemView.context.getString(R.string.long_pic)
        val layout = contentLayout as ConstraintLayout
        val set = ConstraintSet()
        set.clone(layout)
        // Pins the label's right and bottom edges 5dp inside the given image view. The constraint
        // set is cloned from the current layout, so the other views' constraints are kept.
        set.connect(tagText.id, ConstraintSet.RIGHT, imageView.id, ConstraintSet.RIGHT, itemView.context.dip(5))
        set.connect(tagText.id, ConstraintSet.BOTTOM, imageView.id, ConstraintSet.BOTTOM, itemView.context.dip(5))
        set.applyTo(layout)
    }

    /**
     * 根据宽高比选择并调整图片控件
     */
    private fun layoutImageByRatio(data: LiveImageData): ImageView {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 3940, arrayOf(LiveImageData::class.java), ImageView::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 3940, arrayOf(LiveImageData::class.java), ImageView::class.java) as ImageView
        }
        val layout = contentLayout as ConstraintLayout
        // ph is width over height and ref is height over width. Double division by zero gives
        // Infinity or NaN instead of throwing. Height 0 gives ref 0 and the horizontal long view.
        // Width 0 gives ph 0 and the vertical long view. When both are 0 the result is NaN, which
        // fails every comparison and also ends at the vertical long view.
        val ph = data.width.toDouble() / data.height.toDouble()
        val ref = data.height.toDouble() / data.width.toDouble()
        // Landscape or near-square: 400x300 gives ref 0.75, so the horizontal view gets the ratio
        // "H,1:0.75". The 1.05 bound lets slightly tall images use it too.
        if (0.453 < ref && ref <= 1.05) {
            val set = ConstraintSet()
            set.clone(layout)
            set.setDimensionRatio(horizontalImage.id, "H,1:$ref")
            set.applyTo(layout)
            return horizontalImage
        } else if (ref <= 0.453) {
            bindLongPicLabel(horizontalLongImage, data)
            return horizontalLongImage
        } else {
            // Taller than the 1.05 bound: 300x400 gives ph 0.75 and the vertical view with
            // "V,0.75:1", while 300x1000 gives ph 0.3 and the vertical long view.
            if (ph > 0.453) {
                val set = ConstraintSet()
                set.clone(layout)
                set.setDimensionRatio(verticalImage.id, "V,${ph}:1")
                set.applyTo(layout)
                return verticalImage
            } else {
                // Same label text and 5dp corner placement as bindLongPicLabel, applied here to
                // the vertical long view.
                tagText.visibility = View.VISIBLE
                tagText.text = if (data.text.isNotEmpty()) data.text else itemView.context.getString(R.string.long_pic)
                val set = ConstraintSet()
                set.clone(layout)
                set.connect(tagText.id, ConstraintSet.RIGHT, verticalLongImage.id, ConstraintSet.RIGHT, itemView.context.dip(5))
                set.connect(tagText.id, ConstraintSet.BOTTOM, verticalLongImage.id, ConstraintSet.BOTTOM, itemView.context.dip(5))
                set.applyTo(layout)
                return verticalLongImage
            }
        }
    }

    private fun anchorLoadingTo(imageView: View) {
        if (PatchProxy.isSupport(arrayOf(imageView), this, changeQuickRedirect, false, 3941, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(imageView), this, changeQuickRedirect, false, 3941, arrayOf(View::class.java), Void.TYPE)
            return
        }
        val layout = contentLayout as ConstraintLayout
        val set = ConstraintSet()
        set.clone(layout)
        // Constraining all four sides to the chosen view centers the loader over it. The next bind
        // overwrites these constraints for whichever view it picks.
        set.connect(loadingImage.id, ConstraintSet.LEFT, imageView.id, ConstraintSet.LEFT)
        set.connect(loadingImage.id, ConstraintSet.RIGHT, imageView.id, ConstraintSet.RIGHT)
        set.connect(loadingImage.id, ConstraintSet.TOP, imageView.id, ConstraintSet.TOP)
        set.connect(loadingImage.id, ConstraintSet.BOTTOM, imageView.id, ConstraintSet.BOTTOM)
        set.applyTo(layout)
    }

    /**
     * 上报图片点击事件
     */
    private fun trackPicClick(url: String) {
        if (PatchProxy.isSupport(arrayOf(url), this, changeQuickRedirect, false, 3942, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(url), this, changeQuickRedirect, false, 3942, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // room_id is sent as a string, together with the room title and the tapped original image
        // URL.
        liveInfo?.let {
            DeviceIdUtils.sendEvent("live_room_pic_click",
                    "room_id" to it.room_id.toString(),
                    "name" to it.title,
                    "url" to url)
        }
    }
}
