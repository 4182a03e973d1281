package com.bytedance.smash.journeyapps.barcodescanner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Results of decoded image files by path, so picking the same picture again answers at once. The
 * least recently used entry goes when more than MAX_ENTRIES are held.
 */
public class ResultCache {
    private static final int MAX_ENTRIES = 20;
    private static ResultCache instance;

    private final Map<String, Result> results = new LinkedHashMap<String, Result>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Result> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    public static synchronized ResultCache getInstance() {
        if (instance == null) {
            instance = new ResultCache();
        }
        return instance;
    }

    public synchronized void store(String source, Result result) {
        if (source != null && result != null) {
            results.put(source, result);
        }
    }

    public synchronized Result lookup(String source) {
        return source == null ? null : results.get(source);
    }
}
