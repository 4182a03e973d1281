/*
 * Maps each StockBrief property onto a column of a database row: every getter reads that column
 * from the row held in proxyState, and every setter writes to it, using column keys that
 * StockBriefColumnInfo resolves once per schema. Static helpers describe the expected schema of 29
 * properties with the string property code as primary key. They also build or update rows from a
 * JSONObject or a streaming JsonReader, copy plain objects into a Realm, write objects straight
 * into the native table in bulk, and produce detached plain copies. A proxy needs
 * realm$injectObjectContext to have set columnInfo and proxyState before any accessor runs. The
 * factories here fill the thread-local object context, construct the proxy and then call the
 * context's f(). Rows are located by the value of code, so that lookup decides whether an existing
 * row is reused or a new one is created.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.bean.StockBrief;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

/**
 * Subclasses StockBrief, so any code holding a StockBrief may be holding one of these; each
 * realmGet$/realmSet$ override here goes to the bound row rather than to the base class's Java
 * fields. Within this class every instance is built only after BaseRealm.objectContext has been
 * filled for a specific row, which is why construction always sits between objectContext.a(...)
 * and objectContext.f().
 */
@SuppressWarnings("all")
public class com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy extends StockBrief
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface {

    /**
     * Caches one long column key per persisted property plus maxColumnIndex, all resolved against
     * one OsSchemaInfo. Every accessor and every static writer reads its keys from an instance of
     * this class, so a key that is wrong or missing here sends reads and writes to the wrong
     * column of the StockBrief table.
     */
    static final class StockBriefColumnInfo extends ColumnInfo
        {
            /**
             * Key of the primary key column; the lookups in createOrUpdateUsingJsonObject,
             * copyOrUpdate, insert and insertOrUpdate all take it as pkColumnIndex before
             * searching for an existing row.
             */
            long codeCol;
            long changeCol;
            long changeRateCol;
            long curPriceCol;
            long tradePriceCol;
            long marketValueCol;
            long nameCol;
            long preCloseCol;
            long stateCol;
            long symbolCol;
            long timeCol;
            long turnoverCol;
            long turnoverRateCol;
            long typeCol;
            long volumeCol;
            long volumeRatioCol;
            long amplitudeCol;
            long ascSpeed3MinuteCol;
            long peCol;
            long pbCol;
            long circulationMarketValueCol;
            long totalHandCol;
            long curHandCol;
            long bidRatioCol;
            /**
             * First of the three numeric keys, with isNewCol and mvCol; these three are read with
             * getLong or getDouble, while the other 26 keys, code included, address string
             * columns.
             */
            long indexCol;
            long isNewCol;
            long mvCol;
            long ppCol;
            long ppcrCol;
            /**
             * Not a property key: copy and update pass it to the OsObjectBuilder constructor along
             * with the table and flags, and the copy method below carries it over with the other
             * keys.
             */
            long maxColumnIndex;
    
            /**
             * Resolves every key from the object schema registered under "StockBrief"; the 29
             * passed to super equals the number of property keys assigned below. Adding a property
             * means adding a field, a lookup here, a line in the copy method, a builder line in
             * createExpectedObjectSchemaInfo, and lines in every static reader and writer, with
             * both counts of 29 kept in step.
             */
            StockBriefColumnInfo(OsSchemaInfo schemaInfo)
            {
                super(29);
                OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("StockBrief");
                // The two name arguments are the same string for every column of this class, for
                // instance "asc_speed_3_minute" twice for ascSpeed3MinuteCol, so the stored column
                // names equal the property names spelled with underscores.
                this.codeCol = a("code", "code", objectSchemaInfo);
                this.changeCol = a("change", "change", objectSchemaInfo);
                this.changeRateCol = a("change_rate", "change_rate", objectSchemaInfo);
                this.curPriceCol = a("cur_price", "cur_price", objectSchemaInfo);
                this.tradePriceCol = a("trade_price", "trade_price", objectSchemaInfo);
                this.marketValueCol = a("market_value", "market_value", objectSchemaInfo);
                this.nameCol = a("name", "name", objectSchemaInfo);
                this.preCloseCol = a("pre_close", "pre_close", objectSchemaInfo);
                this.stateCol = a("state", "state", objectSchemaInfo);
                this.symbolCol = a("symbol", "symbol", objectSchemaInfo);
                this.timeCol = a("time", "time", objectSchemaInfo);
                this.turnoverCol = a("turnover", "turnover", objectSchemaInfo);
                this.turnoverRateCol = a("turnover_rate", "turnover_rate", objectSchemaInfo);
                this.typeCol = a("type", "type", objectSchemaInfo);
                this.volumeCol = a("volume", "volume", objectSchemaInfo);
                this.volumeRatioCol = a("volume_ratio", "volume_ratio", objectSchemaInfo);
                this.amplitudeCol = a("amplitude", "amplitude", objectSchemaInfo);
                this.ascSpeed3MinuteCol = a("asc_speed_3_minute", "asc_speed_3_minute", objectSchemaInfo);
                this.peCol = a("pe", "pe", objectSchemaInfo);
                this.pbCol = a("pb", "pb", objectSchemaInfo);
                this.circulationMarketValueCol = a("circulation_market_value", "circulation_market_value", objectSchemaInfo);
                this.totalHandCol = a("total_hand", "total_hand", objectSchemaInfo);
                this.curHandCol = a("cur_hand", "cur_hand", objectSchemaInfo);
                this.bidRatioCol = a("bid_ratio", "bid_ratio", objectSchemaInfo);
                this.indexCol = a("index", "index", objectSchemaInfo);
                this.isNewCol = a("is_new", "is_new", objectSchemaInfo);
                this.mvCol = a("mv", "mv", objectSchemaInfo);
                this.ppCol = a("pp", "pp", objectSchemaInfo);
                this.ppcrCol = a("ppcr", "ppcr", objectSchemaInfo);
                // Read only after all 29 lookups are done; its value reaches OsObjectBuilder in
                // copy and update.
                this.maxColumnIndex = objectSchemaInfo.b();
            }
    
            /**
             * Copies every key from source into dest. Both casts throw ClassCastException if
             * either argument is another ColumnInfo subclass, and any field left out of this list
             * would keep its old value in dest while the rest changed, so the list must match the
             * fields declared above one for one.
             */
            @Override
            protected final void a(ColumnInfo source, ColumnInfo dest)
            {
                final StockBriefColumnInfo src = (StockBriefColumnInfo) source;
                final StockBriefColumnInfo dst = (StockBriefColumnInfo) dest;
                dst.codeCol = src.codeCol;
                dst.changeCol = src.changeCol;
                dst.changeRateCol = src.changeRateCol;
                dst.curPriceCol = src.curPriceCol;
                dst.tradePriceCol = src.tradePriceCol;
                dst.marketValueCol = src.marketValueCol;
                dst.nameCol = src.nameCol;
                dst.preCloseCol = src.preCloseCol;
                dst.stateCol = src.stateCol;
                dst.symbolCol = src.symbolCol;
                dst.timeCol = src.timeCol;
                dst.turnoverCol = src.turnoverCol;
                dst.turnoverRateCol = src.turnoverRateCol;
                dst.typeCol = src.typeCol;
                dst.volumeCol = src.volumeCol;
                dst.volumeRatioCol = src.volumeRatioCol;
                dst.amplitudeCol = src.amplitudeCol;
                dst.ascSpeed3MinuteCol = src.ascSpeed3MinuteCol;
                dst.peCol = src.peCol;
                dst.pbCol = src.pbCol;
                dst.circulationMarketValueCol = src.circulationMarketValueCol;
                dst.totalHandCol = src.totalHandCol;
                dst.curHandCol = src.curHandCol;
                dst.bidRatioCol = src.bidRatioCol;
                dst.indexCol = src.indexCol;
                dst.isNewCol = src.isNewCol;
                dst.mvCol = src.mvCol;
                dst.ppCol = src.ppCol;
                dst.ppcrCol = src.ppcrCol;
                // Copied with the keys so dest stays consistent with the schema its keys came
                // from.
                dst.maxColumnIndex = src.maxColumnIndex;
            }
        }
    
        /**
         * Built once when the class is initialised and shared by every caller of
         * getExpectedObjectSchemaInfo; it must list the same 29 properties, in the same terms, as
         * the lookups in StockBriefColumnInfo.
         */
        private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    
        /**
         * Assigned only inside realm$injectObjectContext; every accessor dereferences it to find
         * its column, so on a proxy whose context was never injected an accessor call ends in
         * NullPointerException.
         */
        private StockBriefColumnInfo columnInfo;
        /**
         * Also assigned only in realm$injectObjectContext and returned by realmGet$proxyState; the
         * static helpers read its a() to tell which Realm, if any, an object already belongs to,
         * and its b() to get the row index.
         */
        @SuppressWarnings("NullableProblems")
        private ProxyState<StockBrief> proxyState;
    
        /**
         * The body calls g() on proxyState, so it depends on realm$injectObjectContext having
         * assigned that field before this line runs; the only assignment in this class is the one
         * made there.
         */
        com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy()
        {
            proxyState.g();
        }
    
        /**
         * Binds this proxy to the row and Realm described by the thread-local object context. It
         * must run on the thread whose context was filled for this object, and before any
         * accessor, because it is the only place that sets columnInfo and proxyState.
         */
        @Override
        public void realm$injectObjectContext()
        {
            // A second call returns at once, so the column info and state bound on the first call
            // are never replaced by whatever the context holds later.
            if (this.proxyState != null)
            {
                return;
            }
    
            // objectContext is thread-local, so this reads only the values stored on the current
            // thread; the static factories here fill it through objectContext.a(realm, row,
            // columnInfo, false, emptyList) just before constructing a proxy.
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // The cast assumes the context was filled with a StockBriefColumnInfo; the factories
            // here pass either realm.getSchema().c(StockBrief.class) or the columnInfo argument
            // they were given.
            this.columnInfo = (StockBriefColumnInfo) context.c();
    
            // The state is created against this proxy and then fed four values read from the
            // context, in the order the context getters a(), b(), d() and e() are called here.
            this.proxyState = new ProxyState<StockBrief>(this);
            proxyState.a(context.a());
            proxyState.a(context.b());
            proxyState.a(context.d());
            proxyState.a(context.e());
        }
    
        /**
         * Every getter follows this shape: a validity check on the Realm returned by
         * proxyState.a(), then a typed read of one column from the row returned by proxyState.b().
         * A getter called before injection fails on proxyState itself.
         */
        @Override
        public String realmGet$code()
        {
            // The check runs before the row is touched, so if it throws, no column is read.
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.codeCol);
        }
    
        /**
         * The primary key cannot be written through a managed proxy. When proxyState.f() is true
         * the call is ignored and returns quietly; otherwise it always throws, whatever the value,
         * even when it equals the current code.
         */
        @Override
        public void realmSet$code(String value)
        {
            // This early return drops the value without any write, so code stays what the row was
            // created with.
            if (proxyState.f())
            {
                return;
            }
    
                // Placed before the throw, so on a Realm that fails its validity check that
                // failure is reported instead of the primary-key message.
                proxyState.a().checkIfValid();
            throw new RealmException(
                    "Primary key field 'code' cannot be changed after object was created.");
    
        }
    
        /**
         * Reads the nullable string column for change; callers such as copy, insert and
         * createDetachedCopy reach it through the proxy interface, so when the source is a managed
         * proxy the value comes from its row at call time.
         */
        @Override
        public String realmGet$change()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.changeCol);
        }
    
        /**
         * Every nullable string setter has this shape. When proxyState.f() is true it either
         * returns at once or writes through the row's table, depending on proxyState.c(). When f()
         * is false it checks the Realm and then writes directly through the row. In both paths
         * null is routed to a call that takes no value.
         */
        @Override
        public void realmSet$change(String value)
        {
            if (proxyState.f())
            {
                // With f() true and c() false the value is dropped and the column keeps whatever
                // it already holds.
                if (!proxyState.c())
                {
                    return;
                }
                // Only the row's table and row index are used on this path; the trailing true
                // passed to both table calls below is the same for every setter in this class.
                Row row = proxyState.b();
                // Splitting on null is needed because the two table calls differ: the
                // three-argument form carries no value, the four-argument form carries the string.
                if (value == null)
                {
                    row.getTable().a(columnInfo.changeCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.changeCol, row.getIndex(), value, true);
                }
                // Returns so the direct row write below is never reached on this path, and no
                // validity check is run here.
                return;
            }
    
            // On the direct path the validity check comes first, so a failed check leaves the
            // column untouched.
            proxyState.a().checkIfValid();
            // A null value clears the column through setNull rather than being passed to
            // setString; the schema marks change with the same flags as every other optional
            // string property.
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.changeCol);
            } else
            {
                proxyState.b().setString(columnInfo.changeCol, value);
            }
        }
    
        /**
         * Same read shape as realmGet$change, against changeRateCol.
         */
        @Override
        public String realmGet$change_rate()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.changeRateCol);
        }
    
        /**
         * Reached, among other callers, from createOrUpdateUsingJsonObject when the JSON has a
         * change_rate key; a JSON null there arrives here as a Java null and takes the clearing
         * branch.
         */
        @Override
        public void realmSet$change_rate(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.changeRateCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.changeRateCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.changeRateCol);
            } else
            {
                proxyState.b().setString(columnInfo.changeRateCol, value);
            }
        }
    
        /**
         * Reads cur_price as text: the column is a STRING in the expected schema, so a value
         * stored as "10.50" comes back exactly as written, with no numeric parsing.
         */
        @Override
        public String realmGet$cur_price()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.curPriceCol);
        }
    
        /**
         * Same two-path write as realmSet$change; a value such as "10.50" is stored as the literal
         * text, since nothing in this setter converts or checks it.
         */
        @Override
        public void realmSet$cur_price(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.curPriceCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.curPriceCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.curPriceCol);
            } else
            {
                proxyState.b().setString(columnInfo.curPriceCol, value);
            }
        }
    
        /**
         * Same read shape against tradePriceCol; null is a legal stored value for this optional
         * string column.
         */
        @Override
        public String realmGet$trade_price()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.tradePriceCol);
        }
    
        /**
         * Like every string setter here, an empty string "" is not treated as null: it takes the
         * non-null branch and is written as a value.
         */
        @Override
        public void realmSet$trade_price(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.tradePriceCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.tradePriceCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.tradePriceCol);
            } else
            {
                proxyState.b().setString(columnInfo.tradePriceCol, value);
            }
        }
    
        /**
         * Same read shape against marketValueCol.
         */
        @Override
        public String realmGet$market_value()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.marketValueCol);
        }
    
        /**
         * Same two-path write; with f() true and c() false a market_value update is ignored
         * without notice, as for every other field.
         */
        @Override
        public void realmSet$market_value(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.marketValueCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.marketValueCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.marketValueCol);
            } else
            {
                proxyState.b().setString(columnInfo.marketValueCol, value);
            }
        }
    
        /**
         * Same read shape against nameCol.
         */
        @Override
        public String realmGet$name()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.nameCol);
        }
    
        /**
         * Same two-path write against nameCol; name is only one of the optional string properties
         * and has no special handling beside the primary key.
         */
        @Override
        public void realmSet$name(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.nameCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.nameCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.nameCol);
            } else
            {
                proxyState.b().setString(columnInfo.nameCol, value);
            }
        }
    
        /**
         * Same read shape against preCloseCol.
         */
        @Override
        public String realmGet$pre_close()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.preCloseCol);
        }
    
        /**
         * Same two-path write against preCloseCol; only the direct path calls checkIfValid.
         */
        @Override
        public void realmSet$pre_close(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.preCloseCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.preCloseCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.preCloseCol);
            } else
            {
                proxyState.b().setString(columnInfo.preCloseCol, value);
            }
        }
    
        /**
         * Same read shape against stateCol.
         */
        @Override
        public String realmGet$state()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.stateCol);
        }
    
        /**
         * Same two-path write against stateCol.
         */
        @Override
        public void realmSet$state(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.stateCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.stateCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.stateCol);
            } else
            {
                proxyState.b().setString(columnInfo.stateCol, value);
            }
        }
    
        /**
         * Same read shape against symbolCol; symbol is an ordinary optional string, separate from
         * the primary key code.
         */
        @Override
        public String realmGet$symbol()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.symbolCol);
        }
    
        /**
         * Same two-path write against symbolCol; unlike realmSet$code, changing symbol on a
         * managed object is allowed.
         */
        @Override
        public void realmSet$symbol(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.symbolCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.symbolCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.symbolCol);
            } else
            {
                proxyState.b().setString(columnInfo.symbolCol, value);
            }
        }
    
        /**
         * Same read shape against timeCol; the value is the stored text, not a parsed time.
         */
        @Override
        public String realmGet$time()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.timeCol);
        }
    
        /**
         * Same two-path write against timeCol; any string is accepted without format checks.
         */
        @Override
        public void realmSet$time(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.timeCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.timeCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.timeCol);
            } else
            {
                proxyState.b().setString(columnInfo.timeCol, value);
            }
        }
    
        /**
         * Same read shape against turnoverCol.
         */
        @Override
        public String realmGet$turnover()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.turnoverCol);
        }
    
        /**
         * Same two-path write against turnoverCol.
         */
        @Override
        public void realmSet$turnover(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.turnoverCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.turnoverCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.turnoverCol);
            } else
            {
                proxyState.b().setString(columnInfo.turnoverCol, value);
            }
        }
    
        /**
         * Same read shape against turnoverRateCol.
         */
        @Override
        public String realmGet$turnover_rate()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.turnoverRateCol);
        }
    
        /**
         * Same two-path write against turnoverRateCol.
         */
        @Override
        public void realmSet$turnover_rate(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.turnoverRateCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.turnoverRateCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.turnoverRateCol);
            } else
            {
                proxyState.b().setString(columnInfo.turnoverRateCol, value);
            }
        }
    
        /**
         * Same read shape against typeCol; the value is stored as text in a STRING column.
         */
        @Override
        public String realmGet$type()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.typeCol);
        }
    
        /**
         * Same two-path write against typeCol.
         */
        @Override
        public void realmSet$type(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.typeCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.typeCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.typeCol);
            } else
            {
                proxyState.b().setString(columnInfo.typeCol, value);
            }
        }
    
        /**
         * Same read shape against volumeCol; stored as a string, so arithmetic on it needs parsing
         * by the caller.
         */
        @Override
        public String realmGet$volume()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.volumeCol);
        }
    
        /**
         * Same two-path write against volumeCol.
         */
        @Override
        public void realmSet$volume(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.volumeCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.volumeCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.volumeCol);
            } else
            {
                proxyState.b().setString(columnInfo.volumeCol, value);
            }
        }
    
        /**
         * Same read shape against volumeRatioCol.
         */
        @Override
        public String realmGet$volume_ratio()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.volumeRatioCol);
        }
    
        /**
         * Same two-path write against volumeRatioCol.
         */
        @Override
        public void realmSet$volume_ratio(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.volumeRatioCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.volumeRatioCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.volumeRatioCol);
            } else
            {
                proxyState.b().setString(columnInfo.volumeRatioCol, value);
            }
        }
    
        /**
         * Same read shape against amplitudeCol.
         */
        @Override
        public String realmGet$amplitude()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.amplitudeCol);
        }
    
        /**
         * Same two-path write against amplitudeCol.
         */
        @Override
        public void realmSet$amplitude(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.amplitudeCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.amplitudeCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.amplitudeCol);
            } else
            {
                proxyState.b().setString(columnInfo.amplitudeCol, value);
            }
        }
    
        /**
         * Same read shape against ascSpeed3MinuteCol, whose stored column name is
         * asc_speed_3_minute.
         */
        @Override
        public String realmGet$asc_speed_3_minute()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.ascSpeed3MinuteCol);
        }
    
        /**
         * Same two-path write against ascSpeed3MinuteCol.
         */
        @Override
        public void realmSet$asc_speed_3_minute(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.ascSpeed3MinuteCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.ascSpeed3MinuteCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.ascSpeed3MinuteCol);
            } else
            {
                proxyState.b().setString(columnInfo.ascSpeed3MinuteCol, value);
            }
        }
    
        /**
         * Same read shape against peCol.
         */
        @Override
        public String realmGet$pe()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.peCol);
        }
    
        /**
         * Same two-path write against peCol.
         */
        @Override
        public void realmSet$pe(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.peCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.peCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.peCol);
            } else
            {
                proxyState.b().setString(columnInfo.peCol, value);
            }
        }
    
        /**
         * Same read shape against pbCol.
         */
        @Override
        public String realmGet$pb()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.pbCol);
        }
    
        /**
         * Same two-path write against pbCol.
         */
        @Override
        public void realmSet$pb(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.pbCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.pbCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.pbCol);
            } else
            {
                proxyState.b().setString(columnInfo.pbCol, value);
            }
        }
    
        /**
         * Same read shape against circulationMarketValueCol.
         */
        @Override
        public String realmGet$circulation_market_value()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.circulationMarketValueCol);
        }
    
        /**
         * Same two-path write against circulationMarketValueCol.
         */
        @Override
        public void realmSet$circulation_market_value(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.circulationMarketValueCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.circulationMarketValueCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.circulationMarketValueCol);
            } else
            {
                proxyState.b().setString(columnInfo.circulationMarketValueCol, value);
            }
        }
    
        /**
         * Same read shape against totalHandCol; the value is text even though the schema could
         * hold numbers.
         */
        @Override
        public String realmGet$total_hand()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.totalHandCol);
        }
    
        /**
         * Same two-path write against totalHandCol.
         */
        @Override
        public void realmSet$total_hand(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.totalHandCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.totalHandCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.totalHandCol);
            } else
            {
                proxyState.b().setString(columnInfo.totalHandCol, value);
            }
        }
    
        /**
         * Same read shape against curHandCol.
         */
        @Override
        public String realmGet$cur_hand()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.curHandCol);
        }
    
        /**
         * Same two-path write against curHandCol.
         */
        @Override
        public void realmSet$cur_hand(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.curHandCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.curHandCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.curHandCol);
            } else
            {
                proxyState.b().setString(columnInfo.curHandCol, value);
            }
        }
    
        /**
         * Same read shape against bidRatioCol.
         */
        @Override
        public String realmGet$bid_ratio()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.bidRatioCol);
        }
    
        /**
         * Same two-path write against bidRatioCol, the last of the string columns that precede the
         * numeric ones in the schema.
         */
        @Override
        public void realmSet$bid_ratio(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.bidRatioCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.bidRatioCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.bidRatioCol);
            } else
            {
                proxyState.b().setString(columnInfo.bidRatioCol, value);
            }
        }
    
        /**
         * The column is read as a long and narrowed with (int), which keeps only the low 32 bits:
         * a stored 4294967297 (2^32 + 1) comes back as 1. Values written through realmSet$index
         * always fit, because the parameter is an int.
         */
        @Override
        public int realmGet$index()
        {
            proxyState.a().checkIfValid();
            return (int) proxyState.b().getLong(columnInfo.indexCol);
        }
    
        /**
         * A primitive setter has no null branch, so both paths write every time. The int widens to
         * long on the way into setLong and the table call.
         */
        @Override
        public void realmSet$index(int value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                // Uses the same table call with a trailing true as the string setters, here
                // carrying the int value.
                row.getTable().a(columnInfo.indexCol, row.getIndex(), value, true);
                return;
            }
    
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.indexCol, value);
        }
    
        /**
         * Same narrowing read as realmGet$index, against isNewCol: only the low 32 bits of the
         * stored long survive.
         */
        @Override
        public int realmGet$is_new()
        {
            proxyState.a().checkIfValid();
            return (int) proxyState.b().getLong(columnInfo.isNewCol);
        }
    
        /**
         * Same primitive two-path write as realmSet$index; the int is stored as-is, so the column
         * can hold any int, not only 0 and 1.
         */
        @Override
        public void realmSet$is_new(int value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                row.getTable().a(columnInfo.isNewCol, row.getIndex(), value, true);
                return;
            }
    
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.isNewCol, value);
        }
    
        /**
         * Reads the double column directly; because the column is not nullable, there is no null
         * case for this getter.
         */
        @Override
        public double realmGet$mv()
        {
            proxyState.a().checkIfValid();
            return (double) proxyState.b().getDouble(columnInfo.mvCol);
        }
    
        /**
         * Primitive two-path write for a double; values such as NaN pass through unchanged, since
         * nothing here checks them.
         */
        @Override
        public void realmSet$mv(double value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                row.getTable().a(columnInfo.mvCol, row.getIndex(), value, true);
                return;
            }
    
            proxyState.a().checkIfValid();
            proxyState.b().setDouble(columnInfo.mvCol, value);
        }
    
        /**
         * Same read shape against ppCol; pp comes after the numeric columns in the schema but is
         * an optional string like the earlier ones.
         */
        @Override
        public String realmGet$pp()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.ppCol);
        }
    
        /**
         * Same two-path write against ppCol.
         */
        @Override
        public void realmSet$pp(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.ppCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.ppCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.ppCol);
            } else
            {
                proxyState.b().setString(columnInfo.ppCol, value);
            }
        }
    
        /**
         * Same read shape against ppcrCol, the last of the 29 columns.
         */
        @Override
        public String realmGet$ppcr()
        {
            proxyState.a().checkIfValid();
            return (java.lang.String) proxyState.b().getString(columnInfo.ppcrCol);
        }
    
        /**
         * Same two-path write against ppcrCol.
         */
        @Override
        public void realmSet$ppcr(String value)
        {
            if (proxyState.f())
            {
                if (!proxyState.c())
                {
                    return;
                }
                Row row = proxyState.b();
                if (value == null)
                {
                    row.getTable().a(columnInfo.ppcrCol, row.getIndex(), true);
                } else
                {
                    row.getTable().a(columnInfo.ppcrCol, row.getIndex(), value, true);
                }
                return;
            }
    
            proxyState.a().checkIfValid();
            if (value == null)
            {
                proxyState.b().setNull(columnInfo.ppcrCol);
            } else
            {
                proxyState.b().setString(columnInfo.ppcrCol, value);
            }
        }
    
        /**
         * Declares the 29 properties that the StockBrief table is expected to have, in the same
         * order as the column lookups. The count of 29 passed to the Builder must match the number
         * of builder.a calls below.
         */
        private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
        {
            final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockBrief", 29, 0);
            // code is the only property whose first two flags are true, matching its role as the
            // key every lookup searches and the field realmSet$code refuses to change.
            builder.a("code", RealmFieldType.STRING, true, true, false);
            // Every optional string property uses the flags false, false, false, the same as here;
            // the JSON readers accept null for exactly these properties.
            builder.a("change", RealmFieldType.STRING, false, false, false);
            builder.a("change_rate", RealmFieldType.STRING, false, false, false);
            builder.a("cur_price", RealmFieldType.STRING, false, false, false);
            builder.a("trade_price", RealmFieldType.STRING, false, false, false);
            builder.a("market_value", RealmFieldType.STRING, false, false, false);
            builder.a("name", RealmFieldType.STRING, false, false, false);
            builder.a("pre_close", RealmFieldType.STRING, false, false, false);
            builder.a("state", RealmFieldType.STRING, false, false, false);
            builder.a("symbol", RealmFieldType.STRING, false, false, false);
            builder.a("time", RealmFieldType.STRING, false, false, false);
            builder.a("turnover", RealmFieldType.STRING, false, false, false);
            builder.a("turnover_rate", RealmFieldType.STRING, false, false, false);
            builder.a("type", RealmFieldType.STRING, false, false, false);
            builder.a("volume", RealmFieldType.STRING, false, false, false);
            builder.a("volume_ratio", RealmFieldType.STRING, false, false, false);
            builder.a("amplitude", RealmFieldType.STRING, false, false, false);
            builder.a("asc_speed_3_minute", RealmFieldType.STRING, false, false, false);
            builder.a("pe", RealmFieldType.STRING, false, false, false);
            builder.a("pb", RealmFieldType.STRING, false, false, false);
            builder.a("circulation_market_value", RealmFieldType.STRING, false, false, false);
            builder.a("total_hand", RealmFieldType.STRING, false, false, false);
            builder.a("cur_hand", RealmFieldType.STRING, false, false, false);
            builder.a("bid_ratio", RealmFieldType.STRING, false, false, false);
            // index, is_new and mv are the only three properties whose last flag is true, and they
            // are the ones for which both JSON readers throw on null.
            builder.a("index", RealmFieldType.INTEGER, false, false, true);
            builder.a("is_new", RealmFieldType.INTEGER, false, false, true);
            builder.a("mv", RealmFieldType.DOUBLE, false, false, true);
            builder.a("pp", RealmFieldType.STRING, false, false, false);
            builder.a("ppcr", RealmFieldType.STRING, false, false, false);
            // The built info is what expectedObjectSchemaInfo holds for the whole run.
            return builder.a();
        }
    
        /**
         * Returns the shared instance built at class initialisation, not a fresh one per call.
         */
        public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
        {
            return expectedObjectSchemaInfo;
        }
    
        /**
         * Makes a new column info bound to the given schema on each call; instances are not shared
         * between schemas.
         */
        public static StockBriefColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
        {
            return new StockBriefColumnInfo(schemaInfo);
        }
    
        public static String getSimpleClassName()
        {
            // Must match the name used in createExpectedObjectSchemaInfo and in
            // StockBriefColumnInfo, since both look the class up by this string.
            return "StockBrief";
        }
    
        /**
         * Builds or updates one managed StockBrief from a JSONObject. With update set, an existing
         * row with the same code is reused; otherwise a new object is created through
         * createObjectInternal, which needs a "code" key. Each other key is then applied only if
         * present, so an absent key leaves the column unchanged, while an explicit JSON null
         * clears a string column and raises an error for index, is_new or mv.
         */
        @SuppressWarnings("cast")
        public static StockBrief createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
                throws JSONException
        {
            // Empty exclusion list passed to createObjectInternal, so no field is left out when
            // the object is created.
            final List<String> excludeFields = Collections.<String> emptyList();
            StockBrief obj = null;
            // Only with update set is an existing row looked up; without it, every call goes on to
            // create a new object.
            if (update)
            {
                Table table = realm.getTable(StockBrief.class);
                final StockBriefColumnInfo columnInfo = (StockBriefColumnInfo) realm.getSchema().c(StockBrief.class);
                long pkColumnIndex = columnInfo.codeCol;
                long rowIndex = Table.NO_MATCH;
                // A missing or null "code" both give true from isNull, so both search for a row
                // whose key is null instead of calling getString.
                if (json.isNull("code")) {
                    rowIndex = table.h(pkColumnIndex);
                } else {
                    // On Android, org.json getString coerces non-string values to text, so
                    // {"code": 600000} searches for the key "600000".
                    rowIndex = table.a(pkColumnIndex, json.getString("code"));
                }
                // Any result other than Table.NO_MATCH means a row with this code exists and is
                // reused instead of creating a new one.
                if (rowIndex != Table.NO_MATCH)
                {
                    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    // The context is filled just before the constructor reads it through
                    // realm$injectObjectContext, and f() is called in finally, so it runs even if
                    // construction throws.
                    try {
                        objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(StockBrief.class), false, Collections.<String> emptyList());
                        obj = new io.realm.com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy();
                    } finally {
                        objectContext.f();
                    }
                }
            }
            // Reached either without update or when the lookup found no row, so the new-object
            // path below is also the fallback for an update that matched nothing.
            if (obj == null)
            {
                // Without a "code" key no object can be created, which is why the throw below
                // fires even when every other field is present.
                if (json.has("code"))
                {
                    if (json.isNull("code"))
                    {
                        // A JSON null for code creates the object with a null key.
                        obj = (io.realm.com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy) realm.createObjectInternal(StockBrief.class, null, true, excludeFields);
                    }
                    else
                    {
                        obj = (io.realm.com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy) realm.createObjectInternal(StockBrief.class, json.getString("code"), true, excludeFields);
                    }
                }
                else
                {
                    // Thrown before any other key is read, so a JSON object missing "code" changes
                    // nothing in the Realm.
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
                }
            }
    
            // Every write below goes through the proxy setters, so each one follows
            // realmSet$change's two-path rules, and none touches code, which was set at creation
            // or matched by the lookup.
            final com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) obj;
            // has() is checked first so that a missing key leaves the column untouched; only a
            // present key with JSON null sets the column to null.
            if (json.has("change"))
            {
                if (json.isNull("change"))
                {
                    objProxy.realmSet$change(null);
                }
                else
                {
                    // The cast is redundant, as getString already returns a String; a number such
                    // as 1.5 arrives as "1.5" through the coercion noted for code.
                    objProxy.realmSet$change((String) json.getString("change"));
                }
            }
            if (json.has("change_rate"))
            {
                if (json.isNull("change_rate"))
                {
                    objProxy.realmSet$change_rate(null);
                }
                else
                {
                    objProxy.realmSet$change_rate((String) json.getString("change_rate"));
                }
            }
            if (json.has("cur_price"))
            {
                if (json.isNull("cur_price"))
                {
                    objProxy.realmSet$cur_price(null);
                }
                else
                {
                    objProxy.realmSet$cur_price((String) json.getString("cur_price"));
                }
            }
            if (json.has("trade_price"))
            {
                if (json.isNull("trade_price"))
                {
                    objProxy.realmSet$trade_price(null);
                }
                else
                {
                    objProxy.realmSet$trade_price((String) json.getString("trade_price"));
                }
            }
            if (json.has("market_value"))
            {
                if (json.isNull("market_value"))
                {
                    objProxy.realmSet$market_value(null);
                }
                else
                {
                    objProxy.realmSet$market_value((String) json.getString("market_value"));
                }
            }
            // A {"name": null} entry clears the stored name, while a JSON object with no "name"
            // key keeps the previous one; this difference matters most on the update path.
            if (json.has("name"))
            {
                if (json.isNull("name"))
                {
                    objProxy.realmSet$name(null);
                }
                else
                {
                    objProxy.realmSet$name((String) json.getString("name"));
                }
            }
            if (json.has("pre_close"))
            {
                if (json.isNull("pre_close"))
                {
                    objProxy.realmSet$pre_close(null);
                }
                else
                {
                    objProxy.realmSet$pre_close((String) json.getString("pre_close"));
                }
            }
            if (json.has("state"))
            {
                if (json.isNull("state"))
                {
                    objProxy.realmSet$state(null);
                }
                else
                {
                    objProxy.realmSet$state((String) json.getString("state"));
                }
            }
            // symbol follows the same present/null/value rule as every optional string key; it is
            // not used for lookup.
            if (json.has("symbol"))
            {
                if (json.isNull("symbol"))
                {
                    objProxy.realmSet$symbol(null);
                }
                else
                {
                    objProxy.realmSet$symbol((String) json.getString("symbol"));
                }
            }
            if (json.has("time"))
            {
                if (json.isNull("time"))
                {
                    objProxy.realmSet$time(null);
                }
                else
                {
                    objProxy.realmSet$time((String) json.getString("time"));
                }
            }
            if (json.has("turnover"))
            {
                if (json.isNull("turnover"))
                {
                    objProxy.realmSet$turnover(null);
                }
                else
                {
                    objProxy.realmSet$turnover((String) json.getString("turnover"));
                }
            }
            if (json.has("turnover_rate"))
            {
                if (json.isNull("turnover_rate"))
                {
                    objProxy.realmSet$turnover_rate(null);
                }
                else
                {
                    objProxy.realmSet$turnover_rate((String) json.getString("turnover_rate"));
                }
            }
            if (json.has("type"))
            {
                if (json.isNull("type"))
                {
                    objProxy.realmSet$type(null);
                }
                else
                {
                    objProxy.realmSet$type((String) json.getString("type"));
                }
            }
            if (json.has("volume"))
            {
                if (json.isNull("volume"))
                {
                    objProxy.realmSet$volume(null);
                }
                else
                {
                    objProxy.realmSet$volume((String) json.getString("volume"));
                }
            }
            if (json.has("volume_ratio"))
            {
                if (json.isNull("volume_ratio"))
                {
                    objProxy.realmSet$volume_ratio(null);
                }
                else
                {
                    objProxy.realmSet$volume_ratio((String) json.getString("volume_ratio"));
                }
            }
            if (json.has("amplitude"))
            {
                if (json.isNull("amplitude"))
                {
                    objProxy.realmSet$amplitude(null);
                }
                else
                {
                    objProxy.realmSet$amplitude((String) json.getString("amplitude"));
                }
            }
            // The JSON key must be spelled asc_speed_3_minute, matching the stored column name.
            if (json.has("asc_speed_3_minute"))
            {
                if (json.isNull("asc_speed_3_minute"))
                {
                    objProxy.realmSet$asc_speed_3_minute(null);
                }
                else
                {
                    objProxy.realmSet$asc_speed_3_minute((String) json.getString("asc_speed_3_minute"));
                }
            }
            if (json.has("pe"))
            {
                if (json.isNull("pe"))
                {
                    objProxy.realmSet$pe(null);
                }
                else
                {
                    objProxy.realmSet$pe((String) json.getString("pe"));
                }
            }
            if (json.has("pb"))
            {
                if (json.isNull("pb"))
                {
                    objProxy.realmSet$pb(null);
                }
                else
                {
                    objProxy.realmSet$pb((String) json.getString("pb"));
                }
            }
            if (json.has("circulation_market_value"))
            {
                if (json.isNull("circulation_market_value"))
                {
                    objProxy.realmSet$circulation_market_value(null);
                }
                else
                {
                    objProxy.realmSet$circulation_market_value((String) json.getString("circulation_market_value"));
                }
            }
            if (json.has("total_hand"))
            {
                if (json.isNull("total_hand"))
                {
                    objProxy.realmSet$total_hand(null);
                }
                else
                {
                    objProxy.realmSet$total_hand((String) json.getString("total_hand"));
                }
            }
            if (json.has("cur_hand"))
            {
                if (json.isNull("cur_hand"))
                {
                    objProxy.realmSet$cur_hand(null);
                }
                else
                {
                    objProxy.realmSet$cur_hand((String) json.getString("cur_hand"));
                }
            }
            if (json.has("bid_ratio"))
            {
                if (json.isNull("bid_ratio"))
                {
                    objProxy.realmSet$bid_ratio(null);
                }
                else
                {
                    objProxy.realmSet$bid_ratio((String) json.getString("bid_ratio"));
                }
            }
            // The three numeric keys are the only ones where a JSON null is rejected; a missing
            // key leaves the column as it was.
            if (json.has("index"))
            {
                if (json.isNull("index"))
                {
                    // By this point every string key before it has already been written through
                    // the proxy setters, so those writes are not undone when this throws.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else
                {
                    // Android org.json getInt coerces numeric strings, and a non-integral number
                    // is truncated: {"index": "7"} and {"index": 7.9} both store 7, while
                    // non-numeric text throws JSONException.
                    objProxy.realmSet$index((int) json.getInt("index"));
                }
            }
            if (json.has("is_new"))
            {
                if (json.isNull("is_new"))
                {
                    // Same rule as index: an explicit null for is_new throws after the earlier
                    // keys have been applied.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_new' to null.");
                } else
                {
                    objProxy.realmSet$is_new((int) json.getInt("is_new"));
                }
            }
            if (json.has("mv"))
            {
                if (json.isNull("mv"))
                {
                    // Null is rejected for mv because the schema gives it the same non-null flag
                    // as index and is_new.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mv' to null.");
                } else
                {
                    // getDouble accepts numbers and numeric strings, so {"mv": "2.5"} stores 2.5.
                    objProxy.realmSet$mv((double) json.getDouble("mv"));
                }
            }
            // pp and ppcr come after the numeric keys in this sequence, so a rejected null for
            // index, is_new or mv leaves them unapplied.
            if (json.has("pp"))
            {
                if (json.isNull("pp"))
                {
                    objProxy.realmSet$pp(null);
                }
                else
                {
                    objProxy.realmSet$pp((String) json.getString("pp"));
                }
            }
            if (json.has("ppcr"))
            {
                if (json.isNull("ppcr"))
                {
                    objProxy.realmSet$ppcr(null);
                }
                else
                {
                    objProxy.realmSet$ppcr((String) json.getString("ppcr"));
                }
            }
            // Returns the proxy, whether found by update or newly created, with every JSON key
            // present applied.
            return obj;
        }
    
        /**
         * Reads one JSON object token by token into a plain StockBrief and then copies it into the
         * Realm, so nothing is written until the whole object has been read and the key check has
         * passed. Unlike createOrUpdateUsingJsonObject, this path never updates an existing row.
         */
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @SuppressWarnings("cast")
        public static StockBrief createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException
        {
            // A plain StockBrief, not a proxy, so the setters below, realmSet$code included, run
            // the base class's own code, not the row-backed overrides in this file.
            StockBrief obj = new StockBrief();
            final com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) obj;
            // The reader must be positioned at the start of an object; beginObject throws
            // otherwise.
            reader.beginObject();
            // Tracks the presence of the "code" name, not its value; {"code": null} still counts
            // as present.
            boolean hasPrimaryKey = false;
            // Keys may come in any order; if a name appears twice, the later value wins, since
            // each setter simply overwrites.
            while (reader.hasNext())
            {
                String name = reader.nextName();
                if (name.equals("code"))
                {
                    // On Android, nextString also returns the text of a number token, so {"code":
                    // 600000} reads as "600000".
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$code((String) reader.nextString());
                    }
                    else
                    {
                        // A null token must still be consumed with skipValue before the next
                        // nextName, or the reader would be left on the value.
                        reader.skipValue();
                        objProxy.realmSet$code(null);
                    }
                    // Set for both the null and the non-null branch, so only a missing "code" name
                    // triggers the check after the loop.
                    hasPrimaryKey = true;
                }
                else if (name.equals("change"))
                {
                    // Same peek-then-read or skip-then-null pattern as code, without the flag;
                    // every optional string name is handled this way.
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$change((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$change(null);
                    }
                }
                else if (name.equals("change_rate"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$change_rate((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$change_rate(null);
                    }
                }
                else if (name.equals("cur_price"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$cur_price((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$cur_price(null);
                    }
                }
                else if (name.equals("trade_price"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$trade_price((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$trade_price(null);
                    }
                }
                else if (name.equals("market_value"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$market_value((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$market_value(null);
                    }
                }
                else if (name.equals("name"))
                {
                    // Like every string name, the value is read with nextString, so {"name": 12}
                    // stores "12".
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$name((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$name(null);
                    }
                }
                else if (name.equals("pre_close"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$pre_close((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$pre_close(null);
                    }
                }
                else if (name.equals("state"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$state((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$state(null);
                    }
                }
                else if (name.equals("symbol"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$symbol((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$symbol(null);
                    }
                }
                else if (name.equals("time"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$time((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$time(null);
                    }
                }
                else if (name.equals("turnover"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$turnover((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$turnover(null);
                    }
                }
                else if (name.equals("turnover_rate"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$turnover_rate((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$turnover_rate(null);
                    }
                }
                else if (name.equals("type"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$type((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$type(null);
                    }
                }
                else if (name.equals("volume"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$volume((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$volume(null);
                    }
                }
                else if (name.equals("volume_ratio"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$volume_ratio((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$volume_ratio(null);
                    }
                }
                else if (name.equals("amplitude"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$amplitude((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$amplitude(null);
                    }
                }
                else if (name.equals("asc_speed_3_minute"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$asc_speed_3_minute((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$asc_speed_3_minute(null);
                    }
                }
                else if (name.equals("pe"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$pe((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$pe(null);
                    }
                }
                else if (name.equals("pb"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$pb((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$pb(null);
                    }
                }
                else if (name.equals("circulation_market_value"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$circulation_market_value((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$circulation_market_value(null);
                    }
                }
                else if (name.equals("total_hand"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$total_hand((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$total_hand(null);
                    }
                }
                else if (name.equals("cur_hand"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$cur_hand((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$cur_hand(null);
                    }
                }
                else if (name.equals("bid_ratio"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$bid_ratio((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$bid_ratio(null);
                    }
                }
                else if (name.equals("index"))
                {
                    // Numeric names reverse the test: null is checked first, consumed, and then
                    // rejected.
                    if (reader.peek() == JsonToken.NULL)
                    {
                        reader.skipValue();
                        // Thrown before endObject, so the reader is left inside the object, and no
                        // row has been written yet because copyToRealm has not run.
                        throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                    } else
                    {
                        // Android JsonReader nextInt parses a string token too, but throws
                        // NumberFormatException when the value is not an exact int: "3" gives 3,
                        // while 3.5 throws.
                        objProxy.realmSet$index((int) reader.nextInt());
                    }
                }
                else if (name.equals("is_new"))
                {
                    if (reader.peek() == JsonToken.NULL)
                    {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'is_new' to null.");
                    } else
                    {
                        // Same exact-int rule as index: a value beyond int range, such as
                        // 3000000000, throws instead of wrapping.
                        objProxy.realmSet$is_new((int) reader.nextInt());
                    }
                }
                else if (name.equals("mv"))
                {
                    if (reader.peek() == JsonToken.NULL)
                    {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'mv' to null.");
                    } else
                    {
                        // nextDouble reads a number or numeric string; {"mv": "2.5"} gives 2.5.
                        objProxy.realmSet$mv((double) reader.nextDouble());
                    }
                }
                else if (name.equals("pp"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$pp((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$pp(null);
                    }
                }
                else if (name.equals("ppcr"))
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        objProxy.realmSet$ppcr((String) reader.nextString());
                    }
                    else
                    {
                        reader.skipValue();
                        objProxy.realmSet$ppcr(null);
                    }
                }
                else
                {
                    // Unknown names are skipped, including nested objects or arrays under them, so
                    // extra keys in the input are ignored.
                    reader.skipValue();
                }
            }
            // Consumes the closing brace, so the reader is ready for whatever follows the object.
            reader.endObject();
            // Checked only after the whole object is read, so a missing code is reported after all
            // other keys have been consumed.
            if (!hasPrimaryKey)
            {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
            // The Realm receives only the finished object; with no "code" the throw above means
            // nothing is written.
            return realm.copyToRealm(obj);
        }
    
        /**
         * Wraps an existing row in a new proxy by filling this thread's context for that row,
         * constructing the proxy, which injects itself from that context, and then calling f().
         */
        private static com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy newProxyInstance(BaseRealm realm, Row row) {
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // The false flag and empty list are the same values used at every other
            // objectContext.a call in this class.
            objectContext.a(realm, row, realm.getSchema().c(StockBrief.class), false, Collections.<String> emptyList());
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy proxyObject = new com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy();
            objectContext.f();
            return proxyObject;
        }
    
        /**
         * Decides how an object enters this Realm. A proxy already owned by this Realm file is
         * returned unchanged, and one from another thread is rejected. Otherwise, with update set,
         * a row with the same code is rewritten through update; in every other case, including an
         * update that finds no match, a new row is made through copy.
         */
        public static StockBrief copyOrUpdate(Realm realm, StockBriefColumnInfo columnInfo, StockBrief object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
            if (object instanceof RealmObjectProxy) {
                // A proxy with no Realm behind it, or a plain StockBrief that is not a proxy at
                // all, goes straight on to the copy or update logic.
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
                if (otherRealm != null) {
                    // Compares thread ids before paths, so an object from another thread is
                    // rejected even when it belongs to the same file.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same file: the object is already managed here and is
                    // returned as is, without touching the cache.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // The cache links each source object to the proxy already made for it in this
            // operation, so the same object passed twice yields a single row and proxy.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (StockBrief) cachedRealmObject;
            }
    
            StockBrief realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(StockBrief.class);
                long pkColumnIndex = columnInfo.codeCol;
                long rowIndex = Table.NO_MATCH;
                java.lang.String value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) object).realmGet$code();
                // A null code searches for a row whose key is null, just as the JSON reader does
                // for {"code": null}.
                if (value == null) {
                    rowIndex = table.h(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // No matching row turns this into a plain copy; copy still receives the original
                // update flag.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy();
                        // The proxy is cached before update runs, so a later occurrence of the
                        // same source in this operation gets this proxy straight from the cache.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                }
            }
    
            // With canUpdate still true, realmObject is the proxy bound to the found row;
            // otherwise copy creates the row.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    
        /**
         * Creates one new row holding every value of newObject, including its code, and returns a
         * proxy bound to that row. A source already in the cache returns its earlier proxy, so no
         * second row is made.
         */
        public static StockBrief copy(Realm realm, StockBriefColumnInfo columnInfo, StockBrief newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
            RealmObjectProxy cachedRealmObject = cache.get(newObject);
            if (cachedRealmObject != null) {
                return (StockBrief) cachedRealmObject;
            }
    
            // The source is read through the interface, so a plain StockBrief supplies its field
            // values while a proxy from another Realm supplies values read from its own row.
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) newObject;
    
            Table table = realm.getTable(StockBrief.class);
            // maxColumnIndex and the import flags are passed straight through; the values are
            // gathered here before any row exists.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    
            // Add all non-"object reference" fields
            builder.a(columnInfo.codeCol, realmObjectSource.realmGet$code());
            builder.a(columnInfo.changeCol, realmObjectSource.realmGet$change());
            builder.a(columnInfo.changeRateCol, realmObjectSource.realmGet$change_rate());
            builder.a(columnInfo.curPriceCol, realmObjectSource.realmGet$cur_price());
            builder.a(columnInfo.tradePriceCol, realmObjectSource.realmGet$trade_price());
            builder.a(columnInfo.marketValueCol, realmObjectSource.realmGet$market_value());
            builder.a(columnInfo.nameCol, realmObjectSource.realmGet$name());
            builder.a(columnInfo.preCloseCol, realmObjectSource.realmGet$pre_close());
            builder.a(columnInfo.stateCol, realmObjectSource.realmGet$state());
            builder.a(columnInfo.symbolCol, realmObjectSource.realmGet$symbol());
            builder.a(columnInfo.timeCol, realmObjectSource.realmGet$time());
            builder.a(columnInfo.turnoverCol, realmObjectSource.realmGet$turnover());
            builder.a(columnInfo.turnoverRateCol, realmObjectSource.realmGet$turnover_rate());
            builder.a(columnInfo.typeCol, realmObjectSource.realmGet$type());
            builder.a(columnInfo.volumeCol, realmObjectSource.realmGet$volume());
            builder.a(columnInfo.volumeRatioCol, realmObjectSource.realmGet$volume_ratio());
            builder.a(columnInfo.amplitudeCol, realmObjectSource.realmGet$amplitude());
            builder.a(columnInfo.ascSpeed3MinuteCol, realmObjectSource.realmGet$asc_speed_3_minute());
            builder.a(columnInfo.peCol, realmObjectSource.realmGet$pe());
            builder.a(columnInfo.pbCol, realmObjectSource.realmGet$pb());
            builder.a(columnInfo.circulationMarketValueCol, realmObjectSource.realmGet$circulation_market_value());
            builder.a(columnInfo.totalHandCol, realmObjectSource.realmGet$total_hand());
            builder.a(columnInfo.curHandCol, realmObjectSource.realmGet$cur_hand());
            builder.a(columnInfo.bidRatioCol, realmObjectSource.realmGet$bid_ratio());
            // Primitive getters are boxed with Integer.valueOf and Double.valueOf, so an unset int
            // field, such as index on a fresh StockBrief, is copied as 0.
            builder.a(columnInfo.indexCol, Integer.valueOf(realmObjectSource.realmGet$index()));
            builder.a(columnInfo.isNewCol, Integer.valueOf(realmObjectSource.realmGet$is_new()));
            builder.a(columnInfo.mvCol, Double.valueOf(realmObjectSource.realmGet$mv()));
            builder.a(columnInfo.ppCol, realmObjectSource.realmGet$pp());
            builder.a(columnInfo.ppcrCol, realmObjectSource.realmGet$ppcr());
    
            // builder.b() yields the Row that newProxyInstance wraps, so the returned object is a
            // managed proxy, not the source.
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
            // Cached under the source object so repeated appearances in the same operation reuse
            // this row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    
        /**
         * Writes one object straight into the native table and returns its row index without
         * creating a proxy. A new row is created for a code not yet present; when the code already
         * exists, Table.a receives the key instead. Only non-null strings are written, while
         * index, is_new and mv are always written.
         */
        public static long insert(Realm realm, StockBrief object, Map<RealmModel,Long> cache) {
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                // An object already managed by this Realm file returns its current row index
                // without any write, even if it is passed to insert again.
                if (objectProxy.realmGet$proxyState().a() != null && objectProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().b().getIndex();
                }
            }
            Table table = realm.getTable(StockBrief.class);
            long tableNativePtr = table.getNativePtr();
            // Fetched again on every call; the iterator overload below looks it up once and reuses
            // it for the whole batch.
            StockBriefColumnInfo columnInfo = (StockBriefColumnInfo) realm.getSchema().c(StockBrief.class);
            long pkColumnIndex = columnInfo.codeCol;
            long rowIndex = Table.NO_MATCH;
            java.lang.String primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) object).realmGet$code();
            // A null code looks for the row with a null key, through the same native search used
            // for string keys.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Creating the row with its key at once means the key column is filled before any
            // other column is written.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Reached only when a row with this code already exists; control goes to Table.a
                // with that key rather than creating a second row.
                Table.a((Object) primaryKeyValue);
            }
            // The object is cached with its row index before its fields are written, so other code
            // sharing this cache can map the object to its row.
            cache.put(object, rowIndex);
            java.lang.String realmGet$change = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change();
            // A null string is skipped instead of written, so such a column keeps whatever the row
            // holds; compare insertOrUpdate, which writes null explicitly.
            if (realmGet$change != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeCol, rowIndex, realmGet$change, false);
            }
            java.lang.String realmGet$change_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change_rate();
            if (realmGet$change_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeRateCol, rowIndex, realmGet$change_rate, false);
            }
            java.lang.String realmGet$cur_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_price();
            if (realmGet$cur_price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.curPriceCol, rowIndex, realmGet$cur_price, false);
            }
            java.lang.String realmGet$trade_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$trade_price();
            if (realmGet$trade_price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tradePriceCol, rowIndex, realmGet$trade_price, false);
            }
            java.lang.String realmGet$market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$market_value();
            if (realmGet$market_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketValueCol, rowIndex, realmGet$market_value, false);
            }
            java.lang.String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameCol, rowIndex, realmGet$name, false);
            }
            java.lang.String realmGet$pre_close = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pre_close();
            if (realmGet$pre_close != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preCloseCol, rowIndex, realmGet$pre_close, false);
            }
            java.lang.String realmGet$state = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateCol, rowIndex, realmGet$state, false);
            }
            java.lang.String realmGet$symbol = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$symbol();
            if (realmGet$symbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolCol, rowIndex, realmGet$symbol, false);
            }
            java.lang.String realmGet$time = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$time();
            if (realmGet$time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeCol, rowIndex, realmGet$time, false);
            }
            java.lang.String realmGet$turnover = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover();
            if (realmGet$turnover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.turnoverCol, rowIndex, realmGet$turnover, false);
            }
            java.lang.String realmGet$turnover_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover_rate();
            if (realmGet$turnover_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.turnoverRateCol, rowIndex, realmGet$turnover_rate, false);
            }
            java.lang.String realmGet$type = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeCol, rowIndex, realmGet$type, false);
            }
            java.lang.String realmGet$volume = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume();
            if (realmGet$volume != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.volumeCol, rowIndex, realmGet$volume, false);
            }
            java.lang.String realmGet$volume_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume_ratio();
            if (realmGet$volume_ratio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.volumeRatioCol, rowIndex, realmGet$volume_ratio, false);
            }
            java.lang.String realmGet$amplitude = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$amplitude();
            if (realmGet$amplitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.amplitudeCol, rowIndex, realmGet$amplitude, false);
            }
            java.lang.String realmGet$asc_speed_3_minute = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$asc_speed_3_minute();
            if (realmGet$asc_speed_3_minute != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ascSpeed3MinuteCol, rowIndex, realmGet$asc_speed_3_minute, false);
            }
            java.lang.String realmGet$pe = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pe();
            if (realmGet$pe != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.peCol, rowIndex, realmGet$pe, false);
            }
            java.lang.String realmGet$pb = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pb();
            if (realmGet$pb != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pbCol, rowIndex, realmGet$pb, false);
            }
            java.lang.String realmGet$circulation_market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$circulation_market_value();
            if (realmGet$circulation_market_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.circulationMarketValueCol, rowIndex, realmGet$circulation_market_value, false);
            }
            java.lang.String realmGet$total_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$total_hand();
            if (realmGet$total_hand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalHandCol, rowIndex, realmGet$total_hand, false);
            }
            java.lang.String realmGet$cur_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_hand();
            if (realmGet$cur_hand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.curHandCol, rowIndex, realmGet$cur_hand, false);
            }
            java.lang.String realmGet$bid_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$bid_ratio();
            if (realmGet$bid_ratio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bidRatioCol, rowIndex, realmGet$bid_ratio, false);
            }
            // The three numeric columns are written unconditionally, since their getters return
            // primitives and cannot be null.
            Table.nativeSetLong(tableNativePtr, columnInfo.indexCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$index(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$is_new(), false);
            // mv goes through nativeSetDouble; any double, NaN included, is written without
            // checks.
            Table.nativeSetDouble(tableNativePtr, columnInfo.mvCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$mv(), false);
            // pp and ppcr keep the skip-on-null rule of the other string columns, even though they
            // come after the numeric writes.
            java.lang.String realmGet$pp = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pp();
            if (realmGet$pp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ppCol, rowIndex, realmGet$pp, false);
            }
            java.lang.String realmGet$ppcr = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$ppcr();
            if (realmGet$ppcr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ppcrCol, rowIndex, realmGet$ppcr, false);
            }
            // The index returned is the row just created or, on the existing-key branch, the row
            // the search found.
            return rowIndex;
        }
    
        /**
         * Batch form of insert: the table, its native pointer and the column info are fetched once
         * and reused for every object. Objects already in the cache are skipped, so an object
         * appearing twice in the iterator is written only once.
         */
        public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
            Table table = realm.getTable(StockBrief.class);
            long tableNativePtr = table.getNativePtr();
            StockBriefColumnInfo columnInfo = (StockBriefColumnInfo) realm.getSchema().c(StockBrief.class);
            long pkColumnIndex = columnInfo.codeCol;
            StockBrief object = null;
            while (objects.hasNext()) {
                object = (StockBrief) objects.next();
                // The containsKey test looks at the object itself, so two different objects with
                // the same code are both processed and both reach the key search.
                if(!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy) {
                        RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                        // An object already managed by this Realm file is only mapped to its row
                        // index, and continue skips every write for it.
                        if (objectProxy.realmGet$proxyState().a() != null && objectProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().b().getIndex());
                            continue;
                        }
                    }
                    long rowIndex = Table.NO_MATCH;
                    java.lang.String primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) object).realmGet$code();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        // The search runs per object, so a row created earlier in the same batch
                        // is found by a later object with the same code.
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        // Same existing-key branch as the single-object insert.
                        Table.a((Object) primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    java.lang.String realmGet$change = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change();
                    // Nulls are skipped exactly as in the single-object insert, so a new row
                    // starts with whatever its null string columns hold.
                    if (realmGet$change != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.changeCol, rowIndex, realmGet$change, false);
                    }
                    java.lang.String realmGet$change_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change_rate();
                    if (realmGet$change_rate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.changeRateCol, rowIndex, realmGet$change_rate, false);
                    }
                    java.lang.String realmGet$cur_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_price();
                    if (realmGet$cur_price != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.curPriceCol, rowIndex, realmGet$cur_price, false);
                    }
                    java.lang.String realmGet$trade_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$trade_price();
                    if (realmGet$trade_price != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tradePriceCol, rowIndex, realmGet$trade_price, false);
                    }
                    java.lang.String realmGet$market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$market_value();
                    if (realmGet$market_value != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.marketValueCol, rowIndex, realmGet$market_value, false);
                    }
                    java.lang.String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameCol, rowIndex, realmGet$name, false);
                    }
                    java.lang.String realmGet$pre_close = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pre_close();
                    if (realmGet$pre_close != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.preCloseCol, rowIndex, realmGet$pre_close, false);
                    }
                    java.lang.String realmGet$state = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$state();
                    if (realmGet$state != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stateCol, rowIndex, realmGet$state, false);
                    }
                    java.lang.String realmGet$symbol = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$symbol();
                    if (realmGet$symbol != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.symbolCol, rowIndex, realmGet$symbol, false);
                    }
                    java.lang.String realmGet$time = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$time();
                    if (realmGet$time != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timeCol, rowIndex, realmGet$time, false);
                    }
                    java.lang.String realmGet$turnover = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover();
                    if (realmGet$turnover != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.turnoverCol, rowIndex, realmGet$turnover, false);
                    }
                    java.lang.String realmGet$turnover_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover_rate();
                    if (realmGet$turnover_rate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.turnoverRateCol, rowIndex, realmGet$turnover_rate, false);
                    }
                    java.lang.String realmGet$type = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeCol, rowIndex, realmGet$type, false);
                    }
                    java.lang.String realmGet$volume = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume();
                    if (realmGet$volume != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.volumeCol, rowIndex, realmGet$volume, false);
                    }
                    java.lang.String realmGet$volume_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume_ratio();
                    if (realmGet$volume_ratio != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.volumeRatioCol, rowIndex, realmGet$volume_ratio, false);
                    }
                    java.lang.String realmGet$amplitude = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$amplitude();
                    if (realmGet$amplitude != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.amplitudeCol, rowIndex, realmGet$amplitude, false);
                    }
                    java.lang.String realmGet$asc_speed_3_minute = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$asc_speed_3_minute();
                    if (realmGet$asc_speed_3_minute != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ascSpeed3MinuteCol, rowIndex, realmGet$asc_speed_3_minute, false);
                    }
                    java.lang.String realmGet$pe = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pe();
                    if (realmGet$pe != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.peCol, rowIndex, realmGet$pe, false);
                    }
                    java.lang.String realmGet$pb = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pb();
                    if (realmGet$pb != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.pbCol, rowIndex, realmGet$pb, false);
                    }
                    java.lang.String realmGet$circulation_market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$circulation_market_value();
                    if (realmGet$circulation_market_value != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.circulationMarketValueCol, rowIndex, realmGet$circulation_market_value, false);
                    }
                    java.lang.String realmGet$total_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$total_hand();
                    if (realmGet$total_hand != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.totalHandCol, rowIndex, realmGet$total_hand, false);
                    }
                    java.lang.String realmGet$cur_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_hand();
                    if (realmGet$cur_hand != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.curHandCol, rowIndex, realmGet$cur_hand, false);
                    }
                    java.lang.String realmGet$bid_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$bid_ratio();
                    if (realmGet$bid_ratio != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.bidRatioCol, rowIndex, realmGet$bid_ratio, false);
                    }
                    // Numeric columns are written for every processed object, as in the
                    // single-object insert.
                    Table.nativeSetLong(tableNativePtr, columnInfo.indexCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$index(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isNewCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$is_new(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.mvCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$mv(), false);
                    java.lang.String realmGet$pp = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pp();
                    if (realmGet$pp != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ppCol, rowIndex, realmGet$pp, false);
                    }
                    java.lang.String realmGet$ppcr = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$ppcr();
                    if (realmGet$ppcr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ppcrCol, rowIndex, realmGet$ppcr, false);
                    }
                }
            }
        }
    
        /**
         * Upsert for one object: finds the row by code or creates it, then writes every column. A
         * null string writes an explicit null, so afterwards the row matches the object exactly;
         * for example, a stored name "A" and an object whose name is null leave the row with a
         * null name.
         */
        public static long insertOrUpdate(Realm realm, StockBrief object, Map<RealmModel,Long> cache) {
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                // A proxy already in this Realm file is taken as up to date and returns its row
                // index without any write.
                if (objectProxy.realmGet$proxyState().a() != null && objectProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().b().getIndex();
                }
            }
            Table table = realm.getTable(StockBrief.class);
            long tableNativePtr = table.getNativePtr();
            StockBriefColumnInfo columnInfo = (StockBriefColumnInfo) realm.getSchema().c(StockBrief.class);
            long pkColumnIndex = columnInfo.codeCol;
            long rowIndex = Table.NO_MATCH;
            java.lang.String primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) object).realmGet$code();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // When a row is found, it is reused without the existing-key branch used by insert;
            // that is the difference that makes this method update.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Cached before the writes, as in insert, so the object maps to this row even while
            // its fields are being written.
            cache.put(object, rowIndex);
            java.lang.String realmGet$change = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change();
            // Each string column is either set or explicitly nulled, so no value from a previous
            // version of the row survives.
            if (realmGet$change != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeCol, rowIndex, realmGet$change, false);
            } else {
                // Here an absent value overwrites the stored one; in insert the same null leaves
                // the column as it was.
                Table.nativeSetNull(tableNativePtr, columnInfo.changeCol, rowIndex, false);
            }
            java.lang.String realmGet$change_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change_rate();
            if (realmGet$change_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeRateCol, rowIndex, realmGet$change_rate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.changeRateCol, rowIndex, false);
            }
            java.lang.String realmGet$cur_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_price();
            if (realmGet$cur_price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.curPriceCol, rowIndex, realmGet$cur_price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.curPriceCol, rowIndex, false);
            }
            java.lang.String realmGet$trade_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$trade_price();
            if (realmGet$trade_price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tradePriceCol, rowIndex, realmGet$trade_price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tradePriceCol, rowIndex, false);
            }
            java.lang.String realmGet$market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$market_value();
            if (realmGet$market_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketValueCol, rowIndex, realmGet$market_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.marketValueCol, rowIndex, false);
            }
            java.lang.String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameCol, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameCol, rowIndex, false);
            }
            java.lang.String realmGet$pre_close = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pre_close();
            if (realmGet$pre_close != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preCloseCol, rowIndex, realmGet$pre_close, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.preCloseCol, rowIndex, false);
            }
            java.lang.String realmGet$state = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateCol, rowIndex, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateCol, rowIndex, false);
            }
            java.lang.String realmGet$symbol = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$symbol();
            if (realmGet$symbol != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolCol, rowIndex, realmGet$symbol, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.symbolCol, rowIndex, false);
            }
            java.lang.String realmGet$time = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$time();
            if (realmGet$time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeCol, rowIndex, realmGet$time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeCol, rowIndex, false);
            }
            java.lang.String realmGet$turnover = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover();
            if (realmGet$turnover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.turnoverCol, rowIndex, realmGet$turnover, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.turnoverCol, rowIndex, false);
            }
            java.lang.String realmGet$turnover_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover_rate();
            if (realmGet$turnover_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.turnoverRateCol, rowIndex, realmGet$turnover_rate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.turnoverRateCol, rowIndex, false);
            }
            java.lang.String realmGet$type = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeCol, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeCol, rowIndex, false);
            }
            java.lang.String realmGet$volume = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume();
            if (realmGet$volume != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.volumeCol, rowIndex, realmGet$volume, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.volumeCol, rowIndex, false);
            }
            java.lang.String realmGet$volume_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume_ratio();
            if (realmGet$volume_ratio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.volumeRatioCol, rowIndex, realmGet$volume_ratio, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.volumeRatioCol, rowIndex, false);
            }
            java.lang.String realmGet$amplitude = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$amplitude();
            if (realmGet$amplitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.amplitudeCol, rowIndex, realmGet$amplitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amplitudeCol, rowIndex, false);
            }
            java.lang.String realmGet$asc_speed_3_minute = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$asc_speed_3_minute();
            if (realmGet$asc_speed_3_minute != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ascSpeed3MinuteCol, rowIndex, realmGet$asc_speed_3_minute, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ascSpeed3MinuteCol, rowIndex, false);
            }
            java.lang.String realmGet$pe = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pe();
            if (realmGet$pe != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.peCol, rowIndex, realmGet$pe, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.peCol, rowIndex, false);
            }
            java.lang.String realmGet$pb = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pb();
            if (realmGet$pb != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pbCol, rowIndex, realmGet$pb, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pbCol, rowIndex, false);
            }
            java.lang.String realmGet$circulation_market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$circulation_market_value();
            if (realmGet$circulation_market_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.circulationMarketValueCol, rowIndex, realmGet$circulation_market_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.circulationMarketValueCol, rowIndex, false);
            }
            java.lang.String realmGet$total_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$total_hand();
            if (realmGet$total_hand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalHandCol, rowIndex, realmGet$total_hand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalHandCol, rowIndex, false);
            }
            java.lang.String realmGet$cur_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_hand();
            if (realmGet$cur_hand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.curHandCol, rowIndex, realmGet$cur_hand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.curHandCol, rowIndex, false);
            }
            java.lang.String realmGet$bid_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$bid_ratio();
            if (realmGet$bid_ratio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bidRatioCol, rowIndex, realmGet$bid_ratio, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bidRatioCol, rowIndex, false);
            }
            // Numeric columns are overwritten every time; an object that never set index writes 0
            // over the stored value.
            Table.nativeSetLong(tableNativePtr, columnInfo.indexCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$index(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$is_new(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mvCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$mv(), false);
            java.lang.String realmGet$pp = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pp();
            if (realmGet$pp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ppCol, rowIndex, realmGet$pp, false);
            } else {
                // pp and ppcr are also nulled explicitly, completing the rule that every column
                // reflects the object.
                Table.nativeSetNull(tableNativePtr, columnInfo.ppCol, rowIndex, false);
            }
            java.lang.String realmGet$ppcr = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$ppcr();
            if (realmGet$ppcr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ppcrCol, rowIndex, realmGet$ppcr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ppcrCol, rowIndex, false);
            }
            // Row index of the updated or newly created row.
            return rowIndex;
        }
    
        /**
         * Batch form of insertOrUpdate, with the table and column info looked up once. Each object
         * not yet in the cache is found by code or created, and then every column, nulls included,
         * is overwritten. Two distinct objects with the same code in one batch both write to the
         * same row, and the later one's values win.
         */
        public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
            Table table = realm.getTable(StockBrief.class);
            long tableNativePtr = table.getNativePtr();
            StockBriefColumnInfo columnInfo = (StockBriefColumnInfo) realm.getSchema().c(StockBrief.class);
            long pkColumnIndex = columnInfo.codeCol;
            StockBrief object = null;
            while (objects.hasNext()) {
                object = (StockBrief) objects.next();
                // Objects already in the cache, from earlier in this batch or from the caller, are
                // skipped entirely.
                if(!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy) {
                        RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                        // Managed objects from this file are only recorded with their row index
                        // and never rewritten.
                        if (objectProxy.realmGet$proxyState().a() != null && objectProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                            cache.put(object, objectProxy.realmGet$proxyState().b().getIndex());
                            continue;
                        }
                    }
                    long rowIndex = Table.NO_MATCH;
                    java.lang.String primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) object).realmGet$code();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A code seen for the first time creates its row; any later object with that
                    // code finds it in the search above.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    java.lang.String realmGet$change = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change();
                    if (realmGet$change != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.changeCol, rowIndex, realmGet$change, false);
                    } else {
                        // Explicit null write, as in the single-object insertOrUpdate.
                        Table.nativeSetNull(tableNativePtr, columnInfo.changeCol, rowIndex, false);
                    }
                    java.lang.String realmGet$change_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$change_rate();
                    if (realmGet$change_rate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.changeRateCol, rowIndex, realmGet$change_rate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.changeRateCol, rowIndex, false);
                    }
                    java.lang.String realmGet$cur_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_price();
                    if (realmGet$cur_price != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.curPriceCol, rowIndex, realmGet$cur_price, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.curPriceCol, rowIndex, false);
                    }
                    java.lang.String realmGet$trade_price = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$trade_price();
                    if (realmGet$trade_price != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tradePriceCol, rowIndex, realmGet$trade_price, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.tradePriceCol, rowIndex, false);
                    }
                    java.lang.String realmGet$market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$market_value();
                    if (realmGet$market_value != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.marketValueCol, rowIndex, realmGet$market_value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.marketValueCol, rowIndex, false);
                    }
                    java.lang.String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameCol, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameCol, rowIndex, false);
                    }
                    java.lang.String realmGet$pre_close = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pre_close();
                    if (realmGet$pre_close != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.preCloseCol, rowIndex, realmGet$pre_close, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.preCloseCol, rowIndex, false);
                    }
                    java.lang.String realmGet$state = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$state();
                    if (realmGet$state != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stateCol, rowIndex, realmGet$state, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.stateCol, rowIndex, false);
                    }
                    java.lang.String realmGet$symbol = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$symbol();
                    if (realmGet$symbol != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.symbolCol, rowIndex, realmGet$symbol, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.symbolCol, rowIndex, false);
                    }
                    java.lang.String realmGet$time = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$time();
                    if (realmGet$time != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timeCol, rowIndex, realmGet$time, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.timeCol, rowIndex, false);
                    }
                    java.lang.String realmGet$turnover = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover();
                    if (realmGet$turnover != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.turnoverCol, rowIndex, realmGet$turnover, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.turnoverCol, rowIndex, false);
                    }
                    java.lang.String realmGet$turnover_rate = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$turnover_rate();
                    if (realmGet$turnover_rate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.turnoverRateCol, rowIndex, realmGet$turnover_rate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.turnoverRateCol, rowIndex, false);
                    }
                    java.lang.String realmGet$type = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeCol, rowIndex, realmGet$type, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.typeCol, rowIndex, false);
                    }
                    java.lang.String realmGet$volume = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume();
                    if (realmGet$volume != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.volumeCol, rowIndex, realmGet$volume, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.volumeCol, rowIndex, false);
                    }
                    java.lang.String realmGet$volume_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$volume_ratio();
                    if (realmGet$volume_ratio != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.volumeRatioCol, rowIndex, realmGet$volume_ratio, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.volumeRatioCol, rowIndex, false);
                    }
                    java.lang.String realmGet$amplitude = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$amplitude();
                    if (realmGet$amplitude != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.amplitudeCol, rowIndex, realmGet$amplitude, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.amplitudeCol, rowIndex, false);
                    }
                    java.lang.String realmGet$asc_speed_3_minute = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$asc_speed_3_minute();
                    if (realmGet$asc_speed_3_minute != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ascSpeed3MinuteCol, rowIndex, realmGet$asc_speed_3_minute, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ascSpeed3MinuteCol, rowIndex, false);
                    }
                    java.lang.String realmGet$pe = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pe();
                    if (realmGet$pe != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.peCol, rowIndex, realmGet$pe, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.peCol, rowIndex, false);
                    }
                    java.lang.String realmGet$pb = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pb();
                    if (realmGet$pb != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.pbCol, rowIndex, realmGet$pb, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.pbCol, rowIndex, false);
                    }
                    java.lang.String realmGet$circulation_market_value = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$circulation_market_value();
                    if (realmGet$circulation_market_value != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.circulationMarketValueCol, rowIndex, realmGet$circulation_market_value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.circulationMarketValueCol, rowIndex, false);
                    }
                    java.lang.String realmGet$total_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$total_hand();
                    if (realmGet$total_hand != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.totalHandCol, rowIndex, realmGet$total_hand, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.totalHandCol, rowIndex, false);
                    }
                    java.lang.String realmGet$cur_hand = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$cur_hand();
                    if (realmGet$cur_hand != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.curHandCol, rowIndex, realmGet$cur_hand, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.curHandCol, rowIndex, false);
                    }
                    java.lang.String realmGet$bid_ratio = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$bid_ratio();
                    if (realmGet$bid_ratio != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.bidRatioCol, rowIndex, realmGet$bid_ratio, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.bidRatioCol, rowIndex, false);
                    }
                    // Numeric columns are overwritten unconditionally, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetLong(tableNativePtr, columnInfo.indexCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$index(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isNewCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$is_new(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.mvCol, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$mv(), false);
                    java.lang.String realmGet$pp = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$pp();
                    if (realmGet$pp != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ppCol, rowIndex, realmGet$pp, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ppCol, rowIndex, false);
                    }
                    java.lang.String realmGet$ppcr = ((com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface)object).realmGet$ppcr();
                    if (realmGet$ppcr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ppcrCol, rowIndex, realmGet$ppcr, false);
                    } else {
                        // Last column written; after this every one of the 29 columns reflects the
                        // current object.
                        Table.nativeSetNull(tableNativePtr, columnInfo.ppcrCol, rowIndex, false);
                    }
                }
            }
        }
    
        /**
         * Makes a plain StockBrief holding the current values of a managed one, so it can be used
         * after its Realm is closed. The depth limits only decide whether a copy is made at all,
         * since StockBrief has no links to follow. The cache maps each source to the copy already
         * made and the depth at which it was made.
         */
        public static StockBrief createDetachedCopy(StockBrief realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
            // A depth past the limit returns null: with maxDepth 0, a call at depth 0 copies,
            // while a call at depth 1 returns null. A null source also returns null.
            if (currentDepth > maxDepth || realmObject == null) {
                return null;
            }
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            StockBrief unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new StockBrief();
                // The new entry records the current depth, so a later visit can tell whether it
                // arrives shallower.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.a) {
                    // A later visit at the same or a greater depth reuses the earlier copy as is:
                    // first made at depth 2, a visit at depth 3 returns it unchanged.
                    return (StockBrief) cachedObject.b;
                } else {
                    // A visit at a smaller depth, such as 1 after 2, keeps the same copy object
                    // but lowers the recorded depth and copies every field again below.
                    unmanagedObject = (StockBrief) cachedObject.b;
                    cachedObject.a = currentDepth;
                }
            }
            // The target is a plain StockBrief, so these setters are the base class's own code;
            // realmSet$code is therefore allowed here, unlike on a managed proxy.
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) unmanagedObject;
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) realmObject;
            // Each getter on the source checks the Realm first, so a closed Realm makes this copy
            // fail at its first field.
            unmanagedCopy.realmSet$code(realmSource.realmGet$code());
            unmanagedCopy.realmSet$change(realmSource.realmGet$change());
            unmanagedCopy.realmSet$change_rate(realmSource.realmGet$change_rate());
            unmanagedCopy.realmSet$cur_price(realmSource.realmGet$cur_price());
            unmanagedCopy.realmSet$trade_price(realmSource.realmGet$trade_price());
            unmanagedCopy.realmSet$market_value(realmSource.realmGet$market_value());
            unmanagedCopy.realmSet$name(realmSource.realmGet$name());
            unmanagedCopy.realmSet$pre_close(realmSource.realmGet$pre_close());
            unmanagedCopy.realmSet$state(realmSource.realmGet$state());
            unmanagedCopy.realmSet$symbol(realmSource.realmGet$symbol());
            unmanagedCopy.realmSet$time(realmSource.realmGet$time());
            unmanagedCopy.realmSet$turnover(realmSource.realmGet$turnover());
            unmanagedCopy.realmSet$turnover_rate(realmSource.realmGet$turnover_rate());
            unmanagedCopy.realmSet$type(realmSource.realmGet$type());
            unmanagedCopy.realmSet$volume(realmSource.realmGet$volume());
            unmanagedCopy.realmSet$volume_ratio(realmSource.realmGet$volume_ratio());
            unmanagedCopy.realmSet$amplitude(realmSource.realmGet$amplitude());
            unmanagedCopy.realmSet$asc_speed_3_minute(realmSource.realmGet$asc_speed_3_minute());
            unmanagedCopy.realmSet$pe(realmSource.realmGet$pe());
            unmanagedCopy.realmSet$pb(realmSource.realmGet$pb());
            unmanagedCopy.realmSet$circulation_market_value(realmSource.realmGet$circulation_market_value());
            unmanagedCopy.realmSet$total_hand(realmSource.realmGet$total_hand());
            unmanagedCopy.realmSet$cur_hand(realmSource.realmGet$cur_hand());
            unmanagedCopy.realmSet$bid_ratio(realmSource.realmGet$bid_ratio());
            // Primitive values copy directly, with index narrowed exactly as realmGet$index
            // narrows it.
            unmanagedCopy.realmSet$index(realmSource.realmGet$index());
            unmanagedCopy.realmSet$is_new(realmSource.realmGet$is_new());
            unmanagedCopy.realmSet$mv(realmSource.realmGet$mv());
            unmanagedCopy.realmSet$pp(realmSource.realmGet$pp());
            unmanagedCopy.realmSet$ppcr(realmSource.realmGet$ppcr());
    
            // The same object is returned on every later visit at an equal or greater depth.
            return unmanagedObject;
        }
    
        /**
         * Rewrites the existing row behind realmObject with every value of newObject, code
         * included, and returns realmObject. The builder collects all 29 values first and then
         * applies them in one call.
         */
        static StockBrief update(Realm realm, StockBriefColumnInfo columnInfo, StockBrief realmObject, StockBrief newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) realmObject;
            com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface) newObject;
            Table table = realm.getTable(StockBrief.class);
            // Set up exactly as in copy; the two methods differ only in the final builder call and
            // in what they return.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            // Passes the same code the row was matched on in copyOrUpdate, so the key value does
            // not change.
            builder.a(columnInfo.codeCol, realmObjectSource.realmGet$code());
            builder.a(columnInfo.changeCol, realmObjectSource.realmGet$change());
            builder.a(columnInfo.changeRateCol, realmObjectSource.realmGet$change_rate());
            builder.a(columnInfo.curPriceCol, realmObjectSource.realmGet$cur_price());
            builder.a(columnInfo.tradePriceCol, realmObjectSource.realmGet$trade_price());
            builder.a(columnInfo.marketValueCol, realmObjectSource.realmGet$market_value());
            builder.a(columnInfo.nameCol, realmObjectSource.realmGet$name());
            builder.a(columnInfo.preCloseCol, realmObjectSource.realmGet$pre_close());
            builder.a(columnInfo.stateCol, realmObjectSource.realmGet$state());
            builder.a(columnInfo.symbolCol, realmObjectSource.realmGet$symbol());
            builder.a(columnInfo.timeCol, realmObjectSource.realmGet$time());
            builder.a(columnInfo.turnoverCol, realmObjectSource.realmGet$turnover());
            builder.a(columnInfo.turnoverRateCol, realmObjectSource.realmGet$turnover_rate());
            builder.a(columnInfo.typeCol, realmObjectSource.realmGet$type());
            builder.a(columnInfo.volumeCol, realmObjectSource.realmGet$volume());
            builder.a(columnInfo.volumeRatioCol, realmObjectSource.realmGet$volume_ratio());
            builder.a(columnInfo.amplitudeCol, realmObjectSource.realmGet$amplitude());
            builder.a(columnInfo.ascSpeed3MinuteCol, realmObjectSource.realmGet$asc_speed_3_minute());
            builder.a(columnInfo.peCol, realmObjectSource.realmGet$pe());
            builder.a(columnInfo.pbCol, realmObjectSource.realmGet$pb());
            builder.a(columnInfo.circulationMarketValueCol, realmObjectSource.realmGet$circulation_market_value());
            builder.a(columnInfo.totalHandCol, realmObjectSource.realmGet$total_hand());
            builder.a(columnInfo.curHandCol, realmObjectSource.realmGet$cur_hand());
            builder.a(columnInfo.bidRatioCol, realmObjectSource.realmGet$bid_ratio());
            // Boxed exactly as in copy, so an unset int on the source writes 0 over the stored
            // value.
            builder.a(columnInfo.indexCol, Integer.valueOf(realmObjectSource.realmGet$index()));
            builder.a(columnInfo.isNewCol, Integer.valueOf(realmObjectSource.realmGet$is_new()));
            builder.a(columnInfo.mvCol, Double.valueOf(realmObjectSource.realmGet$mv()));
            builder.a(columnInfo.ppCol, realmObjectSource.realmGet$pp());
            builder.a(columnInfo.ppcrCol, realmObjectSource.realmGet$ppcr());
            // The no-argument builder call is made for its effect, and its return value is not
            // used; the proxy already bound to the row is returned below.
            builder.a();
            return realmObject;
        }
    
        @Override
        public ProxyState<?> realmGet$proxyState() {
            return proxyState;
        }
    
    }
