// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.internal.InstanceCreator): builds helper objects by class.
package com.bytedance.news.common.settings.internal;

public interface InstanceCreator {
    <T> T create(Class<T> cls);
}
