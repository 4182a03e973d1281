/*
 * Adds a close button to the left side of a news detail title bar that finishes the host Activity
 * when tapped, and lets a presenter show or hide it. The button starts hidden. Construction
 * inserts it into the title bar, wires its click to Activity.finish(), and then creates a
 * NewsDetailExtraPresenter and attaches this view to it, so the presenter can drive
 * showCloseButton and hideCloseButton. Each of these methods first asks Robust's PatchProxy
 * whether a hot patch replaces it; if one does, it dispatches to the patch and returns.
 */
package com.ss.android.caijing.breadfinance.newsdetail.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.newsdetail.interaction.NewsDetailExtraPresenter
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailMarkerView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import org.jetbrains.anko.p

class NewsDetailCloseView(private val titleBar: StandardTitleBar,
                          private val groupID: String,
                          val context: Activity,
                          private val dataCenter: DataCenter) : NewsDetailMarkerView {

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the title bar's left area
     * until showCloseButton runs.
     */
    private val closeButton = ImageView(context).apply {
        setImageResource(R.drawable.icon_white_close)
        visibility = View.GONE
    }

    /**
     * Declared without an initializer; Kotlin accepts this because the init block below assigns it
     * exactly once.
     */
    private val presenter: NewsDetailExtraPresenter


    override fun refresh() {
    }

    override fun showCloseButton() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5847, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5847, arrayOf(), Void.TYPE)
            return
        }
        closeButton.visibility = View.VISIBLE
    }

    override fun hideCloseButton() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5848, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5848, arrayOf(), Void.TYPE)
            return
        }
        closeButton.visibility = View.GONE
    }

    /**
     * Property initializers above run before this block in declaration order, so closeButton
     * already exists when it is added to the title bar.
     */
    init {
        titleBar.addLeftView(closeButton, LinearLayout.LayoutParams(p.a(context, 24), p.a(context, 24)))

        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5850, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5850, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                context.finish()
            }
        })
        // Attaching comes last, so if the presenter calls back into this view during attachView,
        // the button is already in the title bar and wired to finish().
        presenter = NewsDetailExtraPresenter(context)
        presenter.attachView(this)
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
