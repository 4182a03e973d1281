// Stands in for the maker's offline web cache (short name a): answers matching URLs from files in a package folder.
package com.bytedance.ies.weboffline;

import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a_2 {
    private final String directory;
    private final List<Pattern> patterns = new ArrayList<>();
    private b_2 checker;
    private boolean enabled;

    private a_2(String directory) {
        this.directory = directory;
    }

    public static a_2 a(String directory) {
        return new a_2(directory);
    }

    public a_2 a(List<Pattern> urlPatterns) {
        patterns.addAll(urlPatterns);
        return this;
    }

    public a_2 a(b_2 checker) {
        this.checker = checker;
        return this;
    }

    public a_2 a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean a() {
        return enabled;
    }

    /** The file for url when the cache is on, url matches a pattern, and the package passes its check. */
    public WebResourceResponse b(String url) {
        if (!enabled || url == null) {
            return null;
        }
        for (Pattern p : patterns) {
            Matcher m = p.matcher(url);
            if (m.lookingAt()) {
                String rest = url.substring(m.end());
                int q = rest.indexOf('?');
                if (q >= 0) {
                    rest = rest.substring(0, q);
                }
                if (checker != null && !checker.a(directory)) {
                    return null;
                }
                File file = new File(directory, rest);
                if (!file.isFile()) {
                    return null;
                }
                try {
                    String mime = rest.endsWith(".js") ? "application/javascript" : rest.endsWith(".css") ? "text/css" : "text/html";
                    return new WebResourceResponse(mime, "UTF-8", new FileInputStream(file));
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
