/*
 * Checks the version and channel values that BaseApplication and AppUtils expose, and how the
 * application tracks the current activity and ActivityStack as activities are built and destroyed.
 * The @After restores the static state the tests change, because it outlives each test's
 * Application.
 */
package com.ss.android.caijing.breadfinance.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ss.android.caijing.breadfinance.utils.AppUtils;
import com.ss.android.common.app.ApplicationBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the app's base Application keeps: the version shown, the front screen, the screen stack. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @After
    public void forgetTheApp() throws Exception {
        // The first test expects "1.0.7" before changing the field, so that value is put back here
        // for tests that run later.
        BaseConstants.versionName = "1.0.7";
        // Robolectric creates a new Application for each test, so both static instances are nulled
        // through reflection to keep this one from being found later.
        for (Object[] f : new Object[][]{{ApplicationBase.class, "sInstance"}, {BaseApplication.class, "sInstance"}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void versionNameComesFromTheVersionNumber() {
        assertEquals("1.0.7", AppUtils.getVersionName());
        BaseConstants.versionName = "2.1.4";
        // Setting versionName to "2.1.4" must give version number 2104, and getVersionName follows
        // the field.
        assertEquals(2104, BaseApplication.getInst().getVersionNumber());
        assertEquals("2.1.4", AppUtils.getVersionName());
        assertEquals(BaseConstants.sourceChannel, AppUtils.getChannel(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theFrontScreenAndTheScreenStackAreKept() {
        // The cast needs the manifest's application to be a BaseApplication.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isMainProcess());
        Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        ActivityController<SingleFragmentActivity> second = Robolectric.buildActivity(SingleFragmentActivity.class).setup();

        assertSame(second.get(), app.getCurrentActivity());

        Object[] stack = ActivityStack.getActivities();
        // The stack is ordered oldest first, so the activity built last sits at the end.
        assertSame(second.get(), stack[stack.length - 1]);
        second.pause().stop().destroy();
        assertEquals(stack.length - 1, ActivityStack.getActivities().length);
    }
}
