// Stands in for the maker's account SDK: how the SDK sends its requests through the host app.
package com.bytedance.sdk.account;

import java.util.Map;

public interface SdkNetworkConfig {
    String doRequest(int method, String url) throws Exception;

    String doRequest(int method, String url, Map<String, String> params) throws Exception;

    int handleError(android.content.Context context, Throwable throwable);
}
