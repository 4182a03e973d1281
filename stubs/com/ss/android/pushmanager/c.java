// Stands in for the maker's push SDK application callback (short name c): told whether push is allowed.
package com.ss.android.pushmanager;

public interface c {
    void a(boolean allowed);
}
