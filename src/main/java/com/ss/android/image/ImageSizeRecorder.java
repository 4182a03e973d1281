/*
 * Keeps the last positive size recorded for each non-empty URL; empty URLs and non-positive sizes
 * are ignored.
 */
package com.ss.android.image;

import com.bytedance.common.utility.StringUtils;

import java.util.HashMap;

public class ImageSizeRecorder {
    private final HashMap<String, Integer> sizes = new HashMap<>();

    public void recordSize(String url, int sz) {
        if (!StringUtils.isEmpty(url) && sz > 0) {
            sizes.put(url, sz);
        }
    }
}
