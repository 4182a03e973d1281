// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: a model class's columns, in order;
// a column's key is its position. Short names (a, b, c) are the ones the generated proxies call.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    final String className;
    final List<Property> properties;

    OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = properties;
    }

    public String getClassName() {
        return className;
    }

    /** The column count, which sizes an OsObjectBuilder. */
    public long b() {
        return properties.size();
    }

    public long getMaxColumnIndex() {
        return b();
    }

    /** The key of the named column; a missing column is a schema mismatch. */
    public long c(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        throw new IllegalStateException("Field '" + name + "' does not exist in class '" + className + "'.");
    }

    public List<Property> getProperties() {
        return properties;
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<Property>();

        public Builder(String className, int persistedCount, int computedCount) {
            this.className = className;
        }

        public Builder(String className) {
            this.className = className;
        }

        /** A plain column. */
        public Builder a(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            properties.add(new Property(name, type, null, primaryKey, required));
            return this;
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            return a(name, type, primaryKey, indexed, required);
        }

        /** A link or a list of links to another class. */
        public Builder a(String name, RealmFieldType type, String linkedClassName) {
            properties.add(new Property(name, type, linkedClassName, false, false));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            return a(name, type, linkedClassName);
        }

        /** A list of plain values. */
        public Builder a(String name, RealmFieldType type, boolean required) {
            properties.add(new Property(name, type, null, false, required));
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean required) {
            return a(name, type, required);
        }

        public OsObjectSchemaInfo a() {
            return new OsObjectSchemaInfo(className, new ArrayList<Property>(properties));
        }

        public OsObjectSchemaInfo build() {
            return a();
        }
    }
}
