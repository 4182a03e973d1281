/*
 * Moves all children together by one translation offset, 0 when open and the view's height when
 * closed, and every move goes through moveTo so that offset and children stay in step. Slides run
 * on a single ValueAnimator that starts from the current offset, so a new slide cancels the old
 * one and carries on from where it stopped. Touch first passes onInterceptTouchEvent, which takes
 * a gesture from the children only on a long enough downward move. It then goes to onTouchEvent,
 * which follows the finger and settles the drawer when the finger is lifted.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout

/**
 * A panel that slides up over the page from the bottom edge. Open means the children sit at their
 * place; closed means they are pushed down by the panel's height. Listeners hear the slide as it
 * goes (the open fraction, 1 when open) and when it settles open or closed. A drag down on the
 * panel (anywhere when drag-full-view is on) closes it past a third of its height, else it opens
 * again; a touch above the children closes it when close-on-touch-outside is on.
 */
class SuperSlidingDrawer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    interface OnDrawerScrollListener {
        fun onScrollStarted()
        fun onScrolled(bottom: Int, sDyAccumulator: Float)
        fun onScrollEnded()
    }

    interface OnDrawerOpenListener {
        fun onDrawerOpened()
    }

    interface OnDrawerCloseListener {
        fun onDrawerClosed()
    }

    private var scrollListener: OnDrawerScrollListener? = null
    private var openListener: OnDrawerOpenListener? = null
    private var closeListener: OnDrawerCloseListener? = null
    private var closedOnTouchOutside = false
    private var dragFullView = false
    private var duration = 300L
    private var interpolator: Interpolator? = null
    /**
     * Current translation of every child in pixels: 0 is open and height is closed. fraction() and
     * aboveChildren() both read it.
     */
    private var offset = 0f
    /**
     * Only expand, collapse, or a slide that ends without being cancelled change this flag. A drag
     * leaves it as it was until the settling slide finishes.
     */
    private var opened = false
    private var animator: ValueAnimator? = null
    private var downY = 0f
    private var dragging = false
    /**
     * True for a gesture that began above the children and has already started closing; its later
     * moves are ignored so the close can run.
     */
    private var closingOutside = false

    init {
        orientation = VERTICAL
    }

    fun setOnDrawerScrollListener(listener: OnDrawerScrollListener) {
        scrollListener = listener
    }

    fun setOnDrawerOpenListener(listener: OnDrawerOpenListener) {
        openListener = listener
    }

    fun setOnDrawerCloseListener(listener: OnDrawerCloseListener) {
        closeListener = listener
    }

    fun setClosedOnTouchOutside(closedOnTouchOutside: Boolean) {
        this.closedOnTouchOutside = closedOnTouchOutside
    }

    fun setIsDragFullView(dragFullView: Boolean) {
        this.dragFullView = dragFullView
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setIntepolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun isOpened(): Boolean = opened

    /** Opens at once, without animation or listeners. */
    fun expand() {
        // Cancelling first stops the running slide's updates from moving the children back. Its
        // cancelled flag also keeps that slide from overwriting opened.
        animator?.cancel()
        opened = true
        moveTo(0f)
    }

    /** Closes at once, without animation or listeners. */
    fun collapse() {
        animator?.cancel()
        opened = false
        moveTo(height.toFloat())
    }

    fun animateOpen() {
        slideTo(0f, true)
    }

    fun animateClose() {
        slideTo(height.toFloat(), false)
    }

    private fun moveTo(y: Float) {
        offset = y
        for (i in 0 until childCount) {
            getChildAt(i).translationY = y
        }
    }

    /**
     * The open fraction is 1 - offset/height, e.g. height 600 and offset 200 give about 0.67.
     * Before layout the height is 0, so the fraction falls back to the opened flag.
     */
    private fun fraction(): Float = if (height == 0) (if (opened) 1f else 0f) else 1f - offset / height

    private fun slideTo(target: Float, open: Boolean) {
        // ValueAnimator.cancel calls onAnimationCancel before onAnimationEnd. A replaced slide
        // therefore still reports onScrollEnded, but it neither sets opened nor calls the open or
        // close listener.
        animator?.cancel()
        scrollListener?.onScrollStarted()
        // Starting from the current offset keeps an interrupted slide or a released drag
        // continuous. Whatever distance is left always takes the full duration, 300 ms unless set.
        val anim = ValueAnimator.ofFloat(offset, target)
        anim.duration = duration
        interpolator?.let { anim.interpolator = it }
        anim.addUpdateListener {
            moveTo(it.animatedValue as Float)
            // bottom is this view's own bottom edge, which the children's translation does not
            // change.
            scrollListener?.onScrolled(bottom, fraction())
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                scrollListener?.onScrollEnded()
                if (cancelled) {
                    return
                }
                opened = open
                if (open) openListener?.onDrawerOpened() else closeListener?.onDrawerClosed()
            }
        })
        animator = anim
        anim.start()
    }

    private fun aboveChildren(y: Float): Boolean {
        val first: View = getChildAt(0) ?: return false
        // Children are drawn offset pixels below their layout top. With top 0 and offset 300, a
        // touch at y 100 counts as above them. With no children nothing counts as above.
        return y < first.top + offset
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downY = ev.y
            dragging = false
            closingOutside = false
        } else if (ev.actionMasked == MotionEvent.ACTION_MOVE && dragFullView && ev.y - downY > 24 * resources.displayMetrics.density) {
            dragging = true
            scrollListener?.onScrollStarted()
        }
        // Once this returns true, every later event of the gesture goes to onTouchEvent instead of
        // the children.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                // Without close-on-touch-outside this is always false, and the down is handled as
                // the start of a possible drag.
                closingOutside = closedOnTouchOutside && aboveChildren(event.y)
                if (closingOutside) {
                    animateClose()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (closingOutside) return true
                // Clamped at 0 so that dragging up never lifts the panel above its open place.
                // Otherwise the panel follows the finger one to one.
                val dy = Math.max(0f, event.y - downY)
                if (!dragging && dy > 0) {
                    dragging = true
                    scrollListener?.onScrollStarted()
                }
                moveTo(dy)
                scrollListener?.onScrolled(bottom, fraction())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    // A third of the height decides. With height 900, a release at offset 350
                    // closes the drawer and one at 250 opens it again.
                    if (offset > height / 3f) animateClose() else animateOpen()
                }
            }
        }
        // Consuming every event, the down included, keeps the rest of the gesture coming here even
        // when no child takes it.
        return true
    }
}
