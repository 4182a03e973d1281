// Stands in for the maker's HTTP client response body (typed input): a() is the MIME type, g_() the stream.
package com.bytedance.retrofit2.c;

import java.io.IOException;
import java.io.InputStream;

public interface f {
    String a();

    long b();

    InputStream g_() throws IOException;
}
