/*
 * Forwards each label unchanged to EventReporter.report; instances hold no state.
 */
package com.ss.android.logging;

import com.ss.android.common.event.EventReporter;

public class LogHelper {
    public LogHelper() {
    }

    public static void log(String label) {
        EventReporter.report(label);
    }
}
