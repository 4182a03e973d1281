// Part of the common SDK network stand-in: plain HTTP requests that answer the body as text, through the
// network library's URL transform (NetworkParams) as the SDK's other requests.
package com.ss.android.common.util;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class HttpText {
    public static String request(String method, String url, byte[] body, String contentType, boolean gzip, int maxLength) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(NetworkParams.transformUrl(url)).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                if (gzip) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                OutputStream out = connection.getOutputStream();
                if (gzip) {
                    out = new GZIPOutputStream(out);
                }
                out.write(body);
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
                if (maxLength > 0 && buffer.size() > maxLength) {
                    throw new IOException("response longer than " + maxLength);
                }
            }
            in.close();
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
