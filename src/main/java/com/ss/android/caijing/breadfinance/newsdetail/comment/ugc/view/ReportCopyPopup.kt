/*
 * Builds a PopupWindow around a caller-supplied view that holds report and copy buttons. It
 * exposes click listeners, showing, dismissal and a dismiss listener for that window. The window
 * is built in the constructor, so showAt can be called on any instance, and the buttons are found
 * by id inside the supplied view. Each public method first asks PatchProxy.isSupport with the
 * shared changeQuickRedirect; when that is true, it hands the call to accessDispatch and skips its
 * own body.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R

class ReportCopyPopup(popupWindowView: View, width: Int, height: Int, focusable: Boolean) {
    /**
     * Created once in init; showAt, dismiss and setOnDismissListener all act on this same window.
     */
    private val popupWindow: PopupWindow
    /**
     * Null when the supplied view has no tv_report, and then setReportClickListener does nothing;
     * copyView works the same way with tv_copy.
     */
    private var reportView: TextView?
    private var copyView: TextView?


    init {
        // The supplied view is added to a new LinearLayout that becomes the window's content, so
        // it must not already have a parent, or addView throws.
        val root = LinearLayout(popupWindowView.context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        root.layoutParams = layoutParams
        root.addView(popupWindowView)
        // width and height go to PopupWindow unchanged, so they may be pixel sizes or layout
        // constants such as WRAP_CONTENT.
        popupWindow = PopupWindow(root, width, height, focusable)
        // Stops the content root from taking focus when touched in touch mode.
        popupWindow.contentView?.isFocusableInTouchMode = false
        reportView = popupWindowView.findViewById(R.id.tv_report)
        copyView = popupWindowView.findViewById(R.id.tv_copy)
    }

    fun setCopyClickListener(listener: View.OnClickListener) {
        // Both PatchProxy calls get the same arguments, constant and types; the real body below
        // runs only when isSupport is false.
        if (PatchProxy.isSupport(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                5203,
                arrayOf<Class<*>>(View.OnClickListener::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                5203,
                arrayOf<Class<*>>(View.OnClickListener::class.java),
                Void.TYPE
            )
            return
        }
        // Replaces any earlier listener on the copy button.
        copyView?.setOnClickListener(listener)
    }


    fun setReportClickListener(listener: View.OnClickListener) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                5204,
                arrayOf<Class<*>>(View.OnClickListener::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                5204,
                arrayOf<Class<*>>(View.OnClickListener::class.java),
                Void.TYPE
            )
            return
        }
        reportView?.setOnClickListener(listener)
    }

    fun showAt(view: View, xoff: Int, yoff: Int) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(view, xoff, yoff),
                this,
                changeQuickRedirect,
                false,
                5205,
                arrayOf<Class<*>>(
                    View::class.java,
                    Int::class.java,
                    Int::class.java
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(view, xoff, yoff),
                this,
                changeQuickRedirect,
                false,
                5205,
                arrayOf<Class<*>>(
                    View::class.java,
                    Int::class.java,
                    Int::class.java
                ),
                Void.TYPE
            )
            return
        }
        // Places the window below the anchor's bottom-left corner, shifted by xoff and yoff
        // pixels; for example, xoff 0 and yoff -20 put its top 20 pixels above the anchor's bottom
        // edge.
        popupWindow.showAsDropDown(view, xoff, yoff)
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                5206,
                arrayOf<Class<*>>(PopupWindow.OnDismissListener::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                5206,
                arrayOf<Class<*>>(PopupWindow.OnDismissListener::class.java),
                Void.TYPE
            )
            return
        }
        // Only one dismiss listener is kept, and a later call replaces it; it also runs when
        // dismiss below closes the window.
        popupWindow.setOnDismissListener(listener)
    }

    fun dismiss() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5207,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5207,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        popupWindow.dismiss()
    }


    companion object {
        /**
         * Shared by all instances and read in every method's PatchProxy check.
         */
        var changeQuickRedirect: ChangeQuickRedirect? =
            null

    }
}
