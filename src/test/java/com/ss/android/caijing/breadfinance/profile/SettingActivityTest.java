/*
 * Opens the settings activity under Robolectric against a local BackendServer. Setup points the
 * app's server addresses and the host of every https request at that server, and stores a session
 * id. One test toggles push and reads the saved status from the server's settings snapshot, then
 * logs out through the confirm dialog. The other test starts a second server whose seed offers
 * version 1.0.8 and checks the update dialog and the new-version dot. Between steps, settle pumps
 * the main looper and sleeps in real time, so requests that finish off the main thread can post
 * their results.
 */
package com.ss.android.caijing.breadfinance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.profile.setting.SettingActivity;
import com.ss.android.caijing.breadfinance.update.UpdateDialog;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

/** The settings page as a signed-in user opens it from the profile menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingActivityTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        // Started with 0 as its port; every address below comes from baseUrl, never from a fixed
        // port.
        server = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Switches the addresses for types 3, 4 and 5 to this server, so whichever of them the
        // page uses is answered locally.
        for (int type = 3; type <= 5; type++) ServerAddressUtil.switchServerAddress(app, 2, server.baseUrl(), type);
        NetworkParams.setUrlTransformer(url -> url.replaceFirst("^https://[^/]+", server.baseUrl()));
        // Stores a session, so the page opens for a signed-in user and the later isLoggedIn check
        // has something to clear.
        PreferenceStore.obtain(app).putString("key_session_id", "s1");
    }

    @After
    public void stop() {
        // The transformer is static state in NetworkParams, so it is reset here to keep it from
        // reaching other tests.
        NetworkParams.setUrlTransformer(null);
        server.stop();
    }

    /**
     * Runs 30 rounds of advancing the main looper by 50 ms and sleeping 30 ms, about 1.5 s of
     * looper time and 0.9 s of real waiting.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    private String pushNotify() {
        // Finds the push_notify entry in the server's settings snapshot and returns its status as
        // a string, or null when there is none.
        for (JsonElement e : server.backend().snapshot("settings").getAsJsonArray()) {
            if (e.getAsJsonObject().get("name").getAsString().equals("push_notify")) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void thePushSwitchIsSavedOnTheServerAndLogoutEndsTheSession() throws Exception {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        assertEquals("1", pushNotify());
        // The tap reaches the server only after settle gives the request time to run and post
        // back.
        page.findViewById(R.id.iv_switch_push).performClick();
        settle();
        // Switching on stores 0 on the server, as the page's setting name says.
        assertEquals("0", pushNotify());

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_logout).getVisibility());
        page.findViewById(R.id.tv_logout).performClick();
        // Logout goes ahead only after the confirm button in the most recently shown dialog is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        assertFalse(AccountManager.from(app).isLoggedIn());
        assertTrue(page.isFinishing());
    }

    /** A stand-in whose app update is 1.0.8, newer than the app. */
    public static BackendServer newerVersionServer() throws Exception {
        // Copies the seed.json resource that sits beside BackendServer, raises its app_update to
        // code 1080 and name 1.0.8, and writes it to a temp file for a second server.
        JsonObject seed = new JsonParser().parse(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), "UTF-8")).getAsJsonObject();
        seed.getAsJsonObject("app_update").addProperty("version_code", 1080);
        seed.getAsJsonObject("app_update").addProperty("version_name", "1.0.8");
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toString().getBytes("UTF-8"));
        return BackendServer.start(0, file);
    }

    @Test
    public void checkingForUpdatesOffersTheServersNewerVersionAndShowsItsDot() throws Exception {
        BackendServer newer = newerVersionServer();
        try {
            // Only address type 3 is moved to the newer server; types 4 and 5 stay on the one from
            // start.
            ServerAddressUtil.switchServerAddress(app, 2, newer.baseUrl(), 3);
            // Reports a connected Wi-Fi network, so the page sees a connection when it checks for
            // updates.
            shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settle();
            // The dot stays hidden until the click fetches 1.0.8; it shows only after the check.
            assertEquals(View.GONE, page.findViewById(R.id.new_version_dot).getVisibility());
            page.findViewById(R.id.layout_check_update).performClick();
            settle();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer instanceof UpdateDialog && offer.isShowing());
            assertTrue(((TextView) offer.findViewById(R.id.current_version)).getText().toString().contains("1.0.8"));
            assertEquals(View.VISIBLE, page.findViewById(R.id.new_version_dot).getVisibility());
        } finally {
            newer.stop();
        }
    }
}
