/*
 * Wraps one private final Object, created anew for each holder.
 */
package com.bytedance.common.antifraud;

public class LockHolder {
    private final Object lock = new Object();
}
