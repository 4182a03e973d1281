// Stands in for the maker's Gecko web-bundle client (com.bytedance.ies.geckoclient.h). There is no bundle server here: the client
// reports the bundles already in its folder and finds no newer version, so pages come from what is on disk.
package com.bytedance.ies.geckoclient;

import android.content.Context;

import com.bytedance.ies.geckoclient.a.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class h {
    private static String server;
    private final String directory;
    private final List<a_2> packages;
    private final j listener;
    private boolean stopped;

    private h(Builder builder) {
        this.directory = builder.directory;
        this.packages = builder.packages;
        this.listener = builder.listener;
    }

    /** The global setup: the server, channel and device the client reports as. */
    public static void a(Context context, String serverAddress, String channel, String deviceId) {
        server = serverAddress;
    }

    public static Builder a(Context context, String directory, String accessKey) {
        return new Builder(directory);
    }

    /** Whether a bundle folder holds a usable bundle: it exists and is not empty. */
    public static boolean a(String bundlePath) {
        File dir = new File(bundlePath);
        String[] files = dir.isDirectory() ? dir.list() : null;
        return files != null && files.length > 0;
    }

    /** Checks the given channels (all when empty) for updates. */
    public void a(String[] channels) {
        if (stopped || listener == null) {
            return;
        }
        List<a_2> local = new ArrayList<>();
        for (a_2 p : packages) {
            if (a(directory + p.getChannel())) local.add(p);
        }
        listener.a(local);
        listener.a();
    }

    public void i() {
        stopped = true;
    }

    public static class Builder {
        private final String directory;
        private final List<a_2> packages = new ArrayList<>();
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

        public Builder b(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder a(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder a(a_2 geckoPackage) {
            packages.add(geckoPackage);
            return this;
        }

        public h a() {
            return new h(this);
        }
    }
}
