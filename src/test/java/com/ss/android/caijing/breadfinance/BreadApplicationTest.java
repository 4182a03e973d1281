package com.ss.android.caijing.breadfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.ss.android.caijing.breadfinance.update.UpdateHelper;
import com.ss.android.common.applog.AppLog;
import com.ss.android.image.FrescoUtils;
import com.ss.android.pushmanager.client.MessageAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application starts as Android starts it, as the main process. */
@RunWith(RobolectricTestRunner.class)
public class BreadApplicationTest {

    @Test
    public void startsWholeAsTheMainProcess() throws Exception {
        BreadApplication app = (BreadApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isMainProcess());
        assertTrue(FrescoUtils.initialized);
        // The device registers once the AppLog callback is set; the push SDK is then handed AppLog's parameters.
        assertFalse(TextUtils.isEmpty(AppLog.getDeviceId()));
        for (int i = 0; i < 200 && MessageAppManager.inst().getAppLogParams().get("device_id") == null; i++) {
            Thread.sleep(10);
        }
        assertEquals(AppLog.getDeviceId(), MessageAppManager.inst().getAppLogParams().get("device_id"));
        // The update check waits for the main screen to ask.
        assertFalse(UpdateHelper.getInstance().isCheckEnabled());
    }
}
