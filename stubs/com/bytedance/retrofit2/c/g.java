// Stands in for the maker's HTTP client request body (typed output): a MIME type and bytes written out.
package com.bytedance.retrofit2.c;

import java.io.IOException;
import java.io.OutputStream;

public interface g {
    String fileName();

    String mimeType();

    long length();

    void writeTo(OutputStream out) throws IOException;
}
