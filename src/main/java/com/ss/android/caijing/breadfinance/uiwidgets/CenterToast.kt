/*
 * Shows one application-wide toast whose top edge sits a fixed fraction down the screen, and
 * tracks whether it is visible. Each showToast call cancels the previous toast, builds a new Toast
 * around one shared TextView, and restarts a countdown whose finish cancels the toast and clears
 * the showing flag. The flag is set true after each show, and callers can also write it through
 * setShowing.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

@SuppressLint("StaticFieldLeak")
object CenterToast {

    private var toast: Toast? = null
    private var toastView: TextView? = null

    private var countdownTimer: CountDownTimer? = null

    private var showing: Boolean = false

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    fun isShowing() = showing

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, text: String?, durationMillis: Long = 1500L) {
        if (context == null) {
            return
        }
        try {
            val mApplication = context.applicationContext
            if (toast == null) {
                // Inflated only on the first call, while toast is still null; later calls reuse
                // this same TextView with new text.
                toastView = LayoutInflater.from(mApplication).inflate(R.layout.layout_center_toast, null, false) as TextView
            }
            // Vertical offset from the top: 45% of the display height in portrait, 38% in
            // landscape, 0 for any other orientation; a 2000-pixel-high portrait display gives y =
            // 900.
            var y = 0.0
            val resources = context.getResources()
            val configuration = resources.getConfiguration()
            val ori = configuration.orientation//获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                y = mApplication.getResources().getDisplayMetrics().heightPixels * 0.38
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                y = mApplication.getResources().getDisplayMetrics().heightPixels * 0.45
            }
            // The previous toast is canceled before a new one is created, so only the latest text
            // stays on screen.
            toast?.cancel()
            toastView?.text = text
            toast = Toast(mApplication)
            toast?.view = toastView
            toast?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, y.toInt())
            toast?.duration = Toast.LENGTH_SHORT
            toast?.show()
            if (countdownTimer == null) {
                countdownTimer = object : CountDownTimer(durationMillis, 1000) {
                    override fun onFinish() {
                        toast?.cancel()
                        setShowing(false)
                    }

                    override fun onTick(p0: Long) {
                    }
                }
            } else {
                // Any running countdown is canceled, so only the latest call's durationMillis decides
                // when the toast is canceled and showing is cleared.
                countdownTimer?.cancel()
                countdownTimer = object : CountDownTimer(durationMillis, 1000) {
                    override fun onFinish() {
                        toast?.cancel()
                        setShowing(false)
                    }

                    override fun onTick(p0: Long) {
                    }
                }
            }
            countdownTimer?.start()
            showing = true
        } catch (e: Exception) {
        }
    }
}
