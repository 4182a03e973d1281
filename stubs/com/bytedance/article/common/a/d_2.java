// Stands in for the maker's monitor SDK switch (short name d): whether reports are uploaded.
package com.bytedance.article.common.a;

public class d_2 {
    private static volatile boolean upload;

    public static void a(boolean enabled) {
        upload = enabled;
    }

    public static boolean isUploadEnabled() {
        return upload;
    }
}
