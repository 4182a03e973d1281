package com.ss.android.caijing.breadfinance.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;
import com.android.ttcjpaysdk.ttcjpayapi.b_2;
import com.ss.android.caijing.breadapi.network.FinanceApiConstants;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity;
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher;
import com.ss.android.caijing.breadfinance.common.webview.CommonWebView;
import com.ss.android.caijing.breadfinance.common.webview.CommonWebViewActivity;
import com.ss.android.caijing.breadfinance.newsdetail.activity.PDFViewerActivity;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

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
        // the page reads the package's version, the app's own
        client.shouldOverrideUrlLoading(web, "bytedance://apiParam?callback_id=5");
        answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"version_code\":\"1070\"") && answer.contains("\"version_name\":\"1.0.7\""));
    }

    /** Opens link as the app does (RouteLauncher, through the router) and shows the page it opens. */
    private static BreadWebViewActivity openLink(String link) {
        Activity from = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        RouteLauncher.openUrl(from, link);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(BreadWebViewActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(BreadWebViewActivity.class, opened).setup().get();
    }

    /** The page goes on to url, as a tap on one of its links does: its history then holds where it was and url. */
    private static void goOn(WebView web, String url) {
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        web.loadUrl(url);
        shadowOf(web).pushEntryToHistory(url);
    }

    /** Whether the page keeps the status bar: else it is laid out under it (hide_status_bar, style_canvas). */
    private static boolean keepsTheStatusBar(Activity page) {
        return (page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0;
    }

    /**
     * The web link's own parameters, not its page's address, set the page up: a title bar (hide_bar=0) with the
     * link's title and a divider, no back button, and with disableHistory back closes the page though it has gone on.
     */
    @Test
    public void aWebLinksOwnParametersSetUpItsPage() {
        BreadWebViewActivity page = openLink("snssdk1913://webview?url=" + Uri.encode("https://news.example/fund")
                + "&hide_bar=0&title=" + Uri.encode("基金") + "&has_divider=1&hide_back_btn=1&disableHistory=1");
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://news.example/fund", shadowOf(web).getLastLoadedUrl());
        TextView title = page.findViewById(R.id.title);
        assertTrue(title.isShown());
        assertEquals("基金", title.getText().toString());
        assertTrue(page.findViewById(R.id.divider).isShown());
        assertFalse(page.findViewById(R.id.back_btn).isShown());
        assertTrue(keepsTheStatusBar(page));

        goOn(web, "https://news.example/fund/2");
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(0, shadowOf(web).getGoBackInvocations());
    }

    /** The app's own asset link (hide_bar=1, hide_status_bar=1) shows the page under neither bar; back goes back in it first. */
    @Test
    public void theAssetLinkHidesBothBars() {
        BreadWebViewActivity page = openLink(FinanceApiConstants.MY_PROPERTY_URL);
        assertEquals(FinanceApiConstants.API_URL_H5_LICAI_ONLINE + "/page/home/asset", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertFalse(page.findViewById(R.id.title).isShown());
        assertFalse(keepsTheStatusBar(page));

        WebView web = page.findViewById(R.id.webview);
        goOn(web, FinanceApiConstants.API_URL_H5_LICAI_ONLINE + "/page/home/fund");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    /** style_canvas=1 lays the page over the whole screen. */
    @Test
    public void aCanvasLinkFillsTheScreen() {
        BreadWebViewActivity page = openLink("snssdk1913://webview?url=" + Uri.encode("https://news.example/poster") + "&style_canvas=1");
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(keepsTheStatusBar(page));
        BreadWebViewActivity plain = openLink("snssdk1913://webview?url=" + Uri.encode("https://news.example/poster") + "&style_canvas=0");
        assertEquals(0, plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The page's encrypt call without its token is answered (code 0), so the page does not wait for ever. */
    @Test
    public void anEncryptCallWithoutItsTokenIsAnswered() {
        BreadWebViewActivity activity = Robolectric.buildActivity(BreadWebViewActivity.class,
                new Intent(app, BreadWebViewActivity.class).putExtra("url", "https://news.example/fund")).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bytedance://encrypt?callback_id=6&params=" + Uri.encode("{\"data\":{\"card_no\":\"6222020000000000\"}}"));
        String answer = String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(answer, answer.contains("\"__callback_id\":\"6\"") && answer.contains("\"code\":0"));
    }

    /** The page's order is answered when its checkout ends, with how it ended: its pay server unreached, cancelled. */
    @Test
    public void anOrderIsAnsweredWhenItsCheckoutEnds() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ServerAddressUtil.switchServerAddress(app, 2, "http://127.0.0.1:" + closedPort, 5);
        BreadWebViewActivity activity = Robolectric.buildActivity(BreadWebViewActivity.class,
                new Intent(app, BreadWebViewActivity.class).putExtra("url", "https://news.example/fund")).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bytedance://createOrder?callback_id=7&params="
                + Uri.encode("{\"cashdesk_sdk_params\":\"{\\\"merchant_id\\\":\\\"m1\\\"}\"}"));
        String answer = String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
        for (int i = 0; i < 50 && !answer.contains("\"__callback_id\":\"7\""); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            answer = String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
        }
        b_2.w().C();
        assertTrue(answer, answer.contains("\"__callback_id\":\"7\"")
                && answer.contains("\"code\":" + TTCJPayResult.TT_CJ_PAY_RESULT_CANCEL));
    }

    /** A link on the page to a PDF with parameters after its file name opens in the PDF page, not in the web page. */
    @Test
    public void aPdfLinkWithParametersOpensThePdfPage() {
        BreadWebViewActivity activity = Robolectric.buildActivity(BreadWebViewActivity.class,
                new Intent(app, BreadWebViewActivity.class).putExtra("url", "https://news.example/notice")).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/files/report.pdf?v=2"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/files/report.pdf?v=2", opened.getStringExtra("param_pdf_url"));
    }

    /** The common web page loads its page and gives its bridge to that page's host, not to another site it goes on to. */
    @Test
    public void theCommonWebViewLoadsItsPage() {
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent(app, CommonWebViewActivity.class).putExtra("url", "https://help.example/faq")).setup().get();
        CommonWebView web = activity.findViewById(R.id.common_webview);
        assertEquals("https://help.example/faq", shadowOf(web.getWebView()).getLastLoadedUrl());

        WebViewClient client = shadowOf(web.getWebView()).getWebViewClient();
        client.onPageFinished(web.getWebView(), "https://help.example/faq");
        assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().startsWith("javascript:"));
        web.getWebView().loadUrl("https://other.example/page");
        client.onPageFinished(web.getWebView(), "https://other.example/page");
        assertEquals("https://other.example/page", shadowOf(web.getWebView()).getLastLoadedUrl());
    }
}
