/*
 * Lazily created singleton that reads the image loading preference from ImageLocalSettings, which
 * it obtains once in the constructor.
 */
package com.bytedance.article.common.image;

import com.bytedance.article.common.settings.ImageLocalSettings;
import com.bytedance.news.common.settings.SettingsManager;

/**
 * 获取图片加载策略，通过配置管理。
 */
public class ImageLoadPrefManager {

    private ImageLocalSettings imageLocalSettings;

    private static class InstanceHolder {
        private static final ImageLoadPrefManager INSTANCE = new ImageLoadPrefManager();
    }

    public static ImageLoadPrefManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ImageLoadPrefManager() {
        imageLocalSettings = SettingsManager.obtain(ImageLocalSettings.class);
    }

    public int getImageLoadMode() {
        int pref = imageLocalSettings.getLoadImagePref();
        // Out-of-range stored values map to 0, so callers only ever see 0, 1 or 2. For example, 5
        // or -1 both return 0.
        return (pref >= 0 && pref <= 2) ? pref : 0;
    }

}
