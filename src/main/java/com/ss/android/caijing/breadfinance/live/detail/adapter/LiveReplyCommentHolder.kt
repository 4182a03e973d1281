/*
 * Binds a comment that replies to another comment. After the shared bind, it fills a quoted line
 * naming the replied-to user and sets the reply's own text below. When the replied-to comment is
 * an image, the quoted line ends after the name and that image's thumbnail is shown. For any other
 * type, the image is hidden and the replied-to text follows the name.
 */
package com.ss.android.caijing.breadfinance.live.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.live.detail.fragment.FragmentCallback
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class LiveReplyCommentHolder(view: View, info: LiveInfo?, diggActionOperator: FragmentCallback,replyListener: (LiveCommentInfo) -> Unit, resendListener: (LiveCommentInfo) -> Unit) : CommentViewHolder(view, info, diggActionOperator, replyListener, resendListener){
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val replyText = view.findViewById<TextView>(R.id.tv_content_replied)!!
    private val replyImage = view.findViewById<ImageView>(R.id.iv_picture_replied)!!
    private val contentText = view.findViewById<TextView>(R.id.tv_content)!!
    override fun bind(info: LiveCommentInfo) {
        if (PatchProxy.isSupport(arrayOf(info), this, changeQuickRedirect, false, 3946, arrayOf(LiveCommentInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info), this, changeQuickRedirect, false, 3946, arrayOf(LiveCommentInfo::class.java), Void.TYPE)
            return
        }
        super.bind(info)
        // Any comment_type other than the IMAGE value, plain text included, takes the text branch.
        // Each branch sets the image's visibility because the holder is recycled between both
        // kinds of row.
        if(info.reply_comment.comment_type == LiveCommentInfo.CommentType.IMAGE.type){
            replyImage.visibility = View.VISIBLE
            replyText.text = "回复 ${info.reply_comment.user_info.getName()}："
            // Only the thumbnail URL is loaded, with no placeholder and no completion listener.
            ImageLoader2.getInstance().display(info.reply_comment.thumb_image.url, replyImage)
        }else{
            replyImage.visibility = View.GONE
            replyText.text = "回复 ${info.reply_comment.user_info.getName()}：${info.reply_comment.text}"
        }
        contentText.text = info.text
    }
}
