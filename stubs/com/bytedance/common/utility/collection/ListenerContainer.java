// Stands in for the maker's listener list (com.bytedance.common.utility.collection.ListenerContainer).
package com.bytedance.common.utility.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Listeners in the order added, each once; iteration runs over a copy, so listeners may remove themselves. */
public class ListenerContainer<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();

    public synchronized void add(T t) {
        if (t != null && !items.contains(t)) items.add(t);
    }

    public synchronized void remove(T t) {
        items.remove(t);
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void clear() {
        items.clear();
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return new ArrayList<>(items).iterator();
    }
}
