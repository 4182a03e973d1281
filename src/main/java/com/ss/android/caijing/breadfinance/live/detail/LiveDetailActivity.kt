/*
 * Hosts a LiveDetailFragment as the screen's single fragment and turns media picked in another
 * activity into local image comments. Callers build the launching Intent with newIntent, which
 * stores the LiveInfo under param_room_info; nothing in this class reads it back. onCreate creates
 * the fragment and keeps it in detailFragment. onActivityResult later uses that fragment to
 * deliver each picked image as a LiveCommentInfo marked in review, carrying the current account's
 * avatar and name from AccountManager. Every method first offers its call to PatchProxy and
 * returns early when a patch handles it.
 */
package com.ss.android.caijing.breadfinance.live.detail

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import com.bytedance.mediachooser.common.Attachment
import com.bytedance.mediachooser.common.IAttachmentList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.live.detail.fragment.CommentActionListener
import com.ss.android.caijing.breadfinance.live.detail.fragment.LiveDetailFragment

class LiveDetailActivity : SingleFragmentActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The explicit cast to Parcelable selects the Parcelable overload of putExtra, so the
         * LiveInfo must implement Parcelable or the cast throws.
         */
        fun newIntent(context: Context, roomInfo: LiveInfo): Intent {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(context, roomInfo),
                    this,
                    changeQuickRedirect,
                    false,
                    3919,
                    arrayOf<Class<*>>(Context::class.java, LiveInfo::class.java),
                    Intent::class.java
                )
            ) {
                return PatchProxy.accessDispatch(
                    arrayOf(context, roomInfo),
                    this,
                    changeQuickRedirect,
                    false,
                    3919,
                    arrayOf<Class<*>>(Context::class.java, LiveInfo::class.java),
                    Intent::class.java
                ) as Intent
            }
            val intent = Intent(context, LiveDetailActivity::class.java)
            intent.putExtra("param_room_info", roomInfo as Parcelable)
            return intent
        }
    }

    /**
     * Null until onCreate runs. While it is null, or is not a CommentActionListener,
     * onActivityResult drops every picked image without reporting it.
     */
    private var detailFragment: LiveDetailFragment? = null

    /**
     * Reads the logged-in account's avatar URL fresh on each call, so each image comment built in
     * onActivityResult carries the account's current value.
     */
    private fun getUserLogo(): String {
        return if (PatchProxy.isSupport(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                3913,
                arrayOf<Class<*>>(),
                String::class.java
            )
        ) PatchProxy.accessDispatch(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            3913,
            arrayOf<Class<*>>(),
            String::class.java
        ) as String else AccountManager.from(this).avatarUrl
    }

    /**
     * Like getUserLogo, this reads the account's user name on each call for use as the name on
     * locally built comments.
     */
    private fun getUserName(): String {
        return if (PatchProxy.isSupport(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                3914,
                arrayOf<Class<*>>(),
                String::class.java
            )
        ) PatchProxy.accessDispatch(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            3914,
            arrayOf<Class<*>>(),
            String::class.java
        ) as String else AccountManager.from(this).userName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                3915,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                3915,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            )
            return
        }
        setStatusBarEnabled(false)
        super.onCreate(savedInstanceState)
        // A new fragment is built on every onCreate, including recreation of the activity, and is
        // handed to the base class to display.
        detailFragment = LiveDetailFragment()
        detailFragment?.let {
            showFragment(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(
                arrayOf(
                    Integer.valueOf(requestCode),
                    Integer.valueOf(resultCode),
                    data
                ),
                this,
                changeQuickRedirect,
                false,
                3916,
                arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(Integer.valueOf(requestCode), Integer.valueOf(resultCode), data),
                this,
                changeQuickRedirect,
                false,
                3916,
                arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java),
                Void.TYPE
            )
            return
        }
        // Each picked image is shown as an image comment pending review
        if (resultCode == -1 && requestCode == 2) {
            // Reached only for RESULT_OK (-1) with request code 2. A missing Intent, an absent
            // extra, or an extra that is not an IAttachmentList all yield null, and then nothing
            // is posted.
            val list: IAttachmentList? =
                (if (data != null) data.getSerializableExtra("media_attachment_list") else null) as? IAttachmentList
            if (list != null) {
                // A null attachment list is treated as empty, so no comment is created.
                for (attachment in (list.allAttachments ?: mutableListOf<Attachment>())) {
                    val options = BitmapFactory.Options()
                    // Decodes only the image header, filling outWidth and outHeight without
                    // loading any pixels. If the file cannot be decoded, these fields hold no real
                    // size.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(attachment.attachmentPath, options)
                    (this.detailFragment as? CommentActionListener)?.onCommentClicked(LiveCommentInfo().apply {
                        status = LiveCommentInfo.CommentStatus.IN_REVIEW.status
                        // Publish time is stored in whole seconds: for example, 1700000000123 ms
                        // becomes 1700000000.
                        publish_time = System.currentTimeMillis() / 1000
                        comment_type = LiveCommentInfo.CommentType.IMAGE.type
                        // The image URL receives the local file path rather than a remote address.
                        origin_image.url = attachment.attachmentPath
                        origin_image.width = options.outWidth
                        origin_image.height = options.outHeight
                        // Marks the comment as the current user's own and attaches the avatar and
                        // name read from AccountManager.
                        user_info.set_self(true)
                        user_info.setLogo(getUserLogo())
                        user_info.setName(getUserName())
                    })
                }
            }
        }
    }
}
