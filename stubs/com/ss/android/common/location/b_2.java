// Stands in for the maker's location SDK (short name b): the last known address, none until one is set.
package com.ss.android.common.location;

import android.content.Context;
import android.location.Address;

public class b_2 {
    private static b_2 instance;
    private Address address;

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public Address a() {
        return address;
    }

    public void a(Address value) {
        address = value;
    }
}
