// Stands in for the maker's patch-download SDK: where patches are kept (short name a).
package com.ss.android.saveu.a;

import android.content.Context;

import java.io.File;

public class a_2 {
    public static String a(Context context) {
        File dir = new File(context.getFilesDir(), "patch");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
