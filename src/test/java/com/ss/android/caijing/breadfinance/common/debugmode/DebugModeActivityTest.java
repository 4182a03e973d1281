/*
 * Opens DebugModeActivity under SDK 35 with every https request rewritten to a BackendServer and a
 * session id stored, then checks its labels and its server dialog. labels() walks the view tree
 * for shown TextViews other than values and the address field, while value() and title() read one
 * row's parts. The second test applies a custom address through the dialog and reads the result
 * back from ServerAddressUtil, AccountManager and the page.
 */
package com.ss.android.caijing.breadfinance.common.debugmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Only the scheme and host at the start of an https URL are replaced; the path stays, and
        // http URLs pass unchanged.
        NetworkParams.setUrlTransformer(url -> url.replaceFirst("^https://[^/]+", server.baseUrl()));
        // This stored session id is what the sid row must later show as "s1".
        PreferenceStore.obtain(app).putString("key_session_id", "s1");
    }

    @After
    public void stop() {
        NetworkParams.setUrlTransformer(null);
        // The transformer is set through a static method, so it is cleared here and no later
        // request is rewritten.
        server.stop();
    }

    private static String value(DebugModeActivity page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.tv_value)).getText().toString();
    }

    /** The labels a user reads under root: every shown text but the rows' values (ids, hosts, addresses). */
    private static List<String> labels(View root) {
        List<String> out = new ArrayList<>();
        // isShown() needs the view and all its ancestors to be visible, so labels inside hidden
        // groups are left out.
        if (root.isShown() && root instanceof TextView && root.getId() != R.id.tv_value && root.getId() != R.id.et_server_address) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(labels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static String title(DebugModeActivity page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.tv_title)).getText().toString();
    }

    /** The page and its server dialog read in Chinese, as the rest of the app: no English label is left. */
    @Test
    public void theDebugPageAndItsServerDialogReadInChinese() {
        DebugModeActivity page = Robolectric.buildActivity(DebugModeActivity.class).setup().get();
        assertEquals("用户名", title(page, R.id.kvv_name));
        assertEquals("安装 ID", title(page, R.id.kvv_iid));
        assertEquals("支付网关地址", title(page, R.id.kvv_host_pay));
        assertEquals("离线网页包", ((TextView) page.findViewById(R.id.switch_offline)).getText().toString());
        assertEquals("埋点验证", ((TextView) page.findViewById(R.id.switch_applog)).getText().toString());
        assertEquals("关闭调试模式", ((TextView) page.findViewById(R.id.btn_close_debug_mode)).getText().toString());
        List<String> labels = labels(page.getWindow().getDecorView());
        // More than 15 labels guards against a walk that finds almost nothing, which would pass
        // the letter check without checking anything.
        assertTrue(labels.toString(), labels.size() > 15);
        for (String label : labels) {
            // "ID" stays as Chinese apps write it
            assertFalse(label, label.replace("ID", "").matches("(?s).*[A-Za-z].*"));
        }

        page.findViewById(R.id.kvv_env_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_custom)).setChecked(true);
        List<String> dialogLabels = labels(dialog.getWindow().getDecorView());
        assertTrue(dialogLabels.toString(), dialogLabels.containsAll(Arrays.asList("线上", "测试", "自定义地址", "应用")));
        // Dialog labels get no "ID" exception.
        for (String label : dialogLabels) {
            assertFalse(label, label.matches("(?s).*[A-Za-z].*"));
        }
    }

    @Test
    public void aCustomServerAddressPointsTheApiAtItAndSignsOut() throws Exception {
        DebugModeActivity page = Robolectric.buildActivity(DebugModeActivity.class).setup().get();
        // Before any change the page shows the stored session, the default API prefix and state 0
        // for type 3.
        assertEquals("s1", value(page, R.id.kvv_sid));
        assertEquals(FinanceApiConstants.API_URL_PREFIX, value(page, R.id.kvv_host));
        assertEquals(0, ServerAddressUtil.getServerState(app, 3));

        page.findViewById(R.id.kvv_env).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_custom)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_server_address)).setText(server.baseUrl());
        dialog.findViewById(R.id.btn_apply).performClick();
        SettingActivityTest.settle();

        // Applying a custom address moves type 3 from state 0 to 2.
        assertEquals(2, ServerAddressUtil.getServerState(app, 3));
        // A trailing slash from resolveBaseUrl is dropped before comparing, so the address matches
        // with or without it.
        assertEquals(server.baseUrl(), ServerAddressUtil.resolveBaseUrl(app, FinanceApiConstants.API_URL_PREFIX).replaceAll("/$", ""));
        assertEquals(ServerAddressUtil.getEnvironmentName(3), value(page, R.id.kvv_env));
        // Switching the server leaves the account signed out.
        assertFalse(AccountManager.from(app).isLoggedIn());
        assertFalse(dialog.isShowing());
        // The other servers keep their own choice.
        assertEquals(0, ServerAddressUtil.getServerState(app, 4));
        assertTrue(page.findViewById(R.id.kvv_env_licai).isShown());
    }
}
