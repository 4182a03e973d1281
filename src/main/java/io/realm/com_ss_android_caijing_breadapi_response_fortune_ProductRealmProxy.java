/*
 * Maps the Product model onto a Realm table with twelve columns: one string list (labels), two
 * booleans and nine String columns. ProductColumnInfo resolves each column's index from the schema
 * once. Each proxy instance then reads and writes its Row through proxyState using those indices.
 * Static helpers build the expected schema, create managed objects from a JSONObject or a
 * JsonReader stream, copy unmanaged objects in through OsObjectBuilder, write rows directly with
 * native setters, and make detached unmanaged copies. The copy and insert helpers record results
 * in a caller-supplied cache map, and the copy and batch paths check it first, so an object
 * reached twice is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.fortune.Product;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Product so a managed object can be handed out wherever a Product is expected, while
 * every overridden getter and setter goes to the database row rather than to Java fields.
 */
public class com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy extends Product
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface {


    /**
     * Built once when the class loads by createExpectedObjectSchemaInfo and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of every Product field for one schema; getters, setters and the
     * static copy and insert helpers look columns up here instead of by name.
     */
    static final class ProductColumnInfo extends ColumnInfo {
        /**
         * Index of the STRING_LIST column behind labels; it is read through getValueList rather
         * than a scalar getter.
         */
        long labelsIndex;
        long titleIndex;
        long instructionIndex;
        long profitIndex;
        long profitTypeIndex;
        long periodIndex;
        long urlIndex;
        /**
         * Index of a boolean column; the setters, JSON readers and insert paths here only ever
         * store a primitive value in it, never null.
         */
        long isSoldOutIndex;
        long isNavIndex;
        long merchantIdIndex;
        long merchantAppIdIndex;
        long productIdIndex;
        /**
         * Taken from objectSchemaInfo.b() after the twelve lookups, and passed by copy as the
         * second argument to OsObjectBuilder.
         */
        long maxColumnIndex;

        ProductColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 matches the twelve lookups below; adding a field means raising this count
            // along with adding a lookup here, a line in the copy method, a line in the ColumnInfo
            // copy method and an entry in createExpectedObjectSchemaInfo.
            super(12);
            // All indices below come from this one Product entry, so they all describe the same
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Product");
            // Each index is looked up by its column name; the names must match those declared in
            // createExpectedObjectSchemaInfo exactly, snake_case ones such as profit_type
            // included.
            this.labelsIndex = a("labels", "labels", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.instructionIndex = a("instruction", "instruction", objectSchemaInfo);
            this.profitIndex = a("profit", "profit", objectSchemaInfo);
            this.profitTypeIndex = a("profit_type", "profit_type", objectSchemaInfo);
            this.periodIndex = a("period", "period", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
            this.isSoldOutIndex = a("is_sold_out", "is_sold_out", objectSchemaInfo);
            this.isNavIndex = a("is_nav", "is_nav", objectSchemaInfo);
            this.merchantIdIndex = a("merchant_id", "merchant_id", objectSchemaInfo);
            this.merchantAppIdIndex = a("merchant_app_id", "merchant_app_id", objectSchemaInfo);
            this.productIdIndex = a("product_id", "product_id", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductColumnInfo src = (ProductColumnInfo) rawSrc;
            final ProductColumnInfo dst = (ProductColumnInfo) rawDst;
            dst.labelsIndex = src.labelsIndex;
            dst.titleIndex = src.titleIndex;
            dst.instructionIndex = src.instructionIndex;
            dst.profitIndex = src.profitIndex;
            dst.profitTypeIndex = src.profitTypeIndex;
            dst.periodIndex = src.periodIndex;
            dst.urlIndex = src.urlIndex;
            dst.isSoldOutIndex = src.isSoldOutIndex;
            dst.isNavIndex = src.isNavIndex;
            dst.merchantIdIndex = src.merchantIdIndex;
            dst.merchantAppIdIndex = src.merchantAppIdIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Column indices for this object's table, set by realm$injectObjectContext from the
     * thread-local object context.
     */
    private com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses the null check so only its first
     * call has any effect.
     */
    private ProxyState<Product> proxyState;
    /**
     * Lazily built wrapper returned by realmGet$labels; once set, every later read returns this
     * same RealmList instance.
     */
    private RealmList<String> labelsRealmList;

    /**
     * newProxyInstance stages the realm, row and column info in the thread-local context before
     * calling this constructor and calls f() on that context after it returns.
     */
    com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy() {
        this.proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast succeeds only if the context's c() value is a ProductColumnInfo;
        // newProxyInstance passes realm.getSchema().c(Product.class) into the context for this
        // class.
        this.columnInfo = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<Product>(this);
        // All four values must be in place before any getter or setter runs, since those call
        // proxyState.a() and b() without null checks.
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$labels() {
        // checkIfValid runs before the cache check, so even an already built list is not returned
        // once that check throws.
        proxyState.a().checkIfValid();
// use the cached value if available
        if (labelsRealmList != null) {
            return labelsRealmList;
        } else {
            // STRING_LIST must agree with the type declared for labels in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.b().getValueList(columnInfo.labelsIndex, RealmFieldType.STRING_LIST);
            labelsRealmList = new RealmList<java.lang.String>(String.class, osList, proxyState.a());
            return labelsRealmList;
        }
    }

    @Override
    public void realmSet$labels(RealmList<java.lang.String> value) {
        // When proxyState.f() is true, the write is skipped if c() is false or if d() contains
        // labels; in every other case it falls through to the normal path below.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("labels")) {
                return;
            }
        }
        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getValueList(columnInfo.labelsIndex, RealmFieldType.STRING_LIST);
        // b() is called on the stored list before the null check, so it runs whether value is null
        // or not.
        osList.b();
        if (value == null) {
            return;
        }
        // Elements are appended in iteration order; a null element takes the no-argument a() call
        // and any other element a(String), so a list like [x, null] makes one call of each.
        for (java.lang.String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                osList.a();
            } else {
                osList.a(linkedObject);
            }
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                // Null goes to the three-argument a(column, row, true) rather than passing a null
                // String to the four-argument form.
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // checkIfValid runs before either write, so neither setNull nor setString is reached when
        // it throws.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.b().setString(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$instruction() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.instructionIndex);
    }

    @Override
    public void realmSet$instruction(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.instructionIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.instructionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.instructionIndex);
            return;
        }
        proxyState.b().setString(columnInfo.instructionIndex, value);
    }

    @Override
    public String realmGet$profit() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.profitIndex);
    }

    @Override
    public void realmSet$profit(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.profitIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.profitIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.profitIndex);
            return;
        }
        proxyState.b().setString(columnInfo.profitIndex, value);
    }

    @Override
    public String realmGet$profit_type() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.profitTypeIndex);
    }

    @Override
    public void realmSet$profit_type(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.profitTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.profitTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.profitTypeIndex);
            return;
        }
        proxyState.b().setString(columnInfo.profitTypeIndex, value);
    }

    @Override
    public String realmGet$period() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.periodIndex);
    }

    @Override
    public void realmSet$period(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.periodIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.periodIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.periodIndex);
            return;
        }
        proxyState.b().setString(columnInfo.periodIndex, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.urlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.b().setString(columnInfo.urlIndex, value);
    }

    @Override
    public boolean realmGet$is_sold_out() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.isSoldOutIndex);
    }

    @Override
    public void realmSet$is_sold_out(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.isSoldOutIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.isSoldOutIndex, value);
    }

    @Override
    public boolean realmGet$is_nav() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.isNavIndex);
    }

    @Override
    public void realmSet$is_nav(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.isNavIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.isNavIndex, value);
    }

    @Override
    public String realmGet$merchant_id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.merchantIdIndex);
    }

    @Override
    public void realmSet$merchant_id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.merchantIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.merchantIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.merchantIdIndex);
            return;
        }
        proxyState.b().setString(columnInfo.merchantIdIndex, value);
    }

    @Override
    public String realmGet$merchant_app_id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.merchantAppIdIndex);
    }

    @Override
    public void realmSet$merchant_app_id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.merchantAppIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.merchantAppIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.merchantAppIdIndex);
            return;
        }
        proxyState.b().setString(columnInfo.merchantAppIdIndex, value);
    }

    @Override
    public String realmGet$product_id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.productIdIndex);
    }

    @Override
    public void realmSet$product_id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.productIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.productIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.productIdIndex);
            return;
        }
        proxyState.b().setString(columnInfo.productIdIndex, value);
    }

    /**
     * Declares a table named Product with twelve properties in the same order that
     * ProductColumnInfo looks them up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 12, 0);
        // labels uses the three-argument list form, while the scalar properties below each take
        // three booleans.
        builder.a("labels", RealmFieldType.STRING_LIST, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("instruction", RealmFieldType.STRING, false, false, false);
        builder.a("profit", RealmFieldType.STRING, false, false, false);
        builder.a("profit_type", RealmFieldType.STRING, false, false, false);
        builder.a("period", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        // Only the two BOOLEAN properties pass true as the last flag; they are also the fields
        // whose JSON readers throw on null.
        builder.a("is_sold_out", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("is_nav", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("merchant_id", RealmFieldType.STRING, false, false, false);
        builder.a("merchant_app_id", RealmFieldType.STRING, false, false, false);
        builder.a("product_id", RealmFieldType.STRING, false, false, false);
        // builder.a() finishes the description, and its result is what getExpectedObjectSchemaInfo
        // hands out.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh ProductColumnInfo, repeating all twelve lookups against the given
     * schema.
     */
    public static com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used in createExpectedObjectSchemaInfo and in the
     * ProductColumnInfo lookup.
     */
    public static java.lang.String getSimpleClassName() {
        return "Product";
    }

    /**
     * Creates a managed Product first and then applies JSON keys one by one. Keys absent from the
     * object leave the new object's values untouched, and JSON null clears String fields. JSON
     * null on either boolean throws IllegalArgumentException after the object has already been
     * created and earlier keys applied.
     */
    public static Product createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // A capacity of 1 is enough because labels is the only name this method can add to the
        // list.
        List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("labels")) {
            excludeFields.add("labels");
        }
        Product obj = realm.createObjectInternal(Product.class, true, excludeFields);
        final com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) obj;
        // Runs whether or not the JSON has a labels key, handing the managed list, the JSON and
        // the key name to ProxyUtils.a.
        ProxyUtils.a(objProxy.realmGet$labels(), json, "labels");
        if (json.has("title")) {
            // isNull is tested first so a JSON null is stored as a real null and getString is only
            // reached for non-null values.
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("instruction")) {
            if (json.isNull("instruction")) {
                objProxy.realmSet$instruction(null);
            } else {
                objProxy.realmSet$instruction((String) json.getString("instruction"));
            }
        }
        if (json.has("profit")) {
            if (json.isNull("profit")) {
                objProxy.realmSet$profit(null);
            } else {
                objProxy.realmSet$profit((String) json.getString("profit"));
            }
        }
        if (json.has("profit_type")) {
            if (json.isNull("profit_type")) {
                objProxy.realmSet$profit_type(null);
            } else {
                objProxy.realmSet$profit_type((String) json.getString("profit_type"));
            }
        }
        if (json.has("period")) {
            if (json.isNull("period")) {
                objProxy.realmSet$period(null);
            } else {
                objProxy.realmSet$period((String) json.getString("period"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        // A present key with JSON null is rejected instead of being turned into false; an absent
        // key leaves the created object's value untouched.
        if (json.has("is_sold_out")) {
            if (json.isNull("is_sold_out")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_sold_out' to null.");
            } else {
                // org.json getBoolean also accepts the strings true and false and throws
                // JSONException for other values.
                objProxy.realmSet$is_sold_out((boolean) json.getBoolean("is_sold_out"));
            }
        }
        if (json.has("is_nav")) {
            if (json.isNull("is_nav")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_nav' to null.");
            } else {
                objProxy.realmSet$is_nav((boolean) json.getBoolean("is_nav"));
            }
        }
        if (json.has("merchant_id")) {
            if (json.isNull("merchant_id")) {
                objProxy.realmSet$merchant_id(null);
            } else {
                objProxy.realmSet$merchant_id((String) json.getString("merchant_id"));
            }
        }
        if (json.has("merchant_app_id")) {
            if (json.isNull("merchant_app_id")) {
                objProxy.realmSet$merchant_app_id(null);
            } else {
                objProxy.realmSet$merchant_app_id((String) json.getString("merchant_app_id"));
            }
        }
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                objProxy.realmSet$product_id(null);
            } else {
                objProxy.realmSet$product_id((String) json.getString("product_id"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Product and only then copies it into
     * the realm, so a parse error or thrown exception leaves nothing written by this method.
     */
    @TargetApi(11)
    public static Product createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // obj is created with new Product(), so the setter calls below dispatch to Product's own
        // methods, not the row-backed overrides in this class.
        final Product obj = new Product();
        final com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order; a key that repeats in the stream is applied each time, so
        // for String fields the last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("labels")) {
                // ProxyUtils.a gets the reader positioned at the labels value, and its result
                // replaces the object's list.
                objProxy.realmSet$labels(ProxyUtils.a(java.lang.String.class, reader));
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader is positioned at the next
                    // name before the field is set to null.
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("instruction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$instruction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$instruction(null);
                }
            } else if (name.equals("profit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profit(null);
                }
            } else if (name.equals("profit_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profit_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profit_type(null);
                }
            } else if (name.equals("period")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$period((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$period(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("is_sold_out")) {
                // The null token is consumed before throwing, but the exception still ends parsing
                // and the unmanaged object never reaches copyToRealm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_sold_out' to null.");
                } else {
                    objProxy.realmSet$is_sold_out((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_nav")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_nav' to null.");
                } else {
                    objProxy.realmSet$is_nav((boolean) reader.nextBoolean());
                }
            } else if (name.equals("merchant_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchant_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchant_id(null);
                }
            } else if (name.equals("merchant_app_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchant_app_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchant_app_id(null);
                }
            } else if (name.equals("product_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$product_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product_id(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects and arrays
                // included, so extra fields do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject pairs with the beginObject above; the reader must be positioned at an object
        // start when this method is called.
        reader.endObject();
        // The caller gets the object returned by copyToRealm, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row by staging the realm, row and column info in the
     * thread-local context, constructing the proxy, then calling f() on the context.
     */
    private static com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy newProxyInstance(BaseRealm realm, Row row) {
// Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Staged on the same thread-local that realm$injectObjectContext reads, so these steps
        // must all run on one thread in this order.
        objectContext.a(realm, row, realm.getSchema().c(Product.class), false, Collections.<java.lang.String>emptyList());
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy obj = new com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns the input unchanged when it is a proxy of a realm with the same path on this thread;
     * otherwise returns a cached copy or makes a new one through copy.
     */
    public static Product copyOrUpdate(Realm realm, com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo columnInfo, Product object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().a();
                // Objects from a realm on another thread are rejected before the path comparison,
                // even when both realms use the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching path returns the object as is; a different path falls through and the
                // object is copied field by field like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by the source object, so a Product reached several times within one copy operation
        // maps to a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies all twelve values of newObject into one new row through OsObjectBuilder, then wraps
     * the resulting Row in a proxy.
     */
    public static Product copy(Realm realm, com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo columnInfo, Product newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The lookup is repeated here so direct callers of copy also get a cached copy instead of
        // a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        final com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) newObject;
        Table table = realm.getTable(Product.class);
        // The builder's size comes from the same ProductColumnInfo as the indices passed to it
        // below.
        final long maxColumnIndexValue = columnInfo.maxColumnIndex;
        OsObjectBuilder builder = new OsObjectBuilder(table, maxColumnIndexValue, flags);

// Add all non-"object reference" fields
        builder.b(columnInfo.labelsIndex, realmObjectSource.realmGet$labels());
        // String values go to the builder through a() exactly as the getters return them, null
        // included.
        builder.a(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.a(columnInfo.instructionIndex, realmObjectSource.realmGet$instruction());
        builder.a(columnInfo.profitIndex, realmObjectSource.realmGet$profit());
        builder.a(columnInfo.profitTypeIndex, realmObjectSource.realmGet$profit_type());
        builder.a(columnInfo.periodIndex, realmObjectSource.realmGet$period());
        builder.a(columnInfo.urlIndex, realmObjectSource.realmGet$url());
        // Booleans are boxed with Boolean.valueOf for the builder call; a primitive false becomes
        // Boolean.FALSE, never null.
        builder.a(columnInfo.isSoldOutIndex, Boolean.valueOf(realmObjectSource.realmGet$is_sold_out()));
        builder.a(columnInfo.isNavIndex, Boolean.valueOf(realmObjectSource.realmGet$is_nav()));
        builder.a(columnInfo.merchantIdIndex, realmObjectSource.realmGet$merchant_id());
        builder.a(columnInfo.merchantAppIdIndex, realmObjectSource.realmGet$merchant_app_id());
        builder.a(columnInfo.productIdIndex, realmObjectSource.realmGet$product_id());

// Create the underlying object and cache it
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // The cache entry is added only after the row exists, mapping the source object to its new
        // managed proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into a new row with native setters, without building a proxy, and
     * returns the row index. An object already in a realm with the same path returns its existing
     * index and nothing is written. Only the path is compared here, not the thread id as in
     * copyOrUpdate.
     */
    public static long insert(Realm realm, Product object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        // The cast relies on the schema returning this class's ProductColumnInfo for
        // Product.class.
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo columnInfo = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is written, so the mapping exists while the row
        // is still being filled.
        cache.put(object, rowIndex);
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) object;

        RealmList<java.lang.String> labelsList = realmObjectSource.realmGet$labels();
        // A null source list adds nothing, and an empty one adds nothing either; only non-null
        // lists with elements append.
        if (labelsList != null) {
            // table.e(rowIndex) and labelsIndex pick the list; items are appended in order, nulls
            // through a() and others through a(String).
            OsList labelsOsList = new OsList(table.e(rowIndex), columnInfo.labelsIndex);
            for (java.lang.String labelsItem : labelsList) {
                if (labelsItem == null) {
                    labelsOsList.a();
                } else {
                    labelsOsList.a(labelsItem);
                }
            }
        }

        java.lang.String realmGet$title = realmObjectSource.realmGet$title();
        // Null strings are skipped rather than written, so the column keeps what a freshly created
        // row holds; insertOrUpdate writes nativeSetNull instead.
        if (realmGet$title != null) {
            // Every native setter call in this class passes false as its last argument.
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        java.lang.String realmGet$instruction = realmObjectSource.realmGet$instruction();
        if (realmGet$instruction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
        }
        java.lang.String realmGet$profit = realmObjectSource.realmGet$profit();
        if (realmGet$profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profitIndex, rowIndex, realmGet$profit, false);
        }
        java.lang.String realmGet$profit_type = realmObjectSource.realmGet$profit_type();
        if (realmGet$profit_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profitTypeIndex, rowIndex, realmGet$profit_type, false);
        }
        java.lang.String realmGet$period = realmObjectSource.realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        }
        java.lang.String realmGet$url = realmObjectSource.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        // Booleans are written unconditionally since a primitive always has a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSoldOutIndex, rowIndex, realmObjectSource.realmGet$is_sold_out(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNavIndex, rowIndex, realmObjectSource.realmGet$is_nav(), false);
        java.lang.String realmGet$merchant_id = realmObjectSource.realmGet$merchant_id();
        if (realmGet$merchant_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchant_id, false);
        }
        java.lang.String realmGet$merchant_app_id = realmObjectSource.realmGet$merchant_app_id();
        if (realmGet$merchant_app_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantAppIdIndex, rowIndex, realmGet$merchant_app_id, false);
        }
        java.lang.String realmGet$product_id = realmObjectSource.realmGet$product_id();
        if (realmGet$product_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$product_id, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once, then each
     * object goes through the same field writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo columnInfo = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class);
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            // Objects already in the cache, whether seen earlier in this iterator or put there by
            // another call sharing the map, are skipped, so a duplicate yields one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                // A managed object from a realm with the same path is recorded with its existing
                // row index and gets no write.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            // Any other object, including a managed one from a realm at a different path, gets a
            // new row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) object;

            // Same list handling as single insert: a null source list leaves the new row's list as
            // created.
            RealmList<java.lang.String> labelsList = realmObjectSource.realmGet$labels();
            if (labelsList != null) {
                OsList labelsOsList = new OsList(table.e(rowIndex), columnInfo.labelsIndex);
                for (java.lang.String labelsItem : labelsList) {
                    if (labelsItem == null) {
                        labelsOsList.a();
                    } else {
                        labelsOsList.a(labelsItem);
                    }
                }
            }

            // As in single insert, null strings are left unwritten; only non-null values reach
            // nativeSetString.
            java.lang.String realmGet$title = realmObjectSource.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            java.lang.String realmGet$instruction = realmObjectSource.realmGet$instruction();
            if (realmGet$instruction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
            }
            java.lang.String realmGet$profit = realmObjectSource.realmGet$profit();
            if (realmGet$profit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profitIndex, rowIndex, realmGet$profit, false);
            }
            java.lang.String realmGet$profit_type = realmObjectSource.realmGet$profit_type();
            if (realmGet$profit_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profitTypeIndex, rowIndex, realmGet$profit_type, false);
            }
            java.lang.String realmGet$period = realmObjectSource.realmGet$period();
            if (realmGet$period != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
            }
            java.lang.String realmGet$url = realmObjectSource.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            }
            // Both booleans are written for every object since primitives cannot be null.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSoldOutIndex, rowIndex, realmObjectSource.realmGet$is_sold_out(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNavIndex, rowIndex, realmObjectSource.realmGet$is_nav(), false);
            java.lang.String realmGet$merchant_id = realmObjectSource.realmGet$merchant_id();
            if (realmGet$merchant_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchant_id, false);
            }
            java.lang.String realmGet$merchant_app_id = realmObjectSource.realmGet$merchant_app_id();
            if (realmGet$merchant_app_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantAppIdIndex, rowIndex, realmGet$merchant_app_id, false);
            }
            java.lang.String realmGet$product_id = realmObjectSource.realmGet$product_id();
            if (realmGet$product_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$product_id, false);
            }
        }
    }

    /**
     * Like insert, but calls b() on the labels list and writes explicit nulls, so every column is
     * set from the source object. It still creates a new row for each object not already in a
     * realm with the same path and does not search for an existing one.
     */
    public static long insertOrUpdate(Realm realm, Product object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo columnInfo = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) object;

        // The list is obtained and b() is called on it before the source list is read, whereas
        // insert touches the list only when the source list is non-null.
        OsList labelsOsList = new OsList(table.e(rowIndex), columnInfo.labelsIndex);
        labelsOsList.b();
        RealmList<java.lang.String> labelsList = realmObjectSource.realmGet$labels();
        if (labelsList != null) {
            for (java.lang.String labelsItem : labelsList) {
                if (labelsItem == null) {
                    labelsOsList.a();
                } else {
                    labelsOsList.a(labelsItem);
                }
            }
        }

        java.lang.String realmGet$title = realmObjectSource.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        java.lang.String realmGet$instruction = realmObjectSource.realmGet$instruction();
        if (realmGet$instruction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instructionIndex, rowIndex, false);
        }
        java.lang.String realmGet$profit = realmObjectSource.realmGet$profit();
        if (realmGet$profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profitIndex, rowIndex, realmGet$profit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profitIndex, rowIndex, false);
        }
        java.lang.String realmGet$profit_type = realmObjectSource.realmGet$profit_type();
        if (realmGet$profit_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profitTypeIndex, rowIndex, realmGet$profit_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profitTypeIndex, rowIndex, false);
        }
        java.lang.String realmGet$period = realmObjectSource.realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
        }
        java.lang.String realmGet$url = realmObjectSource.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        // Booleans are written the same way as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSoldOutIndex, rowIndex, realmObjectSource.realmGet$is_sold_out(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNavIndex, rowIndex, realmObjectSource.realmGet$is_nav(), false);
        java.lang.String realmGet$merchant_id = realmObjectSource.realmGet$merchant_id();
        if (realmGet$merchant_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchant_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
        }
        java.lang.String realmGet$merchant_app_id = realmObjectSource.realmGet$merchant_app_id();
        if (realmGet$merchant_app_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantAppIdIndex, rowIndex, realmGet$merchant_app_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantAppIdIndex, rowIndex, false);
        }
        java.lang.String realmGet$product_id = realmObjectSource.realmGet$product_id();
        if (realmGet$product_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$product_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate: each object follows the single-object version, with the cache and
     * same-path checks from batch insert run first.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo columnInfo = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy.ProductColumnInfo) realm.getSchema().c(Product.class);
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            // Skipping cached objects means an object repeated in the iterator is written once and
            // keeps its first row index.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                // Same-path managed objects keep their existing row and only get a cache entry.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) object;

            // b() runs on every new row's list before the source items are appended, even when the
            // source list is null.
            OsList labelsOsList = new OsList(table.e(rowIndex), columnInfo.labelsIndex);
            labelsOsList.b();
            RealmList<java.lang.String> labelsList = realmObjectSource.realmGet$labels();
            if (labelsList != null) {
                for (java.lang.String labelsItem : labelsList) {
                    if (labelsItem == null) {
                        labelsOsList.a();
                    } else {
                        labelsOsList.a(labelsItem);
                    }
                }
            }

            // Each String column gets either its value or an explicit null, so no column keeps
            // what a fresh row holds.
            java.lang.String realmGet$title = realmObjectSource.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            java.lang.String realmGet$instruction = realmObjectSource.realmGet$instruction();
            if (realmGet$instruction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instructionIndex, rowIndex, realmGet$instruction, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instructionIndex, rowIndex, false);
            }
            java.lang.String realmGet$profit = realmObjectSource.realmGet$profit();
            if (realmGet$profit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profitIndex, rowIndex, realmGet$profit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profitIndex, rowIndex, false);
            }
            java.lang.String realmGet$profit_type = realmObjectSource.realmGet$profit_type();
            if (realmGet$profit_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profitTypeIndex, rowIndex, realmGet$profit_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profitTypeIndex, rowIndex, false);
            }
            java.lang.String realmGet$period = realmObjectSource.realmGet$period();
            if (realmGet$period != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
            }
            java.lang.String realmGet$url = realmObjectSource.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            // Both booleans are written for each object regardless of the values.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSoldOutIndex, rowIndex, realmObjectSource.realmGet$is_sold_out(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNavIndex, rowIndex, realmObjectSource.realmGet$is_nav(), false);
            java.lang.String realmGet$merchant_id = realmObjectSource.realmGet$merchant_id();
            if (realmGet$merchant_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchant_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
            }
            java.lang.String realmGet$merchant_app_id = realmObjectSource.realmGet$merchant_app_id();
            if (realmGet$merchant_app_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantAppIdIndex, rowIndex, realmGet$merchant_app_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantAppIdIndex, rowIndex, false);
            }
            java.lang.String realmGet$product_id = realmObjectSource.realmGet$product_id();
            if (realmGet$product_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$product_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed Product into a plain Product, reusing earlier copies through the cache and
     * tracking the shallowest depth at which each source was copied.
     */
    public static Product createDetachedCopy(Product realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, calls at currentDepth 0 and 1 proceed and a call at depth 2 returns
        // null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product unmanagedObject;
        // A first visit creates the copy and records the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new Product();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a source cached at minDepth 1 and reached again at depth 2 returns the
            // cached copy; reached at depth 0 it refills that same copy and lowers minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (Product) cachedObject.object;
            }
            unmanagedObject = (Product) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface) realmObject;

