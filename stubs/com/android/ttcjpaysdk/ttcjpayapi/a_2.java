// Stands in for the pay SDK's observer: a(result) hears how the cashier ended, a(event, params) its tracking events.
package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.Map;

public interface a_2 {
    void a(TTCJPayResult result);

    void a(String event, Map<String, String> params);
}
