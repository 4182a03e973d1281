// Stands in for the maker's monitor SDK: posted when the monitor is set up (status > 0 when it is).
package com.bytedance.article.common.monitor;

public class MonitorInitedEvent {
    public final int status;

    public MonitorInitedEvent(int status) {
        this.status = status;
    }
}
