/*
 * Drives the push-notification switch image and keeps it in step with a stored push value and the
 * system notification permission. The stored value is 0 for on and 1 for off; setSwitchOn writes
 * it together with the icon, while a click only reads it and asks the listener for the opposite
 * state. When system notifications are off, a click opens the system notification settings
 * instead, and onCreate forces the switch off and reports false. Every method first offers itself
 * to PatchProxy and returns early if dispatched there.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.AppUtils

@SuppressLint("ClickableViewAccessibility")
class SwitchItemView(private val contentView: View) : ViewVisibilityController(contentView) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var listener: OnMessageNotifyCheckClickListener? = null
    /**
     * Looked up once at construction; a layout without an ImageView under iv_switch_push makes the
     * cast throw here rather than on the first click.
     */
    private val switchView: ImageView = contentView.findViewById<View>(R.id.iv_switch_push) as ImageView

    interface OnMessageNotifyCheckClickListener {
        fun onCheckChanged(checked: Boolean)
    }

    /**
     * The click handler is bound at construction, so a click can arrive before setListener; until
     * then the result goes to a null listener and is dropped.
     */
    init {
        bindSwitchClick()
    }

    override fun onCreate() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6183, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6183, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }

        val context = getContext()

        // System-level notifications being off overrides the stored value: the switch is turned
        // off, which also stores 1, and the listener hears false.
        if (!AppUtils.areNotificationsEnabled2(context)) {
            setSwitchOn(false)
            listener?.onCheckChanged(false)
        }
    }


    fun setSwitchOn(checked: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (checked) 1 else 0).toByte()), this, changeQuickRedirect, false, 6184, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (checked) 1 else 0).toByte()), this, changeQuickRedirect, false, 6184, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }

        var context = getContext()

        // The stored push setting is 0 when the switch is on and 1 when it is off
        if (AppUtils.areNotificationsEnabled2(context) && checked) {
            switchView.setImageResource(R.drawable.icon_switch_on)
            PushSettingHelper.setPushNotify(context, 0)
        } else {
            switchView.setImageResource(R.drawable.icon_switch_off)
            PushSettingHelper.setPushNotify(context, 1)
        }
    }


    /**
     * This replaces any previous listener. If onCreate runs before a listener is set, nothing is
     * reported.
     */
    fun setListener(onMessageNotifyCheckClickListener: OnMessageNotifyCheckClickListener) {
        if (PatchProxy.isSupport(arrayOf<Any>(onMessageNotifyCheckClickListener), this, changeQuickRedirect, false, 6185, arrayOf<Class<*>>(OnMessageNotifyCheckClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(onMessageNotifyCheckClickListener), this, changeQuickRedirect, false, 6185, arrayOf<Class<*>>(OnMessageNotifyCheckClickListener::class.java), Void.TYPE)
            return
        }

        this.listener = onMessageNotifyCheckClickListener
    }

    private fun bindSwitchClick() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6182, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6182, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }

        switchView.setThrottledClickListener(200L) {
            if (PatchProxy.isSupport(arrayOf<Any>(it), this, changeQuickRedirect, false, 6186, arrayOf<Class<*>>(ImageView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(it), this, changeQuickRedirect, false, 6186, arrayOf<Class<*>>(ImageView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }

            val context = getContext()

            if (!AppUtils.areNotificationsEnabled2(context)) {
                // This path reports nothing to the listener and leaves the icon and the stored
                // value as they are.
                AppUtils.openNotificationSettings(context)
            } else {
                // Request the opposite of the stored state
                val config = PushSettingHelper.getPushNotify(context)
                // Stored 0 (on) gives onCheckChanged(false) and stored 1 gives true; neither the
                // icon nor the stored value changes here, only setSwitchOn updates both.
                listener?.onCheckChanged(config != 0)
            }
        }


    }
}
