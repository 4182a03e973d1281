package com.bytedance.mediachooser.image;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a long picture list to the preview screen outside the intent.
 */
public class ImageListDelegate {
    private static final ImageListDelegate INSTANCE = new ImageListDelegate();
    private List<String> imageList = new ArrayList<>();

    public static ImageListDelegate getInstance() {
        return INSTANCE;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>(imageList);
    }

    public List<String> getImageList() {
        return imageList;
    }
}
