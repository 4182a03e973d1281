// Stands in for the maker's offline-package client: a package it keeps up to date (short name a), by channel name.
package com.bytedance.ies.geckoclient.a;

public class a_2 {
    public final String channel;

    public a_2(String channel) {
        this.channel = channel;
    }
}
