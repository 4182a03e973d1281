/*
 * Reports whether external storage is currently mounted for use.
 */
package com.ss.android.caijing.stock.imageloader.util;

import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StorageUtils {

    public static ChangeQuickRedirect quickRedirect;

    public static boolean isExternalStorageMounted() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 9966, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 9966, new Class[0], Boolean.TYPE);
        }

        // Only the fully mounted state counts; read-only mounted storage (MEDIA_MOUNTED_READ_ONLY)
        // returns false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }
}
