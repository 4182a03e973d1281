// Stands in for the maker's HTTP client response: e()/body() the converted body, a()/raw() the raw response.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Response;

import java.util.List;

public class v<T> {
    private final Response raw;
    private final T body;

    protected v(Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public static <T> v<T> a(T body, Response raw) {
        return new Response2<>(raw, body);
    }

    public Response a() {
        return raw;
    }

    public Response raw() {
        return raw;
    }

    public T e() {
        return body;
    }

    public T body() {
        return body;
    }

    public int code() {
        return raw == null ? 200 : raw.getStatus();
    }

    public boolean isSuccessful() {
        int code = code();
        return code >= 200 && code < 300;
    }

    public List<Header> headers() {
        return raw == null ? java.util.Collections.<Header>emptyList() : raw.getHeaders();
    }

    public String header(String name) {
        for (Header header : headers()) {
            if (header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }
}
