package com.bytedance.article.common.a;

import com.bytedance.article.common.monitor.MonitorInitedEvent;
import com.bytedance.article.common.monitor.MonitorReporter;
import com.ss.android.messagebus.MessageBus;

/**
 * Ends the monitor's set-up: sets its debug mode and tells subscribers it is ready.
 */
public class MonitorSetupFinisher {
    public static void finishSetup(boolean debug) {
        MonitorReporter.setDebugMode(debug);
        MessageBus.post(new MonitorInitedEvent(1));
    }
}
