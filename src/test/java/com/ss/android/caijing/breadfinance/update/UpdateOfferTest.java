/*
 * Tests of the whole update offer. Each check writes a copy of the backend seed with the wanted
 * app_update fields and serves it from a fresh BackendServer. It points the app at that server,
 * reports a connected Wi-Fi network, opens a SingleFragmentActivity and runs checkUpdatesSync. It
 * then returns the UpdateDialog that appeared, if any. Further tests press the update button to
 * download a package from a second server and follow the installer intent. Others cover the
 * downloaded hint for forced updates and a download overtaken by a newer offer.
 */
package com.ss.android.caijing.breadfinance.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.BaseConstants;
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity;
import com.ss.android.caijing.breadfinance.utils.FileUtils;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

/** The application's update check (set up by BreadApplication.onCreate) against the backend, on a screen in front. */
@RunWith(RobolectricTestRunner.class)
public class UpdateOfferTest {
    /** The hint state and the file provider's roots (this test's directories) live as long as the process; each test starts a new one. */
    @Before
    public void newProcess() throws Exception {
        // Nulling the private static field drops the singleton, so the next access builds a new
        // one for this test.
        java.lang.reflect.Field instance = UpdateHelper2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Emptying FileProvider's static root cache forces roots to be resolved again for this
        // test's directories.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The preference store outlives the test's application here; the skipped version is forgotten again. */
    @After
    public void forgetTheSkippedVersion() {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).setSkipVersion("");
    }

    /** Runs the check against a backend offering the given version; returns the dialog shown, or null. */
    private static Dialog check(int versionCode, String versionName, int force) throws Exception {
        return check(versionCode, versionName, force, "");
    }

