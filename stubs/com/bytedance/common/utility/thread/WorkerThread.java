// Stands in for the maker's worker thread (com.bytedance.common.utility.thread.WorkerThread).
package com.bytedance.common.utility.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Override run(); execute() runs it on a shared background pool. */
public class WorkerThread implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    @Override
    public void run() {
    }

    public void execute() {
        POOL.execute(this);
    }
}
