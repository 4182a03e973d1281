// Stands in for the maker's file helper base (com.bytedance.utils.commonutils.FileUtils); its callers use only what subclasses add.
package com.bytedance.utils.commonutils;

public class FileUtils {
}
