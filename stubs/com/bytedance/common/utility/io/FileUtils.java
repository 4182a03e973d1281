// Stands in for the maker's file helper (com.bytedance.common.utility.io.FileUtils).
package com.bytedance.common.utility.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileUtils {
    /** True when the file starts with the GIF signature "GIF8". */
    public static boolean isGifFile(File file) {
        if (file == null || !file.isFile()) return false;
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (Exception e) {
            return false;
        }
    }
}
