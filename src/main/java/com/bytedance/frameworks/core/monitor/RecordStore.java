package com.bytedance.frameworks.core.monitor;

import com.bytedance.frameworks.core.monitor.model.EventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Records kept in memory in the order written, each given the next row id.
 */
public class RecordStore<T extends EventRecord> {
    private final List<T> records = new ArrayList<>();
    private long nextId = 1;

    public synchronized long insert(T record) {
        record.id = nextId++;
        records.add(record);
        return record.id;
    }

    /** Up to count records of the given log types (all types when null), oldest first. */
    public synchronized List<T> query(List<String> types, int count) {
        List<T> out = new ArrayList<>();
        for (T r : records) {
            if (out.size() >= count) break;
            if (types == null || types.contains(r.type)) out.add(r);
        }
        return out;
    }

    /** Records of the types written in [start, end], limit being "offset,count". */
    public synchronized List<T> queryByTime(long start, long end, List<String> types, String limit) {
        String[] parts = limit.split(",");
        int offset = Integer.parseInt(parts[0].trim());
        int count = Integer.parseInt(parts[1].trim());
        List<T> out = new ArrayList<>();
        int skipped = 0;
        for (T r : records) {
            if (r.timestamp < start || r.timestamp > end) continue;
            if (types != null && !types.contains(r.type)) continue;
            if (skipped++ < offset) continue;
            if (out.size() >= count) break;
            out.add(r);
        }
        return out;
    }

    public synchronized long count() {
        return records.size();
    }

    /** Deletes the records with these ids and returns how many went. */
    public synchronized int delete(List<Long> ids) {
        int before = records.size();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (ids.contains(records.get(i).id)) records.remove(i);
        }
        return before - records.size();
    }
}