    private static Dialog check(int versionCode, String versionName, int force, String downloadUrl) throws Exception {
        // Starting from the bundled seed.json keeps every other field as the backend ships it, and
        // only app_update is overwritten.
        JsonObject seed = new JsonParser().parse(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), "UTF-8")).getAsJsonObject();
        JsonObject update = seed.getAsJsonObject("app_update");
        update.addProperty("version_code", versionCode);
        update.addProperty("version_name", versionName);
        update.addProperty("force_update", force);
        update.addProperty("download_url", downloadUrl);
        // Each call gets its own temporary seed file, so its server serves only that offer.
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toString().getBytes("UTF-8"));
        // A new server on a free port for each check, stopped in finally once the dialog is taken.
        // Downloads use other URLs, so stopping it leaves them untouched.
        BackendServer server = BackendServer.start(0, file);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Uses the same 2 and 3 that UpdateCheckTest reads back after choosing a custom
            // address.
            ServerAddressUtil.switchServerAddress(app, 2, server.baseUrl(), 3);
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            // An installed version of 90 is below every code offered here (100 to 107), so each
            // offer is newer.
            BaseConstants.updateVersionCode = 90;
            // setup() creates, starts and resumes the activity, so the dialog has a screen to show
            // over.
            Robolectric.buildActivity(SingleFragmentActivity.class).setup();
            // Remembered so that a dialog left from an earlier call is not mistaken for this
            // check's.
            Dialog before = ShadowDialog.getLatestDialog();
            assertTrue(UpdateHelper.getInstance().checkUpdatesSync());
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // Null when no new dialog appeared, when it is not an UpdateDialog, or when it is not
            // showing. For example, a skipped version gives null.
            return latest != before && latest instanceof UpdateDialog && latest.isShowing() ? latest : null;
        } finally {
            server.stop();
        }
    }

    /** Offers the version with files' package to download and takes it, as the user does; returns the dialog. */
    private static Dialog take(int versionCode, String versionName, int force, BackendServer files) throws Exception {
        // The package URL points at the files server's /files/report.pdf, so the bytes of that
        // file become the downloaded package.
        Dialog dialog = check(versionCode, versionName, force, files.baseUrl() + "/files/report.pdf");
        // Granted before the tap that starts the download and later opens the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.update_btn).performClick();
        return dialog;
    }

    @Test
    public void aNewerVersionIsOfferedAndClosingItSkipsThatVersion() throws Exception {
        Dialog dialog = check(100, "1.0.0", 0);
        // Not forced: exit_app stays hidden and the close button is the way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.exit_app).getVisibility());
        dialog.findViewById(R.id.close_btn).performClick();
        assertTrue(!dialog.isShowing());
        // Closing records the offered version name, 1.0.0, which getCancelVersionCode then
        // returns.
        assertEquals("1.0.0", PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getCancelVersionCode());
    }

    @Test
    public void aForcedVersionCanOnlyBeTakenOrTheAppLeft() throws Exception {
        // With force set to 1, the close button is hidden and exit is shown, so the user can only
        // update or leave.
        Dialog dialog = check(101, "1.0.1", 1);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.exit_app).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.close_btn).getVisibility());
    }

    @Test
    public void aVersionTheUserCancelledIsNotOfferedAgain() throws Exception {
        // With 1.0.2 skipped, its offer shows no dialog, while 1.0.3, a different version, is
        // offered again.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).setSkipVersion("1.0.2");
        assertEquals(null, check(102, "1.0.2", 0));
        assertNotSame(null, check(103, "1.0.3", 0));
    }

    @Test
    public void takingTheUpdateDownloadsItsPackageAndOpensTheInstaller() throws Exception {
        BackendServer files = BackendServer.start(0);
        try {
            take(104, "1.0.4", 0, files);
            Intent installer = null;
            // Polls up to 300 times at 10 ms, about 3 s, running main-looper tasks each round
            // until an activity has been started.
            for (int i = 0; i < 300 && installer == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            File apk = UpdateHelper.getInstance().getDownloadedFile();
            // The file holds the bytes served, so it must exist and be non-empty.
            assertTrue(apk != null && apk.length() > 0);
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // the installer reads the package through the app's file provider (a device refuses a file:// one), and the
            // app asks for the right to install, without which canRequestPackageInstalls stays false on a device
            Application app = RuntimeEnvironment.getApplication();
            assertEquals(FileUtils.getUriForFile(app, apk), installer.getData());
            assertEquals("content", installer.getData().getScheme());
            assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // requestedPermissions lists the permissions declared in the manifest that Robolectric
            // loads.
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            assertTrue(Arrays.asList(asked).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
        } finally {
            files.stop();
        }
    }

    @Test
    public void aForcedUpdateOnceDownloadedShowsTheAnswersDownloadedHint() throws Exception {
        BackendServer files = BackendServer.start(0);
        try {
            Dialog dialog = take(105, "1.0.5", 1, files);
            // the dialog stays and refreshes itself once the download has ended
            for (int i = 0; i < 1000 && dialog.findViewById(R.id.downloaded_hint).getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The description is replaced with the downloaded message once the package is on disk.
            assertEquals("新版本已在 Wi-Fi 下载好，无需流量即可安装", ((TextView) dialog.findViewById(R.id.description)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.downloaded_hint).getVisibility());
        } finally {
            files.stop();
        }
    }

    @Test
    public void aPackageStillOnItsWayWhenANewerVersionIsOfferedIsNotKeptForTheNewerOne() throws Exception {
        // A bare socket accepts the download request but answers only when the test chooses,
        // keeping the 1.0.6 package in flight. The 10 s accept timeout makes a download that never
        // connects fail the test instead of hanging it.
        try (ServerSocket slow = new ServerSocket(0)) {
            slow.setSoTimeout(10000);
            check(106, "1.0.6", 0, "http://127.0.0.1:" + slow.getLocalPort() + "/update.apk");
            // Starts fetching 1.0.6's package from the slow socket.
            UpdateHelper.getInstance().startPreDownload();
            try (Socket request = slow.accept()) {
                BufferedReader headers = new BufferedReader(new InputStreamReader(request.getInputStream(), "UTF-8"));
                // Reads the request headers up to the blank line, so the reply is written only
                // after the whole request has arrived.
                while (!headers.readLine().isEmpty()) {
                }
                // the next check offers 1.0.7 while the package of 1.0.6 is still on its way
                check(107, "1.0.7", 0);
                // Answers with a three-byte body and closes, which ends the 1.0.6 download after
                // 1.0.7 has been offered.
                request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 3\r\nConnection: close\r\n\r\napk".getBytes("UTF-8"));
            }
            // Waits up to about 3 s for the download to end.
            for (int i = 0; i < 300 && UpdateHelper.getInstance().isDownloading(); i++) {
                Thread.sleep(10);
            }
            assertTrue(!UpdateHelper.getInstance().isDownloading());
            // The finished package belonged to 1.0.6, so no file is kept for the current offer of
            // 1.0.7.
            assertEquals(null, UpdateHelper.getInstance().getDownloadedFile());
        }
    }
}
