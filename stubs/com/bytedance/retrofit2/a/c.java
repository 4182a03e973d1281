// Stands in for the maker's HTTP client request: method, url (b()), headers (c()), body; i() gives a builder.
package com.bytedance.retrofit2.a;

import com.bytedance.retrofit2.c.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c {
    private final String method;
    private final String url;
    private final List<b_2> headers;
    private final g body;

    public c(String method, String url, List<b_2> headers, g body) {
        this.method = method;
        this.url = url;
        this.headers = headers == null ? Collections.<b_2>emptyList() : Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
    }

    public String a() {
        return method;
    }

    public String b() {
        return url;
    }

    public List<b_2> c() {
        return headers;
    }

    public g d() {
        return body;
    }

    public a_2 i() {
        return new a_2(this);
    }

    public static final class a_2 {
        private String method;
        private String url;
        private List<b_2> headers;
        private g body;

        a_2(c request) {
            method = request.method;
            url = request.url;
            headers = request.headers;
            body = request.body;
        }

        public a_2 a(String url) {
            this.url = url;
            return this;
        }

        public a_2 a(List<b_2> headers) {
            this.headers = headers;
            return this;
        }

        public c a() {
            return new c(method, url, headers, body);
        }
    }
}
