// Stands in for the maker's network library request record: remote address, timings and extra info.
package com.bytedance.frameworks.baselib.network.http;

import org.json.JSONObject;

public class BaseHttpRequestInfo {
    public String remoteIp;
    public long requestStartTime;
    public long requestEndTime;
    public long completeReadResponseTime;
    public JSONObject extraInfo;
    public ConnectionInfo connectionInfo;

    public static class ConnectionInfo {
        public String remoteIp;
    }
}
