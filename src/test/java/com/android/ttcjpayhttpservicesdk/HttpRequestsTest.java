/*
 * Starts a local HttpServer on a free loopback port and sends HttpRequests through it. For each
 * request the server echoes the method, the raw form body and the X-Token header as JSON, or
 * returns a fixed body when one is set. send builds a request with one form param and one header,
 * executes it, and returns what the JsonObjectCallback received. The tests check that the request
 * is a URL-encoded POST, and that both a reply that is not JSON and a refused connection deliver
 * error_code -99.
 */
package com.android.ttcjpayhttpservicesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {
    private HttpServer server;
    /**
     * While this is null the handler echoes the request; a test sets it to make every reply that
     * fixed text instead.
     */
    private String reply;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which send reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gateway", exchange -> {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // JSONObject.quote escapes each value, so the echo stays valid JSON even though the
            // form and its braces and quotes are embedded in it.
            String body = reply != null ? reply : "{\"method\":" + JSONObject.quote(exchange.getRequestMethod())
                    + ",\"form\":" + JSONObject.quote(form)
                    + ",\"token\":" + JSONObject.quote(exchange.getRequestHeaders().getFirst("X-Token")) + "}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * seen and got are one-element arrays so the anonymous callback can write into them; the test
     * reads them right after execute(true), relying on delivery having happened by then.
     */
    private JSONObject send(HttpRequest[] seen) {
        Map<String, String> params = new HashMap<>();
        params.put("biz_content", "{\"pwd\":\"a b\"}");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Token", "t1");
        final JSONObject[] got = new JSONObject[1];
        HttpRequest request = HttpRequests.newBuilder()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/gateway")
                .setParams(params).setHeaders(headers)
                .setCallback(new JsonObjectCallback() {
                    @Override
                    public void deliverJson(HttpRequest httpRequest, JSONObject jsonObject) {
                        seen[0] = httpRequest;
                        got[0] = jsonObject;
                    }
                }).build();
        request.execute(true);
        assertSame(request, seen[0]);
        return got[0];
    }

    @Test
    public void postsFormWithHeadersAndDeliversTheJsonReply() throws Exception {
        JSONObject json = send(new HttpRequest[1]);
        assertEquals("POST", json.getString("method"));
        // "a b" is sent as a%20b, not a+b, and the braces, quotes and colon are all
        // percent-encoded.
        assertEquals("biz_content=%7B%22pwd%22%3A%22a%20b%22%7D", json.getString("form"));
        assertEquals("t1", json.getString("token"));
    }

    @Test
    public void replyThatIsNotJsonDeliversTheNetworkError() throws Exception {
        reply = "<html>busy</html>";
        // A 200 reply that is not JSON gives -99. After the server stops, the second send cannot
        // connect and also gives -99; the @After stop then runs again on an already stopped
        // server.
        assertEquals(-99, send(new HttpRequest[1]).getInt("error_code"));
        server.stop(0);
        assertEquals(-99, send(new HttpRequest[1]).getInt("error_code"));
    }
}
