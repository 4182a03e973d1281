package com.ss.android.caijing.breadfinance.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.common.webview.CommonWebView;
import com.ss.android.caijing.breadfinance.common.webview.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's web screens load the page they are opened with. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theBreadWebViewLoadsItsPageWithTheTitleItsLinkAsks() {
        String url = "https://news.example/fund?title=Funds&hide_bar=0";
        BreadWebViewActivity activity = Robolectric.buildActivity(BreadWebViewActivity.class,
                new Intent(app, BreadWebViewActivity.class).putExtra("url", url)).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("Funds", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // The page's bridge calls reach the app's plugin; answers go back into the page.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "bytedance://setNavBarTitle?params=" + Uri.encode("{\"title\":\"Fund A\"}")));
        assertEquals("Fund A", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        client.shouldOverrideUrlLoading(web, "bytedance://is_login?callback_id=4");
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"__callback_id\":\"4\"") && answer.contains("\"code\":0"));
    }

    @Test
    public void theCommonWebViewLoadsItsPage() {
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent(app, CommonWebViewActivity.class).putExtra("url", "https://help.example/faq")).setup().get();
        CommonWebView web = activity.findViewById(R.id.common_webview);
        assertEquals("https://help.example/faq", shadowOf(web.getWebView()).getLastLoadedUrl());
    }
}
