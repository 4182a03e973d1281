/*
 * Location source contract: trigger a locate, then read JSON data, a timestamp and a freshness
 * check.
 */
package com.bytedance.article.dex;

import org.json.JSONObject;

public interface LocationDependAdapter {
    void tryLocale(boolean forceLocate, boolean forceLocalePermission);

    JSONObject getLocationData();

    long getLocTime();

    boolean isDataNew(long interval);
}
