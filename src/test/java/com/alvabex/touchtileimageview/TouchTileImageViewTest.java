/*
 * Robolectric tests of TouchTileImageView covering the first fit, drags, and pull-down-to-dismiss.
 * Before each test, showASquareImage lays the view out at 1080 by 1920, loads a 540-pixel square
 * drawable, and installs a callback that appends event names to events. The tests then drive the
 * view through pull and read the image matrix or the event list in order.
 */
package com.alvabex.touchtileimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchTileImageViewTest {
    private TouchTileImageView view;
    private final List<String> events = new ArrayList<>();

    @Before
    public void showASquareImage() {
        view = new TouchTileImageView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(540);
        image.setIntrinsicHeight(540);
        view.setImage(image);
        view.setCallback(new TouchTileImageViewCallback() {
            public void onBackgroundAlphaChanged(float offsetPercent) { }
            public void onDismissed() { events.add("dismissed"); }
            public void onRestored() { events.add("restored"); }
            public void onExit() { events.add("exit"); }
        });
    }

    /**
     * Sends a down at (540, 900), then ten moves 16 ms apart, each adding a tenth of distance,
     * then an up at the full distance 200 ms after the down. A positive distance pulls downward.
     */
    private void pull(float distance) {
        long down = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 540, 900, 0));
        for (int i = 1; i <= 10; i++) {
            view.onTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 540, 900 + distance * i / 10, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 540, 900 + distance, 0));
    }

    @Test
    public void theImageFirstFitsTheWidthCentred() {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // A 540-wide image fitted to 1080 width scales by 2, so it is 1080 tall. Centring it in
        // 1920 puts its top at 960 - 540 = 420, which values[5] holds as the y translation.
        assertEquals(2f, values[0], 0.01f);
        assertEquals(960f - 540f, values[5], 0.5f);
    }

    @Test
    public void aDragUpAtTheFittedSizeLeavesTheImageCentred() {
        pull(-600);
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertEquals(960f - 540f, values[5], 0.5f);
        // values[2] is the x translation. The fitted image already spans the width, so it should
        // stay at 0.
        assertEquals(0f, values[2], 0.5f);
    }

    @Test
    public void aLongPullDownDismissesAndAShortOneGoesBack() {
        pull(150);
        assertEquals("restored", events.get(0));
        pull(600);
        assertEquals("dismissed", events.get(1));
    }

    @Test
    public void withTransitionAndScaleTheImageShrinksAsItIsPulled() {
        view.setPullDownToDismissStyle(PullDownToDismissStyle.TransitionAndScale);
        pull(600);
        assertEquals("dismissed", events.get(0));
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertTrue(values[0] < 2f);
    }
}
