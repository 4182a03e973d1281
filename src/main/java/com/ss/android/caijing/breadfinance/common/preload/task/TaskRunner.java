/*
 * Runs Task objects one at a time on a single background thread shared by all submissions. submit
 * wraps each non-null task in a TaskRunner and hands it to a lazily created single-thread
 * executor, so tasks execute in submission order and a slow task holds back every later one.
 */
package com.ss.android.caijing.breadfinance.common.preload.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner implements Runnable {
    public static ChangeQuickRedirect redirect;
    private static ExecutorService executor;
    public Task task;

    private TaskRunner(Task task) {
        this.task = task;
    }

    /**
     * A null task is silently ignored.
     */
    public static void submit(Task task) {
        if (PatchProxy.isSupport(new Object[]{task}, null, redirect, true, 2441, new Class[]{Task.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, null, redirect, true, 2441, new Class[]{Task.class}, Void.TYPE);
        } else if (task != null) {
            new TaskRunner(task).schedule();
        }
    }

    public void schedule() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2442, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2442, new Class[0], Void.TYPE);
            return;
        }
        ensureExecutor();
        executor.submit(this);
    }

    /**
     * synchronized so that two first calls racing from different threads still create just one
     * executor.
     */
    private static synchronized void ensureExecutor() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 2444, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, 2444, new Class[0], Void.TYPE);
        } else if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2445, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2445, new Class[0], Void.TYPE);
        } else if (this.task != null) {
            this.task.execute();
        }
    }
}
