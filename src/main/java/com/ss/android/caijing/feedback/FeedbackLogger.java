/*
 * Static logging gate for the feedback code. Messages reach android.util.Log only when their level
 * is at or above logLevel, which starts at INFO. Warnings and errors also go to an optional
 * listener whatever the level. Every method drops null messages. logLevel and listener are static
 * and shared by all callers.
 */
package com.ss.android.caijing.feedback;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedbackLogger {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * With the INFO default, verbose and debug print nothing, while warning and error do.
     */
    private static int logLevel = Log.INFO;
    /**
     * Checked for null before each callback.
     */
    private static LogListener listener = null;

    /**
     * Both callbacks default to no-ops, so a subclass overrides only the ones it needs.
     */
    public static abstract class LogListener {
        public void onWarning(String tag, String msg) {
        }

        public void onError(String tag, String msg) {
        }
    }

    public static void verbose(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, quickRedirect, true, 9053, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, quickRedirect, true, 9053, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (msg != null && logLevel <= Log.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, quickRedirect, true, 9055, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, quickRedirect, true, 9055, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (msg != null && logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void warning(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, quickRedirect, true, 9059, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, quickRedirect, true, 9059, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (msg != null) {
            if (logLevel <= Log.WARN) {
                Log.w(tag, msg);
            }
            // The listener receives the warning even when logLevel keeps it out of logcat; error
            // behaves the same way.
            if (listener != null) {
                listener.onWarning(tag, msg);
            }
        }
    }

    public static void error(String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, quickRedirect, true, 9061, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, quickRedirect, true, 9061, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (msg != null) {
            if (logLevel <= Log.ERROR) {
                Log.e(tag, msg);
            }
            if (listener != null) {
                listener.onError(tag, msg);
            }
        }
    }
}
