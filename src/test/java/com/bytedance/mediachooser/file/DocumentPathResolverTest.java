package com.bytedance.mediachooser.file;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A picked media document resolves to its own file. */
@RunWith(RobolectricTestRunner.class)
public class DocumentPathResolverTest {

    /** The device's media store with two pictures; a selection picks the one whose _id is its argument. */
    public static class TwoPictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String id : new String[]{"1", "2"}) {
                if (TextUtils.isEmpty(selection) || id.equals(args[0])) {
                    cursor.addRow(new Object[]{"/sdcard/DCIM/p" + id + ".jpg"});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedImageResolvesToItsOwnPath() {
        Robolectric.setupContentProvider(TwoPictures.class, "media");
        Uri picked = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:2");

        assertEquals("/sdcard/DCIM/p2.jpg", DocumentPathResolver.getPath(RuntimeEnvironment.getApplication(), picked));
    }
}
