/*
 * Robolectric tests of the app's Glide image loader and its Glide extension types. They check that
 * empty or null addresses fail through callbacks before any request, and that a load for a
 * destroyed activity is reported as a failure rather than thrown. They check that Glide.with gives
 * the app's request manager and builder types, and that options chained through parent
 * RequestOptions methods keep the app's subclass. The last test runs the progress interceptor
 * against a response of unknown length and checks that it reports its end once. Callbacks append
 * to one shared list, so tests compare both order and count.
 */
package com.ss.android.caijing.stock.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ss.android.caijing.stock.imageloader.callback.ImageBitmapCallback;
import com.ss.android.caijing.stock.imageloader.callback.ImageDownloadCallback;
import com.ss.android.caijing.stock.imageloader.cache.ProgressListenerManager;
import com.sun.net.httpserver.HttpServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Records a bitmap on success, or only the exception's class on failure, so tests can compare
     * failure types.
     */
    private final ImageBitmapCallback bitmapResults = new ImageBitmapCallback() {
        @Override
        public void onSuccess(Bitmap bitmap) {
            results.add(bitmap);
        }

        @Override
        public void onFailure(Exception e) {
            results.add(e.getClass());
        }
    };

    @Test
    public void emptyAddressesFailBeforeAnyRequest() {
        GlideImageLoader loader = new GlideImageLoader();
        // An empty address must end in onDownloadFailed.
        loader.downloadImage(RuntimeEnvironment.getApplication(), "", "/tmp", "chart", new ImageDownloadCallback() {
            @Override
            public void onDownloadSuccess() {
                results.add("saved");
            }

            @Override
            public void onDownloadFailed() {
                results.add("failed");
            }

            @Override
            public void onSdcardUnavailable() {
                results.add("no card");
            }
        });
        // A null address must end in onFailure with InvalidParameterException.
        loader.loadImageWithCallback(RuntimeEnvironment.getApplication(), null, bitmapResults);
        // Both callbacks ran before these asserts, download first, so neither failure waited for a
        // request.
        assertEquals(2, results.size());
        assertEquals("failed", results.get(0));
        assertEquals(InvalidParameterException.class, results.get(1));
    }

    @Test
    public void aBitmapLoadThatCannotStartStillFails() {
        // Glide refuses a load for a closed page
        Activity closed = Robolectric.buildActivity(Activity.class).setup().destroy().get();
        new GlideImageLoader().loadImageWithCallback(closed, "http://127.0.0.1/a.png", bitmapResults);
        // The loader must pass Glide's IllegalArgumentException to onFailure and not let it
        // escape.
        assertEquals(1, results.size());
        assertEquals(IllegalArgumentException.class, results.get(0));
    }

    @Test
    public void glideStartsWithTheAppModuleAndItsRequestTypes() {
        RequestManager manager = Glide.with(RuntimeEnvironment.getApplication());
        assertTrue(manager instanceof GlideRequestManager);
        assertTrue(manager.asBitmap() instanceof ImageRequestBuilder);
        // Both asBitmap and load must return the app's builder type, not Glide's base builder.
        assertTrue(manager.load("http://127.0.0.1/a.png") instanceof ImageRequestBuilder);
    }

    @Test
    public void optionsChainedThroughTheParentTypeKeepTheAppType() {
        RequestOptions options = new ImageRequestOptions();
        // Each call here is a RequestOptions method: placeholder 7, override of width 10 and
        // height 20, then centerCrop.
        RequestOptions chained = options.placeholder(7).override(10, 20).centerCrop();
        assertTrue(chained instanceof ImageRequestOptions);
        assertEquals(7, chained.getPlaceholderId());
        // override takes width then height, so the height is 20.
        assertEquals(20, chained.getOverrideHeight());
        // A clone must keep the subclass too.
        assertTrue(chained.clone() instanceof ImageRequestOptions);
    }

    /** As the app's Glide module fetches: a picture sent without a length still ends its one registration. */
    @Test
    public void aPictureOfUnknownLengthReportsItsEndAndFreesItsListener() throws Exception {
        // Port 0 picks a free port, read back below to build the address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", ex -> {
            // A length of 0 makes the server use chunked transfer, so the response has no
            // Content-Length and the total is unknown.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(new byte[3000]);
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png";
            // A client built with the manager's interceptor, as the app's Glide module fetches.
            OkHttpClient client = ProgressListenerManager.getInstance().addInterceptor(new OkHttpClient.Builder()).build();
            List<Boolean> done = new ArrayList<>();
            // One registration for this address; each report's done flag is recorded.
            ProgressListenerManager.getInstance().registerListener(url, (u, progress, read, total, isDone) -> done.add(isDone));
            // Fetches the same address twice and idles the main looper after each, so reports
            // handed to it run.
            for (int i = 0; i < 2; i++) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    assertEquals(3000, response.body().bytes().length);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The last report must be done, and only one report in both fetches may be done, so
            // the second fetch found no listener left.
            assertTrue(done.get(done.size() - 1));
            assertEquals(1, done.stream().filter(d -> d).count());
        } finally {
            server.stop(0);
        }
    }
}
