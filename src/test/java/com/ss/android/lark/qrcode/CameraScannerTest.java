/*
 * Robolectric tests of the static CameraScanner lifecycle of init, resume, stop and release, run
 * against a shadow camera and a shadow sensor manager. The first test writes a generated QR code
 * into a synthetic frame and feeds it through the preview callback, then expects the decoded text
 * at the ResultCallback. The second test makes a still accelerometer trigger an autofocus request
 * and answers that request only after release. It passes as long as nothing throws. Release runs
 * after every test so the shared static scanner starts fresh each time.
 */
package com.ss.android.lark.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ss.android.lark.qrcode.widget.QRCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraScannerTest {
    @After
    public void release() {
        // CameraScanner keeps static state, so this runs after each test, including the second
        // test, which has already released and inited again.
        CameraScanner.release();
    }

    /** A camera frame of the preview size with the code in its middle. */
    private static byte[] frameWithCode(String text, Camera.Size size) throws Exception {
        // Leaves a 10-pixel white margin on the shorter edge; for example, a 640x480 preview gives
        // a 460x460 code placed at left 90, top 10.
        int side = Math.min(size.width, size.height) - 20;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // Sized as a YUV 4:2:0 frame: width*height luminance bytes, then half that many chroma
        // bytes. Filling with 0xff makes the luminance plane white.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 0xff);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Only the luminance plane is written, row-major at (top+y)*width+left+x. Dark
                    // modules become 0 and the chroma bytes stay 0xff.
                    data[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return data;
    }

    @Test
    public void aFrameWithACodeGivesItsTextToTheCaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeView qrCodeView = new QRCodeView(activity);
        qrCodeView.setId(android.R.id.primary);
        activity.setContentView(qrCodeView);
        final List<String> results = new ArrayList<>();
        CameraScanner.init(activity, android.R.id.primary, new CameraScanner.ResultCallback() {
            @Override
            public void onResult(String result) {
                results.add(result);
            }
        });

        CameraScanner.resume();
        Camera camera = CameraScanner.getCamera();
        assertNotNull(camera);
        // The frame is built at the preview size the camera reports, so its dimensions match the
        // preview it stands for.
        shadowOf(camera).invokePreviewCallback(frameWithCode("https://qr.example/join?room=9", camera.getParameters().getPreviewSize()));

        // The result arrives asynchronously. Each round sleeps and then drains the main looper, so
        // work on another thread and posts to the main thread both get to run. At most 100 rounds
        // of 20 ms, about 2 s, and the loop stops once a result is in.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Comparing whole lists means the text must be reported exactly once.
        assertEquals(Arrays.asList("https://qr.example/join?room=9"), results);

        CameraScanner.stop();
        assertTrue(CameraScanner.getCamera() == null);
    }

    @Test
    public void aFocusAnsweredAfterTheScannerIsReleasedIsIgnored() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeView qrCodeView = new QRCodeView(activity);
        qrCodeView.setId(android.R.id.primary);
        activity.setContentView(qrCodeView);
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        // No callback is passed and nothing is asserted after release, so this test checks only
        // that the late focus answer and the second init throw nothing.
        CameraScanner.init(activity, android.R.id.primary, null);
        CameraScanner.resume();
        Camera camera = CameraScanner.getCamera();

        // the phone lies still for over 500 ms, so the camera is asked to focus
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9}).build());
        // Both real time and main-looper time advance 600 ms between the two identical readings,
        // so the gap passes 500 ms whichever clock the scanner reads.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9}).build());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        // the screen closes before the focus answers
        CameraScanner.release();
        // The old camera object is driven after release; idling the looper then runs anything the
        // focus callback posted.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        ShadowLooper.idleMainLooper();

        // A fresh init on the same activity must still work after the late answer.
        CameraScanner.init(activity, android.R.id.primary, null);
    }
}
