/*
 * Starts a local HTTP server that parses each posted body as JSON into received and answers with a
 * status the test controls. The header config points the sender at that server. The tests check
 * three things: stored records are packed into one package per version, records are deleted only
 * after their package is answered with 200, and a failed package does not stop the others. The
 * handler runs on the server's thread and reads the status and failures fields that the test
 * methods set between calls.
 */
package com.bytedance.frameworks.core.monitor;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.frameworks.core.monitor.config.HeaderConfig;
import com.bytedance.frameworks.core.monitor.model.EventRecord;
import com.bytedance.frameworks.core.monitor.model.LogEvent;
import com.bytedance.frameworks.core.monitor.model.VersionInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogSenderTest {
    /**
     * Holds the bodies in arrival order; a body that does not parse as JSON is skipped, so a
     * malformed post makes the size assertions fail.
     */
    private final List<JSONObject> received = new ArrayList<>();
    private int status = 200;
    /**
     * Counts how many of the next requests get 500 before status applies. For example, with
     * failures = 1 the first post gets 500, the counter drops to 0 and then below it, and every
     * later post gets status.
     */
    private int failures = 0;
    private HttpServer server;

    private LogSender sender(LogStore store) throws Exception {
        // Port 0 lets the system choose a free port; the chosen port is read back to build
        // upload_url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/monitor", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Reads until read returns -1 at the end of the body, so the whole request is buffered
            // before it is parsed.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            try {
                received.add(new JSONObject(out.toString("UTF-8")));
            } catch (Exception ignored) {
            }
            // A length of -1 sends the status with no response body.
            ex.sendResponseHeaders(failures-- > 0 ? 500 : status, -1);
            ex.close();
        });
        server.start();
        // Report type "perf" covers log types timer and page, so records of any other log type are
        // never sent. The configured update_version_code comes back later as
        // current_update_version_code.
        HeaderConfig.setConfig("test", new JSONObject("{\"report_types\":{\"perf\":[\"timer\",\"page\"]},"
                + "\"header\":{\"update_version_code\":\"300\"},"
                + "\"upload_url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/monitor\"}"));
        LogSender sender = new LogSender(RuntimeEnvironment.getApplication(), "test", store,
                new ArrayList<RecordStore<? extends EventRecord>>(), new HashMap<Class, RecordStore<? extends EventRecord>>());
        // loadConfig has to follow setConfig for the sender to see the report types and the URL;
        // the third test calls it again after changing the config.
        sender.loadConfig();
        return sender;
    }

    @After
    public void stop() {
        // Null when sender() was never reached; stop(0) frees the port without waiting.
        if (server != null) server.stop(0);
    }

    @Test
    public void recordsGoOutOnePackagePerVersionAndAreDeletedOnlyWhenSent() throws Exception {
        LogStore store = new LogStore();
        // Records 1 and 2 share the last constructor argument 1, and records 3 and 4 share 2. The
        // assertions below show this value splitting them into two packages.
        store.putVersionInfo(1, new VersionInfo("100", "1.0", "100", "101"));
        store.insert(new EventRecord("timer", "{\"t\":1}", 1, 1));
        store.insert(new EventRecord("page", "{\"p\":2}", 2, 1));
        store.insert(new EventRecord("page", "{\"p\":3}", 3, 2));
        store.insert(new EventRecord("other", "{\"o\":4}", 4, 2));
        LogSender sender = sender(store);

        status = 500;
        // Every answer is 500, so both packages are posted but all four records stay.
        sender.maybePackAndSend(true);
        assertEquals(2, received.size());
        assertEquals(4, store.count());

        received.clear();
        status = 200;
        sender.maybePackAndSend(true);
        assertEquals(2, received.size());
        JSONObject first = received.get(0);
        // The timer record goes under its own "timer" key, and the page record with log_id 2 leads
        // the "data" array.
        assertEquals(1, first.getJSONArray("timer").length());
        assertEquals(2, first.getJSONArray("data").getJSONObject(0).getLong("log_id"));
        // The header takes "101" from the version info stored under 1, while the configured "300"
        // moves to current_update_version_code.
        assertEquals("101", first.getJSONObject("header").getString("update_version_code"));
        assertEquals("300", first.getJSONObject("header").getString("current_update_version_code"));
        assertEquals(1, received.get(1).getJSONArray("data").length());
        // Only the log type no report type sends stays.
        assertEquals(1, store.count());
    }

    @Test
    public void aFailedVersionPackageKeepsItsRecordsWhenALaterPackageIsSent() throws Exception {
        LogStore store = new LogStore();
        // No version info is stored here, and the two records still go out as two packages.
        store.insert(new EventRecord("page", "{\"p\":1}", 1, 1));
        store.insert(new EventRecord("page", "{\"p\":2}", 2, 2));
        LogSender sender = sender(store);

        // The first post of the round fails and the second succeeds, so one record is deleted and
        // one stays.
        failures = 1;
        sender.maybePackAndSend(true);
        assertEquals(2, received.size());
        assertEquals(1, store.count());

        store.insert(new EventRecord("page", "{\"p\":3}", 3, 2));
        failures = 1;
        // In the second round the first post fails again and the new record's package succeeds.
        // The count stays at one, so a later success deletes only the records of its own package.
        sender.uploadAll(new LogEvent(0, 10, null));
        assertEquals(4, received.size());
        assertEquals(1, store.count());
    }

    @Test
    public void uploadAllSendsEachReportTypeFromItsFirstRecordAfterAnotherTypeFailed() throws Exception {
        LogStore store = new LogStore();
        store.insert(new EventRecord("timer", "{\"t\":1}", 1, 1));
        store.insert(new EventRecord("page", "{\"p\":2}", 2, 1));
        LogSender sender = sender(store);
        // The server from sender() is still running, so the new config reuses its port. Splitting
        // timer and page into two report types makes two posts.
        HeaderConfig.setConfig("test", new JSONObject("{\"report_types\":{\"perf\":[\"timer\"],\"pages\":[\"page\"]},"
                + "\"header\":{\"update_version_code\":\"300\"},\"upload_url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/monitor\"}"));
        sender.loadConfig();

        // The first type's post fails, yet the second type is still sent from its first record,
        // leaving one record stored.
        failures = 1;
        sender.uploadAll(new LogEvent(0, 10, null));
        assertEquals(2, received.size());
        assertEquals(1, store.count());
    }
}
