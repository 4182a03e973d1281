/*
 * Adapter for the live comment list. getItemViewType turns each item into a view type,
 * onCreateViewHolder turns that type into a layout and holder subclass, and bindData hands the
 * item to holder.bind. Every holder gets the same liveInfo, like callback and reply/resend
 * listeners.
 */
package com.ss.android.caijing.breadfinance.live.detail.adapter

import android.content.Context
import android.view.ViewGroup
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.live.detail.fragment.FragmentCallback

/**
 * 评论adapter
 */
class LiveCommentAdapter(private val context: Context, private val liveInfo: LiveInfo?,
                         private val diggActionOperator: FragmentCallback,
                         private val replyListener: (LiveCommentInfo) -> Unit,
                         private val resendListener: (LiveCommentInfo) -> Unit)
    : BaseRecyclerAdapter<LiveCommentInfo, CommentViewHolder>(context, enableAnimation = true) {

    override fun bindData(holder: CommentViewHolder, position: Int, data: LiveCommentInfo) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return when (viewType) {
            // Text, image and reply types each get their own layout and holder subclass.
            LiveCommentInfo.CommentType.TEXT.type -> {
                LiveTextCommentHolder(inflater.inflate(R.layout.item_live_comment_text, parent, false), liveInfo, diggActionOperator, replyListener, resendListener)
            }
            LiveCommentInfo.CommentType.IMAGE.type -> {
                LiveImageCommentHolder(inflater.inflate(R.layout.item_live_comment_picture, parent, false), liveInfo, diggActionOperator,
                        replyListener, resendListener)
            }

            LiveCommentInfo.CommentType.REPLY.type -> {
                LiveReplyCommentHolder(inflater.inflate(R.layout.item_live_comment_reply, parent, false), liveInfo, diggActionOperator,
                        replyListener, resendListener)
            }

            else -> CommentViewHolder(inflater.inflate(R.layout.item_live_comment_text, parent, false), liveInfo, diggActionOperator,
                    replyListener, resendListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = datas[position]
        // is_reply takes precedence over comment_type. A reply whose comment_type is the image
        // type still yields REPLY and gets the reply layout.
        return if (data.is_reply) LiveCommentInfo.CommentType.REPLY.type else data.comment_type
    }
}
