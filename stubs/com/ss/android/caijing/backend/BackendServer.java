// The backend stand-in: a small HTTP server on 127.0.0.1 that answers the app's API paths from in-memory
// state seeded from seed.json beside it (comments, follows, favourites, watch list, orders, settings ...).
package com.ss.android.caijing.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start alone with {@code main} (port as the first argument, 8091 when none; a seed file path as the
 * second), or in-process with {@link #start(int)} (0 picks a free port). With a key store named by the
 * javax.net.ssl.keyStore property (the build makes one), the same answers are served over HTTPS too, on a
 * port of their own: the pay SDKs reach the gateway by https://host:port only.
 */
public final class BackendServer {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final HttpServer server;
    /** The HTTPS server, or null without a key store. */
    private final HttpServer https;
    private final Backend backend;

    private BackendServer(HttpServer server, HttpServer https, Backend backend) {
        this.server = server;
        this.https = https;
        this.backend = backend;
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    public static BackendServer start(int port, File seedFile) throws IOException {
        JsonObject seed = loadSeed(seedFile);
        final Backend backend = new Backend(seed);
        HttpServer server = serve(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), backend);
        backend.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        SSLContext ssl = sslContext();
        HttpsServer https = null;
        if (ssl != null) {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port == 0 ? 0 : port + 1), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(https, backend);
        }
        BackendServer started = new BackendServer(server, https, backend);
        backend.gatewayUrl = started.gatewayUrl();
        return started;
    }

    private static HttpServer serve(HttpServer server, Backend backend) {
        server.createContext("/", exchange -> handle(backend, exchange));
        server.createContext("/files/", exchange -> serveFile(backend, exchange));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /** The server's key from the key store that javax.net.ssl.keyStore names, or null when none is there. */
    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty("javax.net.ssl.keyStore");
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        char[] password = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(managers.getKeyManagers(), null, null);
            return ssl;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's server setting takes, e.g. http://127.0.0.1:8091 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The address the pay server setting takes: the HTTPS one when served, e.g. https://127.0.0.1:8092 */
    public String gatewayUrl() {
        return https == null ? baseUrl() : "https://127.0.0.1:" + https.getAddress().getPort();
    }

    public Backend backend() {
        return backend;
    }

    public void stop() {
        server.stop(0);
        if (https != null) {
            https.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        File seed = args.length > 1 ? new File(args[1]) : null;
        BackendServer server = start(port, seed);
        System.out.println("Backend stand-in listening on " + server.baseUrl() + ", gateway on " + server.gatewayUrl());
    }

    static JsonObject loadSeed(File seedFile) throws IOException {
        InputStream in = seedFile != null ? new FileInputStream(seedFile) : BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            File beside = new File("stubs/com/ss/android/caijing/backend/seed.json");
            if (!beside.exists()) {
                beside = new File("../stubs/com/ss/android/caijing/backend/seed.json");
            }
            in = new FileInputStream(beside);
        }
        try (InputStreamReader reader = new InputStreamReader(in, UTF8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static void handle(Backend backend, HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        boolean page = false;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF8), params);
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(contentType, body, params);
            } else if (contentType != null && contentType.startsWith("application/json") && body.length > 0) {
                JsonElement json = new JsonParser().parse(new String(body, UTF8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
            JsonElement answer = backend.answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params);
            if (answer == null) {
                status = 404;
                answer = Backend.error(404, "no such path: " + exchange.getRequestURI().getPath());
            }
            // a page (a text answer) goes out as HTML
            page = answer.isJsonPrimitive();
            out = (page ? answer.getAsString() : answer.toString()).getBytes(UTF8);
        } catch (RuntimeException e) {
            status = 500;
            out = Backend.error(500, String.valueOf(e)).toString().getBytes(UTF8);
        }
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=UTF-8");
        // No kept-alive connections: a client pooling one would wait on it after the server stops.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers /files/... with the bytes the state's "files" holds for that path (the seed's PDFs and pictures, and uploads). */
    private static void serveFile(Backend backend, HttpExchange exchange) throws IOException {
        JsonElement file = backend.file(exchange.getRequestURI().getPath());
        byte[] out = file == null ? new byte[0]
                : java.util.Base64.getDecoder().decode(file.getAsJsonObject().get("base64").getAsString());
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", file.getAsJsonObject().get("type").getAsString());
        }
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    /** Text parts become parameters; a file part gives its file name as the value, its bytes (name_base64), and a picture its size (name_width, name_height). */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + contentType.substring(b + "boundary=".length()).trim();
        String text = new String(body, Charset.forName("ISO-8859-1"));
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            boolean isFile = file.find();
            into.put(name.group(1), isFile ? file.group(1) : new String(value.getBytes(Charset.forName("ISO-8859-1")), UTF8));
            if (isFile) into.put(name.group(1) + "_base64", java.util.Base64.getEncoder().encodeToString(value.getBytes(Charset.forName("ISO-8859-1"))));
            try {
                java.awt.image.BufferedImage picture = isFile ? javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(value.getBytes(Charset.forName("ISO-8859-1")))) : null;
                if (picture != null) {
                    into.put(name.group(1) + "_width", String.valueOf(picture.getWidth()));
                    into.put(name.group(1) + "_height", String.valueOf(picture.getHeight()));
                }
            } catch (IOException e) {
                // not a picture: its name alone
            }
        }
    }
}
