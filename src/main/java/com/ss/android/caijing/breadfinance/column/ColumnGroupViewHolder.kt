/*
 * Shows one column's title in a list row and opens that column's detail screen when the row is
 * tapped. The title view is looked up once, when the holder is built. Each bind sets the text and
 * installs a new throttled click listener that captures that bind's ColumnInfo. Both bind and the
 * click handler defer to a Robust patch when one is registered through quickRedirect.
 */
package com.ss.android.caijing.breadfinance.column

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.ColumnInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.column.detail.ColumnDetailActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener

class ColumnGroupViewHolder(view: View) : ItemViewHolder(view) {
    /**
     * The cast requires column_name in the layout to be a TextView; otherwise building the holder
     * throws ClassCastException.
     */
    private val columnName = view.findViewById<View>(R.id.column_name) as TextView

    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }

    fun bind(data: ColumnInfo) {
        // If a patch claims bind, it runs instead and neither the title nor the listener is set
        // here.
        if (PatchProxy.isSupport(
                arrayOf(data),
                this,
                quickRedirect,
                false,
                2167,
                arrayOf(ColumnInfo::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(data),
                this,
                quickRedirect,
                false,
                2167,
                arrayOf(ColumnInfo::class.java),
                Void.TYPE
            )
            return
        } else {
            columnName.text = data.title
            itemView.setThrottledClickListener {
                if (PatchProxy.isSupport(
                        arrayOf(it),
                        this,
                        quickRedirect,
                        false,
                        2168,
                        arrayOf(View::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf(it),
                        this,
                        quickRedirect,
                        false,
                        2168,
                        arrayOf(View::class.java),
                        Void.TYPE
                    )
                    // This returns from the lambda only, so the listener stays installed.
                    return@setThrottledClickListener
                }
                // The intent carries the item's sub_column_id together with its title, both read
                // from the ColumnInfo captured at bind time.
                context.startActivity(
                    ColumnDetailActivity.createIntent(context, data.sub_column_id, data.title)
                )

            }
        }

    }
}
