/*
 * Starts timing layout inflation. If MonitorSwitch is on and the monitor service reports
 * layout_inflate_time as enabled, it hooks HookLayoutInflater on the given context with a
 * listener. On each onInflated call, the listener logs the resource name and time and sends them
 * as a one-entry JSON object under the same service name. If either check is off, nothing is
 * hooked.
 */
package com.ss.android.caijing.breadfinance.layoutmonitor;

import android.content.Context;

import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.hook.layoutinflater.HookLayoutInflater;
import com.ss.android.caijing.breadfinance.utils.Logger2;

import org.json.JSONObject;

public class LayoutMonitor {
    public static ChangeQuickRedirect quickRedirect;
    public static void startLayoutMonitor(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 4541, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 4541, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The local switch is checked before the service, so it alone is enough to keep monitoring
        // off.
        if (!MonitorSwitch.isEnabled()) return;
        if (MonitorUtils.isServiceEnabled("layout_inflate_time")) {
            HookLayoutInflater.hook(context, new HookLayoutInflater.InflateListener() {
                public static ChangeQuickRedirect quickRedirect;
                @Override
                public void onInflated(String resourceName, long executeTime) {
                    if (PatchProxy.isSupport(new Object[]{resourceName, new Long(executeTime)}, this, quickRedirect, false, 4542, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{resourceName, new Long(executeTime)}, this, quickRedirect, false, 4542, new Class[]{String.class, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    Logger2.debug("LayoutMonitor", "resourceName=" + resourceName + "   executeTime=" + executeTime);
                    try {
                        JSONObject object = new JSONObject();
                        // The resource name is the JSON key, so each record carries exactly one
                        // timing.
                        object.put(resourceName, executeTime);
                        MonitorUtils.monitorLog("layout_inflate_time", object, null);
                    } catch (Exception ignored) {}
                }
            });
        }
    }
}
