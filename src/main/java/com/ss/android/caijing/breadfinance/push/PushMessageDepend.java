/*
 * Supplies the push library with app-side services through IMessageDepend: init hooks, URL
 * filtering, event logging, vendor push credentials, exception classification, monitor reporting
 * and notification clicks, each delegated to an application or library helper. One lazily created
 * instance registers itself on the message bus so onMonitorInited receives the monitor's startup
 * event. sendMonitorEvent reports monitor events at once, or queues them while monitorReady is
 * false; onMonitorInited then sets the flag and drains the queue in arrival order. Every method
 * first asks PatchProxy whether a patch redirect applies and, if so, returns the patched result
 * instead of running its body.
 */
package com.ss.android.caijing.breadfinance.push;

import android.content.Context;
import android.util.Pair;

import com.bytedance.article.common.monitor.MonitorInitedEvent;
import com.bytedance.article.common.monitor.MonitorReporter;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.ttnet.config.NetConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.common.app.InitHooks;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.ExceptionUtils;
import com.ss.android.common.log.AppLogReporter;
import com.ss.android.message.PushMessageHandler;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.push.Triple;
import com.ss.android.pushmanager.IMessageDepend;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class PushMessageDepend implements IMessageDepend {
    /**
     * Patch redirect consulted at the start of every method; while PatchProxy.isSupport returns
     * false, the method's own body runs.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PushMessageDepend instance;
    // Monitor events held back until the monitor reports that it is initialized
    private static final Queue<Pair<String, JSONObject>> pendingMonitorEvents = new LinkedBlockingQueue<>();
    /**
     * When true, sendMonitorEvent reports directly and bypasses the queue; only onMonitorInited
     * assigns it, and only to true.
     */
    private static boolean monitorReady = true;

    public static PushMessageDepend getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 6610, new Class[0], PushMessageDepend.class)) {
            return (PushMessageDepend) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 6610, new Class[0], PushMessageDepend.class);
        }
        // Double-checked locking: the unsynchronized check avoids taking the lock after the first
        // call, and the second check inside the lock stops two racing threads from each building
        // an instance and registering twice on the bus.
        if (instance == null) {
            synchronized (PushMessageDepend.class) {
                if (instance == null) {
                    instance = new PushMessageDepend();
                }
            }
        }
        return instance;
    }

    private PushMessageDepend() {
        // Registration is what routes MonitorInitedEvent to onMonitorInited; the constructor is
        // private and getInstance's body builds at most one instance, so registration happens
        // once.
        MessageBus.register(this);
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public void initHook(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, 6611, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, 6611, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Failures in the app's init hook are swallowed so push initialization carries on; with no
        // hook registered nothing runs.
        try {
            InitHooks.InitHook initHook = InitHooks.getInitHook();
            if (initHook != null) {
                initHook.init(context);
            }
        } catch (Throwable e) {
        }
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public String filterUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, quickRedirect, false, 6612, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, url}, this, quickRedirect, false, 6612, new Class[]{Context.class, String.class}, String.class);
        }
        return NetConfig.getInstance(context).filterUrl(url);
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        if (PatchProxy.isSupport(new Object[]{context, category, tag, label, new Long(value), new Long(extValue), extJson}, this, quickRedirect, false, 6613, new Class[]{Context.class, String.class, String.class, String.class, Long.TYPE, Long.TYPE, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, category, tag, label, new Long(value), new Long(extValue), extJson}, this, quickRedirect, false, 6613, new Class[]{Context.class, String.class, String.class, String.class, Long.TYPE, Long.TYPE, JSONObject.class}, Void.TYPE);
            return;
        }
        // Logs every argument, then forwards them unchanged to AppLog.
        Logger.d("MessageDepend", "onEvent() called with: context = [" + context + "], category = [" + category + "], tag = [" + tag + "], label = [" + label + "], value = [" + value + "], ext_value = [" + extValue + "], ext_json = [" + extJson + "]");
        AppLog.onEvent(context, category, tag, label, value, extValue, extJson);
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public Pair<String, String> getMiPushAppInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6614, new Class[0], Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6614, new Class[0], Pair.class);
        }
        return new Pair<>("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public Pair<String, String> getMeizuPushAppInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6615, new Class[0], Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6615, new Class[0], Pair.class);
        }
        return new Pair<>("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public Pair<String, String> getOppoPushAppInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6617, new Class[0], Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6617, new Class[0], Pair.class);
        }
        return new Pair<>("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public Triple<String, String, String> getUmengPushAppInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6618, new Class[0], Triple.class)) {
            return (Triple) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6618, new Class[0], Triple.class);
        }
        // Unlike the other credential getters, the third element is read at call time from the
        // application's channel.
        return Triple.of("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET", BreadApplication.getInstance().getChannel());
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public int getExceptionStatus(Throwable th, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{th, strArr}, this, quickRedirect, false, 6619, new Class[]{Throwable.class, String[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{th, strArr}, this, quickRedirect, false, 6619, new Class[]{Throwable.class, String[].class}, Integer.TYPE)).intValue();
        }
        return ExceptionUtils.getExceptionStatus(th, strArr);
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public void sendMonitorEvent(Context context, String logType, JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{context, logType, json}, this, quickRedirect, false, 6620, new Class[]{Context.class, String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, logType, json}, this, quickRedirect, false, 6620, new Class[]{Context.class, String.class, JSONObject.class}, Void.TYPE);
            return;
        }
        Logger.d("MessageDepend", "MonitorInited monitorConfigEvent" + json);
        // Events with a null context, an empty log type or a null payload are dropped silently,
        // neither reported nor queued.
        if (context != null && !StringUtils.isEmpty(logType) && json != null) {
            try {
                // The caller's JSONObject is changed in place: a status from AppLog is added under
                // each of five keys before that same object is reported or queued.
                json.put("myself_push", AppLog.getPushTypeStatus(2));
                json.put("mi_push", AppLog.getPushTypeStatus(1));
                json.put("umeng_push", AppLog.getPushTypeStatus(6));
                json.put("mz_push", AppLog.getPushTypeStatus(8));
                json.put("hw_push", AppLog.getPushTypeStatus(7));
                if (monitorReady) {
                    if (Logger.debug()) {
                        Logger.d("MessageDepend", " logType = " + logType + " json = " + json);
                    }
                    MonitorReporter.reportJsonEvent(logType, json);
                    // Returning here keeps an event that was reported directly out of the queue.
                    return;
                }
                if (Logger.debug()) {
                    Logger.d("MessageDepend", "addToMonitor enqueue");
                }
                // The queue holds a reference to the caller's object, so later changes to it show
                // up when the queue is drained; LinkedBlockingQueue's default capacity is
                // Integer.MAX_VALUE, so offer does not fail in practice.
                pendingMonitorEvents.offer(new Pair<>(logType, json));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Subscriber
    public void onMonitorInited(MonitorInitedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 6621, new Class[]{MonitorInitedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 6621, new Class[]{MonitorInitedEvent.class}, Void.TYPE);
            return;
        }
        try {
            if (Logger.debug()) {
                Logger.d("MessageDepend", "onMonitorInited");
            }
            // Only a non-null event with a positive status opens the gate; any other event leaves
            // monitorReady and the queue untouched.
            if (event != null && event.status > 0) {
                monitorReady = true;
                // Drains in insertion order; poll can still return null if another thread takes
                // the last element between isEmpty and poll, which is why the result is checked.
                while (!pendingMonitorEvents.isEmpty()) {
                    Pair<String, JSONObject> poll = pendingMonitorEvents.poll();
                    if (poll != null) {
                        if (Logger.debug()) {
                            Logger.d("MessageDepend", "json = " + poll.second);
                        }
                        MonitorReporter.reportJsonEvent(poll.first, poll.second);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public PushMessageHandler getPushMessageHandler() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6623, new Class[0], PushMessageHandler.class)) {
            return (PushMessageHandler) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6623, new Class[0], PushMessageHandler.class);
        }
        return PushListenerGroup.getInstance();
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public void onClickNotPassThroughNotification(Context context, int type, String messageJson, int from, String extra) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(type), messageJson, new Integer(from), extra}, this, quickRedirect, false, 6624, new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(type), messageJson, new Integer(from), extra}, this, quickRedirect, false, 6624, new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        Logger.d("MessageDepend", "onClickNotPassThroughNotification() called with: context = [" + context + "], type = [" + type + "], obj = [" + messageJson + "], from = [" + from + "], extra = [" + extra + "]");
        // The click is handed to MessageShowHandler with the message still as a raw JSON string;
        // the type argument appears only in the log line above.
        MessageShowHandler.showMessage(context, messageJson, from, extra, false);
    }

    @Override // com.ss.android.pushmanager.IMessageDepend
    public void reportEvent(String event, JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{event, data}, this, quickRedirect, false, 6625, new Class[]{String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, data}, this, quickRedirect, false, 6625, new Class[]{String.class, JSONObject.class}, Void.TYPE);
        } else {
            // Reports through AppLogReporter only when no patch redirect applies; the if/else has
            // the same effect as the early return used in the other methods.
            AppLogReporter.report(event, data);
        }
    }
}
