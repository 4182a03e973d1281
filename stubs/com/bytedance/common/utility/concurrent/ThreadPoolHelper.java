// Stand-in for the maker's common utility SDK: runs AsyncTasks on the shared thread pool.
package com.bytedance.common.utility.concurrent;

import android.os.AsyncTask;

public class ThreadPoolHelper {
    @SafeVarargs
    public static <P> void executeAsyncTask(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
