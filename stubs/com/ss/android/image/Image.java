// Stand-in (media chooser part) for com.ss.android.image.Image: an image's address and size.
package com.ss.android.image;

public class Image {
    public String url;
    public int width;
    public int height;
}
