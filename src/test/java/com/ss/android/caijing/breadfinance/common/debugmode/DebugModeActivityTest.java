package com.ss.android.caijing.breadfinance.common.debugmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.network.FinanceApiConstants;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.profile.SettingActivityTest;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Debug mode: the session and hosts it shows, and the server choice that sends the app to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DebugModeActivityTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        NetworkParams.setUrlTransformer(url -> url.replaceFirst("^https://[^/]+", server.baseUrl()));
        PreferenceStore.obtain(app).putString("key_session_id", "s1");
    }

    @After
    public void stop() {
        NetworkParams.setUrlTransformer(null);
        server.stop();
    }

    private static String value(DebugModeActivity page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void aCustomServerAddressPointsTheApiAtItAndSignsOut() throws Exception {
        DebugModeActivity page = Robolectric.buildActivity(DebugModeActivity.class).setup().get();
        assertEquals("s1", value(page, R.id.kvv_sid));
        assertEquals(FinanceApiConstants.API_URL_PREFIX, value(page, R.id.kvv_host));
        assertEquals(0, ServerAddressUtil.getServerState(app, 3));

        page.findViewById(R.id.kvv_env).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_custom)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_server_address)).setText(server.baseUrl());
        dialog.findViewById(R.id.btn_apply).performClick();
        SettingActivityTest.settle();

        assertEquals(2, ServerAddressUtil.getServerState(app, 3));
        assertEquals(server.baseUrl(), ServerAddressUtil.resolveBaseUrl(app, FinanceApiConstants.API_URL_PREFIX).replaceAll("/$", ""));
        assertEquals(ServerAddressUtil.getEnvironmentName(3), value(page, R.id.kvv_env));
        assertFalse(AccountManager.from(app).isLoggedIn());
        assertFalse(dialog.isShowing());
        // The other servers keep their own choice.
        assertEquals(0, ServerAddressUtil.getServerState(app, 4));
        assertTrue(page.findViewById(R.id.kvv_env_licai).isShown());
    }
}
