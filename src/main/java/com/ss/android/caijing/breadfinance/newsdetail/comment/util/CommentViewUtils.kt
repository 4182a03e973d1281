/*
 * Converts comment and reply API objects (Comment, Reply) into the CommentModel and ReplyModel
 * view models, and supplies helpers for popup placement, count labels, report menus and rich text
 * binding. Data flows one way. buildCommentModel turns each nested reply through buildReplyModel.
 * buildReplyModelFromComment first reshapes a Comment with convertToReply and then does the same.
 * Both builders use buildImageInfo to turn image lists into ImageModel. The only shared state is
 * patchRedirect: every numbered method first asks PatchProxy whether the call is redirected and,
 * if so, returns the dispatched result without running its own body. Apart from that delegation,
 * the methods need no call order.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentUserInfo
import com.ss.android.caijing.breadapi.response.newsdetail.comment.ImageInfo
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ActionInfo
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.DiggUser
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ImageModel
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportReason
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.AuthTypeValidator
import com.ss.android.caijing.breadfinance.uiwidgets.utils.TextViewUtil
import com.ss.android.richtext.IDefaultClickListener
import com.ss.android.richtext.TTRichTextView
import com.ss.android.richtext.TTRichTextViewConfig
import com.ss.android.richtext.link.TouchLinkMovementMehtod
import com.ss.android.richtext.model.Link
import com.ss.android.richtext.model.RichContent
import java.text.DecimalFormat
import org.jetbrains.anko.dip

/**
 * A stateless singleton apart from patchRedirect, so its methods can be called from any screen
 * without creating an instance.
 */
object CommentViewUtils {

    /**
     * Read by every PatchProxy.isSupport check below. While it is null, those checks let the local
     * bodies run. Each guarded method passes its own distinct number (5382 to 5403), so the
     * redirect can tell the methods apart.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Builds a CommentModel from a Comment. First each reply in reply_list is turned through
     * buildReplyModel and each digg user becomes a DiggUser, keyed by the string form of user_id.
     * A null list simply yields an empty list. A missing user_info falls back to "" for text
     * fields, 0 for the item type and false for the author flag, so the builder never receives
     * null from those chains.
     */
    fun buildCommentModel(commentApiModel: Comment, context: Context): CommentModel {
        if (PatchProxy.isSupport(arrayOf<Any>(commentApiModel, context), this, patchRedirect, false, 5382, arrayOf<Class<*>>(Comment::class.java, Context::class.java), CommentModel::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(commentApiModel, context), this, patchRedirect, false, 5382, arrayOf<Class<*>>(Comment::class.java, Context::class.java), CommentModel::class.java) as CommentModel
        }
        val replyList = ArrayList<ReplyModel>()
        commentApiModel.reply_list?.forEach { temReply -> replyList.add(buildReplyModel(temReply, context)) }
        val diggList = ArrayList<DiggUser>()
        commentApiModel.digg_users?.forEach { diggList.add(DiggUser(it.user_id.toString(), it.avatar_url)) }
        // Non-null only for comments with extra set and comment_source 1 or 2 (see
        // buildCommentExtra). Otherwise the id chosen below is always commentApiModel.id.
        val actionInfo = buildCommentExtra(commentApiModel)
        // the action time, when present, takes the place of the comment id
        val commentId = if (actionInfo != null && actionInfo.getActionTime() != 0L) actionInfo.getActionTime() else commentApiModel.id
        // The builder takes the screen name and raw text up front; everything else goes through
        // the chained setters.
        val contentBuilder = CommentModel.CommentBuilder(commentApiModel.user_info?.screen_name?:"", commentApiModel.text)
        // comment_source drives three flags. Example: source 0 with is_self true gives level 0,
        // visible true and replyable false. Source 2 gives replyable true and visible false
        // whatever is_self holds. The primary image comes from large_image_list and the secondary
        // from thumb_image_list, each reduced to its first entry.
        val res = contentBuilder.setCommentId(commentId)
            .setDigged(commentApiModel.user_digg)
            .setUserId(commentApiModel.user_info?.user_id ?: "")
            .setHot(commentApiModel.is_self)
            .setLikeCount(commentApiModel.digg_count)
            .setReplyCount(commentApiModel.reply_count)
            .setTimeText(commentApiModel.display_create_time)
            .setCommentTitle("")
            .setUserAvatarUrl(commentApiModel.user_info?.avatar_url ?: "")
            .setLikeDiggList(diggList)
            .setReplyList(replyList)
            .setItemType(commentApiModel.user_info?.foucus_state ?: 0)
            .setUserDesc(commentApiModel.user_info?.verified_info ?: "")
            .setAuthor(commentApiModel.user_info?.let { AuthTypeValidator.isValidAuthType(it.auth_type) }?: false)
            .setActionInfo(buildCommentExtra(commentApiModel))
            .setRichContent(buildRichContent(commentApiModel))
            .setLevel(commentApiModel.comment_source)
            .setVisible(commentApiModel.comment_source == 0 && commentApiModel.is_self)
            .setReplyable(commentApiModel.comment_source == 2)
            .setRelationId(commentApiModel.group_id.toString())
            .setPrimaryImage(buildImageInfo(commentApiModel.content_rich_span?.large_image_list))
            .setSecondaryImage(buildImageInfo(commentApiModel.content_rich_span?.thumb_image_list))
            .build()
        return res
    }

