// Stand-in for the builder of the Firebase remote config settings.
package com.google.firebase.remoteconfig;

public final class g {
    private boolean developerMode;

    public g a(boolean enabled) {
        developerMode = enabled;
        return this;
    }

    public f a() {
        return new f(developerMode);
    }
}
