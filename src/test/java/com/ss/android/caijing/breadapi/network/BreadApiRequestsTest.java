/*
 * Calls the app's request helpers against a backend server started once per class on a free port,
 * so requests go through the app's own request and error-mapping setup. Before each test, server
 * types 3 to 5 are switched to that server. Callback results land in Outcome, which a test awaits
 * while idling the main looper. Results are checked as parsed models, as ApiError codes and tips
 * for rejected requests, and as ApiSuccess for the Deferred call.
 */
package com.ss.android.caijing.breadapi.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.v;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.SimpleApiResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentListResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.PostCommentResponse;
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.Deferred;

/** Requests made through BreadApiRequests, as the app makes them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BreadApiRequestsTest {
    private static final String ARTICLE = "6600000000000000001";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // start(0) lets the server pick a free port, which baseUrl reports.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        Context context = RuntimeEnvironment.getApplication();
        // Server types 3, 4 and 5 are each pointed at the local server's base URL before every
        // test.
        for (int serverType = 3; serverType <= 5; serverType++) {
            ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), serverType);
        }
    }

    private static final class Outcome<T> implements Callback<T> {
        /**
         * The fields are volatile because callbacks may run on another thread while await reads
         * them. done is written last in each callback, so once await sees it, body or failure is
         * already visible.
         */
        volatile T body;
        volatile Throwable failure;
        volatile boolean done;

        @Override
        public void onResponse(Call<T> call, v<T> response) {
            body = response.e();
            done = true;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            failure = t;
            done = true;
        }

        Outcome<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            // Loops until done or 10 seconds pass, idling the main looper each round so anything
            // posted to it runs, with a short sleep between rounds.
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Arguments alternate key and value; an odd count makes kv[i + 1] throw.
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static CommentListResponse listComments() throws InterruptedException {
        Outcome<SimpleApiResponse<CommentListResponse>> list = new Outcome<>();
        BreadApiRequests.getCommentList(map("group_id", ARTICLE, "offset", "0", "count", "50"), list);
        list.await();
        // The failure is checked first, so a failed call stops here rather than at the null body
        // below.
        assertEquals(null, list.failure);
        return list.body.data;
    }

    @Test
    public void commentListComesBackAsParsedModels() throws Exception {
        CommentListResponse data = listComments();
        assertTrue(data.getComments().size() >= 2);
        Comment first = data.getComments().get(0);
        assertEquals("流动性宽松利好债市", first.getText());
        assertEquals("理财研究所", first.getUser_info().getScreen_name());
        assertEquals(1, first.getReply_list().size());
    }

    @Test
    public void postedCommentIsListedAfterwards() throws Exception {
        Outcome<SimpleApiResponse<PostCommentResponse>> post = new Outcome<>();
        BreadApiRequests.postComment(map(), map("group_id", ARTICLE, "text", "posted by a test"), post);
        post.await();
        assertEquals(null, post.failure);
        // A positive id is the one looked for in the later listing.
        long id = post.body.data.getComment().getId();
        assertTrue(id > 0);

        boolean listed = false;
        for (Comment comment : listComments().getComments()) {
            // |= keeps listed true once any comment matches both the id and the text.
            listed |= comment.getId() == id && comment.getText().equals("posted by a test");
        }
        assertTrue(listed);
    }

    @Test
    public void wrongRequestReachesCallerAsApiError() throws Exception {
        Outcome<SimpleApiResponse<CommentListResponse>> list = new Outcome<>();
        // An unknown group id must come back as an ApiError carrying code 1001 and the server's
        // tip.
        BreadApiRequests.getCommentList(map("group_id", "42"), list);
        list.await();
        assertNotNull(list.failure);
        assertTrue(list.failure.toString(), list.failure instanceof ApiError);
        ApiError error = (ApiError) list.failure;
        assertEquals(1001, error.mErrorCode);
        assertEquals("unknown article: 42", error.mErrorTips);

        Outcome<SimpleApiResponse<PostCommentResponse>> post = new Outcome<>();
        // Leaving text out of the form must surface as a missing-field tip.
        BreadApiRequests.postComment(map(), map("group_id", ARTICLE), post);
        post.await();
        assertEquals("missing field: text", ((ApiError) post.failure).mErrorTips);
    }

    @Test
    public void authorDetailIsAwaitedAsApiSuccess() throws Exception {
        Deferred<ApiResult<SimpleApiResponse<PgcUserDetailResponse>>> detail = BreadApiRequests.getPgcUserDetailAsync(map("uid", "2001"));
        long end = System.currentTimeMillis() + 10000;
        // Polls the Deferred the same way await polls, for up to 10 seconds.
        while (!detail.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // getCompleted throws if the Deferred has not finished, so a timeout fails here.
        ApiResult<SimpleApiResponse<PgcUserDetailResponse>> result = detail.getCompleted();
        assertTrue(String.valueOf(result), result instanceof ApiSuccess);
        PgcUserDetailResponse user = ((ApiSuccess<SimpleApiResponse<PgcUserDetailResponse>>) result).getResponse().data;
        assertEquals("面包财经", user.getName());
        assertEquals(1, user.getRelation());
    }
}
