/*
 * Adds small file-system checks and size helpers on top of the inherited FileUtils. The path
 * helpers reject null or empty strings up front. The size helpers return 0 for missing or
 * unreadable files instead of failing.
 */
package com.bytedance.mediachooser.file;

import android.text.TextUtils;

import com.bytedance.utils.commonutils.FileUtils;

import java.io.File;

public class FileUtils2 extends FileUtils {

    public static boolean isExistingFile(String strFile) {
        if (TextUtils.isEmpty(strFile))
            return false;
        File file = new File(strFile);
        // isFile already implies the file exists, so the exists check adds nothing to the result.
        return file.isFile() && file.exists();
    }

    public static boolean isExistingDirectory(String strPath) {
        if (TextUtils.isEmpty(strPath))
            return false;
        File dir = new File(strPath);
        return dir.isDirectory() && dir.exists();
    }

    /**
     * For a directory, this sums only the immediate entries that exist and are readable. A
     * subdirectory contributes its own length() rather than its contents, so the total is not
     * recursive. A null, missing or unreadable file gives 0.
     */
    public static long getSize(File file) {
        long size = 0l;
        if (file == null) {
            return size;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File sFile : files) {
                    if (sFile == null || !sFile.exists() || !sFile.canRead()) {
                        continue;
                    }
                    size += sFile.length();
                }
            } else {
                if (file.isFile() && file.canRead()) {
                    size = file.length();
                }
            }
        }
        return size;
    }

    public static long getSizeOf(String path) {
        File file = new File(path);
        return getSize(file);
    }

    public static boolean isDirectoryPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return isDirectory(new File(path));
    }
}
