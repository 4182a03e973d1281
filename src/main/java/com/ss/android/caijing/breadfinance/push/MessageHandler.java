/*
 * Receives push messages as a service: every incoming message is cached and then shown, and
 * intents with three custom actions replay the cache, delete one cached entry, or feed in a
 * monitor message. onCreate runs the service hook and brings up the message cache before any
 * message is handled. handleIntent checks PushSettings first and handles no action while
 * notifications are off, so the cache replays that PushSettings requests also depend on that
 * check. The monitor action loops back into handleMessage, so it is cached and shown like a pushed
 * message.
 */
package com.ss.android.caijing.breadfinance.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.push.cache.MessageCacheManager;
import com.ss.android.caijing.breadfinance.utils.Logger2;
import com.ss.android.common.app.AppHooks;
import com.ss.android.newmedia.message.MessageReceiverService;

import java.util.List;

import org.json.JSONObject;

/**
 * 消息下发的一个初步过程
 */
public final class MessageHandler extends MessageReceiverService {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Uri messageUri = Uri.parse("content://com.ss.android.caijing.stock.message/messages");
    /**
     * Looked up at the end of onCreate; stays null if an earlier step there throws.
     */
    private PowerManager powerManager;

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6626, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6626, new Class[0], Void.TYPE);
            return;
        }
        // Any Throwable, including one from super.onCreate, is swallowed so the service is still
        // created; the steps after the failing one are skipped.
        try {
            super.onCreate();
            AppHooks.ServiceHook hook = AppHooks.getServiceHook();
            if (hook != null) {
                hook.onServiceCreate(this);
            }
            // The result is discarded; the call makes sure the cache exists before the first
            // message arrives.
            MessageCacheManager.getInstance(this);
            this.powerManager = (PowerManager) getSystemService("power");
        } catch (Throwable t) {
        }
    }

    @Override
    public void handleMessage(Context context, int type, String obj, int from, String extra) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type), obj, new Integer(from), extra}, this, changeQuickRedirect, false, 6627, new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(type), obj, new Integer(from), extra}, this, changeQuickRedirect, false, 6627, new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        Logger.i("MessageReceiverService", "onHandMessage  " + obj + " from:" + from + " extra:" + extra);
        PushHelper.init();
        // The message is cached before it is shown; the cache action in handleIntent reads such
        // items back and shows them again, passing true as the last argument instead of false.
        MessageCacheManager.getInstance(this).addMessage(1, obj, 2, null);
        MessageShowHandler.showMessage(context, obj, from, extra, false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns START_NOT_STICKY. If the system kills the service, it is not restarted with a
        // null intent.
        if (!PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 6628, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            // super.onStartCommand still runs for its side effects, but its return value is
            // replaced.
            super.onStartCommand(intent, flags, startId);
            return START_NOT_STICKY;
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 6628, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 6629, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 6629, new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // The parent handling runs even when context or intent is null; only the code below is
        // guarded.
        super.handleIntent(context, intent);
        if (context != null && intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Logger.d("MessageReceiverService", "action = " + action);
            }
            // While notifications are off, every action is dropped, deletes included;
            // isNotifyEnabled is also false whenever push is not allowed.
            if (!PushSettings.getInstance().isNotifyEnabled()) {
                Logger.i("MessageReceiverService", "notify enable = " + PushSettings.getInstance().isNotifyEnabled());
                return;
            }
            // Any Exception from the branches, such as a JSONException from malformed monitor
            // data, is printed and swallowed.
            try {
                // Replays every cached item with the application context and the last argument
                // true; null items are skipped, and the cache is not cleared here.
                if ("com.ss.android.caijing.stock.cache.action".equals(action)) {
                    List<MessageCacheManager.MessageItem> messageItems = MessageCacheManager.getInstance(this).getMessages();
                    if (messageItems != null && !messageItems.isEmpty()) {
                        for (MessageCacheManager.MessageItem item : messageItems) {
                            if (item != null) {
                                if (Logger.debug()) {
                                    Logger.d("MessageHandler", "cache messageObj = " + item.toString());
                                }
                                MessageShowHandler.showMessage(getApplicationContext(), item.obj, item.from, item.extra, true);
                            }
                        }
                    }
                } else if ("com.ss.android.caijing.stock.notify.delete.action".equals(action)) {
                    // An id extra of 0 counts as missing, so the id is taken from the data URI's
                    // last segment: a URI ending in /42 gives 42. A missing or non-numeric segment
                    // leaves 0, since Integer.parseInt throws NumberFormatException for both, and
                    // removeMessage is called with whatever id results.
                    int id = intent.getIntExtra("id", 0);
                    if (id == 0) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String segment = data.getLastPathSegment();
                            try {
                                id = Integer.parseInt(segment);
                                if (Logger.debug()) {
                                    Logger.d("MessageHandler", "delete cache id = " + id);
                                }
                            } catch (NumberFormatException e) {
                                id = 0;
                            }
                        }
                    }
                    MessageCacheManager.getInstance(this).removeMessage(id);
                } else if ("com.ss.android.caijing.stock.monitor.action".equals(action)) {
                    String traceContent = intent.getStringExtra("message_data");
                    // Missing or empty data ends handling without an error.
                    if (traceContent == null || traceContent.isEmpty()) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(traceContent);
                    // pop_def_notify is forced to true in the payload before it goes through
                    // handleMessage with type 1 and from 100, which caches and shows it.
                    jsonObject.put("pop_def_notify", true);
                    Logger2.debug("StockMonitorService", "message received, msg is: " + traceContent);
                    handleMessage(context, 1, jsonObject.toString(), 100, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
