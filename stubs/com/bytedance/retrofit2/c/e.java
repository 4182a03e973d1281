// Stands in for the maker's HTTP client file body under its short name (the same as mime.TypedFile).
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.mime.TypedFile;

import java.io.File;

public class e extends TypedFile {
    public e(String mimeType, File file) {
        super(mimeType, file);
    }
}
