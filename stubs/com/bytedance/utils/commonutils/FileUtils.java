// Stands in for the maker's file helper base (com.bytedance.utils.commonutils.FileUtils).
package com.bytedance.utils.commonutils;

import java.io.File;

public class FileUtils {
    public static boolean isDirectory(File file) {
        return file != null && file.isDirectory();
    }
}
