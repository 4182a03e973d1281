package com.bytedance.frameworks.core.monitor;

/**
 * The monitor's entry points for the app; the app sets the source of the value sent as "uid".
 */
public class MonitorFacade {
    public interface TimeSource {
        long getTime();
    }

    private static volatile TimeSource timeSource;

    public static TimeSource getTimeSource() {
        return timeSource;
    }

    public static void setTimeSource(TimeSource source) {
        timeSource = source;
    }
}
