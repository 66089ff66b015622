// Stand-in for the default Firebase app, which hands out its remote config component.
package com.google.firebase;

import com.google.firebase.remoteconfig.k;

public final class b_2 {
    private static final b_2 DEFAULT_APP = new b_2();
    private final k remoteConfigComponent = new k();

    public static b_2 c() {
        return DEFAULT_APP;
    }

    public <T> T a(Class<T> type) {
        return type.cast(remoteConfigComponent);
    }
}
