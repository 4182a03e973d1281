/*
 * Models one comment with its replies, digg users, two images and optional action info. It is
 * built once through the nested CommentBuilder and then changed in place. build() hands the
 * builder's values to the private constructor, so the model keeps the same list and image objects
 * the builder held. After that, addReply/removeReply and addDigg/removeDigg edit replyList,
 * replyCount and diggList, and getReplyCountText turns replyCount into text through
 * ReplyCountFormatter. startTimer/stopTimer add up elapsed milliseconds in fields Realm is told to
 * ignore. Many methods first offer the call to Robust's PatchProxy through a static quickRedirect
 * and return early if a patch takes it.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.richtext.model.RichContent
import io.realm.annotations.Ignore
import java.util.ArrayList

/**
 * The primary constructor is private, so instances come only from CommentBuilder.build(). Every
 * parameter is a public var, so callers can also assign replyCount, replyList or diggList
 * directly, without the bookkeeping that addReply and the other mutators do.
 */
class CommentModel private constructor(var commentId: Long, var userName: String,
                                       var userDesc: CharSequence, var avatarUrl: String,
                                       var commentContent: CharSequence, var commentTitle: CharSequence,
                                       var timeText: String, var diggCount: Int,
                                       var likeCount: Int, var replyCount: Int,
                                       var replyList: ArrayList<ReplyModel>, var isHot: Boolean,
                                       var isDigged: Boolean, var diggList: ArrayList<DiggUser>,
                                       var itemType: Int, var userId: String, var isAuthor: Boolean,
                                       var level: Int, var actionInfo: ActionInfo?,
                                       var relationId: String, var richContent: RichContent?,
                                       var isReplyable: Boolean, var isVisible: Boolean,
                                       var primaryImage: ImageModel, var secondaryImage: ImageModel) {
    /** The comment author's follow state, as the detail page last read it. */
    var viewStatus: Int = 0
    @Ignore
    private var startTime: Long = 0
    /**
     * True from startTimer until the stopTimer that records the run. Both methods check it first,
     * so a second start or a second stop in a row does nothing.
     */
    @Ignore
    private var running: Boolean = false
    /**
     * Sum of all recorded run lengths in milliseconds.
     */
    @Ignore
    private var totalDuration: Long = 0
    /**
     * Longest single recorded run in milliseconds.
     */
    @Ignore
    private var maxDuration: Long = 0

    /**
     * Begins a run only when none is active. Calling it again before stopTimer keeps the earlier
     * start, so the run is measured from its first start.
     */
    fun startTimer() {
        // If a Robust patch is installed for this method, PatchProxy runs it in place of the body
        // below and the method returns. Every PatchProxy guard in this file works the same way,
        // differing only in the arguments and return type it passes.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, quickRedirect, false, 5071, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, quickRedirect, false, 5071, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        if (running) {
            return
        }
        startTime = System.currentTimeMillis()
        running = true
    }

    /**
     * Ends the active run and adds its length to both totals. Example: a start at 1000 and a stop
     * at 3500 add 2500 to totalDuration and lift maxDuration to 2500 if it was lower. A later 1000
     * ms run brings the total to 3500, while the maximum stays 2500.
     */
    fun stopTimer() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, quickRedirect, false, 5072, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, quickRedirect, false, 5072, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        if (!running) {
            return
        }
        val endTime = System.currentTimeMillis()
        // A wall clock that moved backward would give a negative length, so nothing is recorded.
        // running stays true and startTime is kept, so the next stopTimer measures again from that
        // same start.
        if (endTime < startTime) {
            return
        }
        totalDuration += endTime - startTime
        maxDuration = Math.max(maxDuration, endTime - startTime)
        startTime = 0
        running = false
    }

    /**
     * Replaces the accumulated total without touching running or startTime, so a run in progress
     * still adds its length onto the new value when stopped.
     */
    fun setTotalDuration(totalDuration: Long) {
        this.totalDuration = totalDuration
    }

    fun getTotalDuration(): Long {
        return totalDuration
    }

    /**
     * Replaces the recorded maximum; later stopTimer calls can only raise it, never lower it.
     */
    fun setMaxDuration(maxDuration: Long) {
        this.maxDuration = maxDuration
    }

    fun getMaxDuration(): Long {
        return maxDuration
    }























    /**
     * Appends without looking for an entry with the same user id, so one user can appear twice.
     * diggCount and isDigged are not changed here.
     */
    fun addDigg(diggModel: DiggUser) {
        if (PatchProxy.isSupport(arrayOf(diggModel), this, quickRedirect, false, 5077, arrayOf<Class<*>>(DiggUser::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(diggModel), this, quickRedirect, false, 5077, arrayOf<Class<*>>(DiggUser::class.java), Void.TYPE)
            return
        }
        diggList.add(diggModel)
    }

    /**
     * Removes only the first entry whose user id equals userID; if none matches, the list stays as
     * it was.
     */
    fun removeDigg(userID: String) {
        if (PatchProxy.isSupport(arrayOf(userID), this, quickRedirect, false, 5078, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(userID), this, quickRedirect, false, 5078, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        // Reading the size once is enough because the loop stops right after the single removal,
        // before an index past the shortened list could be used.
        val count: Int = diggList.size
        for (i in 0 until count) {
            if (userID == diggList[i].getUserId()) {
                diggList.removeAt(i)
                break
            }
        }
    }

    /**
     * Inserts at index, shifting later replies back, and counts the reply in replyCount. index
     * must lie between 0 and the current list size, or ArrayList.add throws
     * IndexOutOfBoundsException before the count changes. Passing 0 puts the reply first; passing
     * replyList.size puts it last.
     */
    fun addReply(replyItemModel: ReplyModel, index: Int) {
        if (PatchProxy.isSupport(arrayOf(replyItemModel, Integer.valueOf(index)), this, quickRedirect, false, 5079, arrayOf<Class<*>>(ReplyModel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(replyItemModel, Integer.valueOf(index)), this, quickRedirect, false, 5079, arrayOf<Class<*>>(ReplyModel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        replyList.add(index, replyItemModel)
        this.replyCount = this.replyCount + 1
    }

    /**
     * Looks up the first reply whose commentId equals replyId, removes that object, then
     * decrements replyCount.
     */
    fun removeReply(replyId: Long) {
        if (PatchProxy.isSupport(arrayOf(replyId), this, quickRedirect, false, 5080, arrayOf<Class<*>>(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(replyId), this, quickRedirect, false, 5080, arrayOf<Class<*>>(Long::class.java), Void.TYPE)
            return
        }
        // The match is only remembered inside the loop and removed afterwards, so replyList is
        // never changed while being iterated, which would raise ConcurrentModificationException.
        var replyToRemove: ReplyModel? = null
        for (replyItem in replyList) {
            if (replyItem.commentId == replyId) {
                replyToRemove = replyItem
                break
            }
        }
        if (replyToRemove != null) {
            replyList.remove(replyToRemove)
        }
        this.replyCount--
    }

    /**
     * Returns text only when replyCount exceeds 4: with 5 it returns formatReplyCount(context, 5),
     * with 4 or fewer an empty string. The check uses replyCount, not replyList.size, and the two
     * can differ because the builder sets them separately.
     */
    fun getReplyCountText(context: Context): String {
        if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 5081, arrayOf<Class<*>>(Context::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, quickRedirect, false, 5081, arrayOf<Class<*>>(Context::class.java), String::class.java) as String
        }
        val replyCountText: String
        if (this.replyCount > 4) {
            replyCountText = replyCountHelper.formatReplyCount(context, this.replyCount)
        } else {
            replyCountText = ""
        }
        return replyCountText
    }





    /**
     * quickRedirect is the static hook that the guards in CommentModel's own methods read;
     * replyCountHelper refers to the ReplyCountFormatter singleton.
     */
    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
        val replyCountHelper: ReplyCountFormatter = ReplyCountFormatter
    }

    /**
     * Collects values and passes them to the private constructor in build(); every setter returns
     * this for chaining. Only isVisible starts true; the other flags start false, numbers at 0 and
     * strings empty.
     */
    class CommentBuilder {
        private var commentId: Long = 0
        private var likeCount: Int = 0
        private var replyCount: Int = 0
        /**
         * Each builder starts with its own empty lists and fresh ImageModel objects, and build()
         * passes these same objects on. Two models built from one builder therefore share them.
         */
        private var replyList: ArrayList<ReplyModel> = ArrayList()
        private var isHot: Boolean = false
        private var isDigged: Boolean = false
        private var likeDiggList: ArrayList<DiggUser> = ArrayList()
        private var itemType: Int = 0
        private var isAuthor: Boolean = false
        private var level: Int = 0
        private var actionInfo: ActionInfo? = null
        private var richContent: RichContent? = null
        private var isReplyable: Boolean = false
        private var isVisible: Boolean = true
        private var primaryImage: ImageModel = ImageModel()
        private var secondaryImage: ImageModel = ImageModel()
        private var userId: String = ""
        private var userName: String = ""
        private var avatarUrl: String = ""
        private var commentContent: CharSequence = ""
        private var commentTitle: CharSequence = ""
        private var userDesc: CharSequence = ""
        private var timeText: String = ""
        private var diggCount: Int = 0
        private var relationId: String = ""

        /**
         * Leaves userName and commentContent empty. The builder has no setters for them, so only
         * the two-argument constructor fills them.
         */
        constructor()

        constructor(userName: String, commentContent: CharSequence) {
            this.userName = userName
            this.commentContent = commentContent
        }

        fun setCommentId(commentId: Long): CommentBuilder {
            this.commentId = commentId
            return this
        }

        fun setUserAvatarUrl(userAvatarUrl: String): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(userAvatarUrl), this, quickRedirect, false, 5083, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(userAvatarUrl), this, quickRedirect, false, 5083, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.avatarUrl = userAvatarUrl
            return this
        }

        fun setTimeText(timeText: String): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(timeText), this, quickRedirect, false, 5084, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(timeText), this, quickRedirect, false, 5084, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.timeText = timeText
            return this
        }

        fun setRelationId(relationId: String): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(relationId), this, quickRedirect, false, 5085, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(relationId), this, quickRedirect, false, 5085, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.relationId = relationId
            return this
        }

        /**
         * Clamps negatives to zero: -3 is stored as 0, 7 as 7.
         */
        fun setLikeCount(likeCount: Int): CommentBuilder {
            this.likeCount = likeCount
            if (this.likeCount < 0) {
                this.likeCount = 0
            }
            return this
        }

        /**
         * Clamps negatives the same way. This value becomes the model's replyCount, which
         * getReplyCountText compares against 4.
         */
        fun setReplyCount(replyCount: Int): CommentBuilder {
            this.replyCount = replyCount
            if (this.replyCount < 0) {
                this.replyCount = 0
            }
            return this
        }

        /**
         * Stores the caller's list itself, not a copy, so addReply and removeReply on the built
         * model change that same list.
         */
        fun setReplyList(replyList: ArrayList<ReplyModel>): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(replyList), this, quickRedirect, false, 5086, arrayOf<Class<*>>(ArrayList::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(replyList), this, quickRedirect, false, 5086, arrayOf<Class<*>>(ArrayList::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.replyList = replyList
            return this
        }

        fun setHot(hot: Boolean): CommentBuilder {
            this.isHot = hot
            return this
        }

        fun setDigged(digged: Boolean): CommentBuilder {
            this.isDigged = digged
            return this
        }

        /**
         * This list becomes the model's diggList, so addDigg and removeDigg on the built model
         * change the caller's list.
         */
        fun setLikeDiggList(likeDiggList: ArrayList<DiggUser>): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(likeDiggList), this, quickRedirect, false, 5087, arrayOf<Class<*>>(ArrayList::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(likeDiggList), this, quickRedirect, false, 5087, arrayOf<Class<*>>(ArrayList::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.likeDiggList = likeDiggList
            return this
        }

        fun setItemType(itemType: Int): CommentBuilder {
            this.itemType = itemType
            return this
        }

        fun setUserDesc(userDesc: CharSequence): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(userDesc), this, quickRedirect, false, 5088, arrayOf<Class<*>>(CharSequence::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(userDesc), this, quickRedirect, false, 5088, arrayOf<Class<*>>(CharSequence::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.userDesc = userDesc
            return this
        }

        fun setUserId(userId: String): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(userId), this, quickRedirect, false, 5089, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(userId), this, quickRedirect, false, 5089, arrayOf<Class<*>>(String::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.userId = userId
            return this
        }

        fun setAuthor(author: Boolean): CommentBuilder {
            this.isAuthor = author
            return this
        }

        fun setLevel(level: Int): CommentBuilder {
            this.level = level
            return this
        }

        fun setActionInfo(actionInfo: ActionInfo?): CommentBuilder {
            this.actionInfo = actionInfo
            return this
        }

        fun setRichContent(richContent: RichContent?): CommentBuilder {
            this.richContent = richContent
            return this
        }

        fun setCommentTitle(commentTitle: CharSequence): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(commentTitle), this, quickRedirect, false, 5090, arrayOf<Class<*>>(CharSequence::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(commentTitle), this, quickRedirect, false, 5090, arrayOf<Class<*>>(CharSequence::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.commentTitle = commentTitle
            return this
        }

        fun setReplyable(replyable: Boolean): CommentBuilder {
            this.isReplyable = replyable
            return this
        }

        fun setVisible(visible: Boolean): CommentBuilder {
            this.isVisible = visible
            return this
        }

        fun setPrimaryImage(primaryImage: ImageModel): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(primaryImage), this, quickRedirect, false, 5091, arrayOf<Class<*>>(ImageModel::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(primaryImage), this, quickRedirect, false, 5091, arrayOf<Class<*>>(ImageModel::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.primaryImage = primaryImage
            return this
        }

        fun setSecondaryImage(secondaryImage: ImageModel): CommentBuilder {
            if (PatchProxy.isSupport(arrayOf(secondaryImage), this, quickRedirect, false, 5092, arrayOf<Class<*>>(ImageModel::class.java), CommentBuilder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(secondaryImage), this, quickRedirect, false, 5092, arrayOf<Class<*>>(ImageModel::class.java), CommentBuilder::class.java) as CommentBuilder
            }
            this.secondaryImage = secondaryImage
            return this
        }

        fun build(): CommentModel {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, quickRedirect, false, 5093, arrayOfNulls<Class<*>>(0), CommentModel::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, quickRedirect, false, 5093, arrayOfNulls<Class<*>>(0), CommentModel::class.java) as CommentModel
            }
            // Arguments are positional and must follow the constructor's order; likeDiggList fills
            // the diggList parameter.
            return CommentModel(commentId, userName, userDesc, avatarUrl, commentContent, commentTitle, timeText, diggCount,
                    likeCount, replyCount, replyList, isHot, isDigged, likeDiggList, itemType, userId, isAuthor, level,
                    actionInfo, relationId, richContent, isReplyable, isVisible, primaryImage, secondaryImage)
        }

        /**
         * The builder's own static hook, separate from CommentModel's; the guarded setters and
         * build() read this one.
         */
        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }

    object ReplyCountFormatter {

        var quickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun formatReplyCount(context: Context, replyCount: Int): String {
            if (PatchProxy.isSupport(arrayOf(context, Integer.valueOf(replyCount)), this, quickRedirect, false, 5094, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, Integer.valueOf(replyCount)), this, quickRedirect, false, 5094, arrayOf<Class<*>>(Context::class.java, Integer.TYPE), String::class.java) as String
            }
            // Spreads a one-element array into the vararg, so the comment_view_all_reply resource
            // receives replyCount, for example 12, as its single format argument.
            val string = context.resources.getString(R.string.comment_view_all_reply, *arrayOf<Any>(Integer.valueOf(replyCount)))
            return string

        }
    }
}
