/*
 * Robolectric tests of BrowserActivity driven by the url, title, back_button_position and
 * key_hide_bar intent extras. An https url goes to a WebBrowserFragment tagged
 * browser_fragment_tag, whose WebView loads it, and a javascript: url or no url finishes the
 * activity during setup. With no WebView history, back closes the page. With history, back steps
 * back and then shows a close-all button that finishes the page.
 */
package com.ss.android.newmedia.activity.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.components.webview.R;
import com.ss.android.common.app.ApplicationBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

// The SDK application gives the page its browser fragment.
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationBase.class)
public class BrowserActivityTest {
    private BrowserActivity open(Intent intent) {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent);
        // setup() runs create, start, postCreate, resume and visible, so views, the fragment and
        // isFinishing can be read straight away.
        return controller.setup().get();
    }

    private static Intent page(String url) {
        // Addressed to BrowserActivity from the application context with only the url extra; the
        // tests chain further extras onto it.
        return new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", url);
    }

    @Test
    public void opensTheUrlInTheBrowserFragmentUnderItsTitle() {
        BrowserActivity activity = open(page("https://help.example/faq").putExtra("title", "Help"));

        assertFalse(activity.isFinishing());
        assertEquals("Help", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebBrowserFragment fragment = (WebBrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("browser_fragment_tag");
        assertNotNull(fragment);
        // The url must reach the fragment twice: as its bundle_url argument and as what the shadow
        // WebView recorded as loaded.
        assertEquals("https://help.example/faq", fragment.getArguments().getString("bundle_url"));
        assertEquals("https://help.example/faq", fragment.getWebView().getUrl());
    }

    @Test
    public void aUrlThatIsNotHttpClosesThePage() {
        // Two ways to fail: a javascript: scheme, and an intent with no url extra at all.
        assertTrue(open(page("javascript:alert(1)")).isFinishing());
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)).isFinishing());
    }

    @Test
    public void backButtonAtTheBottomRightHidesCloseAllAndBackWithNoHistoryCloses() {
        BrowserActivity activity = open(page("https://help.example/").putExtra("back_button_position", "bottom_right"));
        View back = activity.findViewById(R.id.browser_back_btn);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
        // bottom_right pins the back button to the parent's right edge through a RelativeLayout
        // rule, and close-all stays GONE in this mode.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(View.GONE, activity.findViewById(R.id.close_all_webpage).getVisibility());

        // The WebView has no history here, so back has nothing to step to and closes the page.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackButtonStepsBackAndCloseAllThenClosesThePage() {
        BrowserActivity activity = open(page("https://help.example/"));
        WebBrowserFragment fragment = (WebBrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("browser_fragment_tag");
        // the user follows a link on the page
        ShadowWebView shown = Shadows.shadowOf(fragment.getWebView());
        // Two history entries let the WebView go back, so the first click steps back instead of
        // finishing.
        shown.pushEntryToHistory("https://help.example/");
        shown.pushEntryToHistory("https://help.example/faq");

        activity.findViewById(R.id.browser_back_btn).performClick();
        assertFalse(activity.isFinishing());
        // Close-all is checked only after the main looper has advanced 300 ms, so any delayed step
        // after the back click has run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View closeAll = activity.findViewById(R.id.close_all_webpage);
        assertEquals(View.VISIBLE, closeAll.getVisibility());
        // Close-all finishes the page even though history entries remain.
        closeAll.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hideBarHidesTheTitleAndMoreButton() {
        BrowserActivity activity = open(page("https://help.example/").putExtra("key_hide_bar", true));
        assertEquals(View.GONE, activity.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.right_text).getVisibility());
    }
}
