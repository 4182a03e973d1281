/*
 * Runs PDFViewerActivity under Robolectric against a BackendServer started on a free port for each
 * test. Each test checks the title shown, the pager the activity adds once its download lands, the
 * cached file's PDF header, or the loading view's visibility. Downloads finish off the main
 * thread, so the tests poll: waitForPager drains the main looper and sleeps between up to 100
 * checks for a PdfPagerView among the root's children, while waitForPagerBriefly checks once.
 * Other cases cover a silent server that answers late with a redirect, an offline start resumed by
 * a connectivity broadcast, and a missing file.
 */
package com.ss.android.caijing.breadfinance.newsdetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.common.pdf.PdfPagerView;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The PDF page downloads the document the server holds and shows it in its pager. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerActivityTest {
    /**
     * Started fresh before each test and stopped after it, so no test sees another's server or
     * port.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; baseUrl() then carries the chosen port into every
        // URL the tests build.
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each of up to 100 rounds runs pending main-looper tasks, scans root's direct children and
     * sleeps 50 ms, so it gives up and returns null after about five seconds.
     */
    private PdfPagerView waitForPager(PDFViewerActivity activity) throws InterruptedException {
        RelativeLayout root = activity.findViewById(R.id.root);
        for (int i = 0; i < 100; i++) {
            // Callbacks the download posts run only when the paused main looper is idled; without
            // this the pager would never be added, however long the loop waited.
            ShadowLooper.idleMainLooper();
            for (int c = 0; c < root.getChildCount(); c++) {
                if (root.getChildAt(c) instanceof PdfPagerView) return (PdfPagerView) root.getChildAt(c);
            }
            // The sleep lets the background download make progress between looper drains.
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void opensTheServedPdf() throws Exception {
        String url = server.baseUrl() + "/files/report.pdf";
        Intent intent = PDFViewerActivity.newIntent(RuntimeEnvironment.getApplication(), url, "Report");
        // setup() takes the activity through create, start and resume, so the download has begun
        // before the assertions run.
        PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();

        assertEquals("Report", ((TextView) activity.findViewById(R.id.title_text_view)).getText().toString());
        PdfPagerView pager = waitForPager(activity);
        assertTrue(pager != null && pager.getAdapter() != null);
        // The name comes from PdfPagerView.cacheFileName for the same URL, so the test reads the
        // very file the download wrote.
        File saved = new File(activity.getCacheDir(), PdfPagerView.cacheFileName(url));
        // ISO-8859-1 maps each byte to one char, so the binary bytes after the header cannot break
        // the decoding of the prefix.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        activity.finish();
    }

    @Test
    public void theLoadingShowsWhileTheDocumentDownloads() throws Exception {
        // A server that takes the connection and has not answered yet.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The URL points at the socket's own port, so the activity's request connects but gets
            // no response until accept() below.
            String url = "http://127.0.0.1:" + slow.getLocalPort() + "/files/report.pdf";
            Intent intent = PDFViewerActivity.newIntent(RuntimeEnvironment.getApplication(), url, "Report");
            PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
            // Checked before accept(), while the request is still unanswered.
            assertTrue(activity.findViewById(R.id.loading).isShown());
            // it answers at last (with the served document), and the download ends with the test
            try (Socket connection = slow.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                // Reads the request line and headers up to the blank line that ends them, so the
                // reply is written only after the whole request has arrived.
                while (!request.readLine().isEmpty()) { }
                // Answers with a 302 to the real server instead of the document, so the pager
                // awaited below needs the download to follow the redirect; the zero length and
                // Connection: close end this exchange.
                connection.getOutputStream().write(("HTTP/1.1 302 Found\r\nLocation: " + server.baseUrl()
                        + "/files/report.pdf\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes());
            }
            // The socket is closed by now, so only the redirect target can supply the document.
            assertTrue(waitForPager(activity) != null);
        }
    }

    @Test
    public void offlineWaitsForTheNetworkAndFallsBackToTheDefaultTitle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadowed ConnectivityManager reports a disconnected Wi-Fi network, so the activity
        // starts offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // An empty title is passed to get the default title checked below.
        Intent intent = PDFViewerActivity.newIntent(app, server.baseUrl() + "/files/report.pdf", "");
        PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();

        assertEquals(app.getString(R.string.default_title), ((TextView) activity.findViewById(R.id.title_text_view)).getText().toString());
        // One drain and one scan, with no five-second poll, are enough to show no pager exists
        // while offline.
        assertNull(waitForPagerBriefly(activity));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The shadow's state is changed first, and the test sends CONNECTIVITY_ACTION itself so
        // the activity hears of the new state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitForPager(activity) != null);
    }

    /**
     * Drains the main looper once and looks for a PdfPagerView among root's direct children, with
     * no sleeping or retries.
     */
    private PdfPagerView waitForPagerBriefly(PDFViewerActivity activity) {
        ShadowLooper.idleMainLooper();
        RelativeLayout root = activity.findViewById(R.id.root);
        for (int c = 0; c < root.getChildCount(); c++) {
            if (root.getChildAt(c) instanceof PdfPagerView) return (PdfPagerView) root.getChildAt(c);
        }
        return null;
    }

    @Test
    public void aDocumentTheServerLacksEndsTheLoadingWithAMessage() throws Exception {
        Intent intent = PDFViewerActivity.newIntent(RuntimeEnvironment.getApplication(), server.baseUrl() + "/files/missing.pdf", "Report");
        PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
        View loading = activity.findViewById(R.id.loading);
        // Polls up to 100 times, 50 ms apart, draining the looper each round, and stops early once
        // the loading view is GONE.
        for (int i = 0; i < 100 && loading.getVisibility() != View.GONE; i++, Thread.sleep(50)) ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, loading.getVisibility());
        // ShadowToast records the latest toast, so this checks the failure message shown.
        assertEquals(activity.getString(R.string.data_error_text), ShadowToast.getTextOfLatestToast());
        activity.finish();
    }

    @Test
    public void aDocumentTheServerLacksReachesTheFailureCallback() throws Exception {
        List<Exception> failures = new ArrayList<>();
        // Builds the view directly with its own listener, outside any activity, so the download's
        // failure is seen with no UI handling in between.
        new PdfPagerView(RuntimeEnvironment.getApplication(), server.baseUrl() + "/files/missing.pdf", new DownloadFile.Listener() {
            public void onSuccess(String url, String path) {}
            public void onFailure(Exception e) { failures.add(e); }
            public void onProgressUpdate(int progress, int total) {}
        });
        // Stops as soon as the first failure arrives or after 100 rounds.
        for (int i = 0; i < 100 && failures.isEmpty(); i++, Thread.sleep(50)) ShadowLooper.idleMainLooper();
        // Exactly one onFailure call must have arrived when the loop stops.
        assertEquals(1, failures.size());
    }
}
