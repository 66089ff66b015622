// Stand-in for the Play services task: a finished task that tells its listeners on the main thread.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public final class h {
    private final boolean successful;

    public h(boolean successful) {
        this.successful = successful;
    }

    public boolean b() {
        return successful;
    }

    public h a(c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
