/*
 * Turns a Uri into a local file path string. getFilePath answers file and scheme-less Uris from
 * the path and passes http Uris through. For content Uris it tries, in turn, the Uri's own _data
 * column, a media store images lookup by id, and on API 19+ the external storage and downloads
 * document providers, stopping at the first non-empty result. isExternalStorageDocument and
 * isDownloadsDocument tell those providers apart by authority, and getDataColumn runs the
 * single-row _data query used for downloads.
 */
package com.ss.android.caijing.feedback;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UriPathUtils {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The authority must match exactly, and a null uri throws.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return PatchProxy.isSupport(new Object[]{uri}, null, patchRedirect, true, 9240, new Class[]{Uri.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, patchRedirect, true, 9240, new Class[]{Uri.class}, Boolean.TYPE)).booleanValue() : "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return PatchProxy.isSupport(new Object[]{uri}, null, patchRedirect, true, 9241, new Class[]{Uri.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, patchRedirect, true, 9241, new Class[]{Uri.class}, Boolean.TYPE)).booleanValue() : "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Returns null when the query gives no cursor or no rows, and getColumnIndexOrThrow throws if
     * the provider has no _data column. The finally block closes the cursor on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (PatchProxy.isSupport(new Object[]{context, uri, selection, selectionArgs}, null, patchRedirect, true, 9243, new Class[]{Context.class, Uri.class, String.class, String[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri, selection, selectionArgs}, null, patchRedirect, true, 9243, new Class[]{Context.class, Uri.class, String.class, String[].class}, String.class);
        }
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, patchRedirect, true, 9244, new Class[]{Context.class, Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri}, null, patchRedirect, true, 9244, new Class[]{Context.class, Uri.class}, String.class);
        } else if (uri == null) {
            return null;
        } else {
            Cursor cursor = null;
            String scheme = uri.getScheme();
            if (AppUtils.isEmptyString(scheme) || "file".equals(scheme)) {
                return uri.getPath();
            }
            // Only the exact scheme "http" is passed through; "https" and every other scheme that
            // is not content reach the next check and return null.
            if ("http".equals(scheme)) {
                return uri.toString();
            }
            if (!"content".equals(scheme)) {
                return null;
            }
            // Starts as "" rather than null so the emptiness checks below can drive the fallbacks.
            // A content Uri that no step resolves returns "", unless the downloads step runs.
            String imagePath = "";
            String[] proj_media = {"_data"};
            try {
                cursor = context.getContentResolver().query(uri, proj_media, null, null, null);
                // A null cursor throws here and is caught below, leaving imagePath empty so the
                // media store fallback runs. Errors that are not Exceptions close the cursor and
                // are rethrown.
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(0);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                    }
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e3) {
                    }
                }
                throw th;
            }
            // Fall back to looking the document id up in the media store
            if (AppUtils.isEmptyString(imagePath)) {
                try {
                    ContentResolver cr = context.getContentResolver();
                    String id = uri.getLastPathSegment();
                    String[] proj = {"_data"};
                    // An id such as "image:42" becomes "42" for the media store _id lookup. An id
                    // ending in a colon has no second part, so it throws and is caught.
                    if (Build.VERSION.SDK_INT >= 19 && !AppUtils.isEmptyString(id) && id.contains(":")) {
                        id = id.split(":")[1];
                    }
                    cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, "_id= ?", new String[]{id}, null);
                    if (cursor.moveToFirst()) {
                        imagePath = cursor.getString(0);
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e4) {
                        }
                    }
                } catch (Exception e5) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e6) {
                        }
                    }
                } catch (Throwable th2) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e7) {
                        }
                    }
                    throw th2;
                }
            }
            if (AppUtils.isEmptyString(imagePath) && Build.VERSION.SDK_INT >= 19) {
                if (isExternalStorageDocument(uri)) {
                    try {
                        // Example: document id "primary:DCIM/a.jpg" gives the external storage
                        // directory plus "/DCIM/a.jpg". Ids on any other volume return the empty
                        // imagePath.
                        String[] split = DocumentsContract.getDocumentId(uri).split(":");
                        String type = split[0];
                        if ("primary".equalsIgnoreCase(type)) {
                            return Environment.getExternalStorageDirectory() + "/" + split[1];
                        }
                        return imagePath;
                    } catch (Exception e8) {
                        return imagePath;
                    }
                } else if (!isDownloadsDocument(uri)) {
                    return imagePath;
                } else {
                    try {
                        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                    } catch (Exception e9) {
                        return imagePath;
                    }
                }
            }
            return imagePath;
        }
    }
}
