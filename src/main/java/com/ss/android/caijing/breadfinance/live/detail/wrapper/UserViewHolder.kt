/*
 * Fills a comment's author row with nickname, avatar, and a presenter tag shown only for the
 * presenter's comments. bind sets all three views on every call, so a reused holder keeps nothing
 * from an earlier comment.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.stock.imageloader.ImageLoader2

/**
 * 通用的用户信息视图（头像、昵称、主播标签）
 */
class UserViewHolder(view: View) : ViewVisibilityController(view) {

    companion object{
        @JvmField
        var quickRedirect:ChangeQuickRedirect? = null
    }

    private val avatarView: ImageView = view.findViewById<View>(R.id.iv_avatar) as ImageView
    private val nickNameView: TextView = view.findViewById<View>(R.id.tv_nick_name) as TextView
    private val presenterView: TextView = view.findViewById<View>(R.id.tv_presenter) as TextView

    fun bind(data: LiveCommentInfo) {
        // If a ChangeQuickRedirect is installed and PatchProxy supports this call, it is
        // dispatched there and the body is skipped.
        if (quickRedirect != null && PatchProxy.isSupport(arrayOf(data), this, quickRedirect, false, 4067, arrayOf(LiveCommentInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, quickRedirect, false, 4067, arrayOf(LiveCommentInfo::class.java), Void.TYPE)
            return
        }
        nickNameView.text = data.user_info.getName()
        // Both branches set visibility, so the tag never stays visible from an earlier presenter
        // comment.
        if (data.is_presenter) {
            presenterView.visibility = View.VISIBLE
        } else {
            presenterView.visibility = View.GONE
        }
        // The avatar is loaded from the author's logo with the loader's default settings.
        ImageLoader2.getInstance().displayDefault(data.user_info.getLogo(), avatarView)
    }
}
