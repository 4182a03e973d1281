/*
 * Shows a push message as a custom toast that drops in from the top, and falls back to a system
 * notification when the device, settings or toast setup do not allow it. showToast picks the
 * route; showCustomToast inflates the view, rewrites the toast's window parameters by reflection,
 * attaches swipe and tap handling, plays the bounce-in and schedules the slide-out. The timer, a
 * tap, a fling and a long enough swipe all end in dismissToast, which animates the view upward and
 * cancels the toast 150 ms later. Each method first lets PatchProxy hand the call to a patch
 * registered in changeRedirect.
 */
package com.ss.android.caijing.breadfinance.push

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.TextView
import android.widget.Toast

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import com.ss.android.caijing.breadfinance.utils.AppUtils
import com.ss.android.caijing.breadfinance.utils.DebugConfig
import com.ss.android.caijing.breadfinance.utils.RomDetector

import kotlin.jvm.internal.Ref

object NotifyToastHelper {
    @JvmField
    var changeRedirect: ChangeQuickRedirect? = null
    /**
     * Raw screen Y of the latest ACTION_DOWN on a toast, written and read by
     * ToastSwipeTouchListener; there is one value for the whole process, so it only describes the
     * gesture in progress.
     */
    internal var touchStartY: Int = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Unless patched, this is false only on MIUI with a version code below 8: version code 7 gives
     * false, while 8 or any non-MIUI ROM gives true.
     */
    val isRomSupported: Boolean
        get() = if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeRedirect, false, 6673, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeRedirect, false, 6673, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType) as Boolean
        } else !RomDetector.isMiui() || RomDetector.getMiuiVersionCode() >= 8

    /**
     * Routes a push message either to the custom toast or straight to a notification; any
     * Throwable on the way, including one from the toast path, ends in the notification fallback.
     */
    fun showToast(context: Context?, messageEntity: PushMessage, bitmap: Bitmap?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, messageEntity, bitmap), this, changeRedirect, false, 6672, arrayOf<Class<*>>(Context::class.java, PushMessage::class.java, Bitmap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, messageEntity, bitmap), this, changeRedirect, false, 6672, arrayOf(Context::class.java, PushMessage::class.java, Bitmap::class.java), Void.TYPE)
            return
        }
        try {
            // A toast is tried only when all four checks pass: a non-null context, a supported
            // ROM, an API level above 19 (so 20 or later) and notifications enabled for the app.
            if (context != null &&
                        isRomSupported &&
                        Build.VERSION.SDK_INT > 19 &&
                        AppUtils.areNotificationsEnabled2(context)) {
                if (RomDetector.isOppo() && DebugConfig.isDebuggable()) {
                    MessageShowHandler.showWithNotification(context, bitmap, messageEntity)
                } else {
                    showSystemToast(context, messageEntity, bitmap)
                }
            } else {
                MessageShowHandler.showWithNotification(context, bitmap, messageEntity)
            }
        } catch (e: Throwable) {
            //在异常的情况下, 走fallback方案
            MessageShowHandler.showWithNotification(context, bitmap, messageEntity)
        }
    }

    /**
     * Tries the custom toast and then posts the notification in both outcomes; the difference is
     * that a shown toast first sets alertType to 3 on the message, while an unshown or failed one
     * leaves it as it was.
     */
    private fun showSystemToast(context: Context, messageEntity: PushMessage, bitmap: Bitmap?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, messageEntity, bitmap), this, changeRedirect, false, 6674, arrayOf<Class<*>>(Context::class.java, PushMessage::class.java, Bitmap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, messageEntity, bitmap), this, changeRedirect, false, 6674, arrayOf(Context::class.java, PushMessage::class.java, Bitmap::class.java), Void.TYPE)
            return
        }
        val suc: Boolean
        var hasShowToast = false
        try {
            suc = showCustomToast(context, messageEntity)
            if (suc) {
                hasShowToast = true
                // Vibration is attempted only after the toast is up and only when notifications
                // report as disabled at this point.
                if (!AppUtils.areNotificationsEnabled2(context)) {
                    vibrateIfNeeded(context, messageEntity)
                }
            }
        } catch (e: Throwable) {
        }

        if (!hasShowToast) {
            MessageShowHandler.showWithNotification(context, bitmap, messageEntity)
        } else {
            messageEntity.alertType = 3
            MessageShowHandler.showWithNotification(context, bitmap, messageEntity)
        }
    }

    /**
     * Vibrates for 300 ms when the message asks for it; a missing service or failed cast is
     * swallowed so it cannot break the toast flow.
     */
    private fun vibrateIfNeeded(context: Context, messageEntity: PushMessage) {
        if (PatchProxy.isSupport(arrayOf<Any>(context, messageEntity), this, changeRedirect, false, 6675, arrayOf<Class<*>>(Context::class.java, PushMessage::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(context, messageEntity), this, changeRedirect, false, 6675, arrayOf(Context::class.java, PushMessage::class.java), Void.TYPE)
            return
        }
        try {
            if (messageEntity.useVibrator) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(300)
            }
        } catch (th: Throwable) {
        }

    }

    /**
     * Returns true once the toast is on screen. When the window hook fails it returns false
     * without calling show, which lets showSystemToast treat the toast as not shown and leave
     * alertType untouched.
     */
    private fun showCustomToast(context: Context, messageEntity: PushMessage): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(context, messageEntity), this, changeRedirect, false, 6676, arrayOf<Class<*>>(Context::class.java, PushMessage::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context, messageEntity), this, changeRedirect, false, 6676, arrayOf(Context::class.java, PushMessage::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        val mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = mLayoutInflater.inflate(R.layout.notify_layout_def_pop_window, null)
        //初始化布局View
        val content =
                if (messageEntity.content.isEmpty())
                    messageEntity.title
                else
                    messageEntity.content
        val title = layout.findViewById<TextView>(R.id.tv_title)
        title.text = content
        val statusBar = layout.findViewById<View>(R.id.v_top_status_bar)
        val layoutParams = statusBar.layoutParams
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context)

        val toast = Toast(context.applicationContext)
        toast.setGravity(
                Gravity.TOP,
                0,
                -StatusBarUtils.getStatusBarHeight(context))
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        attachSwipeListeners(toast, messageEntity)

        //初始化完成, 开始显示
        if (hookToastWindow(toast)) {
            // The window hook has to succeed first, because bounceToastIn is where show is called
            // and the rewritten parameters must already be in place.
            bounceToastIn(toast)
            mainHandler.postDelayed(ToastAnimateOutTask(toast), 3250)
            return true
        }
        return false
    }

    /**
     * 给toast添加手指滑动处理
     *
     * 从下向上滑动，取消 toast
     *
     */
    private fun attachSwipeListeners(toast: Toast, messageEntity: PushMessage) {
        // The two BooleanRef flags are shared between the gesture listener, which sets them on a
        // tap or fling, and the touch listener, which reads and clears them on ACTION_UP; that is
        // how the two agree whether to snap the view back.
        if (PatchProxy.isSupport(arrayOf<Any>(toast, messageEntity), this, changeRedirect, false, 6677, arrayOf<Class<*>>(Toast::class.java, PushMessage::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(toast, messageEntity), this, changeRedirect, false, 6677, arrayOf(Toast::class.java, PushMessage::class.java), Void.TYPE)
            return
        }
        val toastView = toast.view
        val context = toastView.context
        val tapped = Ref.BooleanRef()
        tapped.element = false
        val flung = Ref.BooleanRef()
        flung.element = false
        val gestureDetector = GestureDetector(context, ToastGestureListener(messageEntity, toast, context, toastView, tapped, flung))
        toastView.setOnTouchListener(ToastSwipeTouchListener(gestureDetector, toastView, toast, tapped, flung))
    }

    /**
     * toast 向上取消
     */
    internal fun dismissToast(toast: Toast) {
        // Slides the view out over 150 ms on an accelerating curve and posts the cancel with the
        // same delay, so the toast is removed as the animation finishes. ToastSlideOutListener
        // reads the current translation when it is built, so the slide starts from wherever a drag
        // left the view.
        if (PatchProxy.isSupport(arrayOf<Any>(toast), this, changeRedirect, false, 6678, arrayOf<Class<*>>(Toast::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(toast), this, changeRedirect, false, 6678, arrayOf(Toast::class.java), Void.TYPE)
            return
        }
        val toastView = toast.view
        val slideOut = ValueAnimator.ofFloat(0f, 1f)
        slideOut.interpolator = AccelerateInterpolator()
        slideOut.duration = 150
        slideOut.addUpdateListener(ToastSlideOutListener(toastView))
        slideOut.start()
        mainHandler.postDelayed(ToastCancelTask(toast), 150)
    }

    /**
     * toast 弹出
     */
    private fun bounceToastIn(toast: Toast) {
        // Moves the view one toastHeight above its resting place, shows the toast at once, then
        // lets a 500 ms bounce, started after a 100 ms delay, bring it down to zero translation.
        // toastHeight is the value org.jetbrains.anko.p.a returns for 130 with this context.
        if (PatchProxy.isSupport(arrayOf<Any>(toast), this, changeRedirect, false, 6679, arrayOf<Class<*>>(Toast::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(toast), this, changeRedirect, false, 6679, arrayOf(Toast::class.java), Void.TYPE)
            return
        }
        val toastView = toast.view
        val toastViewMending = toast.view
        val context = toastViewMending.context
        val toastHeight = org.jetbrains.anko.p.a(context, 130).toFloat()
        toastView.translationY = -toastHeight
        val slideIn = ValueAnimator.ofFloat(0f, 1f)
        slideIn.interpolator = BounceInterpolator()
        slideIn.duration = 500
        slideIn.addUpdateListener(ToastBounceListener(toastView, toastHeight))
        slideIn.startDelay = 100
        slideIn.start()
        toast.show()
    }

    /**
     * Reaches the toast's mTN object and its mParams window parameters by reflection and rewrites
     * them before show. The flags are assigned rather than combined, so any flag already set there
     * is dropped and only the three listed remain. A missing field, a wrong type or any other
     * Throwable makes it return false.
     */
    private fun hookToastWindow(toast: Toast): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(toast), this, changeRedirect, false, 6680, arrayOf<Class<*>>(Toast::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(toast), this, changeRedirect, false, 6680, arrayOf(Toast::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }
        try {
            val mTN = getHiddenField(toast, "mTN")
            if (mTN != null) {
                val mParams = getHiddenField(mTN, "mParams")
                if (mParams != null && mParams is WindowManager.LayoutParams) {
                    mParams.flags =
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    mParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    return true
                }
            }
        } catch (t: Throwable) {
        }

        return false
    }

    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    private fun getHiddenField(instance: Any, fieldName: String): Any? {
        if (PatchProxy.isSupport(arrayOf<Any>(instance, fieldName), this, changeRedirect, false, 6681, arrayOf<Class<*>>(Any::class.java, String::class.java), Any::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(instance, fieldName), this, changeRedirect, false, 6681, arrayOf(Any::class.java, String::class.java), Any::class.java)
        }
        // getDeclaredField searches only fields declared on the runtime class itself, not
        // inherited ones, and throws NoSuchFieldException for an absent name, which
        // hookToastWindow catches.
        val field = instance.javaClass.getDeclaredField(fieldName)
        field?.let {
            field.isAccessible = true
            return field.get(instance)
        }
        return null
    }
}
