/*
 * Holds one reply in a comment thread and turns its names and text into styled, clickable Android
 * text. A reply is put together through the nested Builder, whose setters only store values and
 * whose build passes them all to the private constructor; any setter not called leaves its Builder
 * default in place. createSpannableText hands userName, replyContent and replyForUserName to the
 * companion's buildReplySpan and caches the result on the instance. buildReplySpan and
 * buildQuoteSpan share two helpers that append one segment and style exactly the range it
 * occupies, so each segment's start offset must equal the builder's length before that append.
 * Many methods first ask PatchProxy whether a redirect is installed for them and, if so, return
 * its dispatched result instead of running their own body.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R

/**
 * Only the nested Builder can call this private constructor. After build, every property is fixed
 * except liked, likeCount and the lazily set cachedText.
 */
class ReplyModel private constructor(
        val userName: String,
        val replyContent: String,
        val replyForUserName: String,
        private val content: CharSequence,
        val level: Int,
        val commentId: Long,
        private val enabled: Boolean,
        private val createdTime: Long,
        val updatedTime: Long,
        val replyUserId: String,
        val replyUserAvatar: String,
        var liked: Boolean,
        var likeCount: Int,
        val timeText: String,
        val pinned: Boolean,
        val replyForContent: String,
        val expandable: Boolean,
        val replyForUserId: String,
        val imageModel: ImageModel,
        val replyImageModel: ImageModel

) {

    /**
     * Set on the first createSpannableText call and never cleared, so every later call returns
     * this same builder object. liked and likeCount play no part in it, so changing them needs no
     * rebuild.
     */
    private var cachedText: SpannableStringBuilder? = null

    /** The comment this reply answers (buildReplyModel keeps its reply_to_comment_id as updatedTime). */
    val replyId: Long get() = updatedTime

    /**
     * replyUserName gets one trailing space appended here, so the name link later built from
     * userName includes that space: for example, "Ann" becomes the 4-character "Ann ".
     * replyContent is required here rather than through a setter, and every other field falls back
     * to the defaults below.
     */
    class Builder(replyUserName: String, private val replyContent: String) {
        private var commentId: Long = 0
        private var createdTime: Long = 0
        private var updatedTime: Long = 0
        private var liked: Boolean = false
        private var likeCount: Int = 0
        private var pinned: Boolean = false
        private var level: Int = 0
        private var expandable: Boolean = false
        private var replyForUserName: String = ""
        /**
         * enabled is the only flag that defaults to true; the other flags start false, numbers
         * start at 0 and strings start empty.
         */
        private var enabled = true
        private var userName = replyUserName + " "
        private var replyUserId = ""
        private var replyUserAvatar = ""
        private var timeText = ""
        private var content: CharSequence = ""
        private var replyForContent: String = ""
        private var replyForUserId = ""
        /**
         * Each Builder gets its own default-constructed ImageModel for both images unless
         * imageModel or replyImageModel replaces it.
         */
        private var imageModel: ImageModel = ImageModel()
        private var replyImageModel: ImageModel = ImageModel()

        fun replyForUserName(replyForUserName: String): Builder {
            // When PatchProxy reports a redirect for this setter, the dispatched Builder is
            // returned and the field here is left unchanged; the other guarded setters below
            // follow the same pattern.
            if (PatchProxy.isSupport(arrayOf(replyForUserName), this, changeQuickRedirect, false, 5113, arrayOf(String::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(replyForUserName), this, changeQuickRedirect, false, 5113, arrayOf(String::class.java), Builder::class.java) as Builder
            }
            this.replyForUserName = replyForUserName
            return this
        }

        fun commentId(commentId: Long): Builder {
            this.commentId = commentId
            return this
        }

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun createdTime(createdTime: Long): Builder {
            this.createdTime = createdTime
            return this
        }

        fun updatedTime(updatedTime: Long): Builder {
            this.updatedTime = updatedTime
            return this
        }

        fun replyUserId(replyUserID: String): Builder {
            if (PatchProxy.isSupport(arrayOf(replyUserID), this, changeQuickRedirect, false, 5114, arrayOf(String::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(replyUserID), this, changeQuickRedirect, false, 5114, arrayOf(String::class.java), Builder::class.java) as Builder
            }
            this.replyUserId = replyUserID
            return this
        }

        fun replyUserAvatar(replyUserAvatar: String): Builder {
            if (PatchProxy.isSupport(arrayOf(replyUserAvatar), this, changeQuickRedirect, false, 5115, arrayOf(String::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(replyUserAvatar), this, changeQuickRedirect, false, 5115, arrayOf(String::class.java), Builder::class.java) as Builder
            }
            this.replyUserAvatar = replyUserAvatar
            return this
        }

        fun liked(liked: Boolean): Builder {
            this.liked = liked
            return this
        }

        fun pinned(pinned: Boolean): Builder {
            this.pinned = pinned
            return this
        }

        fun likeCount(likeCount: Int): Builder {
            this.likeCount = likeCount
            return this
        }

        fun timeText(timeText: String): Builder {
            if (PatchProxy.isSupport(arrayOf(timeText), this, changeQuickRedirect, false, 5116, arrayOf(String::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(timeText), this, changeQuickRedirect, false, 5116, arrayOf(String::class.java), Builder::class.java) as Builder
            }
            this.timeText = timeText
            return this
        }

        fun level(level: Int): Builder {
            this.level = level
            return this
        }

        /**
         * Stored as the private content field. The spannable text from createSpannableText is
         * built from replyContent, not from this value.
         */
        fun content(userDesc: CharSequence): Builder {
            if (PatchProxy.isSupport(arrayOf(userDesc), this, changeQuickRedirect, false, 5117, arrayOf(CharSequence::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(userDesc), this, changeQuickRedirect, false, 5117, arrayOf(CharSequence::class.java), Builder::class.java) as Builder
            }
            this.content = userDesc
            return this
        }

        fun replyForContent(replyForContent: String): Builder {
            if (PatchProxy.isSupport(arrayOf(replyForContent), this, changeQuickRedirect, false, 5118, arrayOf(String::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(replyForContent), this, changeQuickRedirect, false, 5118, arrayOf(String::class.java), Builder::class.java) as Builder
            }
            this.replyForContent = replyForContent
            return this
        }

        fun expandable(expandable: Boolean): Builder {
            this.expandable = expandable
            return this
        }

        fun replyForUserId(replyForUserID: String): Builder {
            if (PatchProxy.isSupport(arrayOf(replyForUserID), this, changeQuickRedirect, false, 5119, arrayOf(String::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(replyForUserID), this, changeQuickRedirect, false, 5119, arrayOf(String::class.java), Builder::class.java) as Builder
            }
            this.replyForUserId = replyForUserID
            return this
        }

        fun imageModel(imageModel: ImageModel): Builder {
            if (PatchProxy.isSupport(arrayOf(imageModel), this, changeQuickRedirect, false, 5120, arrayOf(ImageModel::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(imageModel), this, changeQuickRedirect, false, 5120, arrayOf(ImageModel::class.java), Builder::class.java) as Builder
            }
            this.imageModel = imageModel
            return this
        }

        fun replyImageModel(imageModel: ImageModel): Builder {
            if (PatchProxy.isSupport(arrayOf(imageModel), this, changeQuickRedirect, false, 5121, arrayOf(ImageModel::class.java), Builder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(imageModel), this, changeQuickRedirect, false, 5121, arrayOf(ImageModel::class.java), Builder::class.java) as Builder
            }
            this.replyImageModel = imageModel
            return this
        }


        /**
         * build can be called more than once. Each call makes a new ReplyModel from the current
         * setter values, and all of them share the same ImageModel references.
         */
        fun build(): ReplyModel {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 5122, arrayOf<Class<*>>(), ReplyModel::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 5122, arrayOf<Class<*>>(), ReplyModel::class.java) as ReplyModel
            }
            return ReplyModel(
                    userName, replyContent, replyForUserName,
                    content, level, commentId, enabled,
                    createdTime, updatedTime, replyUserId,
                    replyUserAvatar, liked, likeCount,
                    timeText, pinned, replyForContent,
                    expandable, replyForUserId, imageModel, replyImageModel
            )
        }

        /**
         * This redirect slot is read by the PatchProxy checks inside Builder. It is separate from
         * the one in SpanFactory below.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    /**
     * The listeners are wrapped in new forwarding lambdas before they go into the spans. Only the
     * first call's context and listeners are kept. On later calls the arguments are ignored and
     * the cached builder is returned as it is, so a caller that edits the result changes what
     * every later call returns.
     */
    fun createSpannableText(context: Context,
                            onUsernameClickListener: View.OnClickListener,
                            onReplyUsernameClickListener: View.OnClickListener): SpannableStringBuilder {
        if (PatchProxy.isSupport(arrayOf<Any>(context, onUsernameClickListener, onReplyUsernameClickListener), this, changeQuickRedirect, false, 5104, arrayOf<Class<*>>(Context::class.java, View.OnClickListener::class.java, View.OnClickListener::class.java), SpannableStringBuilder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context, onUsernameClickListener, onReplyUsernameClickListener), this, changeQuickRedirect, false, 5104, arrayOf<Class<*>>(Context::class.java, View.OnClickListener::class.java, View.OnClickListener::class.java), SpannableStringBuilder::class.java) as SpannableStringBuilder
        }

        if (cachedText == null) {
            cachedText = buildReplySpan(context, userName, replyContent, replyForUserName,
                    View.OnClickListener { onUsernameClickListener.onClick(it) },
                    View.OnClickListener { onReplyUsernameClickListener.onClick(it) })
        }
        // The !! holds because the branch above assigns cachedText whenever it was null, and
        // buildReplySpan never returns null.
        return cachedText!!

    }


    /**
     * This redirect slot is read by createSpannableText and by every span-building function in
     * this companion.
     */
    companion object SpanFactory {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun buildQuoteSpan(context: Context, replyUserName: String, replyContent: String, replyForUserName: String, replyForContent: String, onUserNameClickListener: View.OnClickListener): SpannableStringBuilder {
            if (PatchProxy.isSupport(arrayOf<Any>(context, replyUserName, replyContent, replyForUserName, replyForContent, onUserNameClickListener), this, changeQuickRedirect, false, 5108, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, String::class.java, View.OnClickListener::class.java), SpannableStringBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(context, replyUserName, replyContent, replyForUserName, replyForContent, onUserNameClickListener), this, changeQuickRedirect, false, 5108, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, String::class.java, View.OnClickListener::class.java), SpannableStringBuilder::class.java) as SpannableStringBuilder
            }
            if (TextUtils.isEmpty(replyContent)) {
                return SpannableStringBuilder()
            }
            val spannableStringBuilder = SpannableStringBuilder()
            // If either quoted part is empty, replyContent is returned with no spans at all, so it
            // takes the hosting view's default style.
            if (replyForUserName.isNotEmpty() && replyForContent.isNotEmpty()) {
                var end: Int = 0
                if (!TextUtils.isEmpty(replyContent)) {
                    val name = replyContent + "//"
                    appendPlainSpan(spannableStringBuilder, end, name, R.dimen.font_large, context)
                    // end tracks where the next segment starts. Here it is read back from the
                    // builder after the append.
                    end = spannableStringBuilder.length
                }

                if (!TextUtils.isEmpty(replyForUserName)) {
                    val username = "@" + replyForUserName
                    appendLinkSpan(spannableStringBuilder, end, username, R.dimen.font_large, onUserNameClickListener, context)
                    // Adding username.length keeps end equal to the builder length, which the
                    // appendPlainSpan call below needs as its start.
                    end += username.length
                }

                if (!TextUtils.isEmpty(replyForContent)) {
                    appendPlainSpan(spannableStringBuilder, end, replyForContent, R.dimen.font_large, context)
                }

                return spannableStringBuilder
            } else {
                spannableStringBuilder.append(replyContent)
                return spannableStringBuilder
            }
        }

        /**
         * Appends text and applies color and size to exactly the appended range, so start must
         * equal builder.length before the call. A smaller start would also restyle earlier text,
         * and a larger one would point past the text. The dimension resource is read in pixels and
         * truncated to Int for the size span.
         */
        private fun appendPlainSpan(builder: SpannableStringBuilder, start: Int, text: String, dimenId: Int, context: Context) {
            if (PatchProxy.isSupport(arrayOf<Any>(builder, start, text, dimenId, context), this, changeQuickRedirect, false, 5109, arrayOf<Class<*>>(SpannableStringBuilder::class.java, Integer.TYPE, String::class.java, Integer.TYPE, Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(builder, start, text, dimenId, context), this, changeQuickRedirect, false, 5109, arrayOf<Class<*>>(SpannableStringBuilder::class.java, Integer.TYPE, String::class.java, Integer.TYPE, Context::class.java), Void.TYPE)
                return
            }
            builder.append(text)
            builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_title)), start, start + text.length, 33)
            builder.setSpan(AbsoluteSizeSpan(context.resources.getDimension(dimenId).toInt()), start, start + text.length, 33)
        }

        /**
         * Follows the same range rule as appendPlainSpan, but uses the link color and adds a
         * ClickableSpan that forwards taps to listener together with the tapped view.
         */
        private fun appendLinkSpan(builder: SpannableStringBuilder, start: Int, text: String, dimenId: Int, listener: View.OnClickListener, context: Context) {
            if (PatchProxy.isSupport(arrayOf<Any>(builder, start, text, dimenId, listener, context), this, changeQuickRedirect, false, 5110, arrayOf<Class<*>>(SpannableStringBuilder::class.java, Integer.TYPE, String::class.java, Integer.TYPE, View.OnClickListener::class.java, Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(builder, start, text, dimenId, listener, context), this, changeQuickRedirect, false, 5110, arrayOf<Class<*>>(SpannableStringBuilder::class.java, Integer.TYPE, String::class.java, Integer.TYPE, View.OnClickListener::class.java, Context::class.java), Void.TYPE)
                return
            }
            builder.append(text)
            builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.bg_light_blue_406599)), start, start + text.length, 33)
            builder.setSpan(AbsoluteSizeSpan(context.resources.getDimension(dimenId).toInt()), start, start + text.length, 33)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(widget)
                }

                // ClickableSpan's default drawing switches to the paint's link color and
                // underlines the text. Resetting color, size and underline here makes the link
                // match the color and size spans beneath it, with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.bg_light_blue_406599)
                    ds.textSize = context.resources.getDimension(dimenId)
                    ds.isUnderlineText = false
                }
            }, start, start + text.length, 0)
        }

        /**
         * Builds the medium-font reply line. It has a linked replyUserName, then, when
         * replyForUserName is set, the literal "回复 " and a second link, then ": " plus
         * replyContent. Example with "Ann ", "Bob" and "hi": "Ann " links 0..4, "回复 " is plain
         * 4..7, "Bob" links 7..10 and ": hi" is plain 10..14. Without "Bob", ": hi" sits at 4..8.
         * An empty replyContent returns an empty builder, so names are never shown on their own.
         */
        @JvmStatic
        fun buildReplySpan(context: Context, replyUserName: String, replyContent: String, replyForUserName: String, onUserNameClickListener: View.OnClickListener, onReplyUsernameClickListener: View.OnClickListener): SpannableStringBuilder {
            if (PatchProxy.isSupport(arrayOf<Any>(context, replyUserName, replyContent, replyForUserName, onUserNameClickListener, onReplyUsernameClickListener), this, changeQuickRedirect, false, 5107, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, View.OnClickListener::class.java, View.OnClickListener::class.java), SpannableStringBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(context, replyUserName, replyContent, replyForUserName, onUserNameClickListener, onReplyUsernameClickListener), this, changeQuickRedirect, false, 5107, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, View.OnClickListener::class.java, View.OnClickListener::class.java), SpannableStringBuilder::class.java) as SpannableStringBuilder
            }
            if (replyContent.isEmpty()) {
                return SpannableStringBuilder()
            }
            val spos: Int = 0
            val builder = SpannableStringBuilder()
            var end: Int = spos
            // An empty replyUserName adds no link, so the next segment starts at 0.
            if (replyUserName.isNotEmpty()) {
                appendLinkSpan(builder, end, replyUserName, R.dimen.font_medium, onUserNameClickListener, context)
                end += replyUserName.length
            }
            if (replyForUserName.isNotEmpty()) {
                appendPlainSpan(builder, end, "回复 ", R.dimen.font_medium, context)
                // builder.length is used because end was not advanced past the prefix just
                // appended. It equals end plus 3, the prefix length: for example, 4 + 3 = 7.
                appendLinkSpan(builder, builder.length, replyForUserName, R.dimen.font_medium, onReplyUsernameClickListener, context)
                // end is re-synced to the builder length so the text segment below starts right
                // after the second link.
                end = builder.length
            }
            if (!TextUtils.isEmpty(replyContent)) {
                val name = ": " + replyContent
                appendPlainSpan(builder, end, name, R.dimen.font_medium, context)
            }
            return builder
        }
    }

}
