/*
 * Builds one row of a report form: a vertical, padded LinearLayout holding a report label, a
 * disabled-report label and a reset label, plus a ReportDialog for picking sub-reasons.
 * setReportReason fills the labels and the dialog from a ReportReason. The confirm and back
 * setters wrap the caller's listener so that applySelection runs before it. applySelection marks
 * the parent reason selected when any child is, and cross-fades from the report label to the other
 * two; a row click while the report label is not visible runs resetSelection, which clears every
 * flag and fades back. The reportReason field is the state both paths read and change.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.report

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
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import org.jetbrains.anko.dip

/**
 * 举报输入Item：举报原因、取消举报等
 */
class ReportInputItem(context: Context?) : LinearLayout(context) {

    companion object {
        /**
         * Exposed as a static Java field because every method here, including each anonymous
         * listener, passes it to PatchProxy.isSupport first; when that answers true,
         * PatchProxy.accessDispatch runs instead and the rest of that body is skipped.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // 从不赋值，点击时仅在非空时回调
    private var clickListener: View.OnClickListener? = null
    private var reportClickListener: View.OnClickListener? = null
    /**
     * Starts GONE and becomes visible only through setReportReason with a non-empty detail or
     * through resetSelection; its visibility decides what a row click does.
     */
    private var reportView: TextView
    /**
     * Shows the same detail text as reportView, but only in the selected state.
     */
    private var disableReportView: TextView
    /**
     * Shown only in the selected state, next to disableReportView.
     */
    private var resetView: TextView
    /**
     * Created once per row and reused for every click; it receives the children of reportReason
     * and carries the confirm, cancel and back listeners.
     */
    private val dialog: ReportDialog
    /**
     * Null until setReportReason is called; while it is null, applySelection returns at once and
     * resetSelection only runs its fades.
     */
    private var reportReason: ReportReason? = null

    init {
        // Passing this as root attaches the layout's views to this row, so the findViewById calls
        // below can find them.
        inflate(this.context, R.layout.layout_report_input_item, this)
        // 32dp side padding, and below a fixed 41dp height with match-parent width.
        setPadding(this.context.dip(32), 0, this.context.dip(32), 0)
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.dip(41))

        reportView = findViewById(R.id.tv_report_view)
        reportView.visibility = View.GONE
        disableReportView = findViewById(R.id.tv_disable_report_view)
        resetView = findViewById(R.id.tv_reset_view)

        dialog = ReportDialog(this.context)

        setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5662, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5662, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Visibility changes only in onAnimationEnd callbacks, so while applySelection is
                // fading reportView out, it still counts as VISIBLE and a click still opens the
                // dialog.
                if (reportView.visibility != View.VISIBLE) {
                    resetSelection()
                    return
                }
                clickListener?.onClick(view)
                // Dismissing first means each click ends with a fresh show call, even if the
                // dialog is already open.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        })
    }

    /**
     * 设置举报原因
     * @param reportReason ReportReason
     */
    fun setReportReason(reportReason: ReportReason) {
        if (PatchProxy.isSupport(arrayOf(reportReason), this, changeQuickRedirect, false, 5653, arrayOf(ReportReason::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reportReason), this, changeQuickRedirect, false, 5653, arrayOf(ReportReason::class.java), Void.TYPE)
            return
        }
        this.reportReason = reportReason
        // With an empty detail the reason is still stored, but the labels stay as they were and
        // the dialog gets no reasons; reportView then stays GONE, so clicks go to resetSelection.
        if (reportReason.detail.isNotEmpty()) {
            reportView.visibility = VISIBLE
            reportView.text = reportReason.detail
            disableReportView.text = reportReason.detail
            dialog.showReasons(reportReason.children, true, reportReason.detail)
        }
    }

    /**
     * 应用选择：有子原因被选择时切换为已举报状态
     */
    private fun applySelection() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5654, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5654, arrayOf(), Void.TYPE)
            return
        }
        //没有具体原因，不执行
        if (reportReason == null) {
            return
        }
        //只要有一个子原因被选择就设置大分类被选择
        for (child in reportReason!!.children) {
            if (child.isSelected) {
                reportReason!!.isSelected = true
                break
            }
        }
        //因为子类全为FALSE，所以大类也为FALSE
        if (!reportReason!!.isSelected) {
            return
        }

        //显示取消按钮
        AnimatorUtils.fadeOut(reportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 5666, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 5666, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animation)
                reportView.visibility = View.GONE
            }
        }, 100)

        AnimatorUtils.fadeIn(resetView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 5667, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 5667, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animation)
                resetView.visibility = View.VISIBLE
            }
        })

        AnimatorUtils.fadeIn(disableReportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 5668, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 5668, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animation)
                disableReportView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 重置选择，即所有的原因恢复为FALSE
     */
    private fun resetSelection() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5655, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5655, arrayOf(), Void.TYPE)
            return
        }
        // The fades run even when reportReason is null, so in every case the row goes back to
        // showing only reportView.
        AnimatorUtils.fadeOut(resetView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 5663, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 5663, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animation)
                resetView.visibility = View.GONE
            }
        }, 100)

        AnimatorUtils.fadeOut(disableReportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 5664, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 5664, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animation)
                disableReportView.visibility = View.GONE
            }
        }, 100)

        AnimatorUtils.fadeIn(reportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 5665, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 5665, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animation)
                reportView.visibility = View.VISIBLE
            }
        })

        if (reportReason == null) {
            return
        }

        // Clears every child and then the parent, so a later applySelection starts from all false
        // and needs a new choice in the dialog to switch the row again.
        reportReason!!.children.forEach({
            if (it.isSelected) {
                it.isSelected = false
            }
        })
        reportReason!!.isSelected = false

    }

    fun setOnReportClickListener(onReportClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onReportClickListener), this, changeQuickRedirect, false, 5656, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onReportClickListener), this, changeQuickRedirect, false, 5656, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        this.reportClickListener = onReportClickListener
    }

    fun setOnConfirmClickListener(onConfirmClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onConfirmClickListener), this, changeQuickRedirect, false, 5657, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onConfirmClickListener), this, changeQuickRedirect, false, 5657, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        // Wraps the caller's listener so that applySelection updates the reason flags and starts
        // the fades before the caller's code runs and reads them.
        dialog.setConfirmListener(object : OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5670, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5670, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                applySelection()
                onConfirmClickListener.onClick(view)
            }

        })
    }

    fun setOnCancelListener(onCancelListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onCancelListener), this, changeQuickRedirect, false, 5658, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onCancelListener), this, changeQuickRedirect, false, 5658, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        // Passed straight through, unlike confirm and back, so this class runs no applySelection
        // when the dialog is cancelled and the row's labels stay as they were.
        dialog.setCancelListener(onCancelListener)
    }

    fun setOnBackClickListener(onBackClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onBackClickListener), this, changeQuickRedirect, false, 5659, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onBackClickListener), this, changeQuickRedirect, false, 5659, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        // Back is handled like confirm: applySelection runs first, so any child selected before
        // going back still switches the row to its selected state.
        dialog.setBackListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5669, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5669, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                applySelection()
                onBackClickListener.onClick(view)
            }

        })
    }


}
