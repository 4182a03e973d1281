// Stand-in for the maker's settings SDK: creates converter and default-value instances.
package com.bytedance.news.common.settings.internal;

public interface InstanceCreator {
    <T> T create(Class<T> type);
}
