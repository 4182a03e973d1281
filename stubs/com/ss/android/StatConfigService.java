// Stands in for the maker's stats SDK service: which event format is on, and sending a new-form event.
package com.ss.android;

import org.json.JSONObject;

public interface StatConfigService {
    boolean isEventV3Enabled();

    boolean isEventV3Only();

    void sendEventV3(String event, JSONObject params);
}
