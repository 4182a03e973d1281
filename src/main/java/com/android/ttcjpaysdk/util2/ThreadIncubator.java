/*
 * Runnable wrapper that submits itself to one of two shared pools: a cached pool by default, or a
 * fixed pool of five threads when it is marked long-term at construction.
 */
package com.android.ttcjpaysdk.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadIncubator implements Runnable {
    /**
     * Both pools are static, so every instance shares them; their threads are named by
     * NamedThreadFactory under separate prefixes.
     */
    static final ExecutorService cachedPool = Executors.newCachedThreadPool(
            new NamedThreadFactory("TTCJThreadIncubator-cached", true));
    /**
     * At most five long-term tasks run at once; further submissions wait in the fixed pool's
     * queue.
     */
    static final ExecutorService fixedPool = Executors.newFixedThreadPool(5, new NamedThreadFactory("TTCJThreadIncubator-fixed", true));
    protected static final AtomicInteger threadCounter = new AtomicInteger();

    public ThreadIncubator() {
        this(false);
    }

    public ThreadIncubator(boolean isLongTermTask) {
        this.useFixedPool = isLongTermTask;
    }

    private final boolean useFixedPool;
    private Runnable task;

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
    }

    public void execute() {
        if (useFixedPool) {
            fixedPool.submit(this);
        } else {
            cachedPool.submit(this);
        }
    }
}
