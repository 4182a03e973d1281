// Stands in for the maker's background task (com.bytedance.common.utility.task.BackgroundTask).
package com.bytedance.common.utility.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Override run(); submit() runs it on a shared background pool. */
public class BackgroundTask implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    @Override
    public void run() {
    }

    public void submit() {
        POOL.execute(this);
    }
}
