// Stands in for the maker's app-context service (com.bytedance.services.app.common.context.api.AppContextApi).
package com.bytedance.services.app.common.context.api;

public interface AppContextApi {
    String getChannel();
}
