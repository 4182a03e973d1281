/*
 * Robolectric tests of how FrescoUtils turns an Image into Fresco ImageRequests. A url_list gives
 * one request per item, in list order, each with the given resize, and the plain url field is not
 * used. With only local_uri set, that uri is loaded.
 */
package com.ss.android.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FrescoUtilsTest {
    @Test
    public void anImagesUrlListBecomesRequestsInOrderBuiltOnce() {
        Image image = new Image();
        image.url = "https://img.example/ignored.jpg";
        image.url_list = Arrays.asList(new Image.UrlItem("https://cdn1.example/a.jpg"), new Image.UrlItem("https://cdn2.example/a.jpg"));

        ImageRequest[] requests = FrescoUtils.toResizedImageRequests(image, 300, 200);
        assertEquals(2, requests.length);
        assertEquals("https://cdn1.example/a.jpg", requests[0].getSourceUri().toString());
        assertEquals("https://cdn2.example/a.jpg", requests[1].getSourceUri().toString());
        assertEquals(300, requests[0].getResizeOptions().width);
        // assertSame, not assertEquals: toImageRequests must return the very array that the
        // resized call built for this Image, so its requests are built once.
        assertSame(requests, FrescoUtils.toImageRequests(image));
    }

    @Test
    public void withoutAUrlTheLocalUriIsLoaded() {
        Image image = new Image();
        image.local_uri = "file:///sdcard/DCIM/a.jpg";
        ImageRequest[] requests = FrescoUtils.toImageRequests(image);
        assertEquals(1, requests.length);
        assertEquals("file:///sdcard/DCIM/a.jpg", requests[0].getSourceUri().toString());
    }
}
