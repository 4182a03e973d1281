package com.ss.android.caijing.breadfinance.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.util.RequestUtils;
import com.bdcaijing.tfccsdk.Tfcc;
import com.google.gson.JsonObject;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.asset.MyAssetActivity;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** What the finance screens' tests share: the backend stand-in as every server the screens call, waiting, and what a screen shows. */
public final class FinanceScreens {
    private FinanceScreens() {
    }

    /** Main API, wealth API and pay gateway (its HTTPS address, as the pay SDKs reach it) all at a fresh stand-in. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        for (int type : new int[]{3, 4, 5}) {
            ServerAddressUtil.switchServerAddress(context, 2, type == 5 ? server.gatewayUrl() : server.baseUrl(), type);
        }
        return server;
    }

    /** The stand-in gateway's response to method with the business content biz. */
    public static JsonObject gateway(BackendServer server, String method, String biz) {
        Map<String, String> p = new HashMap<>();
        p.put("method", method);
        p.put("biz_content", biz);
        return server.backend().answer("POST", "/gateway-u", p).getAsJsonObject().getAsJsonObject("response");
    }

    /** Sets the pay user's password at the stand-in, encrypted as the password component sends it. */
    public static void setPayPassword(BackendServer server, String password) throws Exception {
        gateway(server, "tp.cashdesk.set_pwd", "{\"pwd\":\"" + encrypted(password) + "\"}");
    }

    /** The token the stand-in's password check gives for password, asked as the password component asks it. */
    public static String passwordToken(BackendServer server, String password) throws Exception {
        return gateway(server, "tp.customer.validate_password", "{\"password\":\"" + encrypted(password) + "\"}").get("token").getAsString();
    }

    private static String encrypted(String password) throws Exception {
        String hash = Base64.encodeToString(md5(md5(password)).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        return new Tfcc().a(new String(RequestUtils.ENCRYPT_KEY), hash, null).replace('+', '-').replace('/', '_').replace("=", "");
    }

    private static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
    }

    /** Runs the main looper (answers arrive there) until done holds, for ten seconds of its time at most (a short sleep a turn lets the network's threads answer). */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int waited = 0; !done.call() && waited < 10000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /** Types digits on a pay keyboard (the cashier's or the password component's) by tapping the key that shows each. */
    public static void type(View keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            tap(keyboard, String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static boolean tap(View view, String key) {
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), key)) return true;
        }
        return false;
    }

    /** An input row's clear button: not on the empty field, shown once the focused field has text, and a tap empties the field. */
    public static void clearButtonClears(View row) {
        EditText input = row.findViewById(R.id.et_input);
        View clear = row.findViewById(R.id.iv_delete);
        assertFalse(clear.isShown());
        input.requestFocus();
        input.setText("12");
        assertTrue(clear.isShown());
        clear.performClick();
        assertEquals("", input.getText().toString());
        assertFalse(clear.isShown());
    }

    /** The page the web view under view loaded, read from its address (a web view under Robolectric fetches nothing), or null without one. */
    public static String loadedPage(View view) throws IOException {
        if (view instanceof WebView) {
            try (Scanner page = new Scanner(new URL(shadowOf((WebView) view).getLastLoadedUrl()).openStream(), "UTF-8")) {
                return page.useDelimiter("\\A").next();
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String page = loadedPage(((ViewGroup) view).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }

    /** A result page's shown layout: the order's steps from firstStep on its day, and its button, which opens my assets. */
    public static void stepsAndMyAssets(Activity result, View layout, String firstStep) {
        String shown = texts(layout);
        assertTrue(shown, shown.contains(firstStep + "\n" + java.time.LocalDate.now()));
        TextView button = layout.findViewById(R.id.btn_next_page);
        assertEquals("查看资产", button.getText().toString());
        button.performClick();
        assertEquals(MyAssetActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** The texts of the shown TextViews under view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
