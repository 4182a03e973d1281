/*
 * Runs the app end to end in Robolectric against a BackendServer and prints the screen it settles
 * on. start() first rewrites the server addresses for types 3 to 5, then launch() follows the
 * chain of started activities, and visibleTexts() reads the final window depth-first. The server
 * is stopped in the finally block, so a launch that throws still stops it.
 */
package com.ss.android.caijing.breadfinance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (`mvn -q -B test -Dtest=StartApp`, not a test): starts the backend stand-in,
 * points the app's servers at it, starts the launcher activity the manifest names as Android would, follows
 * the activities it starts and prints the visible texts of the screen it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            for (int type = 3; type <= 5; type++) {
                ServerAddressUtil.switchServerAddress(app, 2, type == 5 ? server.gatewayUrl() : server.baseUrl(), type);
            }
            Activity screen = launch(app);
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : visibleTexts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the launcher activity and each activity started after it; returns the last one still open. */
    @SuppressWarnings("unchecked")
    static Activity launch(Application app) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
        // The first launcher entry the package manager returns is used; an app with none would
        // fail here with an IndexOutOfBoundsException.
        intent.setClassName(app, launchers.get(0).activityInfo.name);
        Activity current = null;
        // The loop ends when nothing more was started or the next intent names no component, since
        // only an explicit class can be loaded and built.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity started = Robolectric.buildActivity(type, intent).setup().get();
            // Idling the main looper runs work the new activity posted, which may start the next
            // activity or finish this one.
            shadowOf(Looper.getMainLooper()).idle();
            // A finishing activity replaces the kept one only when none is kept yet, so a first
            // screen that starts another and finishes is still returned if nothing follows it.
            if (!started.isFinishing() || current == null) {
                current = started;
            }
            // The application's queue of started activities is read before this activity's own
            // queue.
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(started).getNextStartedActivity();
            }
        }
        return current;
    }

    static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // GONE and INVISIBLE both stop the walk here, so nothing inside a hidden group is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their non-empty texts are listed in the same
        // pre-order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
