/*
 * Drives the page's like overlay with synthetic taps on a plain view that counts how often it is
 * asked to animate or to handle a long press. Each test puts a 100x100 button in a real activity,
 * obtains that activity's overlay and lays it out at 1080x1920. A tap on an unliked button plays
 * nothing. Later taps on a liked button inside the change interval play the animation once each.
 */
package com.ss.android.article.base.ui.multidigg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiDiggViewTest {
    static class LikeButton extends View implements MultiDiggTarget {
        int animations;
        int longPressLikes;

        LikeButton(Context context) {
            super(context);
        }

        @Override
        public void playMultiDiggAnimation() {
            animations++;
        }

        @Override
        public void onLongPressDigg() {
            longPressLikes++;
        }
    }

    private MultiDiggView digg;
    private LikeButton button;

    @Before
    public void attachToAPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        button = new LikeButton(activity);
        content.addView(button, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(content);
        digg = MultiDiggAnimators.obtain(activity);
        // Measuring and laying out by hand gives the overlay its full-screen size without waiting
        // for a layout pass.
        digg.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        digg.layout(0, 0, 1080, 1920);
    }

    /** One tap on the like button; liked tells whether the button was already liked. */
    private void tap(boolean liked) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are 50 ms apart at the button's centre (50, 50), which makes a short tap
        // rather than a long press.
        digg.dispatchLikeTouch(button, liked, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        digg.dispatchLikeTouch(button, liked, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    @Test
    public void oneOverlayServesThePageAndQuickTapsOnALikedButtonPlayItsAnimation() {
        // A second obtain for the same activity must return the very same overlay.
        assertTrue(digg == MultiDiggAnimators.obtain((Activity) digg.getContext()));

        tap(false);
        assertEquals(0, button.animations);
        tap(true);
        tap(true);
        assertEquals(2, button.animations);
        assertFalse(MultiDiggConfigHelper.getInstance().hasClickType());
    }

    @Test
    public void aTapAfterThePauseStartsOverWithoutAnimating() throws Exception {
        // With a 30 ms interval, the 60 ms sleep puts the next tap past it, so the sequence
        // restarts.
        digg.setChangeInterval(30);
        tap(false);
        Thread.sleep(60);
        tap(true);
        assertEquals(0, button.animations);
    }
}
