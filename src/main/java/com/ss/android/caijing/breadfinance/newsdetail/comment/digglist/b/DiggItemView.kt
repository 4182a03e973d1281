/*
 * Builds one user row for the list. init inflates layout_digg_item into this LinearLayout and
 * looks up the name, avatar and verified-icon views once. bind then fills those views from a
 * CommentUserInfo, loading the avatar as a circle image.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.b

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentUserInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.AuthTypeValidator
import com.ss.android.caijing.breadfinance.utils.ImageLoaderHelper

class DiggItemView(context: Context?) : LinearLayout(context) {

    private val avatarView: SimpleDraweeView
    private val nameView: TextView
    private val verifiedIcon : View

    init {
        inflate(context, R.layout.layout_digg_item, this)
        nameView = findViewById(R.id.tv_digg_user_name) as TextView
        avatarView = findViewById(R.id.iv_digg_avatar) as SimpleDraweeView
        verifiedIcon = findViewById(R.id.iv_v_icon) as View
    }

    fun bind(userInfo: CommentUserInfo) {
        nameView.text = userInfo.screen_name

        ImageLoaderHelper.getInstance().loadCircleImage(userInfo.avatar_url, avatarView)

        // Both branches set visibility because DiggListAdapter rebinds reused rows. GONE, unlike
        // INVISIBLE, frees the icon's space for unverified users.
        if (AuthTypeValidator.isValidAuthType(userInfo.auth_type)) {
            verifiedIcon.visibility = View.VISIBLE
        } else {
            verifiedIcon.visibility = View.GONE
        }
    }
}