// Copy of labels into a new unmanaged list
        unmanagedCopy.realmSet$labels(new RealmList<java.lang.String>());
        // addAll copies the current string elements into the new unmanaged list, so the copy holds
        // the values read at this moment.
        unmanagedCopy.realmGet$labels().addAll(realmSource.realmGet$labels());

        // unmanagedCopy is a plain Product, so these setter calls go to Product's own methods and
        // copy the values read from the managed source.
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        unmanagedCopy.realmSet$instruction(realmSource.realmGet$instruction());

        unmanagedCopy.realmSet$profit(realmSource.realmGet$profit());

        unmanagedCopy.realmSet$profit_type(realmSource.realmGet$profit_type());

        unmanagedCopy.realmSet$period(realmSource.realmGet$period());

        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        // The booleans are copied as primitives, so the copy always has a definite true or false.
        unmanagedCopy.realmSet$is_sold_out(realmSource.realmGet$is_sold_out());

        unmanagedCopy.realmSet$is_nav(realmSource.realmGet$is_nav());

        unmanagedCopy.realmSet$merchant_id(realmSource.realmGet$merchant_id());

        unmanagedCopy.realmSet$merchant_app_id(realmSource.realmGet$merchant_app_id());

        unmanagedCopy.realmSet$product_id(realmSource.realmGet$product_id());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below call checkIfValid; an invalid object gets this
        // fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{labels:");
        // Only the element count is shown, which also builds the cached labels wrapper if it did
        // not exist yet.
        stringBuilder.append("RealmList<String>[").append(realmGet$labels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // Each String getter is called twice when its value is non-null, once for the test and
        // once to append.
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instruction:");
        stringBuilder.append(realmGet$instruction() != null ? realmGet$instruction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profit:");
        stringBuilder.append(realmGet$profit() != null ? realmGet$profit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profit_type:");
        stringBuilder.append(realmGet$profit_type() != null ? realmGet$profit_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{period:");
        stringBuilder.append(realmGet$period() != null ? realmGet$period() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_sold_out:");
        // Booleans are appended directly as true or false, with no null case.
        stringBuilder.append(realmGet$is_sold_out());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_nav:");
        stringBuilder.append(realmGet$is_nav());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchant_id:");
        stringBuilder.append(realmGet$merchant_id() != null ? realmGet$merchant_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchant_app_id:");
        stringBuilder.append(realmGet$merchant_app_id() != null ? realmGet$merchant_app_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_id:");
        stringBuilder.append(realmGet$product_id() != null ? realmGet$product_id() : "null");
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
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        // With null path, null table name and row index 5: 17, then 31 * 17 = 527, then 31 * 527 =
        // 16337, then 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: index 5 gives 5, and index 4294967299 (2^32 + 3)
        // gives (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain Product never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy aProduct = (com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aProduct.proxyState.a().getPath();
        // Paths are compared null-safely, and two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aProduct.proxyState.b().getTable().h();
        // The table name, the String from getTable().h(), is compared with the same null handling
        // as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but different row indices, for example 3 and 4, are not equal.
        if (proxyState.b().getIndex() != aProduct.proxyState.b().getIndex()) return false;

        return true;
    }

}
