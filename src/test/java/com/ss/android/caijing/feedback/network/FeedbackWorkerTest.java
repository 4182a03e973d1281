/*
 * Robolectric tests of the worker that loads the feedback list from a local backend server. Setup
 * posts 120 feedback items to the server and routes the app's API prefix to it. Each test runs a
 * worker for a query and polls the main looper until its handler passes back a message. One test
 * checks that a full refresh gathers every item in order and keeps the default item apart; the
 * other checks that a refresh after the server stops reports failure but still carries the list
 * stored by the earlier load.
 */
package com.ss.android.caijing.feedback.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.collection.CallbackHandler;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.feedback.model.FeedbackListQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.Reference;
import java.util.Collections;

/** The feedback list's paging: pages of 50 back to the oldest item, and a failed refresh keeps the stored list. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackWorkerTest {
    private BackendServer server;

    @Before
    public void startServerWithFeedback() throws Exception {
        server = BackendServer.start(0);
        NetworkParams.setUrlTransformer(url -> url.replace("https://api.example", server.baseUrl()));
        // Posted in order as "feedback 1" to "feedback 120", so the last posted content tells
        // whether the order is kept.
        for (int i = 1; i <= 120; i++) {
            server.backend().answer("POST", "/feedback/1/post_message/", Collections.singletonMap("content", "feedback " + i));
        }
    }

    @After
    public void stopServer() {
        NetworkParams.setUrlTransformer(null);
        server.stop();
    }

    /**
     * Runs one worker for the given query type and returns a copy of the message its handler
     * delivered, failing after 30 s.
     */
    private Message load(int type) throws InterruptedException {
        final Message[] result = new Message[1];
        // the handler holds its receiver weakly: the test keeps it until the answer is in, else a GC drops the answer
        CallbackHandler.Callback receiver = msg -> result[0] = Message.obtain(msg);
        CallbackHandler handler = new CallbackHandler(receiver);
        FeedbackListQuery query = new FeedbackListQuery("bread", 0, 0, -1);
        query.type = type;
        new FeedbackWorker(handler, RuntimeEnvironment.getApplication(), query, false).start();
        long end = System.currentTimeMillis() + 30000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Keeps the receiver strongly reachable until after the polling loop.
        Reference.reachabilityFence(receiver);
        assertNotNull(result[0]);
        return result[0];
    }

    @Test
    public void fullRefreshPagesBackToTheOldestAndKeepsTheDefaultItemApart() throws Exception {
        Message message = load(1);

        assertEquals(10, message.what);
        FeedbackListQuery query = (FeedbackListQuery) message.obj;
        // 122 items; the first id and the last content fix both ends of the order, with the newest
        // post at index 121.
        assertEquals(122, query.items.size());
        assertEquals(500001, query.items.get(0).id);
        assertEquals("feedback 120", query.items.get(121).content);
        // The one default item, of type 2, is kept in its own list and not mixed into items.
        assertEquals(1, query.defaultItems.size());
        assertEquals(2, query.defaultItems.get(0).type);
    }

    @Test
    public void failedRefreshKeepsTheStoredList() throws Exception {
        load(1);
        // With the server stopped, the second load's request must fail.
        server.stop();

        Message message = load(1);

        assertEquals(11, message.what);
        assertEquals(15, message.arg1);
        // The failure message still carries the 122 items stored by the first load.
        assertEquals(122, ((FeedbackListQuery) message.obj).items.size());
    }
}
