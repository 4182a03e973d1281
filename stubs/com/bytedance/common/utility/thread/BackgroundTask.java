// Stands in for the maker's background task (com.bytedance.common.utility.thread.BackgroundTask).
package com.bytedance.common.utility.thread;

/** Override run(); execute() runs it on a background thread. */
public class BackgroundTask extends WorkerThread {
}