    /**
     * Reduces an image list to one ImageModel built from its first element only. A list of three
     * images yields a model for index 0, and the other two are dropped.
     */
    private fun buildImageInfo(list: ArrayList<ImageInfo>?): ImageModel {
        if (PatchProxy.isSupport(arrayOf<Any?>(list), this, patchRedirect, false, 5383, arrayOf<Class<*>>(ArrayList::class.java), ImageModel::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(list), this, patchRedirect, false, 5383, arrayOf<Class<*>>(ArrayList::class.java), ImageModel::class.java) as ImageModel
        }
        val imageModel = ImageModel()
        // A null or empty list returns a fresh ImageModel with whatever defaults its constructor
        // sets, so callers always get a non-null model.
        if (list == null) {
            return imageModel
        }
        if (list.isEmpty()) {
            return imageModel
        }
        // The empty checks above guarantee index 0 exists here.
        imageModel.setUrl(list!![0].uri)
        imageModel.setThumbnailUrl(list!![0].url)
        imageModel.setWidth(list!![0].width)
        imageModel.setHeight(list!![0].height)
        imageModel.setByteSize(list!![0].long_image)
        return imageModel
    }

    /**
     * Returns null when extra is null. It also returns null for any comment_source other than 1 or
     * 2; for example, source 0 or 3 gives null even with extra present. Only then is a new
     * ActionInfo created. buildCommentModel calls this twice and gets a separate object each time.
     */
    private fun buildCommentExtra(comment: Comment): ActionInfo? {
        if (PatchProxy.isSupport(arrayOf<Any>(comment), this, patchRedirect, false, 5384, arrayOf<Class<*>>(Comment::class.java), ActionInfo::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(comment), this, patchRedirect, false, 5384, arrayOf<Class<*>>(Comment::class.java), ActionInfo::class.java) as ActionInfo?
        }
        return if (comment.extra == null) null else if (comment.comment_source != 1 && comment.comment_source != 2) null else ActionInfo()
    }

    /**
     * Returns a newly created RichContent on every call; the comment argument is not read past the
     * PatchProxy check.
     */
    private fun buildRichContent(comment: Comment): RichContent {
        if (PatchProxy.isSupport(arrayOf<Any>(comment), this, patchRedirect, false, 5385, arrayOf<Class<*>>(Comment::class.java), RichContent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(comment), this, patchRedirect, false, 5385, arrayOf<Class<*>>(Comment::class.java), RichContent::class.java) as RichContent
        }
        val richContent = RichContent()
        return richContent
    }

