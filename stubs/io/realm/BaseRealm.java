// Stand-in for Realm's io.realm.BaseRealm: what every Realm instance shares; the per-thread object
// context hands a proxy its realm, row and column info while it is constructed.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.b_2;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    /** Set by Realm.init; RealmManager reads and writes it by this name. */
    static volatile Context applicationContext;

    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId;
    protected final RealmConfiguration configuration;
    OsSharedRealm sharedRealm;
    private final ImmutableRealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = OsSharedRealm.getInstance(configuration.getPath());
        OsSchemaInfo schemaInfo = new OsSchemaInfo(new ArrayList<io.realm.internal.OsObjectSchemaInfo>(
                configuration.h().getExpectedObjectSchemaInfoMap().values()));
        sharedRealm.ensureSchema(schemaInfo);
        this.schema = new ImmutableRealmSchema(this, new b_2(configuration.h(), schemaInfo));
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public ad getSchema() {
        return schema;
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkIfInTransaction() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public boolean isClosed() {
        return closed;
    }

    /** A transaction left open is given up, as Realm does on close. */
    @Override
    public void close() {
        // Unlike Realm, whose close throws IllegalStateException when called from a thread other
        // than the one that opened the instance, this stub closes from any thread. It also closes
        // this instance at once, where Realm waits until its per-thread reference count falls to
        // zero.
        if (!closed && sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        closed = true;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return schema.a(clazz);
    }

    /** A managed object for a row of the model class's table, made by the mediator. */
    <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.a(clazz);
        Row row = table.getUncheckedRow(rowKey);
        return configuration.h().newInstance(clazz, this, row, schema.c(clazz), acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowKey) {
        return get(clazz, rowKey, false, Collections.<String>emptyList());
    }

    /** What a proxy's constructor reads: the realm, row and column info it is bound to. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            a(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm a() { return realm; }
        public BaseRealm getRealm() { return realm; }
        public Row b() { return row; }
        public Row getRow() { return row; }
        public ColumnInfo c() { return columnInfo; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean d() { return acceptDefaultValue; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public List<String> e() { return excludeFields; }
        public List<String> getExcludeFields() { return excludeFields; }

        public void f() {
            clear();
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
