/*
 * Routes a push notification either to LockScreenNotificationActivity or, when PushSettings has
 * lock-screen display turned off, to a dismiss call on that activity. It also reports whether the
 * device screen is off. showNotification packs its non-empty string arguments and the notification
 * ID into an Intent as extras for LockScreenNotificationActivity.start. One instance per process
 * holds the application context.
 */
package com.ss.android.caijing.breadfinance.push.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Display;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.push.PushSettings;

/**
 * 通知发送器。
 */
public final class NotificationSender {

    public static ChangeQuickRedirect patchRedirect;

    private Context context;

    private volatile static NotificationSender instance;

    private NotificationSender(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * @return an instance
     */
    public static NotificationSender getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 6744, new Class[]{Context.class}, NotificationSender.class)) {
            return (NotificationSender) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 6744, new Class[]{Context.class}, NotificationSender.class);
        }
        // Double-checked locking on the volatile field; later context arguments are ignored.
        if (instance == null) {
            synchronized (NotificationSender.class) {
                if (instance == null) {
                    instance = new NotificationSender(context);
                }
            }
        }
        return instance;
    }

    public void showNotification(final String smallImageUrl, String title, String time, String text, String bigImageUrl, String openIntent, int notificationId) {
        if (PatchProxy.isSupport(new Object[]{smallImageUrl, title, time, text, bigImageUrl, openIntent, new Integer(notificationId)}, this, patchRedirect, false, 6745, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smallImageUrl, title, time, text, bigImageUrl, openIntent, new Integer(notificationId)}, this, patchRedirect, false, 6745, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            // With lock-screen display off, nothing is shown: any existing lock-screen
            // notification is dismissed instead.
            if (!PushSettings.getInstance().isLockScreenEnabled()) {
                sendFallback();
            } else {
                // Each string extra is added only when non-empty, so the activity must treat a
                // missing key as no value; notification_id is always set, even when it is 0.
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(smallImageUrl)) {
                    intent.putExtra("small_image_url", smallImageUrl);
                }
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("title", title);
                }
                if (!TextUtils.isEmpty(time)) {
                    intent.putExtra("time", time);
                }
                if (!TextUtils.isEmpty(text)) {
                    intent.putExtra("text", text);
                }
                if (!TextUtils.isEmpty(bigImageUrl)) {
                    intent.putExtra("big_image_url", bigImageUrl);
                }
                if (!TextUtils.isEmpty(openIntent)) {
                    intent.putExtra("open_intent", openIntent);
                }
                intent.putExtra("notification_id", notificationId);
                LockScreenNotificationActivity.start(context, intent);
            }
        } catch (Throwable e) {
            // Any failure, including one from starting the activity, is printed and swallowed, so
            // the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 消除通知
     */
    public void sendFallback() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6746, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6746, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Errors from the dismiss are ignored without logging.
            LockScreenNotificationActivity.dismiss(context);
        } catch (Throwable ignore) {
        }
    }

    /**
     * @return whether the screen is off
     */
    public boolean isScreenOff() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6747, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6747, new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            // Below API level 20 the PowerManager screen-on flag is used; "power" and "display"
            // are the Context service names for the power and display managers.
            if (Build.VERSION.SDK_INT < 20) {
                return !((PowerManager) context.getSystemService("power")).isScreenOn();
            }
            Display[] displays = ((DisplayManager) context.getSystemService("display")).getDisplays();
            // With no displays reported, the screen is treated as on.
            if (displays == null || displays.length <= 0) {
                return false;
            }
            // Only the first display is checked. States 1, 3 and 4 are Display.STATE_OFF,
            // STATE_DOZE and STATE_DOZE_SUSPEND, so a dozing screen counts as off, while STATE_ON
            // or an unknown state gives false.
            int state = displays[0].getState();
            if (1 == state || 3 == state || 4 == state) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            // A failure while querying the system services also reports the screen as on.
            e.printStackTrace();
            return false;
        }
    }
}
