package com.bytedance.article.common.monitor;

/**
 * Posted on the message bus once the monitor is set up; a positive status means it is ready.
 */
public class MonitorInitedEvent {
    public int status;

    public MonitorInitedEvent(int status) {
        this.status = status;
    }
}
