package com.ss.android.caijing.breadfinance;

import android.app.WallpaperManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM host has no wallpaper service (Robolectric's own shadow needs classes this Android jar lacks), so the
 * lock-screen notice finds no wallpaper to show behind it (named in robolectric.properties).
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return null;
    }
}
