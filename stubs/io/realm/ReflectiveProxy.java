// Stand-in for the generated Realm proxy code of the model classes whose proxies the first commit
// lacks (their thin proxy classes sit beside this file). It works on the model's persisted fields by
// reflection: a managed object holds the values of its row, read when it is made; copies, inserts,
// detached copies and JSON imports go through the same rows the generated proxies use.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.Gson;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike generated proxies, whose getters read the row on every call, a loaded field here keeps
 * its value until load runs again; only readField reads the row at the time of the call.
 */
final class ReflectiveProxy {
    private ReflectiveProxy() {
    }

    /** A persisted field and the column kind it maps to. */
    private static final class Column {
        final Field field;
        final RealmFieldType type;
        final Class<?> element;

        Column(Field field, RealmFieldType type, Class<?> element) {
            this.field = field;
            this.type = type;
            this.element = element;
        }
    }

    private static List<Column> columns(Class<?> modelClass) {
        List<Column> columns = new ArrayList<Column>();
        for (Class<?> c = modelClass; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.getAnnotation(Ignore.class) != null) {
                    continue;
                }
                Column column = column(field);
                if (column != null) {
                    field.setAccessible(true);
                    columns.add(column);
                }
            }
        }
        return columns;
    }

    /**
     * Realm stores a float field in a FLOAT column, and it also stores Date, byte[] and lists of
     * other value types. Here float becomes DOUBLE, and any other field type gives null, so that
     * field is not stored at all.
     */
    private static Column column(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return new Column(field, RealmFieldType.STRING, null);
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
            return new Column(field, RealmFieldType.INTEGER, null);
        }
        if (type == boolean.class || type == Boolean.class) {
            return new Column(field, RealmFieldType.BOOLEAN, null);
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return new Column(field, RealmFieldType.DOUBLE, null);
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return new Column(field, RealmFieldType.OBJECT, type);
        }
        if (List.class.isAssignableFrom(type) && field.getGenericType() instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                Class<?> element = (Class<?>) argument;
                if (RealmModel.class.isAssignableFrom(element)) {
                    return new Column(field, RealmFieldType.LIST, element);
                }
                if (element == String.class) {
                    return new Column(field, RealmFieldType.STRING_LIST, element);
                }
                if (element == Integer.class || element == Long.class) {
                    return new Column(field, RealmFieldType.INTEGER_LIST, element);
                }
            }
        }
        return null;
    }

    /** The stored schema of a model class, from its fields. */
    static OsObjectSchemaInfo schemaOf(Class<? extends RealmModel> modelClass) {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(modelClass.getSimpleName());
        for (Column column : columns(modelClass)) {
            String name = column.field.getName();
            if (column.type == RealmFieldType.OBJECT || column.type == RealmFieldType.LIST) {
                builder.a(name, column.type, column.element.getSimpleName());
            } else if (column.type == RealmFieldType.STRING_LIST || column.type == RealmFieldType.INTEGER_LIST) {
                builder.a(name, column.type, false);
            } else {
                boolean primaryKey = column.field.getAnnotation(PrimaryKey.class) != null;
                builder.a(name, column.type, primaryKey, primaryKey, column.field.getType().isPrimitive());
            }
        }
        return builder.a();
    }

    /** The state of a proxy being made, from the per-thread object context. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static ProxyState inject(RealmModel proxy) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        ProxyState state = new ProxyState(proxy);
        state.a(context.a());
        state.a(context.b());
        state.a(context.d());
        state.a(context.e());
        return state;
    }

    /** Fills the proxy's fields from its row. */
    static void load(RealmModel proxy, Class<?> modelClass, ProxyState<?> state) {
        if (state == null || state.a() == null) {
            return;
        }
        BaseRealm realm = state.a();
        Row row = state.b();
        Table table = row.getTable();
        try {
            for (Column column : columns(modelClass)) {
                long key = table.getColumnKey(column.field.getName());
                column.field.set(proxy, read(realm, row, key, column));
            }
        } catch (IllegalAccessException e) {
            throw new io.realm.exceptions.RealmException("Cannot read " + modelClass.getSimpleName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(BaseRealm realm, Row row, long key, Column column) {
        Class<?> type = column.field.getType();
        switch (column.type) {
            case OBJECT:
                return row.isNullLink(key) ? null : realm.get((Class<? extends RealmModel>) column.element, row.getLink(key));
            case LIST:
            case STRING_LIST:
            case INTEGER_LIST:
                RealmList list = new RealmList(column.element, row.getModelList(key), realm);
                return type.isAssignableFrom(RealmList.class) ? list : new ArrayList(list);
            default:
                break;
        }
        if (row.isNull(key)) {
            return type.isPrimitive() ? zero(type) : null;
        }
        switch (column.type) {
            case STRING:
                return row.getString(key);
            case BOOLEAN:
                return row.getBoolean(key);
            case DOUBLE:
                double d = row.getDouble(key);
                return type == float.class || type == Float.class ? (Object) (float) d : (Object) d;
            default:
                long l = row.getLong(key);
                if (type == int.class || type == Integer.class) {
                    return (int) l;
                }
                if (type == short.class || type == Short.class) {
                    return (short) l;
                }
                if (type == byte.class || type == Byte.class) {
                    return (byte) l;
                }
                return l;
        }
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        return 0;
    }


    private static Column column(Class<?> modelClass, String fieldName) {
        for (Column column : columns(modelClass)) {
            if (column.field.getName().equals(fieldName)) {
                return column;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' is not stored in " + modelClass.getSimpleName());
    }

    /** Reads one field of a managed object from its row. */
    static Object readField(ProxyState<?> state, Class<?> modelClass, String fieldName) {
        BaseRealm realm = state.a();
        realm.checkIfValid();
        Row row = state.b();
        Column column = column(modelClass, fieldName);
        return read(realm, row, row.getTable().getColumnKey(fieldName), column);
    }

    /** Writes one field of a managed object to its row; a linked object is copied in first. */
    static void writeField(ProxyState<?> state, Class<?> modelClass, String fieldName, Object value) {
        final BaseRealm realm = state.a();
        realm.checkIfValid();
        Row row = state.b();
        Table table = row.getTable();
        Column column = column(modelClass, fieldName);
        long key = table.getColumnKey(fieldName);
        Linker linker = new Linker() {
            @Override
            public long rowKeyOf(RealmModel linked) {
                return managedRowKey(RealmObject.isManaged(linked) ? linked : ((Realm) realm).copyToRealm(linked));
            }
        };
        // Generated setters throw for a single linked object that is not managed and valid, and
        // for a change of primary key on a managed object; this stub writes both.
        if (column.type == RealmFieldType.OBJECT || column.type == RealmFieldType.LIST
                || column.type == RealmFieldType.STRING_LIST || column.type == RealmFieldType.INTEGER_LIST) {
            Object holder = newInstance(modelClass);
            try {
                column.field.set(holder, value);
            } catch (IllegalAccessException e) {
                throw new io.realm.exceptions.RealmException("Cannot write " + fieldName, e);
            }
            writeLinks((Realm) realm, table, row.getIndex(), Collections.singletonList(column), holder, linker);
        } else if (value == null) {
            row.setNull(key);
        } else if (value instanceof String) {
            row.setString(key, (String) value);
        } else if (value instanceof Boolean) {
            row.setBoolean(key, (Boolean) value);
        } else if (value instanceof Double || value instanceof Float) {
            row.setDouble(key, ((Number) value).doubleValue());
        } else {
            row.setLong(key, ((Number) value).longValue());
        }
    }

    private static Object get(Column column, Object object) {
        try {
            return column.field.get(object);
        } catch (IllegalAccessException e) {
            throw new io.realm.exceptions.RealmException("Cannot read " + column.field, e);
        }
    }

    private static Column primaryKey(List<Column> columns) {
        for (Column column : columns) {
            if (column.field.getAnnotation(PrimaryKey.class) != null) {
                return column;
            }
        }
        return null;
    }

    /** The row for object: the one holding its primary key when updating, else a new one. */
    private static long row(Realm realm, Table table, List<Column> columns, Object object, boolean update) {
        Column primaryKey = primaryKey(columns);
        if (primaryKey == null) {
            return OsObject.createRow(table);
        }
        long key = table.getColumnKey(primaryKey.field.getName());
        Object value = get(primaryKey, object);
        if (update) {
            long existing = value == null ? table.h(key)
                    : value instanceof String ? table.a(key, (String) value) : table.a(key, ((Number) value).longValue());
            if (existing != Table.NO_MATCH) {
                return existing;
            }
        }
        return OsObject.createRowWithPrimaryKey(table, key, value);
    }

    /** Writes the plain values of object into the row. */
    private static void writeValues(Table table, long rowKey, List<Column> columns, Object object) {
        Row row = table.getUncheckedRow(rowKey);
        Column primaryKey = primaryKey(columns);
        for (Column column : columns) {
            if (column == primaryKey || column.type == RealmFieldType.OBJECT || column.type == RealmFieldType.LIST
                    || column.type == RealmFieldType.STRING_LIST || column.type == RealmFieldType.INTEGER_LIST) {
                continue;
            }
            long key = table.getColumnKey(column.field.getName());
            Object value = get(column, object);
            if (value == null) {
                row.setNull(key);
            } else if (value instanceof String) {
                row.setString(key, (String) value);
            } else if (value instanceof Boolean) {
                row.setBoolean(key, (Boolean) value);
            } else if (value instanceof Double || value instanceof Float) {
                row.setDouble(key, ((Number) value).doubleValue());
            } else {
                row.setLong(key, ((Number) value).longValue());
            }
        }
    }

    /** Links and lists, each linked object copied (or found) through the mediator. */
    private static void writeLinks(Realm realm, Table table, long rowKey, List<Column> columns, Object object, Linker linker) {
        Row row = table.getUncheckedRow(rowKey);
        for (Column column : columns) {
            long key = table.getColumnKey(column.field.getName());
            Object value = get(column, object);
            if (column.type == RealmFieldType.OBJECT) {
                if (value == null) {
                    row.nullifyLink(key);
                } else {
                    row.setLink(key, linker.rowKeyOf((RealmModel) value));
                }
            } else if (column.type == RealmFieldType.LIST || column.type == RealmFieldType.STRING_LIST
                    || column.type == RealmFieldType.INTEGER_LIST) {
                List<Object> items = value == null ? Collections.emptyList() : new ArrayList<Object>((List<?>) value);
                OsList osList = row.getModelList(key);
                osList.removeAll();
                for (Object item : items) {
                    if (column.type == RealmFieldType.LIST) {
                        osList.addRow(linker.rowKeyOf((RealmModel) item));
                    } else if (item == null) {
                        osList.addNull();
                    } else {
                        osList.addValue(item);
                    }
                }
            }
        }
    }

    private interface Linker {
        long rowKeyOf(RealmModel linked);
    }

    private static long managedRowKey(RealmModel model) {
        return ((RealmObjectProxy) model).realmGet$proxyState().b().getIndex();
    }

    private static boolean managedHere(Realm realm, Object object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath());
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(final Realm realm, Class<E> modelClass, E object, final boolean update,
            final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        if (managedHere(realm, object)) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (E) cached;
        }
        Table table = realm.getTable(modelClass);
        List<Column> columns = columns(modelClass);
        long rowKey = row(realm, table, columns, object, update);
        writeValues(table, rowKey, columns, object);
        E copy = realm.get(modelClass, rowKey);
        cache.put(object, (RealmObjectProxy) copy);
        writeLinks(realm, table, rowKey, columns, object, new Linker() {
            @Override
            public long rowKeyOf(RealmModel linked) {
                return managedRowKey(realm.getConfiguration().h().copyOrUpdate(realm, linked, update, cache, flags));
            }
        });
        load(copy, modelClass, ((RealmObjectProxy) copy).realmGet$proxyState());
        return copy;
    }

    static long insert(final Realm realm, Class<? extends RealmModel> modelClass, RealmModel object,
            final Map<RealmModel, Long> cache, final boolean update) {
        if (managedHere(realm, object)) {
            return managedRowKey(object);
        }
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        Table table = realm.getTable(modelClass);
        List<Column> columns = columns(modelClass);
        long rowKey = row(realm, table, columns, object, update);
        cache.put(object, rowKey);
        writeValues(table, rowKey, columns, object);
        writeLinks(realm, table, rowKey, columns, object, new Linker() {
            @Override
            public long rowKeyOf(RealmModel linked) {
                if (managedHere(realm, linked)) {
                    return managedRowKey(linked);
                }
                if (!cache.containsKey(linked)) {
                    if (update) {
                        realm.getConfiguration().h().insertOrUpdate(realm, linked, cache);
                    } else {
                        realm.getConfiguration().h().insert(realm, linked, cache);
                    }
                }
                return cache.get(linked);
            }
        });
        return rowKey;
    }

    static void insertAll(Realm realm, Class<? extends RealmModel> modelClass, java.util.Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache, boolean update) {
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, modelClass, object, cache, update);
            }
        }
    }

    /** An unmanaged copy with the same values; links are followed to maxDepth. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E extends RealmModel> E createDetachedCopy(Class<E> modelClass, E realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        E copy;
        if (cached != null && currentDepth >= cached.minDepth) {
            return (E) cached.object;
        }
        if (cached != null) {
            copy = (E) cached.object;
            cached.minDepth = currentDepth;
        } else {
            copy = newInstance(modelClass);
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        }
        try {
            for (Column column : columns(modelClass)) {
                Object value = get(column, realmObject);
                if (column.type == RealmFieldType.OBJECT) {
                    value = currentDepth == maxDepth ? null : detachLinked((RealmModel) value, currentDepth + 1, maxDepth, cache);
                } else if (column.type == RealmFieldType.LIST || column.type == RealmFieldType.STRING_LIST
                        || column.type == RealmFieldType.INTEGER_LIST) {
                    if (currentDepth == maxDepth || value == null) {
                        value = null;
                    } else {
                        List items = column.field.getType().isAssignableFrom(RealmList.class) ? new RealmList() : new ArrayList();
                        for (Object item : (List<?>) value) {
                            items.add(column.type == RealmFieldType.LIST ? detachLinked((RealmModel) item, currentDepth + 1, maxDepth, cache) : item);
                        }
                        value = items;
                    }
                }
                column.field.set(copy, value);
            }
        } catch (IllegalAccessException e) {
            throw new io.realm.exceptions.RealmException("Cannot copy " + modelClass.getSimpleName(), e);
        }
        return copy;
    }

    /** Detaches a linked object through its own proxy class. */
    private static RealmModel detachLinked(RealmModel linked, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (linked == null || !(linked instanceof RealmObjectProxy)) {
            return linked;
        }
        try {
            for (Method method : linked.getClass().getDeclaredMethods()) {
                if (method.getName().equals("createDetachedCopy") && method.getParameterTypes().length == 4
                        && Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    return (RealmModel) method.invoke(null, linked, depth, maxDepth, cache);
                }
            }
        } catch (Exception e) {
            throw new io.realm.exceptions.RealmException("Cannot copy " + linked.getClass().getSuperclass().getSimpleName(), e);
        }
        throw new io.realm.exceptions.RealmException("No detached copy for " + linked.getClass());
    }

    private static <E> E newInstance(Class<E> modelClass) {
        try {
            Constructor<E> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new io.realm.exceptions.RealmException("Could not create an instance of " + modelClass.getSimpleName(), e);
        }
    }

    /** Reads the JSON into an unmanaged object, then copies it in (updating by primary key if asked). */
    static <E extends RealmModel> E fromJson(Realm realm, Class<E> modelClass, JSONObject json, boolean update) {
        // Realm's generated JSON import throws for a null on a primitive field; Gson skips such a
        // null, so the field keeps its default, for example 0.
        E object = new Gson().fromJson(json.toString(), modelClass);
        boolean hasPrimaryKey = primaryKey(columns(modelClass)) != null;
        return update && hasPrimaryKey ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    static <E extends RealmModel> E fromJsonStream(Realm realm, Class<E> modelClass, JsonReader reader) throws IOException {
        try {
            return fromJson(realm, modelClass, (JSONObject) readValue(reader), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, readValue(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                String number = reader.nextString();
                return number.contains(".") || number.contains("e") || number.contains("E") ? (Object) Double.valueOf(number) : (Object) Long.valueOf(number);
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            default:
                return reader.nextString();
        }
    }
}
