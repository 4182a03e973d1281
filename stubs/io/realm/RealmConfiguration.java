// Stand-in for Realm's io.realm.RealmConfiguration: where a realm lives and which mediator serves
// its classes (the project's generated DefaultRealmModuleMediator).
package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

/**
 * Unlike Realm's class, the builder has no encryption key, migration or module options, and the
 * mediator is always the default module's.
 */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String fileName;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;
    private final RealmProxyMediator mediator;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.fileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.mediator = defaultMediator();
    }

    private static RealmProxyMediator defaultMediator() {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (Exception e) {
            throw new io.realm.exceptions.RealmException("Could not find io.realm.DefaultRealmModuleMediator", e);
        }
    }

    public String getPath() {
        // Realm stores the canonical path; this absolute one keeps any '..' or symlink parts, so
        // two paths naming one file can differ.
        return new File(directory, fileName).getAbsolutePath();
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return fileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    /** The schema mediator. */
    public RealmProxyMediator h() {
        return mediator;
    }

    public RealmProxyMediator getSchemaMediator() {
        return mediator;
    }

    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        /** Needs Realm.init first, which gives the app's files directory. */
        public Builder() {
            this(BaseRealm.applicationContext);
        }

        Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = name;
            return this;
        }

        public Builder directory(File directory) {
            // Realm rejects a null directory; this stub accepts it.
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
