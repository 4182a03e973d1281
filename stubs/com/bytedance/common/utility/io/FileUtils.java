// Stand-in for the maker's common utility SDK: io.FileUtils (members the media chooser calls).
package com.bytedance.common.utility.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /** True when the file starts with the GIF signature "GIF8". */
    public static boolean isGifFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }
}
