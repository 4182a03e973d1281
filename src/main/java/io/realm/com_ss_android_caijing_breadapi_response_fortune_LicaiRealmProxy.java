/*
 * Maps a Licai model onto a database table with three columns: a list of Product links, a string
 * title and a single Product link. Instance accessors read and write those columns through the Row
 * held in proxyState, using the column indexes kept in LicaiColumnInfo. Static helpers build
 * managed objects from JSON, copy unmanaged graphs into a realm (copyOrUpdate, copy), write rows
 * directly without proxies (insert, insertOrUpdate) and build unmanaged copies
 * (createDetachedCopy). Whenever a nested Product is not already in the cache, the work is handed
 * to the Product proxy's method of the same name, and the copy and insert paths share one cache
 * map with those calls. The accessors use columnInfo and proxyState, so realm$injectObjectContext
 * must have set both before any of them runs.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.fortune.Licai;
import com.ss.android.caijing.breadapi.response.fortune.Product;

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

/**
 * Overrides the realmGet$ and realmSet$ accessors of the proxy interface, so code holding a Licai
 * reference to an instance of this class reads and writes the database row rather than plain Java
 * state.
 */
public class com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy extends Licai
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface {

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext by casting the column info taken from the object context.
     * Every accessor passes its indexes to the row.
     */
    private LicaiColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method treats a non-null value as
     * already set up and returns at once, so a second call changes nothing.
     */
    private ProxyState<Licai> proxyState;
    /**
     * Created lazily by realmGet$products and then reused, so repeated reads return the same
     * RealmList over the same row list.
     */
    private RealmList<Product> productsRealmList;

    com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to hold Licai column info. Column info for another model
        // class would throw ClassCastException here.
        columnInfo = (LicaiColumnInfo) context.c();
        proxyState = new ProxyState<Licai>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Product> realmGet$products() {
        // The realm validity check runs on every call, including the calls that return the cached
        // list.
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            // Built only on the first call, from the row's model list at productsIndex. Later
            // calls return the cached wrapper, which stays bound to this same row.
            OsList osList = proxyState.b().getModelList(columnInfo.productsIndex);
            productsRealmList = new RealmList<Product>(Product.class, osList, proxyState.a());
            return productsRealmList;
        }
    }

    @Override
    public void realmSet$products(RealmList<Product> value) {
        // When proxyState.f() is true, the setter returns early if proxyState.c() is false or if
        // "products" appears in proxyState.d(). Otherwise a non-null value for which value.b() is
        // false is rebuilt item by item: null and managed items are kept as they are, and each
        // unmanaged item is replaced by realm.copyToRealm(item). Example: [managed p1, unmanaged
        // p2, null] becomes [p1, copy of p2, null].
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("products")) {
                return;
            }
            if (value != null && !value.b()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<Product> original = value;
                value = new RealmList<Product>();
                for (Product item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike realmSet$title, the first branch falls through to here, so both paths end with
        // the same list write.
        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getModelList(columnInfo.productsIndex);
        // A null value counts as zero elements.
        int objects = (value == null) ? 0 : value.size();
        //noinspection ConstantConditions
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly.
            for(int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // proxyState.a is called on each element before its row index is read. The cast on
                // the next line requires every element to be a proxy at this point, which the copy
                // loop above provides in the first branch.
                proxyState.a(linkedObject);
                osList.b((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            // Reached when value is null or its size differs from osList.c(). Example: writing 2
            // items where osList.c() gives 3 calls osList.b() once and then passes the 2 row
            // indexes to osList.b in list order. A null value stops right after osList.b().
            osList.b();
            if (value == null) {
                return;
            }
            for(int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.a().checkIfValid();
        // Returns the string stored at titleIndex in the current row, after the same validity
        // check the other getters perform.
        return proxyState.b().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // In the first branch the write goes through the row's Table, with the row index and a
        // trailing true, and then returns. That skips the validity check below. A null value uses
        // the overload without a string argument.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        // Null and non-null values need different row calls: setNull for null, setString
        // otherwise.
        if (value == null) {
            proxyState.b().setNull(columnInfo.titleIndex);
        } else {
            proxyState.b().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public Product realmGet$top_product() {
        proxyState.a().checkIfValid();
        // A null link returns null without building a proxy. Otherwise the realm builds a Product
        // for the linked row index, passing false and an empty list as the last two arguments.
        if (proxyState.b().isNullLink(columnInfo.topProductIndex)) {
            return null;
        }
        return proxyState.a().get(Product.class, proxyState.b().getLink(columnInfo.topProductIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$top_product(Product value) {
        // Same early-return gates as realmSet$products. An unmanaged Product is copied into the
        // realm first, so the link written below always refers to a managed row.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("top_product")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.a();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.b();
            // A null value clears the link. Otherwise the link is set through the Table with the
            // target's row index and a trailing true, and the method returns without reaching the
            // validity check below.
            if (value == null) {
                row.nullifyLink(columnInfo.topProductIndex);
            } else {
                proxyState.a(value);
                row.getTable().b(columnInfo.topProductIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex(), true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().nullifyLink(columnInfo.topProductIndex);
            return;
        }
        // proxyState.a runs on the value before its row index is read, the same as for each
        // element in the list setter.
        proxyState.a(value);
        proxyState.b().setLink(columnInfo.topProductIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The three columns declared here are the names LicaiColumnInfo looks up. products and
        // top_product both point at the Product class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Licai", 3, 0);
        builder.a("products", RealmFieldType.LIST, "Product");
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("top_product", RealmFieldType.OBJECT, "Product");
        return builder.a();
    }

    /**
     * Returns the shared instance built at class load instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static LicaiColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new LicaiColumnInfo from the given schema. Only the expected schema
        // info is shared.
        return new LicaiColumnInfo(schemaInfo);
    }

    /**
     * Link keys present in the JSON go into excludeFields, which is passed to createObjectInternal
     * together with true. Each key present in the JSON is then written from its value, and absent
     * keys are left as creation set them. The update flag only reaches the nested Product calls.
     */
    public static Licai createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 matches the two link keys that can be added.
        final List<String> excludeFields = new ArrayList<>(2);
        if (json.has("products")) {
            excludeFields.add("products");
        }
        if (json.has("top_product")) {
            excludeFields.add("top_product");
        }
        Licai obj = realm.createObjectInternal(Licai.class, true, excludeFields);

        final com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) obj;
        if (json.has("products")) {
            // An explicit JSON null clears the list through the setter. An array empties the
            // current list first and then appends one Product per element, each created or updated
            // from its JSON object. Example: "products" holding two objects leaves a list of two
            // Products.
            if (json.isNull("products")) {
                objProxy.realmSet$products(null);
            } else {
                objProxy.realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                // getJSONObject throws JSONException for an element that is not an object, and
                // that ends the whole import at that point.
                for (int i = 0; i < array.length(); i++) {
                    Product item = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$products().add(item);
                }
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                // A JSON null stores null. Any other value is read with getString.
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("top_product")) {
            // A JSON null clears the link. An object is first turned into a Product by the Product
            // proxy and then linked through the setter, which copies it if it is unmanaged.
            if (json.isNull("top_product")) {
                objProxy.realmSet$top_product(null);
            } else {
                Product topProductObj = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("top_product"), update);
                objProxy.realmSet$top_product(topProductObj);
            }
        }
        // The object returned was created by createObjectInternal and then filled through the
        // proxy interface setters.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Licai createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged Licai from the reader's current object and copies it into the realm
        // only at the end. Nested Products are read from the same reader by the Product proxy at
        // the current position.
        Licai obj = new Licai();
        final com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("products")) {
                // A JSON null is consumed with skipValue before the field is set to null. Without
                // that the reader would not advance past the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$products(null);
                } else {
                    // A new empty RealmList is set before the array is read, and each parsed
                    // Product is appended to it through realmGet$products.
                    objProxy.realmSet$products(new RealmList<Product>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Product item = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$products().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("top_product")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$top_product(null);
                } else {
                    Product topProductObj = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$top_product(topProductObj);
                }
            } else {
                // Unknown names are skipped one value at a time, so extra keys in the JSON do not
                // stop the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed object returned by copyToRealm is what the caller gets, not the unmanaged
        // obj built above.
        return realm.copyToRealm(obj);
    }

    private static com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The object context is given this realm, the row, Licai's column info from the schema,
        // false and an empty list before construction, and f() is called on it after. Any read of
        // the context during construction therefore sees these values.
        objectContext.a(realm, row, realm.getSchema().c(Licai.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy obj = new com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns object unchanged when it is a proxy whose realm has the same path as this one. A
     * proxy from a realm on another thread throws IllegalArgumentException. The thread is checked
     * before the path, so a cross-thread object throws even when the paths match. Unmanaged
     * objects, and proxies from a realm on this thread with another path, are copied unless the
     * cache already maps them to a copy.
     */
    public static Licai copyOrUpdate(Realm realm, LicaiColumnInfo columnInfo, Licai object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Licai) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates the row through OsObjectBuilder, wraps it in a proxy and registers that proxy in
     * cache before it copies the links. Any later cache lookup of newObject during the nested
     * Product copies returns this proxy. The update flag only reaches the nested Product calls.
     */
    public static Licai copy(Realm realm, LicaiColumnInfo columnInfo, Licai newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Licai) cachedRealmObject;
        }

        final com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) newObject;

        Table table = realm.getTable(Licai.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Only title is set through the builder. The list and the link are written afterwards
        // through the new proxy's setters.
        builder.a(columnInfo.titleIndex, realmObjectSource.realmGet$title());

        // The builder's b() result is passed as the row, so the proxy wraps the row just built.
        com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the copy's list as it was created. A non-null list is cleared
        // and then filled in source order, each item taken from cache when present or else from
        // the Product proxy's copyOrUpdate.
        RealmList<Product> productsList = realmObjectSource.realmGet$products();
        if (productsList != null) {
            RealmList<Product> productsRealmList = realmObjectCopy.realmGet$products();
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                Product productsItem = productsList.get(i);
                Product cacheproducts = (Product) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add((Product) cacheproducts);
                } else {
                    productsRealmList.add(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class), productsItem, update, cache, flags));
                }
            }
        }
        // A null source link is written as null explicitly. Otherwise the copy links to the cached
        // Product or to a fresh copyOrUpdate result.
        Product top_productObj = realmObjectSource.realmGet$top_product();
        if (top_productObj == null) {
            realmObjectCopy.realmSet$top_product(null);
        } else {
            Product cachetop_product = (Product) cache.get(top_productObj);
            if (cachetop_product != null) {
                realmObjectCopy.realmSet$top_product(cachetop_product);
            } else {
                realmObjectCopy.realmSet$top_product(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class), top_productObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without making proxies and returns its row index. A
     * proxy already in a realm with the same path returns its existing index and nothing is
     * written. The new index is put in cache before the links are followed, so any later lookup of
     * this object in the same call tree reuses the row.
     */
    public static long insert(Realm realm, Licai object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Licai.class);
        long tableNativePtr = table.getNativePtr();
        LicaiColumnInfo columnInfo = (LicaiColumnInfo) realm.getSchema().c(Licai.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) object;

        RealmList<Product> productsList = objProxy.realmGet$products();
        if (productsList != null) {
            // The list is addressed through table.e(rowIndex) and productsIndex. Each item's row
            // index is taken from cache or from the Product proxy's insert, then passed to
            // productsOsList.b in list order.
            OsList productsOsList = new OsList(table.e(rowIndex), columnInfo.productsIndex);
            for (Product productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, productsItem, cache);
                }
                productsOsList.b(cacheItemIndexproducts);
            }
        }

        String realmGet$title = objProxy.realmGet$title();
        // A null title is not written at all, so the column keeps whatever the new row was created
        // with. insertOrUpdate writes an explicit null instead.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }

        Product top_productObj = objProxy.realmGet$top_product();
        // A null link is likewise left unwritten. A non-null one uses the cached row index of the
        // target or inserts the target first.
        if (top_productObj != null) {
            Long cachetop_product = cache.get(top_productObj);
            if (cachetop_product == null) {
                cachetop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, top_productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.topProductIndex, rowIndex, cachetop_product, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, but the table, its native pointer and the column
     * info are looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Licai.class);
        long tableNativePtr = table.getNativePtr();
        LicaiColumnInfo columnInfo = (LicaiColumnInfo) realm.getSchema().c(Licai.class);
        Licai object = null;
        while (objects.hasNext()) {
            object = (Licai) objects.next();
            // Objects already in cache are skipped entirely, so an iterator yielding [a, a, b]
            // creates rows for a and b only.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    // A proxy in a realm with the same path is only recorded with its existing
                    // index, so later links to it in the batch resolve without writing anything.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) object;

                RealmList<Product> productsList = objProxy.realmGet$products();
                if (productsList != null) {
                    OsList productsOsList = new OsList(table.e(rowIndex), columnInfo.productsIndex);
                    for (Product productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, productsItem, cache);
                        }
                        productsOsList.b(cacheItemIndexproducts);
                    }
                }


                String realmGet$title = objProxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }

                Product top_productObj = objProxy.realmGet$top_product();
                if (top_productObj != null) {
                    Long cachetop_product = cache.get(top_productObj);
                    if (cachetop_product == null) {
                        cachetop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, top_productObj, cache);
                    }
                    // Here the link goes through table.b with the same arguments that the single
                    // insert passes, together with the native pointer, to Table.nativeSetLink.
                    table.b(columnInfo.topProductIndex, rowIndex, cachetop_product, false);
                }
            }
        }
    }

    /**
     * Differs from insert in three ways: a null title and a null top_product are written as
     * explicit nulls, the list is always rebuilt, and Product items go through the Product proxy's
     * insertOrUpdate. A row is still created with OsObject.createRow whenever the same-path
     * shortcut does not apply.
     */
    public static long insertOrUpdate(Realm realm, Licai object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Licai.class);
        long tableNativePtr = table.getNativePtr();
        LicaiColumnInfo columnInfo = (LicaiColumnInfo) realm.getSchema().c(Licai.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The list accessor is made before the branch so both branches write through it. On the
        // new row it is compared by osList.c() with the source size.
        OsList productsOsList = new OsList(table.e(rowIndex), columnInfo.productsIndex);
        com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) object;

        RealmList<Product> productsList = objProxy.realmGet$products();
        // Example: an empty source list with productsOsList.c() equal to 0 takes this branch and
        // writes nothing. A null source list takes the else branch, which calls productsOsList.b()
        // and adds nothing.
        if (productsList != null && productsList.size() == productsOsList.c()) {
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                Product productsItem = productsList.get(i);
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                productsOsList.b((long) i, cacheItemIndexproducts);
            }
        } else {
            // In this branch productsOsList.b() is called first, then each item's row index is
            // passed to productsOsList.b in source order.
            productsOsList.b();
            if (productsList != null) {
                for (Product productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.b(cacheItemIndexproducts);
                }
            }
        }

        String realmGet$title = objProxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Writing null here, rather than skipping as insert does, means a null title is stored
            // explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }

        Product top_productObj = objProxy.realmGet$top_product();
        if (top_productObj != null) {
            Long cachetop_product = cache.get(top_productObj);
            if (cachetop_product == null) {
                cachetop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, top_productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.topProductIndex, rowIndex, cachetop_product, false);
        } else {
            // The link is cleared explicitly when the source has no top_product.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.topProductIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It follows the same skip rules as the batch insert: an object
     * already in cache is passed over, and a same-path proxy only records its existing index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Licai.class);
        long tableNativePtr = table.getNativePtr();
        LicaiColumnInfo columnInfo = (LicaiColumnInfo) realm.getSchema().c(Licai.class);
        Licai object = null;
        while (objects.hasNext()) {
            object = (Licai) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList productsOsList = new OsList(table.e(rowIndex), columnInfo.productsIndex);
                com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) object;

                RealmList<Product> productsList = objProxy.realmGet$products();
                if (productsList != null && productsList.size() == productsOsList.c()) {
                    int size = productsList.size();
                    for (int i = 0; i < size; i++) {
                        Product productsItem = productsList.get(i);
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.b((long) i, cacheItemIndexproducts);
                    }
                } else {
                    productsOsList.b();
                    if (productsList != null) {
                        for (Product productsItem : productsList) {
                            Long cacheItemIndexproducts = cache.get(productsItem);
                            if (cacheItemIndexproducts == null) {
                                cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                            }
                            productsOsList.b(cacheItemIndexproducts);
                        }
                    }
                }


                String realmGet$title = objProxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }

                Product top_productObj = objProxy.realmGet$top_product();
                if (top_productObj != null) {
                    Long cachetop_product = cache.get(top_productObj);
                    if (cachetop_product == null) {
                        cachetop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, top_productObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.topProductIndex, rowIndex, cachetop_product, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.topProductIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of the graph down to maxDepth and shares cache with the Product
     * calls, so an object reached twice yields one copy. Null input, or currentDepth above
     * maxDepth, returns null. Example: with maxDepth 0, products is set to null, title is copied
     * and top_product is requested from the Product proxy at depth 1.
     */
    public static Licai createDetachedCopy(Licai realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Licai unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Licai();
            // The entry is stored before any field is filled, so a cycle that returns to this
            // object at the same or a deeper level gets this partly filled copy instead of
            // recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Return the cached copy unless it is now reached at a lower depth, in which case it is filled again.
            if (currentDepth >= cachedObject.a) {
                return (Licai)cachedObject.b;
            }
            unmanagedObject = (Licai)cachedObject.b;
            // Lowering the recorded depth lets the refill below reach deeper links than the
            // earlier visit could. Example: with maxDepth 3, an object first met at depth 2 and
            // later at depth 1 is refilled with links copied down from depth 1.
            cachedObject.a = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface) realmObject;

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$products(null);
        } else {
            RealmList<Product> managedproductsList = realmSource.realmGet$products();
            // The new unmanaged list is set on the copy before its items are added. On a refill it
            // replaces the list from the earlier, deeper visit.
            RealmList<Product> unmanagedproductsList = new RealmList<Product>();
            unmanagedCopy.realmSet$products(unmanagedproductsList);
            int nextDepth = currentDepth + 1;
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                Product item = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }

        // title is a plain value, so it is copied directly at every depth, including maxDepth.
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of top_product
        unmanagedCopy.realmSet$top_product(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createDetachedCopy(realmSource.realmGet$top_product(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that RealmObject.isValid rejects gets a fixed text, because the getters below
        // would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Shows only the product count and whether top_product is set, not the contents. Example:
        // two products, title A and a linked product give Licai =
        // proxy[{products:RealmList<Product>[2]},{title:A},{top_product:Product}].
        StringBuilder stringBuilder = new StringBuilder("Licai = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("products:");
        stringBuilder.append("RealmList<Product>[").append(realmGet$products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("top_product:");
        stringBuilder.append(realmGet$top_product() != null ? "Product" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state object itself. It stays null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the table string from getTable().h() and the row index with the
        // usual multiply-by-31 steps. The long index is folded into an int by XOR of its high and
        // low halves, so proxies for the same row and path hash alike.
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged Licai is never equal to a proxy here.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy aLicai = (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy)o;

        // Equal only when the realm path, the table string and the row index all match. These are
        // the same three inputs hashCode uses, so equal proxies always share a hash.
        String path = proxyState.a().getPath();
        String otherPath = aLicai.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aLicai.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aLicai.proxyState.b().getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Matches the name given to the schema builder and the name LicaiColumnInfo looks up in
        // the schema.
        return "Licai";
    }

    /**
     * Holds the column index of each of the three Licai fields, resolved by name from the schema,
     * plus maxColumnIndex, which copy passes to OsObjectBuilder.
     */
    static final class LicaiColumnInfo extends ColumnInfo {

        long productsIndex;
        long titleIndex;
        long topProductIndex;
        long maxColumnIndex;

        LicaiColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Licai");
            this.productsIndex = a("products", "products", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.topProductIndex = a("top_product", "top_product", objectSchemaInfo);
            // maxColumnIndex comes from the object schema's b() and is read only by copy.
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final LicaiColumnInfo srcInfo = (LicaiColumnInfo) src;
            final LicaiColumnInfo dstInfo = (LicaiColumnInfo) dst;
            dstInfo.productsIndex = srcInfo.productsIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.topProductIndex = srcInfo.topProductIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