    /**
     * Builds a ReplyModel from a Reply. Every nested user_info access falls back to "" for
     * strings, 0 for level and false for expandable when user_info is null. The reply-to user's
     * screen name falls back to "" the same way. Images use the same first-element rule as
     * buildImageInfo, which returns an empty ImageModel when the list is null.
     */
    fun buildReplyModel(replyApiModel: Reply, context: Context): ReplyModel {
        if (PatchProxy.isSupport(arrayOf<Any>(replyApiModel, context), this, patchRedirect, false, 5386, arrayOf<Class<*>>(Reply::class.java, Context::class.java), ReplyModel::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(replyApiModel, context), this, patchRedirect, false, 5386, arrayOf<Class<*>>(Reply::class.java, Context::class.java), ReplyModel::class.java) as ReplyModel
        }
        val res = ReplyModel.Builder(replyApiModel.user_info?.screen_name ?: "", replyApiModel.text)
                .commentId(replyApiModel.id)
                .liked(replyApiModel.user_digg)
                .pinned(replyApiModel.is_self)
                .updatedTime(replyApiModel.reply_to_comment_id)
                .likeCount(replyApiModel.digg_count)
                .replyForUserName(replyApiModel.reply_user_info?.screen_name ?: "")
                .replyForContent(replyApiModel.reply_to_reply_text)
                .timeText(replyApiModel.display_create_time)
                .replyUserId(replyApiModel.user_info?.user_id ?: "")
                .replyUserAvatar(replyApiModel.user_info?.avatar_url ?: "")
                .createdTime(replyApiModel.reply_to_reply_id)
                .enabled(true)
                .level(replyApiModel.user_info?.foucus_state ?: 0)
                .content(replyApiModel.user_info?.verified_info ?: "")
                .expandable(replyApiModel.user_info?.let { AuthTypeValidator.isValidAuthType(it.auth_type)}?: false)
                .replyForUserId(replyApiModel.reply_to_user_id.toString())
                .imageModel(buildImageInfo(replyApiModel.content_rich_span?.large_image_list))
                .replyImageModel(buildImageInfo(replyApiModel.content_rich_span?.thumb_image_list))
                .build()
        return res
    }

    /**
     * Turns a ReplyModel back into a CommentModel so a reply can be shown in a comment row. The
     * text becomes a quote span built from the reply's own content plus the replied-to user's name
     * and text. onUserInfoClickListener is handed to that span builder. Builder fields not set
     * here, such as reply and digg lists, level and rich content, keep the CommentBuilder
     * defaults.
     */
    fun buildCommentFromReply(replyApiModel: ReplyModel, context: Context, onUserInfoClickListener: View.OnClickListener): CommentModel {
        if (PatchProxy.isSupport(arrayOf<Any>(replyApiModel, context, onUserInfoClickListener), this, patchRedirect, false, 5387, arrayOf<Class<*>>(ReplyModel::class.java, Context::class.java, View.OnClickListener::class.java), CommentModel::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(replyApiModel, context, onUserInfoClickListener), this, patchRedirect, false, 5387, arrayOf<Class<*>>(ReplyModel::class.java, Context::class.java, View.OnClickListener::class.java), CommentModel::class.java) as CommentModel
        }
        val spannableStringBuilder = ReplyModel.buildQuoteSpan(context, "",
                replyApiModel.replyContent, replyApiModel.replyForUserName,
                replyApiModel.replyForContent, onUserInfoClickListener)
        val contentBuilder = CommentModel.CommentBuilder(replyApiModel.userName, spannableStringBuilder)
        // The relation id is the string form of the ReplyModel's updatedTime, and visibility
        // follows the pinned flag.
        return contentBuilder.setCommentId(replyApiModel.commentId)
                .setUserId(replyApiModel.replyUserId)
                .setAuthor(replyApiModel.expandable)
                .setDigged(replyApiModel.liked)
                .setHot(replyApiModel.pinned)
                .setLikeCount(replyApiModel.likeCount)
                .setTimeText(replyApiModel.timeText)
                .setItemType(replyApiModel.level)
                .setUserAvatarUrl(replyApiModel.replyUserAvatar)
                .setRelationId(replyApiModel.updatedTime.toString())
                .setVisible(replyApiModel.pinned)
                .setPrimaryImage(replyApiModel.imageModel)
                .setSecondaryImage(replyApiModel.replyImageModel)
                .build()
    }

    /**
     * Composes convertToReply and buildReplyModel, so a Comment can be shown as a reply under the
     * comment whose id is commendId.
     */
    fun buildReplyModelFromComment(commentApiModel: Comment, commendId: Long, context: Context): ReplyModel {
        if (PatchProxy.isSupport(arrayOf<Any>(commentApiModel, commendId, context), this, patchRedirect, false, 5388, arrayOf<Class<*>>(Comment::class.java, java.lang.Long.TYPE, Context::class.java), ReplyModel::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(commentApiModel, commendId, context), this, patchRedirect, false, 5388, arrayOf<Class<*>>(Comment::class.java, java.lang.Long.TYPE, Context::class.java), ReplyModel::class.java) as ReplyModel
        }
        val res = buildReplyModel(convertToReply(commentApiModel, commendId, context), context)
        return res
    }

