// Stands in for the maker's HTTP client call that can fill in its request record.
package com.bytedance.retrofit2;

public interface InfoCollectable {
    void collectInfo();
}
