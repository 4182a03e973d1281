/*
 * Checks that BaseAppActivity restores the key it saves under "abs_Activity_Key" when it is
 * recreated from saved state. It also checks that the activity finishes when the local broadcast
 * com.ss.android.common.app.action.exit_app is sent.
 */
package com.bytedance.article.baseapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseAppActivityTest {
    /**
     * A concrete subclass lets the generic activity be launched; key() reads the current key by
     * running onSaveInstanceState into a fresh bundle.
     */
    public static class Screen extends BaseAppActivity<MvpPresenter> {
        String key() {
            Bundle b = new Bundle();
            onSaveInstanceState(b);
            return b.getString("abs_Activity_Key");
        }
    }

    @Test
    public void keepsItsKeyAcrossRecreationAndFinishesOnTheExitBroadcast() {
        ActivityController<Screen> first = Robolectric.buildActivity(Screen.class).setup();
        String key = first.get().key();
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        // Recreated from the saved bundle, the activity must keep the first key rather than make a
        // new one.
        Screen again = Robolectric.buildActivity(Screen.class).setup(saved).get();
        assertEquals(key, again.key());

        assertFalse(again.isFinishing());
        LocalBroadcastManager.getInstance(again).sendBroadcast(new Intent("com.ss.android.common.app.action.exit_app"));
        // The broadcast is handled on the main looper, so idling it lets the receiver run before
        // isFinishing is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }
}
