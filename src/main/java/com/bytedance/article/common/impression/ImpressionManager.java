/*
 * Generic abstract base holding only a static lock object and an empty MonitorLevel annotation
 * type.
 */
package com.bytedance.article.common.impression;

public abstract class ImpressionManager<T> {

    private static final Object lock = new Object();

    public @interface MonitorLevel {
    }
}
