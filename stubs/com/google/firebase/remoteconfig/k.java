// Stand-in for the Firebase remote config component: one client per namespace.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class k {
    private final Map<String, a> clients = new HashMap<>();

    public synchronized a a(String namespace) {
        return clients.computeIfAbsent(namespace, name -> new a());
    }
}
