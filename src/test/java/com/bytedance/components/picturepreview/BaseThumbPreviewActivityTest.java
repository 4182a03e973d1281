/*
 * Runs the picture preview activity under Robolectric with Fresco started. It checks two cases: an
 * intent whose large image list is empty closes the screen during setup, and two large images give
 * two pager pages. With two images, the pager opens at the selected index, a failure toast is
 * shown for each picture that cannot load, and tapping a page closes the screen.
 */
package com.bytedance.components.picturepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.image.Image;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BaseThumbPreviewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Fresco's native loader looks in the application's native library folder, so it is
        // pointed at an empty temporary folder before initialize runs.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = folder.newFolder("lib").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an Image whose url and its one url_list entry are the same string, with a fixed 300
     * by 200 size.
     */
    private static Image image(String url) {
        Image image = new Image();
        image.url = url;
        image.url_list = new ArrayList<>();
        image.url_list.add(new Image.UrlItem(url));
        image.width = 300;
        image.height = 200;
        return image;
    }

    @Test
    public void withoutLargeImagesTheScreenClosesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseThumbPreviewActivity.class);
        // The list is present but empty, which is enough for the activity to finish inside
        // setup().
        intent.putExtra("large_images", new ArrayList<Image>());
        assertTrue(Robolectric.buildActivity(BaseThumbPreviewActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void showsOnePagePerLargeImageFromTheSelectedOneAndATapCloses() throws Exception {
        ArrayList<Image> large = new ArrayList<>();
        // The file URIs point into the temporary folder, but a.jpg and b.jpg are never created, so
        // both loads fail.
        large.add(image(folder.getRoot().toURI() + "a.jpg"));
        large.add(image(folder.getRoot().toURI() + "b.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseThumbPreviewActivity.class);
        intent.putExtra("large_images", large);
        // Index 1 is the second image, so the pager must open on its last page.
        intent.putExtra("selected_index", 1);
        BaseThumbPreviewActivity activity = Robolectric.buildActivity(BaseThumbPreviewActivity.class, intent).setup().get();
        // Runs the work the activity posted to the main thread during setup before anything is
        // waited on or read.
        shadowOf(Looper.getMainLooper()).idle();
        // neither image is there: both pages' loads end in 加载失败, and the test waits for them to end
        FinanceScreens.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(activity.getString(R.string.loading_failed), ShadowToast.getTextOfLatestToast());
        ViewPager pager = activity.galleryPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        // A tap on a page view is what finishes the activity; before the tap it was still open.
        pager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
