// Stand-in for Unity's metadata: commit stores the entries in COMMITTED, where the SDK reads them.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MetaData {
    public static final Map<String, Object> COMMITTED = new ConcurrentHashMap<>();
    private final Map<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        entries.put(key, value);
        return true;
    }

    public void commit() {
        COMMITTED.putAll(entries);
    }
}
