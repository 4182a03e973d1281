/*
 * Keeps SearchResultBean records in a Realm table of twelve columns, searched by the string column
 * code, and moves their data between that table, plain SearchResultBean objects and JSON.
 * SearchResultBeanColumnInfo resolves each column's index from the schema once. Every instance
 * accessor reads or writes the current row through those indexes, so realm$injectObjectContext
 * must fill columnInfo and proxyState first. createOrUpdateUsingJsonObject (when update is true),
 * copyOrUpdate, insert and insertOrUpdate search for a row by code before making one, while copy
 * builds a new row outright. createDetachedCopy goes the other way, filling an unmanaged
 * SearchResultBean from a managed one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.search.SearchResultBean;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy extends SearchResultBean
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface {

    /**
     * Holds the column index of every persisted field, resolved by name from the schema of the
     * opened Realm, so the accessors never look a column up by string. super(12) matches the
     * twelve addColumnDetails calls below. Adding a field means adding an index here, a line in
     * copy, and a property with the same name in createExpectedObjectSchemaInfo.
     */
    static final class SearchResultBeanColumnInfo extends ColumnInfo {
        long codeIndex;
        long symbolIndex;
        long nameIndex;
        long displayNameIndex;
        long pinyinIndex;
        long labelIndex;
        long labelColorIndex;
        long fullPinyinIndex;
        long marketIndex;
        long typeIndex;
        long is_portfolioIndex;
        long timestampIndex;
        /**
         * Taken from objectSchemaInfo.b() and handed to every OsObjectBuilder created in copy and
         * update.
         */
        long maxColumnIndexValue;

        SearchResultBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // The lookup name SearchResultBean is the same string used by
            // createExpectedObjectSchemaInfo and getSimpleClassName, and the twelve column names
            // that follow must exist in that schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SearchResultBean");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.symbolIndex = addColumnDetails("symbol", "symbol", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            // Both strings are the same for every column, for example display_name for
            // displayNameIndex. A column rename therefore has to change both arguments, plus the
            // matching names in createExpectedObjectSchemaInfo and the JSON readers.
            this.displayNameIndex = addColumnDetails("display_name", "display_name", objectSchemaInfo);
            this.pinyinIndex = addColumnDetails("pinyin", "pinyin", objectSchemaInfo);
            this.labelIndex = addColumnDetails("label", "label", objectSchemaInfo);
            this.labelColorIndex = addColumnDetails("label_color", "label_color", objectSchemaInfo);
            this.fullPinyinIndex = addColumnDetails("full_pinyin", "full_pinyin", objectSchemaInfo);
            this.marketIndex = addColumnDetails("market", "market", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.is_portfolioIndex = addColumnDetails("is_portfolio", "is_portfolio", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        /**
         * Overwrites every index in dst with the value from src, maxColumnIndexValue included.
         * Both arguments must be SearchResultBeanColumnInfo or the casts throw ClassCastException,
         * and a field left out here would keep its old index in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final SearchResultBeanColumnInfo srcInfo = (SearchResultBeanColumnInfo) src;
            final SearchResultBeanColumnInfo dstInfo = (SearchResultBeanColumnInfo) dst;
            dstInfo.codeIndex = srcInfo.codeIndex;
            dstInfo.symbolIndex = srcInfo.symbolIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.displayNameIndex = srcInfo.displayNameIndex;
            dstInfo.pinyinIndex = srcInfo.pinyinIndex;
            dstInfo.labelIndex = srcInfo.labelIndex;
            dstInfo.labelColorIndex = srcInfo.labelColorIndex;
            dstInfo.fullPinyinIndex = srcInfo.fullPinyinIndex;
            dstInfo.marketIndex = srcInfo.marketIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.is_portfolioIndex = srcInfo.is_portfolioIndex;
            dstInfo.timestampIndex = srcInfo.timestampIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private SearchResultBeanColumnInfo columnInfo;
    private ProxyState<SearchResultBean> proxyState;

    /**
     * The body calls proxyState.g(), so proxyState must already be assigned when it runs.
     * realm$injectObjectContext is the only shown code that assigns it, and the shown callers
     * create this class only after setting the thread's object context with objectContext.a(...).
     */
    com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy() {
        proxyState.g();
    }

    /**
     * Copies the values set on this thread's BaseRealm.objectContext into the proxy. The early
     * return keeps the first injection, so a second call cannot move this proxy onto another row
     * or Realm. It has to run while the context still holds this object's values; the shown
     * callers arrange that by constructing the proxy between objectContext.a(...) and
     * objectContext.f().
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context's column info to be a SearchResultBeanColumnInfo. The shown
        // callers pass either realm.getSchema().c(SearchResultBean.class) or copyOrUpdate's
        // columnInfo as the third argument of objectContext.a.
        this.columnInfo = (SearchResultBeanColumnInfo) context.c();
        this.proxyState = new ProxyState<SearchResultBean>(this);
        // Four values from the context are handed to proxyState in this order, and each accessor
        // later works through proxyState.a() and proxyState.b().
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Every getter calls checkIfValid on proxyState.a() before reading, then reads the column at
     * its resolved index from proxyState.b().
     */
    @Override
    public String realmGet$code() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.codeIndex);
    }

    /**
     * No shown path changes code after creation. When proxyState.f() is true the call is ignored;
     * otherwise it validates and then always throws RealmException. The key is set only when a row
     * is created, through createObjectInternal, createRowWithPrimaryKey or the OsObjectBuilder in
     * copy.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.f()) {
            // Primary Key
            return;
        }
        proxyState.a().checkIfValid();
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$symbol() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.symbolIndex);
    }

    /**
     * All string setters share this shape. When proxyState.f() is true, the write goes straight to
     * the row's Table, or is dropped when proxyState.c() is false. Otherwise the object is
     * validated and the row is written through setNull or setString. Null gets its own call in
     * both branches: the value-less Table.a overload and setNull are used for it instead of the
     * string variants.
     */
    @Override
    public void realmSet$symbol(String value) {
        if (proxyState.f()) {
            // With proxyState.f() true and proxyState.c() false, the value is dropped without any
            // write and without a validity check.
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                // This three-argument Table.a carries no value and is the null counterpart of the
                // four-argument call below; both pass a trailing true.
                row.getTable().a(columnInfo.symbolIndex, row.getIndex(), true);
                return;
            }
            // Table.a receives the column index, the row index from row.getIndex() and the value.
            // Every setter uses this same call shape in this branch, with int, long and boolean
            // values for the primitive columns.
            row.getTable().a(columnInfo.symbolIndex, row.getIndex(), value, true);
            return;
        }
        // Reached only when proxyState.f() is false, so a failing checkIfValid stops the write
        // before the row is touched.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.symbolIndex);
            return;
        }
        proxyState.b().setString(columnInfo.symbolIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-branch shape as realmSet$symbol, writing nameIndex; a null name takes the
     * value-less path.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.b().setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$display_name() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.displayNameIndex);
    }

    /**
     * Same shape again, writing displayNameIndex, whose column name is display_name rather than
     * the Java-style index name.
     */
    @Override
    public void realmSet$display_name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.displayNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.displayNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.displayNameIndex);
            return;
        }
        proxyState.b().setString(columnInfo.displayNameIndex, value);
    }

    @Override
    public String realmGet$pinyin() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.pinyinIndex);
    }

    @Override
    public void realmSet$pinyin(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.pinyinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.pinyinIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.pinyinIndex);
            return;
        }
        proxyState.b().setString(columnInfo.pinyinIndex, value);
    }

    @Override
    public String realmGet$label() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.labelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.labelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.labelIndex);
            return;
        }
        proxyState.b().setString(columnInfo.labelIndex, value);
    }

    @Override
    public String realmGet$label_color() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.labelColorIndex);
    }

    @Override
    public void realmSet$label_color(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.labelColorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.labelColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.labelColorIndex);
            return;
        }
        proxyState.b().setString(columnInfo.labelColorIndex, value);
    }

    @Override
    public String realmGet$full_pinyin() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.fullPinyinIndex);
    }

    @Override
    public void realmSet$full_pinyin(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.fullPinyinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.fullPinyinIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.fullPinyinIndex);
            return;
        }
        proxyState.b().setString(columnInfo.fullPinyinIndex, value);
    }

    /**
     * market lives in an INTEGER column that is read as a long and narrowed with an int cast. A
     * stored value above the int range therefore wraps: 4294967301 (2^32 + 5) reads back as 5.
     * Values written through realmSet$market are ints and stay in range.
     */
    @Override
    public int realmGet$market() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.marketIndex);
    }

    /**
     * There is no null branch. The int is widened to long for setLong or for the Table write, and
     * the JSON readers reject null for this column before it gets here.
     */
    @Override
    public void realmSet$market(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.marketIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.marketIndex, value);
    }

    /**
     * Read and narrowed exactly like market, with the same wrap-around for values outside the int
     * range.
     */
    @Override
    public int realmGet$type() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.typeIndex, value);
    }

    /**
     * Read from a BOOLEAN column; like the other three primitive columns, it has no null handling.
     */
    @Override
    public boolean realmGet$is_portfolio() {
        proxyState.a().checkIfValid();
        return proxyState.b().getBoolean(columnInfo.is_portfolioIndex);
    }

    @Override
    public void realmSet$is_portfolio(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.is_portfolioIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.is_portfolioIndex, value);
    }

    /**
     * timestamp is the only INTEGER column returned as a full long, so unlike market and type it
     * is never truncated on read.
     */
    @Override
    public long realmGet$timestamp() {
        proxyState.a().checkIfValid();
        return proxyState.b().getLong(columnInfo.timestampIndex);
    }

    /**
     * The long reaches setLong unchanged; the stream reader feeds it from nextLong and the JSON
     * reader from getLong.
     */
    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Describes the table this class expects. The 12 given to the builder equals the number of
     * builder.a calls, and each call gives a column name, its RealmFieldType and three flags. The
     * names must match those in SearchResultBeanColumnInfo, which resolves its indexes by the same
     * strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SearchResultBean", 12, 0);
        // code is the only column with the first two flags set, and it is the column the import
        // methods search by; the exception messages elsewhere call it the primary key.
        builder.a("code", RealmFieldType.STRING, true, true, false);
        builder.a("symbol", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("display_name", RealmFieldType.STRING, false, false, false);
        builder.a("pinyin", RealmFieldType.STRING, false, false, false);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("label_color", RealmFieldType.STRING, false, false, false);
        builder.a("full_pinyin", RealmFieldType.STRING, false, false, false);
        // The last flag is true only for market, type, is_portfolio and timestamp, which are the
        // four columns the JSON readers refuse to set to null.
        builder.a("market", RealmFieldType.INTEGER, false, false, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("is_portfolio", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the single instance built at class initialisation, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new SearchResultBeanColumnInfo on each call, resolving all twelve indexes against
     * the given schema.
     */
    public static SearchResultBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SearchResultBeanColumnInfo(schemaInfo);
    }

    /**
     * Creates or reuses a managed row from a JSONObject, then applies the JSON fields to it. With
     * update true it first searches for the row by code. If none is found, or update is false, it
     * creates a row through createObjectInternal with the JSON code. Fields absent from the JSON
     * keep their column values. A JSON null clears a string column but makes a primitive column
     * throw IllegalArgumentException, after the row has already been found or created.
     */
    public static SearchResultBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        SearchResultBean obj = null;
        // Without update the method never searches; it always goes on to create a row with the
        // JSON code.
        if (update) {
            Table table = realm.getTable(SearchResultBean.class);
            SearchResultBeanColumnInfo columnInfo = (SearchResultBeanColumnInfo) realm.getSchema()
                .c(SearchResultBean.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex;
            // JSONObject.isNull is also true when the key is missing. So with update true, a JSON
            // object without code searches for the row whose code is null; if such a row exists,
            // it is updated and the missing-key exception below is never reached.
            if (json.isNull("code")) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("code"));
            }
            // A result of -1 means no match, which leaves obj null and falls through to creation.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The proxy is built between objectContext.a and objectContext.f so that it is
                // constructed while the context holds this row. The finally block calls f even if
                // construction throws.
                try {
                    objectContext.a(realm, table.e(rowIndex),
                        realm.getSchema().c(SearchResultBean.class), false, Collections.<String> emptyList());
                    obj = new com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // Only reached when no existing row was reused. A present key creates a row with that
            // code (null for a JSON null); a missing key throws before anything is created.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy) realm
                        .createObjectInternal(SearchResultBean.class, null, true, excludeFields);
                } else {
                    obj = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy) realm
                        .createObjectInternal(SearchResultBean.class, json.getString("code"), true, excludeFields);
                }
            } else {
                // With update false or no matching row, a JSON object lacking code is rejected
                // here, before any row exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }

        // Both the reused and the newly created object are proxies, so the setters below write
        // into the managed row.
        final com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) obj;
        // Every string field follows this rule: an absent key means no write, a JSON null means
        // the setter receives null, and anything else goes through getString, which also turns a
        // number such as 42 into the string "42".
        if (json.has("symbol")) {
            if (json.isNull("symbol")) {
                objProxy.realmSet$symbol(null);
            } else {
                objProxy.realmSet$symbol(json.getString("symbol"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("display_name")) {
            if (json.isNull("display_name")) {
                objProxy.realmSet$display_name(null);
            } else {
                objProxy.realmSet$display_name(json.getString("display_name"));
            }
        }
        if (json.has("pinyin")) {
            if (json.isNull("pinyin")) {
                objProxy.realmSet$pinyin(null);
            } else {
                objProxy.realmSet$pinyin(json.getString("pinyin"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                objProxy.realmSet$label(null);
            } else {
                objProxy.realmSet$label(json.getString("label"));
            }
        }
        if (json.has("label_color")) {
            if (json.isNull("label_color")) {
                objProxy.realmSet$label_color(null);
            } else {
                objProxy.realmSet$label_color(json.getString("label_color"));
            }
        }
        if (json.has("full_pinyin")) {
            if (json.isNull("full_pinyin")) {
                objProxy.realmSet$full_pinyin(null);
            } else {
                objProxy.realmSet$full_pinyin(json.getString("full_pinyin"));
            }
        }
        // getInt coerces the JSON value, so "7" and 7.9 both store 7; a value that cannot be
        // turned into a number throws JSONException.
        if (json.has("market")) {
            if (json.isNull("market")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'market' to null.");
            } else {
                objProxy.realmSet$market(json.getInt("market"));
            }
        }
        // type follows the market rule: getInt coercion, and IllegalArgumentException on an
        // explicit null.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type(json.getInt("type"));
            }
        }
        // getBoolean also accepts the strings "true" and "false" in any letter case; other values
        // throw JSONException.
        if (json.has("is_portfolio")) {
            if (json.isNull("is_portfolio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_portfolio' to null.");
            } else {
                objProxy.realmSet$is_portfolio(json.getBoolean("is_portfolio"));
            }
        }
        // getLong is used because timestamp is the one long field. A JSON null here throws even
        // though earlier fields may already have been written to the row.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                objProxy.realmSet$timestamp(json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged SearchResultBean, accepting keys in
     * any order and skipping unknown ones. The realm parameter is used only by the final
     * copyToRealm call, after the whole object has been read and checked.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SearchResultBean createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SearchResultBean obj = new SearchResultBean();
        final com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) obj;
        // Set whenever the code key is seen, even with a null value, so {"code": null} passes the
        // check after the loop and is copied with a null code.
        boolean foundCode = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // peek comes first because JsonReader.nextString throws on a null token; a null is
                // consumed with skipValue and then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
                foundCode = true;
            } else if (name.equals("symbol")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$symbol(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$symbol(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("display_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$display_name(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$display_name(null);
                }
            } else if (name.equals("pinyin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pinyin(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pinyin(null);
                }
            } else if (name.equals("label")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$label(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$label(null);
                }
            } else if (name.equals("label_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$label_color(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$label_color(null);
                }
            } else if (name.equals("full_pinyin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$full_pinyin(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$full_pinyin(null);
                }
            } else if (name.equals("market")) {
                // The null is consumed before throwing, but the exception still ends the whole
                // read, so copyToRealm is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'market' to null.");
                } else {
                    // nextInt also accepts a quoted number such as "7", and throws
                    // NumberFormatException for a value that does not fit an int.
                    objProxy.realmSet$market(reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type(reader.nextInt());
                }
            } else if (name.equals("is_portfolio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_portfolio' to null.");
                } else {
                    objProxy.realmSet$is_portfolio(reader.nextBoolean());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
                } else {
                    objProxy.realmSet$timestamp(reader.nextLong());
                }
            } else {
                // skipValue discards the whole value, nested objects and arrays included, so
                // unknown keys do not break the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing code is reported only once the object has
        // been fully read.
        if (!foundCode) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // The unmanaged obj is handed to copyToRealm, and its managed result is what the caller
        // receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread's object context is set to this realm, this
     * row and the schema's column info; the proxy is constructed while that context is set, and
     * objectContext.f() is called afterwards.
     */
    private static com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy newProxyInstance(
        BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(SearchResultBean.class), false,
            Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy obj = new com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns a managed SearchResultBean for object in this realm. A proxy managed by a Realm on
     * another thread throws. One managed by a Realm with the same path is returned as is, and an
     * object already in cache returns its earlier copy. With update true the row is searched by
     * code: a hit is wrapped, cached and overwritten by update, while a miss turns update off so
     * copy makes a new row. For example, update true with code "A" absent from the table ends in
     * copy.
     */
    public static SearchResultBean copyOrUpdate(Realm realm, SearchResultBeanColumnInfo columnInfo,
        SearchResultBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().a();
                // The thread check comes before the path check, so a proxy from another thread
                // throws even when it belongs to the same Realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                        "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only a Realm with the same path counts as this Realm. A proxy from a different
                // file on the same thread falls through to the cache check and the copy below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache check but is used only when update finds an
        // existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (SearchResultBean) realmObject;
        }

        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy realmObjectCopy = null;
        if (update) {
            // code is read from the source object, so a null code searches with table.h and a
            // non-null one with table.a.
            Table table = realm.getTable(SearchResultBean.class);
            long pkColumnIndex = columnInfo.codeIndex;
            String value = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$code();
            long rowIndex;
            if (value == null) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy();
                    // The cache entry is added before update runs, so later lookups of the same
                    // source object in this import return this proxy.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.f();
                }
            } else {
                // Turning update off is what routes a missed lookup to copy below.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy for it, unless cache
     * already maps newObject to a proxy.
     */
    public static SearchResultBean copy(Realm realm, SearchResultBeanColumnInfo columnInfo, SearchResultBean newObject,
        boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (SearchResultBean) realmObjectProxy;
        }

        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) newObject;

        Table table = realm.getTable(SearchResultBean.class);
        // The builder receives the table, maxColumnIndexValue and the caller's ImportFlag set.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.codeIndex, realmSource.realmGet$code());
        builder.a(columnInfo.symbolIndex, realmSource.realmGet$symbol());
        builder.a(columnInfo.nameIndex, realmSource.realmGet$name());
        builder.a(columnInfo.displayNameIndex, realmSource.realmGet$display_name());
        builder.a(columnInfo.pinyinIndex, realmSource.realmGet$pinyin());
        builder.a(columnInfo.labelIndex, realmSource.realmGet$label());
        builder.a(columnInfo.labelColorIndex, realmSource.realmGet$label_color());
        builder.a(columnInfo.fullPinyinIndex, realmSource.realmGet$full_pinyin());
        // The primitive getters are boxed with valueOf, so the builder receives Integer, Boolean
        // and Long values for the INTEGER and BOOLEAN columns declared in the schema.
        builder.a(columnInfo.marketIndex, Integer.valueOf(realmSource.realmGet$market()));
        builder.a(columnInfo.typeIndex, Integer.valueOf(realmSource.realmGet$type()));
        builder.a(columnInfo.is_portfolioIndex, Boolean.valueOf(realmSource.realmGet$is_portfolio()));
        builder.a(columnInfo.timestampIndex, Long.valueOf(realmSource.realmGet$timestamp()));

        // builder.b() yields the new row, which already holds the code given above.
        // newProxyInstance then wraps it.
        Row row = builder.b();
        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy realmObjectCopy = newProxyInstance(
            realm, row);
        // The cache is filled after the row exists, so a repeated newObject in the same import is
        // answered at the cache check above.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into the table through the native setters and returns its row index, without
     * creating a proxy. A proxy already managed by a Realm with the same path is not written at
     * all; its current row index is returned. Otherwise the row is searched by code, created with
     * createRowWithPrimaryKey on a miss, and recorded in cache before the fields are written.
     */
    public static long insert(Realm realm, SearchResultBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(SearchResultBean.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultBeanColumnInfo columnInfo = (SearchResultBeanColumnInfo) realm.getSchema()
            .c(SearchResultBean.class);
        long pkColumnIndex = columnInfo.codeIndex;
        String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$code();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this code, so a row is created with the key already set. On a hit,
        // Table.a is called with the key and no new row is made.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // cache maps object to its row index; the bulk methods consult it with containsKey to skip
        // objects they have already written.
        cache.put(object, rowIndex);
        String realmGet$symbol = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$symbol();
        // Unlike insertOrUpdate, a null string is skipped here rather than written as null, so the
        // column keeps whatever the row already held.
        if (realmGet$symbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
        }
        String realmGet$name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$display_name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$display_name();
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$display_name, false);
        }
        String realmGet$pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$pinyin();
        if (realmGet$pinyin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinyinIndex, rowIndex, realmGet$pinyin, false);
        }
        String realmGet$label = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$label_color = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label_color();
        if (realmGet$label_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$label_color, false);
        }
        String realmGet$full_pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$full_pinyin();
        if (realmGet$full_pinyin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullPinyinIndex, rowIndex, realmGet$full_pinyin, false);
        }
        // The four primitive columns are written every time, since they have no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.marketIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$market(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_portfolioIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$is_portfolio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once for the
     * whole iterator. An object already present in cache is skipped, so an object that appears
     * twice is written once. A proxy managed by a Realm with the same path is only recorded with
     * its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SearchResultBean.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultBeanColumnInfo columnInfo = (SearchResultBeanColumnInfo) realm.getSchema()
            .c(SearchResultBean.class);
        long pkColumnIndex = columnInfo.codeIndex;
        SearchResultBean object = null;
        while (objects.hasNext()) {
            object = (SearchResultBean) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$code();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$symbol = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$symbol();
                if (realmGet$symbol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
                }
                String realmGet$name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$display_name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$display_name();
                if (realmGet$display_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$display_name, false);
                }
                String realmGet$pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$pinyin();
                if (realmGet$pinyin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinyinIndex, rowIndex, realmGet$pinyin, false);
                }
                String realmGet$label = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                }
                String realmGet$label_color = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label_color();
                if (realmGet$label_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$label_color, false);
                }
                String realmGet$full_pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$full_pinyin();
                if (realmGet$full_pinyin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullPinyinIndex, rowIndex, realmGet$full_pinyin, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.marketIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$market(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_portfolioIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$is_portfolio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Like insert, but a row found by code is reused directly and every column is written, null
     * strings included. For example, if the row with code "A" holds symbol "X" and object has
     * symbol null, symbol is null afterwards.
     */
    public static long insertOrUpdate(Realm realm, SearchResultBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(SearchResultBean.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultBeanColumnInfo columnInfo = (SearchResultBeanColumnInfo) realm.getSchema()
            .c(SearchResultBean.class);
        long pkColumnIndex = columnInfo.codeIndex;
        String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$code();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch: an existing row is overwritten field by field.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$symbol = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$symbol();
        if (realmGet$symbol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
        } else {
            // Writing null explicitly is what lets this method clear a stored string.
            Table.nativeSetNull(tableNativePtr, columnInfo.symbolIndex, rowIndex, false);
        }
        String realmGet$name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$display_name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$display_name();
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$display_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String realmGet$pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$pinyin();
        if (realmGet$pinyin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinyinIndex, rowIndex, realmGet$pinyin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinyinIndex, rowIndex, false);
        }
        String realmGet$label = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        String realmGet$label_color = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label_color();
        if (realmGet$label_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$label_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelColorIndex, rowIndex, false);
        }
        String realmGet$full_pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$full_pinyin();
        if (realmGet$full_pinyin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullPinyinIndex, rowIndex, realmGet$full_pinyin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullPinyinIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.marketIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$market(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_portfolioIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$is_portfolio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-path shortcut as the bulk
     * insert. Every object not skipped gets all twelve columns written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SearchResultBean.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultBeanColumnInfo columnInfo = (SearchResultBeanColumnInfo) realm.getSchema()
            .c(SearchResultBean.class);
        long pkColumnIndex = columnInfo.codeIndex;
        SearchResultBean object = null;
        while (objects.hasNext()) {
            object = (SearchResultBean) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$code();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$symbol = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$symbol();
                if (realmGet$symbol != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.symbolIndex, rowIndex, realmGet$symbol, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.symbolIndex, rowIndex, false);
                }
                String realmGet$name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$display_name = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$display_name();
                if (realmGet$display_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$display_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
                }
                String realmGet$pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$pinyin();
                if (realmGet$pinyin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinyinIndex, rowIndex, realmGet$pinyin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinyinIndex, rowIndex, false);
                }
                String realmGet$label = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
                }
                String realmGet$label_color = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$label_color();
                if (realmGet$label_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$label_color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelColorIndex, rowIndex, false);
                }
                String realmGet$full_pinyin = ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$full_pinyin();
                if (realmGet$full_pinyin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullPinyinIndex, rowIndex, realmGet$full_pinyin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullPinyinIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.marketIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$market(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_portfolioIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$is_portfolio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Builds an unmanaged SearchResultBean holding realmObject's values. It returns null past
     * maxDepth or for a null input; for example, currentDepth 1 with maxDepth 0 gives null. cache
     * maps each source object to its copy and to the smallest depth at which it was reached.
     */
    public static SearchResultBean createDetachedCopy(SearchResultBean realmObject, int currentDepth, int maxDepth,
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SearchResultBean unmanagedObject;
        if (cachedObject == null) {
            // A first visit creates the copy and records it with the current depth before its
            // fields are filled.
            unmanagedObject = new SearchResultBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or shallower is returned unchanged; for example,
            // one cached at depth 1 and asked for again at depth 2 comes back as is. Reached at a
            // smaller depth, such as 0 after 1, the same copy is reused, its minDepth is lowered
            // and its fields are filled again.
            if (currentDepth >= cachedObject.minDepth) {
                return (SearchResultBean) cachedObject.object;
            } else {
                unmanagedObject = (SearchResultBean) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) realmObject;
        // All twelve fields are copied straight across. This class has no object-reference fields,
        // so depth only decides the cut-off and the cache reuse.
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$symbol(realmSource.realmGet$symbol());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$display_name(realmSource.realmGet$display_name());
        unmanagedCopy.realmSet$pinyin(realmSource.realmGet$pinyin());
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        unmanagedCopy.realmSet$label_color(realmSource.realmGet$label_color());
        unmanagedCopy.realmSet$full_pinyin(realmSource.realmGet$full_pinyin());
        unmanagedCopy.realmSet$market(realmSource.realmGet$market());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$is_portfolio(realmSource.realmGet$is_portfolio());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        return unmanagedObject;
    }

    /**
     * Passes all twelve values of newObject, code included, to a new OsObjectBuilder with their
     * column indexes, then calls builder.a(). It returns realmObject, the proxy of the row that
     * copyOrUpdate found, rather than newObject.
     */
    static SearchResultBean update(Realm realm, SearchResultBeanColumnInfo columnInfo, SearchResultBean realmObject,
        SearchResultBean newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface) newObject;
        Table table = realm.getTable(SearchResultBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.a(columnInfo.symbolIndex, realmObjectSource.realmGet$symbol());
        builder.a(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.a(columnInfo.displayNameIndex, realmObjectSource.realmGet$display_name());
        builder.a(columnInfo.pinyinIndex, realmObjectSource.realmGet$pinyin());
        builder.a(columnInfo.labelIndex, realmObjectSource.realmGet$label());
        builder.a(columnInfo.labelColorIndex, realmObjectSource.realmGet$label_color());
        builder.a(columnInfo.fullPinyinIndex, realmObjectSource.realmGet$full_pinyin());
        builder.a(columnInfo.marketIndex, Integer.valueOf(realmObjectSource.realmGet$market()));
        builder.a(columnInfo.typeIndex, Integer.valueOf(realmObjectSource.realmGet$type()));
        builder.a(columnInfo.is_portfolioIndex, Boolean.valueOf(realmObjectSource.realmGet$is_portfolio()));
        builder.a(columnInfo.timestampIndex, Long.valueOf(realmObjectSource.realmGet$timestamp()));
        builder.a();
        return realmObject;
    }

    /**
     * Returns "Invalid object" without reading any column when RealmObject.isValid is false.
     * Otherwise it lists every field in schema order, for example SearchResultBean =
     * proxy[{code:A},{symbol:null},...,{timestamp:0}], printing null strings as null. Each
     * non-null string getter is called twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SearchResultBean = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symbol:");
        stringBuilder.append(realmGet$symbol() != null ? realmGet$symbol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{display_name:");
        stringBuilder.append(realmGet$display_name() != null ? realmGet$display_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pinyin:");
        stringBuilder.append(realmGet$pinyin() != null ? realmGet$pinyin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label_color:");
        stringBuilder.append(realmGet$label_color() != null ? realmGet$label_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_pinyin:");
        stringBuilder.append(realmGet$full_pinyin() != null ? realmGet$full_pinyin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{market:");
        stringBuilder.append(realmGet$market());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_portfolio:");
        stringBuilder.append(realmGet$is_portfolio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the static methods, which use it to tell managed proxies from
     * unmanaged objects and to read a proxy's row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its field values: the Realm path, the table name and
     * the row index, combined with the 17/31 scheme. The index is folded into an int by XOR of its
     * high and low halves, so row 5 contributes 5. Two proxies of one row get the same hash,
     * matching equals.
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
     * Two proxies are equal when they share the same class, Realm path, table name and row index.
     * Field values are not compared, so two rows with identical data but different indexes are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain SearchResultBean, or any other class, is never equal to a proxy, because the
        // classes must match exactly.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy aSearchResultBean = (com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aSearchResultBean.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aSearchResultBean.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aSearchResultBean.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * This is the same name used for the schema lookup in SearchResultBeanColumnInfo and for the
     * table in createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "SearchResultBean";
    }
}
