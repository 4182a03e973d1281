/*
 * Tests the picture viewer against a BackendServer started for each test and stopped after it.
 * open builds the launch intent with the app's own launchFromArrayList, then starts the viewer
 * from that intent, so the extras are read as they are in the app. await drives the main looper
 * while it polls a condition. nextToast and the loadsEnded checks wait on it, for a new toast or
 * for every page's loading indicator to be gone.
 */
package com.ss.android.caijing.breadfinance.common.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The picture viewer opens on the tapped picture of a list the server serves. */
@RunWith(RobolectricTestRunner.class)
public class ThumbPreviewActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, and the tests read the address back from baseUrl instead of assuming a
        // port.
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        // Runs after every test, so no server is shared between tests.
        server.stop();
    }

    private ThumbPreviewActivity open(ArrayList<String> urls, int index) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThumbPreviewActivity.launchFromArrayList(host, urls, index);
        // getNextStartedActivity also removes the intent from the host's queue of started
        // activities.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ThumbPreviewActivity.class, started).setup().get();
    }

    @Test
    public void showsTheTappedPictureAndEnablesSavingOnceLoaded() throws Exception {
        String png = server.baseUrl() + "/files/chart.png";
        // The two entries differ only in their query, and index 1 is passed, so the viewer must
        // honour the index rather than show the first entry. The counter then reads 2/2.
        ThumbPreviewActivity activity = open(new ArrayList<>(Arrays.asList(png + "?a", png)), 1);

        assertEquals("2/2", ((TextView) activity.findViewById(R.id.page_number)).getText().toString());
        TextView save = activity.findViewById(R.id.save_textview);
        await(save::isEnabled);
        assertTrue(save.isEnabled());
        // The save button's tag must hold the index of the shown picture, 1 here.
        assertEquals(1, save.getTag());
        // Waiting until every page's load has ended keeps a pending load from running into the
        // next test.
        await(() -> loadsEnded(activity));
    }

    /** Whether every page the viewer built has ended its load (its loading animation gone), so that none outlives the test. */
    private static boolean loadsEnded(Activity viewer) {
        ViewGroup pager = viewer.findViewById(R.id.screenshot_gallery);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page whose loading_progress is anything but GONE, even INVISIBLE, counts as still
            // loading.
            if (pager.getChildAt(i).findViewById(R.id.loading_progress).getVisibility() != View.GONE) return false;
        }
        return true;
    }

    /** Runs the main looper until done, five seconds at most. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Returns without an error when time runs out, so each caller checks its condition
        // afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The text of the toast the app shows next, read once the main looper has run it. */
    private static String nextToast() throws InterruptedException {
        // The count is read before waiting, so a toast shown earlier is not taken for the new one.
        int shown = ShadowToast.shownToastCount();
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void saveSavesThePictureAndSaysSoOrWhy() throws Exception {
        ThumbPreviewActivity activity = open(new ArrayList<>(Arrays.asList(server.baseUrl() + "/files/chart.png")), 0);
        // a device with storage, which the app may write
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView save = activity.findViewById(R.id.save_textview);
        await(save::isEnabled);
        save.performClick();
        assertEquals(activity.getString(R.string.news_toast_download_image_successful), nextToast());
        // Exactly one file must be in this folder after one successful save.
        File folder = new File(Environment.getExternalStorageDirectory(), "BreadFinance");
        assertEquals(1, folder.list().length);

        // a file where the folder should be: nothing can be saved
        for (File saved : folder.listFiles()) assertTrue(saved.delete());
        // A plain file of the same name now stands where the folder was, so the next save cannot
        // write its picture.
        assertTrue(folder.delete() && folder.createNewFile());
        save.performClick();
        assertEquals(activity.getString(R.string.news_toast_download_image_failed), nextToast());

        // Unmounted storage is checked last because it leaves the blocking file in place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        save.performClick();
        assertEquals(activity.getString(R.string.news_toast_download_image_sdcard_unavailable), nextToast());
    }

    @Test
    public void anEmptyListClosesTheViewer() throws Exception {
        // A viewer given an empty list finishes at once.
        assertTrue(open(new ArrayList<>(), 0).isFinishing());
        // The test never serves this URL. The viewer must still stay open, and the wait lets its
        // load end either way.
        ThumbPreviewActivity viewer = open(new ArrayList<>(Arrays.asList("http://127.0.0.1:1/x.png")), 0);
        assertFalse(viewer.isFinishing());
        await(() -> loadsEnded(viewer));
    }
}
