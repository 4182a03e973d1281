/*
 * Serves WebView resource requests from files in the app's external cache. shouldInterceptRequest
 * takes the first entry of localFileMap, in the map's iteration order, whose key appears in the
 * URL. It builds a path under a fixed cache subdirectory from the last ';'-separated part of that
 * entry's value plus the URL text after the key, and refuses paths that resolve outside that
 * subdirectory. loadFile then picks a MIME type, and createResponse wraps the file in a
 * WebResourceResponse with a fixed header set; every miss or failure returns null.
 */
package com.android.ttcjpayjsbridgesdk.cache;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class WebResourceLoader {

    private WebResourceLoader() {

    }

    private static class LoaderHolder {
        /**
         * 静态初始化器，由JVM来保证线程安全
         */
        private static WebResourceLoader instance = new WebResourceLoader();
    }

    public static WebResourceLoader getInstance() {
        return LoaderHolder.instance;
    }

    public synchronized WebResourceResponse shouldInterceptRequest(Context context, String url, Map<String, String> localFileMap) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (context == null) {
            return null;
        }

        if (localFileMap != null && localFileMap.size() > 0) {
            Set<Map.Entry<String, String>> entries = localFileMap.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                // Only the first matching key is used; a later key that also matches is never
                // tried, because every branch below returns.
                if (url.contains(next.getKey())) {
                    String value = next.getValue();
                    if (TextUtils.isEmpty(value)) {
                        return null;
                    }

                    String separator = ";";
                    // Only the last ';'-separated part becomes the root path, e.g. "a;pkg/" gives
                    // "pkg/"; a value made only of separators, such as ";;", splits to an empty
                    // array and returns null.
                    String[] split = value.split(separator);
                    if (split == null || split.length <= 0) {
                        return null;
                    }
                    String rootPath = split[split.length - 1];

                    String urlKey = next.getKey();

                    String[] urlParts = url.split(Pattern.quote(urlKey));

                    if (urlParts == null || urlParts.length <= 0) {
                        return null;
                    }

                    String fileName = urlParts[urlParts.length - 1];

                    if (TextUtils.isEmpty(rootPath)) {
                        return null;
                    }
                    String base = "/TTCJPayJsBridgeWebData";

                    // No separator is added between root path and file name, so the root path
                    // needs its own trailing '/': root "pkg/" and "js/app.js" give
                    // <cache>/<subdir>/pkg/js/app.js.
                    String filePath = context.getExternalCacheDir().getPath() + base + "/" + rootPath + fileName;

                    if (TextUtils.isEmpty(filePath)) {
                        return null;
                    }

                    File baseDir = new File(context.getExternalCacheDir().getPath() + base);
                    // Both paths are canonicalised before comparing, so '..' segments or links
                    // that resolve outside the cache subdirectory are refused.
                    if (!isInsideDirectory(baseDir, new File(filePath))) {
                        return null;
                    }
                    return loadFile(url, filePath);
                }
            }
        }
        return null;
    }

    /**
     * True only when file resolves strictly below dir; the trailing separator stops a sibling
     * directory whose name merely starts with dir's name from matching, dir itself fails, and any
     * resolution error counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String childPath = file.getCanonicalPath();
            return childPath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized WebResourceResponse loadFile(String url, String filePath) {

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            String mimeType = getMimeType(filePath);
            String defaultEncoding = "UTF-8";
            return createResponse(mimeType, defaultEncoding, filePath);
        }
    }

    /**
     * The opened stream is passed to the WebResourceResponse; below API 21 the constructor taking
     * status and headers does not exist, so the stream is closed and null returned.
     */
    private WebResourceResponse createResponse(String mimeType, String defaultEncoding, String filePath) {

        java.io.File file = new java.io.File(filePath);

        if (file.exists()) {
            try {
                FileInputStream reader = new FileInputStream(file);
                Map<String, String> responseHeader = new HashMap<>();
                responseHeader.put("Access-Control-Allow-Origin", "*");
                responseHeader.put("Accept-Ranges", "bytes");
                responseHeader.put("Access-Control-Allow-Origin", "*");
                responseHeader.put("Connection", "keep-alive");
                // Content-Length is the file size at this moment; a null mimeType leaves
                // Content-Type out.
                responseHeader.put("Content-Length", String.valueOf(file.length()));
                if (mimeType != null) {
                    responseHeader.put("Content-Type", mimeType + "; charset=" + defaultEncoding);
                }
                responseHeader.put("Strict-Transport-Security", "max-age=15552000; includeSubDomains");
                responseHeader.put("X-Content-Type-Options", "nosniff");
                responseHeader.put("X-DNS-Prefetch-Control", "off");
                responseHeader.put("X-Download-Options", "noopen");
                responseHeader.put("X-Frame-Options", "SAMEORIGIN");
                responseHeader.put("X-XSS-Protection", "1; mode=block");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    int code = 200;
                    String message = "7.1";
                    return new WebResourceResponse(mimeType, defaultEncoding, code, message, responseHeader, reader);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Checks the path's extension against a fixed table of web asset types first, e.g. "app.js"
     * gives "text/javascript", then asks the platform MimeTypeMap for anything else, which may
     * return null.
     */
    private String getMimeType(String url){
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        if (extension != null) {

            if (extension.equals("js")) {
                return "text/javascript";
            }
            else if (extension.equals("css")) {
                return "text/css";
            }
            else if (extension.equals("html")) {
                return "text/html";
            }
            else if (extension.equals("ico")) {
                return "image/x-icon";
            }
            else if (extension.equals("jpeg") || extension.equals("jpg")) {
                return "image/jpeg";
            }
            else if (extension.equals("jepg")) {
                return "image/jepg";
            }
            else if (extension.equals("png")) {
                return "image/png";
            }
            else if (extension.equals("gif")) {
                return "image/gif";
            }
            else if (extension.equals("woff")) {
                return "application/font-woff";
            }
            else if (extension.equals("woff2")) {
                return "application/font-woff2";
            }
            else if (extension.equals("ttf")) {
                return "application/x-font-ttf";
            }
            else if (extension.equals("eot")) {
                return "application/vnd.ms-fontobject";
            }
            else if (extension.equals("svg")) {
                return "image/svg+xml";
            }
            else if (extension.equals("json")) {
                return "application/json";
            }
            else if (extension.equals("otf")) {
                return "application/vnd.ms-opentype";
            }
            else {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        return type;
    }

}
