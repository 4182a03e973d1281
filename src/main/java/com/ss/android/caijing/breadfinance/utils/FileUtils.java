package com.ss.android.caijing.breadfinance.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.regex.Pattern;

public class FileUtils {

    private static final Pattern FILE_NAME_PATTERN = Pattern.compile("[\\w%+,./=_-]+");

    public static ChangeQuickRedirect patchRedirect;

    public static Uri getUriForFile(Context context, File file) {
        if (PatchProxy.isSupport(new Object[]{context, file}, null, patchRedirect, true, 8525, new Class[]{Context.class, File.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, file}, null, patchRedirect, true, 8525, new Class[]{Context.class, File.class}, Uri.class);
        }
        
        // FileProvider throws IllegalArgumentException unless this authority matches a provider
        // declared in the app manifest.
        String authority = "com.ss.android.account.FileProvider1913";
        if ("pack".equals("beta")) {
            authority = authority + "beta";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static String toFileUriString(String path) {

        if (PatchProxy.isSupport(new Object[]{path}, null, patchRedirect, true, 8526, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, patchRedirect, true, 8526, new Class[]{String.class}, String.class);
        }

        if (path == null) {
            return null;
        }

        return "file://" + path;
    }

    public static native int getFatVolumeId(String path);
    public static native boolean getFileStatus(String path, FileStatus status);
    public static native int getPermissions(String path, int[] gids);
    public static native int setPermissions(String path, int mode, int uid, int gid);

    public static final class FileStatus {
    }
}
