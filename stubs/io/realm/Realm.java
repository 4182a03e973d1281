// Stand-in for Realm's io.realm.Realm: an in-memory realm. Objects are copied in and out through the
// project's DefaultRealmModuleMediator and its generated proxies; the data lives as long as the
// process does. Realm.init and the default configuration work as RealmManager expects.
package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.h;
import io.realm.internal.k;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** Sets the app context, the native library and a default configuration, once per process. */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required.");
            }
            checkFilesDirAvailable(context);
            k.a(context);
            setDefaultConfiguration(new RealmConfiguration.Builder(context).build());
            h.a().a(context, null);
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            OsSharedRealm.initialize(new File(context.getFilesDir(), ".realm.temp"));
        }
    }

    private static void checkFilesDirAvailable(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null || (!filesDir.exists() && !filesDir.mkdirs())) {
            throw new IllegalStateException("Context.getFilesDir() returns " + filesDir + " which is not an existing directory.");
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `RealmConfiguration.setDefaultConfiguration(RealmConfiguration)`.");
        }
        // Each call builds a new instance here, unlike Realm, which hands back one cached instance
        // per thread and configuration and counts references. So closing one instance here leaves
        // the others from the same configuration open.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /** Drops everything stored under the configuration's path. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Unlike Realm, which throws IllegalStateException while any instance of the configuration
        // is still open and returns whether its files were deleted, this stub deletes regardless
        // and always reports true.
        OsSharedRealm.delete(configuration.getPath());
        return true;
    }

    @Override
    Table getTable(Class<? extends RealmModel> clazz) {
        return super.getTable(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private void checkObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private <E extends RealmModel> void checkHasPrimaryKey(Class<E> clazz) {
        if (getTable(clazz).getPrimaryKeyColumn() < 0) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> Class<E> modelClass(E object) {
        return (Class<E>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
    }

    /** A managed copy; a primary key that a row already holds is refused. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkObject(object);
        checkIfValid();
        checkIfInTransaction();
        return copyOrUpdate(object, false, flags);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            copies.add(copyToRealm(object, flags));
        }
        return copies;
    }

    /** A managed copy that replaces the row with the same primary key, if there is one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkObject(object);
        checkIfValid();
        checkIfInTransaction();
        checkHasPrimaryKey(modelClass(object));
        return copyOrUpdate(object, true, flags);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object, flags));
        }
        return copies;
    }

    private <E extends RealmModel> E copyOrUpdate(E object, boolean update, ImportFlag... flags) {
        Set<ImportFlag> flagSet = EnumSet.noneOf(ImportFlag.class);
        Collections.addAll(flagSet, flags);
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<RealmModel, RealmObjectProxy>();
        return configuration.h().copyOrUpdate(this, object, update, cache, flagSet);
    }

    public void insert(RealmModel object) {
        checkObject(object);
        checkIfValid();
        checkIfInTransaction();
        configuration.h().insert(this, object, new HashMap<RealmModel, Long>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfValid();
        checkIfInTransaction();
        configuration.h().insert(this, objects);
    }

    public void insertOrUpdate(RealmModel object) {
        checkObject(object);
        checkIfValid();
        checkIfInTransaction();
        configuration.h().insertOrUpdate(this, object, new HashMap<RealmModel, Long>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        checkIfInTransaction();
        configuration.h().insertOrUpdate(this, objects);
    }

    /** A detached (unmanaged) copy of a managed object, following its links. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>();
        return configuration.h().createDetachedCopy(realmObject, maxDepth, cache);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<E>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        getTable(clazz).clear();
    }

    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        for (Class<? extends RealmModel> clazz : configuration.h().getModelClasses()) {
            getTable(clazz).clear();
        }
    }

    public boolean isEmpty() {
        checkIfValid();
        for (Class<? extends RealmModel> clazz : configuration.h().getModelClasses()) {
            if (getTable(clazz).size() > 0) {
                return false;
            }
        }
        return true;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkIfInTransaction();
        return createObjectInternal(clazz, true, Collections.<String>emptyList());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkIfInTransaction();
        return createObjectInternal(clazz, primaryKeyValue, true, Collections.<String>emptyList());
    }

    /** A new row, for a class without a primary key. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        if (table.getPrimaryKeyColumn() >= 0) {
            throw new io.realm.exceptions.RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", table.getClassName()));
        }
        long rowKey = io.realm.internal.OsObject.createRow(table);
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }

    /** A new row holding the primary key. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        long primaryKeyColumn = table.getPrimaryKeyColumn();
        if (primaryKeyColumn < 0) {
            throw new io.realm.exceptions.RealmException(String.format("'%s' has no primary key.", table.getClassName()));
        }
        long rowKey = io.realm.internal.OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKeyValue);
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }
}
