// Stands in for the maker's offline-package client (short name h): no package server is reached here; packages already on disk are used as they are.
package com.bytedance.ies.geckoclient;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class h {
    private static String serverHost;
    private final String directory;
    private final List<com.bytedance.ies.geckoclient.a.a_2> packages;
    private volatile boolean stopped;

    private h(String directory, List<com.bytedance.ies.geckoclient.a.a_2> packages) {
        this.directory = directory;
        this.packages = packages;
    }

    /** Sets the client up: package server, channel and device. */
    public static void a(Context context, String host, String channel, String deviceId) {
        serverHost = host;
    }

    public static Builder a(Context context, String directory, String accessKey) {
        return new Builder(directory);
    }

    /** True when a package folder holds files. */
    public static boolean a(String bundlePath) {
        String[] files = new File(bundlePath).list();
        return files != null && files.length > 0;
    }

    /** Checks the named packages for updates (all of them when none is named); none are fetched here. */
    public void a(String[] channels) {
    }

    /** Stops the client. */
    public void i() {
        stopped = true;
    }

    public static class Builder {
        private final String directory;
        private final List<com.bytedance.ies.geckoclient.a.a_2> packages = new ArrayList<>();
        private j listener;

        Builder(String directory) {
            this.directory = directory;
        }

        public Builder a(j listener) {
            this.listener = listener;
            return this;
        }

        public Builder a(String host) {
            return this;
        }

        public Builder a(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder b(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder a(com.bytedance.ies.geckoclient.a.a_2 pkg) {
            packages.add(pkg);
            return this;
        }

        public h a() {
            return new h(directory, packages);
        }
    }
}
