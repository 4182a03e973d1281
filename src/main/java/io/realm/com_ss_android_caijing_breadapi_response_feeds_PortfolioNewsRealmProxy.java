/*
 * Maps the PortfolioNews model onto a Realm table row. Each realmGet$/realmSet$ pair reads or
 * writes one of 25 columns through the Row held by proxyState, using column indexes cached in
 * PortfolioNewsColumnInfo. Static helpers bring data in by several routes: a JSONObject, a
 * streaming JsonReader, copying a model object (copyOrUpdate, copy, update) and direct native
 * writes (insert, insertOrUpdate). All of them locate rows by the string primary key id, and each
 * hands the single link, pgc_media, to the matching PgcMedia proxy helper. The cache maps passed
 * between helpers let a source object met twice reuse the row or copy made the first time, and
 * createDetachedCopy goes the other way, building plain objects down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.feeds.PortfolioNews;
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy
        extends PortfolioNews implements com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface, RealmObjectProxy {

    /**
     * Built once when the class is loaded, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance to every caller instead of rebuilding
     * the schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column indexes that every accessor passes to the Row. It is assigned only in
     * realm$injectObjectContext, from context.c(), so no getter or setter can run correctly until
     * injection has happened.
     */
    private PortfolioNewsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext creates it. The null check there is what makes
     * injection happen at most once. Its a() is used throughout as the BaseRealm, which is
     * validated, cast to Realm and asked for its path. Its b() is used as the Row that is read and
     * written.
     */
    private ProxyState<PortfolioNews> proxyState;

    com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy() {
        proxyState.g();
    }

    /**
     * Binds this proxy to a row using the per-thread BaseRealm.objectContext. The column info
     * comes from context.c(), and a new ProxyState for this proxy receives context.a(), b(), d()
     * and e() in that order. The early return keeps an already bound proxy from being re-pointed
     * at whatever the context holds later. newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject each construct a proxy only between a call to
     * objectContext.a(...) and objectContext.f(), which is the window in which the values read
     * here are the ones they set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PortfolioNewsColumnInfo) context.c();
        proxyState = new ProxyState<PortfolioNews>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Every field getter starts the same way. It calls checkIfValid on the BaseRealm from
     * proxyState.a(), then reads its column from the Row given by proxyState.b() at the index
     * cached in columnInfo. Here that is idIndex, the primary key column, read as a string that
     * may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.idIndex);
    }

    /**
     * id can never be rewritten through a proxy. When proxyState.f() is false, the realm is
     * checked and a RealmException is thrown for any value, even one equal to the current key.
     * When proxyState.f() is true, the call returns without writing. The key is therefore fixed by
     * whichever call created the row: createObjectInternal, the OsObjectBuilder in copy, or
     * OsObject.createRowWithPrimaryKey in the insert helpers.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.f()) {
            // Primary key cannot be changed.
            proxyState.a().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads order_id as a nullable string. The schema declares every string column other than id
     * with the same three false flags, and a null here simply means the column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.orderIdIndex);
    }

    /**
     * Writes order_id by one of two paths chosen by proxyState.f(). When f() is true, the write
     * goes through the table's a(...) overloads with the column index, the row's index and a
     * trailing true, and it only happens if proxyState.c() is also true. When f() is false, the
     * realm is validated first and the Row's own setNull or setString does the write.
     * createOrUpdateUsingJsonObject reaches this method for every order_id key it finds.
     */
    @Override
    public void realmSet$order_id(String value) {
        if (proxyState.f()) {
            // Returning here means a write on the f() path without c() is dropped silently; no
            // exception reaches the caller.
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // A null value goes to the overload that takes no value, so the column is set to null
            // instead of being handed a null string.
            if (value == null) {
                row.getTable().a(columnInfo.orderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.orderIdIndex, row.getIndex(), value, true);
            }
        } else {
            // On this path checkIfValid guards the write the same way it guards reads.
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.orderIdIndex);
            } else {
                proxyState.b().setString(columnInfo.orderIdIndex, value);
            }
        }
    }

    /**
     * Reads code from codeIndex after the usual validity check; null comes back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.codeIndex);
    }

    /**
     * Same two-path write as order_id, aimed at codeIndex. Under f() the write needs c();
     * otherwise the realm is validated first. In both paths null selects the value-less null
     * write.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Null clears code through the table overload without a value; any other string is
            // stored as given, including an empty one.
            if (value == null) {
                row.getTable().a(columnInfo.codeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.codeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.codeIndex);
            } else {
                proxyState.b().setString(columnInfo.codeIndex, value);
            }
        }
    }

    /**
     * Reads name from nameIndex; may return null when the column was cleared or never set.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name. The f() branch drops the write unless c() holds and otherwise uses the table's
     * a(...) with the row index. The other branch validates and calls setNull or setString on the
     * Row.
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
            } else {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.nameIndex);
            } else {
                proxyState.b().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads stock_name from stockNameIndex after checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stock_name() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.stockNameIndex);
    }

    /**
     * Writes stock_name. It follows the same branch order as the other string setters, so a
     * maintainer changing one pattern must change all eighteen string setters alike.
     */
    @Override
    public void realmSet$stock_name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.stockNameIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.stockNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.stockNameIndex);
            } else {
                proxyState.b().setString(columnInfo.stockNameIndex, value);
            }
        }
    }

    /**
     * Reads change_rate_str as stored text, with no numeric parsing; the column is a STRING in the
     * schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$change_rate_str() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.changeRateStrIndex);
    }

    /**
     * Writes change_rate_str as plain text. A value such as "1.5" is stored verbatim, and null
     * clears the column by either path.
     */
    @Override
    public void realmSet$change_rate_str(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.changeRateStrIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.changeRateStrIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.changeRateStrIndex);
            } else {
                proxyState.b().setString(columnInfo.changeRateStrIndex, value);
            }
        }
    }

    /**
     * Reads the type column from typeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.typeIndex);
    }

    /**
     * Writes type through the f()/c() table path or the validated Row path, choosing the null
     * variant for a null value.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.typeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.typeIndex);
            } else {
                proxyState.b().setString(columnInfo.typeIndex, value);
            }
        }
    }

    /**
     * Reads title from titleIndex after validation.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.titleIndex);
    }

    /**
     * Writes title. When f() is true and c() is false the value is discarded, so callers on that
     * path see no change and get no error.
     */
    @Override
    public void realmSet$title(String value) {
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
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.titleIndex);
            } else {
                proxyState.b().setString(columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * Reads media, a STRING column distinct from the pgc_media link.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$media() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.mediaIndex);
    }

    /**
     * Writes the media string. It does not touch the pgc_media link, which has its own setter and
     * column.
     */
    @Override
    public void realmSet$media(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.mediaIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.mediaIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.mediaIndex);
            } else {
                proxyState.b().setString(columnInfo.mediaIndex, value);
            }
        }
    }

    /**
     * Reads pub_date from an INTEGER column as a long with no conversion. The schema gives it the
     * same flag pattern as the other primitive fields, and both JSON readers reject null for it.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$pub_date() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.pubDateIndex);
    }

    /**
     * pub_date is primitive, so there is no null branch. The f() path passes the long to the
     * table's a(...) with the row index and true, after the c() check. The other path validates
     * and calls setLong.
     */
    @Override
    public void realmSet$pub_date(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.pubDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.pubDateIndex, value);
        }
    }

    /**
     * Reads end_date the same way as pub_date, as a raw long.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$end_date() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.endDateIndex);
    }

    /**
     * Writes end_date with the same two-path pattern as pub_date; any long, including negative
     * values, is stored unchanged.
     */
    @Override
    public void realmSet$end_date(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.endDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.endDateIndex, value);
        }
    }

    /**
     * Reads url from urlIndex after checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.urlIndex);
    }

    /**
     * Writes url. In both branches null clears the column instead of storing an empty string.
     */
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
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.urlIndex);
            } else {
                proxyState.b().setString(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * Reads offline_url, a separate nullable string column from url.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$offline_url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.offlineUrlIndex);
    }

    /**
     * Writes offline_url through the f()/c() table path or the validated Row path.
     */
    @Override
    public void realmSet$offline_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.offlineUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.offlineUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.offlineUrlIndex);
            } else {
                proxyState.b().setString(columnInfo.offlineUrlIndex, value);
            }
        }
    }

    /**
     * Reads isRead from a BOOLEAN column. Since the column is primitive in the schema, the getter
     * returns a plain boolean and never null.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRead() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.isReadIndex);
    }

    /**
     * Writes isRead. There is no null case: the f() path hands the boolean to the table's a(...)
     * overload, and the other path validates and calls setBoolean.
     */
    @Override
    public void realmSet$isRead(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.isReadIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setBoolean(columnInfo.isReadIndex, value);
        }
    }

    /**
     * Reads state from stateIndex after validation.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.stateIndex);
    }

    /**
     * Writes state, clearing the column for null by either path.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.stateIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.stateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.stateIndex);
            } else {
                proxyState.b().setString(columnInfo.stateIndex, value);
            }
        }
    }

    /**
     * Reads price_str as text; no number formatting is applied here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$price_str() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.priceStrIndex);
    }

    /**
     * Writes price_str verbatim, or null, through the same two paths as the other string setters.
     */
    @Override
    public void realmSet$price_str(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.priceStrIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.priceStrIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.priceStrIndex);
            } else {
                proxyState.b().setString(columnInfo.priceStrIndex, value);
            }
        }
    }

    /**
     * Reads stock_type from stockTypeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stock_type() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.stockTypeIndex);
    }

    /**
     * Writes stock_type; the f() path needs c() to be true before anything is written.
     */
    @Override
    public void realmSet$stock_type(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.stockTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.stockTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.stockTypeIndex);
            } else {
                proxyState.b().setString(columnInfo.stockTypeIndex, value);
            }
        }
    }

    /**
     * The column is read as a long and narrowed with an int cast, so a stored value outside int
     * range wraps: 2147483648 comes back as -2147483648. Values written through
     * realmSet$importance are ints widened to long, so they always come back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$importance() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.importanceIndex);
    }

    /**
     * The int widens to long for both setLong and the table's a(...) overload, so every int,
     * including Integer.MIN_VALUE, is stored exactly.
     */
    @Override
    public void realmSet$importance(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.importanceIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.importanceIndex, value);
        }
    }

    /**
     * Reads article_type with the same long-to-int narrowing as importance.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$article_type() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.articleTypeIndex);
    }

    /**
     * Writes article_type, widening the int to long on both paths. A JSON value of 2 arrives here
     * as the int 2 and is stored as 2L.
     */
    @Override
    public void realmSet$article_type(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.articleTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.articleTypeIndex, value);
        }
    }

    /**
     * Reads article_url from articleUrlIndex after validation.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$article_url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.articleUrlIndex);
    }

    /**
     * Writes article_url; null goes to the value-less write on either path.
     */
    @Override
    public void realmSet$article_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.articleUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.articleUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.articleUrlIndex);
            } else {
                proxyState.b().setString(columnInfo.articleUrlIndex, value);
            }
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the BaseRealm for a PgcMedia
     * at the linked row index via get(PgcMedia.class, ..., false, emptyList). No field of this
     * proxy stores the result, so it is looked up again on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public PgcMedia realmGet$pgc_media() {
        proxyState.a().checkIfValid();
        if (proxyState.b().isNullLink(columnInfo.pgcMediaIndex)) {
            return null;
        }
        return (PgcMedia) proxyState.a().get(PgcMedia.class, proxyState.b().getLink(columnInfo.pgcMediaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a PgcMedia row, or clears the link when value is null.
     */
    @Override
    public void realmSet$pgc_media(PgcMedia value) {
        // On the f() path there are two early exits. The first applies unless c() is true. The
        // second applies when proxyState.d() contains "pgc_media", which is the same name
        // createOrUpdateUsingJsonObject puts into excludeFields when its JSON carries that key.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("pgc_media")) {
                return;
            }
            // An unmanaged PgcMedia is copied into the realm with copyToRealm first, because the
            // link needs a row index taken from the value's proxy state. It is the managed copy,
            // not the caller's object, that ends up linked. This cast requires the BaseRealm to be
            // a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }
            Row row = proxyState.b();
            // Null removes the link with nullifyLink instead of pointing it at any row.
            if (value == null) {
                row.nullifyLink(columnInfo.pgcMediaIndex);
            } else {
                // proxyState.a(value) is called with the target before the link is written, in
                // this branch and in the one below.
                proxyState.a(value);
                // The target row index comes from the value's own proxy state,
                // realmGet$proxyState().b().getIndex(), and is written with the table's b(...) and
                // a trailing true.
                row.getTable().b(columnInfo.pgcMediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex(), true);
            }
        } else {
            // Outside the f() path there is no copyToRealm step. The realm is validated, and the
            // Row's nullifyLink or setLink does the write using the value's row index.
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().nullifyLink(columnInfo.pgcMediaIndex);
            } else {
                proxyState.a(value);
                proxyState.b().setLink(columnInfo.pgcMediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * Reads source from sourceIndex after checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$source() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.sourceIndex);
    }

    /**
     * Writes source through the same two-path pattern; null clears it.
     */
    @Override
    public void realmSet$source(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.sourceIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.sourceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.sourceIndex);
            } else {
                proxyState.b().setString(columnInfo.sourceIndex, value);
            }
        }
    }

    /**
     * Reads comment_count, which is stored as a STRING, so it comes back as text such as "12", not
     * as a number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$comment_count() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.commentCountIndex);
    }

    /**
     * Writes comment_count as text; a numeric count has to be turned into a string by the caller
     * before this setter is used.
     */
    @Override
    public void realmSet$comment_count(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.commentCountIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.commentCountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.commentCountIndex);
            } else {
                proxyState.b().setString(columnInfo.commentCountIndex, value);
            }
        }
    }

    /**
     * Reads contentRichSpanStr as stored text from its own column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentRichSpanStr() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.contentRichSpanStrIndex);
    }

    /**
     * Writes contentRichSpanStr through the table path under f() and c(), or through the validated
     * Row path otherwise.
     */
    @Override
    public void realmSet$contentRichSpanStr(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.contentRichSpanStrIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.contentRichSpanStrIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.contentRichSpanStrIndex);
            } else {
                proxyState.b().setString(columnInfo.contentRichSpanStrIndex, value);
            }
        }
    }

    /**
     * Reads rating_desc, the last column in the schema order, after validation.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rating_desc() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.ratingDescIndex);
    }

    /**
     * Writes rating_desc; like the other string setters it treats null as clearing the column.
     */
    @Override
    public void realmSet$rating_desc(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.ratingDescIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.ratingDescIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.ratingDescIndex);
            } else {
                proxyState.b().setString(columnInfo.ratingDescIndex, value);
            }
        }
    }

    /**
     * Declares the PortfolioNews table with 25 properties, in the same order as the
     * PortfolioNewsColumnInfo fields and the JSON handlers. id is the only property whose first
     * two flags are true. The last flag is true for exactly pub_date, end_date, isRead, importance
     * and article_type, the five fields whose JSON readers throw on null. pgc_media uses the
     * OBJECT overload naming "PgcMedia" as its target. A new field has to appear here, in the
     * count, in PortfolioNewsColumnInfo and its super(25), and in every copy and insert helper.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 25 passed here equals the number of builder.a calls on the next line.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PortfolioNews", 25, 0);
        builder.a("id", RealmFieldType.STRING, true, true, false);builder.a("order_id", RealmFieldType.STRING, false, false, false);builder.a("code", RealmFieldType.STRING, false, false, false);builder.a("name", RealmFieldType.STRING, false, false, false);builder.a("stock_name", RealmFieldType.STRING, false, false, false);builder.a("change_rate_str", RealmFieldType.STRING, false, false, false);builder.a("type", RealmFieldType.STRING, false, false, false);builder.a("title", RealmFieldType.STRING, false, false, false);builder.a("media", RealmFieldType.STRING, false, false, false);builder.a("pub_date", RealmFieldType.INTEGER, false, false, true);builder.a("end_date", RealmFieldType.INTEGER, false, false, true);builder.a("url", RealmFieldType.STRING, false, false, false);builder.a("offline_url", RealmFieldType.STRING, false, false, false);builder.a("isRead", RealmFieldType.BOOLEAN, false, false, true);builder.a("state", RealmFieldType.STRING, false, false, false);builder.a("price_str", RealmFieldType.STRING, false, false, false);builder.a("stock_type", RealmFieldType.STRING, false, false, false);builder.a("importance", RealmFieldType.INTEGER, false, false, true);builder.a("article_type", RealmFieldType.INTEGER, false, false, true);builder.a("article_url", RealmFieldType.STRING, false, false, false);builder.a("pgc_media", RealmFieldType.OBJECT, "PgcMedia");builder.a("source", RealmFieldType.STRING, false, false, false);builder.a("comment_count", RealmFieldType.STRING, false, false, false);builder.a("contentRichSpanStr", RealmFieldType.STRING, false, false, false);builder.a("rating_desc", RealmFieldType.STRING, false, false, false);
        // The no-argument builder.a() yields the OsObjectSchemaInfo that becomes
        // expectedObjectSchemaInfo.
        return builder.a();
    }

    /**
     * Returns the instance built at class load; every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new PortfolioNewsColumnInfo on every call, resolving each column index by name
     * against the given schema.
     */
    public static PortfolioNewsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PortfolioNewsColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one row from a JSONObject. With update true, it first looks for an
     * existing row by the id value and binds a proxy to it. Otherwise, or when nothing matches, it
     * creates a row through createObjectInternal, which needs an id key. It then applies each key
     * present in the JSON through this proxy's setters, recursing into the PgcMedia proxy for
     * pgc_media with the same update flag. Keys the JSON lacks leave the row's values untouched.
     */
    public static PortfolioNews createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // pgc_media is the only name ever added, so capacity 1 fits. The list reaches
        // createObjectInternal only when a new row is made.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("pgc_media")) {
            excludeFields.add("pgc_media");
        }
        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PortfolioNews.class);
            long pkColumnIndex = ((PortfolioNewsColumnInfo) realm.getSchema().c(PortfolioNews.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update true, a JSON
            // without id takes the table.h branch here, and it is rejected by the has check below
            // only if that lookup finds no row.
            if (json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                // A non-null id is looked up with table.a on the key column, using getString. That
                // coerces a numeric JSON id such as 42 to the key "42".
                rowIndex = table.a(pkColumnIndex, json.getString("id"));
            }
            // A row matched: a proxy is bound to it, and the finally makes sure objectContext.f()
            // runs even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(PortfolioNews.class), false, Collections.<String> emptyList());
                    obj = new com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        // obj is still null when update was false or no row matched. In that case a new row is
        // created, and the JSON must contain an id key, null or not.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id creates the row with a null primary key; otherwise the coerced string
            // from getString is the key.
            if (json.isNull("id")) {
                obj = (io.realm.com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy) realm.createObjectInternal(PortfolioNews.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy) realm.createObjectInternal(PortfolioNews.class, json.getString("id"), true, excludeFields);
            }
        }
        // All writes below go through this proxy's own realmSet$ methods, so they take the same
        // f()/c() branches as any other setter call. A key is applied only when has() is true, and
        // an explicit JSON null clears a string column.
        final com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) obj;
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((String) json.getString("order_id"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("stock_name")) {
            if (json.isNull("stock_name")) {
                objProxy.realmSet$stock_name(null);
            } else {
                objProxy.realmSet$stock_name((String) json.getString("stock_name"));
            }
        }
        if (json.has("change_rate_str")) {
            if (json.isNull("change_rate_str")) {
                objProxy.realmSet$change_rate_str(null);
            } else {
                objProxy.realmSet$change_rate_str((String) json.getString("change_rate_str"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                objProxy.realmSet$media(null);
            } else {
                objProxy.realmSet$media((String) json.getString("media"));
            }
        }
        // The exception comes after the earlier keys have already been applied to the row, and
        // this method does not undo them.
        if (json.has("pub_date")) {
            if (json.isNull("pub_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pub_date' to null.");
            } else {
                // getLong accepts a JSON number or a numeric string, so "42" and 42 both store
                // 42L.
                objProxy.realmSet$pub_date((long) json.getLong("pub_date"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'end_date' to null.");
            } else {
                objProxy.realmSet$end_date((long) json.getLong("end_date"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("offline_url")) {
            if (json.isNull("offline_url")) {
                objProxy.realmSet$offline_url(null);
            } else {
                objProxy.realmSet$offline_url((String) json.getString("offline_url"));
            }
        }
        // A JSON null for isRead is rejected, but a missing key leaves the stored value as it was.
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false", ignoring
                // case.
                objProxy.realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("price_str")) {
            if (json.isNull("price_str")) {
                objProxy.realmSet$price_str(null);
            } else {
                objProxy.realmSet$price_str((String) json.getString("price_str"));
            }
        }
        if (json.has("stock_type")) {
            if (json.isNull("stock_type")) {
                objProxy.realmSet$stock_type(null);
            } else {
                objProxy.realmSet$stock_type((String) json.getString("stock_type"));
            }
        }
        if (json.has("importance")) {
            if (json.isNull("importance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'importance' to null.");
            } else {
                // getInt narrows a JSON number to int, so 3.9 becomes 3 before it reaches
                // realmSet$importance.
                objProxy.realmSet$importance((int) json.getInt("importance"));
            }
        }
        if (json.has("article_type")) {
            if (json.isNull("article_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'article_type' to null.");
            } else {
                objProxy.realmSet$article_type((int) json.getInt("article_type"));
            }
        }
        if (json.has("article_url")) {
            if (json.isNull("article_url")) {
                objProxy.realmSet$article_url(null);
            } else {
                objProxy.realmSet$article_url((String) json.getString("article_url"));
            }
        }
        // A nested object is created or updated first, by the PgcMedia proxy with the same update
        // flag, and only then linked. A JSON null clears the link.
        if (json.has("pgc_media")) {
            if (json.isNull("pgc_media")) {
                objProxy.realmSet$pgc_media(null);
            } else {
                PgcMedia pgc_mediaObj = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pgc_media"), update);
                objProxy.realmSet$pgc_media(pgc_mediaObj);
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                objProxy.realmSet$source(null);
            } else {
                objProxy.realmSet$source((String) json.getString("source"));
            }
        }
        if (json.has("comment_count")) {
            if (json.isNull("comment_count")) {
                objProxy.realmSet$comment_count(null);
            } else {
                objProxy.realmSet$comment_count((String) json.getString("comment_count"));
            }
        }
        if (json.has("contentRichSpanStr")) {
            if (json.isNull("contentRichSpanStr")) {
                objProxy.realmSet$contentRichSpanStr(null);
            } else {
                objProxy.realmSet$contentRichSpanStr((String) json.getString("contentRichSpanStr"));
            }
        }
        if (json.has("rating_desc")) {
            if (json.isNull("rating_desc")) {
                objProxy.realmSet$rating_desc(null);
            } else {
                objProxy.realmSet$rating_desc((String) json.getString("rating_desc"));
            }
        }
        // Returns the proxy bound to the updated or newly created row, not a plain PortfolioNews.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain PortfolioNews, then copies it into the
     * realm with realm.copyToRealm. The row is therefore created only after the whole object has
     * been read. Unlike the JSONObject route there is no update mode. The TargetApi annotation
     * matches android.util.JsonReader, which first appeared in API level 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PortfolioNews createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain PortfolioNews, not a proxy, so the realmSet$ calls below run the model's
        // own accessors, not this class's row writers. In particular realmSet$id does not hit the
        // primary key guard, and no realm is touched until copyToRealm.
        final PortfolioNews obj = new PortfolioNews();
        final com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether an id key was seen at all; a null id still counts.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a null token, skipValue consumes the null first. Otherwise the reader would
                // still be positioned on the value when the loop calls nextName again.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("order_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("stock_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stock_name(null);
                }
            } else if (name.equals("change_rate_str")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$change_rate_str((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$change_rate_str(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("media")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$media((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$media(null);
                }
            } else if (name.equals("pub_date")) {
                // The null token is consumed before the exception, but the rest of the object is
                // left unread in the reader when this throws.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pub_date((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pub_date' to null.");
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$end_date((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'end_date' to null.");
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("offline_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$offline_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$offline_url(null);
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRead((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("price_str")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$price_str((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price_str(null);
                }
            } else if (name.equals("stock_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stock_type(null);
                }
            } else if (name.equals("importance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$importance((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'importance' to null.");
                }
            } else if (name.equals("article_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$article_type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'article_type' to null.");
                }
            } else if (name.equals("article_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$article_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$article_url(null);
                }
            } else if (name.equals("pgc_media")) {
                // A null pgc_media clears the field. Anything else is read by the PgcMedia proxy's
                // createUsingJsonStream, and the returned object is what gets assigned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pgc_media(null);
                } else {
                    PgcMedia pgc_mediaObj = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pgc_media(pgc_mediaObj);
                }
            } else if (name.equals("source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source(null);
                }
            } else if (name.equals("comment_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$comment_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$comment_count(null);
                }
            } else if (name.equals("contentRichSpanStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentRichSpanStr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentRichSpanStr(null);
                }
            } else if (name.equals("rating_desc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rating_desc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rating_desc(null);
                }
            } else {
                // Unknown keys are skipped, whole nested objects and arrays included, so extra
                // server fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs after the whole object is consumed, so the key may appear anywhere. A
        // JSON object without it fails only after reading has finished.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The caller gets the managed result of copyToRealm, not obj, which stays a detached plain
        // object.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a fresh proxy to an existing row. The per-thread object context is loaded with the
     * realm, the row, the PortfolioNews column info from the schema, false and an empty list. Then
     * the constructor runs and objectContext.f() is called. copy uses this on the row produced by
     * builder.b().
     */
    private static com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(PortfolioNews.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy proxyObject = new com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy();
        objectContext.f();
        return proxyObject;
    }

    /**
     * Returns a managed PortfolioNews for object. A proxy already in this realm is returned as is,
     * and an earlier result in cache is reused. With update true and a row holding the same id,
     * that row is bound, cached and overwritten through update. Otherwise copy makes a new row.
     * The same cache is passed down to the nested PgcMedia copy.
     */
    public static PortfolioNews copyOrUpdate(Realm realm, PortfolioNewsColumnInfo columnInfo, PortfolioNews object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from another thread is refused with IllegalArgumentException. One from
        // the same path is returned unchanged. A managed object from a realm with a different path
        // on the same thread falls through and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects handled earlier in this operation to their managed copies,
        // so an object reached twice, even through a cycle, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PortfolioNews) cachedRealmObject;
        }
        PortfolioNews realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PortfolioNews.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // realmGet$id is read from the source object itself, so this works whether the source
            // is unmanaged or managed elsewhere.
            Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, (String) primaryKeyValue);
            }
            // No row carries this key, so canUpdate becomes false and copy creates a new row. The
            // original update flag is still passed on for the nested pgc_media.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the matched row is cached before update runs, so a cycle that
                    // leads back to this source resolves to the existing row instead of recursing.
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        // update overwrites the matched row in place; copy builds a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every column of newObject. All plain columns are collected in an
     * OsObjectBuilder and written at once, the resulting row is wrapped in a proxy and cached, and
     * only then is pgc_media resolved. Neither update nor the cache is consulted for this row's
     * own key, so when copyOrUpdate arrives here with update true it is because no row matched.
     */
    public static PortfolioNews copy(Realm realm, PortfolioNewsColumnInfo columnInfo, PortfolioNews newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PortfolioNews) cachedRealmObject;
        }
        Table table = realm.getTable(PortfolioNews.class);
        // The builder is sized by maxColumnIndexValue from the column info, and the caller's
        // ImportFlag set is passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.idIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$id());
        builder.a(columnInfo.orderIdIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$order_id());
        builder.a(columnInfo.codeIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$code());
        builder.a(columnInfo.nameIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$name());
        builder.a(columnInfo.stockNameIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$stock_name());
        builder.a(columnInfo.changeRateStrIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$change_rate_str());
        builder.a(columnInfo.typeIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$type());
        builder.a(columnInfo.titleIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$title());
        builder.a(columnInfo.mediaIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$media());
        builder.a(columnInfo.pubDateIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$pub_date());
        builder.a(columnInfo.endDateIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$end_date());
        builder.a(columnInfo.urlIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$url());
        builder.a(columnInfo.offlineUrlIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$offline_url());
        builder.a(columnInfo.isReadIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$isRead());
        builder.a(columnInfo.stateIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$state());
        builder.a(columnInfo.priceStrIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$price_str());
        builder.a(columnInfo.stockTypeIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$stock_type());
        builder.a(columnInfo.importanceIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$importance());
        builder.a(columnInfo.articleTypeIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$article_type());
        builder.a(columnInfo.articleUrlIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$article_url());
        builder.a(columnInfo.sourceIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$source());
        builder.a(columnInfo.commentCountIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$comment_count());
        builder.a(columnInfo.contentRichSpanStrIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$contentRichSpanStr());
        builder.a(columnInfo.ratingDescIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$rating_desc());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that needs to be updated
        PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject).realmGet$pgc_media();
        // A null link on the source is written as null on the new row instead of being skipped.
        if (pgc_mediaObj == null) {
            realmObjectCopy.realmSet$pgc_media(null);
        } else {
            // A PgcMedia already copied in this operation is reused, so two PortfolioNews objects
            // sharing one PgcMedia end up linked to the same row.
            PgcMedia cachepgc_media = (PgcMedia) cache.get(pgc_mediaObj);
            if (cachepgc_media != null) {
                realmObjectCopy.realmSet$pgc_media(cachepgc_media);
            } else {
                // Anything else is handed to the PgcMedia proxy's copyOrUpdate with the same
                // update flag and cache, and its managed result is linked through
                // realmSet$pgc_media.
                realmObjectCopy.realmSet$pgc_media(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.PgcMediaColumnInfo) realm.getSchema().c(PgcMedia.class), pgc_mediaObj, update, cache, flags));
            }
        }

        // The caller receives the new proxy; newObject itself stays unmanaged.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through the native setters and returns its row
     * index, without building a proxy. A row is found or created by id, recorded in cache, and
     * given every non-null value. pgc_media is resolved through cache or the PgcMedia proxy's
     * insert. Null strings and a null link are not written, which is the difference from
     * insertOrUpdate.
     */
    public static long insert(Realm realm, PortfolioNews object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with this path is not written again. Only its row
        // index is returned, and unlike the iterator version it is not added to cache.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(PortfolioNews.class);
        long tableNativePtr = table.getNativePtr();
        PortfolioNewsColumnInfo columnInfo = (PortfolioNewsColumnInfo) realm.getSchema().c(PortfolioNews.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The key lookup uses nativeFindFirstNull for a null id and nativeFindFirstString
        // otherwise, so a null id matches the row whose key is null.
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // With no match, a row is created with this key. When a row already exists, the key is
        // passed to Table.a instead, and no new row is made.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // The row index is cached before pgc_media is handled, so a nested insert that leads back
        // to this object finds its index instead of inserting it again.
        cache.put(object, rowIndex);

        // A null string is not written at all, while insertOrUpdate calls nativeSetNull for the
        // same case.
        String realmGet$order_id = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$order_id, false);
        }
        String realmGet$code = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$stock_name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_name();
        if (realmGet$stock_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockNameIndex, rowIndex, realmGet$stock_name, false);
        }
        String realmGet$change_rate_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$change_rate_str();
        if (realmGet$change_rate_str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeRateStrIndex, rowIndex, realmGet$change_rate_str, false);
        }
        String realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$media = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$media();
        if (realmGet$media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
        }
        // Primitive columns are always written, because the getters cannot return null; a default
        // 0 or false on the source is stored as such.
        Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pub_date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$end_date(), false);
        String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$offline_url();
        if (realmGet$offline_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offline_url, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$isRead(), false);
        String realmGet$state = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        }
        String realmGet$price_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$price_str();
        if (realmGet$price_str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceStrIndex, rowIndex, realmGet$price_str, false);
        }
        String realmGet$stock_type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_type();
        if (realmGet$stock_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stock_type, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$importance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_type(), false);
        String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_url();
        if (realmGet$article_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleUrlIndex, rowIndex, realmGet$article_url, false);
        }

        // A null pgc_media leaves the link as it is. Otherwise the cached row index is reused, or
        // the PgcMedia proxy's insert provides one, and nativeSetLink points this row at it.
        PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pgc_media();
        if (pgc_mediaObj != null) {
            Long cachepgc_media = cache.get(pgc_mediaObj);
            if (cachepgc_media == null) {
                cachepgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insert(realm, pgc_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pgcMediaIndex, rowIndex, cachepgc_media, false);
        }
        String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        }
        String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$comment_count();
        if (realmGet$comment_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$comment_count, false);
        }
        String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$contentRichSpanStr();
        if (realmGet$contentRichSpanStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrIndex, rowIndex, realmGet$contentRichSpanStr, false);
        }
        String realmGet$rating_desc = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$rating_desc();
        if (realmGet$rating_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingDescIndex, rowIndex, realmGet$rating_desc, false);
        }
        // The returned index is the one also stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are looked up
     * once, and then each object gets the same per-object steps. Objects already in cache are
     * skipped, so an object listed twice, or already written by a nested call, is handled only
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PortfolioNews.class);
        long tableNativePtr = table.getNativePtr();
        PortfolioNewsColumnInfo columnInfo = (PortfolioNewsColumnInfo) realm.getSchema().c(PortfolioNews.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (PortfolioNews) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object from this realm path is recorded under its existing row index and
            // not written again; later links to it resolve through cache.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            // As in the single-object insert, a missing key creates a row, and an existing one
            // passes the key to Table.a.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
            } else {
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$order_id = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$order_id, false);
            }
            String realmGet$code = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            }
            String realmGet$name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$stock_name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_name();
            if (realmGet$stock_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stockNameIndex, rowIndex, realmGet$stock_name, false);
            }
            String realmGet$change_rate_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$change_rate_str();
            if (realmGet$change_rate_str != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeRateStrIndex, rowIndex, realmGet$change_rate_str, false);
            }
            String realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }
            String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$media = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$media();
            if (realmGet$media != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
            }
            // pub_date and end_date go in as longs on every iteration, whatever their value.
            Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pub_date(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$end_date(), false);
            String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            }
            String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$offline_url();
            if (realmGet$offline_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offline_url, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$isRead(), false);
            String realmGet$state = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
            }
            String realmGet$price_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$price_str();
            if (realmGet$price_str != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceStrIndex, rowIndex, realmGet$price_str, false);
            }
            String realmGet$stock_type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_type();
            if (realmGet$stock_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stock_type, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$importance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_type(), false);
            String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_url();
            if (realmGet$article_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.articleUrlIndex, rowIndex, realmGet$article_url, false);
            }

            // A null link is skipped. A non-null one reuses a cached row index or inserts the
            // PgcMedia first.
            PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pgc_media();
            if (pgc_mediaObj != null) {
                Long cachepgc_media = cache.get(pgc_mediaObj);
                if (cachepgc_media == null) {
                    cachepgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insert(realm, pgc_mediaObj, cache);
                }
                // The link is written with table.b on the Table object here, while the
                // single-object insert calls Table.nativeSetLink directly.
                table.b(columnInfo.pgcMediaIndex, rowIndex, cachepgc_media, false);
            }
            String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
            }
            String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$comment_count();
            if (realmGet$comment_count != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$comment_count, false);
            }
            String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$contentRichSpanStr();
            if (realmGet$contentRichSpanStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrIndex, rowIndex, realmGet$contentRichSpanStr, false);
            }
            String realmGet$rating_desc = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$rating_desc();
            if (realmGet$rating_desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ratingDescIndex, rowIndex, realmGet$rating_desc, false);
            }
        }
    }

    /**
     * Writes one object into the table and returns its row index, overwriting any row that already
     * has the same id. Every column is written. Null strings become nativeSetNull, and a null
     * pgc_media becomes nativeNullifyLink, so the row ends up matching the object exactly. A
     * nested PgcMedia goes through that proxy's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PortfolioNews object, Map<RealmModel, Long> cache) {
        // A proxy already in this realm path is returned by row index, with nothing written and
        // nothing cached.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(PortfolioNews.class);
        long tableNativePtr = table.getNativePtr();
        PortfolioNewsColumnInfo columnInfo = (PortfolioNewsColumnInfo) realm.getSchema().c(PortfolioNews.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Unlike insert, an existing row is simply reused; Table.a is not called, and the writes
        // below overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
        }
        // Caching before the link is handled lets a cycle back to this object resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$order_id = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$order_id, false);
        } else {
            // Writing null explicitly means a field the object has cleared is also cleared on an
            // existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
        }
        String realmGet$code = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$stock_name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_name();
        if (realmGet$stock_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockNameIndex, rowIndex, realmGet$stock_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockNameIndex, rowIndex, false);
        }
        String realmGet$change_rate_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$change_rate_str();
        if (realmGet$change_rate_str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeRateStrIndex, rowIndex, realmGet$change_rate_str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeRateStrIndex, rowIndex, false);
        }
        String realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$media = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$media();
        if (realmGet$media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaIndex, rowIndex, false);
        }
        // Primitive columns are written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pub_date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$end_date(), false);
        String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$offline_url();
        if (realmGet$offline_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offline_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$isRead(), false);
        String realmGet$state = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }
        String realmGet$price_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$price_str();
        if (realmGet$price_str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceStrIndex, rowIndex, realmGet$price_str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceStrIndex, rowIndex, false);
        }
        String realmGet$stock_type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_type();
        if (realmGet$stock_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stock_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$importance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_type(), false);
        String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_url();
        if (realmGet$article_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleUrlIndex, rowIndex, realmGet$article_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleUrlIndex, rowIndex, false);
        }

        // The link is resolved from cache or through the PgcMedia proxy's insertOrUpdate. A null
        // source link nullifies the stored one instead of leaving it.
        PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pgc_media();
        if (pgc_mediaObj != null) {
            Long cachepgc_media = cache.get(pgc_mediaObj);
            if (cachepgc_media == null) {
                cachepgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insertOrUpdate(realm, pgc_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pgcMediaIndex, rowIndex, cachepgc_media, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pgcMediaIndex, rowIndex);
        }
        String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$comment_count();
        if (realmGet$comment_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$comment_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
        }
        String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$contentRichSpanStr();
        if (realmGet$contentRichSpanStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrIndex, rowIndex, realmGet$contentRichSpanStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentRichSpanStrIndex, rowIndex, false);
        }
        String realmGet$rating_desc = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$rating_desc();
        if (realmGet$rating_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingDescIndex, rowIndex, realmGet$rating_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingDescIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, column info and key column are resolved once.
     * Cached objects are skipped, and managed objects from this realm are only recorded in cache.
     * Every other object is written in full, null columns and a null link included, to a found or
     * new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PortfolioNews.class);
        long tableNativePtr = table.getNativePtr();
        PortfolioNewsColumnInfo columnInfo = (PortfolioNewsColumnInfo) realm.getSchema().c(PortfolioNews.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (PortfolioNews) objects.next();
            // Skipping objects already in cache keeps a repeated object, or one written by a
            // nested call, from being written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            // A missing key creates a row; an existing row is overwritten with no extra call.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$order_id = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$order_id();
            if (realmGet$order_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$order_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
            }
            String realmGet$code = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
            }
            String realmGet$name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$stock_name = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_name();
            if (realmGet$stock_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stockNameIndex, rowIndex, realmGet$stock_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stockNameIndex, rowIndex, false);
            }
            String realmGet$change_rate_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$change_rate_str();
            if (realmGet$change_rate_str != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeRateStrIndex, rowIndex, realmGet$change_rate_str, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.changeRateStrIndex, rowIndex, false);
            }
            String realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$media = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$media();
            if (realmGet$media != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mediaIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pub_date(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endDateIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$end_date(), false);
            String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$offline_url();
            if (realmGet$offline_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offline_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$isRead(), false);
            String realmGet$state = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
            }
            String realmGet$price_str = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$price_str();
            if (realmGet$price_str != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceStrIndex, rowIndex, realmGet$price_str, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceStrIndex, rowIndex, false);
            }
            String realmGet$stock_type = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$stock_type();
            if (realmGet$stock_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, realmGet$stock_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.importanceIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$importance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_type(), false);
            String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$article_url();
            if (realmGet$article_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.articleUrlIndex, rowIndex, realmGet$article_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.articleUrlIndex, rowIndex, false);
            }

            // A null source link nullifies the stored one; otherwise the cached or newly written
            // PgcMedia row index is linked.
            PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$pgc_media();
            if (pgc_mediaObj != null) {
                Long cachepgc_media = cache.get(pgc_mediaObj);
                if (cachepgc_media == null) {
                    cachepgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insertOrUpdate(realm, pgc_mediaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.pgcMediaIndex, rowIndex, cachepgc_media, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.pgcMediaIndex, rowIndex);
            }
            String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
            }
            String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$comment_count();
            if (realmGet$comment_count != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$comment_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
            }
            String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$contentRichSpanStr();
            if (realmGet$contentRichSpanStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrIndex, rowIndex, realmGet$contentRichSpanStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentRichSpanStrIndex, rowIndex, false);
            }
            String realmGet$rating_desc = ((com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) object).realmGet$rating_desc();
            if (realmGet$rating_desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ratingDescIndex, rowIndex, realmGet$rating_desc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ratingDescIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain PortfolioNews holding the values of realmObject, for use outside the realm.
     * cache maps each managed object to its copy and the depth at which it was made. pgc_media is
     * copied one level deeper through the PgcMedia proxy, and anything past maxDepth becomes null.
     * With maxDepth 0 the top object is copied and its pgc_media is set to null, because that call
     * runs at depth 1, which is greater than 0.
     */
    public static PortfolioNews createDetachedCopy(PortfolioNews realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit, or for a null object, which is how the nested
        // pgc_media copy is cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PortfolioNews unmanagedObject;
        if (cachedObject == null) {
            // First visit: a new plain object is cached together with its depth before any field
            // is copied, so a cycle back here finds it.
            unmanagedObject = new PortfolioNews();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reached again at the same depth or deeper: the existing copy already has at
                // least this much detail. For example, cached at depth 1 and reached at depth 2,
                // it is returned as is.
                return (PortfolioNews) cachedObject.b;
            } else {
                // Reached at a shallower depth than before, for example cached at 2 and now at 1:
                // the same object is refilled and its recorded depth lowered, so its links can now
                // go one level deeper.
                unmanagedObject = (PortfolioNews) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface unmanagedObjectProxy = (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) realmObject;

        // unmanagedObject is a plain PortfolioNews, so realmSet$id here runs the model's own
        // setter, not the proxy's primary key guard.
        unmanagedObjectProxy.realmSet$id(realmSource.realmGet$id());
        unmanagedObjectProxy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedObjectProxy.realmSet$code(realmSource.realmGet$code());
        unmanagedObjectProxy.realmSet$name(realmSource.realmGet$name());
        unmanagedObjectProxy.realmSet$stock_name(realmSource.realmGet$stock_name());
        unmanagedObjectProxy.realmSet$change_rate_str(realmSource.realmGet$change_rate_str());
        unmanagedObjectProxy.realmSet$type(realmSource.realmGet$type());
        unmanagedObjectProxy.realmSet$title(realmSource.realmGet$title());
        unmanagedObjectProxy.realmSet$media(realmSource.realmGet$media());
        unmanagedObjectProxy.realmSet$pub_date(realmSource.realmGet$pub_date());
        unmanagedObjectProxy.realmSet$end_date(realmSource.realmGet$end_date());
        unmanagedObjectProxy.realmSet$url(realmSource.realmGet$url());
        unmanagedObjectProxy.realmSet$offline_url(realmSource.realmGet$offline_url());
        unmanagedObjectProxy.realmSet$isRead(realmSource.realmGet$isRead());
        unmanagedObjectProxy.realmSet$state(realmSource.realmGet$state());
        unmanagedObjectProxy.realmSet$price_str(realmSource.realmGet$price_str());
        unmanagedObjectProxy.realmSet$stock_type(realmSource.realmGet$stock_type());
        unmanagedObjectProxy.realmSet$importance(realmSource.realmGet$importance());
        unmanagedObjectProxy.realmSet$article_type(realmSource.realmGet$article_type());
        unmanagedObjectProxy.realmSet$article_url(realmSource.realmGet$article_url());

        // Deep copy of pgc_media
        unmanagedObjectProxy.realmSet$pgc_media(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createDetachedCopy(realmSource.realmGet$pgc_media(), currentDepth + 1, maxDepth, cache));

        unmanagedObjectProxy.realmSet$source(realmSource.realmGet$source());
        unmanagedObjectProxy.realmSet$comment_count(realmSource.realmGet$comment_count());
        unmanagedObjectProxy.realmSet$contentRichSpanStr(realmSource.realmGet$contentRichSpanStr());
        unmanagedObjectProxy.realmSet$rating_desc(realmSource.realmGet$rating_desc());

        // The copy shares no state with the realm: its strings and primitives are plain values,
        // and pgc_media is itself a detached copy or null.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every column of newObject. It builds the whole
     * set of values in an OsObjectBuilder, nulls and the pgc_media link included, and applies them
     * with the closing builder.a(). copyOrUpdate calls it only after binding realmObject to the
     * row whose id equals newObject's, and it returns that same proxy.
     */
    static PortfolioNews update(Realm realm, PortfolioNewsColumnInfo columnInfo, PortfolioNews realmObject, PortfolioNews newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface) newObject;
        Table table = realm.getTable(PortfolioNews.class);
        // The builder is sized and flagged the same way as in copy, so both paths write columns
        // with the same indexes and flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is written too, with the same value that located the row.
        builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.a(columnInfo.orderIdIndex, realmObjectSource.realmGet$order_id());
        builder.a(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.a(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.a(columnInfo.stockNameIndex, realmObjectSource.realmGet$stock_name());
        builder.a(columnInfo.changeRateStrIndex, realmObjectSource.realmGet$change_rate_str());
        builder.a(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.a(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.a(columnInfo.mediaIndex, realmObjectSource.realmGet$media());
        builder.a(columnInfo.pubDateIndex, realmObjectSource.realmGet$pub_date());
        builder.a(columnInfo.endDateIndex, realmObjectSource.realmGet$end_date());
        builder.a(columnInfo.urlIndex, realmObjectSource.realmGet$url());
        builder.a(columnInfo.offlineUrlIndex, realmObjectSource.realmGet$offline_url());
        builder.a(columnInfo.isReadIndex, realmObjectSource.realmGet$isRead());
        builder.a(columnInfo.stateIndex, realmObjectSource.realmGet$state());
        builder.a(columnInfo.priceStrIndex, realmObjectSource.realmGet$price_str());
        builder.a(columnInfo.stockTypeIndex, realmObjectSource.realmGet$stock_type());
        builder.a(columnInfo.importanceIndex, realmObjectSource.realmGet$importance());
        builder.a(columnInfo.articleTypeIndex, realmObjectSource.realmGet$article_type());
        builder.a(columnInfo.articleUrlIndex, realmObjectSource.realmGet$article_url());

        PgcMedia pgc_mediaObj = realmObjectSource.realmGet$pgc_media();
        // A null source link is recorded as an empty link with builder.a(pgcMediaIndex), so an
        // existing link on the row is cleared.
        if (pgc_mediaObj == null) {
            builder.a(columnInfo.pgcMediaIndex);
        } else {
            PgcMedia cachepgc_media = (PgcMedia) cache.get(pgc_mediaObj);
            if (cachepgc_media != null) {
                builder.a(columnInfo.pgcMediaIndex, cachepgc_media);
            } else {
                // An uncached PgcMedia is copied or updated with update always true here, whatever
                // flag the outer copyOrUpdate was given.
                builder.a(columnInfo.pgcMediaIndex, com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.PgcMediaColumnInfo) realm.getSchema().c(PgcMedia.class), pgc_mediaObj, true, cache, flags));
            }
        }

        builder.a(columnInfo.sourceIndex, realmObjectSource.realmGet$source());
        builder.a(columnInfo.commentCountIndex, realmObjectSource.realmGet$comment_count());
        builder.a(columnInfo.contentRichSpanStrIndex, realmObjectSource.realmGet$contentRichSpanStr());
        builder.a(columnInfo.ratingDescIndex, realmObjectSource.realmGet$rating_desc());
        // No column of the row changes until this call, which applies every value collected above.
        builder.a();
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "PortfolioNews = proxy[...]", for example
     * "PortfolioNews = proxy[{id:abc},{order_id:null},...]". Null strings print as "null", and
     * primitives print by value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns a fixed text before any getter runs, because the getters would
        // fail their checkIfValid on such an object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PortfolioNews = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        stringBuilder.append(realmGet$order_id() != null ? realmGet$order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_name:");
        stringBuilder.append(realmGet$stock_name() != null ? realmGet$stock_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{change_rate_str:");
        stringBuilder.append(realmGet$change_rate_str() != null ? realmGet$change_rate_str() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append(realmGet$media() != null ? realmGet$media() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pub_date:");
        stringBuilder.append(realmGet$pub_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(realmGet$end_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline_url:");
        stringBuilder.append(realmGet$offline_url() != null ? realmGet$offline_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_str:");
        stringBuilder.append(realmGet$price_str() != null ? realmGet$price_str() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_type:");
        stringBuilder.append(realmGet$stock_type() != null ? realmGet$stock_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{importance:");
        stringBuilder.append(realmGet$importance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article_type:");
        stringBuilder.append(realmGet$article_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article_url:");
        stringBuilder.append(realmGet$article_url() != null ? realmGet$article_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pgc_media:");
        // The linked PgcMedia is shown only by its class name, or by "null", and is not expanded,
        // which keeps the output short and avoids recursing into the linked object.
        stringBuilder.append(realmGet$pgc_media() != null ? "PgcMedia" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_count:");
        stringBuilder.append(realmGet$comment_count() != null ? realmGet$comment_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentRichSpanStr:");
        stringBuilder.append(realmGet$contentRichSpanStr() != null ? realmGet$contentRichSpanStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating_desc:");
        stringBuilder.append(realmGet$rating_desc() != null ? realmGet$rating_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState to other helpers, which reach the Row and its index through it, for
     * example to link to this row or to compare realm paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name from getTable().h() and the row index, starting from
     * 17 and multiplying by 31 at each step. The long row index is folded to an int by XOR-ing its
     * high and low halves. With both string terms taken as 0 and row index 5, this gives 17, then
     * 527, then 16337, then 506452.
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
     * Two proxies are equal only if both are this exact class and share the realm path, the table
     * name from getTable().h() and the row index. These are the same three values hashCode uses,
     * which keeps the two methods consistent. A plain PortfolioNews with identical field values is
     * never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy aPortfolioNews = (com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aPortfolioNews.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aPortfolioNews.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aPortfolioNews.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Returns the class name used for the table, the same string given to the schema builder and
     * to schemaInfo.a.
     */
    public static String getSimpleClassName() {
        return "PortfolioNews";
    }

    /**
     * Caches the table column index of each PortfolioNews property, resolved by name when the
     * schema is opened. The accessors, builders and native setters all index columns through these
     * fields, so each must stay in step with the schema built by createExpectedObjectSchemaInfo.
     */
    static final class PortfolioNewsColumnInfo extends ColumnInfo {
        long idIndex;
        long orderIdIndex;
        long codeIndex;
        long nameIndex;
        long stockNameIndex;
        long changeRateStrIndex;
        long typeIndex;
        long titleIndex;
        long mediaIndex;
        long pubDateIndex;
        long endDateIndex;
        long urlIndex;
        long offlineUrlIndex;
        long isReadIndex;
        long stateIndex;
        long priceStrIndex;
        long stockTypeIndex;
        long importanceIndex;
        long articleTypeIndex;
        long articleUrlIndex;
        long pgcMediaIndex;
        long sourceIndex;
        long commentCountIndex;
        long contentRichSpanStrIndex;
        long ratingDescIndex;
        /**
         * The value is taken from objectSchemaInfo.b() and is used to size each OsObjectBuilder in
         * copy and update.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each index by looking up the property name in the "PortfolioNews" entry of the
         * given schema. Each property is registered under the same name twice, as both the
         * Java-side and the stored name.
         */
        PortfolioNewsColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 matches the number of addColumnDetails calls below and the property count given
            // to the schema builder.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PortfolioNews");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.orderIdIndex = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.stockNameIndex = addColumnDetails("stock_name", "stock_name", objectSchemaInfo);
            this.changeRateStrIndex = addColumnDetails("change_rate_str", "change_rate_str", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.mediaIndex = addColumnDetails("media", "media", objectSchemaInfo);
            this.pubDateIndex = addColumnDetails("pub_date", "pub_date", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("end_date", "end_date", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.offlineUrlIndex = addColumnDetails("offline_url", "offline_url", objectSchemaInfo);
            this.isReadIndex = addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", "state", objectSchemaInfo);
            this.priceStrIndex = addColumnDetails("price_str", "price_str", objectSchemaInfo);
            this.stockTypeIndex = addColumnDetails("stock_type", "stock_type", objectSchemaInfo);
            this.importanceIndex = addColumnDetails("importance", "importance", objectSchemaInfo);
            this.articleTypeIndex = addColumnDetails("article_type", "article_type", objectSchemaInfo);
            this.articleUrlIndex = addColumnDetails("article_url", "article_url", objectSchemaInfo);
            this.pgcMediaIndex = addColumnDetails("pgc_media", "pgc_media", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", "source", objectSchemaInfo);
            this.commentCountIndex = addColumnDetails("comment_count", "comment_count", objectSchemaInfo);
            this.contentRichSpanStrIndex = addColumnDetails("contentRichSpanStr", "contentRichSpanStr", objectSchemaInfo);
            this.ratingDescIndex = addColumnDetails("rating_desc", "rating_desc", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        /**
         * Copies every index, maxColumnIndexValue included, from src to dst. Both must be
         * PortfolioNewsColumnInfo, or the casts throw ClassCastException. A field added to this
         * class but not copied here keeps a stale value in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final PortfolioNewsColumnInfo srcInfo = (PortfolioNewsColumnInfo) src;
            final PortfolioNewsColumnInfo dstInfo = (PortfolioNewsColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.orderIdIndex = srcInfo.orderIdIndex;
            dstInfo.codeIndex = srcInfo.codeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.stockNameIndex = srcInfo.stockNameIndex;
            dstInfo.changeRateStrIndex = srcInfo.changeRateStrIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.mediaIndex = srcInfo.mediaIndex;
            dstInfo.pubDateIndex = srcInfo.pubDateIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.offlineUrlIndex = srcInfo.offlineUrlIndex;
            dstInfo.isReadIndex = srcInfo.isReadIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.priceStrIndex = srcInfo.priceStrIndex;
            dstInfo.stockTypeIndex = srcInfo.stockTypeIndex;
            dstInfo.importanceIndex = srcInfo.importanceIndex;
            dstInfo.articleTypeIndex = srcInfo.articleTypeIndex;
            dstInfo.articleUrlIndex = srcInfo.articleUrlIndex;
            dstInfo.pgcMediaIndex = srcInfo.pgcMediaIndex;
            dstInfo.sourceIndex = srcInfo.sourceIndex;
            dstInfo.commentCountIndex = srcInfo.commentCountIndex;
            dstInfo.contentRichSpanStrIndex = srcInfo.contentRichSpanStrIndex;
            dstInfo.ratingDescIndex = srcInfo.ratingDescIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }
}