    /**
     * Copies only the listed Comment fields onto a new Reply and sets reply_to_comment_id to
     * commendId. Every other Reply field, such as content_rich_span or reply_user_info, keeps the
     * value a fresh Reply() holds. user_info is assigned by reference, so later changes through
     * either object affect both. context is not read.
     */
    fun convertToReply(commentApiModel: Comment, commendId: Long, context: Context): Reply {
        if (PatchProxy.isSupport(arrayOf<Any>(commentApiModel, commendId, context), this, patchRedirect, false, 5389, arrayOf<Class<*>>(Comment::class.java, java.lang.Long.TYPE, Context::class.java), Reply::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(commentApiModel, commendId, context), this, patchRedirect, false, 5389, arrayOf<Class<*>>(Comment::class.java, java.lang.Long.TYPE, Context::class.java), Reply::class.java) as Reply
        }
        val reply = Reply()
        reply.user_info = commentApiModel.user_info
        reply.id = commentApiModel.id
        reply.reply_to_comment_id = commendId
        reply.text = commentApiModel.text
        reply.create_time = commentApiModel.create_time
        reply.digg_count = commentApiModel.digg_count
        reply.user_digg = commentApiModel.user_digg
        reply.group_id = commentApiModel.group_id
        return reply
    }

    /**
     * Fills gaps in a reply's author data from the signed-in account held by AccountManager. The
     * reply is changed in place and the same instance is returned. Each field is replaced only
     * when it is null or empty, so values from the server are kept.
     */
    fun fillReplyUserDefaults(reply: Reply, context: Context): Reply {
        if (PatchProxy.isSupport(arrayOf<Any>(reply, context), this, patchRedirect, false, 5390, arrayOf<Class<*>>(Reply::class.java, Context::class.java), Reply::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(reply, context), this, patchRedirect, false, 5390, arrayOf<Class<*>>(Reply::class.java, Context::class.java), Reply::class.java) as Reply
        }
        // Creating user_info first is what makes the non-null assertions below hold.
        if (reply.user_info == null) {
            reply.user_info = CommentUserInfo()
        }
        if (reply.user_info!!.avatar_url.isNullOrEmpty()) {
            reply.user_info!!.avatar_url = AccountManager.from(context).getAvatarUrl()
        }
        if (reply.user_info!!.screen_name.isNullOrEmpty()) {
            reply.user_info!!.screen_name = AccountManager.from(context).getUserName()
        }
        if (reply.user_info!!.user_id.isNullOrEmpty()) {
            reply.user_info!!.user_id = AccountManager.from(context).getEncryptedUid()
        }
        if (reply.user_info!!.auth_type.isNullOrEmpty()) {
            reply.user_info!!.auth_type = AccountManager.from(context).getUserAuthType()
        }
        if (reply.user_info!!.verified_info.isNullOrEmpty()) {
            reply.user_info!!.verified_info = AccountManager.from(context).getUserAuthInfo()
        }
        return reply
    }

    /**
     * Same rules as fillReplyUserDefaults, applied to a Comment. The comment is mutated in place,
     * missing user_info is created first, and only null or empty fields take the account's values.
     */
    fun fillCommentUserDefaults(comment: Comment, context: Context): Comment {
        if (PatchProxy.isSupport(arrayOf<Any>(comment, context), this, patchRedirect, false, 5391, arrayOf<Class<*>>(Comment::class.java, Context::class.java), Comment::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(comment, context), this, patchRedirect, false, 5391, arrayOf<Class<*>>(Comment::class.java, Context::class.java), Comment::class.java) as Comment
        }
        if (comment.user_info == null) {
            comment.user_info = CommentUserInfo()
        }
        if (comment.user_info!!.avatar_url.isNullOrEmpty()) {
            comment.user_info!!.avatar_url = AccountManager.from(context).getAvatarUrl()
        }
        if (comment.user_info!!.screen_name.isNullOrEmpty()) {
            comment.user_info!!.screen_name = AccountManager.from(context).getUserName()
        }
        if (comment.user_info!!.user_id.isNullOrEmpty()) {
            comment.user_info!!.user_id = AccountManager.from(context).getEncryptedUid()
        }
        if (comment.user_info!!.auth_type.isNullOrEmpty()) {
            comment.user_info!!.auth_type = AccountManager.from(context).getUserAuthType()
        }
        if (comment.user_info!!.verified_info.isNullOrEmpty()) {
            comment.user_info!!.verified_info = AccountManager.from(context).getUserAuthInfo()
        }
        return comment
    }

