package com.ss.android.caijing.breadfinance.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.react.ReactNativeSdk;
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links in the app's scheme open the page they name. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Intent open(Activity from, String url) {
        RouteLauncher.openUrl(from, url);
        Intent opened = shadowOf(from).getNextStartedActivity();
        return opened != null ? opened : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aRoutedPageOrAReactPagesWebFallbackOpens() throws Exception {
        Activity from = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        Intent web = open(from, "snssdk1913://webview?url=https%3A%2F%2Fnews.example%2Fa");
        assertEquals(BreadWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/a", web.getStringExtra("url"));

        // The application starts the React container once the device is registered; no bundle is installed here.
        for (int i = 0; i < 200 && !ReactNativeSdk.isInited(); i++) {
            Thread.sleep(10);
        }
        assertTrue(ReactNativeSdk.isInited());
        Intent fallback = open(from, "snssdk1913://react?module_name=fund&fallback_url=https%3A%2F%2Ffund.example%2Fhome");
        assertEquals(BreadWebViewActivity.class.getName(), fallback.getComponent().getClassName());
        assertEquals("https://fund.example/home", fallback.getStringExtra("url"));
    }
}
