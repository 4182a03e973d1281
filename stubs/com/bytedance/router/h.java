// Stand-in for the maker's router SDK under the short name its callers use: the same router as Router.
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;

public class h {
    public static void a(Context context) {
        Router.init(context);
    }

    public static SchemeConfig a(String scheme) {
        Router.addSchemes(scheme);
        return new SchemeConfig();
    }

    public static Router.RouteBuilder a(Context context, String url) {
        return Router.buildRoute(context, url);
    }

    public static boolean b(Intent intent) {
        return IntentHelper.isWrapped(intent);
    }

    public static Intent a(Intent intent) {
        return IntentHelper.wrap(intent);
    }

    public static class SchemeConfig {
        public SchemeConfig a(String[] otherSchemes) {
            Router.addSchemes(otherSchemes);
            return this;
        }
    }
}
