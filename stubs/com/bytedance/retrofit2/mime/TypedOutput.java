// Stands in for the maker's HTTP client request body type (the same as com.bytedance.retrofit2.c.g).
package com.bytedance.retrofit2.mime;

import com.bytedance.retrofit2.c.g;

public interface TypedOutput extends g {
}
