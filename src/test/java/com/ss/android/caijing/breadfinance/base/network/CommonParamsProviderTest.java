/*
 * Builds CommonParamsProvider on the Robolectric application and checks the map that a() returns
 * and the device id the provider hands out.
 */
package com.ss.android.caijing.breadfinance.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.ss.android.common.applog.AppLog;
import com.ss.android.deviceregister.oaid.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The params every request and crash report carries. */
@RunWith(RobolectricTestRunner.class)
public class CommonParamsProviderTest {

    @Test
    public void paramsCarryChannelAndBuildAndLeaveOutEmptyValues() {
        Map<String, Object> params = new CommonParamsProvider(RuntimeEnvironment.getApplication()).a();
        assertEquals(g.d(), params.get("channel"));
        assertEquals(g.a(), params.get("release_build"));
        // Common params with no value are left out; the two defaults are put as they are.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (!entry.getKey().equals("channel") && !entry.getKey().equals("release_build")) {
                // String.valueOf lets values that are not strings, such as numbers, be checked by
                // their text.
                assertFalse(entry.getKey(), String.valueOf(entry.getValue()).isEmpty());
            }
        }
    }

    @Test
    public void theDeviceIdComesFromRegistration() {
        Context app = RuntimeEnvironment.getApplication();
        CommonParamsProvider provider = new CommonParamsProvider(app);
        // The listener passed to AppLog.a has an empty g(); the test then reads the device id
        // through AppLog.
        AppLog.a(new AppLog.d() {
            @Override
            public void g() {
            }
        });
        String id = AppLog.getDeviceId();
        assertNotNull(id);
        // The test requires that d() and b() on the provider both give the same id that
        // AppLog.getDeviceId() returns.
        assertEquals(id, provider.d());
        assertEquals(id, provider.b());
    }
}
