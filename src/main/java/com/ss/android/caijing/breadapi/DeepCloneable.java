/*
 * SimpleApiResponse.applyClone calls applyClone on its payload whenever that payload implements
 * this interface.
 */
package com.ss.android.caijing.breadapi;

/**
 * 实现该接口的对象可以生成自身的副本
 */
public interface DeepCloneable<T> {
    T applyClone();
}
