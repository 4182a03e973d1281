/*
 * Maps a URI string to a File. A string without a scheme is used as a plain path, and a file URI
 * uses its path part. A content URI goes through DocumentPathResolver when it is a document URI,
 * and otherwise through a MediaStore DATA query on the URI itself. Any other scheme keeps the
 * whole string as the path. getFilePath wraps this, returning the absolute path or null.
 */
package com.bytedance.mediachooser.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class UriFileResolver {
    private static final String TAG = "";
    public static String getFilePath(String strUri, Context ctx) {

        File file = resolveFile(strUri, ctx);

        if(file != null){
            return file.getAbsolutePath();
        }

        return null;
    }

    /**
     * Returns null when a content URI resolves to an empty path or the query gives no cursor. A
     * query with no rows also yields null, because file is never assigned. Apart from the fallback
     * below, the returned File is not checked for existence.
     */
    public static File resolveFile(String strUri, Context ctx) {
        Uri uri = null;
        uri = Uri.parse(strUri);
        File file = null;
        if (uri == null || uri.getScheme() == null) {
            file = new File(strUri);
        } else {
            String scheme = uri.getScheme();
            String path = null;
            if (scheme.equals("content")) {
                Context context = ctx;
                if (DocumentPathResolver.isDocumentUri(ctx, uri)) {
                    path = DocumentPathResolver.getPath(ctx, uri);//process the document
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    }
                    file = new File(path);
                } else {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                    if (cursor == null) {
                        return null;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(column_index);
                        if (TextUtils.isEmpty(path)) {
                            cursor.close();
                            return null;
                        }
                        file = new File(path);
                        // If the stored path names no existing file, it is reparsed as a URI and
                        // only its last segment is kept, which gives a relative File. For example,
                        // /a/b/c.jpg becomes c.jpg.
                        if (!file.exists()) {
                            // fall back to the last segment of the stored value
                            Uri queryUri = Uri.parse(path);
                            path = queryUri.getLastPathSegment();
                            file = new File(path);
                        }
                    }
                    cursor.close();
                }
            } else {
                if (uri.getScheme().equals("file")) {
                    path = uri.getPath();
                } else {
                    // Any other scheme, such as http, keeps the full original string as the file
                    // path.
                    path = strUri;
                }
                file = new File(path);
            }
        }
        return file;
    }
}
