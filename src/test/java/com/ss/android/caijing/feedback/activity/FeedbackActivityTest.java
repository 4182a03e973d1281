/*
 * Robolectric tests of the feedback list and submit pages, run against a local backend server.
 * Setup starts the server on a free port, rewrites the app's API and image host prefixes to point
 * at it, grants storage permission and mounts external storage; teardown clears the rewrite and
 * stops the server. Helpers poll the main looper until a condition holds, look items up in the
 * list adapter by content, and open the submit page by building it from the intent that the list's
 * write button started. The tests cover sending text with a picture and seeing it come back in the
 * list, picking a picture after storage is granted on request, downscaling a large photo, closing
 * by swiping from the left edge and refusing empty text.
 */
package com.ss.android.caijing.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.feedback.R;
import com.ss.android.caijing.feedback.model.FeedbackItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The earlier feedback with its reply; writing one with a picture, sending it and seeing it in the list. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Holds the picture files each test writes; the rule deletes them when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /** As the settings page opens the feedback page. */
    private static final Intent SETTINGS_INTENT = new Intent().putExtra("key_appkey", "YOUR_FEEDBACK_APP_KEY").putExtra("enter_from", "set_page");
    /**
     * A new server per test, so backend data written by one test is not seen by the next.
     */
    private BackendServer server;

    @Before
    public void pointFeedbackAtServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl then reports the real one.
        server = BackendServer.start(0);
        // Both prefixes are rewritten, so list and post requests and picture uploads all reach the
        // local server.
        NetworkParams.setUrlTransformer(url -> url.replace("https://api.example", server.baseUrl()).replace("https://images.example", server.baseUrl()));
        // Granted by default so picking a picture proceeds without a prompt; the permission test
        // denies it again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServer() {
        // The transformer is static, so it is cleared here; otherwise later tests would still send
        // to this stopped server.
        NetworkParams.setUrlTransformer(null);
        server.stop();
    }

    /**
     * Polls for up to 10 s, idling the main looper each round so callbacks posted back from
     * network threads run, with 20 ms sleeps between rounds; the final assert fails if the
     * deadline passes first.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean listShows(Activity activity, String text) {
        return listed(activity, text) != null;
    }

    /**
     * Linear scan returning the first adapter item whose content equals the text, or null; every
     * adapter item is cast to FeedbackItem.
     */
    private static FeedbackItem listed(Activity activity, String text) {
        ListView list = (ListView) activity.findViewById(R.id.feedback_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((FeedbackItem) list.getAdapter().getItem(i)).content)) {
                return (FeedbackItem) list.getAdapter().getItem(i);
            }
        }
        return null;
    }

    /**
     * Peeks rather than takes the started intent, so it stays queued and the send test can later
     * return a result to the list for that same request.
     */
    private Activity openSubmitPage(Activity feedback) {
        feedback.findViewById(R.id.write_btn).performClick();
        Intent started = shadowOf(feedback).peekNextStartedActivityForResult().intent;
        assertEquals(SubmitFeedbackActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SubmitFeedbackActivity.class, started).setup().get();
    }

    @Test
    public void sentFeedbackWithPictureReachesServerAndList() throws Exception {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, SETTINGS_INTENT).setup().get();
        // The list loads asynchronously, so the test waits for the reply already held by the
        // server before it goes on.
        waitFor(() -> listShows(feedback, "您好，已经反馈给技术同学，详情见 https://help.example/quote"));
        Activity submit = openSubmitPage(feedback);

        submit.findViewById(R.id.image_btn).performClick();
        // Taking this intent consumes it; the picker must be a GET_CONTENT request.
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a 40 by 30 PNG, whose size is checked again after the round trip through the
        // server.
        File picture = folder.newFile("screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Stands in for the picker returning the file's uri to the submit page.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) submit.findViewById(R.id.content)).setText("行情页打不开");
        ((EditText) submit.findViewById(R.id.contact)).setText("13800000000");
        submit.findViewById(R.id.right_btn).performClick();

        // The page finishes only after the send succeeds, which happens off the main thread, so
        // the test waits for it.
        waitFor(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // Snapshot of the backend's feedback collection; its last element is the newest post.
        JsonArray all = (JsonArray) server.backend().snapshot("feedback");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("行情页打不开", sent.get("content").getAsString());
        assertEquals("13800000000", sent.get("contact").getAsString());

        // Returns RESULT_OK to the list for the write request it started, which has the list
        // reload and show the new item.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> listShows(feedback, "行情页打不开"));
        // with the picture's size, by which the list draws it, and its address, which serves the picture
        assertEquals(40, listed(feedback, "行情页打不开").imageWidth);
        assertEquals(30, listed(feedback, "行情页打不开").imageHeight);
        BufferedImage served = ImageIO.read(new URL(listed(feedback, "行情页打不开").imageUrl));
        // The picture fetched from the stored address must keep the original 40 by 30 size.
        assertEquals(40, served.getWidth());
        assertEquals(30, served.getHeight());
    }

    @Test
    public void aPicturePickedOnceStorageIsGrantedOnAskingIsTaken() throws Exception {
        // Denied before the page is built, so the image button has to request the permission
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, SETTINGS_INTENT).setup().get();
        Activity submit = openSubmitPage(feedback);

        submit.findViewById(R.id.image_btn).performClick();
        // Lets the page run its permission request before the grant is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // the user grants the storage permission the page asked for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the grant straight to the fragment the page added under this tag, with request
        // code 1, as the system would after the user accepts.
        submit.getFragmentManager().findFragmentByTag("permission_helper_request").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Skips any other for-result starts queued before it until the GET_CONTENT picker request
        // turns up.
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        while (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) {
            pick = shadowOf(submit).getNextStartedActivityForResult();
        }
        File picture = folder.newFile("screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The delete icon appears only once a picture is attached, which shows the pick was taken.
        assertEquals(View.VISIBLE, submit.findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void aLargePhotoIsSentScaledDownToAboutAThousandPixelsWide() throws Exception {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, SETTINGS_INTENT).setup().get();
        Activity submit = openSubmitPage(feedback);
        submit.findViewById(R.id.image_btn).performClick();
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        File photo = folder.newFile("photo.png");
        // Written with ImageIO because the test needs a real 4000 by 3000 file on disk.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) submit.findViewById(R.id.content)).setText("K线图显示不全");
        submit.findViewById(R.id.right_btn).performClick();

        waitFor(submit::isFinishing);
        JsonObject uploads = (JsonObject) server.backend().snapshot("uploads");
        // The reduce keeps the last key; Gson keeps JsonObject keys in insertion order, so this is
        // the newest upload.
        JsonObject sent = uploads.get(uploads.keySet().stream().reduce((a, b) -> b).get()).getAsJsonObject();
        // 4000 by 3000 scaled to 1000 wide keeps the 4:3 ratio, so 750 high.
        assertEquals(1000, sent.get("width").getAsInt());
        assertEquals(750, sent.get("height").getAsInt());
    }

    @Test
    public void theSubmitPageClosesWhenDraggedFromItsLeftEdge() throws Exception {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, SETTINGS_INTENT).setup().get();
        SubmitFeedbackActivity submit = (SubmitFeedbackActivity) openSubmitPage(feedback);
        SwipeBackLayout layout = submit.getSlidingLayout();
        int width = layout.getWidth();
        // The swipe spans the layout's width, so it must already be laid out.
        assertTrue(width > 0);

        long down = SystemClock.uptimeMillis();
        // The down lands at x 5, inside the left edge zone.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 300, 0));
        // Ten moves 16 ms apart from 5 to width - 1; for a width of 480 they land at 52.4, 99.8
        // and so on up to 479.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 5 + (width - 6) * i / 10f, 300, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width - 1, 300, 0));
        // Sixty frames of 16 ms, each followed by computeScroll, let the settle animation run to
        // its end and finish the page.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.isFinishing());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, SETTINGS_INTENT).setup().get();
        Activity submit = openSubmitPage(feedback);

        // Pressed with the content field left empty.
        submit.findViewById(R.id.right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(submit.isFinishing());
        // The feedback collection must still have two entries, so nothing was posted.
        assertEquals(2, ((JsonArray) server.backend().snapshot("feedback")).size());
        // The refusal must be shown as a toast carrying the too-little-text string.
        assertEquals(submit.getString(R.string.feedback_info_too_less),
                ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
