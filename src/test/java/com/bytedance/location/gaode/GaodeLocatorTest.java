/*
 * Puts a fixed network fix at 39.9, 116.4 into the shadow LocationManager and runs GaodeLocator
 * through tryLocate, idling the main looper so posted results reach the callbacks. The tests check
 * five things: a fix is kept and read back by a new instance, a denied permission reports an error
 * code and keeps nothing, a second unforced try right away is skipped, and forced tries always
 * run. A stored fix six days old gives no address. Kept fixes live in the "ss_location" shared
 * preferences, so later instances built on the same app can see them.
 */
package com.bytedance.location.gaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bytedance.location.common.Address2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The AMap client stand-in answers from the device's last known location. */
@RunWith(RobolectricTestRunner.class)
public class GaodeLocatorTest {
    private Application app;
    /**
     * Each location callback adds its code here, so the size counts how many tries ended in a
     * callback.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    private GaodeLocator locator() {
        GaodeLocator locator = new GaodeLocator(app);
        locator.setLocationCallback((code, location) -> codes.add(code));
        return locator;
    }

    @Test
    public void fixIsKeptAndReadBackAsAddress() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final double[] told = new double[2];
        GaodeLocator locator = locator();
        locator.addListener((type, lat, lng) -> { told[0] = lat; told[1] = lng; });
        locator.tryLocate(false, false);
        // Without this idle the listener and the kept fix would not be set yet.
        shadowOf(Looper.getMainLooper()).idle();

        // A new instance reads the fix back, so the fix outlives the locator that made it.
        Address2 address = new GaodeLocator(app).getAddress();
        assertEquals(39.9, address.getLatitude(), 1e-9);
        assertEquals(116.4, address.getLongitude(), 1e-9);
        // The listener got the same coordinates as the kept address.
        assertEquals(39.9, told[0], 1e-9);
        assertEquals(116.4, told[1], 1e-9);
    }

    @Test
    public void withoutPermissionTheErrorIsReportedAndNothingIsKept() {
        // No permission is granted in this test, unlike the others.
        GaodeLocator locator = locator();
        locator.tryLocate(false, false);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback arrives, and nothing is kept, so getAddress stays null.
        assertEquals(1, codes.size());
        assertEquals(12, (int) codes.get(0));
        assertNull(locator.getAddress());
    }

    @Test
    public void aSecondTryWithinTwoMinutesIsSkipped() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The gate supplier always answers false, and the third argument is null.
        GaodeLocator locator = new GaodeLocator(app, () -> false, null);
        locator.setLocationCallback((code, location) -> codes.add(code));
        locator.tryLocate(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        // This unforced try comes straight after the first, well inside the two-minute window the
        // test name gives, so no second callback arrives.
        locator.tryLocate(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, codes.size());
    }

    @Test
    public void eachForcedTryAfterAFixLocatesAgainWhetherTheGateIsClosedOrOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final boolean[] open = new boolean[1];
        GaodeLocator locator = new GaodeLocator(app, () -> open[0], null);
        locator.setLocationCallback((code, location) -> codes.add(code));
        // The second argument true forces the try. The first two run with the gate closed and the
        // third with it open, and each adds a code.
        locator.tryLocate(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        locator.tryLocate(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        open[0] = true;
        locator.tryLocate(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, codes.size());
    }

    @Test
    public void aFixOlderThanFiveDaysIsNoAddress() {
        // commit writes synchronously, so the new locator reads the six-day-old fix time and the
        // location JSON. Being older than five days, the fix gives a null address.
        app.getSharedPreferences("ss_location", Context.MODE_PRIVATE).edit()
                .putLong("gd_fix_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6))
                .putString("gd_loc_json", "{\"latitude\":1,\"longitude\":2}").commit();
        assertNull(new GaodeLocator(app).getAddress());
    }
}
