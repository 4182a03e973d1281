// Stand-in for Realm's io.realm.internal.OsSchemaInfo: the schema of every stored class, by name.
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> classes = new LinkedHashMap<String, OsObjectSchemaInfo>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            classes.put(info.className, info);
        }
    }

    public OsObjectSchemaInfo a(String className) {
        OsObjectSchemaInfo info = classes.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        }
        return info;
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return a(className);
    }

    public Collection<OsObjectSchemaInfo> all() {
        return classes.values();
    }
}
