/*
 * Backs a HomeCourseCard with a row in a Realm table. Getters and setters read and write columns
 * through the shared proxyState and columnInfo, which realm$injectObjectContext fills from the
 * thread-local object context that newProxyInstance sets up. The static methods move data into the
 * table: copy and copyOrUpdate turn an unmanaged object into a new row through OsObjectBuilder,
 * the insert and insertOrUpdate variants write rows with direct native table calls, and the JSON
 * methods parse a card before storing it. Each of these paths recurses into the Article proxy for
 * the groups list. Each keeps a cache keyed by source object, so an object reached twice maps to
 * one row, while createDetachedCopy builds plain objects back out up to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy extends HomeCourseCard
  implements com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface, RealmObjectProxy
{
  /**
   * Built once when the class loads and returned as the same instance by
   * getExpectedObjectSchemaInfo; it holds the five persisted properties in the order
   * createExpectedObjectSchemaInfo adds them.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column indices for this table, taken from the object context in realm$injectObjectContext;
   * every getter and setter reads its column index from here.
   */
  private HomeCourseCardColumnInfo columnInfo;
  /**
   * Lazily created wrapper around the groups link list; realmGet$groups builds it on the first
   * call and returns the same instance afterwards.
   */
  private RealmList<Article> groupsRealmList;
  /**
   * Holds this proxy's Realm, row, default-value flag and excluded fields; it stays null until
   * realm$injectObjectContext runs, and once set that method does nothing more.
   */
  private ProxyState<HomeCourseCard> proxyState;

  com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy()
  {
    // proxyState must already be set when this line runs, and only realm$injectObjectContext sets
    // it. Marking construction finished makes later setter calls skip the under-construction
    // branch and write straight to the row.
    this.proxyState.setConstructionFinished();
  }

  /**
   * Creates a proxy bound to an existing row. The thread-local context is filled before the
   * constructor runs so the proxy can read realm, row and column info from it, with default values
   * not accepted and no excluded fields. It is cleared afterwards so the next construction on this
   * thread does not pick up a stale row.
   */
  private static com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy newProxyInstance(BaseRealm realm, Row row)
  {
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().c(HomeCourseCard.class), false, Collections.<String>emptyList());
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy proxy = new com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy();
    objectContext.clear();
    return proxy;
  }

  /**
   * Writes an unmanaged card into a new row and returns the proxy for it. The four scalar columns
   * go into the builder in one pass. The proxy is cached before groups is copied, so an Article
   * that links back to this card resolves to the new proxy instead of recursing. Groups items
   * already in the cache are linked as they are; the rest go through the Article proxy's
   * copyOrUpdate with the same update flag, cache and flags.
   */
  public static HomeCourseCard copy(Realm realm, HomeCourseCardColumnInfo columnInfo, HomeCourseCard newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    RealmObjectProxy cachedProxy = cache.get(newObject);
    if (cachedProxy != null)
      return (HomeCourseCard)cachedProxy;
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface sourceObject = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)newObject;
    Table table = realm.getTable(HomeCourseCard.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.addString(columnInfo.titleColumnIndex, sourceObject.realmGet$title());
    builder.addString(columnInfo.typeColumnIndex, sourceObject.realmGet$type());
    builder.addBoolean(columnInfo.isShowColumnIndex, Boolean.valueOf(sourceObject.realmGet$is_show()));
    builder.addInteger(columnInfo.orderIndexColumnIndex, Integer.valueOf(sourceObject.realmGet$order_index()));
    // createNewObject yields the row holding the scalar columns, and newProxyInstance binds a
    // fresh proxy to it.
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, proxy);
    RealmList<Article> groupsList = sourceObject.realmGet$groups();
    if (groupsList != null)
    {
      RealmList<Article> proxyGroups = proxy.realmGet$groups();
      // Empties the new row's list so that only the source items, in source order, end up in it.
      proxyGroups.clear();
      for (int i = 0; i < groupsList.size(); i++)
      {
        Article groupsItem = groupsList.get(i);
        Article cachedGroupsItem = (Article)cache.get(groupsItem);
        if (cachedGroupsItem != null)
          proxyGroups.add(cachedGroupsItem);
        else
          proxyGroups.add(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.ArticleColumnInfo)realm.getSchema().c(Article.class), groupsItem, update, cache, flags));
      }
    }
    return proxy;
  }

  /**
   * Returns the object unchanged when a Realm with the same path on this thread already manages
   * it, and throws IllegalArgumentException when a Realm on another thread manages it. Any other
   * object, including one managed by a Realm at a different path, comes back from the cache if
   * present and is otherwise copied into a new row by copy.
   */
  public static HomeCourseCard copyOrUpdate(Realm realm, HomeCourseCardColumnInfo columnInfo, HomeCourseCard object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    if (object instanceof RealmObjectProxy)
    {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        if (otherRealm.getPath().equals(realm.getPath()))
          return object;
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    RealmObjectProxy cachedProxy = cache.get(object);
    if (cachedProxy != null)
      return (HomeCourseCard)cachedProxy;
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static HomeCourseCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new HomeCourseCardColumnInfo(schemaInfo);
  }

  /**
   * Builds an unmanaged HomeCourseCard from a managed one, following groups until maxDepth. The
   * cache records the shallowest depth at which each source was copied. Reached again at the same
   * or a deeper level, the earlier copy is returned as is; reached at a shallower level, that same
   * copy is refilled so its links go deeper. For example, with maxDepth 1 the card at depth 0 gets
   * its Articles copied with depth 1, which equals maxDepth.
   */
  public static HomeCourseCard createDetachedCopy(HomeCourseCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    // Past the depth limit, or with no source object, the result is null.
    if ((currentDepth > maxDepth) || (realmObject == null))
      return null;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    HomeCourseCard unmanagedObject;
    if (cachedObject == null)
    {
      unmanagedObject = new HomeCourseCard();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    else
    {
      if (currentDepth >= cachedObject.minDepth)
        return (HomeCourseCard)cachedObject.object;
      unmanagedObject = (HomeCourseCard)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)unmanagedObject;
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)realmObject;
    // At the depth limit the list is set to null, not to an empty list.
    if (currentDepth == maxDepth)
    {
      unmanagedCopy.realmSet$groups(null);
    }
    else
    {
      RealmList<Article> managedGroupsList = realmSource.realmGet$groups();
      RealmList<Article> unmanagedGroupsList = new RealmList<Article>();
      unmanagedCopy.realmSet$groups(unmanagedGroupsList);
      // Each Article is copied one level deeper and shares the same cache, so an Article reached
      // through two cards yields one unmanaged copy.
      int nextDepth = currentDepth + 1;
      int size = managedGroupsList.size();
      for (int i = 0; i < size; i++)
        unmanagedGroupsList.add(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createDetachedCopy(managedGroupsList.get(i), nextDepth, maxDepth, cache));
    }
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());
    unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
    unmanagedCopy.realmSet$order_index(realmSource.realmGet$order_index());
    return unmanagedObject;
  }

  /**
   * Declares the table named HomeCourseCard with five persisted properties, matching the count
   * passed to the builder. The two string columns are optional. is_show and order_index are
   * created with the last flag set, and they are the same two fields the JSON paths refuse to set
   * to null. groups links to the Article table as a list.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeCourseCard", 5, 0);
    builder.addPersistedLinkProperty("groups", RealmFieldType.LIST, "Article");
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("is_show", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("order_index", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Creates a new HomeCourseCard row from a JSONObject and applies only the keys present in it;
   * absent keys keep whatever the new row holds. The update flag has no effect on this row itself
   * and is only passed on to each Article created from groups. A null is accepted for groups,
   * title and type. For is_show and order_index it raises IllegalArgumentException after the
   * earlier keys have already been written.
   */
  public static HomeCourseCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    // groups is excluded from the create step whenever the JSON supplies it, so realmSet$groups
    // returns early during construction and the list is filled only from the JSON below.
    List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("groups"))
      excludeFields.add("groups");
    HomeCourseCard object = (HomeCourseCard)realm.createObjectInternal(HomeCourseCard.class, true, excludeFields);
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface objectProxy = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)object;
    if (json.has("groups"))
    {
      if (json.isNull("groups"))
      {
        objectProxy.realmSet$groups(null);
      }
      else
      {
        // Existing entries are cleared first, and each array element then becomes a new Article
        // row appended in array order, so an empty array leaves an empty list.
        objectProxy.realmGet$groups().clear();
        JSONArray array = json.getJSONArray("groups");
        for (int i = 0; i < array.length(); i++)
        {
          Article item = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objectProxy.realmGet$groups().add(item);
        }
      }
    }
    if (json.has("title"))
    {
      if (json.isNull("title"))
        objectProxy.realmSet$title(null);
      else
        objectProxy.realmSet$title(json.getString("title"));
    }
    if (json.has("type"))
    {
      if (json.isNull("type"))
        objectProxy.realmSet$type(null);
      else
        objectProxy.realmSet$type(json.getString("type"));
    }
    if (json.has("is_show"))
    {
      if (json.isNull("is_show"))
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
      objectProxy.realmSet$is_show(json.getBoolean("is_show"));
    }
    if (json.has("order_index"))
    {
      if (json.isNull("order_index"))
        throw new IllegalArgumentException("Trying to set non-nullable field 'order_index' to null.");
      objectProxy.realmSet$order_index(json.getInt("order_index"));
    }
    return object;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged HomeCourseCard and stores it with
   * copyToRealm only at the end, so a parse failure midway writes nothing to the Realm. Unknown
   * keys are skipped. A null for groups, title or type stores null, while a null is_show or
   * order_index is consumed and then rejected with IllegalArgumentException.
   */
  @TargetApi(11)
  public static HomeCourseCard createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    HomeCourseCard object = new HomeCourseCard();
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface objectProxy = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)object;
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("groups"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          objectProxy.realmSet$groups(null);
        }
        else
        {
          // A fresh list replaces any earlier one, so if the groups key repeats, only the last
          // array is kept.
          objectProxy.realmSet$groups(new RealmList<Article>());
          reader.beginArray();
          while (reader.hasNext())
          {
            // The Article proxy parses each element from the same reader, leaving the reader at
            // the next element or at the array end.
            Article item = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createUsingJsonStream(realm, reader);
            objectProxy.realmGet$groups().add(item);
          }
          reader.endArray();
        }
      }
      else if (name.equals("title"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          objectProxy.realmSet$title(reader.nextString());
        }
        else
        {
          reader.skipValue();
          objectProxy.realmSet$title(null);
        }
      }
      else if (name.equals("type"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          objectProxy.realmSet$type(reader.nextString());
        }
        else
        {
          reader.skipValue();
          objectProxy.realmSet$type(null);
        }
      }
      else if (name.equals("is_show"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
        }
        objectProxy.realmSet$is_show(reader.nextBoolean());
      }
      else if (name.equals("order_index"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'order_index' to null.");
        }
        objectProxy.realmSet$order_index(reader.nextInt());
      }
      else
      {
        // Consumes the whole value of an unknown key, including nested objects or arrays, so
        // parsing resumes at the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The unmanaged card and its Article items are written in one copyToRealm call, and the
    // managed result is returned.
    return (HomeCourseCard)realm.copyToRealm(object);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  public static String getSimpleClassName()
  {
    return "HomeCourseCard";
  }

  /**
   * Writes one card into a new row through direct native calls and returns its row index. An
   * object already managed by a Realm at the same path is not written again; its existing row
   * index is returned. The index is cached before groups is walked, so Articles that lead back to
   * this card link to the row being built. Null strings are skipped, leaving those columns as the
   * new row holds them.
   */
  public static long insert(Realm realm, HomeCourseCard object, Map<RealmModel, Long> cache)
  {
    if (object instanceof RealmObjectProxy)
    {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(HomeCourseCard.class);
    long tableNativePtr = table.getNativePtr();
    HomeCourseCardColumnInfo columnInfo = (HomeCourseCardColumnInfo)realm.getSchema().c(HomeCourseCard.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, Long.valueOf(rowIndex));
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)object;
    RealmList<Article> groupsList = proxyInterface.realmGet$groups();
    if (groupsList != null)
    {
      // The link list is opened only when the card has groups; a null list leaves the row's link
      // list untouched.
      OsList groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsColumnIndex);
      Iterator<Article> groupsIterator = groupsList.iterator();
      while (groupsIterator.hasNext())
      {
        Article groupsItem = groupsIterator.next();
        // Articles already written in this pass reuse their cached row index instead of being
        // inserted a second time.
        Long cacheItemIndex = cache.get(groupsItem);
        if (cacheItemIndex == null)
          cacheItemIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, groupsItem, cache));
        groupsOsList.addRow(cacheItemIndex.longValue());
      }
    }
    String title = proxyInterface.realmGet$title();
    if (title != null)
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, title, false);
    String type = proxyInterface.realmGet$type();
    if (type != null)
      Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, type, false);
    // The primitive columns are written unconditionally, since they cannot hold null.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, proxyInterface.realmGet$order_index(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert: the table, native pointer and column info are looked up once for the
   * whole iterator. Objects already in the cache are skipped, so a card that appears twice, or was
   * already written as part of another object, yields one row. Managed objects from a Realm at the
   * same path only have their existing row index recorded.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(HomeCourseCard.class);
    long tableNativePtr = table.getNativePtr();
    HomeCourseCardColumnInfo columnInfo = (HomeCourseCardColumnInfo)realm.getSchema().c(HomeCourseCard.class);
    while (objects.hasNext())
    {
      HomeCourseCard object = (HomeCourseCard)objects.next();
      if (!cache.containsKey(object))
      {
        if (object instanceof RealmObjectProxy)
        {
          RealmObjectProxy objectProxy = (RealmObjectProxy)object;
          if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            // Recording the existing index lets later references in this pass link to that row
            // without writing it.
            cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)object;
        RealmList<Article> groupsList = proxyInterface.realmGet$groups();
        if (groupsList != null)
        {
          OsList groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsColumnIndex);
          Iterator<Article> groupsIterator = groupsList.iterator();
          while (groupsIterator.hasNext())
          {
            Article groupsItem = groupsIterator.next();
            Long cacheItemIndex = cache.get(groupsItem);
            if (cacheItemIndex == null)
              cacheItemIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, groupsItem, cache));
            groupsOsList.addRow(cacheItemIndex.longValue());
          }
        }
        String title = proxyInterface.realmGet$title();
        if (title != null)
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, title, false);
        String type = proxyInterface.realmGet$type();
        if (type != null)
          Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, type, false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, proxyInterface.realmGet$order_index(), false);
      }
    }
  }

  /**
   * Works like insert, but every column is written explicitly: null strings set the column to null
   * and the groups list is rewritten in full, so the row ends up mirroring the object. Articles go
   * through the Article proxy's insertOrUpdate, not insert.
   */
  public static long insertOrUpdate(Realm realm, HomeCourseCard object, Map<RealmModel, Long> cache)
  {
    if (object instanceof RealmObjectProxy)
    {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(HomeCourseCard.class);
    long tableNativePtr = table.getNativePtr();
    HomeCourseCardColumnInfo columnInfo = (HomeCourseCardColumnInfo)realm.getSchema().c(HomeCourseCard.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, Long.valueOf(rowIndex));
    // The row's link list is opened even when groups is null, so a null list still reaches the
    // clearing branch below.
    OsList groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsColumnIndex);
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)object;
    RealmList<Article> groupsList = proxyInterface.realmGet$groups();
    // When the source list and the stored list have the same length, positions are overwritten in
    // place with setRow; otherwise the stored list is emptied and rebuilt with addRow. For
    // example, 3 Articles over a stored list of 3 overwrite slots 0 to 2, while 2 Articles over 3
    // remove all entries and append 2.
    if ((groupsList != null) && (groupsList.size() == groupsOsList.size()))
    {
      int size = groupsList.size();
      for (int i = 0; i < size; i++)
      {
        Article groupsItem = groupsList.get(i);
        Long cacheItemIndex = cache.get(groupsItem);
        if (cacheItemIndex == null)
          cacheItemIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, groupsItem, cache));
        groupsOsList.setRow(i, cacheItemIndex.longValue());
      }
    }
    else
    {
      groupsOsList.removeAll();
      if (groupsList != null)
      {
        Iterator<Article> groupsIterator = groupsList.iterator();
        while (groupsIterator.hasNext())
        {
          Article groupsItem = groupsIterator.next();
          Long cacheItemIndex = cache.get(groupsItem);
          if (cacheItemIndex == null)
            cacheItemIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, groupsItem, cache));
          groupsOsList.addRow(cacheItemIndex.longValue());
        }
      }
    }
    String title = proxyInterface.realmGet$title();
    if (title != null)
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, title, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
    String type = proxyInterface.realmGet$type();
    if (type != null)
      Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, type, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, proxyInterface.realmGet$order_index(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate. It has the same cache skipping and same-Realm shortcut as the
   * bulk insert, and each new row gets the same full overwrite as in the single-object
   * insertOrUpdate.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(HomeCourseCard.class);
    long tableNativePtr = table.getNativePtr();
    HomeCourseCardColumnInfo columnInfo = (HomeCourseCardColumnInfo)realm.getSchema().c(HomeCourseCard.class);
    while (objects.hasNext())
    {
      HomeCourseCard object = (HomeCourseCard)objects.next();
      if (!cache.containsKey(object))
      {
        if (object instanceof RealmObjectProxy)
        {
          RealmObjectProxy objectProxy = (RealmObjectProxy)object;
          if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        OsList groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsColumnIndex);
        com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface)object;
        RealmList<Article> groupsList = proxyInterface.realmGet$groups();
        if ((groupsList != null) && (groupsList.size() == groupsOsList.size()))
        {
          int size = groupsList.size();
          for (int i = 0; i < size; i++)
          {
            Article groupsItem = groupsList.get(i);
            Long cacheItemIndex = cache.get(groupsItem);
            if (cacheItemIndex == null)
              cacheItemIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, groupsItem, cache));
            groupsOsList.setRow(i, cacheItemIndex.longValue());
          }
        }
        else
        {
          groupsOsList.removeAll();
          if (groupsList != null)
          {
            Iterator<Article> groupsIterator = groupsList.iterator();
            while (groupsIterator.hasNext())
            {
              Article groupsItem = groupsIterator.next();
              Long cacheItemIndex = cache.get(groupsItem);
              if (cacheItemIndex == null)
                cacheItemIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, groupsItem, cache));
              groupsOsList.addRow(cacheItemIndex.longValue());
            }
          }
        }
        String title = proxyInterface.realmGet$title();
        if (title != null)
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, title, false);
        else
          Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
        String type = proxyInterface.realmGet$type();
        if (type != null)
          Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, type, false);
        else
          Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, proxyInterface.realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, proxyInterface.realmGet$order_index(), false);
      }
    }
  }

  public ProxyState<?> realmGet$proxyState()
  {
    return this.proxyState;
  }

  /**
   * Like the other getters, this checks that the Realm is still usable before reading the column
   * at the index held in columnInfo.
   */
  public boolean realmGet$is_show()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isShowColumnIndex);
  }

  /**
   * Returns the cached wrapper when one exists; otherwise it wraps the row's link list once, so
   * repeated calls return the same RealmList and changes made through it go straight to the row.
   */
  public RealmList<Article> realmGet$groups()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.groupsRealmList != null)
      return this.groupsRealmList;
    Class<Article> articleClass = Article.class;
    OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.groupsColumnIndex);
    this.groupsRealmList = new RealmList<Article>(articleClass, osList, this.proxyState.getRealm$realm());
    return this.groupsRealmList;
  }

  public int realmGet$order_index()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // The column is read as a 64-bit long and narrowed to int, which keeps only the low 32 bits; a
    // stored 4294967297 reads back as 1.
    return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.orderIndexColumnIndex);
  }

  public String realmGet$title()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.titleColumnIndex);
  }

  public String realmGet$type()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.typeColumnIndex);
  }

  /**
   * Replaces the groups links of this row. During construction it returns without writing when
   * default values are not accepted or when groups is excluded. Otherwise it first copies any
   * unmanaged Articles into the Realm, so every element has a row to link to. Each element then
   * passes checkValidObject before its row index is linked, and a null value leaves the stored
   * list empty.
   */
  public void realmSet$groups(RealmList<Article> value)
  {
    int i = 0;
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      if (this.proxyState.getExcludeFields$realm().contains("groups"))
        return;
      // Unmanaged items are copied into the Realm before they are linked
      if ((value != null) && (!value.isManaged()))
      {
        Realm realm = (Realm)this.proxyState.getRealm$realm();
        RealmList<Article> managedList = new RealmList<Article>();
        // Managed items and null entries are kept as they are; only unmanaged items get a new row
        // from copyToRealm.
        for (Article item : value)
        {
          if ((item != null) && (!RealmObject.isManaged(item)))
            managedList.add(realm.copyToRealm(item));
          else
            managedList.add(item);
        }
        value = managedList;
      }
    }
    this.proxyState.getRealm$realm().checkIfValid();
    OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.groupsColumnIndex);
    // Same length means each slot is overwritten; otherwise the list is cleared and appended to,
    // which covers growing, shrinking and the null case that stops right after clearing.
    if ((value != null) && (value.size() == osList.size()))
    {
      int size = value.size();
      for (; i < size; i++)
      {
        Article linkedObject = value.get(i);
        this.proxyState.checkValidObject(linkedObject);
        // Links by row index, so every element has to be a managed object; checkValidObject runs
        // on it first.
        osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
    else
    {
      osList.removeAll();
      if (value == null)
        return;
      int size = value.size();
      for (; i < size; i++)
      {
        Article linkedObject = value.get(i);
        this.proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * During construction the value is written only when defaults are accepted, through the table
   * with the default flag set, and the method returns without the validity check. After
   * construction it checks the Realm and writes through the row.
   */
  public void realmSet$is_show(boolean value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      row.getTable().setBoolean(this.columnInfo.isShowColumnIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setBoolean(this.columnInfo.isShowColumnIndex, value);
  }

  /**
   * Follows the same construction and post-construction handling as realmSet$is_show; the int is
   * stored in a 64-bit column.
   */
  public void realmSet$order_index(int value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.orderIndexColumnIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(this.columnInfo.orderIndexColumnIndex, value);
  }

  /**
   * As with the other setters, writes during construction go through the table with the default
   * flag set. A null value sets the column to null in either phase, which the optional string
   * column allows.
   */
  public void realmSet$title(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(this.columnInfo.titleColumnIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(this.columnInfo.titleColumnIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.titleColumnIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.titleColumnIndex, value);
  }

  /**
   * Applies the same null and construction handling as realmSet$title, to the type column.
   */
  public void realmSet$type(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(this.columnInfo.typeColumnIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(this.columnInfo.typeColumnIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.typeColumnIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.typeColumnIndex, value);
  }

  /**
   * Fills proxyState and columnInfo from the thread-local context that newProxyInstance sets. It
   * returns at once if proxyState already exists, so a second call never rebinds the proxy to
   * another row.
   */
  public void realm$injectObjectContext()
  {
    if (this.proxyState != null)
      return;
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    this.columnInfo = ((HomeCourseCardColumnInfo)context.getColumnInfo());
    this.proxyState = new ProxyState<HomeCourseCard>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Returns "Invalid object" once the object is no longer valid. Otherwise it lists each field and
   * shows groups only by its size, for example HomeCourseCard =
   * proxy[{groups:RealmList<Article>[2]},{title:...},{type:...},{is_show:true},{order_index:3}].
   */
  public String toString()
  {
    if (!RealmObject.isValid(this))
      return "Invalid object";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("HomeCourseCard = proxy[");
    stringBuilder.append("{groups:");
    stringBuilder.append("RealmList<Article>[").append(realmGet$groups().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_show:");
    stringBuilder.append(realmGet$is_show());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{order_index:");
    stringBuilder.append(realmGet$order_index());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Hashes the same three things equals compares: Realm path, table name and row index. The long
   * index is folded into an int by XOR of its high and low halves. For example, with a null path,
   * a null table name and row 5, the result is 527 * 31 * 31 + 5 = 506452.
   */
  public int hashCode()
  {
    String realmPath = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long rowIndex = this.proxyState.getRow$realm().getIndex();
    return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
      + (int)(rowIndex >>> 32 ^ rowIndex);
  }

  /**
   * Two proxies are equal only when both are this exact proxy class and point at the same row
   * index of the same table in a Realm with the same path. Field values are never compared, so two
   * rows with identical content are not equal.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy otherProxy = (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy)other;
    String path = this.proxyState.getRealm$realm().getPath();
    String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null)
      return false;
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
      return false;
    return this.proxyState.getRow$realm().getIndex() == otherProxy.proxyState.getRow$realm().getIndex();
  }

  /**
   * Holds the column indices of the HomeCourseCard table, resolved by name from the schema;
   * maxColumnIndex sizes the OsObjectBuilder used by copy.
   */
  static final class HomeCourseCardColumnInfo extends ColumnInfo
  {
    long groupsColumnIndex;
    long isShowColumnIndex;
    long maxColumnIndex;
    long orderIndexColumnIndex;
    long titleColumnIndex;
    long typeColumnIndex;

    HomeCourseCardColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Sized for the five columns registered below.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeCourseCard");
      this.groupsColumnIndex = addColumnDetails("groups", "groups", objectSchemaInfo);
      this.titleColumnIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.typeColumnIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.isShowColumnIndex = addColumnDetails("is_show", "is_show", objectSchemaInfo);
      this.orderIndexColumnIndex = addColumnDetails("order_index", "order_index", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copies all six indices from source into destination, overwriting whatever destination held;
     * both arguments must be HomeCourseCardColumnInfo or the casts throw.
     */
    protected final void copy(ColumnInfo rawSource, ColumnInfo rawDestination)
    {
      HomeCourseCardColumnInfo source = (HomeCourseCardColumnInfo)rawSource;
      HomeCourseCardColumnInfo destination = (HomeCourseCardColumnInfo)rawDestination;
      destination.groupsColumnIndex = source.groupsColumnIndex;
      destination.titleColumnIndex = source.titleColumnIndex;
      destination.typeColumnIndex = source.typeColumnIndex;
      destination.isShowColumnIndex = source.isShowColumnIndex;
      destination.orderIndexColumnIndex = source.orderIndexColumnIndex;
      destination.maxColumnIndex = source.maxColumnIndex;
    }
  }
}
