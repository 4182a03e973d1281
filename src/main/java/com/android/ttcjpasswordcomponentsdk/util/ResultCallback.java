/*
 * Receives the component's final result and named events with their parameters.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import java.util.Map;

public interface ResultCallback {
    void onResult(TTCJPasswordComponentResult result);

    void onEvent(String event, Map<String, String> params);
}
