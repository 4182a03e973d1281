// Stands in for the maker's HTTP client raw response: url, status, reason, headers, body and extra info.
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.c.f;

import java.util.Collections;
import java.util.List;

public final class Response {
    private final String url;
    private final int status;
    private final String reason;
    private final List<Header> headers;
    private final f body;
    private Object extraInfo;

    public Response(String url, int status, String reason, List<Header> headers, f body) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers == null ? Collections.<Header>emptyList() : Collections.unmodifiableList(headers);
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public f getBody() {
        return body;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }
}
