// Stands in for the maker's account token SDK config builder (short name b): refresh interval, on/off, monitor, hosts.
package com.ss.android.account.token;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public long interval;
    public boolean enabled;
    public h monitor;
    public final List<String> hosts = new ArrayList<>();

    public b_2 a(long interval) {
        this.interval = interval;
        return this;
    }

    public b_2 a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public b_2 a(h monitor) {
        this.monitor = monitor;
        return this;
    }

    public b_2 a(List<String> hosts) {
        this.hosts.addAll(hosts);
        return this;
    }
}
