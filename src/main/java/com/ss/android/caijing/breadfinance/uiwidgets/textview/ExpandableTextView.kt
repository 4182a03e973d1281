/*
 * Shows a string in a text view and, when it wraps to more lines than a limit, cuts it to a
 * shorter prefix and places a triangle icon just after the end of the last visible line. Tapping
 * the click area animates the container's height between the collapsed and full text. The width
 * comes from the first measure pass with a positive width and the text from setText; whichever
 * arrives second calls applyText, so layout work runs only once both are known. applyText builds
 * StaticLayouts for the full and the cut text, sizes the container and installs a click handler
 * that holds both layouts. animateExpand and animateCollapse then swap the text, the icon
 * direction and position, and flip the expanded flag when the animation ends.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.textview

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.R
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.uiwidgets.utils.TextViewUtil.createStaticLayout
import org.jetbrains.anko.dip
import kotlin.math.max

class ExpandableTextView : RelativeLayout {

    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    protected constructor() : super(null)

    /**
     * These lateinit views must be assigned before setText or onMeasure reaches applyText, or
     * reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var contentTextView : LineSpaceExtraCompatTextView
    private lateinit var expandIcon : ImageView
    private lateinit var expandClickView : RelativeLayout
    private lateinit var expandContainer : ViewGroup

    /**
     * Wrap width in pixels for every StaticLayout built here; it stays 0 until the first positive
     * measure, and setText delays layout while it is 0.
     */
    private var maxWidth = 0

    /**
     * Once true, onMeasure never updates maxWidth again.
     */
    private var measured = false

    /**
     * Number of lines kept when collapsed; applyText reads the end of line collapsedLines - 1, so
     * it must be at least 1 whenever the text gets cut.
     */
    private var collapsedLines = 0

    /**
     * Reset to false by applyText; the animations flip it only in onAnimationEnd, so a tap during
     * a running animation still sees the old state.
     */
    private var expanded = false

    /**
     * Text whose wrapped line count is above this is cut; a count equal to it is shown in full.
     */
    private var maxLines = 0

    private var expandStateChangeListener : OnExpandStateChangeListener? = null

    /**
     * Last string passed to setText; onMeasure checks isInitialized to know whether there is text
     * to lay out.
     */
    private lateinit var text : String

    /**
     * Puts the icon just after the end of the last line. Example at density 2: marginLeft
     * dip(3)=6, dip(6)=12, last line right edge 200, maxWidth 300 gives 6+200+12=218, under 300,
     * so the left margin is 206. With a right edge of 290 the sum is 308, so left becomes
     * dip(-6)=-12 and the margin is 278, pulling the icon back over the text.
     */
    private fun positionExpandIcon(text: ImageView, layout : StaticLayout, marginLeft : Int) {

        // If PatchProxy.isSupport reports a replacement for this call, accessDispatch runs it with
        // the same arguments and the method returns without running its own body; the same guard
        // opens every method below.
        if (PatchProxy.isSupport(arrayOf<Any?>(text, layout, marginLeft), this, changeQuickRedirect, false, 8114, arrayOf<Class<*>>(ImageView::class.java, StaticLayout::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(text, layout, marginLeft), this, changeQuickRedirect, false, 8114, arrayOf<Class<*>>(ImageView::class.java, StaticLayout::class.java, Int::class.java), Void.TYPE)
            return
        }
        // Right edge of the last line, which is where the visible text ends.
        val textWidth = layout.getLineRight(layout.lineCount - 1)
        var left = marginLeft
        if ((left + textWidth + context.dip(6)) >= maxWidth) {
            left = context.dip(-6)
        }
        val lp = text.layoutParams as RelativeLayout.LayoutParams
        // The existing LayoutParams are changed in place with no requestLayout here, so the new
        // margin takes effect on a later layout pass.
        lp.setMargins(textWidth.toInt() + left , 0, 0, 0)
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 8115, arrayOf<Class<*>>(Int::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 8115, arrayOf<Class<*>>(Int::class.java, Int::class.java), Void.TYPE)
            return
        }
        // super runs first so the children are measured normally; the width kept below is the size
        // from the width spec, not this view's measured width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // Only the first measure with a positive width is used. Later width changes keep the old
        // maxWidth and don't re-wrap the text. If text isn't set yet, only the width is stored and
        // setText applies the text later.
        if(measuredWidth > 0 && !measured) {
            maxWidth = measuredWidth
            measured = true
            if (::text.isInitialized) {
                applyText(text)
            }
        }

    }
    fun setText(text : String) {

        if (PatchProxy.isSupport(arrayOf<Any?>(text), this, changeQuickRedirect, false, 8116, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(text), this, changeQuickRedirect, false, 8116, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        // Stored every time so that a later first measure can apply it; it is laid out right away
        // only when the width is already known.
        this.text = text
        if(maxWidth > 0) {
            applyText(text)
        }
    }

    /**
     * Optional custom arrows; when they are not assigned, updateUpIcon and updateDownIcon fall
     * back to the bundled triangle resources.
     */
    private lateinit var arrowUpDrawable : Drawable
    private lateinit  var arrowDownDrawable : Drawable

    /**
     * Used in the collapsed state, both after applyText and at the end of a collapse;
     * updateDownIcon is used once expanded.
     */
    private fun updateUpIcon() {

        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8117, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8117, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        if(::arrowUpDrawable.isInitialized) {
            expandIcon.setImageDrawable(arrowUpDrawable)
        } else {
            expandIcon.setImageResource(R.drawable.icon_grey_triangle_up)

        }
    }

    private fun updateDownIcon() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8118, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8118, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        if(::arrowDownDrawable.isInitialized) {
            expandIcon.setImageDrawable(arrowDownDrawable)
        } else {
            expandIcon.setImageResource(R.drawable.icon_grey_triangle_down)
        }

    }

    fun applyText(text : String) {

        if (PatchProxy.isSupport(arrayOf<Any?>(text), this, changeQuickRedirect, false, 8119, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(text), this, changeQuickRedirect, false, 8119, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        // Every call returns to the collapsed state, even if the view was expanded before.
        expanded = false
        // Wraps the whole string at maxWidth using contentTextView's settings, so the line count
        // matches what the view would show.
        val wholeTextLayout = createStaticLayout(text, contentTextView, maxWidth)

        if(wholeTextLayout.lineCount > maxLines) {
            expandIcon.visibility = View.VISIBLE
            // end index of the text kept in the collapsed state
            val pos = wholeTextLayout.getLineEnd(collapsedLines - 1) - 1
            // take keeps the first pos characters. If line collapsedLines - 1 ends at offset 40,
            // pos is 39 and characters 0 to 38 are shown.
            contentTextView.text = text.take(pos)
            contentTextView.requestLayout()
            // Built from the cut text so that its height and last-line end match what is on
            // screen.
            val collapseLayout = createStaticLayout(contentTextView.text, contentTextView, maxWidth)

            positionExpandIcon(expandIcon, collapseLayout, context.dip(3))
            // An explicit height gives the height animations a fixed starting value.
            setViewHeight(expandContainer, collapseLayout.height)

            updateUpIcon()


            // Captured by the click handler and kept across taps for this applyText call; it holds
            // the largest spaceExtra seen so far, never shrinks, and is taken off the animations'
            // end heights.
            var spaceExtra = 0
            // Each applyText call replaces this handler, so the handler always holds the layouts
            // and prefix for the latest text.
            expandClickView.setThrottledClickListener(interval = 200) {
                if (PatchProxy.isSupport(arrayOf<Any?>(it), this, changeQuickRedirect, false, 8132, arrayOf<Class<*>>(RelativeLayout::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(it), this, changeQuickRedirect, false, 8132, arrayOf<Class<*>>(RelativeLayout::class.java), Void.TYPE)
                    return@setThrottledClickListener
                }
                // The listener gets the state being moved to, before the animation starts.
                expandStateChangeListener?.onExpandStateChanged(contentTextView, !expanded)
                spaceExtra = max(contentTextView.spaceExtra, spaceExtra)
                if(!expanded) {
                    animateExpand(wholeTextLayout, collapseLayout, text, spaceExtra )
                } else {
                    animateCollapse(wholeTextLayout, collapseLayout, text.take(pos), spaceExtra)
                }
            }
        } else {
            // The text fits: the icon is hidden and the click handler is cleared, so taps do
            // nothing.
            contentTextView.text = text
            expandIcon.visibility = View.GONE
            contentTextView.requestLayout()
            expandClickView.setOnClickListener(null)

            val wholeTextLayout = createStaticLayout(contentTextView.text, contentTextView, maxWidth)
            // Height is taken from a layout of the text the view now holds.
            setViewHeight(expandContainer, wholeTextLayout.height)
        }
    }

    private fun setViewHeight(view: View, height: Int) {
        if (PatchProxy.isSupport(arrayOf(view, height), this, changeQuickRedirect, false, 8120, arrayOf<Class<*>>(View::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, height), this, changeQuickRedirect, false, 8120, arrayOf<Class<*>>(View::class.java, Int::class.java), Void.TYPE)
            return
        }
        // Assigning layoutParams back, rather than only changing height, makes the view request a
        // new layout.
        with(view.layoutParams) {
            view.layoutParams = apply {
                this.height = height
            }
        }
    }

    /**
     * The full text is set before the container grows from the collapsed height to the full height
     * minus space. The icon is hidden while it runs and comes back pointing down after the full
     * text's last line. On cancel the icon is shown again, but it is not moved and expanded is not
     * flipped.
     */
    private fun animateExpand(wholeTextLayout : StaticLayout,
                              collapseLayout : StaticLayout,
                              text : String,
                              space : Int) {

        if (PatchProxy.isSupport(arrayOf(wholeTextLayout, collapseLayout, text, space), this, changeQuickRedirect, false, 8121, arrayOf<Class<*>>(StaticLayout::class.java, StaticLayout::class.java, String::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(wholeTextLayout, collapseLayout, text, space), this, changeQuickRedirect, false, 8121, arrayOf<Class<*>>(StaticLayout::class.java, StaticLayout::class.java, String::class.java, Int::class.java), Void.TYPE)
            return
        }
        contentTextView.text = text
        AnimatorUtils.animateHeight(expandContainer, object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8129, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 8129, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                expandIcon.visibility = View.VISIBLE
                updateDownIcon()
                positionExpandIcon(expandIcon, wholeTextLayout, context.dip(3))
                expanded = !expanded
            }

            override fun onAnimationCancel(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8130, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 8130, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                expandIcon.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8131, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 8131, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                expandIcon.visibility = View.GONE
            }

        }, startHeight = collapseLayout.height, endHeight = wholeTextLayout.height - space)
    }

    /**
     * The full text stays in place while the height shrinks and is swapped for collapsedText only
     * in onAnimationEnd, together with the up icon and its collapsed position. On cancel the icon
     * comes back, but the full text stays and expanded is unchanged.
     */
    private fun animateCollapse(wholeTextLayout : StaticLayout,
                                collapseLayout : StaticLayout,
                                collapsedText : String,
                                space: Int) {

        if (PatchProxy.isSupport(arrayOf(wholeTextLayout, collapseLayout, collapsedText, space), this, changeQuickRedirect, false, 8122, arrayOf<Class<*>>(StaticLayout::class.java, StaticLayout::class.java, String::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(wholeTextLayout, collapseLayout, collapsedText, space), this, changeQuickRedirect, false, 8122, arrayOf<Class<*>>(StaticLayout::class.java, StaticLayout::class.java, String::class.java, Int::class.java), Void.TYPE)
            return
        }

        AnimatorUtils.animateHeight(expandContainer, object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8126, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 8126, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                expandIcon.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8127, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 8127, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                expandIcon.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 8128, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 8128, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                expandIcon.visibility = View.VISIBLE
                updateUpIcon()
                positionExpandIcon(expandIcon, collapseLayout, expandIcon.context.dip(3))

                contentTextView.text = collapsedText
                expanded = !expanded

            }

        }, startHeight = wholeTextLayout.height, endHeight = collapseLayout.height - space)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener) {
        if (PatchProxy.isSupport(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 8125, arrayOf<Class<*>>(OnExpandStateChangeListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 8125, arrayOf<Class<*>>(OnExpandStateChangeListener::class.java), Void.TYPE)
            return
        }
        this.expandStateChangeListener = listener
    }

    /**
     * Called with contentTextView and the state the view is moving to, before that state's
     * animation runs.
     */
    interface OnExpandStateChangeListener {
        fun onExpandStateChanged(textView: TextView, expanded: Boolean)
    }
}
