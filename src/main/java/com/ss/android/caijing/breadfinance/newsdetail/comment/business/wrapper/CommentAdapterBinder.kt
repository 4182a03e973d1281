/*
 * Connects a comment detail adapter to its screen. It turns the adapter's click, digg, report and
 * height callbacks into navigation, analytics events, a report dialog and scroll corrections. A
 * single lastScrollY offset is shared by all the listeners. The reply chart listeners and
 * updateLastScrollY write it. The pop-dialog height listener reads it, scrolls the list and then
 * moves it forward. The host calls setReasonList before a report dialog is opened, calls
 * bindAdapter once per adapter, and calls release when the screen goes away.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.wrapper

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.bytedance.common.utility.collection.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter.CommentDetailAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.DiggListActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentDetailItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report.CommentReportDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportReason
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import org.json.JSONObject

/**
 * 将adapter的处理逻辑封装到这个类里面
 */
class CommentAdapterBinder(val recyclerView: ExtendRecyclerView,
                           val context: Context,
                           private val groupID: String,
                           val commentId: Long,
                           val layoutManager: LinearLayoutManager,
                           private val basicFeedInfo: String): d.a_2 {

    /**
     * At most one report dialog is kept. Each content action replaces it, and release refreshes
     * it.
     */
    private var reportDialog: CommentReportDialog?= null
    /**
     * Pixel offset of the last tapped reply area. The height listener uses it as the starting
     * point when it scrolls the list so the opened dialog stays in view.
     */
    private var lastScrollY = 0
    /**
     * Built with the main looper and this binder as its message callback. It queues the deferred
     * scroll in the height listener and is cleared in release.
     */
    private val handler = d(Looper.getMainLooper(),this)
    /**
     * Starts empty. A dialog made before setReasonList is called gets an empty list.
     */
    private var reasonList: List<ReportReason> = emptyList()

    companion object {
        // Static field read by every PatchProxy guard in this class. Each nested class declares
        // its own copy.
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }


    fun setReasonList(reasonList: ArrayList<ReportReason>) {
        // Guard used at the top of each method: when isSupport returns true, the call and its
        // arguments go to accessDispatch under this method's id (4924) and the body below is
        // skipped.
        if(PatchProxy.isSupport(arrayOf(reasonList),this,patchRedirect,false,4924, arrayOf(ArrayList::class.java),Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(reasonList),this, patchRedirect,false,4924, arrayOf(ArrayList::class.java),Void.TYPE)
            return
        }
        // Only dialogs created after this assignment see the new reasons, because each dialog
        // takes the list when it is built.
        this.reasonList = reasonList
    }

    /**
     * Lets the host seed the offset from its own scroll tracking. The next height change scrolls
     * relative to this value.
     */
    fun updateLastScrollY(scrollY: Int) {
        lastScrollY = scrollY
    }

    /**
     * 将adapter和清单页面的事件进行了绑定
     */
    fun bindAdapter(adapter: CommentDetailAdapter, commentDetailActionBinderOperation: CommentIdCallback, replyCountChangeListener: CommentDetailAdapter.ReplyCountChangeListener?) {
        // Installs every adapter callback. The reply chart listeners and the height listener share
        // lastScrollY, so the offset a tap records is what the next dialog height change scrolls
        // from.
        if(PatchProxy.isSupport(arrayOf(adapter,commentDetailActionBinderOperation,replyCountChangeListener),this,patchRedirect,false,4925, arrayOf(CommentDetailAdapter::class.java,CommentIdCallback::class.java,CommentDetailAdapter.ReplyCountChangeListener::class.java),Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(adapter,commentDetailActionBinderOperation,replyCountChangeListener),this,patchRedirect,false,4925, arrayOf(CommentDetailAdapter::class.java,CommentIdCallback::class.java,CommentDetailAdapter.ReplyCountChangeListener::class.java),Void.TYPE)
            return
        }
        adapter.setReplyChartClickListener(object : CommentItemView.ReplyChartClickListener {
            override fun onReplyChartClick(commentModel: CommentModel?, flag: Boolean, view: View) {
                // The Boolean argument is passed to the guard as a byte, 1 for true and 0 for
                // false, alongside its primitive type.
                if(PatchProxy.isSupport(arrayOf(commentModel,(if (flag) 1 else 0).toByte(),view),this,patchRedirect,false,4928, arrayOf(CommentModel::class.java,java.lang.Boolean.TYPE,View::class.java),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(commentModel,(if (flag) 1 else 0).toByte(),view),this,patchRedirect,false,4928, arrayOf(CommentModel::class.java,java.lang.Boolean.TYPE,View::class.java),Void.TYPE)
                    return
                }
                // A tap with no model leaves lastScrollY unchanged.
                commentModel?: return
                // Records the bottom offset of the tapped view so the later height change can
                // scroll from that point.
                lastScrollY = CommentViewUtils.getViewBottomOffset(view)
            }
        })
        adapter.setReplyReplyChartClickListener(object : CommentDetailAdapter.ReplyReplyChartClickListener {
            override fun onReplyReplyChartClick(m: ReplyModel?, view: View) {
                if(PatchProxy.isSupport(arrayOf(m,view),this,patchRedirect,false,4935, arrayOf(ReplyModel::class.java,View::class.java),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(m,view),this,patchRedirect,false,4935, arrayOf(ReplyModel::class.java,View::class.java),Void.TYPE)
                    return
                }
                m?: return
                // Same as the comment case, but the value from getDensityScale12 is subtracted
                // from the reply view's bottom offset.
                lastScrollY = CommentViewUtils.getViewBottomOffset(view) - CommentViewUtils.getDensityScale12(context)
            }
        })
        // The like, reply like and reply delete listeners are the stateless nested classes below.
        // They hold no reference to this binder.
        adapter.setLikeClickListener(CommentItemClickListener())
        adapter.setReplyLikeClickListener(CommentItemStateListener())
        adapter.setReplyDeleteClickListener(CommentAvatarClickListener())
        adapter.setOnNewsCardClickListener(NewsCardListener())
        adapter.setDiggListClickListener(object : CommentItemView.DiggCountClickListener {
            override fun onDiggCountClick(m: CommentModel?, view: View) {
                if(PatchProxy.isSupport(arrayOf(m,view),this,patchRedirect,false,4940, arrayOf(CommentModel::class.java,View::class.java),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(m,view),this,patchRedirect,false,4940, arrayOf(CommentModel::class.java,View::class.java),Void.TYPE)
                    return
                }
                // Opens the digg list for the binder's commentId. The clicked model m and view are
                // not used.
                context.startActivity(Intent(context, DiggListActivity::class.java).putExtra("comment_id", commentId))
            }
        })
        // Wrapping lets a null listener be passed. Count changes are then dropped instead of
        // dispatched.
        adapter.setReplyCountChangeListener(CommentCallbackWrapper(replyCountChangeListener))
        adapter.setPopDialogHeightChangeListener(object : BasePopDialog.PopDialogHeightChangeListener {
            // Belongs to this anonymous listener only. It starts at 0 and is compared with
            // maxHeight on every height change.
            private var lastMinHeight = 0
            override fun onHeightChanged(minHeight: Int, maxHeight: Int) {
                if(PatchProxy.isSupport(arrayOf(minHeight,maxHeight),this,patchRedirect,false,4942, arrayOf(java.lang.Integer.TYPE,java.lang.Integer.TYPE),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(minHeight,maxHeight),this,patchRedirect,false,4942, arrayOf(java.lang.Integer.TYPE,java.lang.Integer.TYPE),Void.TYPE)
                    return
                }
                // Scrolls only when maxHeight exceeds lastMinHeight by more than the
                // getDensityScale100 amount and also lies below lastScrollY. Otherwise a minHeight
                // of zero or less empties the adapter list.
                if (maxHeight -lastMinHeight > CommentViewUtils.getDensityScale100(context) && maxHeight>lastScrollY) {
                    // The adapter adjusts its scroll position before the smooth scroll is queued.
                    adapter.updateScrollPosition(layoutManager, lastScrollY, maxHeight)
                    // The runnable reads lastScrollY when it runs, not when it is posted. An
                    // update made in between changes the scroll distance.
                    handler.post(object : Runnable{
                        override fun run() {
                            if(PatchProxy.isSupport(arrayOf(),this,patchRedirect,false,4943, arrayOf(),Void.TYPE)){
                                PatchProxy.accessDispatch(arrayOf(),this,patchRedirect,false,4943, arrayOf(),Void.TYPE)
                                return
                            }
                            // Example: lastScrollY 400 and maxHeight 900 scroll the list by 500.
                            // lastScrollY then becomes 900, so a repeated height of 900 fails the
                            // maxHeight > lastScrollY test.
                            recyclerView.smoothScrollBy(0, maxHeight - lastScrollY)
                            lastScrollY = maxHeight
                        }
                    })
                } else if (minHeight <= 0) {
                    // Reached when the dialog height drops to zero or below without meeting the
                    // scroll condition.
                    adapter.clearList()
                }
            }
        })
        adapter.setUserInfoClickListener(object : CommentItemView.UserInfoClickListener {
            override fun onUserInfoClick(commentModel: CommentModel?, userID: String, view: View) {
                if(PatchProxy.isSupport(arrayOf(commentModel,userID,view),this,patchRedirect,false,4929, arrayOf(CommentModel::class.java,String::class.java,View::class.java),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(commentModel,userID,view),this,patchRedirect,false,4929, arrayOf(CommentModel::class.java,String::class.java,View::class.java),Void.TYPE)
                    return
                }
                // The click is tracked only when a model is present, using the model's userId and
                // userName.
                commentModel?.let { c ->
                    trackPersonClick(c.userId, c.userName)
                }
                // The profile page opens from the userID argument even when commentModel is null.
                val intent = PgcUserDetailActivity.createIntent(context, userID)
                context.startActivity(intent)
            }
        })
        adapter.setContentOperationListener(object : CommentItemView.ContentOperationListener {
            override fun onContentAction(commentModel: CommentModel?) {
                if(PatchProxy.isSupport(arrayOf(commentModel),this,patchRedirect,false,4931, arrayOf(CommentModel::class.java),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(commentModel),this,patchRedirect,false,4931, arrayOf(CommentModel::class.java),Void.TYPE)
                    return
                }
                // A null model opens no dialog.
                if (commentModel != null) {
                    // The previous dialog, if any, is refreshed before the reference is replaced.
                    // It is not dismissed here.
                    reportDialog?.refreshData()
                    // The dialog receives the current reasonList, the model and the binder's
                    // commentId.
                    reportDialog = CommentReportDialog(context, reasonList, false, commentModel,
                            commentId, object : CommentReportDialog.DeleteCallback{
                        override fun onDeleteComment(currCommentId: Long) {
                            if(PatchProxy.isSupport(arrayOf(currCommentId),this,patchRedirect,false, 4932, arrayOf(java.lang.Long.TYPE), Void.TYPE)){
                                PatchProxy.accessDispatch(arrayOf(currCommentId),this,patchRedirect,false, 4932, arrayOf(java.lang.Long.TYPE), Void.TYPE)
                                return
                            }
                           // A deletion reported by the dialog is forwarded to the host with the
                           // binder's commentId. currCommentId is not passed on.
                           commentDetailActionBinderOperation.onCommentId(commentId)
                        }
                    })
                    // Safe call on the dialog just assigned, so it always shows here.
                    reportDialog?.show()
                }

            }

            override fun onContentActionWithText(commentModel: CommentModel?, content: CharSequence) {
                if(PatchProxy.isSupport(arrayOf(commentModel,content),this,patchRedirect,false,4930, arrayOf(CommentModel::class.java,CharSequence::class.java),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(commentModel,content),this,patchRedirect,false,4930, arrayOf(CommentModel::class.java,CharSequence::class.java),Void.TYPE)
                    return
                }
            }
        })
        adapter.setFollowClickListener(CommentDetailItemListener())
        adapter.setReportClickListener(object : CommentDetailItemView.ReportClickListener {


        })

    }


    class NewsCardListener : CommentListAdapter.OnNewsCardClickListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onNewsCardClick(view: View, newsCardModel: CommentNews) {
            if(PatchProxy.isSupport(arrayOf(view,newsCardModel),this,patchRedirect,false, 4939,arrayOf(View::class.java,CommentNews::class.java),Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf(view,newsCardModel),this,patchRedirect,false, 4939,arrayOf(View::class.java,CommentNews::class.java),Void.TYPE)
                return
            }
        }

    }
    /**
     * Forwards reply count changes to the wrapped listener and does nothing when it is null.
     */
    class CommentCallbackWrapper(private val callback: CommentDetailAdapter.ReplyCountChangeListener?) : CommentDetailAdapter.ReplyCountChangeListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onReplyCountChanged(count: Int) {
            if(PatchProxy.isSupport(arrayOf(count),this,patchRedirect,false,4941, arrayOf(java.lang.Integer.TYPE),Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf(count),this,patchRedirect,false,4941, arrayOf(java.lang.Integer.TYPE),Void.TYPE)
                return
            }
            callback?.onReplyCountChanged(count)
        }

    }
    class CommentItemStateListener : CommentDetailAdapter.ReplyLikeClickListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onReplyLikeClick(m: ReplyModel?, isLike: Boolean, pos: Int, view: View) {
            if(PatchProxy.isSupport(arrayOf(m,(if (isLike) 1 else 0).toByte(),pos,view),this,patchRedirect,false,4937, arrayOf(ReplyModel::class.java,java.lang.Boolean.TYPE,java.lang.Integer.TYPE,View::class.java),Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf(m,(if (isLike) 1 else 0).toByte(),pos,view),this,patchRedirect,false,4937, arrayOf(ReplyModel::class.java,java.lang.Boolean.TYPE,java.lang.Integer.TYPE,View::class.java),Void.TYPE)
                return
            }
            m?:return
        }

    }

    /**
     *  点赞状态的监听器
     */
    class CommentItemClickListener : CommentItemView.LikeClickListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Only the patch guard and a null check run. A like on a comment causes no work in this
         * binder.
         */
        override fun onLikeClick(comment: CommentModel?, isLike: Boolean, index: Int, view: View) {
            if(PatchProxy.isSupport(arrayOf(comment,(if (isLike) 1 else 0).toByte(),index,view),this,patchRedirect,false,4936, arrayOf(CommentModel::class.java,java.lang.Boolean.TYPE,java.lang.Integer.TYPE,View::class.java),Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf(comment,(if (isLike) 1 else 0).toByte(),index,view),this,patchRedirect,false,4936, arrayOf(CommentModel::class.java,java.lang.Boolean.TYPE,java.lang.Integer.TYPE,View::class.java),Void.TYPE)
                return
            }
            comment?: return

        }

    }

    class CommentDetailItemListener : CommentDetailItemView.FollowClickListener {

    }

    /**
     * 回复删除监听器
     */
    class CommentAvatarClickListener : CommentDetailAdapter.ReplyDeleteClickListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Only the patch guard and a null check run. Reply deletion is not handled in this binder.
         */
        override fun onReplyDeleteClick(m: ReplyModel?, view: View) {
            if(PatchProxy.isSupport(arrayOf(m,view),this,patchRedirect,false,4938, arrayOf(ReplyModel::class.java,View::class.java),Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf(m,view),this,patchRedirect,false,4938, arrayOf(ReplyModel::class.java,View::class.java),Void.TYPE)
                return
            }
            m?: return
        }

    }

    /**
     * Implemented by the host. It is called with a comment id after the report dialog's delete
     * callback fires.
     */
    interface CommentIdCallback {
        fun onCommentId(commentId: Long)
    }

    /**
     * Messages sent to the handler are ignored here. The handler is used through post only.
     */
    override fun handleMsg(msg: Message?) {

    }

    /**
     * Builds and sends the "comment_detail_person_click" event from basicFeedInfo plus four fixed
     * keys.
     */
    private fun trackPersonClick(authorID: String, authorName: String) {
        if(PatchProxy.isSupport(arrayOf(authorID,authorName),this,patchRedirect,false,4926, arrayOf(String::class.java,String::class.java),Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(authorID,authorName),this,patchRedirect,false,4926, arrayOf(String::class.java,String::class.java),Void.TYPE)
            return
        }
        // basicFeedInfo must be a JSON object string, or the org.json constructor throws. Example:
        // {"a":"1"} becomes a mutable map a=1, and the keys below are added to it.
        val eventLogMap: MutableMap<String, String> = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        // These four puts overwrite any keys of the same name that came from basicFeedInfo.
        eventLogMap["group_id"] = groupID
        eventLogMap["comment_id"] = commentId.toString()
        eventLogMap["account_id"] = authorID
        eventLogMap["account_name"] = authorName
        DeviceIdUtils.sendEvent("comment_detail_person_click", eventLogMap)
    }

    /**
     * Called when the screen is torn down so no queued scroll runs against a released view.
     */
    fun release() {
        if(PatchProxy.isSupport(arrayOf(),this,patchRedirect,false,4927, arrayOf(),Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(),this,patchRedirect,false,4927, arrayOf(),Void.TYPE)
            return
        }
        // A null token asks the handler to drop every pending callback and message, including a
        // scroll posted by the height listener.
        handler.removeCallbacksAndMessages(null)
        // The dialog reference is kept after this call, so a later content action still refreshes
        // it before replacing it.
        reportDialog?.refreshData()
    }
}
