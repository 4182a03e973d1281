/*
 * Gives a thin static front over AgileLog for info, warn, error and debug output, with every call
 * gated by the same two flags.
 */
package com.bytedance.article.common.monitor;

import com.ss.android.agilelogger.AgileLog;

public class AgileLogWrapper {
    /**
     * forceEnabled overrides logDisabled: a call is forwarded unless logDisabled is true and
     * forceEnabled is false. Both start false and this class has no code that changes them, so
     * every call reaches AgileLog.
     */
    private static boolean forceEnabled = false;
    private static boolean logDisabled = false;

    public static void logInfo(String tag, String msg) {
        if (forceEnabled || !logDisabled) {
            AgileLog.info(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (forceEnabled || !logDisabled) {
            AgileLog.warn(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (forceEnabled || !logDisabled) {
            AgileLog.error(tag, msg);
        }
    }

    public static void logInfoWithThrowable(String tag, String msg, Throwable th) {
        if (forceEnabled || !logDisabled) {
            AgileLog.info(tag, msg, th);
        }
    }

    /**
     * Passes only the throwable, with no message text.
     */
    public static void logInfoThrowable(String tag, Throwable th) {
        if (forceEnabled || !logDisabled) {
            AgileLog.info(tag, th);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (forceEnabled || !logDisabled) {
            AgileLog.debug(tag, msg);
        }
    }

    public static void logWarnWithThrowable(String tag, String msg, Throwable th) {
        if (forceEnabled || !logDisabled) {
            AgileLog.warn(tag, msg, th);
        }
    }
}
