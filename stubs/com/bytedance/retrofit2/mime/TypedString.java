// Stands in for the maker's HTTP client text body (UTF-8 plain text).
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class TypedString implements TypedOutput {
    private final byte[] bytes;

    public TypedString(String string) {
        this.bytes = (string == null ? "" : string).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "text/plain; charset=UTF-8";
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }

    @Override
    public String toString() {
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
