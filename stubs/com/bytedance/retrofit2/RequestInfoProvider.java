// Stands in for the maker's HTTP client call that gives its request record.
package com.bytedance.retrofit2;

public interface RequestInfoProvider {
    Object getRequestInfo();
}
