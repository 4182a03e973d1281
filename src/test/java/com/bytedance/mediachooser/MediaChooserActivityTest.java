/*
 * Registers FakeMediaStore under the "media" authority so the chooser's album query returns three
 * empty temporary files, grants storage read permission, and starts Fresco. It then opens
 * MediaChooserActivity with intent extras and picks pictures through the fragment. It checks that
 * a pick past max_image_count is refused with a toast, that the done button returns the picks in
 * order, and that with from_qr_scan a single pick ends the chooser.
 */
package com.bytedance.mediachooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Picking pictures from the album, within the chooser's limit. */
@RunWith(RobolectricTestRunner.class)
public class MediaChooserActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Static because Robolectric builds the provider instance itself; this list is how the test
     * hands its paths to that instance.
     */
    private static final List<String> PICTURES = new ArrayList<>();

    /** The device's media store, holding the pictures of the test. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses the caller's projection, and each row has three values, so the query
            // must ask for exactly three columns or addRow throws. The second value falls as i
            // rises, for example 1000 for p0 and 998 for p2.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other URI gets an empty cursor with the same columns.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (int i = 0; i < PICTURES.size(); i++) {
                    cursor.addRow(new Object[]{PICTURES.get(i), 1000L - i, 7});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The static list outlives each test, so it is emptied before three new paths are added.
        PICTURES.clear();
        for (int i = 0; i < 3; i++) {
            File f = folder.newFile("p" + i + ".jpg");
            PICTURES.add(f.getAbsolutePath());
        }
        // "media" is the platform's media store authority, so MediaStore URIs resolve to this
        // provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The host has no native library folder; Fresco's loader wants one.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = folder.newFolder("lib").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * holder hands the created activity back to the caller, which needs it for its result and
     * finishing checks.
     */
    private MediaChooserFragment open(Intent intent, Activity[] holder) throws InterruptedException {
        MediaChooserActivity activity = Robolectric.buildActivity(MediaChooserActivity.class, intent).setup().get();
        holder[0] = activity;
        MediaChooserFragment fragment = (MediaChooserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.chooser_container);
        // Polls for up to five seconds, idling the main looper and sleeping 20 ms so the album
        // load can post its rows. With three pictures it waits for four grid entries. On timeout
        // it returns anyway, and the later assertions fail.
        long end = System.currentTimeMillis() + 5000;
        while (((android.widget.GridView) fragment.getView().findViewById(R.id.image_gridview)).getAdapter().getCount() < 4
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return fragment;
    }

    @Test
    public void aPictureBeyondTheLimitIsRefusedAndThePicksAreHandedBack() throws Exception {
        Intent intent = new Intent().putExtra("max_image_count", 2);
        Activity[] holder = new Activity[1];
        MediaChooserFragment fragment = open(intent, holder);

        fragment.onItemSelectClick(0);
        fragment.onItemSelectClick(1);
        // With max_image_count 2 the third pick is refused and the limit toast is shown.
        fragment.onItemSelectClick(2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());

        fragment.getView().findViewById(R.id.complete_btn).performClick();
        Intent result = shadowOf(holder[0]).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(holder[0]).getResultCode());
        // The result holds the paths of p0 and p1 in the order they were picked.
        assertEquals(PICTURES.subList(0, 2), result.getStringArrayListExtra("extra_images"));
    }

    @Test
    public void fromTheScannerOnePickEndsTheChooser() throws Exception {
        Intent intent = new Intent().putExtra("max_image_count", 1).putExtra("from_qr_scan", true);
        Activity[] holder = new Activity[1];
        MediaChooserFragment fragment = open(intent, holder);

        // Picking index 1 finishes the activity at once and returns only p1's path; there is no
        // done-button press.
        fragment.onItemSelectClick(1);
        assertTrue(holder[0].isFinishing());
        assertEquals(PICTURES.subList(1, 2), shadowOf(holder[0]).getResultIntent().getStringArrayListExtra("extra_images"));
    }
}
