/*
 * Unit of work that TaskRunner runs on its background thread.
 */
package com.ss.android.caijing.breadfinance.common.preload.task;

public interface Task {
    void execute();
}
