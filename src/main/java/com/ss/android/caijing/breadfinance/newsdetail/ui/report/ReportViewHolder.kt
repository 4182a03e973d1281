/*
 * Holds the views of one report row for a RecyclerView and lets the adapter toggle that row's
 * bottom divider. init first ensures the row has layout params, then looks up the divider and the
 * report text view once. showDivider and hideDivider change only the divider's visibility.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.report

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R

class ReportViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * These fields are nullable because findViewById returns null when the layout lacks the id.
     * The ?. calls then have nothing to change.
     */
    private var dividerView: View? = null
    private var reportView: TextView? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    init {
        // An item view inflated without a parent has no layout params, so this gives it full width
        // and content height.
        if(itemView.layoutParams == null){
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dividerView = itemView.findViewById(R.id.v_bottom_divider)
        reportView = itemView.findViewById(R.id.tv_report_view)
    }

    fun showDivider(){
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5644, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5644, arrayOf(), Void.TYPE)
            return
        }
        dividerView?.visibility = View.VISIBLE
    }

    fun hideDivider(){
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5645, arrayOf(), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5645, arrayOf(), Void.TYPE)
            return
        }
        // GONE, so the divider's height is taken out of the row rather than just hidden.
        dividerView?.visibility = View.GONE
    }
}
