/*
 * Shows a bottom-anchored dialog listing report reasons and turns the user's selections into
 * report requests. The constructor lays out the window, clears every reason's selection, hands the
 * list to a ReportReasonAdapter and attaches a ReportPresenter with this dialog as its ReportView.
 * Clicks from the adapter or the cancel view lead to submitReport, which sorts the selected
 * reasons by title and calls the presenter. The presenter reports back through showStatus,
 * showStatusWithDuration, hideLoading and showMessage, which show toasts and may post EventBus
 * events or call DeleteCallback.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.event.RelationIdEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.TimeRangeEvent
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportReason
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportReasonAdapter
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import org.greenrobot.eventbus.EventBus

/**
 * The reason list, comment, group id and callback are kept for the dialog's lifetime, and
 * submitReport and showStatus read them when the user acts.
 */
class CommentReportDialog(context: Context, reasonList: List<ReportReason>, isOwnComment: Boolean, comment: CommentModel, groupId: Long, deleteCallback: DeleteCallback) : Dialog(context, R.style.NoFrameDialog), ReportView {


    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * The anonymous listeners in bindListeners reach the private confirmListener and
         * submitReport through these two companion helpers.
         */
        fun getConfirmListener(commentReportDialog: CommentReportDialog): View.OnClickListener? {
            return commentReportDialog.confirmListener
        }

