// Stands in for the maker's settings SDK: the configuration provider (com.bytedance.news.common.settings.a_2).
package com.bytedance.news.common.settings;

public interface a_2 {
    b_2 a();
}
