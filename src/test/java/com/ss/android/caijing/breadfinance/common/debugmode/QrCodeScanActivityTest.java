/*
 * Checks that the debug QR scanner, once it has the camera permission, decodes a preview frame and
 * starts the web page of the link the frame holds. frameWithCode draws a QR code into a white
 * buffer sized to the camera's preview. The test passes that buffer to the camera's preview
 * callback, then polls the main looper until the scanner starts another activity.
 */
package com.ss.android.caijing.breadfinance.common.debugmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;
import com.ss.android.lark.qrcode.CameraScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The debug page's scanner: the camera stand-in is fed a frame holding a QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QrCodeScanActivityTest {
    private static byte[] frameWithCode(String text, Camera.Size size) throws Exception {
        // The code is drawn 20 pixels smaller than the shorter side, so it never touches the frame
        // edge. For a 640x480 preview this gives a 460-pixel square, with left = 90 and top = 10.
        int side = Math.min(size.width, size.height) - 20;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // width*height*3/2 bytes is the size of an NV21 (YUV 4:2:0) frame: the first width*height
        // bytes are the luminance plane and the rest hold chroma.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // 0xff makes every luminance byte white. Only the luminance plane is written below, so the
        // chroma bytes keep this value too.
        Arrays.fill(data, (byte) 0xff);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Each dark module pixel becomes 0 in the row-major luminance plane. For 640x480
                // with side 460, pixel (0,0) of the code lands at 10*640+90 = 6490.
                if (code.get(x, y)) data[(top + y) * size.width + left + x] = 0;
            }
        }
        return data;
    }

    @Test
    public void aScannedLinkOpensItsWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        QrCodeScanActivity page = Robolectric.buildActivity(QrCodeScanActivity.class).setup().get();
        Camera camera = CameraScanner.getCamera();
        shadowOf(camera).invokePreviewCallback(frameWithCode("https://qr.example/join?room=9", camera.getParameters().getPreviewSize()));
        Intent next = null;
        // Gives the scan up to 100 rounds of 20 ms, about two seconds, draining the main looper
        // each round, and stops at the first started activity. If none appears, next stays null
        // and the assertion below fails with a NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(page).peekNextStartedActivity();
        }
        assertEquals(BreadWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.toUri(0).contains("qr.example"));
        // The scanner must also finish itself once it has handed the link on.
        assertTrue(page.isFinishing());
    }
}
