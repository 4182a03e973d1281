package com.facebook.net;

import java.util.ArrayList;
import java.util.List;

/**
 * Caller context of an image load that may try several URLs for one image: it tells the position
 * of a URL among them, or -1 when the URL is not one of them.
 */
public class TTCallerContext {
    private final List<String> urls = new ArrayList<>();

    public TTCallerContext(List<String> urls) {
        if (urls != null) {
            this.urls.addAll(urls);
        }
    }

    public int getUrlIndex(String url) {
        return urls.indexOf(url);
    }
}
