// Stands in for the maker's plugin framework's package manager (com.bytedance.frameworks.plugin.pm.c): the installed plugins and their versions.
package com.bytedance.frameworks.plugin.pm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c {
    private static final Map<String, Integer> installed = new LinkedHashMap<>();

    /** Records an installed plugin package. */
    public static synchronized void install(String packageName, int version) {
        installed.put(packageName, version);
    }

    /** The installed plugin packages. */
    public static synchronized List<String> a() {
        return new ArrayList<>(installed.keySet());
    }

    /** The installed version of the plugin package, 0 when it is not installed. */
    public static synchronized int c(String packageName) {
        Integer v = installed.get(packageName);
        return v == null ? 0 : v;
    }
}
