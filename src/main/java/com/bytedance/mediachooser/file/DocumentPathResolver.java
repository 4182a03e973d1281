/*
 * Turns Storage Access Framework document URIs into file-system paths. isDocumentUri gates the
 * work by calling DocumentsContract.isDocumentUri through reflection on KitKat and later. getPath
 * then branches on the URI authority. External-storage documents map straight onto the primary
 * storage directory. Downloads and media documents are rewritten to a public-downloads or
 * MediaStore content URI, and getDataColumn reads the DATA column from it. Any case it cannot map
 * yields null.
 */
package com.bytedance.mediachooser.file;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bytedance.common.utility.reflect.ReflectUtils;

public class DocumentPathResolver {

    /**
     * Document ids have the form type:rest. For example, primary:DCIM/a.jpg under external storage
     * becomes the storage directory plus /DCIM/a.jpg. A non-primary volume falls through to the
     * final return of null.
     */
    public static String getPath(final Context context, final Uri uri) {
        if (isExternalStorageDocument(uri)) { // ExternalStorageProvider
            final String docId = getDocumentId(uri);
            final String[] split = docId.split(":");
            final String type = split[0];
            if ("primary".equalsIgnoreCase(type)) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if (isDownloadsDocument(uri)) { // DownloadsProvider
            final String id = getDocumentId(uri);
            try {
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                // An id that is not a number (or an empty one) names no public download.
                return null;
            }
        } else if (isMediaDocument(uri)) { // MediaProvider
            final String docId = getDocumentId(uri);
            final String[] split = docId.split(":");
            final String type = split[0];

            Uri contentUri;
            // Only image, video and audio ids are mapped; any other type returns null before any
            // query is made.
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }else{
                return null;
            }

            final String selection = "_id=?";
            // The part after the colon is the row id in the chosen MediaStore table and is bound
            // as the single argument of the _id=? selection. For example, image:17 selects row 17
            // of the images table.
            final String[] selectionArgs = new String[]{split[1]};
            return getDataColumn(context, contentUri, selection, selectionArgs);
        }
        return null;
    }

    /**
     * Returns false below KitKat without touching reflection, and also false whenever the
     * reflective check fails.
     */
    static public boolean isDocumentUri(final Context context, final Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isDocumentUriCompat(context, uri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the DATA column of the first row only, and returns null when the resolver gives no
     * cursor or no rows. The finally block closes the cursor on every path. The column lookup uses
     * VideoColumns.DATA, which is the same inherited MediaColumns.DATA constant that was
     * projected.
     */
    public static String getDataColumn(final Context context, final Uri uri,
            final String selection, final String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                return cursor.getString(columnIndex);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // DocumentsContract is reached through reflection
    private static boolean isDocumentUriCompat(final Context context, final Uri uri) {
        // Any exception becomes false. This covers a missing class or method, and also a null
        // result that fails to unbox to boolean.
        try {
            Class provider = Class.forName("android.provider.DocumentsContract");
            return (boolean) ReflectUtils.invokeStaticMethod(provider, "isDocumentUri", new Class[]{Context.class, Uri.class}, new Object[]{context, uri}, new Object[0]);
        } catch (Exception e){
            return false;
        }
    }

    private static String getDocumentId(final Uri uri) {
        // On any reflective failure this returns an empty string instead of null, so callers
        // always get a String to split or parse.
        try {
            Class provider = Class.forName("android.provider.DocumentsContract");
            return (String) ReflectUtils.invokeStaticMethod(provider, "getDocumentId", new Class[]{Uri.class}, new Object[]{uri}, new Object[0]);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The three authority checks are exact, case-sensitive matches, and a null authority matches
     * none of them.
     */
    public static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
