// Stands in for the maker's HTTP client multipart body: named parts sent as multipart/form-data.
package com.bytedance.retrofit2.mime;

import com.bytedance.retrofit2.c.g;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MultipartTypedOutput implements TypedOutput {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final List<String> names = new ArrayList<>();
    private final List<g> parts = new ArrayList<>();
    private final String boundary = UUID.randomUUID().toString();

    public void addPart(String name, g part) {
        if (name == null) throw new NullPointerException("name");
        if (part == null) throw new NullPointerException("part");
        names.add(name);
        parts.add(part);
    }

    public int getPartCount() {
        return parts.size();
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public long length() {
        return bytes().length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes());
    }

    private byte[] bytes() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < parts.size(); i++) {
                g part = parts.get(i);
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(names.get(i)).append('"');
                if (part.fileName() != null) {
                    head.append("; filename=\"").append(part.fileName()).append('"');
                }
                head.append("\r\nContent-Type: ").append(part.mimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes(UTF8));
                part.writeTo(out);
                out.write("\r\n".getBytes(UTF8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(UTF8));
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
