// Stand-in for the maker's common utils: FileUtils (members the media chooser calls).
package com.bytedance.utils.commonutils;

import java.io.File;

public class FileUtils {
    public static boolean isDirectory(File file) {
        return file != null && file.isDirectory();
    }
}