        fun submitReportFor(commentReportDialog: CommentReportDialog) {
            commentReportDialog.submitReport()
        }
    }

    /**
     * The cancel view's handler reads this through getConfirmListener and skips the call while it
     * is null.
     */
    private var confirmListener: View.OnClickListener? = null

    /**
     * This is the caller's own list, so the selection resets in init and any flags the adapter
     * sets are made on the same ReportReason objects the caller holds.
     */
    private val reasons: List<ReportReason> = reasonList
    private val isOwnComment: Boolean = isOwnComment
    private val comment: CommentModel = comment
    private val groupId: Long = groupId
    private val deleteCallback: CommentReportDialog.DeleteCallback = deleteCallback

    private lateinit var cancelView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ReportReasonAdapter
    private lateinit var presenter: ReportPresenter

    init {

        // The content view must be set before the findViewById calls below, or they return null
        // and the casts fail.
        setContentView(R.layout.layout_comment_report_dialog)

        getWindow().setWindowAnimations(R.style.bottom_dialog_animation)
        getWindow().setGravity(Gravity.BOTTOM)
        // The window spans the full width, is only as tall as its content, and sits at the bottom
        // because of the gravity set above.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        cancelView = findViewById<View>(R.id.tv_cancel) as TextView
        recyclerView = findViewById<View>(R.id.rv_content_view) as RecyclerView
        recyclerView.layoutManager = AntiInconsistencyLinearLayoutManager(context)
        adapter = ReportReasonAdapter(context)
        recyclerView.adapter = adapter
        // Each reason starts unselected, even if earlier use left flags set on these shared
        // objects, so submitReport only sees choices made in this dialog.
        if (!reasons.isEmpty()) {
            for (reason in reasons) {
                reason.isSelected = false
            }
        }
        adapter.setReasonList(reasons)
        adapter.notifyDataSetChanged()
        // The presenter keeps this dialog as its view, and its results come back through the
        // ReportView overrides further down.
        presenter = ReportPresenter(context)
        presenter.attachView(this)
        // Runs last because the listeners use adapter and cancelView, which are only set above.
        bindListeners()

    }

    fun bindListeners() {
        // When PatchProxy reports a patch for this method's id, the call goes there and the body
        // below is skipped; every method here starts with the same guard.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, patchRedirect, false, 5328, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, patchRedirect, false, 5328, arrayOfNulls(0), Void.TYPE)
            return
        }

        adapter.setOnSubBackClickListener(object : View.OnClickListener {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View?) {

                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, patchRedirect, false, 5335, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, patchRedirect, false, 5335, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // The back action from the adapter shows the dialog again if something hid it.
                if (!this@CommentReportDialog.isShowing) {
                    this@CommentReportDialog.show()
                }
            }
        })



        adapter.setOnSubInputClickListener(object : View.OnClickListener {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, patchRedirect, false, 5336, arrayOf(View::class.java), Void.TYPE)) {

                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, patchRedirect, false, 5336, arrayOf(View::class.java), Void.TYPE)

                    return

                }

                // The input action only closes the dialog and submits nothing.
                if (this@CommentReportDialog.isShowing) {
                    this@CommentReportDialog.dismiss()
                }

            }
        })

        adapter.setOnSubConfirmClickListener(object : View.OnClickListener {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View?) {

                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, patchRedirect, false, 5337, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, patchRedirect, false, 5337, arrayOf(View::class.java), Void.TYPE)

                    return

                }
                // The report is collected before dismissing, while the reasons still hold the
                // user's selections.
                submitReportFor(this@CommentReportDialog)
                if (this@CommentReportDialog.isShowing) {
                    this@CommentReportDialog.dismiss()
                }

            }

        })
        adapter.setOnSubCancelClickListener(object : View.OnClickListener {

            var patchRedirect: ChangeQuickRedirect? = null



            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, patchRedirect, false, 5338, arrayOf(View::class.java), Void.TYPE)) {


                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, patchRedirect, false, 5338, arrayOf(View::class.java), Void.TYPE)
                    return
                }


                if (this@CommentReportDialog.isShowing) {
                    this@CommentReportDialog.dismiss()
                }
            }
        })

        cancelView.setOnClickListener(object : View.OnClickListener {
            var patchRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, patchRedirect, false, 5339, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, patchRedirect, false, 5339, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // This handler runs confirmListener if one is set, then submits the report and
                // dismisses, in that order.
                getConfirmListener(this@CommentReportDialog)?.onClick(v)
                submitReportFor(this@CommentReportDialog)
                if (this@CommentReportDialog.isShowing) {
                    this@CommentReportDialog.dismiss()
                }
            }
        })


    }

    private fun submitReport() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, patchRedirect, false, 5329, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, patchRedirect, false, 5329, arrayOfNulls(0), Void.TYPE)
            return
        }
        // submitReport sorts the selected reasons by title. A title "0" adds its detail to the key
        // list, and a title "1" adds its summary. A title "3" sets the input flag, and a title "2"
        // sets the punish flag.
        val selectedKeyList = ArrayList<String>()
        var isSelectInputId = false
        var isSelectYellowListId = false

        // 按原因类型收集选中的举报项
        for (reason in reasons) {

            if (reason.isSelected && reason.title == "0") {
                selectedKeyList.add(reason.detail)
            } else if (reason.isSelected && reason.title == "3") {
                isSelectInputId = true
            } else if (reason.isSelected && reason.title == "2") {
                isSelectYellowListId = true
            } else if (reason.isSelected && reason.title == "1" && reason.summary.length > 0) {
                selectedKeyList.add(reason.summary)
            }
        }
        // A request goes out only when there is a key or the input flag is set. isOwnComment picks
        // reportComment, which sends the group id alone, or reportReply, which also sends the
        // comment id.
        if (isSelectInputId || !selectedKeyList.isEmpty()) {
            if (isOwnComment) {
                presenter.reportComment(groupId, selectedKeyList, isSelectInputId)
            } else {
                presenter.reportReply(groupId, comment.commentId, selectedKeyList, isSelectInputId)
            }
        }

        // This is checked apart from the block above, so a lone title "2" selection sends only
        // reportPunish with the comment author's user id.
        if (isSelectYellowListId) {
            presenter.reportPunish(comment.userId)

        }

    }


    fun refreshData() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, patchRedirect, false, 5330, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, patchRedirect, false, 5330, arrayOfNulls(0), Void.TYPE)
            return
        }
        // Only cancels the presenter's pending calls. No data is reloaded here.
        this.presenter.cancelCalls()
    }

    //提示举报成功，需要时通知并删除评论
    override fun showStatus(isShow: Boolean, commentId: Long) {
        // The boolean is passed to PatchProxy as a byte, 1 or 0, alongside the comment id.
        if (PatchProxy.isSupport(arrayOf<Any>((if (isShow) 1 else 0).toByte(), commentId), this, patchRedirect, false, 5331, arrayOf(java.lang.Boolean.TYPE, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isShow) 1 else 0).toByte(), commentId), this, patchRedirect, false, 5331, arrayOf(java.lang.Boolean.TYPE, java.lang.Long.TYPE), Void.TYPE)
            return
        }
        // The success toast is shown whether isShow is true or false.
        CenterToast.showToast(getContext(), getContext().resources.getString(R.string.report_success))
        if (isShow) {
            // Events are posted first, carrying the given comment id and this dialog's comment
            // relationId, and then the caller is told which comment to delete.
            EventBus.getDefault().post(RelationIdEvent(commentId, comment.relationId))
            this.deleteCallback.onDeleteComment(commentId)

        }


    }

    /**
     * The owner of the list implements this to remove the comment with the given id after a
     * successful report.
     */
    interface DeleteCallback {

        fun onDeleteComment(toDeleteId: Long)

    }

    //提示举报成功，需要时发送时长事件
    override fun showStatusWithDuration(isShow: Boolean, conmmentId: Long, duration: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (isShow) 1 else 0).toByte(), conmmentId, duration), this, patchRedirect, false, 5332, arrayOf(java.lang.Boolean.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isShow) 1 else 0).toByte(), conmmentId, duration), this, patchRedirect, false, 5332, arrayOf(java.lang.Boolean.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE), Void.TYPE)
            return
        }
        CenterToast.showToast(getContext(), getContext().resources.getString(R.string.report_success))
        if (isShow) {
            // The event pairs the comment id with the duration the presenter passed in. When
            // isShow is false, only the toast is shown.
            EventBus.getDefault().post(TimeRangeEvent(conmmentId, duration))
        }
    }

    //提示关闭评论成功
    override fun hideLoading() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, patchRedirect, false, 5333, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, patchRedirect, false, 5333, arrayOfNulls(0), Void.TYPE)
            return
        }
        // Shows the report_close_comment_success string as a toast and changes no loading
        // indicator.
        CenterToast.showToast(getContext(), getContext().resources.getString(R.string.report_close_comment_success))
    }

    //显示提示信息
    override fun showMessage(message: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(message), this, patchRedirect, false, 5334, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(message), this, patchRedirect, false, 5334, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Shows the presenter's text as-is, with no string resource lookup.
        CenterToast.showToast(getContext(), message)
    }
}
