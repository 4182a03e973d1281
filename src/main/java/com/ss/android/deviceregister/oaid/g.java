package com.ss.android.deviceregister.oaid;

/**
 * The build info under its short names: a() the release build, d() the channel.
 */
public final class g {
    public static String a() {
        return ReleaseBuildHelper.getReleaseBuild();
    }

    public static String d() {
        return ReleaseBuildHelper.getChannel();
    }
}
