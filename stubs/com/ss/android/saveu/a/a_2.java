// Stands in for the maker's patch-download SDK: where patches are kept (com.ss.android.saveu.a.a_2).
package com.ss.android.saveu.a;

import android.content.Context;

import java.io.File;

public class a_2 {
    public static String a(Context context) {
        return new File(context.getFilesDir(), "patch").getAbsolutePath();
    }
}
