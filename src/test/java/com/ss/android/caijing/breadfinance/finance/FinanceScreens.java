package com.ss.android.caijing.breadfinance.finance;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/** What the finance screens' tests share: the backend stand-in as every server the screens call, waiting, and what a screen shows. */
public final class FinanceScreens {
    private FinanceScreens() {
    }

    /** Main API, wealth API and pay gateway all at a fresh stand-in. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        for (int type : new int[]{3, 4, 5}) {
            ServerAddressUtil.switchServerAddress(context, 2, server.baseUrl(), type);
        }
        return server;
    }

    /** Runs the main looper (answers arrive there) until done holds, for ten seconds at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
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
