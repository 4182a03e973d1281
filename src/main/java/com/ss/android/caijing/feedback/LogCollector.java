/*
 * Keeps one shared list of JSON log entries, which callers fill through the public logs field, and
 * hands them out as a single JSON string, emptying the list each time it is drained.
 */
package com.ss.android.caijing.feedback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogCollector {
    public static ChangeQuickRedirect patchRedirect = null;
    private static volatile LogCollector instance = null;
    public ArrayList<JSONObject> logs = new ArrayList<>();

    private LogCollector() {
    }

    public static LogCollector getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 9245, new Class[0], LogCollector.class)) {
            return (LogCollector) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 9245, new Class[0], LogCollector.class);
        }
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (LogCollector.class) {
                if (instance == null) {
                    instance = new LogCollector();
                }
            }
        }
        return instance;
    }

    public synchronized String drainLogsToJson() {
        String result;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9247, new Class[0], String.class)) {
            result = (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9247, new Class[0], String.class);
        } else if (this.logs.size() == 0) {
            result = "";
        } else {
            // Output has the form {"logs":[...]}, with entries in insertion order. If building it
            // throws, the buffer stays empty and the list is still cleared, so "" is returned, the
            // same as when there were no logs.
            StringBuffer buffer = new StringBuffer();
            try {
                JSONObject json = new JSONObject();
                json.put("logs", new JSONArray(this.logs));
                buffer.append(json.toString());
            } catch (Throwable th) {
            }
            this.logs.clear();
            result = buffer.toString();
        }
        return result;
    }
}
