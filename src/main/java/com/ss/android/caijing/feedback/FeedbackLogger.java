package com.ss.android.caijing.feedback;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedbackLogger {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Levels follow android.util.Log priorities. With the default 4, verbose (needs at most 2) and
     * debug (needs at most 3) are dropped, while warnings and errors print.
     */
    private static int logLevel = 4;
    private static LogListener listener = null;

    /**
     * Receives warnings and errors whatever the log level; the default methods do nothing.
     */
    public static abstract class LogListener {
        public void onWarning(String str, String str2) {
        }

        public void onError(String str, String str2) {
        }
    }

    public static void verbose(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, quickRedirect, true, 9053, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, null, quickRedirect, true, 9053, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (str2 != null && logLevel <= 2) {
            Log.v(str, str2);
        }
    }

    public static void debug(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, quickRedirect, true, 9055, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, null, quickRedirect, true, 9055, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (str2 != null && logLevel <= 3) {
            Log.d(str, str2);
        }
    }

    public static void warning(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, quickRedirect, true, 9059, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, null, quickRedirect, true, 9059, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (str2 != null) {
            if (logLevel <= 5) {
                Log.w(str, str2);
            }
            // The listener is called even when the level suppresses console output.
            if (listener != null) {
                listener.onWarning(str, str2);
            }
        }
    }

    public static void error(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, quickRedirect, true, 9061, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, null, quickRedirect, true, 9061, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (str2 != null) {
            if (logLevel <= 6) {
                Log.e(str, str2);
            }
            if (listener != null) {
                listener.onError(str, str2);
            }
        }
    }
}
