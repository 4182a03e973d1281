// Stands in for the maker's image SDK image description (urls, size, type).
package com.ss.android.image;

import com.facebook.imagepipeline.request.ImageRequest;

import java.io.Serializable;
import java.util.List;

public class Image implements Serializable {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_GIF = 2;

    public static class UrlItem implements Serializable {
        public String url;

        public UrlItem() {
        }

        public UrlItem(String url) {
            this.url = url;
        }
    }

    public String url;
    public List<UrlItem> url_list;
    public String local_uri;
    public int type;
    public int width;
    public int height;
    /** Requests built from the urls, kept for reuse; not serialized. */
    public transient ImageRequest[] imageRequests;

    /** True for an image on this device (a local uri), which the preview does not save again. */
    public boolean isLocal() {
        return local_uri != null && !local_uri.isEmpty();
    }

    public boolean isGif() {
        return type == TYPE_GIF;
    }
}
