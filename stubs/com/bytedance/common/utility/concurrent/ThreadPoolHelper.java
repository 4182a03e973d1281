// Stands in for the maker's thread-pool helper (com.bytedance.common.utility.concurrent.ThreadPoolHelper).
package com.bytedance.common.utility.concurrent;

import android.os.AsyncTask;

public class ThreadPoolHelper {
    @SafeVarargs
    public static <P> void executeAsyncTask(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
