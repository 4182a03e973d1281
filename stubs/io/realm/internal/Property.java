// Stand-in for Realm's io.realm.internal.Property: one column of a class schema.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean REQUIRED = true;
    public static final boolean INDEXED = true;

    final String name;
    final RealmFieldType type;
    final String linkedClassName;
    final boolean primaryKey;
    final boolean required;

    /**
     * No indexed flag is kept here, unlike Realm's Property, which records it in the native
     * schema.
     */
    Property(String name, RealmFieldType type, String linkedClassName, boolean primaryKey, boolean required) {
        this.name = name;
        this.type = type;
        this.linkedClassName = linkedClassName;
        this.primaryKey = primaryKey;
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public String getLinkedClassName() {
        return linkedClassName;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }
}
