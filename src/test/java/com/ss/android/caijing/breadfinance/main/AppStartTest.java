/*
 * Starts the app the way the launcher does: it resolves the activity for a MAIN/LAUNCHER intent in
 * this package instead of naming a class. It then follows the intent that activity starts into
 * MainActivity. With FinanceScreens' backend running, and stopped in finally even when an
 * assertion fails, it checks the three bottom tabs' titles. It also checks that selecting each tab
 * shows its fragment, that the tab icons come from six different images, and that back leaves only
 * on the second press.
 */
package com.ss.android.caijing.breadfinance.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.ClosesScreens;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.home.fragment.HomeFragment;
import com.ss.android.caijing.breadfinance.profile.fragment.ProfileFragment;
import com.ss.android.caijing.breadfinance.stock.fragment.StockFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

/** The app's start as Android runs it: launcher splash, the main screen's bottom tabs and their pages, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final ClosesScreens screens = new ClosesScreens();

    @Test
    public void splashOpensMainWithTabsAndBackTwiceLeaves() throws Exception {
        BackendServer server = FinanceScreens.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The first resolved activity's class is loaded by name, so the test follows whatever
            // the manifest declares as the entry.
            String name = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
            @SuppressWarnings("unchecked")
            Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), launch).setup().get();
            // Robolectric does not launch the started intent, so the test takes it from the
            // splash's shadow and builds MainActivity from it.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // visible() attaches the activity's window. The following idle runs the fragment work
            // and posts queued during setup.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
            ViewPager pager = main.findViewById(R.id.view_pager);
            // No navigation list in settings here: the defaults.
            String[] titles = {main.getString(R.string.tab_home), main.getString(R.string.tab_stock), main.getString(R.string.tab_profile)};
            Class<?>[] pages = {HomeFragment.class, StockFragment.class, ProfileFragment.class};
            assertEquals(3, tabs.getTabCount());
            // each tab's icon image is its own, in its active and in its inactive look
            Set<String> icons = new HashSet<>();
            // Going from index 2 down to 0, each selection after the first moves the pager to a
            // page it is not on, ending on the first tab.
            for (int i = 2; i >= 0; i--) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                assertEquals(titles[i], ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).getText().toString());
                tab.select();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(i, pager.getCurrentItem());
                Fragment page = ((MainPagerAdapter) pager.getAdapter()).getItem(i);
                assertTrue(pages[i].isInstance(page));
                // Being added, having a view and carrying the user-visible hint together show that
                // the pager shows this fragment.
                assertTrue(page.isAdded() && page.getView() != null && page.getUserVisibleHint());
                // After each selection all three tabs' icons are read, so both the selected and
                // the unselected image of every tab enter the set.
                for (int j = 0; j < 3; j++) {
                    ImageView icon = tabs.getTabAt(j).getCustomView().findViewById(R.id.iv_title);
                    // getCreatedFromResId gives the resource the drawable came from. The Base64 of
                    // that file's bytes is the set key, so two resources with identical pictures
                    // count once.
                    try (InputStream png = main.getResources().openRawResource(shadowOf(icon.getDrawable()).getCreatedFromResId())) {
                        icons.add(Base64.getEncoder().encodeToString(png.readAllBytes()));
                    }
                }
            }
            // The three selections cover every tab in both looks. After selecting tab 2, tabs 0
            // and 1 give their inactive images and tab 2 its active one. Six distinct entries
            // therefore mean no two of the six are the same picture.
            assertEquals(6, icons.size());

            // Ten seconds of looper time pass first, so anything scheduled at start has run before
            // back is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // A single back press only arms the exit; the activity stays open.
            assertFalse(main.isFinishing());
            // The second press comes 1500 ms later and finishes the activity, so 1500 ms falls
            // inside the exit window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(main.isFinishing());
        } finally {
            server.stop();
        }
    }
}
