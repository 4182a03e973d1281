// Stands in for the maker's HTTP client byte-array body, usable as request and as response body.
package com.bytedance.retrofit2.c;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class d implements g, f {
    private final String mimeType;
    private final byte[] bytes;

    public d(String mimeType, byte[] bytes) {
        if (bytes == null) throw new NullPointerException("bytes");
        this.mimeType = mimeType == null ? "application/unknown" : mimeType;
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public String a() {
        return mimeType;
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public long b() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }

    @Override
    public InputStream g_() {
        return new ByteArrayInputStream(bytes);
    }
}