    /**
     * Returns the distance in pixels from the view's full bottom edge to the bottom of the screen.
     * The global visible bottom is pushed down by the part clipped off locally, giving the bottom
     * of the whole view. Example: screen height 1920, global visible bottom 1500, height 300 and
     * local visible bottom 260 (40 px clipped) give viewBottom 1540, so the result is 380. A
     * negative result means the view reaches past the screen's height.
     */
    fun getViewBottomOffset(view: View): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, patchRedirect, false, 5392, arrayOf<Class<*>>(View::class.java), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(view), this, patchRedirect, false, 5392, arrayOf<Class<*>>(View::class.java), Integer.TYPE) as Int
        }
        val viewArea = Rect()
        view.getGlobalVisibleRect(viewArea)
        val visibleArea = Rect()
        view.getLocalVisibleRect(visibleArea)
        val viewBottom = viewArea.bottom + view.getHeight() - visibleArea.bottom
        val screenHeight = view.context.resources.displayMetrics.heightPixels
        return screenHeight - viewBottom
    }

    /**
     * Returns a negative vertical offset of up to the view's measured height. The threshold is the
     * pop_bubble_height dimension plus 70 dp.
     */
    fun getPopupYOffset(contentView: TextView): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(contentView), this, patchRedirect, false, 5395, arrayOf<Class<*>>(TextView::class.java), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(contentView), this, patchRedirect, false, 5395, arrayOf<Class<*>>(TextView::class.java), Integer.TYPE) as Int
        }
        val viewArea = Rect()
        val visibleArea = Rect()
        contentView.getGlobalVisibleRect(viewArea)
        contentView.getLocalVisibleRect(visibleArea)
        val height: Int
        // First branch: the view is not clipped at its top (local top 0) and its on-screen top
        // leaves at least the threshold above it. The result is then -measuredHeight. Example:
        // measuredHeight 400, bubble 100 and 70 dp = 210 give a threshold of 310; with the top at
        // 500, the result is -400.
        if (visibleArea.top <= 0 && viewArea.top >= contentView.resources.getDimension(R.dimen.pop_bubble_height).toInt() + contentView.context.dip(70)) {
            height = contentView.measuredHeight
        } else {
            // Only a view clipped at the top gets a delta: the clipped amount plus the bubble
            // height plus 10 dp. Example at density 3: visible top 150 and bubble 100 give 150 +
            // 100 + 30 = 280.
            val topDelta = if (visibleArea.top > 0)
                (visibleArea.top + contentView.resources.getDimension(R.dimen.pop_bubble_height).toInt()) + contentView.context.dip(10)
            else
                0
            // Subtracts the larger of the clip delta and the shortfall below the threshold.
            // Example: measuredHeight 400, threshold 310, view top 200 and no clipping give a
            // shortfall of 110. The height is then 290 and the result -290.
            height = contentView.measuredHeight - Math.max(topDelta, (contentView.resources.getDimension(R.dimen.pop_bubble_height).toInt() + contentView.context.dip(70) - viewArea.top))
        }
        return -height
    }

    /**
     * Half of the smaller of the drawn text width and the view's measured width. Example: text
     * measuring 300 px in a 600 px view gives 150. Long text is measured as one run, so the view
     * width caps it.
     */
    fun getTextHalfWidth(contentView: TextView): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(contentView), this, patchRedirect, false, 5396, arrayOf<Class<*>>(TextView::class.java), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(contentView), this, patchRedirect, false, 5396, arrayOf<Class<*>>(TextView::class.java), Integer.TYPE) as Int
        }
        // Measures the whole text as one line with the view's paint, so line breaks and wrapping
        // are not taken into account.
        val textWidth = contentView.paint.measureText(contentView.text.toString()).toInt()
        val measuredWidth = contentView.measuredWidth
        val min = Math.min(textWidth, measuredWidth)
        return min / 2
    }

    /**
     * Counts below 10000 use the plain count string. Larger counts are shown in units of ten
     * thousand with one decimal under DecimalFormat's default rounding. Example: 12345 becomes
     * 1.2345 and is formatted "1.2" into comment_like_many_count_text. Negative counts take the
     * first branch.
     */
    fun formatLikeCountText(context: Context, likeCount: Int): String {
        if (PatchProxy.isSupport(arrayOf<Any>(context, likeCount), this, patchRedirect, false, 5397, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context, likeCount), this, patchRedirect, false, 5397, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java) as String
        }
        if (likeCount < 10000) {
            return context.resources.getString(R.string.comment_like_count_text, likeCount)
        }
        // Float division, so counts far above 10000 can lose precision before formatting.
        val tenThousandCount = likeCount / 10000f
        val countText = DecimalFormat("0.0").format(tenThousandCount)
        return context.resources.getString(R.string.comment_like_many_count_text, countText)

    }

    /**
     * Same threshold and one-decimal scaling as formatLikeCountText. Small counts become the bare
     * number, e.g. 9999 gives "9999", with no string resource.
     */
    fun formatLikeButtonText(context: Context, count: Int): String {
        if (PatchProxy.isSupport(arrayOf<Any>(context, count), this, patchRedirect, false, 5398, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context, count), this, patchRedirect, false, 5398, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java) as String
        }
        if (count < 10000) {
            return count.toString()
        }
        val tenThousandCount = count / 10000f
        val countText = DecimalFormat("0.0").format(tenThousandCount)
        return context.resources.getString(R.string.comment_like_button_many_text, countText)

    }

    /**
     * Same threshold and scaling as formatLikeCountText, using the reply-count resources instead.
     * Example: 25000 becomes "2.5" inside comment_reply_many_count_tips.
     */
    fun formatReplyCountText(context: Context, replyCount: Int): String {
        if (PatchProxy.isSupport(arrayOf<Any>(context, replyCount), this, patchRedirect, false, 5399, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context, replyCount), this, patchRedirect, false, 5399, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java) as String
        }
        if (replyCount < 10000) {
            return context.resources.getString(R.string.comment_detail_reply_count, replyCount)
        }
        val tenThousandCount = replyCount / 10000f
        val countText = DecimalFormat("0.0").format(tenThousandCount)
        return context.resources.getString(R.string.comment_reply_many_count_tips, countText)

    }

    /**
     * Builds the report menu. An empty reasonList returns an empty list and adds no fixed options
     * either. Otherwise each reason becomes a type 0 entry with title "0" and a has_report remark.
     * One type 1 free-text entry with title "1" follows. When showSubOptions is true, entries
     * titled "2" and "3" are appended. Example: two reasons with showSubOptions true give five
     * entries in that order.
     */
    fun buildReportOptions(reasonList: List<String>, showSubOptions: Boolean, context: Context): ArrayList<ReportReason> {
        if (PatchProxy.isSupport(arrayOf<Any>(reasonList, (if (showSubOptions) 1 else 0).toByte(), context), this, patchRedirect, false, 5400, arrayOf<Class<*>>(MutableList::class.java, java.lang.Boolean.TYPE, Context::class.java), ArrayList::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(reasonList, (if (showSubOptions) 1 else 0).toByte(), context), this, patchRedirect, false, 5400, arrayOf<Class<*>>(MutableList::class.java, java.lang.Boolean.TYPE, Context::class.java), ArrayList::class.java) as ArrayList<ReportReason>
        }
        val reportReasons = ArrayList<ReportReason>()
        if (reportReasons.isEmpty() && reasonList.isNotEmpty()) {
            reasonList.forEach {
                val reportReason = ReportReason()
                reportReason.detail = it
                reportReason.type = 0
                reportReason.title = "0"
                reportReason.remark = context.resources.getString(R.string.has_report, reportReason.detail)
                reportReasons.add(reportReason)
            }

            // This entry has type 1 and gets no remark, unlike the type 0 entries around it.
            val reportReason = ReportReason()
            reportReason.type = 1
            reportReason.detail = context.resources.getString(R.string.report_say_something)
            reportReason.title = "1"
            reportReasons.add(reportReason)

            if (showSubOptions) {
                val reasonEntityTopic = ReportReason()
                reasonEntityTopic.type = 0
                reasonEntityTopic.detail = context.resources.getString(R.string.report_close)
                reasonEntityTopic.title = "2"
                reasonEntityTopic.remark = context.resources.getString(R.string.has_report, reasonEntityTopic.detail)
                reportReasons.add(reasonEntityTopic)

                val reasonEntityDelete = ReportReason()
                reasonEntityDelete.type = 0
                reasonEntityDelete.detail = context.resources.getString(R.string.report_delete_comment)
                reasonEntityDelete.title = "3"
                reasonEntityDelete.remark = context.resources.getString(R.string.has_report, reasonEntityDelete.detail)
                reportReasons.add(reasonEntityDelete)
            }
        }
        return reportReasons
    }

    /**
     * Screen density times 100, truncated. Example: density 2.75 gives 275.
     */
    fun getDensityScale100(context: Context): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, patchRedirect, false, 5393, arrayOf<Class<*>>(Context::class.java), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, patchRedirect, false, 5393, arrayOf<Class<*>>(Context::class.java), Integer.TYPE) as Int
        }
        val displayMetrics = context.resources.displayMetrics
        return (displayMetrics.density * 100).toInt()
    }

    /**
     * Screen density times 12, truncated toward zero. Example: density 2.625 gives 31.5, which
     * becomes 31.
     */
    fun getDensityScale12(context: Context): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, patchRedirect, false, 5394, arrayOf<Class<*>>(Context::class.java), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, patchRedirect, false, 5394, arrayOf<Class<*>>(Context::class.java), Integer.TYPE) as Int
        }
        val displayMetrics = context.resources.displayMetrics
        return (displayMetrics.density * 12).toInt()
    }

    /**
     * Binds content and its optional richContent to a TTRichTextView laid out for the given width.
     * The line count comes from a StaticLayout built before maxLines is applied, so it reflects
     * the full text. A maxLines of 0 or less leaves the view's current line limits unchanged; the
     * default is 6.
     */
    fun bindRichText(textView: TTRichTextView, width: Int, richContent: RichContent?, content: CharSequence, maxLines: Int = 6) {
        if (PatchProxy.isSupport(arrayOf<Any?>(textView, width, richContent, content, Integer.valueOf(maxLines)), this, patchRedirect, false, 5402, arrayOf<Class<*>>(TTRichTextView::class.java, Integer.TYPE, RichContent::class.java, CharSequence::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(textView, width, richContent, content, Integer.valueOf(maxLines)), this, patchRedirect, false, 5402, arrayOf<Class<*>>(TTRichTextView::class.java, Integer.TYPE, RichContent::class.java, CharSequence::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        val staticLayout = TextViewUtil.createStaticLayout(content, textView, width)
        val lineCount = staticLayout.lineCount
        if (maxLines > 0) {
            textView.maxLines = maxLines
            textView.setDefaultLines(maxLines)
        }
        textView.setQuanwenMode(true)
        textView.setText(content, richContent,
            TTRichTextViewConfig().setProcessRichContent(true)
                .setJustEllipsize(true)
                .setExpectedWidth(width)
                .setStaticLayout(staticLayout)
                .setLineCount(lineCount)
                .setExternalLinkType(2),
            EmptyClickListener())
        // Set after setText so the links in the rich text respond to touch.
        textView.setMovementMethod(TouchLinkMovementMehtod.getInstance())
        // Empty content hides the view entirely so it takes no space; any other content makes it
        // visible again, which matters when the view is reused.
        if (content.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
        textView.requestLayout()
    }

    /**
     * A click listener with an empty body. bindRichText passes it so default link clicks have no
     * effect.
     */
    class EmptyClickListener : IDefaultClickListener {

        override fun defaultClick(view: View?, link: Link?, src: String?) {
            // no op
        }

    }

    /**
     * Parses a decimal long. Any failure, such as "12a" or a value past Long.MAX_VALUE, returns 0.
     * A real "0" therefore cannot be told apart from a failed parse.
     */
    fun parseLongSafe(text: String): Long {
        if (PatchProxy.isSupport(arrayOf<Any>(text), this, patchRedirect, false, 5403, arrayOf<Class<*>>(String::class.java), java.lang.Long::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(text), this, patchRedirect, false, 5403, arrayOf<Class<*>>(String::class.java), java.lang.Long::class.javaPrimitiveType) as Long
        }
        try {
            return text.toLong()
        } catch (e: Exception) {
            return 0L
        }
    }
}
