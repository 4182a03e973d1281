// Stands in for the maker's Gecko web-bundle client: the listener told of version checks, downloads and activations (com.bytedance.ies.geckoclient.j).
package com.bytedance.ies.geckoclient;

import com.bytedance.ies.geckoclient.a.a_2;

import java.util.List;

public interface j {
    void a(List<a_2> localPackages);

    void a();

    void a(Exception e);

    void a(int id, a_2 geckoPackage);

    void a(int id, a_2 geckoPackage, Exception e);

    void b(int id, a_2 geckoPackage);

    void b(int id, a_2 geckoPackage, Exception e);
}
