/*
 * Gives a view a press-to-shrink touch effect plus a typed value whose toggling subclasses define.
 * Construction binds a touch listener to targetView. Each ACTION_DOWN must first pass a 500 ms
 * debounce; TouchCallback then shrinks the view to 0.9 scale. On release inside the view it calls
 * toggle() and animates back to 1.0. setValue stores the value and hands it to applyState, and
 * subclasses read it back through getValue.
 */
package com.ss.android.caijing.breadfinance.common.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController

abstract class ScaleTouchController<T>(private val targetView: View) : ViewVisibilityController(targetView) {
    /**
     * Null until setValue is first called.
     */
    private var value: T? = null

    /**
     * Renders t on the view; called from every setValue.
     */
    abstract fun applyState(t: T)
    /**
     * Called on a release inside the view that follows an accepted press.
     */
    abstract fun toggle()

    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; UP calls toggle only while it is set.
     */
    private var pressed = false

    fun getValue(): T? {
        return value
    }

    private var handled: Boolean = false

    fun setValue(t: T) {
        if (PatchProxy.isSupport(arrayOf<Any?>(t), this, changeQuickRedirect, false, 2510, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(t), this, changeQuickRedirect, false, 2510, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
            return
        }
        value = t
        handled = false
        applyState(t)
    }

    /**
     * Minimum gap in ms between accepted ACTION_DOWN events, checked in checkDebounce.
     */
    private val debounceMillis = 500

    private fun bindTouch(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 2514, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 2514, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        setTouchHandler(view, TouchCallback(view))
    }

    /**
     * Inner, so it can update pressed and pressAnimator. It returns false for every event, so the
     * touch is not consumed and the view's own onTouchEvent still runs.
     */
    private inner class TouchCallback(private val view: View) : Function2<View, MotionEvent, Boolean> {
        override fun invoke(v: View, event: MotionEvent): Boolean {
            if (PatchProxy.isSupport(arrayOf(v, event), this, changeQuickRedirect, false, 2520, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(v, event), this, changeQuickRedirect, false, 2520, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java) as Boolean
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handled = true
                    pressed = true
                    pressAnimator = createScaleAnimator(0.9F)
                    pressAnimator.start()
                }
                MotionEvent.ACTION_UP -> {
                    if (pressed) {
                        // Coordinates are relative to v, so a release outside skips toggle(); with
                        // width 100, a release at x = 120 only restores the scale.
                        if (event.x in 0F..v.width.toFloat() && event.y in 0F..v.height.toFloat()) toggle()
                        pressed = false
                    }
                    animateRestore(view)
                }
                MotionEvent.ACTION_CANCEL -> {
                    pressed = false
                    handled = false
                    animateRestore(view)
                }
            }
            return false
        }
    }

    /**
     * Keeps the last ACTION_DOWN time as a tag on targetView under its id; a missing tag counts as
     * 0, so the first press passes. The time is stored even for rejected presses, so downs at 0,
     * 300 and 700 ms reject both later ones (gaps of 300 and 400).
     */
    private fun checkDebounce(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2518, arrayOf(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2518, arrayOf(), Boolean::class.java) as Boolean
        }
        val startTime = targetView.getTag(targetView.id) as Long? ?: 0L
        val endTime = System.currentTimeMillis()
        val isValidClick = endTime - startTime >= debounceMillis
        targetView.setTag(targetView.id, endTime)
        return isValidClick
    }

    /**
     * Both animators are replaced on each use; these first instances only give the fields a value.
     */
    private var restoreAnimator: ObjectAnimator = createScaleAnimator(1.0F)

    private var pressAnimator: ObjectAnimator = createScaleAnimator(0.9F)

    init {
        bindTouch(targetView)
    }

    /**
     * Evaluates only the y of a cubic Bezier from 0 to 1, taking t directly as the curve
     * parameter; control x values are not read. With controls (0,0) and (0.58,1) this is 3(1-t)t²
     * + t³, e.g. 0.15625 at t = 0.25 and 0.5 at t = 0.5.
     */
    class CubicBezierInterpolator(pointOne: PointF, pointTwo: PointF) : Interpolator {
        private val controlOne = pointOne
        private val controlTwo = pointTwo

        override fun getInterpolation(t: Float): Float {
            val tt = 1 - t
            return tt * tt * tt * 0f +
                    3 * tt * tt * t * controlOne.y +
                    3 * tt * t * t * controlTwo.y +
                    t * t * t * 1
        }
    }

    private fun animateRestore(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 2515, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 2515, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        restoreAnimator = createScaleAnimator(1.0F)
        // Above 0.97 scale, as after a very short tap, the restore waits 60 ms; pressAnimator is
        // not cancelled, so it can keep shrinking the view during that delay.
        if (1.0F - view.scaleX < 0.030000007F) restoreAnimator.startDelay = 60L
        restoreAnimator.start()
    }

    /**
     * Animates scaleX and scaleY together from their current values to scale; a null interpolator
     * keeps the animator's default.
     */
    private fun createScaleAnimator(
        scale: Float,
        view: View = targetView,
        interpolator: Interpolator? = CubicBezierInterpolator(PointF(0.0F, 0.0F), PointF(0.58F, 1.0F)),
        duration: Long = 200
    ): ObjectAnimator {
        if (PatchProxy.isSupport(arrayOf(scale, view, interpolator, duration), this, changeQuickRedirect, false, 2516, arrayOf(Float::class.java, View::class.java, Interpolator::class.java, Long::class.java), ObjectAnimator::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(scale, view, interpolator, duration), this, changeQuickRedirect, false, 2516, arrayOf(Float::class.java, View::class.java, Interpolator::class.java, Long::class.java), ObjectAnimator::class.java) as ObjectAnimator
        }
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", scale),
            PropertyValuesHolder.ofFloat("scaleY", scale)
        )
        animator.duration = duration
        if (interpolator != null) animator.interpolator =
            interpolator as TimeInterpolator
        return animator
    }

    private fun <T : View> setTouchHandler(view: T, handler: (view: View, event: MotionEvent) -> Boolean) {
        if (PatchProxy.isSupport(arrayOf(view, handler), this, changeQuickRedirect, false, 2517, arrayOf(View::class.java, Function2::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, handler), this, changeQuickRedirect, false, 2517, arrayOf(View::class.java, Function2::class.java), Void.TYPE)
            return
        }
        view.setOnTouchListener { v, event ->
            if (PatchProxy.isSupport(arrayOf(v, event), this, changeQuickRedirect, false, 2519, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java)) {
                PatchProxy.accessDispatch(arrayOf(v, event), this, changeQuickRedirect, false, 2519, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java) as Boolean
            } else {
                // swallow a press that comes too soon after the previous one
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!checkDebounce()) {
                        // Consuming the rejected DOWN keeps it from the handler, so neither the
                        // press animation nor a toggle follows; the later UP only restores the
                        // scale.
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener handler(v, event)
            }
        }
    }

    companion object {
        /**
         * Passed to each method's PatchProxy check.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
