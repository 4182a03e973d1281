/*
 * Binds a ColumnCard into a list item view. It sets the title, the read and discussion counts
 * formatted compactly into string resources, and the cover image. A click opens
 * ColumnDetailActivity for the card. Each bind call replaces the click listener with one that
 * captures the new card, so a recycled holder never opens a stale card.
 */
package com.ss.android.caijing.breadfinance.column

import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.ColumnCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.column.detail.ColumnDetailActivity
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class ColumnCardViewHolder(private val view: View) : ItemViewHolder(view) {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Looked up once per holder and reused across bind calls.
     */
    private val coverView: ImageView = view.findViewById(R.id.bg_card) as ImageView

    fun bind(card: ColumnCard) {
        if (PatchProxy.isSupport(arrayOf(card), this, changeQuickRedirect, false, 2137, arrayOf<Class<*>>(ColumnCard::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(card), this, changeQuickRedirect, false, 2137, arrayOf<Class<*>>(ColumnCard::class.java), Void.TYPE)
            return
        }
        setText2(R.id.column_name, card.title)
        // Counts are converted to Float for AmountFormatter.formatCompact, and the formatted text
        // fills the placeholder in the topic_read_count string.
        setText2(R.id.column_read, context.getString(R.string.topic_read_count, AmountFormatter.formatCompact(card.read_count.toFloat())))
        setText2(R.id.column_discussion, context.getString(R.string.topic_discussion_count, AmountFormatter.formatCompact(card.talk_count.toFloat())))
        ImageLoader2.getInstance().display(card.cover_url, coverView)
        // The listener closes over card, so a click always acts on the card from the most recent
        // bind.
        view.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 2138, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 2138, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    return
                }
                // The detail screen is keyed by the card's sub_column_id, with its title passed
                // alongside it.
                context.startActivity(ColumnDetailActivity.createIntent(context, card.sub_column_id, card.title))
            }

        })
    }


}
