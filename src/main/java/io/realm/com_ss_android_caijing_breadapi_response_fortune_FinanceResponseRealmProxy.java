/*
 * Backs the FinanceResponse model with a Realm table row. The proxy subclass reads and writes the
 * products list, id, timestamp and top_product columns through proxyState, using column indices
 * held in FinanceResponseColumnInfo. Static helpers put objects into a Realm from a JSONObject, a
 * JSON stream, unmanaged instances (copyOrUpdate, copy, update) and single or bulk inserts. Each
 * helper hands every Product it meets to the Product proxy's helper of the same name. A cache
 * keyed by source object, passed through each of these calls, lets a FinanceResponse or Product
 * reached twice map to one row and ends reference cycles. Proxies are constructed only after
 * BaseRealm.objectContext has been filled, because realm$injectObjectContext reads its state from
 * there.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse;
import com.ss.android.caijing.breadapi.response.fortune.Product;

import io.realm.exceptions.RealmException;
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

@SuppressWarnings("all")
public class com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy extends FinanceResponse
  implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface {

  /**
   * Holds the column indices of the four persisted fields plus maxColumnIndex, so accessors
   * address columns by number on every read and write instead of by name.
   */
  static final class FinanceResponseColumnInfo extends ColumnInfo {

    long productsIndex;
    long idIndex;
    long timestampIndex;
    long topProductIndex;
    /**
     * Passed to each OsObjectBuilder in copy and update.
     */
    long maxColumnIndex;

    /**
     * Each index is computed from the "FinanceResponse" object schema taken from schemaInfo, using
     * the field's stored name. The values therefore belong to that schema and are only valid for
     * Realms that share it.
     */
    FinanceResponseColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FinanceResponse");
      this.productsIndex = a("products", "products", objectSchemaInfo);
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.timestampIndex = a("timestamp", "timestamp", objectSchemaInfo);
      this.topProductIndex = a("top_product", "top_product", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.b();
    }

    /**
     * Copies every index field, maxColumnIndex included, from src to dst. Both arguments must be
     * FinanceResponseColumnInfo or the casts throw ClassCastException. A new column field must be
     * added here too, or copies keep a stale index.
     */
    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FinanceResponseColumnInfo src = (FinanceResponseColumnInfo) rawSrc;
      final FinanceResponseColumnInfo dst = (FinanceResponseColumnInfo) rawDst;
      dst.productsIndex = src.productsIndex;
      dst.idIndex = src.idIndex;
      dst.timestampIndex = src.timestampIndex;
      dst.topProductIndex = src.topProductIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
   * instance every time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * columnInfo and proxyState stay null until realm$injectObjectContext runs, so the accessors
   * below depend on that call having happened first.
   */
  private FinanceResponseColumnInfo columnInfo;
  private ProxyState<FinanceResponse> proxyState;
  /**
   * Created lazily by realmGet$products and reused afterwards, so every call on this proxy returns
   * the same RealmList instance.
   */
  private RealmList<Product> productsRealmList;

  com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy() {
    proxyState.g();
  }

  /**
   * Runs at most once per proxy, because the null check on proxyState turns later calls into
   * no-ops. It takes the column info and the other context values that newProxyInstance,
   * copyOrUpdate and createOrUpdateUsingJsonObject put into objectContext just before they
   * construct a proxy. Without that setup the cast and the proxyState calls below would see the
   * wrong object's context.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (FinanceResponseColumnInfo) context.c();
    this.proxyState = new ProxyState<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Checks that the owning Realm is still valid on every call. The first call wraps the row's
   * model list for the products column in a RealmList and stores it in productsRealmList. Later
   * calls return that stored list, so changes made through it go straight to the row.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<Product> realmGet$products() {
    proxyState.a().checkIfValid();
    // use the cached value if available
    if (productsRealmList != null) {
      return productsRealmList;
    } else {
      OsList osList = proxyState.b().getModelList(columnInfo.productsIndex);
      productsRealmList = new RealmList<Product>(Product.class, osList, proxyState.a());
      return productsRealmList;
    }
  }

  /**
   * In the branch guarded by proxyState.f(), the call has no effect when proxyState.c() is false
   * or when "products" is in proxyState.d(). Otherwise, when value.b() is false, a fresh RealmList
   * is built. In it, null and already managed items are kept, and every other item is replaced by
   * its copyToRealm result, so the linking code below sees row-backed items.
   */
  @Override
  public void realmSet$products(RealmList<Product> value) {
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

    proxyState.a().checkIfValid();
    OsList osList = proxyState.b().getModelList(columnInfo.productsIndex);
    // Equal lengths overwrite the stored links slot by slot. Otherwise the other branch empties
    // the stored list before appending. Example: stored 3 and new 3 gives three in-place sets;
    // stored 3 and new 2 empties the list and then appends 2.
    if (value != null && value.size() == osList.c()) {
      // For lists of equal length, set each element in place instead of clearing the list.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Product linkedObject = value.get(i);
        // The cast requires each element to implement RealmObjectProxy, since its row index is
        // what gets stored in the list.
        proxyState.a(linkedObject);
        osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
      }
    } else {
      osList.b();
      // A null value returns here, after the list has been emptied, so null and an empty list
      // leave the same stored state.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Product linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
      }
    }
  }

  /**
   * The column is read as a long and narrowed to int; a stored value outside the int range would
   * be truncated by the cast.
   */
  @Override
  public int realmGet$id() {
    proxyState.a().checkIfValid();
    return (int) proxyState.b().getLong(columnInfo.idIndex);
  }

  /**
   * id is the primary key. On a row-backed proxy outside the guarded branch, any assignment throws
   * once the validity check passes, so the id is fixed when the row is created; changing it means
   * creating a new object.
   */
  @Override
  public void realmSet$id(int value) {
    if (proxyState.f()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.a().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public long realmGet$timestamp() {
    proxyState.a().checkIfValid();
    return (long) proxyState.b().getLong(columnInfo.timestampIndex);
  }

  /**
   * Outside the guarded branch, the Realm is checked for validity and then the long is written to
   * this row's timestamp column. Inside it, the call returns early when proxyState.c() is false,
   * and otherwise writes through the row's table at this row's index.
   */
  @Override
  public void realmSet$timestamp(long value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.getTable().a(columnInfo.timestampIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.a().checkIfValid();
    proxyState.b().setLong(columnInfo.timestampIndex, value);
  }

  /**
   * A null link yields null. Otherwise the linked row is fetched from the same Realm as a Product.
   * Unlike products, the result is not kept in a field, so each call asks the Realm again.
   */
  @Override
  @SuppressWarnings("cast")
  public Product realmGet$top_product() {
    proxyState.a().checkIfValid();
    if (proxyState.b().isNullLink(columnInfo.topProductIndex)) {
      return null;
    }
    return (Product) proxyState.a().get(Product.class, proxyState.b().getLink(columnInfo.topProductIndex), false, Collections.<String>emptyList());
  }

  /**
   * Works like realmSet$products for a single link. In the guarded branch, an unmanaged Product is
   * first copied with copyToRealm, and listing "top_product" in proxyState.d() makes the call a
   * no-op. A null value clears the link in both branches. Any other value must implement
   * RealmObjectProxy so its row index can be linked.
   */
  @Override
  public void realmSet$top_product(Product value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("top_product")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.a()).copyToRealm(value);
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.nullifyLink(columnInfo.topProductIndex);
      } else {
        proxyState.a(value);
        row.getTable().b(columnInfo.topProductIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex(), true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().nullifyLink(columnInfo.topProductIndex);
      return;
    }
    proxyState.a(value);
    proxyState.b().setLink(columnInfo.topProductIndex, ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex());
  }

  /**
   * Declares the four persisted fields under the same names the column info looks up. products is
   * a LIST and top_product an OBJECT link, both to the "Product" class. id and timestamp are
   * INTEGER columns with differing flags, and id is the field that the error messages in this
   * class call the primary key.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FinanceResponse", 4, 0);
    builder.a("products", RealmFieldType.LIST, "Product");
    builder.a("id", RealmFieldType.INTEGER, true, true, true);
    builder.a("timestamp", RealmFieldType.INTEGER, false, false, true);
    builder.a("top_product", RealmFieldType.OBJECT, "Product");
    return builder.a();
  }

  /**
   * Returns the expected Realm schema for this class.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds new column info bound to the given schemaInfo; indices from one schema are
   * not reused for another.
   */
  public static FinanceResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FinanceResponseColumnInfo(schemaInfo);
  }

  /**
   * Builds or updates a FinanceResponse from a JSONObject. With update true and a non-null "id",
   * an existing row with that id is wrapped in a proxy. Otherwise a new object is created, which
   * requires an "id" key; a JSON null there is passed on as a null key. Fields are then applied
   * only when their keys exist, so absent keys leave an updated row's values as they were. Nested
   * Product objects go through the Product proxy's method with the same update flag.
   */
  public static FinanceResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(2);
    com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(FinanceResponse.class);
      long pkColumnIndex = ((FinanceResponseColumnInfo) realm.getSchema().c(FinanceResponse.class)).idIndex;
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("id")) {
        rowIndex = table.a(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The context is filled just before the proxy is constructed, and objectContext.f() sits
          // in finally, so it runs even if construction throws.
          objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(FinanceResponse.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy();
        } finally {
          objectContext.f();
        }
      }
    }
    if (obj == null) {
      // The link fields present in the JSON are passed in excludeFields because they are written
      // explicitly further down.
      if (json.has("products")) {
        excludeFields.add("products");
      }
      if (json.has("top_product")) {
        excludeFields.add("top_product");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy) realm.createObjectInternal(FinanceResponse.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy) realm.createObjectInternal(FinanceResponse.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        // A new object cannot be created without its primary key, so a JSON object lacking "id" is
        // rejected before anything is created.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    final com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) obj;
    // A JSON null empties the stored list through realmSet$products(null). An array replaces the
    // contents, and the clear comes first so an update does not append to old entries. Example:
    // stored [A, B] and JSON [C] gives [C].
    if (json.has("products")) {
      if (json.isNull("products")) {
        objProxy.realmSet$products(null);
      } else {
        objProxy.realmGet$products().clear();
        JSONArray array = json.getJSONArray("products");
        for (int i = 0; i < array.length(); i++) {
          Product item = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$products().add(item);
        }
      }
    }
    // timestamp may be absent but not null. An explicit null throws IllegalArgumentException after
    // the object has already been created or looked up.
    if (json.has("timestamp")) {
      if (json.isNull("timestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
      } else {
        objProxy.realmSet$timestamp((long) json.getLong("timestamp"));
      }
    }
    // A JSON null clears the link; an object is built or updated as a Product and then linked.
    if (json.has("top_product")) {
      if (json.isNull("top_product")) {
        objProxy.realmSet$top_product(null);
      } else {
        Product topProductObj = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("top_product"), update);
        objProxy.realmSet$top_product(topProductObj);
      }
    }
    return obj;
  }

  /**
   * Parses one JSON object from the stream into an unmanaged FinanceResponse and copies it into
   * the Realm with copyToRealm only after the closing brace is read. Unknown names are skipped
   * with skipValue, and null id or timestamp throws. A missing id throws after the whole object
   * has been consumed. Unlike createOrUpdateUsingJsonObject, this method has no update mode.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static FinanceResponse createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    final FinanceResponse obj = new FinanceResponse();
    final com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) obj;
    reader.beginObject();
    boolean hasIdField = false;
    while (reader.hasNext()) {
      String name;
      name = reader.nextName();
      if (name.equals("products")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$products(null);
        } else {
          // A fresh list is set before the array is read. Each element is then parsed by the
          // Product proxy's stream method and added through realmGet$products, keeping the array
          // order.
          objProxy.realmSet$products(new RealmList<Product>());
          reader.beginArray();
          while (reader.hasNext()) {
            Product item = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$products().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before the throw, so the reader has moved past the value
          // when the exception leaves.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          objProxy.realmSet$id((int) reader.nextInt());
        }
        // Only reached for a non-null id, because a null id throws first; the flag then drives the
        // check after the loop.
        hasIdField = true;
      } else if (name.equals("timestamp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        } else {
          objProxy.realmSet$timestamp((long) reader.nextLong());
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
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!hasIdField) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    return realm.copyToRealm(obj);
  }

  public static String getSimpleClassName() {
    return "FinanceResponse";
  }

  /**
   * Fills the shared object context with the row and this class's column info, constructs the
   * proxy so its injection can read them, and then calls objectContext.f().
   */
  private static com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.a(realm, row, realm.getSchema().c(FinanceResponse.class), false, Collections.<String>emptyList());
    com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy obj = new com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy();
    objectContext.f();
    return obj;
  }

  /**
   * Returns a Realm-backed FinanceResponse for object. An object managed by a Realm on another
   * thread throws; one managed by a Realm with the same path is returned as it is. Otherwise the
   * cache is consulted first. With update true, the id is looked up: a hit wraps the existing row,
   * records it in the cache and overwrites it through update; a miss falls back to copy, which
   * creates a new row.
   */
  public static FinanceResponse copyOrUpdate(Realm realm, com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.FinanceResponseColumnInfo columnInfo, FinanceResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FinanceResponse) cachedRealmObject;
    }

    FinanceResponse realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(FinanceResponse.class);
      // pkColumnIndex holds the source object's id, which is searched for in the idIndex column.
      long pkColumnIndex = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id();
      long rowIndex = table.a(columnInfo.idIndex, pkColumnIndex);
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy();
          // The proxy is cached before update runs, so nested references back to the same source
          // object resolve to this proxy instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.f();
        }
      }
    }

    // canUpdate is false either when update was false or when no row had the id, and in both cases
    // copy creates a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged FinanceResponse. id and timestamp go into the builder
   * first. The new row's proxy is cached under newObject before any link is followed. Each
   * Product, whether in the list or in top_product, either reuses a cached copy or is passed to
   * the Product proxy's copyOrUpdate with the same update flag.
   */
  public static FinanceResponse copy(Realm realm, com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.FinanceResponseColumnInfo columnInfo, FinanceResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FinanceResponse) cachedRealmObject;
    }

    final com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) newObject;
    Table table = realm.getTable(FinanceResponse.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.a(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());

    // the Proxies for complex types should be kept in a map before populating them to avoid cycles and StackOverflowExceptions
    com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
    cache.put(newObject, realmObjectCopy);

    final com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface realmObjectCopySource = realmObjectCopy;

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<Product> productsList = realmObjectSource.realmGet$products();
    // A null source list leaves the new row's list as the builder created it.
    if (productsList != null) {
      RealmList<Product> productsRealmList = realmObjectCopySource.realmGet$products();
      // Cleared before filling so the result holds exactly the source's elements in source order;
      // a Product already in the cache is linked instead of being copied again.
      productsRealmList.clear();
      for (int i = 0; i < productsList.size(); i++) {
        Product productsItem = productsList.get(i);
        Product cacheproducts = (Product) cache.get(productsItem);
        if (cacheproducts != null) {
          productsRealmList.add(cacheproducts);
        } else {
          productsRealmList.add(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class), productsItem, update, cache, flags));
        }
      }
    }

    Product top_productObj = realmObjectSource.realmGet$top_product();
    if (top_productObj == null) {
      realmObjectCopySource.realmSet$top_product(null);
    } else {
      Product cachetop_product = (Product) cache.get(top_productObj);
      if (cachetop_product != null) {
        realmObjectCopySource.realmSet$top_product(cachetop_product);
      } else {
        realmObjectCopySource.realmSet$top_product(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class), top_productObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Writes object's row without building proxies and returns its row index. An object managed by a
   * Realm at the same path only returns its existing index. Otherwise the id column is searched,
   * and a row is created with that id when none matches. object is cached before its links are
   * written, so references back to it reuse the row. A null top_product leaves the link as it is,
   * whereas insertOrUpdate clears it.
   */
  public static long insert(Realm realm, FinanceResponse object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
    }
    Table table = realm.getTable(FinanceResponse.class);
    long tableNativePtr = table.getNativePtr();
    FinanceResponseColumnInfo columnInfo = (FinanceResponseColumnInfo) realm.getSchema().c(FinanceResponse.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
    } else {
      Table.a(primaryKeyValue);
    }
    // Caching before the list and link are written means a Product that points back to this object
    // resolves to this row index.
    cache.put(object, rowIndex);
    RealmList<Product> productsList = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$products();
    if (productsList != null) {
      OsList productsOsList = new OsList(table.e(rowIndex), columnInfo.productsIndex);
      for (Product productsItem : productsList) {
        Long cacheItemIndexproducts = cache.get(productsItem);
        if (cacheItemIndexproducts == null) {
          cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, productsItem, cache);
        }
        // Items are appended in source order; each one is inserted through the Product proxy
        // unless the cache already holds its row index.
        productsOsList.b(cacheItemIndexproducts);
      }
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$timestamp(), false);
    Product top_productObj = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$top_product();
    if (top_productObj != null) {
      Long cacheItemIndextop_product = cache.get(top_productObj);
      if (cacheItemIndextop_product == null) {
        cacheItemIndextop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, top_productObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.topProductIndex, rowIndex, cacheItemIndextop_product, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert: the table, its native pointer and its column info are fetched once for
   * all objects. Objects already in the cache are skipped. Objects managed by a Realm at this path
   * only record their row index. Every other object follows the same steps as the single-object
   * insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FinanceResponse.class);
    long tableNativePtr = table.getNativePtr();
    FinanceResponseColumnInfo columnInfo = (FinanceResponseColumnInfo) realm.getSchema().c(FinanceResponse.class);
    long pkColumnIndex = columnInfo.idIndex;
    FinanceResponse object = null;
    while (objects.hasNext()) {
      object = (FinanceResponse) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
      } else {
        Table.a(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      RealmList<Product> productsList = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$products();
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
      Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$timestamp(), false);
      Product top_productObj = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$top_product();
      if (top_productObj != null) {
        Long cacheItemIndextop_product = cache.get(top_productObj);
        if (cacheItemIndextop_product == null) {
          cacheItemIndextop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insert(realm, top_productObj, cache);
        }
        table.b(columnInfo.topProductIndex, rowIndex, cacheItemIndextop_product, false);
      }
    }
  }

  /**
   * Like insert, but a row found by id is overwritten. The products list is set slot by slot when
   * the lengths match, and is emptied and rebuilt otherwise; a null source list leaves it empty. A
   * null top_product clears the link, and nested Products go through the Product proxy's
   * insertOrUpdate. Example: stored [A, B, C] and source [D, E] empties the list, then appends D
   * and E.
   */
  public static long insertOrUpdate(Realm realm, FinanceResponse object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
    }
    Table table = realm.getTable(FinanceResponse.class);
    long tableNativePtr = table.getNativePtr();
    FinanceResponseColumnInfo columnInfo = (FinanceResponseColumnInfo) realm.getSchema().c(FinanceResponse.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
    }
    cache.put(object, rowIndex);
    OsList productsOsList = new OsList(table.e(rowIndex), columnInfo.productsIndex);
    RealmList<Product> productsList = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$products();
    // The list is wrapped before the null check because the null case still reaches the else
    // branch, which empties it.
    if (productsList != null && productsList.size() == productsOsList.c()) {
      int objectCount = productsList.size();
      for (int i = 0; i < objectCount; i++) {
        Product productsItem = productsList.get(i);
        Long cacheItemIndexproducts = cache.get(productsItem);
        if (cacheItemIndexproducts == null) {
          cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
        }
        productsOsList.b(i, cacheItemIndexproducts);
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
    Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$timestamp(), false);
    Product top_productObj = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$top_product();
    if (top_productObj != null) {
      Long cacheItemIndextop_product = cache.get(top_productObj);
      if (cacheItemIndextop_product == null) {
        cacheItemIndextop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, top_productObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.topProductIndex, rowIndex, cacheItemIndextop_product, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.topProductIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate with one table and column-info lookup for the whole iterator.
   * Cached objects are skipped, and objects managed by a Realm at this path only record their row
   * index. Each other object is matched by id and overwritten as in the single-object version.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FinanceResponse.class);
    long tableNativePtr = table.getNativePtr();
    FinanceResponseColumnInfo columnInfo = (FinanceResponseColumnInfo) realm.getSchema().c(FinanceResponse.class);
    long pkColumnIndex = columnInfo.idIndex;
    FinanceResponse object = null;
    while (objects.hasNext()) {
      object = (FinanceResponse) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$id());
      }
      cache.put(object, rowIndex);
      OsList productsOsList = new OsList(table.e(rowIndex), columnInfo.productsIndex);
      RealmList<Product> productsList = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$products();
      if (productsList != null && productsList.size() == productsOsList.c()) {
        int objectCount = productsList.size();
        for (int i = 0; i < objectCount; i++) {
          Product productsItem = productsList.get(i);
          Long cacheItemIndexproducts = cache.get(productsItem);
          if (cacheItemIndexproducts == null) {
            cacheItemIndexproducts = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
          }
          productsOsList.b(i, cacheItemIndexproducts);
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
      Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$timestamp(), false);
      Product top_productObj = ((com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) object).realmGet$top_product();
      if (top_productObj != null) {
        Long cacheItemIndextop_product = cache.get(top_productObj);
        if (cacheItemIndextop_product == null) {
          cacheItemIndextop_product = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.insertOrUpdate(realm, top_productObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.topProductIndex, rowIndex, cacheItemIndextop_product, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.topProductIndex, rowIndex);
      }
    }
  }

  /**
   * Builds an unmanaged copy that follows links down to maxDepth, and returns null past maxDepth
   * or for null input. Example: currentDepth 0 with maxDepth 0 copies id and timestamp, sets
   * products to null, and gets null for top_product, because that copy is asked for at depth 1,
   * which is greater than 0.
   */
  public static FinanceResponse createDetachedCopy(FinanceResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FinanceResponse unmanagedObject;
    // A new copy is cached together with its depth. A cached copy reached again at the same or a
    // greater depth is returned as it is. Reached at a smaller depth, it is reused with its depth
    // lowered and its fields refilled. Example: cached at depth 2 and now reached at depth 1, it
    // is refilled one level deeper.
    if (cachedObject == null) {
      unmanagedObject = new FinanceResponse();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (FinanceResponse) cachedObject.b;
      } else {
        unmanagedObject = (FinanceResponse) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    final com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface unmanagedObjectProxy = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) unmanagedObject;
    com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface realmObjectProxy = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) realmObject;

    // At the depth limit the copy's products is null, not an empty list.
    if (currentDepth == maxDepth) {
      unmanagedObjectProxy.realmSet$products(null);
    } else {
      RealmList<Product> managedproductsList = realmObjectProxy.realmGet$products();
      RealmList<Product> unmanagedproductsList = new RealmList<Product>();
      unmanagedObjectProxy.realmSet$products(unmanagedproductsList);
      int nextDepth = currentDepth + 1;
      int size = managedproductsList.size();
      for (int i = 0; i < size; i++) {
        Product item = com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
        unmanagedproductsList.add(item);
      }
    }
    unmanagedObjectProxy.realmSet$id(realmObjectProxy.realmGet$id());
    unmanagedObjectProxy.realmSet$timestamp(realmObjectProxy.realmGet$timestamp());

    unmanagedObjectProxy.realmSet$top_product(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$top_product(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject in one builder pass, then
   * returns realmObject. A null source list is written as an empty list, and a null top_product
   * goes to the builder's single-argument call. Nested Products are reused from the cache or
   * passed to copyOrUpdate with update forced to true.
   */
  static FinanceResponse update(Realm realm, com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy.FinanceResponseColumnInfo columnInfo, FinanceResponse realmObject, FinanceResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    final com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) realmObject;
    final com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface) newObject;
    Table table = realm.getTable(FinanceResponse.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    RealmList<Product> productsList = realmObjectSource.realmGet$products();
    if (productsList != null) {
      RealmList<Product> productsManagedCopy = new RealmList<Product>();
      for (int i = 0; i < productsList.size(); i++) {
        Product productsItem = productsList.get(i);
        Product cacheproducts = (Product) cache.get(productsItem);
        if (cacheproducts != null) {
          productsManagedCopy.add(cacheproducts);
        } else {
          productsManagedCopy.add(com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class), productsItem, true, cache, flags));
        }
      }
      builder.a(columnInfo.productsIndex, productsManagedCopy);
    } else {
      builder.a(columnInfo.productsIndex, new RealmList<Product>());
    }
    builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.a(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());
    Product top_productObj = realmObjectSource.realmGet$top_product();
    if (top_productObj == null) {
      builder.a(columnInfo.topProductIndex);
    } else {
      Product cachetop_product = (Product) cache.get(top_productObj);
      if (cachetop_product != null) {
        builder.a(columnInfo.topProductIndex, cachetop_product);
      } else {
        builder.a(columnInfo.topProductIndex, com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class), top_productObj, true, cache, flags));
      }
    }
    builder.a();
    return realmObject;
  }

  /**
   * An invalid object prints as "Invalid object". A valid one prints the list size and whether a
   * top product is set, e.g. FinanceResponse =
   * proxy[{products:RealmList<Product>[2]},{id:7},{timestamp:100},{top_product:null}].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FinanceResponse = proxy[");
    {
      stringBuilder.append("{products:");
      stringBuilder.append("RealmList<Product>[").append(realmGet$products().size()).append("]");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{id:");
      stringBuilder.append(realmGet$id());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{timestamp:");
      stringBuilder.append(realmGet$timestamp());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{top_product:");
      stringBuilder.append(realmGet$top_product() != null ? "Product" : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Other proxies' setters and the insert and copy helpers read this to reach this object's Realm
   * and row.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, the table name and the row index, the same three inputs equals
   * compares, so equal proxies hash alike. The long index is folded to an int: rowIndex 5 gives 5,
   * while 2^32 + 3 gives 3 ^ 1 = 2.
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
   * Two proxies are equal only when they are of the same class and share the Realm path, the table
   * name and the row index; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy aFinanceResponse = (com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxy)o;

    String path = proxyState.a().getPath();
    String otherPath = aFinanceResponse.proxyState.a().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().getTable().h();
    String otherTableName = aFinanceResponse.proxyState.b().getTable().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().getIndex() != aFinanceResponse.proxyState.b().getIndex()) return false;

    return true;
  }
}
