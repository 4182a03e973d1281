/*
 * Integration tests of UpdateHelper's synchronous check against one local BackendServer shared by
 * the class. Each test points the app at a server by driving ServerChooseDialog's custom-address
 * option. It sets BaseConstants.updateVersionCode as the installed version, calls
 * UpdateHelper.init with a callback, then runs checkUpdatesSync. It then idles the main looper so
 * posted work runs before the asserts. The callback counter shows how many times the app was told
 * of an update.
 */
package com.ss.android.caijing.breadfinance.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.BaseConstants;
import com.ss.android.caijing.breadfinance.common.debugmode.ServerChooseDialog;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/** The update check reaches the backend through the server the debug dialog chose; the seed offers version 100 (1.0.0). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateCheckTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and baseUrl() reports the resulting address.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Types the address into the debug server dialog as a user would and applies it. */
    private static void chooseServer(Application app, String address) {
        // The 3 is the same second argument that getServerState is read with in the test below.
        ServerChooseDialog dialog = new ServerChooseDialog(app, 3);
        dialog.show();
        ((RadioButton) dialog.findViewById(R.id.rb_custom)).performClick();
        ((EditText) dialog.findViewById(R.id.et_server_address)).setText(address);
        ((Button) dialog.findViewById(R.id.btn_apply)).performClick();
        // The choice outlives the dialog, as the next assert reads it back through
        // ServerAddressUtil.
        dialog.dismiss();
    }

    @Test
    public void olderAppIsOfferedTheServersVersion() {
        Application app = RuntimeEnvironment.getApplication();
        chooseServer(app, server.baseUrl());
        // After picking the custom address, the state read back for 3 is 2.
        assertEquals(2, ServerAddressUtil.getServerState(app, 3));
        BaseConstants.updateVersionCode = 90;
        AtomicInteger told = new AtomicInteger();
        UpdateHelper.autoCheckEnabled = false;
        UpdateHelper.init(app, told::incrementAndGet);

        assertTrue(UpdateHelper.getInstance().checkUpdatesSync());
        // Runs the tasks posted to the main looper before needUpdate and the callback count are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UpdateHelper.getInstance().needUpdate());
        assertEquals("1.0.0", UpdateHelper.getInstance().getLatestVersion());
        assertFalse(UpdateHelper.getInstance().isForceUpdate());
        // One newer version gives exactly one notification.
        assertEquals(1, told.get());
    }

    @Test
    public void sameOrNewerAppIsNotOffered() {
        Application app = RuntimeEnvironment.getApplication();
        chooseServer(app, server.baseUrl());
        AtomicInteger told = new AtomicInteger();
        UpdateHelper.init(app, told::incrementAndGet);
        // 100 equals the seed's version and 101 exceeds it, and neither is offered.
        for (int current : new int[]{100, 101}) {
            BaseConstants.updateVersionCode = current;
            assertTrue(UpdateHelper.getInstance().checkUpdatesSync());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(UpdateHelper.getInstance().needUpdate());
        }
        // Neither check called the callback.
        assertEquals(0, told.get());
        assertFalse(UpdateHelper.isNewer(0, -1));
    }

    @Test
    public void unreachableServerGivesNoAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing normally listens on loopback port 1, so the connection fails and
        // checkUpdatesSync reports false instead of throwing.
        chooseServer(app, "http://127.0.0.1:1");
        UpdateHelper.init(app, () -> { });
        assertFalse(UpdateHelper.getInstance().checkUpdatesSync());
    }
}
