// Stand-in for Realm's io.realm.internal.Row: one row of a table, read and written by column key.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Realm's Row also has float, date and binary getters and setters; this stub has none.
 */
public interface Row {
    long getIndex();

    Table getTable();

    boolean isAttached();

    String getString(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    double getDouble(long columnKey);

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    void setString(long columnKey, String value);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setDouble(long columnKey, double value);

    void setNull(long columnKey);

    void setLink(long columnKey, long targetRowKey);

    void nullifyLink(long columnKey);
}
