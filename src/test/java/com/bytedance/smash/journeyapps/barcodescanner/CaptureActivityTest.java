/*
 * Registers a back camera with orientation 90, grants camera permission and starts the settings
 * SDK before CaptureActivity is built. Each scan test reads the opened Camera out of
 * CameraInstance, pushes a synthetic NV21 frame containing a QR code through the shadow's preview
 * callback, and polls the main looper until an activity is started or a toast appears. The tests
 * cover four flows: plain text opens TextShowActivity and closes the scanner, a link opens a view
 * intent behind the safe prefix, a link the scanner does not support leaves the screen open with a
 * toast, and an album picture handed back by the media chooser is decoded.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.mediachooser.MediaChooserActivity;
import com.bytedance.smash.journeyapps.barcodescanner.camera.CameraInstance;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.qrcode.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Scanning a QR code: the camera (Robolectric's) is fed a frame that shows the code. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera id 0 becomes the back camera that the barcode view opens on resume.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As the application does at its start: the settings SDK gets its context.
        com.bytedance.news.common.settings.SettingsManager.init(() -> new com.bytedance.news.common.settings.b_2.a_2()
                .a(RuntimeEnvironment.getApplication()).a(() -> null).a());
    }

    @Test
    public void decodedTextShowsInTextShowActivity() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // scan returns the first started intent, which is consumed once read.
        Intent next = scan(activity, "bread finance 面包");

        assertEquals(TextShowActivity.class.getName(), next.getComponent().getClassName());
        // Advances the main looper clock by 200 ms so the scanner's finish step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
        // Building TextShowActivity from the returned intent checks that the text both travels in
        // the intent and is shown.
        TextShowActivity shown = Robolectric.buildActivity(TextShowActivity.class, next).setup().get();
        assertEquals("bread finance 面包", ((TextView) shown.findViewById(R.id.tv_text_show)).getText().toString());
    }

    @Test
    public void decodedLinkOpensItsPageThroughTheSafePrefix() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Intent next = scan(activity, "https://bread.example/news?id=7");

        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The expected data is the default safe prefix from the scan settings, then the scanned
        // link unchanged, then a parameter that turns off the web progress view.
        assertEquals("https://link.example/?aid=13&lang=zh&scene=qrcode&target=https://bread.example/news?id=7"
                + "&disable_web_progressView=1", next.getDataString());
    }

    @Test
    public void linkToAnUnsupportedAppKeepsScanningScreenWithPictureProblem() throws Exception {
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity activity = controller.get();
        feed(activity, "https://weixin.qq.com/x/abc");
        // The wait ends on the first toast, so the text is checked only after it exists.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.qrcode_format_not_support), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Nothing is started, and the mask stays visible so scanning can go on.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isMaskVisible());
    }

    /**
     * Native graphics mode makes the platform bitmap decoder read the real pixels of the PNG
     * written below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureFromTheAlbumIsDecoded() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        activity.findViewById(R.id.tv_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaChooserActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser is asked in scanner mode, which the media chooser test shows ends after one
        // pick.
        assertTrue(chooser.getBooleanExtra("from_qr_scan", false));

        File picture = File.createTempFile("album", ".png");
        picture.deleteOnExit();
        BitMatrix code = new QRCodeWriter().encode("picked from the album", BarcodeFormat.QR_CODE, 300, 300);
        ImageIO.write(MatrixToImage.of(code), "png", picture);
        // Delivers the chooser's result as if the album returned one picture path.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_images", new ArrayList<>(Collections.singletonList(picture.getPath()))));

        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(TextShowActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("picked from the album", started[0].getStringExtra("text_show_key"));
    }

    /** A black-on-white picture of the code. */
    private static class MatrixToImage {
        /**
         * A set module becomes a black pixel and an unset one a white pixel, at one pixel per
         * module of the matrix.
         */
        static BufferedImage of(BitMatrix m) {
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return image;
        }
    }

    private Intent scan(CaptureActivity activity, String text) throws Exception {
        feed(activity, text);
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in started
        // instead of asking twice.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Shows the camera a frame with the code, then runs the main thread until the decoder answers. */
    private void feed(CaptureActivity activity, String text) throws Exception {
        DecoratedBarcodeView view = activity.findViewById(R.id.zxing_barcode_scanner);
        CameraInstance instance = view.getBarcodeView().getCameraInstance();
        assertNotNull("camera opened on resume", instance);
        // The opened Camera sits in CameraInstance's private "camera" field and is read by
        // reflection, so renaming that field breaks every scan test.
        Field f = CameraInstance.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(instance);
        // The frame is drawn at the camera's preview size so its byte length matches what the
        // decoder expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
    }

    private static byte[] frame(String text, int width, int height) throws Exception {
        // Leaves 20 pixels of blank margin on each side of the shorter axis. For a 640 by 480
        // preview, side is 440, x0 is 100 and y0 is 20.
        int side = Math.min(width, height) - 40;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // NV21 holds a full-size luma plane followed by interleaved chroma at half the size: 640 ×
        // 480 × 3 / 2 = 460800 bytes. Filling with 128 leaves the chroma neutral.
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        int x0 = (width - side) / 2;
        int y0 = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inCode = x >= x0 && y >= y0 && x < x0 + side && y < y0 + side;
                // Only the first width × height bytes, the luma plane, are written: 0 for a dark
                // module inside the code square and 255 everywhere else.
                nv21[y * width + x] = (byte) (inCode && code.get(x - x0, y - y0) ? 0 : 255);
            }
        }
        return nv21;
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Polls for up to ten seconds. Each round idles the main looper so results posted from the
     * decoding thread run, and it sleeps 20 ms between rounds. A condition never met ends in an
     * AssertionError rather than a hang.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
