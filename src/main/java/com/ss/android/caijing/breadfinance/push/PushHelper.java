/*
 * Keeps one process-wide push helper that records received push message ids and turns push
 * payloads into launch intents. The first getInstance call builds it: it reads the application
 * context, registers itself with EventBus under PushMarker, and reloads push settings and the
 * badge strategy. Messages handed to postMessage go to a PushHandler created on the main looper
 * with this object as its callback. handleMessage then stores accepted entries in the shared
 * MessageCache and starts a settings sync. buildIntent and isNonAppScheme both treat the
 * snssdk1913 and sslocal schemes as in-app links.
 */
package com.ss.android.caijing.breadfinance.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.core.event.EventBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher;
import com.ss.android.caijing.breadfinance.push.b.BadgeManager;
import com.ss.android.caijing.breadfinance.utils.Logger2;
import com.ss.android.common.app.ApplicationBase;
import com.ss.android.common.util.AppLaunchUtils;
import com.ss.android.push.PushHandler;
import com.ss.android.pushmanager.app.MessageCache;

public final class PushHelper implements PushMarker, PushHandler.Callback {
    /**
     * Consulted by every PatchProxy check in this class. When PatchProxy reports a replacement for
     * a method, the call is dispatched through it and the method body after the check is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * volatile so a thread that sees a non-null value in the unlocked check of getInstance also
     * sees the fully constructed helper.
     */
    private static volatile PushHelper instance;
    /**
     * Shared store for entries; hasMessage, queryMessage and saveMessage all act on this one
     * cache, including entries stored by handleMessage.
     */
    private MessageCache messageCache = new MessageCache(50);
    private PushHandler handler = new PushHandler(Looper.getMainLooper(), this);
    private Context context = null;

    /**
     * Runs once, under the lock in getInstance. context is assigned before initManagers, so
     * syncPushData finds it non-null unless the application context itself was null.
     */
    private PushHelper() {
        this.context = ApplicationBase.getInstance().getAppContext();
        EventBus.register(PushMarker.class, this);
        initManagers();
    }

