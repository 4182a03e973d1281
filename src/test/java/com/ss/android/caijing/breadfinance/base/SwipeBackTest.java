/*
 * Drives SlideFrameLayout with synthetic touch events on the second of two SingleFragmentActivity
 * screens and checks which drag finishes it. drag() plays a full gesture on the main looper's
 * clock, then lets the release animation run before the test reads isFinishing().
 */
package com.ss.android.caijing.breadfinance.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ss.android.caijing.breadfinance.R;
import com.ss.android.common.app.ApplicationBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A screen opened over another closes when dragged from its left edge across the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SwipeBackTest {

    /**
     * Same reset as in BaseApplicationTest: both static instances are nulled so the next test's
     * application is the one found.
     */
    @After
    public void forgetTheApp() throws Exception {
        for (Object[] f : new Object[][]{{ApplicationBase.class, "sInstance"}, {BaseApplication.class, "sInstance"}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static void drag(SlideFrameLayout layout, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        // Every event shares the down time and y = 300; only x and the event time change.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move comes 16 ms of looper time after the last; SystemClock follows that clock
            // in Robolectric, so the gesture has a measurable speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Moves are evenly spaced: for a width of 1080, a drag from 5 to 1079 puts step 5 at 5
            // + 1074 * 5 / 10 = 542.
            float x = fromX + (toX - fromX) * i / 10f;
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 300, 0));
        // Calling computeScroll() by hand after each 16 ms, 60 times, steps the scroll that the
        // release started.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDragFromTheEdgeClosesTheScreenAndOneFromTheMiddleDoesNot() {
        // The first screen is built only so that the second has one behind it and can be slid
        // away.
        Robolectric.buildActivity(SingleFragmentActivity.class).setup();
        SingleFragmentActivity second = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        SlideFrameLayout layout = second.findViewById(R.id.content_view_wrapper);
        int width = layout.getWidth();
        assertTrue(width > 0);

        // A drag that starts mid-screen is not an edge drag, so the screen stays.
        drag(layout, width / 2f, width - 1);
        assertFalse(second.isFinishing());

        drag(layout, 5, width - 1);
        assertTrue(second.isFinishing());
    }
}
