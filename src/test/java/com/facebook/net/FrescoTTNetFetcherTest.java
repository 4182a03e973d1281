/*
 * Checks the image network fetcher against a local HTTP server that is started before each test
 * and serves a small body only for /a.png. The fetch helper passes the image's URL list in the
 * caller context and blocks until the Result callback reports a body, a failure or a cancellation.
 * statsOf then reads the image strategy's per-host counts.
 */
package com.facebook.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FrescoTTNetFetcherTest {
    private HttpServer server;
    private String base;

    @Before
    public void startImageHost() throws Exception {
        // Port 0 lets the system pick a free port. The port actually bound is read back into base
        // after start, so every test URL points at it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "image-bytes".getBytes(StandardCharsets.UTF_8);
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            // A length of -1 tells HttpServer that no body follows, so the 404 goes out empty and
            // only the found branch writes the body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopImageHost() {
        server.stop(0);
    }

    /**
     * Each of the three callbacks counts the latch down, so fetch wakes on any outcome. The body
     * stays null on failure, and the failure stays null on success.
     */
    private static final class Result implements NetworkFetcher.Callback {
        final CountDownLatch done = new CountDownLatch(1);
        String body;
        Throwable failure;

        @Override
        public void onResponse(InputStream stream, int length) throws java.io.IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[256];
            // Reads until read reports no more bytes and ignores the length argument, so the whole
            // stream becomes the body text.
            for (int n; (n = stream.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            body = out.toString("UTF-8");
            done.countDown();
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
            done.countDown();
        }

        @Override
        public void onCancellation() {
            done.countDown();
        }
    }

    private Result fetch(String url, Object callerContext) throws Exception {
        // The arguments are the request, an id, a listener that does nothing, the caller context
        // under test, the full-fetch level, no prefetch, no intermediate results and high
        // priority.
        SettableProducerContext context = new SettableProducerContext(ImageRequest.fromUri(url), "1",
                new BaseRequestListener(), callerContext, ImageRequest.RequestLevel.FULL_FETCH, false, false, Priority.HIGH);
        // The consumer stays empty because the outcome is read from the Result callback.
        Consumer<EncodedImage> consumer = new Consumer<EncodedImage>() {
            public void onNewResult(EncodedImage newResult, int status) { }
            public void onFailure(Throwable t) { }
            public void onCancellation() { }
            public void onProgressUpdate(float progress) { }
        };
        FrescoTTNetFetcher fetcher = new FrescoTTNetFetcher();
        Result result = new Result();
        fetcher.fetch(fetcher.createFetchState(consumer, context), result);
        // await returns false after 10 seconds, so a fetch that never calls back fails the test
        // instead of hanging it.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    /** The strategy is told right after the callback, on the download thread. */
    private static ImageStrategy.HostStats statsOf(String host) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, for the host's entry, then waits 50
        // ms more before the final read. That read is null if the entry never appeared.
        for (int i = 0; i < 100 && ImageStrategy.getInstance().getStats(host) == null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        return ImageStrategy.getInstance().getStats(host);
    }

    @Test
    public void downloadsTheImageAndCountsItForItsUrlsPlace() throws Exception {
        // The fetched URL is second in the list, after a backup URL that is never requested.
        Result result = fetch(base + "/a.png", new TTCallerContext(Arrays.asList(base + "/backup.png", base + "/a.png")));
        assertNull(result.failure);
        assertEquals("image-bytes", result.body);
        // second of the image's urls: counted as a first-choice load
        assertEquals(1, statsOf("127.0.0.1").firstOk);
    }

    @Test
    public void anHttpErrorFailsTheFetch() throws Exception {
        // Using localhost gives this test its own host key in the shared strategy instance, so
        // counts from the other test do not mix in.
        String url = base.replace("127.0.0.1", "localhost") + "/gone.png";
        Result result = fetch(url, new TTCallerContext(Arrays.asList(url)));
        assertNull(result.body);
        assertTrue(result.failure.getMessage().contains("404"));
        assertEquals(1, statsOf("localhost").backupFailed);
    }
}
