/*
 * Gesture callbacks for the custom toast, fed with events by ToastSwipeTouchListener. A tap
 * cancels the matching notification, dismisses the toast, opens the message's intent if PushHelper
 * builds one and marks tapped; a fling marks flung and either dismisses the toast or snaps it
 * back. The touch listener reads and clears both flags on ACTION_UP.
 */
package com.ss.android.caijing.breadfinance.push

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.internal.Ref

class ToastGestureListener(
        private val messageEntity: PushMessage,
        private val toast: Toast,
        private val context: Context,
        private val view: View,
        private val tapped: Ref.BooleanRef,
        private val flung: Ref.BooleanRef) : GestureDetector.SimpleOnGestureListener() {

    /**
     * The detector reports the tap while ACTION_UP is being fed to it, before
     * ToastSwipeTouchListener checks the flag, so setting tapped here stops that listener from
     * resetting the translation during the slide-out.
     */
    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeRedirect, false, 6686, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeRedirect, false, 6686, arrayOf(MotionEvent::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        //根据Message Id删除message
        MessageShowHandler.cancelNotification(messageEntity.messageId)
        //取消当前的toast
        NotifyToastHelper.dismissToast(toast)

        // The activity is started only when PushHelper returns a non-null intent.
        val intent = PushHelper.getInstance().buildIntent(context, messageEntity)
        intent?.let {
            view.context.startActivity(intent)
        }
        tapped.element = true
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(e1, e2, velocityX, velocityY), this, changeRedirect, false, 6687, arrayOf<Class<*>>(MotionEvent::class.java, MotionEvent::class.java, java.lang.Float.TYPE, java.lang.Float.TYPE), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(e1, e2, velocityX, velocityY), this, changeRedirect, false, 6687, arrayOf(MotionEvent::class.java, MotionEvent::class.java, java.lang.Float.TYPE, java.lang.Float.TYPE), Boolean::class.javaPrimitiveType) as Boolean
        }
        flung.element = true
        // velocityY is in pixels per second and negative upward, so only an upward fling faster
        // than 200 dismisses: -350 dismisses, -150 does not.
        if (velocityY < -200) {
            NotifyToastHelper.dismissToast(toast)
        } else if (Math.abs(view.translationY) <= view.measuredHeight / 4) {
            view.translationY = 0f
        }
        // The superclass returns false, so the fling is not reported as consumed.
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    companion object {

        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
