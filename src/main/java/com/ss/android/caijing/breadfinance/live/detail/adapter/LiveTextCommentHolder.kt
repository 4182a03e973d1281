/*
 * Binds a plain text comment: the shared CommentViewHolder bind runs first, then the comment's
 * text is placed in tv_content.
 */
package com.ss.android.caijing.breadfinance.live.detail.adapter

import android.view.View
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.live.detail.fragment.FragmentCallback

/**
 * Takes the same constructor arguments as the other comment holders and passes every one of them
 * to CommentViewHolder unchanged.
 */
class LiveTextCommentHolder(view: View, info: LiveInfo?, diggActionOperator: FragmentCallback, replyListener: (LiveCommentInfo) -> Unit, resendListener: (LiveCommentInfo) -> Unit) : CommentViewHolder(view, info, diggActionOperator, replyListener, resendListener) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val contentText = view.findViewById<TextView>(R.id.tv_content)!!
    override fun  bind(info: LiveCommentInfo) {
        // Robust guard: when a patch is registered for this method, the call is forwarded to it
        // and everything below is skipped, super.bind included.
        if (PatchProxy.isSupport(arrayOf(info), this, changeQuickRedirect, false, 3947, arrayOf(LiveCommentInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info), this, changeQuickRedirect, false, 3947, arrayOf(LiveCommentInfo::class.java), Void.TYPE)
            return
        }
        super.bind(info)
        contentText.text = info.text
    }
}
