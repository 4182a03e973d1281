/*
 * Turns an incoming push payload (a JSON string) into a shown message. showMessage parses the
 * payload into a PushMessage and reports its arrival with the screen state. It then drops ping,
 * forbidden, empty or recently repeated messages, optionally loads an image, and hands the result
 * to the main thread through postShowMessage. There the message becomes either a toast or a system
 * notification built by showWithNotification and buildNotification, which also keep per-message
 * counters in MessageCacheManager and may show a lock-screen copy. The static notificationManager
 * is set by showMessage and then used by showWithNotification and cancelNotification.
 */
package com.ss.android.caijing.breadfinance.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.reflect.ReflectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.push.cache.MessageCacheManager;
import com.ss.android.caijing.breadfinance.push.lockscreen.NotificationSender;
import com.ss.android.caijing.breadfinance.utils.Logger2;
import com.ss.android.caijing.stock.imageloader.ImageLoader2;
import com.ss.android.caijing.stock.imageloader.callback.ImageBitmapCallback;
import com.ss.android.common.event.EventReporter;
import com.ss.android.common.util.AppLaunchUtils;
import com.ss.android.pushmanager.app.MessageCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class MessageShowHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on each showMessage call that gets past the empty-payload check. showWithNotification
     * and cancelNotification use it without a null check, so in a fresh process showMessage must
     * have run first.
     */
    private static NotificationManager notificationManager;
    private static volatile boolean messageReceived = false;
    /**
     * Bound to the main looper only so postShowMessage can run display work on the UI thread; its
     * message callback is empty because only Runnables are posted.
     */
    private static WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper(), new WeakHandler.IHandler() {
        @Override
        public void handleMsg(Message msg) {
        }
    });

    public static Map<Integer, ImageView> imageViews = new HashMap<>();

    /**
     * Entry point for a raw push. from is stored as the message priority and sent as the value of
     * the arrival statistics, and isUmeng is stored as dismissed and picks the statistics category
     * in reportStat. Every failure is swallowed with a stack trace, so callers never see an
     * exception.
     */
    public static void showMessage(final Context context, String messageJson, final int from, String extraInfo, boolean isUmeng) {
        // When a Robust patch is installed for this method, the call goes to the patch and the
        // body below is skipped; each method here repeats this guard with its own index.
        if (PatchProxy.isSupport(new Object[]{context, messageJson, new Integer(from), extraInfo, new Byte(isUmeng ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 6630, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, messageJson, new Integer(from), extraInfo, new Byte(isUmeng ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 6630, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        final PushMessage message;
        try {
            // A null or empty payload returns before notificationManager is set and before any
            // statistic is sent.
            if (StringUtils.isEmpty(messageJson)) {
                return;
            }
            notificationManager = (NotificationManager) context.getSystemService("notification");
            if (!messageReceived) {
                messageReceived = true;
            }
            Logger.d("MessageShowHandler", "message received, msg is: " + messageJson);
            message = new PushMessage(new JSONObject(messageJson));
            // The payload is parsed a second time, so message.json holds a separate JSONObject
            // from the one the constructor read.
            message.json = new JSONObject(messageJson);
            message.dismissed = isUmeng;
            message.priority = from;
            message.extraInfo = extraInfo;
            if (Logger.debug()) {
                Logger.d("PushService MessageShowHandler", message.json.toString());
            }
        } catch (Exception e) {
            // An unparsable payload is dropped silently: no arrival statistic and no notification.
            e.printStackTrace();
            return;
        }
        JSONObject screenState = null;
        try {
            // Collect screen and display state to attach to the arrival statistics
            try {
                // Screen data sits in its own try, so a failure here never blocks delivery.
                // screenState then stays null, or partly filled, and is still sent as the extra
                // object of the arrival event.
                boolean screenOn = ((PowerManager) context.getSystemService("power")).isScreenOn();
                // -1 means unknown, and only values above -1 are written as display_state.
                Integer displayState = -1;
                if (Build.VERSION.SDK_INT >= 20) {
                    // Display 0 is the default display. getState is called through reflection, and
                    // a result that is not an Integer leaves the -1.
                    Display display = ((DisplayManager) context.getSystemService("display")).getDisplay(0);
                    if (display != null) {
                        Object state = ReflectUtils.invokeMethod(Display.class, "getState", display);
                        if (state instanceof Integer) {
                            displayState = (Integer) state;
                        }
                        if (Logger.debug() && displayState != null) {
                            Logger.d("PushService", "displayState = " + displayState);
                        }
                    }
                }
                screenState = new JSONObject();
                screenState.put("interactive_state", screenOn);
                if (displayState.intValue() > -1) {
                    screenState.put("display_state", displayState);
                }
                if (Logger.debug()) {
                    Logger.d("PushService", "brightness = " + screenState.toString());
                }
            } catch (Exception e) {
            }
            long messageId = message.messageId;
            long fromValue = from;
            // The message id goes into the statsType slot and from into the value slot, the same
            // layout every reportStat call here uses.
            reportStat(context, "news_achieve", messageId, fromValue, isUmeng, screenState);
            // Ping messages count as arrived (the news_achieve above has already been sent) but
            // are never shown.
            if (message.pingFlag == 1) {
                Logger.i("MessageShowHandler", "skip notify for isPing");
                return;
            }
            if (from == 6) {
                reportStat(context, "umeng_news_achieve", message.messageId, fromValue, isUmeng, screenState);
            }
            // Filtering applies only when both passThrough and filter are non-zero. A forbidden
            // message is removed from the cache and reported as news_forbid with value 1, which
            // sets it apart from the duplicate drop below (value 2).
            if (message.passThrough != 0 && message.filter != 0 && isForbidden(message)) {
                MessageCacheManager.getInstance(context).removeMessage(message.messageId);
                reportStat(context, "news_forbid", message.messageId, 1L, false, new JSONObject[0]);
                Logger.i("MessageShowHandler", "skip notify " + message.openUrl);
                return;
            }
            if (StringUtils.isEmpty(message.content)) {
                // With no content, a non-pass-through message just opens the app's launcher
                // activity, and a pass-through one is dropped.
                if (message.passThrough == 0) {
                    openApp(context);
                }
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The duplicate check is skipped for isUmeng messages. handleMessageExisted records
            // the group as received even when it returns false.
            if (message.passThrough != 0 && message.filter != 0 && !isUmeng && handleMessageExisted(message.groupId, currentTimeMillis)) {
                if (Logger.debug()) {
                    Logger.d("PushService MessageShowHandler", "drop exist message ");
                }
                MessageCacheManager.getInstance(context).removeMessage(message.messageId);
                reportStat(context, "news_forbid", message.messageId, 2L, false, new JSONObject[0]);
                return;
            }
            // The image path is asynchronous: the callback shows the message itself, so the early
            // return keeps it from being shown twice.
            if (!StringUtils.isEmpty(message.imageUrl) && message.imageType != 0) {
                ImageLoader2.getInstance().loadWithCallback(context, message.imageUrl, new ImageBitmapCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 6641, new Class[]{Bitmap.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 6641, new Class[]{Bitmap.class}, Void.TYPE);
                            return;
                        }
                        postShowMessage(context, message, bitmap);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 6642, new Class[]{Exception.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 6642, new Class[]{Exception.class}, Void.TYPE);
                            return;
                        }
                        String errorMessage = (e == null || e.getMessage() == null) ? "" : e.getMessage();
                        Log.d("MessageShowHandler", "dowload image onFailureImpl() called with: from = [" + from + "]; fail message:" + errorMessage);
                        // Fall back to a notification without image
                        message.imageType = 0;
                        message.imageUrl = "";
                        postShowMessage(context, message, null);
                    }
                });
                return;
            }
            postShowMessage(context, message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands display work to the main thread. popDefaultNotify sends the message to the toast
     * helper instead of the system notification path, and pushBitmap may be null.
     */
    private static void postShowMessage(final Context context, final PushMessage message, final Bitmap pushBitmap) {
        if (PatchProxy.isSupport(new Object[]{context, message, pushBitmap}, null, changeQuickRedirect, true, 6631, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, pushBitmap}, null, changeQuickRedirect, true, 6631, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Void.TYPE);
        } else {
            mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6643, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6643, new Class[0], Void.TYPE);
                    } else if (message.popDefaultNotify) {
                        NotifyToastHelper.INSTANCE.showToast(context, message, pushBitmap);
                    } else {
                        showWithNotification(context, pushBitmap, message);
                    }
                }
            });
        }
    }

    /**
     * Starts the app's launch intent. 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which
     * startActivity needs when the context is not an Activity. A missing launch intent or any
     * throwable leaves the app unopened without error.
     */
    private static void openApp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6632, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6632, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (context != null) {
            try {
                Intent launchIntent = AppLaunchUtils.getLaunchIntent(context, context.getPackageName());
                if (launchIntent != null) {
                    launchIntent.addFlags(268435456);
                    launchIntent.putExtra("from_notification", true);
                    context.startActivity(launchIntent);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Returns true for a null message, an empty openUrl, or a URL PushHelper judges to be a
     * non-app scheme. If that check throws, the message is not forbidden.
     */
    private static boolean isForbidden(PushMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, 6633, new Class[]{PushMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, 6633, new Class[]{PushMessage.class}, Boolean.TYPE)).booleanValue();
        } else if (msg == null || StringUtils.isEmpty(msg.openUrl)) {
            return true;
        } else {
            try {
                if (PushHelper.getInstance().isNonAppScheme(msg)) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Sends one event under category client_apn when isUmeng is true, otherwise apn, and forwards
     * only the first extra object. For example, reportStat(ctx, "news_forbid", 42, 2, false)
     * becomes onEvent(ctx, "apn", "news_forbid", 42, 2). A single null JSONObject argument arrives
     * as a one-element array and is passed on as null.
     */
    public static void reportStat(Context context, String label, long statsType, long value, boolean isUmeng, JSONObject... extJson) {
        if (PatchProxy.isSupport(new Object[]{context, label, new Long(statsType), new Long(value), new Byte(isUmeng ? (byte) 1 : 0), extJson}, null, changeQuickRedirect, true, 6634, new Class[]{Context.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, JSONObject[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, label, new Long(statsType), new Long(value), new Byte(isUmeng ? (byte) 1 : 0), extJson}, null, changeQuickRedirect, true, 6634, new Class[]{Context.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, JSONObject[].class}, Void.TYPE);
            return;
        }
        if (isUmeng) {
            if (extJson == null || extJson.length <= 0) {
                EventReporter.onEvent(context, "client_apn", label, statsType, value);
            } else {
                EventReporter.onEvent(context, "client_apn", label, statsType, value, extJson[0]);
            }
        } else if (extJson == null || extJson.length <= 0) {
            EventReporter.onEvent(context, "apn", label, statsType, value);
        } else {
            EventReporter.onEvent(context, "apn", label, statsType, value, extJson[0]);
        }
    }

    /**
     * Returns null on any exception, and the caller then shows nothing. It fills msg.title in
     * place with the app name when empty, so later users such as the lock-screen copy see that
     * title too. A dismissed message gets no LED, priority boost, sound or vibration.
     */
    private static Notification buildNotification(Context context, PushMessage msg, Bitmap pushBitmap) {
        if (PatchProxy.isSupport(new Object[]{context, msg, pushBitmap}, null, changeQuickRedirect, true, 6635, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Notification.class)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{context, msg, pushBitmap}, null, changeQuickRedirect, true, 6635, new Class[]{Context.class, PushMessage.class, Bitmap.class}, Notification.class);
        }
        try {
            if (StringUtils.isEmpty(msg.title)) {
                msg.title = context.getString(R.string.app_name);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            long time = System.currentTimeMillis();
            builder.setTicker(msg.title).setAutoCancel(true);
            builder.setWhen(time);
            builder.setSmallIcon(R.drawable.mz_push_notification_small_icon);
            if (msg.useLed && !msg.isDismissed()) {
                // The LED is on for 1000 ms and off for 2500 ms, in the ARGB colour given.
                builder.setLights(-16711936, 1000, 2500);
            }
            // This runs before applyStickTopStyle, which may raise the priority further to 2 and
            // move the when time set above.
            if (Build.VERSION.SDK_INT > 20 && msg.alertType < 2 && !msg.isDismissed()) {
                builder.setPriority(1);
                builder.setVibrate(new long[0]);
            }
            // Its boolean result is not needed here; the builder changes are what matter.
            applyStickTopStyle(msg, builder);
            Notification notification = NotificationFactory.buildNotification(builder, context, msg, pushBitmap);
            if (msg.useSound && !msg.isDismissed()) {
                // Bit 1 of defaults is Notification.DEFAULT_SOUND.
                notification.defaults |= 1;
            }
            if (msg.useVibrator && !msg.isDismissed()) {
                try {
                    AudioManager am = (AudioManager) context.getSystemService("audio");
                    if (Logger.debug()) {
                        Logger.d("MessageShowHandler", "getRingerMode = " + am.getRingerMode());
                    }
                    // Ringer modes 1 (vibrate) and 2 (normal) add DEFAULT_VIBRATE (bit 2). Silent
                    // mode (0) adds nothing, so useVibrator never overrides silent.
                    switch (am.getRingerMode()) {
                        case 1:
                        case 2:
                            if (Logger.debug()) {
                                Logger.d("MessageShowHandler", "set DEFAULT_VIBRATE ");
                            }
                            notification.defaults |= 2;
                            break;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            return notification;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The order matters. The target intent is built first; a message with passThrough 0 opens that
     * intent at once instead of notifying. Only after that is the notification built, wired to
     * intents keyed by messageId and counted in the cache, and it is posted last. A null message
     * or a null intent returns without reporting anything.
     */
    public static void showWithNotification(Context context, Bitmap pushBitmap, PushMessage message) {
        if (PatchProxy.isSupport(new Object[]{context, pushBitmap, message}, null, changeQuickRedirect, true, 6636, new Class[]{Context.class, Bitmap.class, PushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, pushBitmap, message}, null, changeQuickRedirect, true, 6636, new Class[]{Context.class, Bitmap.class, PushMessage.class}, Void.TYPE);
            return;
        }
        Log.d("MessageShowHandler", "showWithNotification() called with: context = [" + context + "], pushBitmap = [" + pushBitmap + "], messageEntity = [" + message + "]");
        if (message == null) {
            return;
        }
        Notification notification;
        try {
            Intent intent = PushHelper.getInstance().buildIntent(context, message);
            if (intent == null) {
                return;
            }
            // The msg_from marker is set here so both the direct launch and the notification tap
            // carry it.
            intent.putExtra("msg_from", 1);
            if (tryLaunchDirectly(message.passThrough, context, intent)) {
                return;
            }
            notification = buildNotification(context, message, pushBitmap);
            if (notification == null) {
                return;
            }
            // For stickScreenTop, an empty Intent is used as the full-screen intent, with the same
            // request code as the content intent.
            if (message.extra.stickScreenTop) {
                if (Build.VERSION.SDK_INT >= 16) {
                    notification.priority = 1;
                }
                notification.fullScreenIntent = PendingIntent.getActivity(context, message.messageId, new Intent(), 134217728);
            }
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. A later notification with the same
            // messageId reuses the PendingIntent with refreshed extras.
            notification.contentIntent = PendingIntent.getActivity(context, message.messageId, intent, 134217728);
            Uri uri1 = ContentUris.withAppendedId(MessageHandler.messageUri, message.messageId);
            // Swipe-away is sent to the MessageHandler service with a URI ending in the message
            // id, so the dismissed message can be identified there.
            Intent intent2 = new Intent("com.ss.android.caijing.stock.notify.delete.action", uri1, context, MessageHandler.class);
            notification.deleteIntent = PendingIntent.getService(context, message.messageId, intent2, 134217728);
            // Counters change only for messages found in the cache, and they are written back by
            // saveToStorage further down.
            MessageCacheManager.MessageItem item = MessageCacheManager.getInstance(context).getMessageById(message.messageId);
            if (item != null) {
                item.showNotificationTimes++;
                item.lastShowTime = System.currentTimeMillis() / 1000;
            }
            try {
                // The lock-screen copy needs the screen off and a non-zero lockType. A dismissed
                // message also needs a cached item with canShowOnLock. Any throwable here is
                // ignored so the system notification still goes out.
                if (NotificationSender.getInstance(context).isScreenOff() && isNonZero(message.lockType) && (!message.isDismissed() || (item != null && item.canShowOnLock))) {
                    String dateFormat = "HH:mm";
                    String time = new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date());
                    String imgNor;
                    String imgBig = null;
                    // lockType 2 passes the image as the normal image, 1 as the big image, and any
                    // other non-zero value sends empty strings for both. Example: lockType 1 with
                    // url U gives imgNor null and imgBig U.
                    if (message.lockType == 2) {
                        imgNor = message.imageUrl;
                    } else if (message.lockType == 1) {
                        imgBig = message.imageUrl;
                        imgNor = null;
                    } else {
                        imgNor = "";
                        imgBig = "";
                    }
                    if (item != null) {
                        item.showLockTimes++;
                    }
                    // The intent is flattened with toUri(0) so the lock-screen sender can rebuild
                    // it, and time is the current clock in HH:mm.
                    NotificationSender.getInstance(context).showNotification(imgNor, message.title, time, message.content, imgBig, intent.toUri(0), message.messageId);
                }
            } catch (Throwable th) {
            }
            if (item != null) {
                MessageCacheManager.getInstance(context).saveToStorage();
            }
        } catch (Exception e) {
            // Any failure before posting, including in the intent build or notification build,
            // ends here without showing or reporting.
            Log.w("MessageShowHandler", "can not get launch intent: " + e);
            return;
        }
        try {
            // The tag app_notify plus messageId is the key that cancelNotification uses. The show
            // statistic is sent only if notify does not throw, with value -1 and the dismissed
            // flag selecting the category.
            notificationManager.notify("app_notify", message.messageId, notification);
            reportStat(context, "news_notify_show", message.messageId, -1, message.dismissed, new JSONObject[0]);
        } catch (Exception e2) {
        }
    }

    /**
     * Returns true only when the when time was moved. It requires monitoring enabled in
     * PushSettings, a non-null extra, a message that is not dismissed and stickTop above 0.
     * Priority 2 is set on every API level, but the when shift and hidden time only apply on API
     * 19 and up. Example: stickTop 3 sets when to now + 259200000 ms.
     */
    private static boolean applyStickTopStyle(PushMessage message, NotificationCompat.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{message, builder}, null, changeQuickRedirect, true, 6637, new Class[]{PushMessage.class, NotificationCompat.Builder.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message, builder}, null, changeQuickRedirect, true, 6637, new Class[]{PushMessage.class, NotificationCompat.Builder.class}, Boolean.TYPE)).booleanValue();
        }
        if (!PushSettings.getInstance().isMonitorEnabled() || message == null || message.extra == null || builder == null || message.isDismissed()) {
            return false;
        }
        try {
            int stick_top = message.extra.stickTop;
            Logger.d("MessageShowHandler", "updateStickTopStyle: stick_top = " + stick_top);
            if (stick_top <= 0) {
                return false;
            }
            builder.setPriority(2);
            if (Build.VERSION.SDK_INT < 19) {
                return false;
            }
            // Push the "when" time stick_top days into the future to keep the notification on top
            builder.setWhen(System.currentTimeMillis() + stick_top * 86400000L);
            builder.setShowWhen(false);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * A passThrough of 0 opens the target directly and suppresses the notification. If
     * startActivity throws, the method returns false and showWithNotification falls back to a
     * notification.
     */
    private static boolean tryLaunchDirectly(int passThrough, Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(passThrough), context, intent}, null, changeQuickRedirect, true, 6638, new Class[]{Integer.TYPE, Context.class, Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(passThrough), context, intent}, null, changeQuickRedirect, true, 6638, new Class[]{Integer.TYPE, Context.class, Intent.class}, Boolean.TYPE)).booleanValue();
        }
        if (passThrough != 0) {
            return false;
        }
        try {
            intent.putExtra("msg_from", 1);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true when the group was seen before and the earlier copy is not more than 43200000
     * ms older. Example: an earlier copy 13 h back gives 46800000, which exceeds the window, so
     * the new one counts as new. A match whose earlier entry cannot be queried stays a duplicate.
     */
    private static boolean handleMessageExisted(long groupId, long receiveTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(groupId), new Long(receiveTime)}, null, changeQuickRedirect, true, 6639, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(groupId), new Long(receiveTime)}, null, changeQuickRedirect, true, 6639, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        Logger2.debug("PushService MessageShowHandler", "handleMessageExisted");
        MessageCache.Entry newMessage = PushHelper.getInstance().createMessage(groupId, receiveTime);
        boolean exist = PushHelper.getInstance().hasMessage(newMessage);
        if (exist) {
            MessageCache.Entry lastMessage = PushHelper.getInstance().queryMessage(newMessage);
            if (lastMessage != null) {
                Logger2.debug("PushService MessageShowHandler", " messageId.receive_time - lastMessageId.receive_time = " + String.valueOf(newMessage.receiveTime - lastMessage.receiveTime));
                // Only treat as duplicate when the previous one arrived within 12 hours
                if (newMessage.receiveTime - lastMessage.receiveTime > 43200000) {
                    exist = false;
                }
            }
        }
        // The new entry is posted to PushHelper (what 10010, arg1 1) whether or not it counted as
        // a duplicate, so each arrival resets the window for its group.
        Message msg = new Message();
        msg.what = 10010;
        msg.arg1 = 1;
        msg.obj = newMessage;
        PushHelper.getInstance().postMessage(msg);
        return exist;
    }

    /**
     * Cancels by the same app_notify tag used when posting, so the id must be the message id. It
     * relies on notificationManager having been set by showMessage.
     */
    public static void cancelNotification(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 6640, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 6640, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            notificationManager.cancel("app_notify", id);
        }
    }

    private static boolean isNonZero(int lockType) {
        return lockType != 0;
    }
}
