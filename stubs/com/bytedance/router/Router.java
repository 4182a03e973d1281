// Stand-in for the maker's router SDK: routes a URI to the activity whose @RouteUri names its "//host/path"; every
// query parameter goes along as a string extra too, its text as the link has it, which the SDK's intent wrapper
// (IntentHelper, h.a(intent)) parses for the pages' typed reads. Routes are read from the app's declared activities;
// a declared activity also answers the routes routes.json (beside this file) gives it, the URIs the app routes it by.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.router.annotation.RouteUri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Router {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();
    private static final Set<String> SCHEMES = new HashSet<>();
    private static boolean initialized;

    public static synchronized void init(Context context) {
        initialized = true;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            Map<String, String> table = routeTable();
            for (ActivityInfo activity : info.activities) {
                try {
                    Class<?> c = Class.forName(activity.name, false, context.getClassLoader());
                    RouteUri routeUri = c.getAnnotation(RouteUri.class);
                    if (routeUri != null) {
                        for (String route : routeUri.value()) {
                            ROUTES.put(normalize(route), c);
                        }
                    }
                    for (Map.Entry<String, String> e : table.entrySet()) {
                        if (e.getValue().equals(activity.name)) {
                            ROUTES.put(normalize(e.getKey()), c);
                        }
                    }
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // An activity missing from this build answers no route.
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    private static Map<String, String> routeTable() {
        try (java.io.Reader in = new java.io.InputStreamReader(Router.class.getResourceAsStream("routes.json"), "UTF-8")) {
            return new com.google.gson.Gson().fromJson(in, new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType());
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    /**
     * The app's own schemes. Pages are found by "//host/path" under any scheme but http(s), so the
     * in-tree libraries that name their first app's scheme (snssdk143) still reach their pages.
     */
    public static synchronized void addSchemes(String... schemes) {
        for (String scheme : schemes) {
            SCHEMES.add(scheme);
        }
    }

    /** "/a/b/", "//a/b" and "a/b" all name route "//a/b". */
    static String normalize(String route) {
        String r = route;
        while (r.startsWith("/")) {
            r = r.substring(1);
        }
        while (r.endsWith("/")) {
            r = r.substring(0, r.length() - 1);
        }
        return "//" + r;
    }

    static synchronized Class<?> resolve(Context context, Uri uri) {
        if (!initialized && context != null) {
            init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return null;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        return ROUTES.get(normalize(uri.getHost() + path));
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    public static class RouteBuilder {
        private final Context context;
        private final String url;

        RouteBuilder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        /** Null when no activity answers the URI. */
        public Intent buildIntent() {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            Uri uri = Uri.parse(url);
            Class<?> target = resolve(context, uri);
            if (target == null) {
                return null;
            }
            Intent intent = new Intent(context, target);
            intent.setData(uri);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    // Each parameter is handed on as its text ("4002", "0", "true"): the pages that read extras alone
                    // (the web page's hide_bar, title_alpha) get it, and so do the typed getters (getIntParam,
                    // getLongParam, getBooleanParam), which read the activity's wrapped intent (IntentHelper), whose
                    // typed reads parse text. A typed extra could not serve every reader: an Integer reads as the
                    // default to getLongExtra and to getStringExtra (product_id, uid), and a colour's "000000" is text.
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public Intent a() {
            return buildIntent();
        }
    }
}
