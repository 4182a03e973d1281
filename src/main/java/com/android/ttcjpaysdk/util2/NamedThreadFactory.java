/*
 * Thread factory that names each thread prefix-N, with N counting from 1 for each factory
 * instance. For a non-daemon factory it also forces every thread to non-daemon and normal
 * priority.
 */
package com.android.ttcjpaysdk.util2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private String namePrefix;
    private boolean daemon;
    private AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(String prefix, boolean isDaemon) {
        this.namePrefix = prefix;
        this.daemon = isDaemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet keeps numbers unique across concurrent callers, so a prefix "pool" gives
        // pool-1, then pool-2.
        int number = threadCounter.incrementAndGet();
        String threadName = namePrefix + "-" + number;
        Thread thread = new Thread(r, threadName);
        // With daemon true nothing is changed, so the thread keeps the daemon status and priority
        // it inherits from the calling thread.
        if (!daemon) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return thread;
    }
}
