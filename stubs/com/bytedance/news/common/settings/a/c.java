// Stands in for the maker's settings SDK: InstanceCreator under its short name (com.bytedance.news.common.settings.a.c).
package com.bytedance.news.common.settings.a;

import com.bytedance.news.common.settings.internal.InstanceCreator;

public abstract class c implements InstanceCreator {
}
