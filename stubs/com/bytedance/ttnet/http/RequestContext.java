// Stands in for the maker's network SDK per-request context: the remote address once known.
package com.bytedance.ttnet.http;

public class RequestContext {
    public String remoteIp;
}
