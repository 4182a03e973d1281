// Stands in for the maker's network library executor: runs tasks on a shared background pool.
package com.bytedance.frameworks.baselib.network.http.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutor implements Executor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "network-default-executor");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command) {
        POOL.execute(command);
    }
}
