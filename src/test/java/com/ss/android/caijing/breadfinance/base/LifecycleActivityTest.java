package com.ss.android.caijing.breadfinance.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ss.android.caijing.breadfinance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base activity every screen extends: its page parameters and its content. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleActivityTest {
    /** The application's screen stack outlives a test here (no screen is destroyed), so earlier ones are closed. */
    @Before
    public void closeEarlierScreens() {
        for (android.app.Activity activity : ActivityStack.getActivities()) {
            activity.finish();
        }
    }

    private SingleFragmentActivity start(Intent intent) {
        return Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
    }

    @Test
    public void parametersComeFromExtrasFirstThenTheLinkQuery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class)
                .setData(Uri.parse("sslocal://detail?id=42&name=query&self=TRUE&big=3000000000&flag=yes"))
                .putExtra("name", "extra");
        SingleFragmentActivity activity = start(intent);

        assertEquals(42, activity.getIntParam("id", 0));
        assertEquals("extra", activity.getStringParam("name"));
        assertTrue(activity.getBooleanParam("self", false));
        // Any other text is false, not the default; only a missing value gives the default.
        assertFalse(activity.getBooleanParam("flag", true));
        assertTrue(activity.getBooleanParam("missing", true));
        // Too big for an int: the default; fine as a long.
        assertEquals(-1, activity.getIntParam("big", -1));
        assertEquals(3000000000L, activity.getLongParam("big", 0L));
        assertEquals("", activity.getStringParam("missing"));
    }

    @Test
    public void contentIsWrappedForSlidingAndShowsTheFragment() {
        SingleFragmentActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class));
        View wrapper = activity.findViewById(R.id.content_view_wrapper);
        assertTrue(wrapper instanceof SlideFrameLayout);
        // Nothing lies behind the first screen, so it cannot be slid away.
        assertFalse(((SlideFrameLayout) wrapper).isSlideable());

        Fragment fragment = new Fragment();
        activity.showFragment(fragment);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.fl_container));
        assertTrue(activity.resumed);
    }
}
