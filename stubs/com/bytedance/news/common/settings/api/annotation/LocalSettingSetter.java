// Stands in for the maker's settings SDK annotation (com.bytedance.news.common.settings.api.annotation.LocalSettingSetter).
package com.bytedance.news.common.settings.api.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LocalSettingSetter {
}
