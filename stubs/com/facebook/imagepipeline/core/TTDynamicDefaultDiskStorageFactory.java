// Stands in for the maker's Fresco fork disk storage factory: Fresco's own.
package com.facebook.imagepipeline.core;

public class TTDynamicDefaultDiskStorageFactory extends DynamicDefaultDiskStorageFactory {
}
