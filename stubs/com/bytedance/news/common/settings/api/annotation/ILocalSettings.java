// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.api.annotation.ILocalSettings): settings kept on the device.
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
