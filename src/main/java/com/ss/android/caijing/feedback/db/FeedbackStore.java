/*
 * Keeps one open helper for the application context, built lazily with double-checked locking.
 * Each public method is synchronized on that single instance, so reads and writes from different
 * threads run one at a time. saveItems writes a batch in one transaction. Both query paths share
 * query, which turns each row back into a FeedbackItem and parses its links from the stored JSON.
 */
package com.ss.android.caijing.feedback.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ss.android.caijing.feedback.model.FeedbackItem;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The local copy of the feedback list, one row per item keyed by its id (a later copy of an item
 * replaces the stored one). Default items (type 2) are kept apart from the conversation: the
 * boundaries and queryItems leave them out, getDefaultItems returns them.
 */
public class FeedbackStore extends SQLiteOpenHelper {
    private static final String TABLE = "feedback";
    private static final int DEFAULT_TYPE = 2;
    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * built.
     */
    private static volatile FeedbackStore instance;

    private FeedbackStore(Context context) {
        // Schema version 1; onCreate makes the table the first time the database is opened.
        super(context, "feedback.db", null, 1);
    }

    public static FeedbackStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FeedbackStore.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold on to the
                    // caller's activity.
                    instance = new FeedbackStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, which is what lets saveItems replace a row that has the same id.
        // links holds the JSON text from linksToJson.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, type INTEGER, content TEXT, pub_date INTEGER,"
                + " image_url TEXT, image_width INTEGER, image_height INTEGER, links TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The newest stored id for true, the oldest for false; 0 when nothing is stored. */
    public synchronized long getBoundaryId(boolean newest) {
        // MAX and MIN return one row even on an empty table, with a null value that getLong reads
        // as 0.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + (newest ? "MAX" : "MIN") + "(id) FROM " + TABLE
                + " WHERE type != ?", new String[]{String.valueOf(DEFAULT_TYPE)});
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized void clear() {
        // Removes the default items as well as the conversation.
        getWritableDatabase().delete(TABLE, null, null);
    }

    public synchronized void saveItems(List<FeedbackItem> items) {
        // Null or empty input returns before a writable database is opened.
        if (items == null || items.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        // The whole batch is one transaction: the rows commit together, and an exception partway
        // through leaves none of them written.
        db.beginTransaction();
        try {
            for (FeedbackItem item : items) {
                ContentValues values = new ContentValues();
                values.put("id", item.id);
                values.put("type", item.type);
                values.put("content", item.content);
                values.put("pub_date", item.time);
                values.put("image_url", item.imageUrl);
                values.put("image_width", item.imageWidth);
                values.put("image_height", item.imageHeight);
                // Links are stored as JSON text, so a null list is stored as an empty array.
                values.put("links", FeedbackItem.linksToJson(item.links).toString());
                // CONFLICT_REPLACE deletes any row with the same id and then writes this one.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Conversation items with id below maxId and above minId (0 leaves that side open), at most
     * count of them (-1 for all), by id in the given order (" DESC" for newest first; null for
     * oldest first).
     */
    public synchronized List<FeedbackItem> queryItems(long maxId, long minId, int count, String order) {
        StringBuilder where = new StringBuilder("type != ?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(DEFAULT_TYPE));
        // Both bounds are exclusive. For example, maxId 100 and minId 50 select ids 51 to 99,
        // leaving out type 2 rows.
        if (maxId > 0) {
            where.append(" AND id < ?");
            args.add(String.valueOf(maxId));
        }
        if (minId > 0) {
            where.append(" AND id > ?");
            args.add(String.valueOf(minId));
        }
        // A count of 0 also means no limit. order is appended straight after "id", so it must
        // bring its own leading space.
        return query(where.toString(), args.toArray(new String[0]), order == null ? "id" : "id" + order,
                count > 0 ? String.valueOf(count) : null);
    }

    public synchronized List<FeedbackItem> getDefaultItems() {
        // No order is given, so the rows come back in whatever order SQLite returns them.
        return query("type = ?", new String[]{String.valueOf(DEFAULT_TYPE)}, null, null);
    }

    private List<FeedbackItem> query(String where, String[] args, String orderBy, String limit) {
        List<FeedbackItem> items = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, where, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the code does not depend on their order in the
                // table.
                FeedbackItem item = new FeedbackItem(cursor.getLong(cursor.getColumnIndex("id")));
                item.type = cursor.getInt(cursor.getColumnIndex("type"));
                item.content = cursor.getString(cursor.getColumnIndex("content"));
                item.time = cursor.getLong(cursor.getColumnIndex("pub_date"));
                item.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
                item.imageWidth = cursor.getInt(cursor.getColumnIndex("image_width"));
                item.imageHeight = cursor.getInt(cursor.getColumnIndex("image_height"));
                try {
                    // A links value that is not a valid JSON array leaves the item with an empty
                    // list instead of failing the whole query.
                    item.links = FeedbackItem.parseLinks(new JSONArray(cursor.getString(cursor.getColumnIndex("links"))));
                } catch (JSONException e) {
                    item.links = new ArrayList<>();
                }
                items.add(item);
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return items;
    }
}
