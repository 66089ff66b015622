// Stand-in for the Firebase remote config settings.
package com.google.firebase.remoteconfig;

public final class f {
    final boolean developerMode;

    f(boolean developerMode) {
        this.developerMode = developerMode;
    }
}
