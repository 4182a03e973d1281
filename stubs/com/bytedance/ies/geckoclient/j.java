// Stands in for the maker's offline-package client listener (short name j).
package com.bytedance.ies.geckoclient;

import com.bytedance.ies.geckoclient.a.a_2;

import java.util.List;

public interface j {
    void a(List<a_2> packages);

    void a();

    void a(Exception e);

    void a(int id, a_2 pkg);

    void a(int id, a_2 pkg, Exception e);

    void b(int id, a_2 pkg);

    void b(int id, a_2 pkg, Exception e);
}
