// Stands in for the maker's URL helper (com.bytedance.common.utility.UrlUtils).
package com.bytedance.common.utility;

import java.security.MessageDigest;

public class UrlUtils {
    /** A file name that stands for the URL: the hex MD5 of it; null for an empty URL. */
    public static String toFileName(String url) {
        if (StringUtils.isEmpty(url)) return null;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
