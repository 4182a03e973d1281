// Stands in for the maker's web offline cache (com.bytedance.ies.weboffline.a_2): a page whose URL matches one of the patterns is
// answered from the bundle folder (the part of the URL after the match), while enabled and the checker accepts the folder.
package com.bytedance.ies.weboffline;

import android.webkit.MimeTypeMap;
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

    /** The cached file for url, or null to load it from the network. */
    public WebResourceResponse b(String url) {
        if (!enabled || url == null || (checker != null && !checker.a(directory))) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        for (Pattern pattern : patterns) {
            Matcher m = pattern.matcher(path);
            if (m.lookingAt()) {
                File file = new File(directory, path.substring(m.end()));
                if (!file.isFile()) {
                    return null;
                }
                String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                try {
                    return new WebResourceResponse(mime != null ? mime : "text/html", "UTF-8", new FileInputStream(file));
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
