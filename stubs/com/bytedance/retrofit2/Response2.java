// Stands in for the maker's HTTP client response as calls hand it out (see v and SsResponse).
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Response;

public class Response2<T> extends SsResponse<T> {
    public Response2(Response raw, T body) {
        super(raw, body);
    }
}
