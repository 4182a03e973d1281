// Stand-in for Realm's io.realm.internal.OsSharedRealm: the in-memory store of one realm path,
// shared by every Realm opened on that path in this process. Nothing is written to disk.
package io.realm.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> STORES = new HashMap<String, OsSharedRealm>();
    private static File temporaryDirectory;

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<String, Map<Long, Object[]>> snapshot;

    private OsSharedRealm(String path) {
        this.path = path;
    }

    /** Where shared realms keep temporary files; the in-memory store needs none. */
    public static synchronized void initialize(File tempDirectory) {
        temporaryDirectory = tempDirectory;
    }

    /** The store of a path, created empty on first use. */
    public static synchronized OsSharedRealm getInstance(String path) {
        OsSharedRealm store = STORES.get(path);
        if (store == null) {
            store = new OsSharedRealm(path);
            STORES.put(path, store);
        }
        return store;
    }

    /** Drops the store of a path, as deleting the realm file would. */
    public static synchronized void delete(String path) {
        STORES.remove(path);
    }

    public String getPath() {
        return path;
    }

    /** Makes a table for every class of the schema that has none yet. */
    public synchronized void ensureSchema(OsSchemaInfo schemaInfo) {
        for (OsObjectSchemaInfo info : schemaInfo.all()) {
            String name = Table.c(info.className);
            if (!tables.containsKey(name)) {
                tables.put(name, new Table(this, name, info));
            }
        }
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("Table " + name + " does not exist.");
        }
        return table;
    }

    synchronized List<Table> allTables() {
        return new ArrayList<Table>(tables.values());
    }

    /** One writer at a time: a transaction on another thread waits for this one to end. */
    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in this thread.");
        }
        writeLock.lock();
        synchronized (this) {
            snapshot = new HashMap<String, Map<Long, Object[]>>();
            for (Table table : tables.values()) {
                snapshot.put(table.getName(), table.copyRows());
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (this) {
            snapshot = null;
        }
        writeLock.unlock();
    }

    /** Puts every table back as it was when the transaction began. */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            for (Table table : tables.values()) {
                table.restoreRows(snapshot.get(table.getName()));
            }
            snapshot = null;
        }
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
