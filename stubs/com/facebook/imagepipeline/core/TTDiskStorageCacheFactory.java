// Stands in for the maker's Fresco fork disk cache factory: Fresco's own.
package com.facebook.imagepipeline.core;

public class TTDiskStorageCacheFactory extends DiskStorageCacheFactory {
    public TTDiskStorageCacheFactory(DiskStorageFactory storageFactory) {
        super(storageFactory);
    }
}
