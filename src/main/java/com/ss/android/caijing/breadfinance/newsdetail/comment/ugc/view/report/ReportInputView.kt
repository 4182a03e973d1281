/*
 * Renders one report-reason row whose reason needs free text, and pairs it with a
 * CommentReportInputDialog that collects that text. bindReportReason fills the row and the dialog
 * from a ReportReason. A tap on the row then either opens the dialog or, once text was sent,
 * returns the row to its unanswered state. The dialog's send and back callbacks, wired by
 * setOnInputDoneListener and setOnInputBackListener, drive showInputMode and showReportMode. Those
 * two cross-fade the three text views and write isSelected and summary back into the bound
 * ReportReason. Every method first asks PatchProxy.isSupport; when it answers true, the call goes
 * to PatchProxy.accessDispatch and returns without running the method's own body.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportReason
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import org.jetbrains.anko.dip

class ReportInputView : LinearLayout {
    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Bound reason, shared with the caller. showInputMode and showReportMode write isSelected and
     * summary into it. It stays null until bindReportReason, and those writes are skipped while it
     * is null.
     */
    private var reportReason: ReportReason? = null

    private val reportView: TextView
    private val disableReportView: TextView
    private val resetView: TextView

    /**
     * Created once in the constructor and reused for every tap. The setters below register their
     * callbacks on this same instance.
     */
    private lateinit var reportPopup: CommentReportInputDialog

    private var onInputReasonClickListener: OnClickListener? = null
    /**
     * Caller's send callback, kept so that the reset tap can also report, with an empty string. It
     * is null until setOnInputDoneListener runs, and until then the reset tap notifies no one.
     */
    private var onInputDoneListener: CommentReportInputDialog.SendReplyListener? = null

    constructor(context: Context?) : super(context) {

        // Inflates into this layout itself. The row is fixed at 41dp tall with 32dp side padding.
        inflate(getContext(), R.layout.layout_report_input_item, this)
        setPadding(getContext().dip(32), 0, getContext().dip(32), 0)
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.VERTICAL
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().dip(41))
        setLayoutParams(layoutParams)
        // The dialog must exist before the click listener or any setter uses it, because
        // reportPopup is lateinit.
        reportPopup = CommentReportInputDialog(getContext())

        reportView = findViewById(R.id.tv_report_view) as TextView
        // reportView starts hidden, and only bindReportReason with a non-empty detail shows it. So
        // an unbound row, or one whose detail is empty, takes the reset branch on tap.
        reportView.visibility = View.GONE

        disableReportView = findViewById(R.id.tv_disable_report_view) as TextView
        resetView = findViewById(R.id.tv_reset_view) as TextView

        setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5306, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5306, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // The branch is chosen by reportView visibility, not by reportReason.isSelected.
                // Visibility only changes in onAnimationEnd, so a tap during a fade is routed by
                // the state from before the fade.
                if (reportView.visibility == View.VISIBLE) {
                    // The reason-click callback runs before the dialog opens.
                    onInputReasonClickListener?.onClick(view)
                    // A dialog that is already showing is dismissed first, so show() is never
                    // called on a dialog that is still showing.
                    if (reportPopup.isShowing) {
                        reportPopup.dismiss()
                    }
                    reportPopup.show()
                } else {
                    // Reset path: fades back to reportView, copies the dialog's input into summary
                    // and clears isSelected. The done callback is then told with an empty string.
                    showReportMode()
                    onInputDoneListener?.onSendComment("")
                }
            }
        })
    }

    /**
     * Stores the reason even when nothing else changes. It never reads isSelected and never sets
     * the visibility of resetView or disableReportView, so those views keep whatever state they
     * had.
     */
    fun bindReportReason(reason: ReportReason) {
        if (PatchProxy.isSupport(arrayOf(reason), this, changeQuickRedirect, false, 5297, arrayOf(ReportReason::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reason), this, changeQuickRedirect, false, 5297, arrayOf(ReportReason::class.java), Void.TYPE)
            return
        }
        reportReason = reason
        // Only a non-empty detail shows reportView and prepares the dialog: its initial text comes
        // from summary and its title from tip. Example: detail "Other" with tip "" gives the title
        // "Other"; with tip "Describe it" the title is "Describe it".
        if (reason.detail.length > 0) {
            reportView.visibility = View.VISIBLE
            reportView.text = reason.detail
            disableReportView.text = reason.detail
            reportPopup.setInitContent(reason.summary)
            if (reason.tip.length == 0) {
                reportPopup.setTitle(reason.detail)
            } else {
                reportPopup.setTitle(reason.tip)
            }
        }
    }

    /**
     * Switches the row to its answered state after the dialog sends text. reportView fades out
     * while resetView and disableReportView fade in. Each view's visibility changes only in its
     * onAnimationEnd, so until then the tap branch still sees reportView as VISIBLE.
     */
    private fun showInputMode(text: String) {
        if (PatchProxy.isSupport(arrayOf(text), this, changeQuickRedirect, false, 5298, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(text), this, changeQuickRedirect, false, 5298, arrayOf(String::class.java), Void.TYPE)
            return
        }
        AnimatorUtils.fadeOut(reportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5310, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5310, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                reportView.visibility = View.GONE
            }
        }, 100)
        AnimatorUtils.fadeIn(resetView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5311, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5311, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                resetView.visibility = View.VISIBLE
            }
        })
        AnimatorUtils.fadeIn(disableReportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5312, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5312, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                disableReportView.visibility = View.VISIBLE
            }
        })
        // Written at once, before any fade ends, so the bound reason carries the selection and the
        // sent text immediately.
        reportReason?.isSelected = true
        reportReason?.summary = text
    }

    /**
     * Reverse of showInputMode: resetView and disableReportView fade out and reportView fades in.
     * As there, visibility is set only when each fade ends.
     */
    private fun showReportMode() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5299, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5299, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        AnimatorUtils.fadeOut(resetView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5307, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5307, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                resetView.visibility = View.GONE
            }
        }, 100)
        AnimatorUtils.fadeOut(disableReportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5308, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5308, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                disableReportView.visibility = View.GONE
            }
        }, 100)
        AnimatorUtils.fadeIn(reportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5309, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5309, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                reportView.visibility = View.VISIBLE
            }
        })
        // The summary comes from reportPopup.getInputText(), not from the text last passed to
        // showInputMode.
        reportReason?.summary = reportPopup.getInputText()
        reportReason?.isSelected = false
    }

    fun setOnInputReasonClickListener(onClickListener: OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onClickListener), this, changeQuickRedirect, false, 5300, arrayOf(OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onClickListener), this, changeQuickRedirect, false, 5300, arrayOf(OnClickListener::class.java), Void.TYPE)
            return
        }
        // Stored only. It runs on a tap while reportView is visible, just before the dialog shows.
        onInputReasonClickListener = onClickListener
    }

    fun setOnInputBackListener(onBackClickListener: OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onBackClickListener), this, changeQuickRedirect, false, 5301, arrayOf(OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onBackClickListener), this, changeQuickRedirect, false, 5301, arrayOf(OnClickListener::class.java), Void.TYPE)
            return
        }
        // Each call replaces the dialog's back listener. The wrapper restores the row with
        // showReportMode before the caller's listener runs, so the caller already sees isSelected
        // false.
        reportPopup.setBackClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5313, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5313, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                showReportMode()
                onBackClickListener.onClick(view)
            }
        })
    }

    fun setOnInputDoneListener(onInputDoneListener: CommentReportInputDialog.SendReplyListener) {
        if (PatchProxy.isSupport(arrayOf(onInputDoneListener), this, changeQuickRedirect, false, 5302, arrayOf(CommentReportInputDialog.SendReplyListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onInputDoneListener), this, changeQuickRedirect, false, 5302, arrayOf(CommentReportInputDialog.SendReplyListener::class.java), Void.TYPE)
            return
        }
        // Kept for the reset tap. Calling this again replaces both this field and the dialog's
        // listener.
        this.onInputDoneListener = onInputDoneListener
        // The wrapper switches the row to its answered state and stores the text in the reason
        // before the caller is told.
        reportPopup.setSendCommentReplyListener(object : CommentReportInputDialog.SendReplyListener {
            override fun onSendComment(text: String) {
                if (PatchProxy.isSupport(arrayOf(text), this, changeQuickRedirect, false, 5314, arrayOf(String::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(text), this, changeQuickRedirect, false, 5314, arrayOf(String::class.java), Void.TYPE)
                    return
                }
                showInputMode(text)
                onInputDoneListener.onSendComment(text)
            }
        })
    }

    fun setOnCancelClickListener(onCancelListener: OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onCancelListener), this, changeQuickRedirect, false, 5303, arrayOf(OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onCancelListener), this, changeQuickRedirect, false, 5303, arrayOf(OnClickListener::class.java), Void.TYPE)
            return
        }
        // Passed straight to the dialog. This view makes no state change of its own for it.
        reportPopup.setDismissFinishListener(onCancelListener)
    }
}
