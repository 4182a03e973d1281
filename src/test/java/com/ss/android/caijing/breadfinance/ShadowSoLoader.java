package com.ss.android.caijing.breadfinance;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM host has no native libraries to unpack, so the application's Fresco start puts SoLoader in
 * its own test mode instead (named in robolectric.properties).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
