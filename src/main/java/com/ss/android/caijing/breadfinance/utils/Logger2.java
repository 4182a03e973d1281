/*
 * Static logging front end over android.util.Log, gated by one shared level: a call prints only
 * when level is at or below its priority. Level starts at Log.INFO, so debug output is dropped
 * until setVerbose(true) lowers it to VERBOSE, while setVerbose(false) raises it to ASSERT and
 * silences all Log output from this class. Warnings and errors also go to the static listener when
 * one is set, whatever the level. A null text returns before printing or notifying, and the
 * one-argument overloads use the tag FLogger.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logger helper
 */

public class Logger2 {

    private static final String DEFAULT_TAG = "FLogger";

    /**
     * Hooks default to no-ops, so a subclass overrides only the levels it cares about.
     */
    public static abstract class LogListener {

        /**
         * For warning level log.
         *
         * @param tag  tag
         * @param text log text to be displayed.
         */
        @SuppressWarnings("UnusedParameters")
        public void onWarning(String tag, String text) {

        }

        /**
         * For error level log.
         *
         * @param tag  tag
         * @param text log text to be displayed.
         */
        @SuppressWarnings("UnusedParameters")
        public void onError(String tag, String text) {

        }
    }

    /**
     * 4 equals Log.INFO; for example, debug checks 4 <= Log.DEBUG (3), which is false, while info
     * passes.
     */
    private static int level = 4;
    private static LogListener listener;

    public static ChangeQuickRedirect patchRedirect;

    /**
     * set verbose
     */
    public static void setVerbose(boolean verbose) {
        // Unlike the other methods, this one has no PatchProxy guard and always runs its body.
        if (verbose) {
            level = Log.VERBOSE;
        } else {
            level = Log.ASSERT;
        }

    }

    /**
     * debug.
     */
    public static void debug(final String data) {

        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, 8508, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, 8508, new Class[]{String.class}, Void.TYPE);
            return;
        }

        debug(DEFAULT_TAG, data);
    }

    /**
     * debug.
     */
    public static void debug(final String tag, final String text) {

        if (PatchProxy.isSupport(new Object[]{tag, text}, null, patchRedirect, true, 8509, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, text}, null, patchRedirect, true, 8509, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        if (text == null) {
            return;
        }
        // Priority constants rise from VERBOSE 2 to ASSERT 7, so a smaller level lets more
        // through.
        if (level <= Log.DEBUG) {
            Log.d(tag, text);
        }
    }

    /**
     * info.
     */
    public static void info(final String tag, final String text) {
        if (PatchProxy.isSupport(new Object[]{tag, text}, null, patchRedirect, true, 8511, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, text}, null, patchRedirect, true, 8511, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        if (text == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(tag, text);

        }
    }

    /**
     * warn.
     */
    public static void warn(final String tag, final String text) {
        if (PatchProxy.isSupport(new Object[]{tag, text}, null, patchRedirect, true, 8513, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, text}, null, patchRedirect, true, 8513, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (text == null) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(tag, text);
        }

        // The listener is notified even when the level suppressed the Log.w call.
        if (listener != null) {
            listener.onWarning(tag, text);
        }
    }

    /**
     * Error.
     */
    public static void error(final String data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, 8514, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, 8514, new Class[]{String.class}, Void.TYPE);
            return;
        }
        error(DEFAULT_TAG, data);
    }

    /**
     * Error.
     */
    public static void error(final String tag, final String text) {

        if (PatchProxy.isSupport(new Object[]{tag, text}, null, patchRedirect, true, 8515, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, text}, null, patchRedirect, true, 8515, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        if (text == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(tag, text);
        }


        if (listener != null) {
            listener.onError(tag, text);
        }
    }

    /**
     * Error.
     */
    public static void error(final String tag, final String text, final Throwable e) {

        if (PatchProxy.isSupport(new Object[]{tag, text, e}, null, patchRedirect, true, 8516, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, text, e}, null, patchRedirect, true, 8516, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }

        if (text == null) {
            return;
        }
        // Passing e lets Log.e append the throwable's stack trace to the message.
        if (level <= Log.ERROR) {
            Log.e(tag, text, e);
        }

        // Only tag and text reach the listener; the throwable goes to Log.e alone.
        if (listener != null) {
            listener.onError(tag, text);
        }
    }

    /**
     * Get text of stack trace.
     *
     * @param t exception or throwable
     * @return stack trace text represents exception
     */
    public static String getStackTraceText(Throwable t) {

        if (PatchProxy.isSupport(new Object[]{t}, null, patchRedirect, true, 8519, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{t}, null, patchRedirect, true, 8519, new Class[]{Throwable.class}, String.class);
        }

        // The trace text is wrapped in a CRLF before and after it.
        try {
            StringBuilder info = new StringBuilder();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            info.append("\r\n");
            info.append(sw.toString());
            info.append("\r\n");
            return info.toString();
        } catch (Exception e) {
        }
        // Any exception while rendering, including one from a null throwable, ends here with the
        // literal "getString".
        return "getString";
    }
}
