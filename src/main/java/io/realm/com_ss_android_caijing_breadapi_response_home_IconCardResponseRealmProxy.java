/*
 * Maps an IconCardResponse model onto a seven-column Realm table with five nullable string columns
 * (icon_url, name, route, subscript, description) and two required integer columns (order,
 * is_show). Static methods declare the expected schema and resolve column indices. Other static
 * methods bring data in: from a JSONObject, from a streaming JsonReader, by copying an unmanaged
 * object into the realm, or by writing rows through native table calls. createDetachedCopy brings
 * data back out as plain objects. An instance is a managed proxy whose realm, row and column
 * indices come from a thread-local object context, and every getter and setter then works on that
 * bound row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.home.IconCardResponse;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model: field access is routed through the realm$ accessors to a database
 * row instead of Java fields, and identity is defined by realm path, table name and row index.
 */
public class com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy extends IconCardResponse
    implements com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface, RealmObjectProxy
{

  /**
   * Holds the per-realm column index of each persisted field, so accessors can address row cells
   * by index instead of looking names up on every read or write.
   */
  static final class IconCardResponseColumnInfo extends ColumnInfo
  {

    /**
     * Each index field below is filled once from the live schema in the constructor; accessors and
     * insert paths read them and never recompute them.
     */
    long iconUrlIndex;
    long nameIndex;
    long routeIndex;
    long subscriptIndex;
    long orderIndex;
    long descriptionIndex;
    long isShowIndex;
    /**
     * Highest column index in the table, passed to OsObjectBuilder so it can size its buffer for a
     * whole row; it is captured after all seven columns are registered.
     */
    long maxColumnIndexValue;

    IconCardResponseColumnInfo(OsSchemaInfo osschemainfo)
    {
      // The 7 passed up is the number of columns this holder tracks, matching the seven
      // addColumnDetails calls below.
      super(7);
      // Column lookup uses the schema class name "IconCardResponse", the same name used by
      // createExpectedObjectSchemaInfo and returned by getSimpleClassName; the three must stay in
      // sync.
      OsObjectSchemaInfo objectSchemaInfo = osschemainfo.getObjectSchemaInfo("IconCardResponse");
      // The Java-side field name and the stored column name are identical for every column here,
      // so both arguments are the same string.
      iconUrlIndex = addColumnDetails("icon_url", "icon_url", objectSchemaInfo);
      nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      routeIndex = addColumnDetails("route", "route", objectSchemaInfo);
      subscriptIndex = addColumnDetails("subscript", "subscript", objectSchemaInfo);
      orderIndex = addColumnDetails("order", "order", objectSchemaInfo);
      descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
      isShowIndex = addColumnDetails("is_show", "is_show", objectSchemaInfo);
      maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Overwrites all eight index fields of the target with the source's values, so an existing
     * holder can be updated in place. Both arguments must be IconCardResponseColumnInfo or the
     * casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSource, ColumnInfo rawTarget)
    {
        IconCardResponseColumnInfo source = (IconCardResponseColumnInfo)rawSource;
        IconCardResponseColumnInfo target = (IconCardResponseColumnInfo)rawTarget;
        target.iconUrlIndex = source.iconUrlIndex;
        target.nameIndex = source.nameIndex;
        target.routeIndex = source.routeIndex;
        target.subscriptIndex = source.subscriptIndex;
        target.orderIndex = source.orderIndex;
        target.descriptionIndex = source.descriptionIndex;
        target.isShowIndex = source.isShowIndex;
        target.maxColumnIndexValue = source.maxColumnIndexValue;
    }
  }


  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Set only by realm$injectObjectContext; every accessor dereferences it, so it must be injected
   * before any field is read or written.
   */
  private IconCardResponseColumnInfo columnInfo;
  /**
   * Carries the realm, row, default-value flag and excluded fields for this proxy. A non-null
   * value is also the marker that realm$injectObjectContext uses to skip re-injection.
   */
  private ProxyState<IconCardResponse> proxyState;

  /**
   * Ends the construction phase: before this call the setters take their under-construction path,
   * after it they write to the row directly. proxyState must already be non-null by the time this
   * body runs.
   */
  com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy()
  {
    proxyState.setConstructionFinished();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  public static IconCardResponseColumnInfo createColumnInfo(OsSchemaInfo osschemainfo)
  {
    return new IconCardResponseColumnInfo(osschemainfo);
  }

  /**
   * Declares seven persisted properties and zero computed ones. The three booleans per property
   * are primary key, indexed and required. No property is a primary key, which is why the
   * insertOrUpdate methods never look up an existing row.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("IconCardResponse", 7, 0);
    // String columns are declared not required, so null is a legal stored value for icon_url,
    // name, route, subscript and description.
    builder.addPersistedProperty("icon_url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("route", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("subscript", RealmFieldType.STRING, false, false, false);
    // The integer columns order and is_show are required, which is why both JSON readers reject a
    // JSON null for them.
    builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("is_show", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Creates a managed object first and then assigns only the keys present in the JSON. Keys that
   * are absent keep the row's default values, and a JSON null clears a string column. The update
   * flag is not consulted here.
   */
  public static IconCardResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonobject, boolean update)
      throws JSONException
  {
    // Passing true lets the setters below take their default-value path while the new object is
    // still under construction; the empty list means no fields are excluded.
    IconCardResponse iconcardresponse = realm.createObjectInternal(IconCardResponse.class, true, Collections.<String>emptyList());
    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
    if (jsonobject.has("icon_url"))
    {
        if (jsonobject.isNull("icon_url"))
        {
            proxyInterface.realmSet$icon_url(null);
        } else
        {
            proxyInterface.realmSet$icon_url(jsonobject.getString("icon_url"));
        }
    }
    if (jsonobject.has("name"))
    {
        if (jsonobject.isNull("name"))
        {
            proxyInterface.realmSet$name(null);
        } else
        {
            proxyInterface.realmSet$name(jsonobject.getString("name"));
        }
    }
    if (jsonobject.has("route"))
    {
        if (jsonobject.isNull("route"))
        {
            proxyInterface.realmSet$route(null);
        } else
        {
            proxyInterface.realmSet$route(jsonobject.getString("route"));
        }
    }
    if (jsonobject.has("subscript"))
    {
        if (jsonobject.isNull("subscript"))
        {
            proxyInterface.realmSet$subscript(null);
        } else
        {
            proxyInterface.realmSet$subscript(jsonobject.getString("subscript"));
        }
    }
    // A present but null order throws IllegalArgumentException after the managed object has
    // already been created above. A non-null value goes through getInt, so a non-numeric string
    // makes JSONObject throw JSONException.
    if (jsonobject.has("order"))
    {
        if (jsonobject.isNull("order"))
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
        } else
        {
            proxyInterface.realmSet$order(jsonobject.getInt("order"));
        }
    }
    if (jsonobject.has("description"))
    {
        if (jsonobject.isNull("description"))
        {
            proxyInterface.realmSet$description(null);
        } else
        {
            proxyInterface.realmSet$description(jsonobject.getString("description"));
        }
    }
    // Same rule as order: is_show cannot be null, and a numeric JSON value is read with getInt.
    if (jsonobject.has("is_show"))
    {
        if (jsonobject.isNull("is_show"))
        {
            throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
        } else
        {
            proxyInterface.realmSet$is_show(jsonobject.getInt("is_show"));
        }
    }
    return iconcardresponse;
  }

  /**
   * Fills a plain unmanaged IconCardResponse from the reader, then copies it into the realm in a
   * single step. Unlike the JSONObject path, no row exists until the whole object has been parsed.
   */
  @TargetApi(11)
  public static IconCardResponse createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException
  {
    IconCardResponse iconcardresponse;
    iconcardresponse = new IconCardResponse();
    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
    // The reader must be positioned at the start of a JSON object, otherwise beginObject throws
    // IOException or IllegalStateException.
    reader.beginObject();
    String name;
    while (reader.hasNext())
    {
        name = reader.nextName();
        if (name.equals("icon_url")) {
            // The null token has to be consumed with skipValue before the field is cleared.
            // Otherwise the next nextName call would find a value instead of a name and the reader
            // would fall out of step.
            if (reader.peek() == JsonToken.NULL)
            {
                reader.skipValue();
                proxyInterface.realmSet$icon_url(null);
            } else
            {
                proxyInterface.realmSet$icon_url(reader.nextString());
            }
        } else
        if (name.equals("name")) {
            if (reader.peek() == JsonToken.NULL)
            {
                reader.skipValue();
                proxyInterface.realmSet$name(null);
            } else
            {
                proxyInterface.realmSet$name(reader.nextString());
            }
        } else
        if (name.equals("route")) {
            if (reader.peek() == JsonToken.NULL)
            {
                reader.skipValue();
                proxyInterface.realmSet$route(null);
            } else
            {
                proxyInterface.realmSet$route(reader.nextString());
            }
        } else
        if (name.equals("subscript")) {
            if (reader.peek() == JsonToken.NULL)
            {
                reader.skipValue();
                proxyInterface.realmSet$subscript(null);
            } else
            {
                proxyInterface.realmSet$subscript(reader.nextString());
            }
        } else
        if (name.equals("order")) {
            // The null is consumed before throwing, so the reader is left just past the offending
            // value.
            if (reader.peek() == JsonToken.NULL)
            {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else
            {
                // nextInt also accepts a numeric string such as "3" and throws
                // NumberFormatException for a non-integer value like 3.5.
                proxyInterface.realmSet$order(reader.nextInt());
            }
        } else
        if (name.equals("description")) {
            if (reader.peek() == JsonToken.NULL)
            {
                reader.skipValue();
                proxyInterface.realmSet$description(null);
            } else
            {
                proxyInterface.realmSet$description(reader.nextString());
            }
        } else
        if (name.equals("is_show")) {
            if (reader.peek() == JsonToken.NULL)
            {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else
            {
                proxyInterface.realmSet$is_show(reader.nextInt());
            }
        } else
        {
            // Unknown keys are skipped with their whole value, including nested objects or arrays,
            // so extra server fields do not break parsing.
            reader.skipValue();
        }
    }
    reader.endObject();
    // copyToRealm runs only after endObject, so an exception during parsing leaves no partial row
    // behind from this method.
    return realm.copyToRealm(iconcardresponse);
  }

  /**
   * Builds a proxy bound to an existing row: the thread-local context is filled before the
   * constructor runs and cleared right after, so realm$injectObjectContext reads this realm and
   * row during construction and later proxies on the thread start from a clean context.
   */
  private static com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy newProxyInstance(BaseRealm baserealm, Row row)
  {
    BaseRealm.RealmObjectContext objectcontext = BaseRealm.objectContext.get();
    // The false flag means setters called during construction will not write defaults to the row;
    // the empty list excludes no fields.
    objectcontext.set(baserealm, row, baserealm.getSchema().c(IconCardResponse.class), false, Collections.<String>emptyList());
    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy proxy = new com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy();
    objectcontext.clear();
    return proxy;
  }

  /**
   * Returns the input unchanged if it already belongs to a realm at the same path on the same
   * thread. It throws if the input belongs to a realm on another thread. Otherwise it reuses a
   * proxy already produced in this copy operation, or makes a new row through copy.
   */
  public static IconCardResponse copyOrUpdate(Realm realm, IconCardResponseColumnInfo columninfo, IconCardResponse iconcardresponse, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set)
  {
    if (iconcardresponse instanceof RealmObjectProxy)
    {
        RealmObjectProxy realmobjectproxy = (RealmObjectProxy)iconcardresponse;
        if (realmobjectproxy.realmGet$proxyState().getRealm$realm() != null)
        {
            BaseRealm otherRealm = realmobjectproxy.realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from the same file but
            // opened on another thread is still rejected.
            if (otherRealm.threadId != realm.threadId)
            {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath()))
            {
                return iconcardresponse;
            }
        }
    }
    BaseRealm.RealmObjectContext objectcontext = BaseRealm.objectContext.get();
    // The map is shared across one copy operation, so an object reached twice is stored only once
    // and both references resolve to the same proxy.
    RealmObjectProxy cachedProxy = map.get(iconcardresponse);
    if (cachedProxy != null)
    {
        return (IconCardResponse)cachedProxy;
    } else
    {
        return copy(realm, columninfo, iconcardresponse, update, map, set);
    }
  }

  /**
   * Writes all seven field values into a new row in one OsObjectBuilder call and returns the
   * managed proxy for it. Null strings are passed through as null and the two ints are boxed.
   */
  public static IconCardResponse copy(Realm realm, IconCardResponseColumnInfo columninfo, IconCardResponse iconcardresponse, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set)
  {
    RealmObjectProxy realmobjectproxy = map.get(iconcardresponse);
    if (realmobjectproxy != null)
    {
        return (IconCardResponse)realmobjectproxy;
    } else
    {
        com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
        Table table = realm.getTable(IconCardResponse.class);
        // The ImportFlag set is handed to the builder, which applies it when creating the object.
        OsObjectBuilder builder = new OsObjectBuilder(table, columninfo.maxColumnIndexValue, set);
        builder.addString(columninfo.iconUrlIndex, proxyInterface.realmGet$icon_url());
        builder.addString(columninfo.nameIndex, proxyInterface.realmGet$name());
        builder.addString(columninfo.routeIndex, proxyInterface.realmGet$route());
        builder.addString(columninfo.subscriptIndex, proxyInterface.realmGet$subscript());
        builder.addInteger(columninfo.orderIndex, Integer.valueOf(proxyInterface.realmGet$order()));
        builder.addString(columninfo.descriptionIndex, proxyInterface.realmGet$description());
        builder.addInteger(columninfo.isShowIndex, Integer.valueOf(proxyInterface.realmGet$is_show()));
        // createNewObject inserts the row; newProxyInstance then wraps that row, so the returned
        // object is managed even though the input stays unmanaged.
        com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
        // Registering the new proxy under the original object makes later lookups in copy or
        // copyOrUpdate return this proxy instead of inserting a duplicate.
        map.put(iconcardresponse, proxy);
        return proxy;
    }
  }

  /**
   * Writes one object as a new row without building a proxy and returns its row index. An object
   * already managed by a realm at the same path is not written again; its existing index is
   * returned.
   */
  public static long insert(Realm realm, IconCardResponse iconcardresponse, Map<RealmModel, Long> map)
  {
    if (iconcardresponse instanceof RealmObjectProxy)
    {
        RealmObjectProxy realmobjectproxy = (RealmObjectProxy)iconcardresponse;
        if (realmobjectproxy.realmGet$proxyState().getRealm$realm() != null && realmobjectproxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
        {
            return realmobjectproxy.realmGet$proxyState().getRow$realm().getIndex();
        }
    }
    Table table = realm.getTable(IconCardResponse.class);
    long tableNativePtr = table.getNativePtr();
    IconCardResponseColumnInfo columninfo = (IconCardResponseColumnInfo)realm.getSchema().c(IconCardResponse.class);
    // The map entry is added before the fields are written, keyed by the source object, so callers
    // can resolve references to it by row index.
    long rowIndex = OsObject.createRow(table);
    map.put(iconcardresponse, Long.valueOf(rowIndex));
    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
    // Null strings are skipped rather than written, so those cells keep whatever the new row was
    // created with; insertOrUpdate writes an explicit null instead.
    String s = proxyInterface.realmGet$icon_url();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.iconUrlIndex, rowIndex, s, false);
    }
    s = proxyInterface.realmGet$name();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.nameIndex, rowIndex, s, false);
    }
    s = proxyInterface.realmGet$route();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.routeIndex, rowIndex, s, false);
    }
    s = proxyInterface.realmGet$subscript();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.subscriptIndex, rowIndex, s, false);
    }
    // Ints are always written, widened to long for the native call. The final false argument is
    // passed the same way on every native write in this method.
    Table.nativeSetLong(tableNativePtr, columninfo.orderIndex, rowIndex, proxyInterface.realmGet$order(), false);
    s = proxyInterface.realmGet$description();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.descriptionIndex, rowIndex, s, false);
    }
    Table.nativeSetLong(tableNativePtr, columninfo.isShowIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert: the table, native pointer and column info are looked up once and reused
   * for every element. The loop returns when the iterator is exhausted, and an empty iterator
   * writes nothing.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
  {
    Table table = realm.getTable(IconCardResponse.class);
    long tableNativePtr = table.getNativePtr();
    IconCardResponseColumnInfo columninfo = (IconCardResponseColumnInfo)realm.getSchema().c(IconCardResponse.class);
    do
    {
        if (!iterator.hasNext())
        {
            return;
        }
        IconCardResponse iconcardresponse = (IconCardResponse)iterator.next();
        // Objects already present in the map are skipped, so a duplicate in the iterator, or one
        // inserted earlier with the same map, produces only one row.
        if (!map.containsKey(iconcardresponse))
        {
            // A managed object from a realm at the same path gets its existing row index recorded
            // instead of a new row.
            if ((iconcardresponse instanceof RealmObjectProxy) && ((RealmObjectProxy)iconcardresponse).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)iconcardresponse).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                map.put(iconcardresponse, Long.valueOf(((RealmObjectProxy)iconcardresponse).realmGet$proxyState().getRow$realm().getIndex()));
            } else
            {
                long rowIndex = OsObject.createRow(table);
                map.put(iconcardresponse, Long.valueOf(rowIndex));
                com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
                String s = proxyInterface.realmGet$icon_url();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.iconUrlIndex, rowIndex, s, false);
                }
                s = proxyInterface.realmGet$name();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.nameIndex, rowIndex, s, false);
                }
                s = proxyInterface.realmGet$route();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.routeIndex, rowIndex, s, false);
                }
                s = proxyInterface.realmGet$subscript();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.subscriptIndex, rowIndex, s, false);
                }
                Table.nativeSetLong(tableNativePtr, columninfo.orderIndex, rowIndex, proxyInterface.realmGet$order(), false);
                s = proxyInterface.realmGet$description();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.descriptionIndex, rowIndex, s, false);
                }
                Table.nativeSetLong(tableNativePtr, columninfo.isShowIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
            }
        }
    } while (true);
  }

  /**
   * Same flow as the single insert, but null strings are written as explicit nulls. Because the
   * schema has no primary key, a new row is still created on every call rather than an existing
   * one being updated.
   */
  public static long insertOrUpdate(Realm realm, IconCardResponse iconcardresponse, Map<RealmModel, Long> map)
  {
    if (iconcardresponse instanceof RealmObjectProxy)
    {
        RealmObjectProxy realmobjectproxy = (RealmObjectProxy)iconcardresponse;
        if (realmobjectproxy.realmGet$proxyState().getRealm$realm() != null && realmobjectproxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
        {
            return realmobjectproxy.realmGet$proxyState().getRow$realm().getIndex();
        }
    }
    Table table = realm.getTable(IconCardResponse.class);
    long tableNativePtr = table.getNativePtr();
    IconCardResponseColumnInfo columninfo = (IconCardResponseColumnInfo)realm.getSchema().c(IconCardResponse.class);
    long rowIndex = OsObject.createRow(table);
    map.put(iconcardresponse, Long.valueOf(rowIndex));
    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
    String s = proxyInterface.realmGet$icon_url();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.iconUrlIndex, rowIndex, s, false);
    } else
    {
        // Writing the null explicitly guarantees the cell is null, whatever the new row started
        // with.
        Table.nativeSetNull(tableNativePtr, columninfo.iconUrlIndex, rowIndex, false);
    }
    s = proxyInterface.realmGet$name();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.nameIndex, rowIndex, s, false);
    } else
    {
        Table.nativeSetNull(tableNativePtr, columninfo.nameIndex, rowIndex, false);
    }
    s = proxyInterface.realmGet$route();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.routeIndex, rowIndex, s, false);
    } else
    {
        Table.nativeSetNull(tableNativePtr, columninfo.routeIndex, rowIndex, false);
    }
    s = proxyInterface.realmGet$subscript();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.subscriptIndex, rowIndex, s, false);
    } else
    {
        Table.nativeSetNull(tableNativePtr, columninfo.subscriptIndex, rowIndex, false);
    }
    // order and is_show are required ints and have no null branch.
    Table.nativeSetLong(tableNativePtr, columninfo.orderIndex, rowIndex, proxyInterface.realmGet$order(), false);
    s = proxyInterface.realmGet$description();
    if (s != null)
    {
        Table.nativeSetString(tableNativePtr, columninfo.descriptionIndex, rowIndex, s, false);
    } else
    {
        Table.nativeSetNull(tableNativePtr, columninfo.descriptionIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columninfo.isShowIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate with the same skip rules as the batch insert: elements already in
   * the map are ignored, and same-realm managed objects map to their current row index.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
  {
    Table table = realm.getTable(IconCardResponse.class);
    long tableNativePtr = table.getNativePtr();
    IconCardResponseColumnInfo columninfo = (IconCardResponseColumnInfo)realm.getSchema().c(IconCardResponse.class);
    do
    {
        if (!iterator.hasNext())
        {
            return;
        }
        IconCardResponse iconcardresponse = (IconCardResponse)iterator.next();
        if (!map.containsKey(iconcardresponse))
        {
            // The path comparison is what counts as the same realm; an object managed elsewhere is
            // written out as a fresh row.
            if ((iconcardresponse instanceof RealmObjectProxy) && ((RealmObjectProxy)iconcardresponse).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)iconcardresponse).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                map.put(iconcardresponse, Long.valueOf(((RealmObjectProxy)iconcardresponse).realmGet$proxyState().getRow$realm().getIndex()));
            } else
            {
                long rowIndex = OsObject.createRow(table);
                map.put(iconcardresponse, Long.valueOf(rowIndex));
                com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
                String s = proxyInterface.realmGet$icon_url();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.iconUrlIndex, rowIndex, s, false);
                } else
                {
                    Table.nativeSetNull(tableNativePtr, columninfo.iconUrlIndex, rowIndex, false);
                }
                s = proxyInterface.realmGet$name();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.nameIndex, rowIndex, s, false);
                } else
                {
                    Table.nativeSetNull(tableNativePtr, columninfo.nameIndex, rowIndex, false);
                }
                s = proxyInterface.realmGet$route();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.routeIndex, rowIndex, s, false);
                } else
                {
                    Table.nativeSetNull(tableNativePtr, columninfo.routeIndex, rowIndex, false);
                }
                s = proxyInterface.realmGet$subscript();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.subscriptIndex, rowIndex, s, false);
                } else
                {
                    Table.nativeSetNull(tableNativePtr, columninfo.subscriptIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columninfo.orderIndex, rowIndex, proxyInterface.realmGet$order(), false);
                s = proxyInterface.realmGet$description();
                if (s != null)
                {
                    Table.nativeSetString(tableNativePtr, columninfo.descriptionIndex, rowIndex, s, false);
                } else
                {
                    Table.nativeSetNull(tableNativePtr, columninfo.descriptionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columninfo.isShowIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
            }
        }
    } while (true);
  }

  /**
   * Produces an unmanaged IconCardResponse holding the source's current values. The map records,
   * for each source, the copy already made and the shallowest depth it was reached at, so a shared
   * object is copied once per call tree.
   */
  public static IconCardResponse createDetachedCopy(IconCardResponse iconcardresponse, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
  {
    // Returns null past the depth limit or for a null source. For example, with maxDepth 0 a call
    // at currentDepth 0 still copies, while a call at depth 1 returns null.
    if (currentDepth > maxDepth || iconcardresponse == null)
    {
        return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedata = map.get(iconcardresponse);
    IconCardResponse unmanagedCopy;
    // The first time a source is seen, a new plain object is created and remembered together with
    // the current depth.
    if (cachedata == null)
    {
        unmanagedCopy = new IconCardResponse();
        map.put(iconcardresponse, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
    } else
    if (currentDepth >= cachedata.minDepth)
    {
        // Already copied at this depth or shallower, so the cached copy is returned as it is.
        return (IconCardResponse)cachedata.object;
    } else
    {
        // Reached at a shallower depth than before: the same copy object is reused and its depth
        // lowered. For example, a first visit at depth 2 followed by a visit at depth 1 refills
        // the fields and sets minDepth to 1.
        unmanagedCopy = (IconCardResponse)cachedata.object;
        cachedata.minDepth = currentDepth;
    }
    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface target = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)unmanagedCopy;
    com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface source = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface)iconcardresponse;
    // Each value is read through the source's getter, so a managed source is read from its row at
    // this moment.
    target.realmSet$icon_url(source.realmGet$icon_url());
    target.realmSet$name(source.realmGet$name());
    target.realmSet$route(source.realmGet$route());
    target.realmSet$subscript(source.realmGet$subscript());
    target.realmSet$order(source.realmGet$order());
    target.realmSet$description(source.realmGet$description());
    target.realmSet$is_show(source.realmGet$is_show());
    return unmanagedCopy;
  }

  /**
   * Must equal the name passed to the schema builder and to getObjectSchemaInfo in the column
   * info.
   */
  public static String getSimpleClassName()
  {
    return "IconCardResponse";
  }

  /**
   * Every getter first checks that the realm is still valid, then reads the cell at the stored
   * column index of the bound row.
   */
  @Override
  public String realmGet$description()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
  }

  @Override
  public int realmGet$is_show()
  {
    proxyState.getRealm$realm().checkIfValid();
    // The column is stored as a long and cast to int, so values outside the int range would wrap.
    return (int)proxyState.getRow$realm().getLong(columnInfo.isShowIndex);
  }

  @Override
  public String realmGet$icon_url()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.iconUrlIndex);
  }

  @Override
  public String realmGet$name()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  @Override
  public int realmGet$order()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (int)proxyState.getRow$realm().getLong(columnInfo.orderIndex);
  }

  @Override
  public String realmGet$route()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.routeIndex);
  }

  @Override
  public String realmGet$subscript()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.subscriptIndex);
  }

  /**
   * While construction is still in progress, the value is written only when default values are
   * accepted, and it is written through the table with the default flag set; otherwise the call
   * does nothing. After construction, the setter checks realm validity and writes straight to the
   * row, with null turned into setNull.
   */
  @Override
  public void realmSet$description(String s)
  {
    // This branch is taken when the proxy is set up with default values accepted, for example
    // during createObjectInternal with true; with the false flag used by newProxyInstance the
    // value is silently dropped.
    if (proxyState.isUnderConstruction())
    {
        if (proxyState.getAcceptDefaultValue$realm())
        {
            Row row = proxyState.getRow$realm();
            if (s == null)
            {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), s, true);
                return;
            }
        }
    } else
    {
        proxyState.getRealm$realm().checkIfValid();
        if (s == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, s);
            return;
        }
    }
  }

  /**
   * Same two-phase rule as the string setters, but a primitive int cannot be null, so there is no
   * null branch.
   */
  @Override
  public void realmSet$is_show(int i)
  {
    if (proxyState.isUnderConstruction())
    {
        if (proxyState.getAcceptDefaultValue$realm())
        {
            Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value instead of an ordinary
            // assignment.
            row.getTable().setLong(columnInfo.isShowIndex, row.getIndex(), i, true);
            return;
        }
    } else
    {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isShowIndex, i);
        return;
    }
  }

  @Override
  public void realmSet$icon_url(String s)
  {
    if (proxyState.isUnderConstruction())
    {
        if (proxyState.getAcceptDefaultValue$realm())
        {
            Row row = proxyState.getRow$realm();
            if (s == null)
            {
                row.getTable().setNull(columnInfo.iconUrlIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.iconUrlIndex, row.getIndex(), s, true);
                return;
            }
        }
    } else
    {
        proxyState.getRealm$realm().checkIfValid();
        if (s == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.iconUrlIndex, s);
            return;
        }
    }
  }

  @Override
  public void realmSet$name(String s)
  {
    if (proxyState.isUnderConstruction())
    {
        if (proxyState.getAcceptDefaultValue$realm())
        {
            Row row = proxyState.getRow$realm();
            if (s == null)
            {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), s, true);
                return;
            }
        }
    } else
    {
        proxyState.getRealm$realm().checkIfValid();
        if (s == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, s);
            return;
        }
    }
  }

  @Override
  public void realmSet$order(int i)
  {
    if (proxyState.isUnderConstruction())
    {
        if (proxyState.getAcceptDefaultValue$realm())
        {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), i, true);
            return;
        }
    } else
    {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderIndex, i);
        return;
    }
  }

  @Override
  public void realmSet$route(String s)
  {
    if (proxyState.isUnderConstruction())
    {
        if (proxyState.getAcceptDefaultValue$realm())
        {
            Row row = proxyState.getRow$realm();
            if (s == null)
            {
                row.getTable().setNull(columnInfo.routeIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.routeIndex, row.getIndex(), s, true);
                return;
            }
        }
    } else
    {
        proxyState.getRealm$realm().checkIfValid();
        if (s == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.routeIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.routeIndex, s);
            return;
        }
    }
  }

  @Override
  public void realmSet$subscript(String s)
  {
    if (proxyState.isUnderConstruction())
    {
        if (proxyState.getAcceptDefaultValue$realm())
        {
            Row row = proxyState.getRow$realm();
            if (s == null)
            {
                row.getTable().setNull(columnInfo.subscriptIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.subscriptIndex, row.getIndex(), s, true);
                return;
            }
        }
    } else
    {
        proxyState.getRealm$realm().checkIfValid();
        if (s == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.subscriptIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.subscriptIndex, s);
            return;
        }
    }
  }

  /**
   * Renders every field in declaration order. A proxy whose object is no longer valid prints
   * "Invalid object" instead of reading from its row.
   */
  @Override
  public String toString()
  {
    if (!RealmObject.isValid(this))
    {
        return "Invalid object";
    }
    // Output looks like IconCardResponse = proxy[{icon_url:a},{name:null},...,{is_show:1}]; null
    // strings appear as the text null.
    StringBuilder stringbuilder = new StringBuilder("IconCardResponse = proxy[");
    stringbuilder.append("{icon_url:");
    String s;
    if (realmGet$icon_url() != null)
    {
        s = realmGet$icon_url();
    } else
    {
        s = "null";
    }
    stringbuilder.append(s);
    stringbuilder.append("}");
    stringbuilder.append(",");
    stringbuilder.append("{name:");
    if (realmGet$name() != null)
    {
        s = realmGet$name();
    } else
    {
        s = "null";
    }
    stringbuilder.append(s);
    stringbuilder.append("}");
    stringbuilder.append(",");
    stringbuilder.append("{route:");
    if (realmGet$route() != null)
    {
        s = realmGet$route();
    } else
    {
        s = "null";
    }
    stringbuilder.append(s);
    stringbuilder.append("}");
    stringbuilder.append(",");
    stringbuilder.append("{subscript:");
    if (realmGet$subscript() != null)
    {
        s = realmGet$subscript();
    } else
    {
        s = "null";
    }
    stringbuilder.append(s);
    stringbuilder.append("}");
    stringbuilder.append(",");
    stringbuilder.append("{order:");
    // The int fields are appended directly because they can never be null.
    stringbuilder.append(realmGet$order());
    stringbuilder.append("}");
    stringbuilder.append(",");
    stringbuilder.append("{description:");
    if (realmGet$description() != null)
    {
        s = realmGet$description();
    } else
    {
        s = "null";
    }
    stringbuilder.append(s);
    stringbuilder.append("}");
    stringbuilder.append(",");
    stringbuilder.append("{is_show:");
    stringbuilder.append(realmGet$is_show());
    stringbuilder.append("}");
    stringbuilder.append("]");
    return stringbuilder.toString();
  }

  /**
   * Copies the realm, row, column info, default-value flag and excluded fields from the current
   * thread's object context into a new ProxyState. The context must be populated first, as
   * newProxyInstance does, or columnInfo and the state will not point at a real row.
   */
  @Override
  public void realm$injectObjectContext()
  {
      // Guards against a second injection replacing the state of a proxy that is already bound.
      if (proxyState != null) return;
    BaseRealm.RealmObjectContext objectcontext = BaseRealm.objectContext.get();
    columnInfo = (IconCardResponseColumnInfo)objectcontext.getColumnInfo();
    proxyState = new ProxyState<IconCardResponse>(this);
    proxyState.setRealm$realm(objectcontext.getRealm());
    proxyState.setRow$realm(objectcontext.getRow());
    proxyState.setAcceptDefaultValue$realm(objectcontext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(objectcontext.getExcludeFields());
  }

    @Override
    public ProxyState<?> realmGet$proxyState()
    {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index, matching the fields equals compares, so equal
     * proxies hash alike. With a null path, a null table name and row index 5, i becomes 527*31 =
     * 16337 and the result is 16337*31 + 5 = 506452.
     */
    @Override
    public int hashCode()
    {
        String path = proxyState.getRealm$realm().getPath();
        String s = proxyState.getRow$realm().getTable().getName();
        long index = proxyState.getRow$realm().getIndex();
        int i;
        int j;
        if (path != null)
        {
            i = path.hashCode();
        } else
        {
            i = 0;
        }
        // The 527 is 17*31: the usual seed 17 multiplied in one step with the 31 multiplier.
        i = (i + 527) * 31;
        if (s != null)
        {
            j = s.hashCode();
        } else
        {
            j = 0;
        }
        // The shift binds tighter than the XOR, so this is index ^ (index >>> 32), which folds the
        // high 32 bits of the long index into the int hash.
        return (j + i) * 31 + (int)(index ^ index >>> 32);
    }

    /**
     * Two proxies are equal only if they belong to realms with the same path, the same table and
     * the same row index; their field values are never compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // getClass is compared instead of instanceof, so an unmanaged IconCardResponse is never
        // equal to a proxy.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy other = (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy)obj;
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // The path check is null-aware: two null paths count as equal, but a null path and a
        // non-null path do not.
        if (path == null ? otherPath != null : !path.equals(otherPath))
        {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName))
        {
            return false;
        }
        // After the path and table name match, the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }
}
