// Stand-in for the Firebase remote config client, fetching from a server that holds SERVER_VALUES.
package com.google.firebase.remoteconfig;

import com.google.android.gms.d.h;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a {
    public static final Map<String, String> SERVER_VALUES = new ConcurrentHashMap<>();
    private Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> activated = new HashMap<>();
    private f settings = new g().a();

    public synchronized void a(Map<String, Object> values) {
        defaults = new HashMap<>(values);
    }

    public synchronized void a(f configSettings) {
        settings = configSettings;
    }

    /**
     * Copies SERVER_VALUES at once and always reports success, whereas Firebase fetches over the
     * network, may fail and throttles fetches.
     */
    public synchronized h b() {
        fetched = new HashMap<>(SERVER_VALUES);
        return new h(true);
    }

    public synchronized boolean a() {
        if (fetched == null) {
            return false;
        }
        activated = fetched;
        fetched = null;
        return true;
    }

    public synchronized String a(String key) {
        Object value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long b(String key) {
        String value = a(key);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }
}
