// Stands in for the maker's HTTP client streamed body: the body's stream and length.
package com.bytedance.retrofit2.body;

import com.bytedance.retrofit2.c.f;

import java.io.IOException;
import java.io.InputStream;

public class StreamBody {
    private final f body;

    public StreamBody(f body) {
        this.body = body;
    }

    public InputStream getInputStream() throws IOException {
        return body.g_();
    }

    public long getLength() {
        return body.b();
    }

    public String mimeType() {
        return body.a();
    }
}
