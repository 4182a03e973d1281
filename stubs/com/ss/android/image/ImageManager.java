// Stands in for the maker's image SDK manager (one per process).
package com.ss.android.image;

import android.content.Context;

public class ImageManager {
    private static ImageManager instance;
    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static synchronized ImageManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
