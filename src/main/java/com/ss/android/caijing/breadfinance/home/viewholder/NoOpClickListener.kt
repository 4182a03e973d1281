/*
 * Supplies a rich-text click listener that ignores every tap, used for emoji content without
 * links.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import com.ss.android.richtext.IDefaultClickListener
import com.ss.android.richtext.model.Link

internal object NoOpClickListener : IDefaultClickListener {
    override fun defaultClick(view: View?, link: Link?, text: String?) {

    }
}