    /**
     * Only forces construction of the singleton and its side effects; the returned instance is
     * discarded.
     */
    public static void init() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 6646, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 6646, new Class[0], Void.TYPE);
        } else {
            getInstance();
        }
    }

    /**
     * Double-checked locking. The unlocked check skips the lock once the helper exists, and the
     * second check inside the lock keeps two racing callers from both constructing one, which
     * would also register twice with EventBus.
     */
    public static PushHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 6647, new Class[0], PushHelper.class)) {
            return (PushHelper) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 6647, new Class[0], PushHelper.class);
        }
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Push settings are reloaded before the badge strategy is loaded, and both happen during
     * construction.
     */
    private void initManagers() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6648, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6648, new Class[0], Void.TYPE);
            return;
        }
        PushSettings.getInstance().reloadSettings();
        BadgeManager.getInstance().loadStrategy();
    }

    /**
     * Does nothing when no context was captured at construction; otherwise it asks PushSettings to
     * start its sync.
     */
    public void syncPushData() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6649, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6649, new Class[0], Void.TYPE);
            return;
        }
        if (this.context == null) {
            return;
        }
        PushSettings.getInstance().startSettingsSync();
    }

    /**
     * The message reaches handleMessage through the PushHandler callback instead of being handled
     * on the caller's stack.
     */
    public void postMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, 6652, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, 6652, new Class[]{Message.class}, Void.TYPE);
        } else {
            this.handler.sendMessage(message);
        }
    }

    /**
     * Acts only on messages whose what is 10010 and whose obj is a MessageCache.Entry; anything
     * else, including null, is ignored. Such entries are always logged, but they are stored and
     * followed by a sync only when arg1 is 1. An entry posted with arg1 0 is logged and dropped.
     */
    @Override // com.ss.android.push.PushHandler.Callback
    public void handleMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, 6653, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, 6653, new Class[]{Message.class}, Void.TYPE);
        } else if (message != null && message.what == 10010 && (message.obj instanceof MessageCache.Entry)) {
            int i = message.arg1;
            MessageCache.Entry entry = (MessageCache.Entry) message.obj;
            Logger2.debug("PushHelper", "save MessageId = " + entry.toString());
            if (i != 1) {
                return;
            }
            saveMessage(entry);
            syncPushData();
        }
    }

    public boolean isNonAppScheme(PushMessage pushMessage) {
        if (PatchProxy.isSupport(new Object[]{pushMessage}, this, changeRedirect, false, 6654, new Class[]{PushMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pushMessage}, this, changeRedirect, false, 6654, new Class[]{PushMessage.class}, Boolean.TYPE)).booleanValue();
        } else if (pushMessage == null) {
            return true;
        } else {
            try {
                String scheme = Uri.parse(pushMessage.openUrl).getScheme();
                if (scheme == null || (!scheme.equals("snssdk1913") && !scheme.equals("sslocal"))) {
                    return true;
                }
            } catch (Exception unused) {
            }
            return false;
        }
    }

    /**
     * Builds an entry with the id and the receive time but does not store it. Call saveMessage to
     * keep it.
     */
    public MessageCache.Entry createMessage(long messageId, long receiveTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(messageId), new Long(receiveTime)}, this, changeRedirect, false, 6655, new Class[]{Long.TYPE, Long.TYPE}, MessageCache.Entry.class)) {
            return (MessageCache.Entry) PatchProxy.accessDispatch(new Object[]{new Long(messageId), new Long(receiveTime)}, this, changeRedirect, false, 6655, new Class[]{Long.TYPE, Long.TYPE}, MessageCache.Entry.class);
        }
        // The entry is created as an inner instance bound to this helper's cache, but it is not
        // added to the cache here.
        MessageCache.Entry entry = this.messageCache.new Entry();
        entry.messageId = messageId;
        entry.receiveTime = receiveTime;
        return entry;
    }

    public Boolean hasMessage(MessageCache.Entry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, this, changeRedirect, false, 6656, new Class[]{MessageCache.Entry.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entry}, this, changeRedirect, false, 6656, new Class[]{MessageCache.Entry.class}, Boolean.class);
        }
        // The answer comes from the shared cache's contains, so what counts as the same message is
        // decided by MessageCache.
        return this.messageCache.contains(entry);
    }

    public MessageCache.Entry queryMessage(MessageCache.Entry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, this, changeRedirect, false, 6657, new Class[]{MessageCache.Entry.class}, MessageCache.Entry.class)) {
            return (MessageCache.Entry) PatchProxy.accessDispatch(new Object[]{entry}, this, changeRedirect, false, 6657, new Class[]{MessageCache.Entry.class}, MessageCache.Entry.class);
        }
        return this.messageCache.query(entry);
    }

    /**
     * Called by handleMessage for accepted entries; it can also store entries built by
     * createMessage directly.
     */
    public void saveMessage(MessageCache.Entry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, this, changeRedirect, false, 6658, new Class[]{MessageCache.Entry.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entry}, this, changeRedirect, false, 6658, new Class[]{MessageCache.Entry.class}, Void.TYPE);
        } else {
            this.messageCache.put(entry);
        }
    }

    /**
     * Prefers a VIEW intent for openUrl when that intent resolves, and falls back to the app's
     * launch intent otherwise. pushMessage must be non-null because openUrl is read before any
     * check.
     */
    public Intent buildIntent(Context context, PushMessage pushMessage) {
        if (PatchProxy.isSupport(new Object[]{context, pushMessage}, this, changeRedirect, false, 6659, new Class[]{Context.class, PushMessage.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, pushMessage}, this, changeRedirect, false, 6659, new Class[]{Context.class, PushMessage.class}, Intent.class);
        }
        Intent intent = null;
        if (!StringUtils.isEmpty(pushMessage.openUrl)) {
            String url = pushMessage.openUrl;
            if ("sslocal".equals(Uri.parse(url).getScheme())) {
                url = url.replaceFirst("sslocal", "snssdk1913");
            }
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // An unresolvable link leaves intent null, so the launch-intent fallback below is
            // taken.
            if (RouteLauncher.canResolve(context, viewIntent)) {
                intent = viewIntent;
            }
        }
        // The fallback launch intent gets none of the notification extras; they are added only to
        // a resolved link intent.
        if (intent == null) {
            intent = AppLaunchUtils.getLaunchIntent(context, context.getPackageName());
        } else {
            // New-task flag, because context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from_notification", true);
            intent.putExtra("notification_image_type", pushMessage.imageType);
            intent.putExtra("msg_from", 1);
            intent.putExtra("msg_id", pushMessage.messageId);
            intent.putExtra("message_from", pushMessage.priority);
            if (!StringUtils.isEmpty(pushMessage.channel)) {
                intent.putExtra("message_extra", pushMessage.channel);
            }
        }
        return intent;
    }
}
