package com.ss.android.caijing.breadfinance;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Closes, as the test ends, the screens it opened that are still open (paused, stopped, destroyed, the last opened first),
 * so that what they keep going while open (the watch list's and live rooms' polls, the login page's code countdown, the
 * scanner's decoder, their image loads) ends with the test instead of running on into the next ones.
 */
public class ClosesScreens extends ExternalResource implements Application.ActivityLifecycleCallbacks {
    /** The open screens, each with how far it is up: 0 created, 1 started, 2 resumed. */
    private final Map<Activity, Integer> open = new LinkedHashMap<>();

    @Override
    protected void before() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void after() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Activity> screens = new ArrayList<>(open.keySet());
        Collections.reverse(screens);
        for (Activity screen : screens) {
            if (open.get(screen) == 2) instrumentation.callActivityOnPause(screen);
            if (open.get(screen) >= 1) instrumentation.callActivityOnStop(screen);
            instrumentation.callActivityOnDestroy(screen);
        }
    }

    public void onActivityCreated(Activity activity, Bundle state) { open.put(activity, 0); }
    public void onActivityStarted(Activity activity) { open.put(activity, 1); }
    public void onActivityResumed(Activity activity) { open.put(activity, 2); }
    public void onActivityPaused(Activity activity) { open.put(activity, 1); }
    public void onActivityStopped(Activity activity) { open.put(activity, 0); }
    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    public void onActivityDestroyed(Activity activity) { open.remove(activity); }
}
