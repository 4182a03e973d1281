/*
 * Maps the AssetCard model onto a Realm table with four columns: a product link list, a string
 * primary key id, an asset link and an int info_type. Instance accessors read and write the Row
 * held by proxyState, using column indices from AssetCardColumnInfo that realm$injectObjectContext
 * takes from the thread-local BaseRealm.objectContext. Static helpers build managed objects from a
 * JSONObject or a JsonReader, copy or update unmanaged objects into a Realm keyed by id, write
 * rows directly through native Table calls, and make unmanaged copies down to a depth limit. The
 * copy, insert and detach helpers pass one cache map through their recursion, so an object reached
 * twice, even through a cycle, resolves to a single row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.home.Asset;
import com.ss.android.caijing.breadapi.response.home.AssetCard;
import com.ss.android.caijing.breadapi.response.home.HomeAssetProduct;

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

public class com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy extends AssetCard implements com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface,
    RealmObjectProxy {

  /**
   * Built once when the class initializes and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Lazily filled by realmGet$product and then returned on every later call, so callers share one
   * RealmList wrapper per proxy.
   */
  private RealmList<HomeAssetProduct> productRealmList;
  private AssetCardColumnInfo columnInfo;
  private ProxyState<AssetCard> proxyState;

  /**
   * Because proxyState has no initializer, a value stored before this body runs is kept; if none
   * was stored, this call throws NullPointerException.
   */
  com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy() {
    proxyState.g();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return makes the injection happen at most once, so a second call cannot replace
    // columnInfo or proxyState.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The context must carry AssetCardColumnInfo; any other ColumnInfo subtype fails this cast
    // with ClassCastException.
    this.columnInfo = (AssetCardColumnInfo) context.c();
    this.proxyState = new ProxyState<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<HomeAssetProduct> realmGet$product() {
    // checkIfValid runs on the BaseRealm returned by proxyState.a() before the row is touched, so
    // reads on a closed or invalid Realm fail here rather than inside native code.
    proxyState.a().checkIfValid();
    // use the cached value if available
    if (productRealmList != null) {
      return productRealmList;
    } else {
      // On the first call the wrapper is built over the OsList for the product column; a later
      // write to the column goes through the same OsList handle, so the cached wrapper stays in
      // step.
      OsList osList = proxyState.b().getModelList(columnInfo.productIndex);
      productRealmList = new RealmList<HomeAssetProduct>(HomeAssetProduct.class, osList, proxyState.a());
      return productRealmList;
    }
  }

  @Override
  public void realmSet$product(RealmList<HomeAssetProduct> value) {
    // When proxyState.f() is true the write is skipped entirely if proxyState.c() is false or the
    // field name is listed in proxyState.d(); otherwise execution falls through to the common
    // write below.
    if (proxyState.f()) {
      if (!proxyState.c() || proxyState.d().contains("product")) {
        return;
      }
      // Builds a fresh RealmList so the caller's list is left untouched: null and managed items
      // are kept as they are, and each unmanaged item is replaced by the result of copyToRealm.
      if (value != null && !value.b()) {
        Realm realm = (Realm) proxyState.a();
        RealmList<HomeAssetProduct> original = value;
        value = new RealmList<HomeAssetProduct>();
        for (HomeAssetProduct item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }
    proxyState.a().checkIfValid();
    // A null value counts as zero objects, so it takes the else branch, runs osList.b() and
    // returns without adding anything.
    OsList osList = proxyState.b().getModelList(columnInfo.productIndex);
    int objects = (value == null) ? 0 : value.size();
    // For example, with three stored links and a three-item value, each index is rewritten; with a
    // two-item value the else branch runs instead.
    if (value != null && objects == osList.c()) {
        // Same length: overwrite the elements in place.
        for (int i = 0; i < objects; i++) {
            // Each element must be a RealmObjectProxy, because its row index is read through
            // realmGet$proxyState; an unmanaged element here throws ClassCastException.
            RealmModel linkedObject = value.get(i);
            proxyState.a(linkedObject);
            osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
        }
    } else {
        osList.b();
        if (value == null) {
            return;
        }
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            proxyState.a(linkedObject);
            osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
        }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$id() {
    proxyState.a().checkIfValid();
    // A null stored string is returned as null.
    return (java.lang.String) proxyState.b().getString(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(String value) {
    // When proxyState.f() is true the call returns without writing; otherwise it always throws
    // after the validity check, even when the new value equals the stored one.
    if (proxyState.f()) {
      // Primary Key
      return;
    }
    proxyState.a().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public Asset realmGet$asset() {
    proxyState.a().checkIfValid();
    // A null link becomes a null Asset instead of a lookup on an empty link.
    if (proxyState.b().isNullLink(columnInfo.assetIndex)) {
      return null;
    }
    // The target row index comes from getLink and the object is resolved through the BaseRealm for
    // the Asset class with an empty excluded-field list.
    return (Asset) proxyState.a().get(Asset.class, proxyState.b().getLink(columnInfo.assetIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$asset(Asset value) {
    // Mirrors realmSet$product: skipped when proxyState.c() is false or "asset" is listed in
    // proxyState.d(), and an unmanaged value is first copied with copyToRealm; unlike the list
    // setter this branch returns on its own.
    if (proxyState.f()) {
      if (!proxyState.c() || proxyState.d().contains("asset")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.a();
        value = realm.copyToRealm(value);
      }

      Row row = proxyState.b();
      if (value == null) {
        row.nullifyLink(columnInfo.assetIndex);
      } else {
        proxyState.a(value);
        row.getTable().b(columnInfo.assetIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex(), true);
      }
      return;
    }

    // Outside the proxyState.f() case a non-null value must already be a RealmObjectProxy, since
    // its row index is read from its proxy state.
    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().nullifyLink(columnInfo.assetIndex);
    } else {
      proxyState.a(value);
      proxyState.b().setLink(columnInfo.assetIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex());
    }
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$info_type() {
    proxyState.a().checkIfValid();
    // The column is read as a long and narrowed to int, so a stored value outside int range wraps;
    // for example 4294967301 (2^32 + 5) comes back as 5.
    return (int) proxyState.b().getLong(columnInfo.info_typeIndex);
  }

  @Override
  public void realmSet$info_type(int value) {
    if (proxyState.f()) {
      // When proxyState.c() is false the value is dropped without any write.
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      row.getTable().a(columnInfo.info_typeIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.a().checkIfValid();
    proxyState.b().setLong(columnInfo.info_typeIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the class name AssetCard with four properties; the two link properties name their
    // target classes HomeAssetProduct and Asset.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssetCard", 4, 0);
    builder.a("product", RealmFieldType.LIST, "HomeAssetProduct");
    // The property order here matches the column lookups in AssetCardColumnInfo.
    builder.a("id", RealmFieldType.STRING, true, true, false);
    builder.a("asset", RealmFieldType.OBJECT, "Asset");
    builder.a("info_type", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static AssetCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AssetCardColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "AssetCard";
  }

  public static AssetCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity two because at most the two link fields, product and asset, are excluded when the
    // row is created; they are filled in after creation.
    final List<String> excludeFields = new ArrayList<String>(2);
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy obj = null;
    if (update) {
      final Table table = realm.getTable(AssetCard.class);
      final long pkColumnIndex = ((AssetCardColumnInfo) realm.getSchema().c(AssetCard.class)).idIndex;
      long rowIndex = -1L;
      // JSONObject.isNull is also true when the key is absent, so with update on and no id key the
      // lookup searches for the row whose key is null.
      if (json.isNull("id")) {
        rowIndex = table.h(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, json.getString("id"));
      }
      // A found row is wrapped in a new proxy through the thread-local context, and
      // objectContext.f() runs in finally so the context is handled even if construction throws.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(AssetCard.class), false, Collections.<String> emptyList());
          obj = new com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy();
        } finally {
          objectContext.f();
        }
      }
    }
    // Reached when update is off or no row matched; here a missing id key is rejected, while a
    // present-but-null id creates the object with a null key.
    if (obj == null) {
      if (json.has("product")) {
        excludeFields.add("product");
      }
      if (json.has("asset")) {
        excludeFields.add("asset");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy) realm.createObjectInternal(AssetCard.class, null, true, excludeFields);
        } else {
          obj = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy) realm.createObjectInternal(AssetCard.class, json.getString("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    final com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) obj;
    // A JSON null clears the product field through the setter; a JSON array replaces the existing
    // list contents with the items each built or updated through the HomeAssetProduct proxy.
    if (json.has("product")) {
      if (json.isNull("product")) {
        objProxy.realmSet$product(null);
      } else {
        objProxy.realmGet$product().clear();
        JSONArray array = json.getJSONArray("product");
        for (int i = 0; i < array.length(); i++) {
          HomeAssetProduct item = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$product().add(item);
        }
      }
    }
    if (json.has("asset")) {
      if (json.isNull("asset")) {
        objProxy.realmSet$asset(null);
      } else {
        Asset assetObj = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("asset"), update);
        objProxy.realmSet$asset(assetObj);
      }
    }
    // An absent info_type leaves the current value; an explicit null throws because the column is
    // not nullable.
    if (json.has("info_type")) {
      if (json.isNull("info_type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'info_type' to null.");
      } else {
        objProxy.realmSet$info_type((int) json.getInt("info_type"));
      }
    }
    return obj;
  }

  @TargetApi(11)
  public static AssetCard createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    boolean jsonHasPrimaryKey = false;
    // Fields are collected on an unmanaged AssetCard and written to the Realm only once the whole
    // object has been read.
    final AssetCard obj = new AssetCard();
    final com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) obj;
    reader.beginObject();
    // Unknown keys are skipped with skipValue so the reader stays positioned on the next name.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("product")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$product(null);
        } else {
          // A fresh list is installed before the array is read so each parsed item can be added
          // through realmGet$product.
          objProxy.realmSet$product(new RealmList<HomeAssetProduct>());
          reader.beginArray();
          while (reader.hasNext()) {
            HomeAssetProduct item = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$product().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$id(null);
        } else {
          objProxy.realmSet$id((String) reader.nextString());
        }
        // Set for both a null and a string id, so only a completely absent key fails the check
        // after the loop.
        jsonHasPrimaryKey = true;
      } else if (name.equals("asset")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$asset(null);
        } else {
          Asset assetObj = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$asset(assetObj);
        }
      } else if (name.equals("info_type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The null token is consumed before throwing, leaving the reader past the bad value.
          throw new IllegalArgumentException("Trying to set non-nullable field 'info_type' to null.");
        } else {
          objProxy.realmSet$info_type((int) reader.nextInt());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // The unmanaged object is copied into the Realm and the managed result is returned instead of
    // obj.
    return realm.copyToRealm(obj);
  }

  private static com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The empty list means no field is excluded, so the new proxy sees every column of the given
    // row.
    objectContext.a(realm, row, realm.getSchema().c(AssetCard.class), false, Collections.<String>emptyList());
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy obj = new com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy();
    objectContext.f();
    return obj;
  }

  public static AssetCard copyOrUpdate(Realm realm, AssetCardColumnInfo columnInfo, AssetCard object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object already bound to a Realm on another thread is rejected; one bound to a Realm with
    // the same path is returned as is, with no copy made.
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().a() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already copied in this pass, for example through a cycle, returns the earlier copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetCard) cachedRealmObject;
    }
    AssetCard realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(AssetCard.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = ((com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) object).realmGet$id();
      long rowIndex = -1L;
      // A null id looks up the row whose key is null, matching how createOrUpdateUsingJsonObject
      // handles a null key.
      if (value == null) {
        rowIndex = table.h(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, value);
      }
      // No matching row switches to copy, which creates a new row even though update was
      // requested.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy();
          // The proxy is cached before update recurses into the links, so a back reference to this
          // object resolves to the same proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.f();
        }
      }
    }
    // canUpdate is true only when update was requested and a row with this key exists.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static AssetCard copy(Realm realm, AssetCardColumnInfo columnInfo, AssetCard newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AssetCard) cachedRealmObject;
    }
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) newObject;
    Table table = realm.getTable(AssetCard.class);
    // Only the scalar columns go through the builder; the product list and asset link are filled
    // through the new proxy once its row exists.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.a(columnInfo.info_typeIndex, Integer.valueOf(realmObjectSource.realmGet$info_type()));
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
    // Caching the copy before its links are followed lets a nested reference back to newObject
    // return this copy instead of recursing forever.
    cache.put(newObject, realmObjectCopy);
    RealmList<HomeAssetProduct> productList = realmObjectSource.realmGet$product();
    if (productList != null) {
      RealmList<HomeAssetProduct> productRealmList = realmObjectCopy.realmGet$product();
      // The new row's list is cleared before the source items are added, so the result holds
      // exactly the source order and items.
      productRealmList.clear();
      for (int i = 0; i < productList.size(); i++) {
        HomeAssetProduct productItem = productList.get(i);
        HomeAssetProduct cacheproduct = (HomeAssetProduct) cache.get(productItem);
        if (cacheproduct != null) {
          productRealmList.add(cacheproduct);
        } else {
          // Items not yet in the cache are copied or updated recursively with the same update
          // flag, cache and flags.
          productRealmList.add(com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.HomeAssetProductColumnInfo) realm.getSchema().c(HomeAssetProduct.class), productItem, update, cache, flags));
        }
      }
    }
    Asset assetObj = realmObjectSource.realmGet$asset();
    if (assetObj == null) {
      // A null asset explicitly sets a null link on the copy.
      realmObjectCopy.realmSet$asset(null);
    } else {
      Asset cacheasset = (Asset) cache.get(assetObj);
      if (cacheasset != null) {
        realmObjectCopy.realmSet$asset(cacheasset);
      } else {
        realmObjectCopy.realmSet$asset(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.AssetColumnInfo) realm.getSchema().c(Asset.class), assetObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Writes one object through native Table calls without creating proxies and returns its row
   * index; a managed object from a Realm with the same path returns its existing row index with no
   * write.
   */
  public static long insert(Realm realm, AssetCard object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().a() != null
          && proxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().b().getIndex();
      }
    }
    Table table = realm.getTable(AssetCard.class);
    long tableNativePtr = table.getNativePtr();
    AssetCardColumnInfo columnInfo = (AssetCardColumnInfo) realm.getSchema().c(AssetCard.class);
    long pkColumnIndex = columnInfo.idIndex;
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) object;
    String primaryKeyValue = objectSource.realmGet$id();
    long rowIndex = -1L;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A key with no existing row gets a new row created with that key; an existing row goes
    // through Table.a with the key instead of being created again.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.a((Object) primaryKeyValue);
    }
    // The row index is cached before the product and asset links are followed, so a cycle back to
    // this object finds the index instead of inserting again.
    cache.put(object, rowIndex);
    RealmList<HomeAssetProduct> productList = objectSource.realmGet$product();
    if (productList != null) {
      // The list handle is opened on the row just found or created, and each product row index,
      // taken from the cache or from a recursive insert, is passed to productOsList.b.
      OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
      for (HomeAssetProduct productItem : productList) {
        Long cacheItemIndexproduct = cache.get(productItem);
        if (cacheItemIndexproduct == null) {
          cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insert(realm, productItem, cache);
        }
        productOsList.b(cacheItemIndexproduct.longValue());
      }
    }
    Asset assetObj = objectSource.realmGet$asset();
    // A null asset leaves the stored link unchanged; insertOrUpdate instead clears it.
    if (assetObj != null) {
      Long cacheassetInsertIndex = cache.get(assetObj);
      if (cacheassetInsertIndex == null) {
        cacheassetInsertIndex = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insert(realm, assetObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.assetIndex, rowIndex, cacheassetInsertIndex, false);
    }
    // info_type is written last and unconditionally, whatever its value.
    Table.nativeSetLong(tableNativePtr, columnInfo.info_typeIndex, rowIndex, objectSource.realmGet$info_type(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert: the table, pointer and column info are fetched once for all objects.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(AssetCard.class);
    long tableNativePtr = table.getNativePtr();
    AssetCardColumnInfo columnInfo = (AssetCardColumnInfo) realm.getSchema().c(AssetCard.class);
    long pkColumnIndex = columnInfo.idIndex;
    AssetCard object = null;
    while (objects.hasNext()) {
      object = (AssetCard) objects.next();
      // Objects already in the cache are skipped, so the same object listed twice is written once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          // A managed object from a Realm with the same path only records its existing row index.
          if (proxy.realmGet$proxyState().a() != null
              && proxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().b().getIndex());
            continue;
          }
        }
        com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) object;
        String primaryKeyValue = objectSource.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        RealmList<HomeAssetProduct> productList = objectSource.realmGet$product();
        if (productList != null) {
          OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
          for (HomeAssetProduct productItem : productList) {
            Long cacheItemIndexproduct = cache.get(productItem);
            if (cacheItemIndexproduct == null) {
              cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insert(realm, productItem, cache);
            }
            productOsList.b(cacheItemIndexproduct.longValue());
          }
        }
        Asset assetObj = objectSource.realmGet$asset();
        if (assetObj != null) {
          Long cacheassetInsertIndex = cache.get(assetObj);
          if (cacheassetInsertIndex == null) {
            cacheassetInsertIndex = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insert(realm, assetObj, cache);
          }
          // The asset link here is written through table.b with the cached or freshly inserted
          // asset row index.
          table.b(columnInfo.assetIndex, rowIndex, cacheassetInsertIndex.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.info_typeIndex, rowIndex, objectSource.realmGet$info_type(), false);
      }
    }
  }

  /**
   * Like insert, but an existing row is written over: no Table.a call on a found key, the product
   * list is rewritten, and a null asset clears the link.
   */
  public static long insertOrUpdate(Realm realm, AssetCard object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().a() != null
          && proxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().b().getIndex();
      }
    }
    Table table = realm.getTable(AssetCard.class);
    long tableNativePtr = table.getNativePtr();
    AssetCardColumnInfo columnInfo = (AssetCardColumnInfo) realm.getSchema().c(AssetCard.class);
    long pkColumnIndex = columnInfo.idIndex;
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) object;
    String primaryKeyValue = objectSource.realmGet$id();
    long rowIndex = -1L;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
    RealmList<HomeAssetProduct> productList = objectSource.realmGet$product();
    // The in-place branch needs a non-null source whose size equals the stored count; for example
    // a source of two against three stored links takes the else branch.
    if (productList != null && productList.size() == productOsList.c()) {
      // Same length: overwrite the elements in place.
      int objects = productList.size();
      for (int i = 0; i < objects; i++) {
        HomeAssetProduct productItem = productList.get(i);
        Long cacheItemIndexproduct = cache.get(productItem);
        if (cacheItemIndexproduct == null) {
          cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
        }
        productOsList.b(i, cacheItemIndexproduct.longValue());
      }
    } else {
      // Runs for a null source too, after which nothing is added.
      productOsList.b();
      if (productList != null) {
        for (HomeAssetProduct productItem : productList) {
          Long cacheItemIndexproduct = cache.get(productItem);
          if (cacheItemIndexproduct == null) {
            cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
          }
          productOsList.b(cacheItemIndexproduct.longValue());
        }
      }
    }
    Asset assetObj = objectSource.realmGet$asset();
    if (assetObj != null) {
      Long cacheassetInsertIndex = cache.get(assetObj);
      if (cacheassetInsertIndex == null) {
        cacheassetInsertIndex = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insertOrUpdate(realm, assetObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.assetIndex, rowIndex, cacheassetInsertIndex, false);
    } else {
      // Clears any previous asset link when the source has none.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.assetIndex, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.info_typeIndex, rowIndex, objectSource.realmGet$info_type(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate that reuses one table lookup for every object and skips objects
   * already in the cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(AssetCard.class);
    long tableNativePtr = table.getNativePtr();
    AssetCardColumnInfo columnInfo = (AssetCardColumnInfo) realm.getSchema().c(AssetCard.class);
    long pkColumnIndex = columnInfo.idIndex;
    AssetCard object = null;
    while (objects.hasNext()) {
      object = (AssetCard) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().a() != null
              && proxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            // Managed objects from a Realm with the same path are recorded by their row index and
            // not rewritten.
            cache.put(object, proxy.realmGet$proxyState().b().getIndex());
            continue;
          }
        }
        com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) object;
        String primaryKeyValue = objectSource.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
        RealmList<HomeAssetProduct> productList = objectSource.realmGet$product();
        // Same rule as the single-object form: equal, non-null sizes take the per-index branch,
        // everything else takes the else branch.
        if (productList != null && productList.size() == productOsList.c()) {
          // Same length: overwrite the elements in place.
          int productCount = productList.size();
          for (int i = 0; i < productCount; i++) {
            HomeAssetProduct productItem = productList.get(i);
            Long cacheItemIndexproduct = cache.get(productItem);
            if (cacheItemIndexproduct == null) {
              cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
            }
            productOsList.b(i, cacheItemIndexproduct.longValue());
          }
        } else {
          productOsList.b();
          if (productList != null) {
            for (HomeAssetProduct productItem : productList) {
              Long cacheItemIndexproduct = cache.get(productItem);
              if (cacheItemIndexproduct == null) {
                cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
              }
              productOsList.b(cacheItemIndexproduct.longValue());
            }
          }
        }
        Asset assetObj = objectSource.realmGet$asset();
        if (assetObj != null) {
          Long cacheassetInsertIndex = cache.get(assetObj);
          if (cacheassetInsertIndex == null) {
            cacheassetInsertIndex = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insertOrUpdate(realm, assetObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.assetIndex, rowIndex, cacheassetInsertIndex, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.assetIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.info_typeIndex, rowIndex, objectSource.realmGet$info_type(), false);
      }
    }
  }

  public static AssetCard createDetachedCopy(AssetCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Depth beyond maxDepth or a null source ends the recursion with null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AssetCard unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AssetCard();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (AssetCard) cachedObject.b;
      } else {
        unmanagedObject = (AssetCard) cachedObject.b;
        // The cached entry's field a now holds the shallower depth, so a later visit at depth 1 or
        // deeper returns this copy at once.
        cachedObject.a = currentDepth;
      }
    }
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) unmanagedObject;
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) realmObject;
    // At the depth limit the product list is set to null rather than copied.
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$product(null);
    } else {
      RealmList<HomeAssetProduct> managedproductList = realmSource.realmGet$product();
      RealmList<HomeAssetProduct> unmanagedproductList = new RealmList<HomeAssetProduct>();
      unmanagedCopy.realmSet$product(unmanagedproductList);
      int nextDepth = currentDepth + 1;
      // Each managed item is detached one level deeper; whatever the nested call returns,
      // including null, is added in order.
      int size = managedproductList.size();
      for (int i = 0; i < size; i++) {
        HomeAssetProduct item = com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.createDetachedCopy(managedproductList.get(i), nextDepth, maxDepth, cache);
        unmanagedproductList.add(item);
      }
    }
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    // The asset is detached at currentDepth + 1 with the same cache and limit as the products.
    unmanagedCopy.realmSet$asset(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createDetachedCopy(realmSource.realmGet$asset(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$info_type(realmSource.realmGet$info_type());
    return unmanagedObject;
  }

  static AssetCard update(Realm realm, AssetCardColumnInfo columnInfo, AssetCard realmObject, AssetCard newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // realmObject is the existing managed row; newObject supplies every value written to it.
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) realmObject;
    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface) newObject;
    Table table = realm.getTable(AssetCard.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    // Every column is written, so a null source list becomes an empty list and a null asset gets
    // the builder's one-argument call on assetIndex.
    RealmList<HomeAssetProduct> productList = realmObjectSource.realmGet$product();
    if (productList != null) {
      RealmList<HomeAssetProduct> productManagedCopy = new RealmList<HomeAssetProduct>();
      for (int i = 0; i < productList.size(); i++) {
        HomeAssetProduct productItem = productList.get(i);
        HomeAssetProduct cacheproduct = (HomeAssetProduct) cache.get(productItem);
        if (cacheproduct != null) {
          productManagedCopy.add(cacheproduct);
        } else {
          // Nested products are copied with update forced to true, whatever flag the caller first
          // passed.
          productManagedCopy.add(com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy.HomeAssetProductColumnInfo) realm.getSchema().c(HomeAssetProduct.class), productItem, true, cache, flags));
        }
      }
      builder.a(columnInfo.productIndex, productManagedCopy);
    } else {
      builder.a(columnInfo.productIndex, new RealmList<HomeAssetProduct>());
    }
    builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
    Asset assetObj = realmObjectSource.realmGet$asset();
    if (assetObj == null) {
      builder.a(columnInfo.assetIndex);
    } else {
      Asset cacheasset = (Asset) cache.get(assetObj);
      if (cacheasset != null) {
        builder.a(columnInfo.assetIndex, cacheasset);
      } else {
        builder.a(columnInfo.assetIndex, com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.AssetColumnInfo) realm.getSchema().c(Asset.class), assetObj, true, cache, flags));
      }
    }
    builder.a(columnInfo.info_typeIndex, Integer.valueOf(realmObjectSource.realmGet$info_type()));
    // builder.a() runs only after all four columns are set, and the managed realmObject is
    // returned, not newObject.
    builder.a();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object yields a fixed string without touching any field.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For example a valid card with two products, id abc, a linked asset and info_type 1 yields
    // "AssetCard =
    // proxy[{product:RealmList<HomeAssetProduct>[2]},{id:abc},{asset:Asset},{info_type:1}]".
    StringBuilder stringBuilder = new StringBuilder("AssetCard = proxy[");
    stringBuilder.append("{product:");
    stringBuilder.append("RealmList<HomeAssetProduct>[").append(realmGet$product().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{asset:");
    stringBuilder.append(realmGet$asset() != null ? "Asset" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{info_type:");
    stringBuilder.append(realmGet$info_type());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes the same three values equals compares, the Realm path, the table name and the row
    // index, so equal proxies get equal hashes.
    String realmName = proxyState.a().getPath();
    String tableName = proxyState.b().getTable().h();
    long rowIndex = proxyState.b().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row index is folded into an int; for example 4294967297 (2^32 + 1) gives 2^32 + 1
    // XOR 1, which becomes 0 after the cast.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of this proxy class can be equal; an unmanaged AssetCard is never
    // equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy aAssetCard = (com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxy)o;

    String path = proxyState.a().getPath();
    String otherPath = aAssetCard.proxyState.a().getPath();
    // Null-safe path comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().getTable().h();
    String otherTableName = aAssetCard.proxyState.b().getTable().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Both proxies must point at the same row index in the same table of the same Realm file.
    if (proxyState.b().getIndex() != aAssetCard.proxyState.b().getIndex()) return false;

    return true;
  }

  /**
   * Holds the column indices for AssetCard, resolved by property name from the schema; super(4)
   * matches the four properties declared in createExpectedObjectSchemaInfo.
   */
  static final class AssetCardColumnInfo extends ColumnInfo {
    long productIndex;
    long idIndex;
    long assetIndex;
    long info_typeIndex;
    long maxColumnIndex;

    AssetCardColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AssetCard");
      // Each index is looked up by the same name under which createExpectedObjectSchemaInfo
      // declares the property.
      this.productIndex = a("product", "product", objectSchemaInfo);
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.assetIndex = a("asset", "asset", objectSchemaInfo);
      this.info_typeIndex = a("info_type", "info_type", objectSchemaInfo);
      // Stored for OsObjectBuilder, which copy and update construct with this value.
      maxColumnIndex = objectSchemaInfo.b();
    }

    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final AssetCardColumnInfo typedSrc = (AssetCardColumnInfo) src;
      final AssetCardColumnInfo typedDst = (AssetCardColumnInfo) dst;
      typedDst.productIndex = typedSrc.productIndex;
      typedDst.idIndex = typedSrc.idIndex;
      typedDst.assetIndex = typedSrc.assetIndex;
      typedDst.info_typeIndex = typedSrc.info_typeIndex;
      typedDst.maxColumnIndex = typedSrc.maxColumnIndex;
    }
  }
}
