// Stands in for the maker's settings SDK: the settings request service (com.bytedance.news.common.settings.api.b_2).
package com.bytedance.news.common.settings.api;

public interface b_2 {
    c request();
}
