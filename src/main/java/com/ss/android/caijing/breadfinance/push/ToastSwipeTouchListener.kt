/*
 * Touch handling for the custom toast view: each event goes first to the gesture detector and then
 * drives an upward drag. ACTION_DOWN stores the raw Y in NotifyToastHelper.touchStartY,
 * ACTION_MOVE follows the finger upward only, and ACTION_UP either dismisses the toast or snaps it
 * back before clearing the shared tapped and flung flags.
 */
package com.ss.android.caijing.breadfinance.push

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.internal.Ref

class ToastSwipeTouchListener(private val detector: GestureDetector, private val view: View, private val toast: Toast, private val tapped: Ref.BooleanRef, private val flung: Ref.BooleanRef) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(v, event), this, changeRedirect, false, 6685, arrayOf<Class<*>>(View::class.java, MotionEvent::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(v, event), this, changeRedirect, false, 6685, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        // Feeding the detector first means its tap and fling callbacks for ACTION_UP have already
        // set the flags checked below.
        detector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> NotifyToastHelper.touchStartY = event.rawY.toInt()
            MotionEvent.ACTION_MOVE -> {
                val dY = event.rawY
                // Only upward moves are applied: starting at raw Y 500, a move to 420 sets
                // translation to -80, while a move to 560 leaves the translation where it was.
                if (dY - NotifyToastHelper.touchStartY < 0) {
                    view.translationY = dY - NotifyToastHelper.touchStartY
                }
            }
            MotionEvent.ACTION_UP -> {
                // Past a quarter of the measured height the drag dismisses the toast; otherwise
                // the view snaps back only if no tap or fling has already handled the gesture.
                if (Math.abs(view.translationY) > view.measuredHeight / 4) {
                    NotifyToastHelper.dismissToast(toast)
                } else if (!tapped.element && !flung.element) {
                    view.translationY = 0f
                }
                tapped.element = false
                flung.element = false
            }
        }
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener and,
        // through it, to the detector.
        return true
    }

    companion object {

        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
