/*
 * Mutable pair of public counters, total and current, with no logic.
 */
package com.ss.android.caijing.breadfinance.update;

public class DownloadProgress {
    public int total;
    public int current;
}
