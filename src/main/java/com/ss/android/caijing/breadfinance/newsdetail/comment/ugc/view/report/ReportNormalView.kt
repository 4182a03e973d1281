/*
 * Shows one report-reason row that needs no typed text, and keeps it in step with a bound
 * ReportReason. bindReportReason sets the three views' visibility at once from isSelected, with no
 * animation. A tap goes through showInputMode or showReportMode instead; these write isSelected
 * first and then cross-fade the views. reportStatusView shows remark, or detail when remark is
 * empty. As in ReportInputView, each method first asks PatchProxy.isSupport; when it answers true,
 * the call goes to PatchProxy.accessDispatch and returns without running the method's own body.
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

/**
 * Row for a report reason without text input. A tap toggles reportReason.isSelected and swaps
 * reportView for resetView plus reportStatusView.
 */
class ReportNormalView : LinearLayout {
    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val reportView: TextView
    private val resetView: TextView
    private val reportStatusView: TextView

    /**
     * Null until bindReportReason. The object is shared, so isSelected written here is visible to
     * whoever else holds it.
     */
    private var reportReason: ReportReason? = null

    constructor(context: Context?) : super(context) {
        // Fixed 41dp height, repeated as minimumHeight, with 32dp side padding.
        inflate(getContext(), R.layout.layout_report_normal_item, this)
        setPadding(getContext().dip(32), 0, getContext().dip(32), 0)
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.VERTICAL
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().dip(41))
        setLayoutParams(layoutParams)
        minimumHeight = getContext().dip(41)

        reportView = findViewById(R.id.tv_report_view) as TextView
        resetView = findViewById(R.id.tv_reset_view) as TextView
        // resetView and reportStatusView start hidden, which matches an unselected reason until
        // bindReportReason applies the real state.
        resetView.visibility = View.GONE
        reportStatusView = findViewById(R.id.tv_report_status_view) as TextView
        reportStatusView.visibility = View.GONE

        // The click listener can be set only after the three views are assigned, since its handler
        // uses them through the mode methods.
        initClickListener()
    }

    /**
     * Public, but the constructor already calls it. Calling it again replaces the listener with
     * one that behaves the same.
     */
    fun initClickListener() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5315, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5315, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5321, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5321, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Taps are ignored until a reason is bound.
                if (null == reportReason) {
                    return
                }
                // The state is read from reportReason.isSelected, not from view visibility. It
                // therefore follows the bound object even while a fade is still running.
                if (reportReason!!.isSelected) {
                    showReportMode()
                } else {
                    showInputMode()
                }
            }
        })
    }

    /**
     * Marks the reason selected and then starts the fades: reportView fades out, while resetView
     * and reportStatusView fade in. Each visibility flips only in that view's onAnimationEnd.
     */
    private fun showInputMode() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5316, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5316, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        reportReason?.isSelected = true
        AnimatorUtils.fadeOut(reportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5325, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5325, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                reportView.visibility = View.GONE
            }
        }, 100)
        AnimatorUtils.fadeIn(resetView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5326, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5326, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                resetView.visibility = View.VISIBLE
            }
        })
        AnimatorUtils.fadeIn(reportStatusView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5327, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5327, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                reportStatusView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Mirror of showInputMode. It clears isSelected first, then fades resetView and
     * reportStatusView out and reportView back in.
     */
    private fun showReportMode() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5317, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5317, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        reportReason?.isSelected = false
        AnimatorUtils.fadeOut(resetView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5322, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5322, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                resetView.visibility = View.GONE
            }
        }, 100)
        AnimatorUtils.fadeOut(reportStatusView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5323, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5323, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                reportStatusView.visibility = View.GONE
            }
        }, 100)
        AnimatorUtils.fadeIn(reportView, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animator), this, changeQuickRedirect, false, 5324, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(animator), this, changeQuickRedirect, false, 5324, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                super.onAnimationEnd(animator)
                reportView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Sets texts and visibility directly from the reason, with no fade, so the row shows the bound
     * state as soon as this returns.
     */
    fun bindReportReason(reason: ReportReason) {
        if (PatchProxy.isSupport(arrayOf(reason), this, changeQuickRedirect, false, 5318, arrayOf(ReportReason::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reason), this, changeQuickRedirect, false, 5318, arrayOf(ReportReason::class.java), Void.TYPE)
            return
        }
        reportReason = reason
        reportView.text = reason.detail
        // Status text falls back to detail: remark "" with detail "Spam" gives "Spam", while a
        // non-empty remark is shown as it is.
        reportStatusView.text = if (reason.remark.length == 0) reason.detail else reason.remark
        // Selected shows resetView and reportStatusView and hides reportView. Unselected is the
        // reverse, matching the state the constructor leaves.
        if (reason.isSelected) {
            reportView.visibility = View.GONE
            reportStatusView.visibility = View.VISIBLE
            resetView.visibility = View.VISIBLE
        } else {
            reportView.visibility = View.VISIBLE
            reportStatusView.text = if (reason.remark.length == 0) reason.detail else reason.remark
            reportStatusView.visibility = View.GONE
            resetView.visibility = View.GONE
        }
    }
}
