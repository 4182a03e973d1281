package com.bytedance.mediachooser.gif.model;

import com.ss.android.image.Image;

/**
 * One GIF of the gallery: its thumbnail picture.
 */
public class GifImageData {
    public Image thumb_image;
}
