/*
 * Shows a list of ReportReason entries in a RecyclerView, picking one of three row views from each
 * reason's type, and passes the clicks from those rows on to four adapter-wide listeners. The host
 * fills the list with setReasonList and registers listeners through the four setters. RecyclerView
 * then calls onCreateViewHolder and onBindViewHolder, which hand off to createReportViewHolder and
 * bindViewHolder. Most methods, including the anonymous click handlers, first ask PatchProxy
 * whether patchRedirect covers them and, if it does, dispatch there instead of running their own
 * body.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.report

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report.CommentReportInputDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report.ReportInputView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report.ReportNormalView

/**
 * Keeps one Context and uses it to construct every row view in code, one kind of view for each
 * view type.
 */
class ReportReasonAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        /**
         * A static slot that every PatchProxy check in this class passes as the redirect to
         * consult, including the checks inside the anonymous listeners.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The only data source: its size is the item count, and each entry's type picks the row's view
     * type. setReasonList replaces its whole contents.
     */
    private val reasonList = arrayListOf<ReportReason>()

    /**
     * These four listeners are shared by every row and read with ?. at click time, so a listener
     * set after rows were bound still takes effect, and a click while its listener is unset does
     * nothing.
     */
    private var onSubInputClickListener: View.OnClickListener? = null
    private var onSubBackClickListener: View.OnClickListener? = null
    private var onSubCancelClickListener: View.OnClickListener? = null
    private var onSubConfirmClickListener: View.OnClickListener? = null


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createReportViewHolder only ever returns a ReportViewHolder.
        bindViewHolder(viewHolder as ReportViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createReportViewHolder(parent, viewType)
    }

    // view types: 0 normal reason, 1 reason with input, 2 confirm
    fun createReportViewHolder(parent: ViewGroup?, viewType: Int): ReportViewHolder {
        // When PatchProxy reports support, the patched result is returned and the when below is
        // skipped. The same guard opens the other methods, each passing its own distinct constant.
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, patchRedirect, false, 5614, arrayOf(ViewGroup::class.java, Int::class.java), ReportViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, patchRedirect, false, 5614, arrayOf(ViewGroup::class.java, Int::class.java), ReportViewHolder::class.java) as ReportViewHolder
        } else {
            return when (viewType) {
                0 -> ReportViewHolder(ReportNormalView(context))
                1 -> ReportViewHolder(ReportInputView(context))
                2 -> ReportViewHolder(ReportInputItem(context))
                else -> {
                    // Any type other than 0, 1 or 2 falls back to a normal reason view.
                    // bindViewHolder has no branch for such a type, so that row is created but
                    // never given its reason, only its divider state.
                    ReportViewHolder(ReportNormalView(context))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 5615, arrayOf(), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 5615, arrayOf(), Int::class.java) as Int
        } else {
            return reasonList.size
        }
    }

    fun bindViewHolder(holderReport: ReportViewHolder, position: Int) {
        // A patched bind returns before the divider step. Otherwise each branch below needs both
        // the position's current type and the holder's actual view class to match, so a row whose
        // type and view disagree is left unbound rather than failing a cast.
        if (PatchProxy.isSupport(arrayOf(holderReport, position), this, patchRedirect, false, 5616, arrayOf(ReportViewHolder::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holderReport, position), this, patchRedirect, false, 5616, arrayOf(ReportViewHolder::class.java, Int::class.java), Void.TYPE)
            return
        } else if (getItemViewType(position) == 0 && holderReport.itemView is ReportNormalView) {
            val view = holderReport.itemView as ReportNormalView
            view.bindReportReason(reasonList[position])
        } else if (getItemViewType(position) == 1 && holderReport.itemView is ReportInputView) {
            val view = holderReport.itemView as ReportInputView
            view.bindReportReason(reasonList[position])
            // For type 1 rows, a tap on the input reason goes to the input listener, and back and
            // cancel go to their own listeners.
            view.setOnInputReasonClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 5623, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 5623, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        onSubInputClickListener?.onClick(v)
                    }
                }
            })
            // Finishing input is reported through the back listener, with the row's item view as
            // the argument. The entered text is not passed on.
            view.setOnInputDoneListener(object : CommentReportInputDialog.SendReplyListener {
                override fun onSendComment(text: String) {
                    if (PatchProxy.isSupport(arrayOf(text), this, patchRedirect, false, 5624, arrayOf(String::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(text), this, patchRedirect, false, 5624, arrayOf(String::class.java), Void.TYPE)
                    } else {
                        onSubBackClickListener?.onClick(holderReport.itemView)
                    }
                }
            })
            view.setOnInputBackListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 5625, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 5625, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        onSubBackClickListener?.onClick(v)
                    }
                }
            })
            view.setOnCancelClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 5626, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 5626, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        onSubCancelClickListener?.onClick(v)
                    }
                }
            })
        } else if (getItemViewType(position) == 2 && holderReport.itemView is ReportInputItem) {
            val view = holderReport.itemView as ReportInputItem
            view.setReportReason(reasonList[position])
            // For type 2 rows, confirm goes to the confirm listener, and a tap on report reuses
            // the input listener, so one host listener serves both row kinds.
            view.setOnConfirmClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 5627, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 5627, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        onSubConfirmClickListener?.onClick(v)
                    }
                }
            })
            view.setOnReportClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 5628, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 5628, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        onSubInputClickListener?.onClick(v)
                    }
                }
            })
            // Back and cancel here reach the same listener objects as for type 1 rows. Only the
            // clicked view passed in differs.
            view.setOnBackClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 5629, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 5629, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        onSubBackClickListener?.onClick(v)
                    }
                }
            })
            view.setOnCancelListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 5630, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 5630, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        onSubCancelClickListener?.onClick(v)
                    }
                }
            })

        }

        // This runs after every branch, even when no branch bound the row, and only the last
        // position shows the divider. With 3 reasons, position 2 shows it while positions 0 and 1
        // hide it. The choice is made at bind time, so a row that stops being last keeps its
        // divider until it is bound again.
        if (position == itemCount - 1) {
            holderReport.showDivider()
        } else {
            holderReport.hideDivider()
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (PatchProxy.isSupport(arrayOf(position), this, patchRedirect, false, 5617, arrayOf(Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, patchRedirect, false, 5617, arrayOf(Int::class.java), Int::class.java) as Int
        } else {
            // Positions past the end of reasonList report type 0 instead of throwing. Within range
            // the reason's own type is returned unchanged, and it must be 0, 1 or 2 for a matching
            // view to be built and bound.
            if (position < reasonList.size) {
                return reasonList[position].type
            } else {
                return 0
            }
        }
    }

    fun setReasonList(reasonList: List<ReportReason>) {
        if (PatchProxy.isSupport(arrayOf(reasonList), this, patchRedirect, false, 5618, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reasonList), this, patchRedirect, false, 5618, arrayOf(List::class.java), Void.TYPE)
        } else {
            // Clearing first and then copying gives the adapter its own list, so later changes to
            // the caller's list do not reach it. Nothing here notifies RecyclerView, so the caller
            // has to trigger a refresh before the new reasons appear.
            this.reasonList.clear()
            this.reasonList.addAll(reasonList)
        }
    }

    /**
     * Each setter only stores the listener. Rows read the field when clicked, so it can be called
     * before or after the rows are bound, and a later call replaces the earlier listener for every
     * row.
     */
    fun setOnSubConfirmClickListener(onSubConfirmClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onSubConfirmClickListener), this, patchRedirect, false, 5619, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onSubConfirmClickListener), this, patchRedirect, false, 5619, arrayOf(View.OnClickListener::class.java), Void.TYPE)
        } else {
            this.onSubConfirmClickListener = onSubConfirmClickListener
        }
    }

    fun setOnSubBackClickListener(onSubBackClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onSubBackClickListener), this, patchRedirect, false, 5620, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onSubBackClickListener), this, patchRedirect, false, 5620, arrayOf(View.OnClickListener::class.java), Void.TYPE)
        } else {
            this.onSubBackClickListener = onSubBackClickListener
        }
    }

    fun setOnSubCancelClickListener(onSubCancelClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onSubCancelClickListener), this, patchRedirect, false, 5621, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onSubCancelClickListener), this, patchRedirect, false, 5621, arrayOf(View.OnClickListener::class.java), Void.TYPE)
        } else {
            this.onSubCancelClickListener = onSubCancelClickListener
        }
    }

    fun setOnSubInputClickListener(onSubInputClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onSubInputClickListener), this, patchRedirect, false, 5622, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onSubInputClickListener), this, patchRedirect, false, 5622, arrayOf(View.OnClickListener::class.java), Void.TYPE)
        } else {
            this.onSubInputClickListener = onSubInputClickListener
        }
    }


}
