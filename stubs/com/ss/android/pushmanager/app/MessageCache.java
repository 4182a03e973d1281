// Stands in for the maker's push SDK: the ids of messages already shown with their receive times, the newest kept up to a size.
package com.ss.android.pushmanager.app;

import java.util.LinkedList;

public class MessageCache {
    public class Entry {
        public long messageId;
        public long receiveTime;

        /** One entry per id: a later receive time is the same message seen again. */
        boolean sameAs(Entry other) {
            return other != null && other.messageId == messageId;
        }

        @Override
        public String toString() {
            return "{messageId=" + messageId + ", receiveTime=" + receiveTime + "}";
        }
    }

    private final int maxSize;
    private final LinkedList<Entry> entries = new LinkedList<>();

    public MessageCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized boolean contains(Entry entry) {
        return query(entry) != null;
    }

    public synchronized Entry query(Entry entry) {
        for (Entry e : entries) {
            if (e.sameAs(entry)) {
                return e;
            }
        }
        return null;
    }

    public synchronized void put(Entry entry) {
        Entry old = query(entry);
        if (old != null) {
            entries.remove(old);
        }
        entries.addFirst(entry);
        while (entries.size() > maxSize) {
            entries.removeLast();
        }
    }
}
