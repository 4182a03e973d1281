/*
 * SimpleApiResponse.applyDiff forwards here on its own payload, passing the newer response's
 * payload.
 */
package com.ss.android.caijing.breadapi;

/**
 * 实现该接口的对象可以用新对象的数据更新自身
 */
public interface Diffable<T> {
    void applyDiff(T newOne);
}
