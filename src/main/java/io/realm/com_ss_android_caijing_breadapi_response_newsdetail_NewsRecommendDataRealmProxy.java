/*
 * Backs the NewsRecommendData model with a row in a Realm table: the instance getters and setters
 * read and write that row's columns through proxyState, and the static methods build, copy,
 * insert, update and detach these objects. The table has four columns: two required integers
 * (pageIndex and createTime), a string primary key category that may be null, and newsList, a list
 * of links to Article rows. Every static write path first looks for an existing row by category
 * and then either reuses that row or creates one. Each path hands the Article items to the Article
 * proxy's method of the same kind. All of these calls share one identity cache, so a source object
 * that is met twice maps to one row. The constructor dereferences proxyState, so the static
 * factories set the thread-local object context before each `new` and call the context's `f()`
 * afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadapi.response.newsdetail.NewsRecommendData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

/**
 * A proxy subclass of NewsRecommendData whose state lives in a Realm row, reached through
 * proxyState and columnInfo, and not in the model's own fields.
 */
@SuppressWarnings("all")
public class com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy extends NewsRecommendData
        implements com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column keys for the four persisted fields, each looked up by name in the schema.
     * It also holds maxColumnIndexValue, which copy and update pass to OsObjectBuilder as its
     * size.
     */
    static final class NewsRecommendDataColumnInfo extends ColumnInfo {
        long pageIndexColumn;
        long categoryColumn;
        long createTimeColumn;
        long newsListColumn;
        /**
         * Read from the schema's `b()` when this object is built and copied unchanged by the copy
         * method below. It is only used as the OsObjectBuilder argument.
         */
        long maxColumnIndexValue;

        NewsRecommendDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four column lookups that follow. Adding a field means raising this
            // count, adding a lookup here and adding a line in the copy method below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NewsRecommendData");
            this.pageIndexColumn = a("pageIndex", "pageIndex", objectSchemaInfo);
            this.categoryColumn = a("category", "category", objectSchemaInfo);
            this.createTimeColumn = a("createTime", "createTime", objectSchemaInfo);
            this.newsListColumn = a("newsList", "newsList", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        /**
         * Copies every column key and maxColumnIndexValue from one instance to the other. A field
         * missing here would keep a stale key in dst.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewsRecommendDataColumnInfo src = (NewsRecommendDataColumnInfo) rawSrc;
            final NewsRecommendDataColumnInfo dst = (NewsRecommendDataColumnInfo) rawDst;
            dst.pageIndexColumn = src.pageIndexColumn;
            dst.categoryColumn = src.categoryColumn;
            dst.createTimeColumn = src.createTimeColumn;
            dst.newsListColumn = src.newsListColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Binds this proxy to the thread-local object context. The column info comes from
     * `context.c()`, and four more context values are copied into a fresh ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {

        // A proxy that already has a ProxyState keeps its first binding, so repeat calls change
        // nothing.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (NewsRecommendDataColumnInfo) context.c();
        this.proxyState = new ProxyState<NewsRecommendData>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    private NewsRecommendDataColumnInfo columnInfo;
    private ProxyState<NewsRecommendData> proxyState;
    /**
     * Holds the list wrapper once it is built, so every later realmGet$newsList call returns the
     * same RealmList instance.
     */
    private RealmList<Article> newsListRealmList;

    /**
     * proxyState must already be non-null here or this line throws NullPointerException. The
     * static factories below prepare the thread-local context before each `new` so injection has
     * something to read.
     */
    com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy() {
        proxyState.g();
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$pageIndex() {
        // Every getter runs checkIfValid on the realm before it reads its column from the row held
        // by proxyState.
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.pageIndexColumn);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.categoryColumn);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.createTimeColumn);
    }

    /**
     * Builds the RealmList over the row's model list on the first call only. Later calls return
     * the cached wrapper and skip the column lookup.
     */
    @Override
    public RealmList<Article> realmGet$newsList() {
        proxyState.a().checkIfValid();
        if (newsListRealmList != null) {
            return newsListRealmList;
        } else {
            OsList osList = proxyState.b().getModelList(columnInfo.newsListColumn);
            newsListRealmList = new RealmList<Article>(Article.class, osList, proxyState.a());
            return newsListRealmList;
        }
    }

    /**
     * When `proxyState.f()` is false, the value is written straight to the row after the validity
     * check. When it is true, the value is written through the row's table only if
     * `proxyState.c()` is also true; otherwise it is dropped without an error.
     */
    @Override
    public void realmSet$pageIndex(long value) {
        if (!proxyState.f()) {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.pageIndexColumn, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.getTable().a(columnInfo.pageIndexColumn, row.getIndex(), value, true);
        }
    }

    /**
     * category is the primary key. The branch where `proxyState.f()` is true does nothing, and the
     * other branch always throws RealmException, so this setter never changes the key. The key
     * only enters a row when the row is created, through createObjectInternal, OsObjectBuilder or
     * createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.f()) {
            // Primary Key
        } else {
            proxyState.a().checkIfValid();
            throw new RealmException("Primary key field 'category' cannot be changed after object was created.");
        }
    }

    /**
     * Follows the same two-branch rule as realmSet$pageIndex, with the same silent drop when
     * `proxyState.c()` is false.
     */
    @Override
    public void realmSet$createTime(long value) {
        if (!proxyState.f()) {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.createTimeColumn, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.getTable().a(columnInfo.createTimeColumn, row.getIndex(), value, true);
        }
    }

    /**
     * On the branch where `proxyState.f()` is true, the method returns early if `proxyState.c()`
     * is false or if "newsList" is in `proxyState.d()`. It may also swap in a new list in which
     * unmanaged items have been copied into the realm. Both branches then write the items' row
     * indexes into the row's model list.
     */
    @Override
    public void realmSet$newsList(RealmList<Article> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("newsList")) {
                return;
            }

            // The caller's list is never modified. A new RealmList takes its place in the local
            // variable, keeping null and managed items as they are and replacing each unmanaged
            // item with the result of realm.copyToRealm.
            if (value != null && !value.b()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<Article> original = value;
                value = new RealmList<Article>();

                for (Article item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().checkIfValid();
        OsList modelList = proxyState.b().getModelList(columnInfo.newsListColumn);
        // Two write strategies. If value is null or its size differs from `modelList.c()`,
        // `modelList.b()` runs first and then each item's row index goes to `modelList.b(index)`
        // in order. If the sizes match, each index is written at its own position i. Example: a
        // 3-item value against a `c()` of 3 takes the positional branch, while 2 items against 3
        // take the first branch.
        if(value == null || value.size() != modelList.c()){
            modelList.b();
            // A null value stops right after `modelList.b()`, so no items are written.
            if(value == null) return;
            for (Article item : value) {
                // Each item passes through `proxyState.a(item)` before its row index is read. The
                // cast that follows needs every item to be a RealmObjectProxy at this point.
                proxyState.a(item);
                modelList.b(((RealmObjectProxy)item).realmGet$proxyState().b().getIndex());
            }
        }else {
            int size = value.size();
            for(int i = 0; i < size; i++){
                Article item = value.get(i);
                proxyState.a(item);
                modelList.b(i, ((RealmObjectProxy)item).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * Declares the table under the same name that getSimpleClassName returns, with the four fields
     * in the same order that the column info reads them. category's three flags differ from those
     * of the two integer fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsRecommendData", 4, 0);
        builder.a("pageIndex", RealmFieldType.INTEGER, false, false, true);
        builder.a("category", RealmFieldType.STRING, true, true, false);
        builder.a("createTime", RealmFieldType.INTEGER, false, false, true);
        // newsList links to rows of the Article table, which is named by its class name here.
        builder.a("newsList", RealmFieldType.LIST, "Article");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static NewsRecommendDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsRecommendDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "NewsRecommendData";
    }

    /**
     * Builds or updates a managed object from a JSON object. With update set, a row whose category
     * matches is reused. Otherwise a new row is created with the JSON category as its key. The
     * other fields are then applied only when their keys are present.
     */
    public static NewsRecommendData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        NewsRecommendData obj = null;
        if (update) {
            Table table = realm.getTable(NewsRecommendData.class);
            NewsRecommendDataColumnInfo columnInfo = (NewsRecommendDataColumnInfo) realm.getSchema().c(NewsRecommendData.class);
            long pkColumnIndex = columnInfo.categoryColumn;
            long rowIndex = -1L;
            if (json.isNull("category")) {
                // A JSON null category is looked up through `table.h(pkColumnIndex)`; any other
                // value is looked up as a string. The same split appears in copyOrUpdate.
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("category"));
            }
            // -1 means no row matched. obj stays null and the code falls through to creation, even
            // with update set.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(NewsRecommendData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy();
                } finally {
                    // `objectContext.f()` sits in finally so it runs after `objectContext.a(...)`
                    // even if the proxy constructor throws.
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // Only newsList can ever be added here, hence the capacity of 1. The list is passed to
            // createObjectInternal along with the key.
            List<String> excludeFields = new ArrayList<String>(1);
            if (json.has("newsList")) {
                excludeFields.add("newsList");
            }
            // Example: {"category": null} creates a row keyed by null. {"pageIndex": 2} with no
            // category key throws before any row is created.
            if (json.has("category")) {
                if (json.isNull("category")) {
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy) realm.createObjectInternal(NewsRecommendData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy) realm.createObjectInternal(NewsRecommendData.class, json.getString("category"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'category'.");
            }
        }
        final com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) obj;
        // A missing key leaves the column as it is, but an explicit JSON null on either integer
        // field throws, because both columns are required.
        if (json.has("pageIndex")) {
            if (json.isNull("pageIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageIndex' to null.");
            } else {
                objProxy.realmSet$pageIndex((long) json.getLong("pageIndex"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                objProxy.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("newsList")) {
            if (json.isNull("newsList")) {
                objProxy.realmSet$newsList(null);
            } else {
                // The current items are removed first, so the JSON array replaces the list instead
                // of extending it. An empty array leaves the list empty.
                objProxy.realmGet$newsList().clear();
                JSONArray array = json.getJSONArray("newsList");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element goes through the Article proxy's JSON method with the
                    // same update flag as this object.
                    Article item = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$newsList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged NewsRecommendData. It then
     * copies that object into the realm, so nothing is written until the whole object has been
     * read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static NewsRecommendData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is the model class itself, not this proxy, so the realmSet$ calls below use the
        // model's setters. This is why setting category here does not reach the throwing proxy
        // setter.
        NewsRecommendData obj = new NewsRecommendData();
        final com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pageIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, so the reader is not left on that
                    // value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageIndex' to null.");
                } else {
                    objProxy.realmSet$pageIndex((long) reader.nextLong());
                }
            } else if (name.equals("category")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$category((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$category(null);
                }
                // A JSON null category still counts as present, so {"category": null} passes the
                // check below.
                hasPrimaryKey = true;
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    objProxy.realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("newsList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newsList(null);
                } else {
                    // A fresh unmanaged list is set first, and each streamed Article is added to
                    // it through the getter.
                    objProxy.realmSet$newsList(new RealmList<Article>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Article item = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$newsList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so a missing key is reported after the whole object
        // has been consumed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'category'.");
        }
        // The returned object is the managed copy made by copyToRealm, not the unmanaged obj
        // filled above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is set with the row and this
     * class's column info from the schema, and `objectContext.f()` follows construction.
     */
    private static com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(NewsRecommendData.class), false, Collections.<String> emptyList());
        io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy proxyObject = new io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy();
        objectContext.f();
        return proxyObject;
    }

    /**
     * Turns any NewsRecommendData into a managed one. An object that already belongs to a realm
     * with the same path is returned as it is. A cached source returns its earlier proxy. With
     * update set and a matching category row, update runs; in every other case copy runs.
     */
    public static NewsRecommendData copyOrUpdate(Realm realm, NewsRecommendDataColumnInfo columnInfo, NewsRecommendData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            ProxyState<?> eta = cachedRealmObject.realmGet$proxyState();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even when its realm has the same path.
            if (eta.a() != null && eta.a().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            if (eta.a() != null && eta.a().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsRecommendData) cachedRealmObject;
        }

        io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NewsRecommendData.class);
            long pkColumnIndex = columnInfo.categoryColumn;
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) object).realmGet$category();
            if (primaryKeyValue == null) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, (String) primaryKeyValue);
            }
            // Example: update true and category "x" not in the table. canUpdate turns false and
            // copy runs, but copy still receives update true and passes it on to the articles.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy();
                    // The proxy for the existing row is cached before update runs, so any later
                    // lookup of the same source object in this call tree gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the scalar columns and the key into one OsObjectBuilder, creates the row, wraps it
     * and caches the wrapper. Only then does it fill newsList, item by item, from the cache or
     * through the Article proxy's copyOrUpdate with the caller's update flag.
     */
    public static NewsRecommendData copy(Realm realm, NewsRecommendDataColumnInfo columnInfo, NewsRecommendData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsRecommendData) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) newObject;

        Table table = realm.getTable(NewsRecommendData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.pageIndexColumn, Long.valueOf(realmObjectSource.realmGet$pageIndex()));
        builder.a(columnInfo.categoryColumn, realmObjectSource.realmGet$category());
        builder.a(columnInfo.createTimeColumn, Long.valueOf(realmObjectSource.realmGet$createTime()));

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        io.realm.com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy realmObjectCopy;

        realmObjectCopy = newProxyInstance(realm, row);

        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Article> newsListList = realmObjectSource.realmGet$newsList();
        if (newsListList != null) {
            RealmList<Article> newsListRealmList = realmObjectCopy.realmGet$newsList();
            newsListRealmList.clear();
            for (int i = 0; i < newsListList.size(); i++) {
                Article newsListItem = newsListList.get(i);
                // Looking each item up in the cache means an article that appears twice in the
                // source list maps to one managed Article.
                Article cachenewsList = (Article) cache.get(newsListItem);
                if (cachenewsList != null) {
                    newsListRealmList.add(cachenewsList);
                } else {
                    newsListRealmList.add(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.ArticleColumnInfo) realm.getSchema().c(Article.class), newsListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native calls and returns its row index. An
     * object that is already managed in a realm with this path returns its own row index and
     * writes nothing.
     */
    public static long insert(Realm realm, NewsRecommendData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            ProxyState<?> eta = cachedRealmObject.realmGet$proxyState();
            if (eta.a() != null && eta.a().getPath().equals(realm.getPath())) {
                return eta.b().getIndex();
            }
        }
        Table table = realm.getTable(NewsRecommendData.class);
        long tableNativePtr = table.getNativePtr();
        NewsRecommendDataColumnInfo columnInfo = (NewsRecommendDataColumnInfo) realm.getSchema().c(NewsRecommendData.class);
        long pkColumnIndex = columnInfo.categoryColumn;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) object).realmGet$category();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A missing key creates a new row that carries the key. When a row is found,
        // `Table.a(primaryKeyValue)` is called instead of creating one.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // The row index is cached before the list is written, so Article inserts that reach this
        // same object find it in the cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageIndexColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$pageIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$createTime(), false);
        RealmList<Article> newsListList = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$newsList();
        if (newsListList != null) {
            // Items are passed to `newsListOsList.b` one at a time with no earlier call that
            // empties the list; uncached articles are inserted first to get a row index.
            OsList newsListOsList = new OsList(table.e(rowIndex), columnInfo.newsListColumn);
            for(Article newsListItem : newsListList) {
                Long cacheItemIndexnewsList = cache.get(newsListItem);
                if(cacheItemIndexnewsList == null) {
                    cacheItemIndexnewsList = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, newsListItem, cache);
                }
                newsListOsList.b(cacheItemIndexnewsList.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for every element. The table, native pointer
     * and column info are looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsRecommendData.class);
        long tableNativePtr = table.getNativePtr();
        NewsRecommendDataColumnInfo columnInfo = (NewsRecommendDataColumnInfo) realm.getSchema().c(NewsRecommendData.class);
        long pkColumnIndex = columnInfo.categoryColumn;
        NewsRecommendData object;
        while (objects.hasNext()) {
            object = (NewsRecommendData) objects.next();
            // An object already in the cache is skipped, so a duplicate in the iterator, or one
            // already written as an article's link, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                ProxyState<?> eta = cachedRealmObject.realmGet$proxyState();
                if (eta.a() != null && eta.a().getPath().equals(realm.getPath())) {
                    // A managed object from this realm's path only records its own row index in
                    // the cache and is not written again.
                    cache.put(object, eta.b().getIndex());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) object).realmGet$category();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.pageIndexColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$pageIndex(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$createTime(), false);
            RealmList<Article> newsListList = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$newsList();
            if (newsListList != null) {
                OsList newsListOsList = new OsList(table.e(rowIndex), columnInfo.newsListColumn);
                for(Article newsListItem : newsListList) {
                    Long cacheItemIndexnewsList = cache.get(newsListItem);
                    if(cacheItemIndexnewsList == null) {
                        cacheItemIndexnewsList = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, newsListItem, cache);
                    }
                    newsListOsList.b(cacheItemIndexnewsList.longValue());
                }
            }
        }
    }

    /**
     * Like insert, but a row found by key is reused and overwritten without the `Table.a` call.
     * newsList is reconciled with the row's existing list rather than added onto it.
     */
    public static long insertOrUpdate(Realm realm, NewsRecommendData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            ProxyState<?> eta = cachedRealmObject.realmGet$proxyState();
            if (eta.a() != null && eta.a().getPath().equals(realm.getPath())) {
                return eta.b().getIndex();
            }
        }
        Table table = realm.getTable(NewsRecommendData.class);
        long tableNativePtr = table.getNativePtr();
        NewsRecommendDataColumnInfo columnInfo = (NewsRecommendDataColumnInfo) realm.getSchema().c(NewsRecommendData.class);
        long pkColumnIndex = columnInfo.categoryColumn;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) object).realmGet$category();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageIndexColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$pageIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$createTime(), false);
        OsList newsListOsList = new OsList(table.e(rowIndex), columnInfo.newsListColumn);
        RealmList<Article> newsListList = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$newsList();
        // Same size as `newsListOsList.c()`: each position i is overwritten in place. Otherwise
        // `newsListOsList.b()` runs and the items are written in order. Example: 3 source items
        // over 3 stored takes the positional loop, 2 over 3 takes the second branch, and a null
        // source list takes the second branch and writes nothing.
        if(newsListList != null && newsListList.size() == newsListOsList.c()){
            int objects = newsListList.size();
            for(int i = 0; i < objects; i++){
                Article newsListItem = newsListList.get(i);
                Long cacheItemIndexnewsList = cache.get(newsListItem);
                if(cacheItemIndexnewsList == null){
                    // Uncached articles go through the Article proxy's insertOrUpdate, so they
                    // follow the same reuse-by-key rule as this object.
                    cacheItemIndexnewsList = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                }
                newsListOsList.b(i, cacheItemIndexnewsList.longValue());
            }
        }else{
            newsListOsList.b();
            if(newsListList != null){
                for (Article newsListItem : newsListList) {
                    Long cacheItemIndexnewsList = cache.get(newsListItem);
                    if(cacheItemIndexnewsList == null){
                        cacheItemIndexnewsList = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                    }
                    newsListOsList.b(cacheItemIndexnewsList.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate, with the same cache skip and same-realm shortcut as the
     * batch insert. Each object's newsList is reconciled with the same size rule as the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NewsRecommendData.class);
        long tableNativePtr = table.getNativePtr();
        NewsRecommendDataColumnInfo columnInfo = (NewsRecommendDataColumnInfo) realm.getSchema().c(NewsRecommendData.class);
        long pkColumnIndex = columnInfo.categoryColumn;
        NewsRecommendData object;
        while (objects.hasNext()) {
            object = (NewsRecommendData) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                ProxyState<?> eta = cachedRealmObject.realmGet$proxyState();
                if (eta.a() != null && eta.a().getPath().equals(realm.getPath())) {
                    cache.put(object, eta.b().getIndex());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) object).realmGet$category();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.pageIndexColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$pageIndex(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$createTime(), false);
            OsList newsListOsList = new OsList(table.e(rowIndex), columnInfo.newsListColumn);
            RealmList<Article> newsListList = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface)object).realmGet$newsList();
            if(newsListList != null && newsListList.size() == newsListOsList.c()){
                int objectsList = newsListList.size();
                for(int i = 0; i < objectsList; i++){
                    Article newsListItem = newsListList.get(i);
                    Long cacheItemIndexnewsList = cache.get(newsListItem);
                    if(cacheItemIndexnewsList == null){
                        cacheItemIndexnewsList = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                    }
                    newsListOsList.b(i, cacheItemIndexnewsList.longValue());
                }
            }else{
                newsListOsList.b();
                if(newsListList != null){
                    for (Article newsListItem : newsListList) {
                        Long cacheItemIndexnewsList = cache.get(newsListItem);
                        if(cacheItemIndexnewsList == null){
                            cacheItemIndexnewsList = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, newsListItem, cache);
                        }
                        newsListOsList.b(cacheItemIndexnewsList.longValue());
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following newsList down to maxDepth. It returns
     * null for a null object or when currentDepth is past maxDepth. The cache maps each managed
     * object to the copy already made and to a depth value.
     */
    public static NewsRecommendData createDetachedCopy(NewsRecommendData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        NewsRecommendData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new NewsRecommendData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // If the cached entry's `a` is at or above currentDepth, the stored copy is returned
            // unchanged. If the object is now met at a smaller depth, `a` is lowered to
            // currentDepth and the same copy is filled again, so it can carry deeper links than
            // before.
            if (currentDepth >= cachedObject.a) {
                @SuppressWarnings("unchecked")
                NewsRecommendData unmanagedCopy = (NewsRecommendData) cachedObject.b;
                return unmanagedCopy;
            } else {
                @SuppressWarnings("unchecked")
                NewsRecommendData unmanagedCopy = (NewsRecommendData) cachedObject.b;
                cachedObject.a = currentDepth;
                unmanagedObject = unmanagedCopy;
            }
        }
        com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface unmanagedTarget = (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) unmanagedObject;
        unmanagedTarget.realmSet$pageIndex(((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) realmObject).realmGet$pageIndex());
        unmanagedTarget.realmSet$category(((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) realmObject).realmGet$category());
        unmanagedTarget.realmSet$createTime(((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) realmObject).realmGet$createTime());
        // Example: with maxDepth 0, the copy gets pageIndex, category and createTime, and newsList
        // is set to null. With maxDepth 1, each article is detached at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedTarget.realmSet$newsList(null);
        } else {
            RealmList<Article> managednewsListList = ((com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) realmObject).realmGet$newsList();
            RealmList<Article> unmanagednewsListList = new RealmList<Article>();
            // The empty list is attached before it is filled, and the articles are added one by
            // one with the depth raised by one.
            unmanagedTarget.realmSet$newsList(unmanagednewsListList);
            int nextDepth = currentDepth + 1;
            int size = managednewsListList.size();
            for (int i = 0; i < size; i++) {
                Article item = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createDetachedCopy(managednewsListList.get(i), nextDepth, maxDepth, cache);
                unmanagednewsListList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Applies every field of newObject to the existing row of realmObject through one
     * OsObjectBuilder. category is written as well, and newsList is rebuilt from the source list.
     * The managed realmObject itself is returned.
     */
    static NewsRecommendData update(Realm realm, NewsRecommendDataColumnInfo columnInfo, NewsRecommendData realmObject, NewsRecommendData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface) newObject;
        Table table = realm.getTable(NewsRecommendData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.pageIndexColumn, Long.valueOf(realmObjectSource.realmGet$pageIndex()));
        builder.a(columnInfo.categoryColumn, realmObjectSource.realmGet$category());
        builder.a(columnInfo.createTimeColumn, Long.valueOf(realmObjectSource.realmGet$createTime()));
        RealmList<Article> newsListList = realmObjectSource.realmGet$newsList();
        if (newsListList != null) {
            RealmList<Article> newsListManagedCopy = new RealmList<Article>();
            for (int i = 0; i < newsListList.size(); i++) {
                Article newsListItem = newsListList.get(i);
                Article cachenewsList = (Article) cache.get(newsListItem);
                if (cachenewsList != null) {
                    newsListManagedCopy.add(cachenewsList);
                } else {
                    // Articles that are not cached go through copyOrUpdate with update forced
                    // true, whatever flag the caller used.
                    newsListManagedCopy.add(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.ArticleColumnInfo) realm.getSchema().c(Article.class), newsListItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.newsListColumn, newsListManagedCopy);
        } else {
            // A null source list is written as an empty list.
            builder.a(columnInfo.newsListColumn, new RealmList<Article>());
        }
        builder.a();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns a fixed text before any getter can run its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: NewsRecommendData =
        // proxy[{pageIndex:2},{category:null},{createTime:5},{newsList:RealmList<Article>[3]}].
        // The list appears only as its size.
        StringBuilder stringBuilder = new StringBuilder("NewsRecommendData = proxy[");
        stringBuilder.append("{pageIndex:");
        stringBuilder.append(realmGet$pageIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsList:");
        stringBuilder.append("RealmList<Article>[").append(realmGet$newsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * proxies for one row give equal hashes. The 64-bit row index is folded into an int by XOR-ing
     * its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when their classes match and they point to the same realm path,
     * table name and row index. Field values are not compared, so two proxies over one row are
     * equal even when created separately.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy aNewsRecommendData = (com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aNewsRecommendData.proxyState.a().getPath();
        // The path comparison treats two null paths as equal. The table name check below does the
        // same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aNewsRecommendData.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aNewsRecommendData.proxyState.b().getIndex()) return false;

        return true;
    }
}
